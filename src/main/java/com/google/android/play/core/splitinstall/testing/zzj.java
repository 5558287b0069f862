/*
 * Sets its static int field to zero during class initialization.
 */
package com.google.android.play.core.splitinstall.testing;

public final class zzj {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
        new zzj();
    }
}

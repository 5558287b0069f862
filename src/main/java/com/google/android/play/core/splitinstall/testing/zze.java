/*
 * Supplies the shared default configuration from zzv.zza, which has no default error code and an
 * empty unmodifiable module map.
 */
package com.google.android.play.core.splitinstall.testing;

import com.google.android.play.core.splitinstall.internal.zzby;

public final class zze implements zzby {
    static {
        new zze();
    }

    @Override // com.google.android.play.core.splitinstall.internal.zzby
    public final Object zza() {
        int i = FakeSplitInstallManager.$r8$clinit;
        return zzv.zza;
    }
}

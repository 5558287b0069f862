// Stand-in for the Honor push SDK (com.hihonor.push.sdk) internals that App.kt calls by their
// obfuscated names; push is a device service, so initialising it does nothing here.
package com.hihonor.push.sdk;

/** Task kinds; e is the init task. */
public final class l {
    public static final l e = new l();
}

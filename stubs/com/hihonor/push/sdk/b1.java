// Stand-in for the Honor push SDK (com.hihonor.push.sdk) internals that App.kt calls by their
// obfuscated names; push is a device service, so initialising it does nothing here.
package com.hihonor.push.sdk;

/** Task runner: runs nothing, there is no push service. */
public final class b1 {
    public static void a(e task) {
    }
}

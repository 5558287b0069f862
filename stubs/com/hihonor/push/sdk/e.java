// Stand-in for the Honor push SDK (com.hihonor.push.sdk) internals that App.kt calls by their
// obfuscated names; push is a device service, so initialising it does nothing here.
package com.hihonor.push.sdk;

/** A task of a kind with its options. */
public class e {
    public final l a;
    public final v b;

    public e(l kind, v options) {
        this.a = kind;
        this.b = options;
    }
}

// Stand-in for the Honor push SDK (com.hihonor.push.sdk) internals that App.kt calls by their
// obfuscated names; push is a device service, so initialising it does nothing here.
package com.hihonor.push.sdk;

import android.content.Context;

/** Init options: a = context, b = auto-init flag. */
public class v {
    public Context a;
    public boolean b;
}

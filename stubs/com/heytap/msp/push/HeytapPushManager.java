// Stand-in for OPPO/Heytap push (com.heytap.msp.push.HeytapPushManager); push is a device service,
// so init does nothing here.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean needLog) {
    }
}

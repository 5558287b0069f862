// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public boolean consoleLogEnabled;
    public String appKey;
    public MixPushConfig mixPushConfig;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}

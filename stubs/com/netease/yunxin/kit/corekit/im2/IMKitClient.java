// Stand-in for NetEase yunxin CoreKit-IM2 (com.netease.yunxin.kit.corekit.im2, not served): only the
// members the app calls. init keeps the context for the IM stand-in (standin.im.ImRelayClient).
package com.netease.yunxin.kit.corekit.im2;

import android.content.Context;
import com.netease.nimlib.sdk.SDKOptions;
import standin.im.ImRelayClient;

public class IMKitClient {

    public static void init(Context context, SDKOptions options) {
        ImRelayClient.get().init(context.getApplicationContext(), options);
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.auth;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.option.V2NIMLoginOption;
import standin.im.ImRelayClient;

public class V2NIMLoginService {

    public V2NIMLoginStatus getLoginStatus() {
        return ImRelayClient.get().getLoginStatus();
    }

    public void login(String accountId, String token, V2NIMLoginOption option,
                      V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        ImRelayClient.get().login(accountId, token, success, failure);
    }

    public void logout(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        ImRelayClient.get().logout(success, failure);
    }

    public void addLoginListener(V2NIMLoginListener listener) {
        ImRelayClient.get().loginListeners.add(listener);
    }

    public void removeLoginListener(V2NIMLoginListener listener) {
        ImRelayClient.get().loginListeners.remove(listener);
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMLoginClientChange {
    V2NIM_LOGIN_CLIENT_CHANGE_LIST(1),
    V2NIM_LOGIN_CLIENT_CHANGE_LOGIN(2),
    V2NIM_LOGIN_CLIENT_CHANGE_LOGOUT(3);

    private final int value;

    V2NIMLoginClientChange(int value) { this.value = value; }

    public int getValue() { return value; }
}

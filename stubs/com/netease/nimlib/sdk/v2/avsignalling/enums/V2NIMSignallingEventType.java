// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.avsignalling.enums;

public enum V2NIMSignallingEventType {
    V2NIM_SIGNALLING_EVENT_TYPE_CLOSE,
    V2NIM_SIGNALLING_EVENT_TYPE_JOIN,
    V2NIM_SIGNALLING_EVENT_TYPE_INVITE,
    V2NIM_SIGNALLING_EVENT_TYPE_CANCEL_INVITE,
    V2NIM_SIGNALLING_EVENT_TYPE_REJECT,
    V2NIM_SIGNALLING_EVENT_TYPE_ACCEPT,
    V2NIM_SIGNALLING_EVENT_TYPE_LEAVE,
    V2NIM_SIGNALLING_EVENT_TYPE_CONTROL
}

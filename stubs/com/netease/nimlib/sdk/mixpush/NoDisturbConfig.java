// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.mixpush;

/** Push do-not-disturb period; off unless set. */
public class NoDisturbConfig {
    private boolean open;
    private String startTimeString = "00:00";
    private String stopTimeString = "00:00";

    public boolean isOpen() { return open; }
    public String getStartTimeString() { return startTimeString; }
    public String getStopTimeString() { return stopTimeString; }
}

// Stand-in for NetEase NERtc's com.netease.lava.nertc.sdk.NERtcConstants: the error code the call
// screen compares a join status with.
package com.netease.lava.nertc.sdk;

public class NERtcConstants {
    public static class ErrorCode {
        /** The room was closed by its owner or the server. */
        public static final int CONFERENCE_STOPPED = 30204;
    }
}

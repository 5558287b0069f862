// Stand-in for the Agora RTC engine (io.agora.rtc2), a plain stand-in: its native engine cannot
// load here. The constants the app passes and receives.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;

    public static final int AUDIO_ROUTE_EARPIECE = 1;
    public static final int AUDIO_ROUTE_SPEAKERPHONE = 3;

    /** Publish states of a local stream. */
    public static final int PUB_STATE_IDLE = 0;
    public static final int PUB_STATE_NO_PUBLISHED = 1;
    public static final int PUB_STATE_PUBLISHING = 2;
    public static final int PUB_STATE_PUBLISHED = 3;

    /** Local video states and reasons. */
    public static final int LOCAL_VIDEO_STREAM_STATE_STOPPED = 0;
    public static final int LOCAL_VIDEO_STREAM_STATE_CAPTURING = 1;
    public static final int LOCAL_VIDEO_STREAM_REASON_OK = 0;

    public enum VideoSourceType {
        VIDEO_SOURCE_CAMERA_PRIMARY,
        VIDEO_SOURCE_CAMERA_SECONDARY
    }
}

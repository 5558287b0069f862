// Stand-in for the Agora RTC engine (io.agora.rtc2), a plain stand-in: its native engine cannot
// load here. Joining and leaving succeed and
// are reported to the handlers on the main thread; the microphone, camera, speaker and mute
// switches keep their state and report the publish/route changes the real engine would. No media
// flows: local and remote canvases are plain views. Remote users are the members the signalling
// room reports: the IM stand-in tells the engine with remoteUserJoined/remoteUserLeft, and the
// engine reports them to its handlers (onUserJoined/onUserOffline) while it is in that channel.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RtcEngine {

    private static RtcEngine sInstance;
    /** RTC uids of the remote users in each channel, as reported by the signalling stand-in. */
    private static final Map<String, Set<Integer>> sRemoteUsers = new HashMap<>();

    private final Context context;
    private final String appId;
    private final List<IRtcEngineEventHandler> handlers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private String channelId;
    private int localUid;
    private boolean audioPublished;
    private boolean videoPublished;
    /** The camera starts off (the app never calls enableVideo): enableLocalVideo(true) starts it. */
    private boolean localVideoEnabled;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean allRemoteAudioMuted;
    private boolean speakerphone;
    private boolean defaultToSpeakerphone;
    private boolean frontCamera = true;
    private VideoCanvas localCanvas;
    private final List<VideoCanvas> remoteCanvases = new ArrayList<>();

    protected RtcEngine(RtcEngineConfig config) {
        this.context = config.mContext;
        this.appId = config.mAppId;
        if (config.mEventHandler != null) handlers.add(config.mEventHandler);
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null) throw new IllegalArgumentException("RtcEngineConfig needs mContext");
        if (sInstance == null) sInstance = new RtcEngine(config);
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.handlers.clear();
            sInstance = null;
        }
    }

    private interface Event {
        void send(IRtcEngineEventHandler handler);
    }

    private void post(Event event) {
        main.post(() -> {
            for (IRtcEngineEventHandler handler : new ArrayList<>(handlers)) event.send(handler);
        });
    }

    /** A remote user entered the channel (called by the signalling stand-in). */
    public static synchronized void remoteUserJoined(String channelId, int uid) {
        Set<Integer> users = sRemoteUsers.get(channelId);
        if (users == null) sRemoteUsers.put(channelId, users = new LinkedHashSet<>());
        if (!users.add(uid)) return;
        RtcEngine engine = sInstance;
        if (engine != null && channelId.equals(engine.channelId) && uid != engine.localUid) {
            engine.post(h -> h.onUserJoined(uid, 0));
        }
    }

    /** A remote user left the channel (called by the signalling stand-in). */
    public static synchronized void remoteUserLeft(String channelId, int uid) {
        Set<Integer> users = sRemoteUsers.get(channelId);
        if (users == null || !users.remove(uid)) return;
        RtcEngine engine = sInstance;
        if (engine != null && channelId.equals(engine.channelId) && uid != engine.localUid) {
            engine.post(h -> h.onUserOffline(uid, 0));
        }
    }

    public boolean addHandler(IRtcEngineEventHandler handler) {
        if (handler == null || handlers.contains(handler)) return false;
        return handlers.add(handler);
    }

    public boolean removeHandler(IRtcEngineEventHandler handler) {
        return handlers.remove(handler);
    }

    /**
     * Only returns 0 in this stub: onAudioVolumeIndication is never fired, whereas Agora's engine
     * then reports speaker volumes at the given interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    /**
     * The token and appId are never checked in this stub, so any token joins at once, while
     * Agora's engine verifies the token and can refuse the join.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -2;
        if (this.channelId != null) return -17;
        this.channelId = channelId;
        this.localUid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        final int joinedUid = this.localUid;
        post(h -> h.onJoinChannelSuccess(channelId, joinedUid, 0));
        synchronized (RtcEngine.class) {
            Set<Integer> remote = sRemoteUsers.get(channelId);
            if (remote != null) {
                for (final int remoteUid : new ArrayList<>(remote)) {
                    if (remoteUid != joinedUid) post(h -> h.onUserJoined(remoteUid, 0));
                }
            }
        }
        if (options == null || !Boolean.FALSE.equals(options.publishMicrophoneTrack)) setAudioPublished(!localAudioMuted);
        if (options == null || !Boolean.FALSE.equals(options.publishCameraTrack)) setVideoPublished(localVideoEnabled && !localVideoMuted);
        return 0;
    }

    public int leaveChannel() {
        if (channelId == null) return 0;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        // Fixed leave statistics in this stub: users is always 1 and totalDuration 0, where Agora
        // reports the figures of the session that ended.
        stats.users = 1;
        channelId = null;
        audioPublished = false;
        videoPublished = false;
        remoteCanvases.clear();
        post(h -> h.onLeaveChannel(stats));
        return 0;
    }

    private void setAudioPublished(boolean publish) {
        if (channelId == null || publish == audioPublished) return;
        audioPublished = publish;
        final String ch = channelId;
        if (publish) {
            post(h -> h.onAudioPublishStateChanged(ch, Constants.PUB_STATE_NO_PUBLISHED, Constants.PUB_STATE_PUBLISHING, 0));
            post(h -> h.onAudioPublishStateChanged(ch, Constants.PUB_STATE_PUBLISHING, Constants.PUB_STATE_PUBLISHED, 0));
        } else {
            post(h -> h.onAudioPublishStateChanged(ch, Constants.PUB_STATE_PUBLISHED, Constants.PUB_STATE_NO_PUBLISHED, 0));
        }
    }

    private void setVideoPublished(boolean publish) {
        if (channelId == null || publish == videoPublished) return;
        videoPublished = publish;
        final String ch = channelId;
        final Constants.VideoSourceType source = Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY;
        if (publish) {
            post(h -> h.onVideoPublishStateChanged(source, ch, Constants.PUB_STATE_NO_PUBLISHED, Constants.PUB_STATE_PUBLISHING, 0));
            post(h -> h.onVideoPublishStateChanged(source, ch, Constants.PUB_STATE_PUBLISHING, Constants.PUB_STATE_PUBLISHED, 0));
        } else {
            post(h -> h.onVideoPublishStateChanged(source, ch, Constants.PUB_STATE_PUBLISHED, Constants.PUB_STATE_NO_PUBLISHED, 0));
        }
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        final int state = enabled ? Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING : Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED;
        post(h -> h.onLocalVideoStateChanged(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY, state, Constants.LOCAL_VIDEO_STREAM_REASON_OK));
        setVideoPublished(enabled && !localVideoMuted);
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        setVideoPublished(localVideoEnabled && !muted);
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        setAudioPublished(!muted);
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    /**
     * Only stored in this stub; it never changes the speakerphone switch or fires
     * onAudioRouteChanged, whereas Agora uses it as the default audio route.
     */
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        defaultToSpeakerphone = defaultToSpeaker;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        if (speakerphone == enabled) return 0;
        speakerphone = enabled;
        final int route = enabled ? Constants.AUDIO_ROUTE_SPEAKERPHONE : Constants.AUDIO_ROUTE_EARPIECE;
        post(h -> h.onAudioRouteChanged(route));
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    /**
     * An empty body here; Agora's engine stops the local video preview.
     */
    public int stopPreview() {
        return 0;
    }

    /**
     * The canvas is only stored in this stub and nothing is drawn into its view, whereas Agora
     * renders the local video into it; setupRemoteVideo likewise only records canvases.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return -2;
        for (int i = remoteCanvases.size() - 1; i >= 0; i--) {
            if (remoteCanvases.get(i).uid == canvas.uid) remoteCanvases.remove(i);
        }
        remoteCanvases.add(canvas);
        return 0;
    }
}

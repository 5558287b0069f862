// Stand-in for the Agora RTC engine (io.agora.rtc2), a plain stand-in: its native engine cannot
// load here. What a joinChannel() publishes and subscribes to.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
    public Boolean publishMicrophoneTrack;
    public Boolean publishCameraTrack;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
}

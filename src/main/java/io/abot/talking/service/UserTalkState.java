/*
 * Mutable public-field record of one user's call status: room, voice level, device and video
 * flags, heartbeat time and network state. The constructor sets only userId and isInChannel. The
 * flags start false except isOnline, which starts true.
 */
package io.abot.talking.service;

public class UserTalkState {
    public String userId;

    public String roomId;
    public int voiceLevel;

    public boolean isMicOn = false;
    public boolean isCameraOn = false;

    public boolean isOpenOutput = false;
    public boolean isVideoOn = false;
    public boolean isVoiceOn = false;
    public boolean isOtherVideoInputStart = false;

    public boolean isLocalVideoInputStart = false;

    public long lastRecvHeartPacket;
    public boolean isSpeak;

    public boolean isNetworkBad = false;
    public boolean isOnline = true;

    public boolean isSpeakerOn;
    public boolean isShowVideo = false;
    public boolean isInChannel = false;
    public boolean isShowingView;

    public UserTalkState(String userId, boolean isInChannel) {
        this.userId = userId;
        this.isInChannel = isInChannel;
    }
}

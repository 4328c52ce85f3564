// Stands in for YouMe IM (com.youme.imsdk): the result of sending a recorded voice message.
package com.youme.imsdk.internal;

public class SendVoiceMsgInfo {
    private final int sendTime;
    private final String localPath;
    private final int duration;

    public SendVoiceMsgInfo(int sendTime, String localPath, int duration) {
        this.sendTime = sendTime;
        this.localPath = localPath;
        this.duration = duration;
    }

    public int getSendTime() {
        return sendTime;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }
}

// Stands in for YouMe IM (com.youme.imsdk): the body of a voice message (audioTime in seconds).
package com.youme.imsdk;

public class YIMMessageBodyAudio {
    private String localPath = "";
    private int audioTime;
    private String param = "";
    private String text = "";

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public String getParam() {
        return param;
    }

    void setParam(String param) {
        this.param = param;
    }

    public String getText() {
        return text;
    }
}

// Stands in for YouMe IM (com.youme.imsdk): the result of sending a message.
package com.youme.imsdk.internal;

public class SendMessage {
    private final long requestId;
    private final int sendTime;
    private int reasonType;
    private boolean forbidRoom;
    private int endTime;

    public SendMessage(long requestId, int sendTime) {
        this.requestId = requestId;
        this.sendTime = sendTime;
    }

    public long getRequestId() {
        return requestId;
    }

    public int getSendTime() {
        return sendTime;
    }

    public int getReasonType() {
        return reasonType;
    }

    public boolean isForbidRoom() {
        return forbidRoom;
    }

    public int getEndTime() {
        return endTime;
    }
}

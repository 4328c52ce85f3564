// Stands in for YouMe IM (com.youme.imsdk): one message as delivered to or built by the app.
package com.youme.imsdk;

public class YIMMessage {
    long messageID;
    String senderID = "";
    String receiveID = "";
    int chatType = 1;
    int messageType;
    int createTime;
    boolean read;
    Object messageBody;

    public long getMessageID() {
        return messageID;
    }

    public long getMeesageID() {
        return messageID;
    }

    public void setMeesageID(long id) {
        messageID = id;
    }

    public String getSenderID() {
        return senderID;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public String getReceiveID() {
        return receiveID;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public Object getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(Object messageBody) {
        this.messageBody = messageBody;
    }
}

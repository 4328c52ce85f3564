// Stands in for YouMe IM (com.youme.imsdk): one entry of a chat's history.
package com.youme.imsdk;

public class YIMHistoryMessageBody {
    String senderID = "";
    int messageType;
    int createTime;
    boolean read;
    String text = "";
    byte[] customMesssageContent = new byte[0];
    String fileName = "";
    String fileExtension = "";
    int fileType;
    String localPath = "";
    int duration;

    public String getSenderID() {
        return senderID;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getCreateTime() {
        return createTime;
    }

    public boolean isRead() {
        return read;
    }

    public String getText() {
        return text;
    }

    public byte[] getCustomMesssageContent() {
        return customMesssageContent;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public int getFileType() {
        return fileType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }
}

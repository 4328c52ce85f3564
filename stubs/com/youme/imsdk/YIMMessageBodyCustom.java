// Stands in for YouMe IM (com.youme.imsdk): the body of a custom (bytes) message.
package com.youme.imsdk;

public class YIMMessageBodyCustom {
    private byte[] messageContent = new byte[0];

    public byte[] getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(byte[] messageContent) {
        this.messageContent = messageContent;
    }
}

// Stands in for YouMe IM (com.youme.imsdk): the body of a text message.
package com.youme.imsdk;

public class YIMMessageBodyText {
    private String messageContent = "";
    private String attachParam = "";

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getAttachParam() {
        return attachParam;
    }

    public void setAttachParam(String attachParam) {
        this.attachParam = attachParam;
    }
}

// Stands in for YouMe IM (com.youme.imsdk): a page of chat history, oldest first.
package com.youme.imsdk;

import java.util.ArrayList;

public class YIMHistoryMessage {
    private final ArrayList<YIMHistoryMessageBody> messageList = new ArrayList<>();

    public ArrayList<YIMHistoryMessageBody> getMessageList() {
        return messageList;
    }
}

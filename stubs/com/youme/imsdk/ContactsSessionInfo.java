// Stands in for YouMe IM (com.youme.imsdk): one conversation of the contact (session) list.
package com.youme.imsdk;

public class ContactsSessionInfo {
    public String strContactID = "";
    public int iMessageType;
    public String strMessageContent = "";
    public String strLocalPath = "";
    public int iCreateTime;
    public int iNotReadMsgNum;
}

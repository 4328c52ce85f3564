// Stands in for YouMe IM (com.youme.imsdk): the extra user info kept by the IM server (relayed as JSON).
package com.youme.imsdk;

public class YIMExtraUserInfo {
    String userID;
    private String nickName;
    private String serverArea;
    private String location;
    private String signature;
    private int level;
    private int vipLevel;
    private String type;
    private String phone;
    private String email;
    private String extra;

    public YIMExtraUserInfo(String nickName, String serverArea, String location, String signature, int level,
                            int vipLevel, String type, String phone, String email, String extra) {
        this.nickName = nickName;
        this.serverArea = serverArea;
        this.location = location;
        this.signature = signature;
        this.level = level;
        this.vipLevel = vipLevel;
        this.type = type;
        this.phone = phone;
        this.email = email;
        this.extra = extra;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getServerArea() {
        return serverArea;
    }
}

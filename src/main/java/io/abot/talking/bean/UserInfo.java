/*
 * Holds one participant's identity in three public fields, set once by the constructor. Callers
 * may read them directly or through the two getters, and nothing checks them for null.
 */
package io.abot.talking.bean;

/**
 * A call participant (local user or peer): IM user id, display name and avatar URL.
 */
public class UserInfo {
    public String userID;
    public String nickName;
    public String avatar;

    public UserInfo(String userID, String nickName, String avatar) {
        this.userID = userID;
        this.nickName = nickName;
        this.avatar = avatar;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }
}

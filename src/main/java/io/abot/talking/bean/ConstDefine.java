/*
 * Holds the group-call member limit that RTCChatStatus uses to reject oversized participant lists.
 */
package io.abot.talking.bean;

public  class ConstDefine {
    public static final int maxInviteNum=15;//群聊允许的存在成员共存
}

/*
 * Three call states, each with a fixed integer code; RTCChatStatus starts in CAN_ACCEPT_INVITE.
 */
package io.abot.talking.bean;

/**
 * - 主要功能描述: 聊天状态
 */
public enum ChatState implements CodeEnum{
    CAN_ACCEPT_INVITE( 0),  /**可接听电话状态*/
    IN_COMMUNICATION( 1), /**正在通话状态*/
    ON_CALL(2); /**正在呼叫状态*/

    private int code;
    ChatState(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}

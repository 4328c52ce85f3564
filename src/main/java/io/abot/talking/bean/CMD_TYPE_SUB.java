/*
 * Enumerates message subcommands such as call media, accept, refuse, hang-up and busy, each tied
 * to a fixed integer code from 0 to 9.
 */
package io.abot.talking.bean;

/**
 *  - 主要功能描述: 消息子类型 消息发送回复
 */
public enum CMD_TYPE_SUB implements CodeEnum {
    VOICE( 0),
    VIDEO( 1) ,
    REFUSE(2), //拒绝
    ACCEPT(3),
    HANGUP(4), //取消
    SWITCH(5),
    BUSY(6),
    ADD(7), //多人
    MultEnd(8), //多人结束
    SYNC(9);

    @Override
    public int getCode() {
        return code;
    }

    private int code;

    CMD_TYPE_SUB(int code) {
        this.code = code;
    }
}

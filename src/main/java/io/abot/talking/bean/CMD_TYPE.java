/*
 * Enumerates message command kinds, each carrying a fixed integer code exposed through CodeEnum.
 */
package io.abot.talking.bean;

/**
 * - 主要功能描述: 消息命令类型
 *  @emum 发送消息，回复消息，其他消息
 */
public enum CMD_TYPE implements CodeEnum{
    SEND( 0),
    ACK(1),
    OTHER(2);

    private int code;

    CMD_TYPE(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}

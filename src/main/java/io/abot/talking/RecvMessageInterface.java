/*
 * Single entry point for each received message, given the target channel or user ID, the sender,
 * the target type, the command, the subcommand and the raw content.
 */
package io.abot.talking;

import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.TargetType;
import io.abot.talking.bean.UserInfo;

public interface RecvMessageInterface {

    /**
     * 统一处理所有收到的消息，从此处开始分发
     */
    void onRecvMessage(
            final String targetId, //消息目标ID //频道ID
            final UserInfo user,   //发送消息的人
            final TargetType targetType, final CMD_TYPE cmd, final CMD_TYPE_SUB subCmd, final String content);

}

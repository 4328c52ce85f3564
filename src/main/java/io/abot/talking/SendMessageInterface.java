package io.abot.talking;

import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.OperationCallback;
import io.abot.talking.bean.TargetType;

/**
 * Single outbound path, so every message shares the same target, type and command framing.
 */
public interface SendMessageInterface {

    /**
     * 真正的消息发送位置。一切消息都应走此处发送。
     *
     * @param target 目标消息可以是channel
     * @param type   会话类型
     * @param cmd    命令
     * @param subCmd 子命令
     * @param body   消息内容
     * @param cb     回调函数
     */
    void sendMessage(
            final String target,
            final TargetType type,
            final CMD_TYPE cmd,
            final CMD_TYPE_SUB subCmd,
            final String body,
            final OperationCallback cb
    );
}

/*
 * Plain message holder: command, subcommand, private or group target, sender, target ID and text
 * content.
 */
package io.abot.talking.bean;

/**
 * - 主要功能描述: 消息消息
 */
public class YmMessageBean {
    public CMD_TYPE cmd;
    public CMD_TYPE_SUB subCmd;
    public TargetType type;//0- 单聊 1-群聊
    public UserInfo fromUser;
    public String targetId; //消息接收的目标方ID
    public String content;
}

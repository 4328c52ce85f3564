/*
 * Contract for the chat engine: set the logged-in user, start or join private and multi-party
 * calls of a given ChatType in a room, end a private call with one user, and query RTC status for
 * the current user or a given user. startPrivateChat, startMultiChat and getChatStatus report back
 * through an OperationCallback.
 */
package io.abot.talking;

import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.OperationCallback;
import io.abot.talking.bean.RTCChatStatus;
import io.abot.talking.bean.UserInfo;

public interface IXUM {

    /**
     * 设置当前登录用户的信息
     */
    void setUserInfo(UserInfo userInfo);

    /**
     * 开始单人会话
     */
    void startPrivateChat(String userInfo, UserInfo uninfo, ChatType chatType, String roomID, OperationCallback callback);

    /**
     * 加入多人会话
     */
    void joinMultiChat(String roomName, UserInfo[] userInfo, ChatType chatType, String roomID);

    /**
     * 开启多人会话
     */
    void startMultiChat(String roomName, UserInfo[] userInfo, ChatType chatType, String roomID, OperationCallback callback);

    /**
     * 结束与指定用户的会话
     */
    void endPrivateChatWith(String userID, ChatType type, CMD_TYPE subCmd);

    /**
     * 获得当前用户的RTC信息
     */
    RTCChatStatus getCurrentChatStatus();

    /**
     * 获得userID用户的RTC信息
     */
    RTCChatStatus getChatStatus(String userID, OperationCallback listener);
}

/*
 * Listener contract for call events: channel joins, reconnects, one-to-one and group call results,
 * hang-ups, quality reports, other messages and log output. Users arrive as UserInfo values and
 * the call kind as ChatType. Reason and type arguments are plain ints, so their meaning is set by
 * the caller rather than by an enum here.
 */
package io.abot.talking.bean;

import org.json.JSONObject;

public interface RTCEventInterface {


    //加入频道结果
    void onJoinChannel(String channelId, String reportId, int errorCode, String message);

    //重连
    void onReconnect(int type);

    //通话结果
    void onCallResult(int reason, String frinedUserId, UserInfo peerUserInfo,
                      UserInfo[] chatUserInfoList, String msg, ChatType chatType, boolean isGroup);

    //开始通话 群通话
    void onGroupCall(int reason, String frinedUserId, String channelId,
                     UserInfo fromFriend, UserInfo[] groupFrinedList, boolean newCall);

    //通话挂断
    void onHangUp(int reason, long callLenth, String frinedUserId, UserInfo callOutUserInfo,
                  UserInfo[] chatUserInfoList, ChatType chatType, boolean Incoming, String callId);

    //质量评价
    void onQOSEvaluate(int qos);

    //qos通知
    void onQOSEvent(int type, String name, int value);

    //其他消息
    void onOtherEvent(int type, int subType, String userId, String data);


    //开启日志
    void onLogAction(String eventName, String message, JSONObject jsonObject);
}

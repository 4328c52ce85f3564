/*
 * Central dispatcher for incoming chat messages, used as one shared instance from getInstance.
 * onRecvMessage first acts on calls through XUM: it merges newly announced participants into the
 * running group call, answers other targets as busy while a group call is on, answers private
 * video, private voice and group video invitations, and raises onGroupCall events for group
 * traffic. It then forwards the message to every registered OnAckListener. While none is
 * registered and the chat state is not CAN_ACCEPT_INVITE, it queues the message instead, and
 * registerOnAckListener replays that queue to the next listener.
 */
package io.abot.talking;

import android.util.Log;

import com.google.gson.Gson;

import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.ChatState;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.GroupContentBean;
import io.abot.talking.bean.TargetType;
import io.abot.talking.bean.UserInfo;
import io.abot.talking.bean.YmMessageBean;
import io.abot.talking.global.BusyException;
import io.abot.talking.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RecvMessage implements RecvMessageInterface {
    /**
     * Room id of the group call that was reported to onGroupCall with code 0; empty means none.
     * Later VIDEO or SYNC sends for that room report code 1, sends for other rooms report nothing,
     * and MultEnd for it resets this to empty.
     */
    private String firstRecGroup = "";
    private final String TAG = RecvMessage.class.getSimpleName();
    /**
     * Messages that arrived while no listener was registered; registerOnAckListener replays them
     * once, in arrival order, and then clears the list.
     */
    private List<YmMessageBean> pendingMessages = new ArrayList();
    private List<XUM.OnAckListener> listeners = new ArrayList<>();
    private List<String> channelIds = new ArrayList<>();
    private ConcurrentHashMap<String, String> currentRoomFromUserMap = new ConcurrentHashMap();
    private ConcurrentHashMap<String, String> currentRoomContentMap = new ConcurrentHashMap();
    private static RecvMessage instance;

    /**
     * Optional hook told about group invitations whose participant list lacks the current user;
     * when null, the hook is simply skipped.
     */
    private TestMult testMultListener;

    public void setTestMultListener(TestMult testMultListener) {
        this.testMultListener = testMultListener;
    }

    public interface TestMult {
        void onReceiveAddMult(String recvId, UserInfo[] list, ChatType chatType);
    }

    /**
     * Synchronized, so messages are handled one at a time and the participant merges below never
     * interleave. It returns without reaching the listeners for running-channel announcements,
     * busy refusals, private invitations and a BusyException on a group invitation.
     */
    @Override
    public synchronized void onRecvMessage(final String targetId, final UserInfo fromUser, TargetType targetType, CMD_TYPE cmd, final CMD_TYPE_SUB subCmd, final String content) {
        Log.i(TAG, "@@@REC:targetId" + targetId + ", fromUser:" + fromUser.userID + ", targetType:" + targetType + ",cmd:" + cmd + ", subCmd:" + subCmd + ", content:" + content);

        String recvId = "";
        // recvId is room_id from the JSON content. If the content is not JSON or has no room_id,
        // the exception is printed and recvId stays empty, so the channel comparisons below come
        // out unequal.
        try {
            final JSONObject mutObj = new JSONObject(content);
            recvId = mutObj.getString("room_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean isback = false;
        // A group call is running and this is a VIDEO or SYNC send on its own channel, so it is
        // treated as a participant announcement to merge, not as an invitation.
        if (XUM.getInstance().startGroupTalk && targetId.equals(XUM.getInstance().getChannalId()) && targetType == TargetType.Group && cmd == CMD_TYPE.SEND && (subCmd == CMD_TYPE_SUB.VIDEO || subCmd == CMD_TYPE_SUB.SYNC)) {
            //收到新用户发的视频：
            List<UserInfo> currentgroupchat = XUM.getInstance().getCurrentChatStatus().participantList(targetId);
            // Fifteen is the participant cap. At 15 or more, the whole announcement is ignored;
            // below that, the inner check stops at the cap. For example, with 14 members and three
            // unknown ids, only the first id that resolves is added and the other two are logged.
            if (currentgroupchat.size() >= 15) {
                Log.i(TAG, "当前群聊人数已经达到15人！忽略别人同时发起的情况");
                return;
            }
            GroupContentBean groupContentbean = new Gson().fromJson(content, GroupContentBean.class);
            String[] userids = groupContentbean.getParticipants();
            for (String userid : userids) {
                if (userid != null) {
                    boolean matchValue = false;
                    for (UserInfo userInfo : currentgroupchat) {
                        if (userid.equals(userInfo.getUserID())) {
                            matchValue = true;
                            break;
                        }
                    }
                    // Only ids missing from the current list are looked up; ids with no match in
                    // getGroupUserInfos are skipped because there is no UserInfo to add.
                    if (!matchValue) {
                        UserInfo[] allUsers = XUM.getInstance().getCurrentChatStatus().getGroupUserInfos();
                        for (UserInfo userInfo : allUsers) {
                            if (userInfo != null && userInfo.userID.equals(userid)) {
                                if (currentgroupchat.size() < 15) {
                                    currentgroupchat.add(userInfo);
                                    isback = true;
                                } else {
                                    Log.e(TAG, "用户数超过15个，忽略剩余用户。userid:" + userid);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Nothing is stored, refreshed or sent when every listed id was already present or
            // unknown.
            if (isback) {
                List<UserInfo> dealedlist = Utils.parseNoRepeatUser(currentgroupchat);
                XUM.getInstance().getCurrentChatStatus().setParticipants(targetId, dealedlist.toArray(new UserInfo[0]));
                //如果队列中有变化，那么就会出发通话的界面刷新，通过通知，自己发送自己的队列和状态让大家同步一次。
                NotificationCenter.send2Handlers(NotificationCenter.MULT_REFRESH_PARICITANTS);
                // This is sent only when the list grew. A SYNC that adds nobody on the receiving
                // side triggers no reply there, so the exchange stops once the members' lists
                // agree.
                XUM.getInstance().getOnSendMessage().sendMessage(XUM.getInstance().getChannalId(), TargetType.Group, CMD_TYPE.SEND, CMD_TYPE_SUB.SYNC, XUM.getInstance().getGroupContentJson(XUM.getInstance().getChannalId()), null);
            }
            // Announcements on the running channel never reach the pending queue or the ack
            // listeners.
            return;
        } else if (XUM.getInstance().startGroupTalk && !targetId.equals(XUM.getInstance().getChannalId())) {
            // While a group call is on, any message for another target, private or group and
            // whatever its cmd, is answered as busy and not dispatched.
            XUM.getInstance().refuseGroupChatByBusyStatus(targetId, fromUser);
            return;
        } else if (cmd.equals(CMD_TYPE.SEND)) {
            if (subCmd == CMD_TYPE_SUB.VIDEO || subCmd == CMD_TYPE_SUB.SYNC) {
                // A private VIDEO or SYNC send is an invitation; a BusyException from answering it
                // is swallowed, and the message is not dispatched either way.
                if (targetType == TargetType.Private) {
                    try {
                        XUM.getInstance().rspPrivateChat(recvId, fromUser, ChatType.VIDEO);
                    } catch (BusyException busye) {
                    }
                    return;
                } else if (targetType == TargetType.Group) {
                    //收到用户发的targetId,解析群聊视频数组
                    GroupContentBean groupContentbean = new Gson().fromJson(content, GroupContentBean.class);
                    String[] userids = groupContentbean.getParticipants();
                    // A slot stays null when its id is null or absent from getGroupUserInfos, so
                    // userlist keeps the same indices as userids.
                    UserInfo[] userlist = new UserInfo[userids.length];
                    boolean match = false;
                    for (int i = 0; i < userids.length; i++) {
                        if (userids[i] != null) {
                            //先看一下userids中有没有自己
                            UserInfo currentUser = XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo();
                            if (userids[i].equals(currentUser.userID)) {
                                match = true;
                            }
                            UserInfo[] allUsers = XUM.getInstance().getCurrentChatStatus().getGroupUserInfos();
                            for (UserInfo userInfo : allUsers) {
                                if (userInfo != null && userInfo.userID.equals(userids[i])) {
                                    userlist[i] = userInfo;
                                    break;
                                }
                            }
                            // The call's initiator is the entry matching getUser_id; if that id
                            // has no UserInfo, setStartGroupUser receives null.
                            if (userids[i].equals(groupContentbean.getUser_id())) {
                                XUM.getInstance().setStartGroupUser(userlist[i]);
                            }
                        }
                    }
                    if (match) {
                        //当前用户在本次群聊的参与者中
                        try {
                            // The user is already in a group call on this room (state other than
                            // CAN_ACCEPT_INVITE, not private), so the listed users are appended to
                            // the room's participants instead of answering the invitation again.
                            if (XUM.getInstance().chatStatus.getState() != ChatState.CAN_ACCEPT_INVITE && !XUM.getInstance().chatStatus.isPrivateChat() && recvId.equals(XUM.getInstance().getChannalId())) {
                                //当前用=已经在群聊中，那么只要添加即可，不用进初始化流程。
                                try {
                                    // Any exception while merging is printed and ignored; the
                                    // message still continues to the group switch and the
                                    // listeners.
                                    List<UserInfo> currentgroupchat = XUM.getInstance().chatStatus.participantList(targetId);
                                    for (int i = 0; i < userlist.length; i++) {
                                        if (userlist[i] != null) {
                                            currentgroupchat.add(userlist[i]);
                                        }
                                    }
                                    XUM.getInstance().chatStatus.setParticipant(targetId, currentgroupchat);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Otherwise, the meeting id comes from the bean's recvId field,
                                // and the invitation is answered with the resolved users and the
                                // raw content.
                                XUM.getInstance().setMeetingId(groupContentbean.getRecvId());
                                XUM.getInstance().rspGroupChat(recvId, userlist, content);
                            }
                        } catch (BusyException busye) {
                            // A busy refusal ends processing here, so the invitation reaches
                            // neither onGroupCall nor the listeners.
                            return;
                        }
                    } else {
                        // Invitations that do not list the current user go to the test hook and
                        // then continue below like any other group message.
                        if (testMultListener != null) {
                            testMultListener.onReceiveAddMult(recvId, userlist, ChatType.VIDEO);
                        }
                    }
                }
            }
            // A private voice invitation is handled like the video one: the BusyException is
            // swallowed and nothing is dispatched.
            if (subCmd == CMD_TYPE_SUB.VOICE && targetType == TargetType.Private) {
                try {
                    XUM.getInstance().rspPrivateChat(recvId, fromUser, ChatType.VOICE);
                } catch (BusyException beyse) {
                }
                return;
            }
        }

        // Every group message that did not return above, whatever its cmd, becomes an onGroupCall
        // event; a null participant array or group user list is tolerated here.
        if (targetType == TargetType.Group) {
            //当前是群聊
            GroupContentBean groupContentbean = new Gson().fromJson(content, GroupContentBean.class);
            String[] userids = groupContentbean.getParticipants();
            UserInfo[] userlist = null;
            if (userids != null) {
                userlist = new UserInfo[userids.length];
            } else {
                userlist = new UserInfo[0];
            }
            for (int i = 0; userids != null && i < userids.length; i++) {
                if (userids[i] != null) {
                    UserInfo[] allUsers = XUM.getInstance().getCurrentChatStatus().getGroupUserInfos();
                    if (allUsers != null) {
                        for (UserInfo userInfo : allUsers) {
                            if (userInfo != null && userInfo.userID.equals(userids[i])) {
                                userlist[i] = userInfo;
                                break;
                            }
                        }
                    }
                }
            }
            // Trace: the first VIDEO send for room A gives code 0 and remembers A; a later SYNC
            // for A gives 1; a VIDEO for room B meanwhile gives nothing; MultEnd for A gives 1
            // with the last flag true and forgets A, so B's next send gives 0. ADD, REFUSE and
            // HANGUP always give code 1.
            switch (subCmd) {
                case ADD:
                    case REFUSE: case HANGUP:
                    XUM.getInstance().getRtcEventInterface().onGroupCall(1, "", recvId, XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(), userlist, false);
                    break;
                case VIDEO: case SYNC:
                    if (cmd == CMD_TYPE.SEND) {
                        if (firstRecGroup == null || firstRecGroup.length() == 0) {
                            firstRecGroup = recvId;
                            XUM.getInstance().getRtcEventInterface().onGroupCall(0, "", recvId, XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(), userlist, false);
                        } else {
                            if (firstRecGroup.equals(recvId)) {
                                XUM.getInstance().getRtcEventInterface().onGroupCall(1, "", recvId, XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(), userlist, false);
                            }
                        }
                    }
                    break;
                case MultEnd:
                    //群聊结束
                    if (firstRecGroup != null && firstRecGroup.length() > 0 && recvId.equals(firstRecGroup)) {
                        firstRecGroup = "";
                        XUM.getInstance().getRtcEventInterface().onGroupCall(1, "", recvId, XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(), userlist, true);
                    }
                    break;
                default:
                    break;
            }
        }

        //正式开始寻找队列中合适的接受者分发消息
        //频道准备好之前，先收到的消息会进pending队列
        if (listeners.isEmpty() && XUM.getInstance().chatStatus.getState() != ChatState.CAN_ACCEPT_INVITE) {
            // With no listener and a call in progress, a message for a room other than the current
            // channel is dropped; when the channel id is null, every such message is queued.
            if (XUM.getInstance().getChannalId() != null && !XUM.getInstance().getChannalId().equals(recvId)) {
                return;
            }
            // The bean keeps every argument so that the replay can call onAckDoInterface with the
            // same values.
            YmMessageBean ymMessageBean = new YmMessageBean();
            ymMessageBean.subCmd = subCmd;
            ymMessageBean.cmd = cmd;
            ymMessageBean.fromUser = fromUser;
            ymMessageBean.targetId = targetId;
            ymMessageBean.content = content;
            ymMessageBean.type = targetType;
            pendingMessages.add(ymMessageBean);
            Log.i(TAG, "pending message added: " + targetId + "," + cmd + "," + subCmd);
            return;
        }
        // The loop walks a copy, so a listener may register or unregister during its callback
        // without breaking the iteration.
        for (XUM.OnAckListener listener : new ArrayList<>(listeners)) {
            listener.onAckDoInterface(targetId, fromUser, targetType, cmd, subCmd, content);
        }
    }

    /**
     * A listener already present is not added twice, but queued messages are still replayed to it;
     * only this listener sees them, because the queue is cleared afterwards.
     */
    public void registerOnAckListener(final XUM.OnAckListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        //消息处理之前先看是否有pending的消息
        if (!pendingMessages.isEmpty()) {
            for (YmMessageBean bean : pendingMessages) {
                Log.i(TAG, "pending message processed: " + bean.targetId + "," + bean.cmd + "," + bean.subCmd);
                listener.onAckDoInterface(bean.targetId, bean.fromUser, bean.type, bean.cmd, bean.subCmd, bean.content);
            }
            pendingMessages.clear();
        }
    }

    public void unregisterOnAckListener(XUM.OnAckListener listener) {
        listeners.remove(listener);
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static RecvMessage getInstance() {
        if (instance == null) {
            instance = new RecvMessage();
        }
        return instance;
    }
}

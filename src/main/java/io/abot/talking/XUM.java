/*
 * Coordinates one-to-one and group voice and video calls as one process-wide instance. It keeps
 * the call state in an RTCChatStatus and tracks the active channel and the app's callbacks. New
 * calls are refused unless that state allows them and the phone is idle. Invitations and busy
 * replies go out through the injected SendMessageInterface, and the matching calling or receiving
 * screen is opened. Incoming calls record the caller in the lastPostDelay fields before a screen
 * is launched; on Android 10 and later a timer then sends a busy reply and resets the state unless
 * cancelCheckActivityStartTimer stops it first. setContext, setSendMessage, setUserInfo and
 * setAppInterface have to be called before calls start, because these paths use them without null
 * checks.
 */
package io.abot.talking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.applp.talking.R;
import com.google.gson.Gson;
import com.lzf.easyfloat.EasyFloat;
import com.youme.voiceengine.AudioMgr;

import io.abot.talking.activitys.multi_user.ActivityMultSelect;
import io.abot.talking.activitys.multi_user.ActivityMultTalk;
import io.abot.talking.activitys.simple_video.ActivityVedioTalk;
import io.abot.talking.activitys.simple_video.ActivityVedioTalkRec;
import io.abot.talking.activitys.simple_voice.ActivityVoiceTalk;
import io.abot.talking.activitys.simple_voice.ActivityVoiceTalkRec;
import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.CancelReason;
import io.abot.talking.bean.ChatState;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.GroupContentBean;
import io.abot.talking.bean.OperationCallback;
import io.abot.talking.bean.RTCChatStatus;
import io.abot.talking.bean.RTCEventInterface;
import io.abot.talking.bean.TargetType;
import io.abot.talking.bean.UserInfo;
import io.abot.talking.global.BusyException;
import io.abot.talking.service.FloatingService;
import io.abot.talking.service.TalkingManger;
import io.abot.talking.utils.NotificationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XUM implements IXUM{

    public static final String YOUME_BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Launch intent built by the last startActivity call. startVideoOrVoice reopens the same
     * intent later, so startActivity must have run first.
     */
    private Intent mIntent;
    /**
     * Channel chosen by startMultiChat; it is stored together with preGroupMembers before the
     * selection screen opens.
     */
    private String preChannelId;
    /**
     * One player shared by all the static playback methods. Each play method calls stopMusic
     * first, so at most one tone plays at a time.
     */
    private static MediaPlayer player = null;
    private static int musicId = -1;
    private String meetingId;

    private List<UserInfo> preGroupMembers;
    private UserInfo startGroupUser;
    private String channalId;
    private Context context;
    private RTCEventInterface rtcEventInterface;
    /**
     * Decides in startActivity whether the call screen is opened directly or through the floating
     * service.
     */
    private boolean isBackGround;
    private SendMessageInterface sendMessage;

    private static XUM instance;
    private final String TAG = XUM.class.getSimpleName();

    private XUM() {
        chatStatus = new RTCChatStatus();
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards. The
     * constructor also creates the RTCChatStatus that every state check relies on.
     */
    public static XUM getInstance() {
        if (instance == null)
            instance = new XUM();
        return instance;
    }


    public Context getContext() {
        return context;
    }

    public void setAppIsBackGround(boolean appIsBackGround) {
        this.isBackGround = appIsBackGround;
    }

    public void setPreChannelId(String preChannelId) {
        this.preChannelId = preChannelId;
    }

    public String getPreChannelId() {
        return preChannelId;
    }

    public void setPreGroupMembers(List<UserInfo> preGroupMembers) {
        this.preGroupMembers = preGroupMembers;
    }

    public List<UserInfo> getPreGroupMembers() {
        return preGroupMembers;
    }

    public void setStartGroupUser(UserInfo startGroupUser) {
        this.startGroupUser = startGroupUser;
    }

    public UserInfo getStartGroupUser() {
        // Falls back to the first participant of the current group chat when no starter was set.
        // If there are no participants, the result is null.
        UserInfo mUserInfo = startGroupUser;
        if (mUserInfo == null) {
            if (chatStatus.getCurrentGroupChatParticipants().size() > 0)
                mUserInfo = chatStatus.getCurrentGroupChatParticipants().get(0);
        }
        return mUserInfo;
    }

    /**
     * Returns true while the system phone is ringing or off hook, so callers can refuse a new
     * call. Without a context it reports false.
     */
    public boolean isTelephonyCalling() {
        if (context == null) return false;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TelephonyManager.CALL_STATE_OFFHOOK == tm.getCallState() || TelephonyManager.CALL_STATE_RINGING == tm.getCallState())
            return true;
        else
            return false;
    }


    /**
     * Receives acknowledgement messages. Registration and removal are passed on to the RecvMessage
     * singleton.
     */
    public interface OnAckListener {
        void onAckDoInterface(String userID, UserInfo remoteUserInfo, TargetType targetType, CMD_TYPE ackType, CMD_TYPE_SUB cmdSubType, String data);
    }

    public void registerAckListener(OnAckListener listener) {
        RecvMessage.getInstance().registerOnAckListener(listener);
    }

    public void unregisterAckListener(OnAckListener listener) {
        RecvMessage.getInstance().unregisterOnAckListener(listener);
    }

    public SendMessageInterface getOnSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(SendMessageInterface sendMessage) {
        this.sendMessage = sendMessage;
    }

    public void setRtcEventInterface(RTCEventInterface rtcEventInterface) {
        this.rtcEventInterface = rtcEventInterface;
    }

    public RTCEventInterface getRtcEventInterface() {
        // Installs an implementation that does nothing when none was set, so the many event calls
        // in this class need no null checks. A later setRtcEventInterface call replaces it.
        if (rtcEventInterface == null) {
            rtcEventInterface = new RTCEventInterface() {
                @Override
                public void onGroupCall(int errorcode, String channal, String userId, UserInfo sender, UserInfo[] reveiver, boolean reveivedByRec) {

                }

                @Override
                public void onOtherEvent(int code, int subCode, String channel, String msg) {

                }

                @Override
                public void onQOSEvent(int code, String channel, int value) {

                }

                @Override
                public void onQOSEvaluate(int score) {

                }

                @Override
                public void onReconnect(int code) {

                }

                @Override
                public void onCallResult(int code, String msg, UserInfo sender, UserInfo[] receiver, String channel, ChatType chattype, boolean reveivedByRec) {

                }

                @Override
                public void onHangUp(int code, long sessionTime, String channelId, UserInfo sender, UserInfo[] receiver, ChatType chattype, boolean isRejoin, String content) {

                }

                @Override
                public void onLogAction(String roomName, String eventName, JSONObject params) {

                }

                @Override
                public void onJoinChannel(String channel, String userId, int code, String msg) {

                }

            };
        }
        return rtcEventInterface;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }


    public String getChannalId() {
        return channalId;
    }

    /**
     * Payload for the current channel, in the same shape as getRoomIdJson.
     */
    public String getChannalIdJson() {
        return getRoomIdJson(this.channalId);
    }

    /**
     * Builds {"room_id", "sender_nickName", "sender_avatar"} from the current user, so setUserInfo
     * must have been called. If a JSONException occurs, it is printed and the partly filled object
     * is still returned.
     */
    public String getRoomIdJson(String channel_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("room_id", channel_id);
            json.put("sender_nickName", getInstance().getCurrentChatStatus().getCurrentUserInfo().nickName);
            json.put("sender_avatar", getInstance().getCurrentChatStatus().getCurrentUserInfo().avatar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public String getGroupContentJson(String channel_id) {
        // A null channel means the current channel set through setChannalId.
        if (channel_id == null) {
            channel_id = this.channalId;
        }

        ArrayList<UserInfo> participants = chatStatus.getParticipants(channel_id);
        // receiver stays null when the channel has no participants. A null participant leaves a
        // null slot at its index; for example, [A, null, C] gives ["A", null, "C"].
        String[] receiver = null;
        if (participants.size() > 0) {
            receiver = new String[participants.size()];
            for (int i = 0; i < participants.size(); i++) {
                if (participants.get(i) != null)
                    receiver[i] = participants.get(i).userID;
            }
        }

        // The bean holds the room, the current user ID, the meeting ID as recvId and the
        // participant IDs; Gson turns it into the JSON string.
        GroupContentBean groupContentBean = new GroupContentBean();
        groupContentBean.setRoom_id(channel_id);
        groupContentBean.setUser_id(chatStatus.getCurrentUserInfo().userID);
        groupContentBean.setRecvId(getMeetingId());
        groupContentBean.setParticipants(receiver);

        Gson gson = new Gson();
        return gson.toJson(groupContentBean);
    }

    /**
     * Gives the same result as getGroupContentJson for the same channel.
     */
    public String getGroupContentJsonNull(String channel_id) {
        return getGroupContentJson(channel_id);
    }

    public void setChannalId(String channalId) {
        this.channalId = channalId;
    }

    /**
     * 播放铃声
     *
     * @param context
     * @param musicId
     * @param isLoop true:循环播放，false：不循环
     * @param reveiveByRec false:切换语音模式并关闭扬声器
     * @throws IOException
     */
    public static void playBgMusic(final Context context, int musicId, final boolean isLoop, boolean reveiveByRec) throws IOException {
        // When reveiveByRec is false, this switches the audio engine's voice mode and turns off
        // the speakerphone before playing. A failure while doing so is printed and does not stop
        // playback.
        if (!reveiveByRec) {
            AudioMgr.setVoiceModeYouMeCoutum();
            AudioManager am = null;
            try {
                am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                am.setSpeakerphoneOn(false);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
        playBgMusic(context, musicId, isLoop);
    }

    public static void playBgMusic(final Context context, int musicId, final boolean isLoop) throws IOException {
        // Releases any earlier tone first. A negative musicId selects the default wait tone.
        stopMusic();
        Log.i("HUM", "@@@ startMusic();");
        player = MediaPlayer.create(context, musicId < 0 ? R.raw.wait : musicId);
        player.setLooping(isLoop);// 设置循环播放
        // Playback starts only once the player reports it is prepared.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // 设置错误监听
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the error unhandled, so MediaPlayer goes on to its
                // completion handling. No completion listener is set here.
                return false;
            }
        });
    }

    /**
     * 播放铃声
     *
     * @param context
     * @param musicId
     * @param isLoop true:循环播放，false：不循环
     * @param reveiveByRec false:切换语音模式并关闭扬声器
     * @throws IOException
     */
    public static void playMultBgMusic(final Context context, int musicId, final boolean isLoop, boolean reveiveByRec) throws IOException {
        if (!reveiveByRec) {
            AudioMgr.setVoiceModeYouMeCoutum();
            AudioManager am = null;
            try {
                am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                am.setSpeakerphoneOn(false);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
        // Same flow as playBgMusic, except that the tone is routed to the system stream instead of
        // the default.
        stopMusic();
        Log.i("HUM", "@@@ startMusic();");
        if (musicId < 0) musicId = R.raw.wait;

        // On API 21 and later the player is built with audio attributes mapped to STREAM_SYSTEM
        // and a new audio session. Older versions set the stream type directly on the player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //音频流属性
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            player = MediaPlayer.create(context, musicId, builder.build(), audioManager.generateAudioSessionId());
        } else {
            player = MediaPlayer.create(context, musicId);
            //设置音频流类型
            player.setAudioStreamType(AudioManager.STREAM_SYSTEM);
        }

        player.setLooping(isLoop);// 设置循环播放
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    /**
     * Does nothing when no player exists. Otherwise it stops, releases and clears the player so
     * the next play creates a new one.
     */
    public static void stopMusic() {
        Log.i("HUM", "@@@ stopMusic();");
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Also passes the context to TalkingManger and sets up EasyFloat with the application context.
     * The context must not be null, because getApplicationContext is called on it.
     */
    public void setContext(Context context) {
        this.context = context;
        TalkingManger.getInstance().setContext(context);
        EasyFloat.init((Application) this.context.getApplicationContext(), true);
    }

    @Override
    public void setUserInfo(UserInfo info) {
        chatStatus.setCurrentUserInfo(info);
    }

    public boolean getChatStatusNotBusy() {
        // Not busy means the state is CAN_ACCEPT_INVITE. Every start, join and response method
        // checks this same state.
        return chatStatus.getState() == ChatState.CAN_ACCEPT_INVITE;
    }

    public void setGroupUserInfo(List<UserInfo> userInfos) {
        // The list is copied into an array; a null list throws.
        chatStatus.setGroupUserInfos(userInfos.toArray(new UserInfo[0]));
    }

    public void setParticipants(String channel, List<UserInfo> infos) {
        chatStatus.setParticipants(channel, infos);
    }


    @Override
    public void startPrivateChat(String channelId, UserInfo remoteUserInfo, ChatType chatType, String pusherInfo, OperationCallback callback) {
        // Being busy or being in a phone call only shows a toast and returns without calling the
        // callback. Only an empty channel reports a failure (-2) through the callback.
        if (chatStatus.getState() != ChatState.CAN_ACCEPT_INVITE) {
            getInstance().getAppInterface().toast(context, context.getString(R.string.tip_local_talking_can_not_new));
            return;
        }
        if (isTelephonyCalling()) {
            getInstance().getAppInterface().toast(context, context.getString(R.string.tip_system_phone));
            return;
        }
        if (channelId == null || channelId.length() == 0) {
            if (callback != null)
                callback.onFailed(-2, "Call engaged");
            return;
        }

        // The channel and ON_CALL are set before the invite is sent. Any second start or incoming
        // invite during the send is therefore refused as busy.
        setChannalId(channelId);
        chatStatus.remoteUserInfo = remoteUserInfo;
        chatStatus.setState(ChatState.ON_CALL);
        // For video the calling screen opens before the invite is sent, and the callback reports
        // success right away. For voice the screen opens and the callback reports success only
        // after the send succeeds; a failed send frees the state for the next call.
        switch (chatType) {
            case VIDEO:
                Intent intent = new Intent(context, ActivityVedioTalk.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                // The outcome of the video invite is not passed on. The caller's callback gets
                // success at the end of the method regardless.
                getOnSendMessage().sendMessage(chatStatus.remoteUserInfo.userID, TargetType.Private, CMD_TYPE.SEND, CMD_TYPE_SUB.VIDEO, getInstance().getChannalIdJson(), new OperationCallback() {
                    @Override
                    public void onSuccess(int code, String msg) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
                break;
            case VOICE:
                getOnSendMessage().sendMessage(chatStatus.remoteUserInfo.userID, TargetType.Private, CMD_TYPE.SEND, CMD_TYPE_SUB.VOICE, getInstance().getChannalIdJson(), new OperationCallback() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        Intent intent = new Intent(context, ActivityVoiceTalk.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        if (callback != null) callback.onSuccess(0, "success");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        chatStatus.setState(ChatState.CAN_ACCEPT_INVITE);
                        if (callback != null) callback.onFailed(code, msg);
                    }
                });
                // Returns here so that the success report after the switch runs only for video;
                // the voice result arrives from the send callback.
                return;
            default:
                // Any other chat type is reported as failure -3.
                if (callback != null) callback.onFailed(-3, "chatType error!");
                return;

        }
        if (callback != null) callback.onSuccess(0, "success");
    }

    @Override
    public void endPrivateChatWith(String channelId, ChatType chatType, CMD_TYPE cmdType) {

    }


    public void rspPrivateChat(String channelId, UserInfo remoteUserInfo, ChatType chatType) throws BusyException {  // 是否接听一对一视/音频通话
        // The ext object is built first only for the rcvCallStart log. video is 1 for VIDEO and 0
        // for any other type.
        JSONObject ext = new JSONObject();
        try {
            ext.put("from", remoteUserInfo.userID);
            ext.put("roomId", channelId);
            ext.put("video", chatType == ChatType.VIDEO ? 1 : 0);
        } catch (Exception e) {
        }

        // When busy or in a phone call, this sends a BUSY ack to the caller and reports result
        // code 7 as received by rec. It then throws BusyException so the caller stops handling the
        // invite. The state is left unchanged.
        if (chatStatus.getState() != ChatState.CAN_ACCEPT_INVITE || isTelephonyCalling()) {
            // 给邀请方反馈对方已占线
            getInstance().getOnSendMessage().sendMessage(remoteUserInfo.userID, TargetType.Private, CMD_TYPE.ACK, CMD_TYPE_SUB.BUSY, getRoomIdJson(channelId), null);
            getInstance().getRtcEventInterface().onCallResult(7, "", getInstance().getCurrentChatStatus().getCurrentUserInfo(), new UserInfo[]{remoteUserInfo}, channelId, chatType, true);
            throw new BusyException();
        }
        setChannalId(channelId);
        // These fields feed the timeout in setCheckActivityStartTimer. They are set before
        // startActivity arms the timer, so an unanswered call replies busy to this caller.
        lastPostDelayUser = remoteUserInfo;
        lastPostDelayTarget = TargetType.Private;
        lastPostDelayChannel = channelId;
        lastPostDelayChattype = chatType;

        chatStatus.remoteUserInfo = remoteUserInfo;
        chatStatus.setState(ChatState.ON_CALL);
        getRtcEventInterface().onLogAction(channelId, "rcvCallStart", ext);

        // Opens the video or voice receiving screen. reveiveByRec is false, so the intent gets no
        // "rec" extra.
        startActivity(chatType == ChatType.VIDEO ? ActivityVedioTalkRec.class : ActivityVoiceTalkRec.class, "Start 1v1 receiving UI", false);

    }

    public void startVideoOrVoice() {
        // Relaunches the intent from the last startActivity. It fails if none was ever built.
        context.startActivity(mIntent);
    }

    /**
     * On Android 10 and later, a full-screen notification is posted when notifications are allowed
     * and a 10 s timeout is armed; otherwise a 5 s timeout is armed. Earlier versions arm no
     * timeout. In the foreground the screen opens directly. In the background with overlay
     * permission, FloatingService is started instead of the screen.
     */
    private void startActivity(Class targetClass, String message, boolean reveiveByRec) {
        mIntent = new Intent(context, targetClass);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= 29) {// Android10.0 系统之后，对于后台应用启动 Activity 更加严格
            boolean isAreNotifcationEnable = NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (isAreNotifcationEnable) {// 如果有通知权限则构建全屏通知悬浮窗样式
                NotificationUtils notificationUtils = new NotificationUtils(context);
                // Earlier notifications are cleared so only this call's full-screen notification
                // remains.
                notificationUtils.clearAllNotifiication();
                notificationUtils.sendNotificationFullScreen(context.getString(R.string.app_name), context.getString(R.string.tip_call_from_remote), "", targetClass);

                // Marks the intent as taking the notification path, so the opened screen can tell
                // how it was launched.
                mIntent.putExtra("action", "fromBackground");
                setCheckActivityStartTimer(10000, notificationUtils);// 待收通知超时检测
            } else {
                setCheckActivityStartTimer(5000, null);// 待响应超时检测
            }
        }

        if (reveiveByRec)
            mIntent.putExtra("rec", "1");


        if (!isBackGround) {
            // 应用在前台时直接启动页面
            startCal(message);

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without overlay permission a toast warns the user, and a direct launch is still
                // tried.
                if (!Settings.canDrawOverlays(context)) {
                    Toast.makeText(context, "悬浮窗权限未开启，可能无法直接唤起呼叫页面", Toast.LENGTH_SHORT).show();
                    startCal(message);
                    return;
                }
                // Here only the service is started. mIntent stays available through
                // startVideoOrVoice.
                getContext().startService(new Intent(getContext(), FloatingService.class));
            } else {
                startCal(message);
            }
        }

    }

    /**
     * The message is only logged. If the launch fails, the state goes back to CAN_ACCEPT_INVITE so
     * later calls are not blocked.
     */
    private void startCal(String message) {
        try {
            Log.i(TAG, message);
            context.startActivity(mIntent);
        } catch (Exception e) {
            chatStatus.setState(ChatState.CAN_ACCEPT_INVITE);

        }
    }

    /**
     * Details of the last incoming call, read when the timeout fires. lastPostDelayTarget picks
     * the private or the group branch.
     */
    private UserInfo lastPostDelayUser = null;
    private TargetType lastPostDelayTarget = TargetType.Private;
    private String lastPostDelayChannel = null;
    private UserInfo[] lastPostDelayPaticipants = null;
    private ChatType lastPostDelayChattype = ChatType.VOICE;
    private JSONObject lastPostDelayExt = null;
    private String lastPostContent = null;

    /**
     * Created in setCheckActivityStartTimer with new Handler(), so that method must run on a
     * thread that has a Looper.
     */
    Handler postDelayChecker = null;

    private void setCheckActivityStartTimer(int tm, NotificationUtils notificationUtils) {
        // Cancels any pending timeout first, so only one is ever queued.
        cancelCheckActivityStartTimer();
        postDelayChecker = new Handler();
        postDelayChecker.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Private timeout: sends a BUSY ack to the caller, reports result code 7, clears
                // the caller so a repeat does nothing, and shows a toast. It also removes the
                // notification when one was posted.
                if (lastPostDelayTarget == TargetType.Private && lastPostDelayUser != null) {
                    getInstance().getOnSendMessage().sendMessage(lastPostDelayUser.userID, TargetType.Private, CMD_TYPE.ACK, CMD_TYPE_SUB.BUSY, getRoomIdJson(lastPostDelayChannel), null);
                    getInstance().getRtcEventInterface().onCallResult(7, "", getInstance().getCurrentChatStatus().getCurrentUserInfo(), new UserInfo[]{lastPostDelayUser}, lastPostDelayChannel, lastPostDelayChattype, true);
                    lastPostDelayUser = null;
                    Toast.makeText(context, "通话未接听", Toast.LENGTH_SHORT).show();
                    if (notificationUtils != null) notificationUtils.clearAllNotifiication();
                }

                // Group timeout: logs missMt with the starter in ext, sends BUSY to the channel
                // with the stored content, reports code 7 to the recorded participants, and clears
                // the channel. The target value lets at most one of the two branches run.
                if (lastPostDelayTarget == TargetType.Group && lastPostDelayChannel != null) {
                    getInstance().getRtcEventInterface().onLogAction(lastPostDelayChannel, "missMt", lastPostDelayExt);
                    getInstance().getOnSendMessage().sendMessage(lastPostDelayChannel, TargetType.Group, CMD_TYPE.ACK, CMD_TYPE_SUB.BUSY, lastPostContent, null);
                    getInstance().getRtcEventInterface().onCallResult(7, "", getInstance().getCurrentChatStatus().getCurrentUserInfo(), lastPostDelayPaticipants, lastPostDelayChannel, ChatType.VIDEO, false);
                    lastPostDelayChannel = null;
                    Toast.makeText(context, "通话未接听", Toast.LENGTH_SHORT).show();
                    if (notificationUtils != null) notificationUtils.clearAllNotifiication();
                }

                // Runs even when neither branch matched, so a fired timeout always frees the call
                // state.
                chatStatus.setState(ChatState.CAN_ACCEPT_INVITE);
            }
        }, tm);// 待响应超时检测
    }

    public void cancelCheckActivityStartTimer() {
        // Removes every pending callback on the handler. Before the first timer has been armed it
        // does nothing.
        if (postDelayChecker != null) postDelayChecker.removeCallbacksAndMessages(null);
    }

    @Override
    public void startMultiChat(String channelId, UserInfo[] receiver, ChatType chatType, String pusherInfo, OperationCallback callback) {
        // Uses the same busy and phone-call gates as startPrivateChat. This method does not change
        // the call state.
        if (chatStatus.getState() != ChatState.CAN_ACCEPT_INVITE) {
            getInstance().getAppInterface().toast(context, context.getString(R.string.tip_local_talking_can_not_new));
            return;
        }
        if (isTelephonyCalling()) {
            getInstance().getAppInterface().toast(context, context.getString(R.string.tip_system_phone));
            return;
        }
        setPreChannelId(channelId);
        // Arrays.asList wraps the receiver array as a fixed-size list, and a null array throws.
        // The channel and members are stored before any screen opens.
        setPreGroupMembers(Arrays.asList(receiver));
        switch (chatType) {
            case VIDEO:
                // Only VIDEO opens the member selection screen. VOICE and other types only store
                // the data and report success.
                Intent intent = new Intent(context, ActivityMultSelect.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case VOICE:
                break;
            default:
                break;
        }

        if (callback != null) {
            try {
                // onFailed(3) is reached only if the callback's own onSuccess throws.
                callback.onSuccess(0, "success");
            } catch (Exception e) {
                if (callback != null) callback.onFailed(3, "unknow error!");
            }
        }
    }

    @Override
    public void joinMultiChat(String channelId, UserInfo[] users, ChatType chatType, String pusherInfo) {
        if (chatStatus.getState() != ChatState.CAN_ACCEPT_INVITE) {
            getInstance().getAppInterface().toast(context, context.getString(R.string.tip_local_talking_can_not_new));
            return;
        }

        if (isTelephonyCalling()) {
            getInstance().getAppInterface().toast(context, context.getString(R.string.tip_system_phone));
            return;
        }

        // The current user is removed from the channel's participants and nulled in the caller's
        // array. Everyone else is added as a new UserInfo holding only the ID, nickname and
        // avatar. For example, [me, A] turns into [null, A], and only A is added.
        for (int i = 0; i < users.length; i++) {
            if (users[i] != null) {
                if (users[i].userID.equals(chatStatus.getCurrentUserInfo().getUserID())) {
                    chatStatus.removeParticipant(channelId, users[i].userID);
                    users[i] = null;
                } else {
                    chatStatus.addParticipant(channelId, new UserInfo(users[i].userID, users[i].nickName, users[i].avatar));
                }
            }
        }
        setChannalId(channelId);
        chatStatus.setState(ChatState.ON_CALL);
        // Set only here in this class, and never reset here.
        startGroupTalk = true;

        Intent intent = new Intent(context, ActivityMultTalk.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same "rec" extra that startActivity adds when reveiveByRec is true. This path launches
        // directly, with no notification, overlay handling or timeout.
        intent.putExtra("rec", "1");

        try {
            Log.i(TAG, "Join meeting UI");
            context.startActivity(intent);
        } catch (Exception e) {
            chatStatus.setState(ChatState.CAN_ACCEPT_INVITE);
        }
    }

    /**
     * Refuses a group invite without changing any state. Unlike rspGroupChat, it puts the whole
     * UserInfo object under "from", and it sends the BUSY ack with content built by
     * getGroupContentJson.
     */
    public void refuseGroupChatByBusyStatus(String channelId, UserInfo remoteUserInfo) {
        JSONObject ext = new JSONObject();
        try {
            if (remoteUserInfo != null)
                ext.put("from", remoteUserInfo);
        } catch (Exception e) {
        }

        getInstance().getRtcEventInterface().onLogAction(channelId, "missMt", ext);
        getInstance().getOnSendMessage().sendMessage(channelId, TargetType.Group, CMD_TYPE.ACK, CMD_TYPE_SUB.BUSY, getGroupContentJson(channelId), null);
        getInstance().getRtcEventInterface().onCallResult(7, "", getInstance().getCurrentChatStatus().getCurrentUserInfo(), new UserInfo[]{remoteUserInfo}, channelId, ChatType.VIDEO, false);
    }

    public void rspGroupChat(String channelId, UserInfo[] remoteUserInfo, String content) throws BusyException { // 是否接听多人通话
        // Even when busy, the remote users are merged into the channel's participants and the
        // current user is removed before the refusal. Errors while doing so are only printed.
        if (chatStatus.getState() != ChatState.CAN_ACCEPT_INVITE || isTelephonyCalling()) {
            try {
                for (int i = 0; i < remoteUserInfo.length; i++) {
                    chatStatus.addParticipant(channelId, remoteUserInfo[i]);
                }
                chatStatus.removeParticipant(channelId, chatStatus.getCurrentUserInfo().getUserID());
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject ext = new JSONObject();
            try {
                if (getStartGroupUser() != null)
                    ext.put("from", getStartGroupUser().userID);
            } catch (Exception e) {
            }

            getInstance().getRtcEventInterface().onLogAction(channelId, "missMt", ext);
            // The content received with the invite is sent back unchanged in the BUSY ack.
            // BusyException then ends the caller's handling.
            getInstance().getOnSendMessage().sendMessage(channelId, TargetType.Group, CMD_TYPE.ACK, CMD_TYPE_SUB.BUSY, content, null);
            getInstance().getRtcEventInterface().onCallResult(7, "", getInstance().getCurrentChatStatus().getCurrentUserInfo(), remoteUserInfo, channelId, ChatType.VIDEO, false);
            throw new BusyException();
        }

        try {
            // Accept path: adds the participants, takes the channel, marks ON_CALL and opens the
            // meeting screen with "rec" set.
            for (int i = 0; i < remoteUserInfo.length; i++) {
                chatStatus.addParticipant(channelId, remoteUserInfo[i]);
            }
            setChannalId(channelId);
            chatStatus.setState(ChatState.ON_CALL);

            startActivity(ActivityMultTalk.class, "Start meeting receive UI", true);
            // Recorded after startActivity arms the timer. The timer fires 5 or 10 s later on the
            // handler, so these values are in place by then.
            lastPostDelayPaticipants = remoteUserInfo;
            lastPostDelayChannel = channelId;
            lastPostDelayTarget = TargetType.Group;
            lastPostDelayChattype = ChatType.VIDEO;
            lastPostContent = content;
            lastPostDelayExt = new JSONObject();
        } catch (Exception e) {
            // Any failure while accepting frees the state and returns before the starter is
            // recorded.
            chatStatus.setState(ChatState.CAN_ACCEPT_INVITE);
            return;
        }

        try {
            // "from" is added to the same JSONObject the timeout logs, so a missed meeting still
            // names its starter.
            if (getStartGroupUser() != null)
                lastPostDelayExt.put("from", getStartGroupUser().userID);
        } catch (Exception e) {
        }
    }


    public boolean startGroupTalk = false;
    public boolean isForbiddenNotification = false;

    @Override
    public RTCChatStatus getCurrentChatStatus() {
        return chatStatus;
    }

    @Override
    public RTCChatStatus getChatStatus(String channel, OperationCallback callback) {
        return chatStatus;
    }

    /**
     * Created in the constructor and never replaced here. Every state check and participant list
     * in this class goes through it.
     */
    public RTCChatStatus chatStatus;

    /**
     * Screen registered by the call activities. resumeCurrentVcActivity and showFloatingWindow
     * forward to it only when it is an ActivityParent.
     */
    private Activity currentVcActivity = null;//当前VideoCallActivity

    public void setCurrentVcActivity(Activity currentVcActivity) {
        this.currentVcActivity = currentVcActivity;
    }

    public void resumeCurrentVcActivity() {
        if (currentVcActivity == null) return;
        if (currentVcActivity instanceof ActivityParent) {
            ((ActivityParent) currentVcActivity).moveToFront(context, currentVcActivity.getClass());
        }
    }

    public void showFloatingWindow() {
        if (currentVcActivity == null) return;
        if (currentVcActivity instanceof ActivityParent) {
            ((ActivityParent) currentVcActivity).showFloatingWindow();
        }
    }

    public void cancel1v1(CancelReason reason) {
        // The cast is not checked, so the stored screen must be an ActivityParent or null. Null
        // means nothing is cancelled.
        ActivityParent act = (ActivityParent) currentVcActivity;
        if (act != null) {
            act.cancel1v1(reason);
        }
    }

    public void cancelMeeting(String channel) {
        // Same unchecked cast as cancel1v1. When no screen is registered, the channel is not
        // cancelled.
        ActivityParent act = (ActivityParent) currentVcActivity;
        if (act != null) {
            act.cancelMeeting(channel);
        }
    }

    /**
     * Shows the toasts used by the start and join methods when a call is refused.
     */
    private AppInterface appInterface;

    public void setAppInterface(AppInterface appInterface) {
        this.appInterface = appInterface;
    }

    public AppInterface getAppInterface() {
        return appInterface;
    }
}

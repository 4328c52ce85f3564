/*
 * Runs the incoming private voice call screen: it shows the caller's avatar and name, rings, and
 * animates a waiting tip until the user answers or declines. Answering sends an ACCEPT ack. If
 * that send succeeds, it joins the channel through talkingManger, and onJoinChannelResult then
 * calls otherJoin, which swaps in the in-call controls and starts the duration timer. Microphone
 * permission must be settled before initAfter runs, either in onCreate,
 * onRequestPermissionsResult, or onResume after a trip to settings. Intent extras can mark the
 * call as switched in from another screen, already talking or still calling. The fields
 * isOtherJoin and startTime then decide which result callback hangUp, otherClose and exit report.
 */
package io.abot.talking.activitys.simple_voice;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.applp.talking.R;
import com.bumptech.glide.Glide;
import com.xm.codetection.util.TimerTaskHelper;
import com.xm.codetection.util.Util;
import com.youme.voiceengine.MemberChange;
import com.youme.voiceengine.mgr.YouMeManager;

import io.abot.talking.XUM;
import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.CancelReason;
import io.abot.talking.bean.ChatState;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.OperationCallback;
import io.abot.talking.bean.SwitchVoiceStatus;
import io.abot.talking.bean.TargetType;
import io.abot.talking.bean.UserInfo;
import io.abot.talking.service.TalkingManger;
import io.abot.talking.utils.NotificationUtils;
import io.abot.talking.utils.Utils;

import java.util.Date;
import java.util.TimerTask;

/**
 * 接收语音邀请
 *
 */
public class ActivityVoiceTalkRec extends ActivityBase implements View.OnClickListener, TalkingManger.TalkUICallback, XUM.OnAckListener {

    private static final String TAG = "ActivityVoiceTalkRec";

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 111;
    /**
     * Set only when the user is sent to the system settings page. onResume reads it on return to
     * re-check the microphone permission once, then clears it.
     */
    private boolean isGoToRequestPermission = false;


    private ImageButton ibtn_shrink;//缩小
    private ImageButton ibtn_answer;
    private ImageButton ibtn_hands_free;//免提
    private ImageButton ibtn_silence;//静音
    private ImageButton ibtn_cancel; //挂断
    private ImageButton ibtn_ok;//接听

    private LinearLayout ll_end;
    private LinearLayout ll_silence;
    private LinearLayout ll_cancel;
    private LinearLayout ll_ok;
    private LinearLayout ll_close;
    private LinearLayout ll_hand_free;


    private TextView tv_wait_tip;
    private TextView tv_duration_time;
    private ImageView img_head;
    private TextView tv_nickname;

    private RelativeLayout activity_main;

    /**
     * True when the intent's "act" extra is "switch". It makes initAfter skip engine init, and
     * makes sendAcceptMessage report a join directly instead of joining a channel.
     */
    private boolean isSwitch = false;
    private SwitchVoiceStatus switchStatus = SwitchVoiceStatus.NONE;
    /**
     * Seconds already spent in the call before the switch. It is multiplied by 1000 for startTime
     * and seeds durationTime in otherJoin.
     */
    private int switchStartTimer;
    /**
     * Call start time in epoch milliseconds. durationNowTime uses it when the displayed duration
     * is not visible.
     */
    private long startTime;
    /**
     * Flips to true in otherJoin once the call is connected. hangUp, exit and headsetChange branch
     * on it to pick messages, callbacks and end music.
     */
    boolean isOtherJoin = false;


    /**
     * Waiting text whose trailing characters startWaitTimer trims to animate. It must be at least
     * three characters long or the substring call throws.
     */
    String tipStr;

    /**
     * Guards the isPause and isMoveToBack writes in onPause and onResume. The onResume write and
     * refreshView run under it together.
     */
    private Object lock = new Object();


    /**
     * Looks up every control, routes all button clicks to onClick, and anchors the toast position
     * on view_toast_down. It must run after setContentView and before initView.
     */
    private void findView() {
        ibtn_shrink = findViewById(R.id.ibtn_shrink);
        img_head = findViewById(R.id.img_head);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_wait_tip = findViewById(R.id.tv_wait_tip);
        tv_duration_time = findViewById(R.id.tv_duration_time);
        ll_end = findViewById(R.id.ll_end);
        ll_silence = findViewById(R.id.ll_silence);
        ll_cancel = findViewById(R.id.ll_cancel);
        ll_ok = findViewById(R.id.ll_ok);
        ll_close = findViewById(R.id.ll_close);
        ll_hand_free = findViewById(R.id.ll_hand_free);


        ibtn_silence = findViewById(R.id.ibtn_silence);
        ibtn_answer = findViewById(R.id.ibtn_answer);
        ibtn_ok = findViewById(R.id.ibtn_answer_ok);
        ibtn_cancel = findViewById(R.id.ibtn_answer_cancel);
        ibtn_hands_free = findViewById(R.id.ibtn_hands_free);
        activity_main = findViewById(R.id.activity_main);

        ibtn_shrink.setOnClickListener(this);
        ibtn_answer.setOnClickListener(this);
        ibtn_hands_free.setOnClickListener(this);
        ibtn_silence.setOnClickListener(this);
        ibtn_ok.setOnClickListener(this);
        ibtn_cancel.setOnClickListener(this);
        View view_toast_down = findViewById(R.id.view_toast_down);
        initToastY(view_toast_down);
    }


    /**
     * Used when the microphone permission is blocked from asking again. The positive button opens
     * the app's permission settings and sets isGoToRequestPermission so onResume re-checks on
     * return. The other button hangs up with the NO_PERMISSION reason.
     */
    private void gotoRequetstPer() {
        try {
            flagGoPermission = true;
            Util.showAlertDialog(context, null, getString(R.string.tip_request_voice_pemission_end, "MiChat")
                    , getString(R.string.tip_request_setting),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isGoToRequestPermission = true;
                            Utils.gotoPermission(context);
                        }
                    },
                    getString(R.string.tip_request_wait),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                            hangUp(-1, CancelReason.NO_PERMISSION.getCode());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when the permission was asked before but not blocked. Continuing asks again with the
     * same request code, so the answer lands in onRequestPermissionsResult; waiting hangs up with
     * NO_PERMISSION.
     */
    private void showPermissionRational(final String[] permissions) {
        try {
            Util.showAlertDialog(context, null,
                    getString(R.string.tip_request_voice_pemission_end_short, "MiChat"),
                    getString(R.string.tip_request_continue),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(permissions, REQUEST_CODE, true);
                        }
                    },
                    getString(R.string.tip_request_wait),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            hangUp(-1, CancelReason.NO_PERMISSION.getCode());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_CODE) {
            // Only one permission is requested with this code, so index 0 is the microphone. It is
            // recorded so onCreate can tell a first request from a repeat.
            setRequestedPermission(permissions[0]);
            // PERMISSION_GRANTED is 0, so any other value means denied.
            if (grantResults[0] != 0) { // 选择了”拒绝“时候的处理
                hangUp(-1, CancelReason.NO_PERMISSION.getCode());
            } else {
                isGoToRequestPermission = false;
                flagGoPermission = false;
                // The voice engine is initialised only once the permission exists, and initAfter
                // follows it because channel setup depends on the engine.
                YouMeManager.Init(this);
                initAfter();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pending check timer is cancelled first, even when the base class has flagged an
        // invalid status and setup stops here.
        XUM.getInstance().cancelCheckActivityStartTimer();
        if (isInvalidStatus)
            return;
        // An activity started from the background clears all notifications so the incoming-call
        // notification does not linger.
        String str = getIntent().getStringExtra("action");
        if ("fromBackground".equals(str)) {
            NotificationUtils bar = new NotificationUtils(this);
            bar.clearAllNotifiication();
        }
        talkingManger.settCallback(this);
        // Permission is handled in three cases. Blocked goes to the settings dialog. Never asked
        // gets a direct request. Asked before gets the rationale dialog. Already granted inits the
        // engine at once, and initAfter runs further down.
        if (isPermissionBlocked(Manifest.permission.RECORD_AUDIO)) { // 已经选择了”不在询问“
            gotoRequetstPer();
        } else if (!isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            flagGoPermission = true;
            if (!hasRequestedPermission(Manifest.permission.RECORD_AUDIO)) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE, true);
            } else {//该用户没被选择了”不在询问“
                showPermissionRational(new String[]{Manifest.permission.RECORD_AUDIO});
            }
        } else {
            YouMeManager.Init(this);
        }

        setContentView(R.layout.activity_voice_talk_simple);
        timeoutTipShow = false;
        // Without a network the screen exits straight away, before any switch extras or views are
        // read.
        if (!Utils.isNetworkConnected(context)) {
            exit(R.string.network_error);
            return;
        }
        String act = getIntent().getStringExtra("act");
        if (act != null && act.equals("switch")) {
            isSwitch = true;
            // The status extra defaults to NONE's code. With no extra, a switched call takes the
            // final branch below and auto-accepts.
            int status = getIntent().getIntExtra("status", SwitchVoiceStatus.NONE.getCode());
            switchStartTimer = getIntent().getIntExtra("time", 0);
            switchStatus = SwitchVoiceStatus.getEnum(status);
        }
        boolean switchFromVideoRec = getIntent().getBooleanExtra("isSwitchFromVideoRec", false);
        if (switchFromVideoRec) {
            // A switch that is already talking has no join result to start the receive heartbeat
            // thread, so it is started here.
            if (switchStatus == SwitchVoiceStatus.TALKING) {
                startRecvHeartPacketThread();
            }
            Util.showToast(context, getString(R.string.tip_switch_voice_use_mi_listener));
        }
        tipStr = getString(R.string.invite_voice_talking___);

        findView();
        initView();
        // initAfter is called here only when the permission is already granted. Otherwise the
        // permission callback or onResume calls it later.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) { // 已经选择了”允许“
            initAfter();
        }

        XUM.getInstance().chatStatus.setChatType(ChatType.VOICE);
        XUM.getInstance().chatStatus.setPrivateChat(true);
        Glide.with(this).load(remoteUser.avatar).into(img_head);
        Glide.with(this).load(remoteUser.avatar).into((ImageView) findViewById(R.id.img_back));
        tv_nickname.setText(remoteUser.nickName);
        tv_wait_tip.setText(tipStr);
        // The ringtone is skipped when the call was switched in mid-conversation.
        if (switchStatus != SwitchVoiceStatus.TALKING)
            playWaitMusic();
        startTimeoutTimer(false, true);
        ibtn_silence.setEnabled(false);
        // A fresh call animates the wait tip. A switch that is talking jumps straight to the
        // in-call layout. A switch that is calling keeps waiting. Any other switch status sends
        // the accept ack automatically.
        if (!isSwitch) {
            startWaitTimer();
        } else {
            if (switchStatus == SwitchVoiceStatus.TALKING) {
                ll_ok.setVisibility(View.GONE);
                ll_cancel.setVisibility(View.GONE);

                ll_close.setVisibility(View.VISIBLE);
                ll_silence.setVisibility(View.VISIBLE);
                ll_hand_free.setVisibility(View.VISIBLE);
                // Backdates the start by the elapsed seconds so computed durations continue. For
                // example, with switchStartTimer 30, startTime is now minus 30000 ms.
                startTime = new Date().getTime() - switchStartTimer * 1000L;
                otherJoin();
            } else if (switchStatus == SwitchVoiceStatus.CALLING) {
                startWaitTimer();
            } else {
                sendAcceptMessage();
            }
        }
    }

    /**
     * When the flag passed in is true, only the ringtone is stopped; the call itself keeps ringing
     * state.
     */
    @Override
    protected void clickPowerKey(boolean b) {
        if (b) {
            stopMusic();
        }
    }

    /**
     * The floating window shows the formatted call duration once connected, and the waiting text
     * before that.
     */
    @Override
    protected void flowWindowRefreshTime() {
        if (mybinder != null)
            mybinder.refresh(isOtherJoin ? Utils.int2Time(durationTime) : getString(R.string.wait_for_receive_voice));
    }

    /**
     * Stops the timeout timer, both heartbeat threads and the reconnect listener before the base
     * teardown. An invalid-status instance never started them, so it skips straight to super.
     */
    @Override
    protected void onDestroy() {
        if (isInvalidStatus) {
            super.onDestroy();
            return;
        }
        cancelTimeoutTimer();
        talkingManger.stopSendHeartPacketThread();
        stopNetworkReconnectingListener();
        stopRecvHeartPacketThread();
        super.onDestroy();
    }

    /**
     * Switched calls are already in a channel and skip init. Otherwise talkingManger is
     * initialised once; if it already was, onInitOkUI is called directly, which here only logs.
     */
    protected void initAfter() {
        if (isSwitch) return;
        if (!talkingManger.inited)
            talkingManger.initAfter(this, isExternalInputMode);
        else
            onInitOkUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isInvalidStatus) return;
        synchronized (lock) {
            isPause = true;
        }
    }

    /**
     * Runs the overlay check only for a live screen that is not exiting, so a finished call does
     * not pop the floating window.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isInvalidStatus || isExit) return;
        refreshView();
    }

    /**
     * While the screen is paused or moved to back, it shows the overlay dialog only if the screen
     * is interactive. Otherwise it hides any floating window that is showing. isInteractive exists
     * from API 20, and older devices use isScreenOn.
     */
    private void refreshView() {
        if (isPause || isMoveToBack) {

            PowerManager powerWM = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn;
            if (Build.VERSION.SDK_INT >= 20) {
                isScreenOn = powerWM.isInteractive();// 如果为true，则说明屏幕“亮”了，否则屏幕“暗”了。
            } else {
                isScreenOn = powerWM.isScreenOn();
            }
            if (isScreenOn) {
                showOverlayDialog();
            }
        } else if (mybinder != null) {
            mybinder.hidFloatingWindow();
        }
    }

    @Override
    protected void onResume() {
        if (isInvalidStatus) {
            super.onResume();
            return;
        }
        // Coming back from the settings page, the permission is checked once. If it is still
        // missing the call hangs up; if granted, the same engine-init path as the permission
        // callback runs.
        if (isGoToRequestPermission) {
            isGoToRequestPermission = false;
            if (!isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                hangUp(-1, CancelReason.NO_PERMISSION.getCode());
            } else {
                flagGoPermission = false;
                YouMeManager.Init(this);
                initAfter();
            }
        }

        super.onResume();
        // Clearing both flags before refreshView makes it take the hide-floating-window branch
        // when the screen is visible again.
        synchronized (lock) {
            isPause = false;
            isMoveToBack = false;
            refreshView();
        }
        showNotificationBar();
    }

    /**
     * Sets the ringing layout with accept and decline shown and the in-call controls hidden.
     * ll_close stays INVISIBLE rather than GONE, so it keeps its space.
     */
    private void initView() {
        ll_ok.setVisibility(View.VISIBLE);
        ll_cancel.setVisibility(View.VISIBLE);


        ll_close.setVisibility(View.INVISIBLE);
        ll_silence.setVisibility(View.GONE);
        ll_hand_free.setVisibility(View.GONE);
    }

    /**
     * The button's selected state means muted, so the engine's mic flag is its inverse.
     */
    private void setMicMute(boolean mute) {
        ibtn_silence.setSelected(mute);
        talkingManger.setMic(!mute);
    }

    /**
     * Lets the first speaker change, made by otherJoin or a headset plug, pass without a toast.
     */
    boolean isFirstoutput = true;

    private void setSpeakerOutput(boolean output) {
        if (isFirstoutput)
            isFirstoutput = false;
        else
            XUM.getInstance().getAppInterface().toast(this, getString(output ? R.string.tip_voice_is_outspeaker : R.string.tip_voice_is_not_outspeaker));
        talkingManger.setSpeakerOutput(output);
        ibtn_hands_free.setSelected(output);
    }

    /**
     * A connected call sends HANGUP, works out the duration, and reports the hang-up. Reasons 2
     * and 3 are reported through onCallResult with code 8 instead of onHangUp. An unconnected call
     * sends a REFUSE ack and reports a call result. A cancelType of zero or less picks the exit
     * message from isOtherJoin; a positive value is passed to exit as given.
     */
    @Override
    protected void hangUp(int cancelType, int reason) {
        stopMusic();
        talkingManger.leaveChannel();
        if (isOtherJoin) {
            XUM.getInstance().getOnSendMessage().sendMessage(remoteUser.userID, TargetType.Private, CMD_TYPE.SEND, CMD_TYPE_SUB.HANGUP,
                    XUM.getInstance().getChannalIdJson(), null);
            // Prefers the on-screen duration text when it is visible and falls back to the time
            // elapsed since startTime.
            long durationTime = tv_duration_time.getVisibility() == View.VISIBLE ? parseStr2Time(tv_duration_time.getText().toString()) : durationNowTime(startTime);
            if (reason == 2 || reason == 3) {
                XUM.getInstance().
                        getRtcEventInterface().
                        onCallResult(8, "" + durationNowTime(startTime), localUser, new UserInfo[]{remoteUser}, roomId, XUM.getInstance().getCurrentChatStatus().chatType, true);
            } else {
                XUM.getInstance().
                        getRtcEventInterface().onHangUp(reason, durationTime, roomId, localUser, new UserInfo[]{remoteUser}, ChatType.VOICE, true, "");
            }
        } else {
            XUM.getInstance().getOnSendMessage().sendMessage(XUM.getInstance().getCurrentChatStatus().remoteUserInfo.userID,
                    TargetType.Private, CMD_TYPE.ACK, CMD_TYPE_SUB.REFUSE,
                    XUM.getInstance().getChannalIdJson(), null);

            // Reasons at or above LOG_OUT's code are passed through, and all lower reasons
            // collapse to 5. For example, a button hang-up with reason 0 reports 5 unless
            // LOG_OUT's code is 0 or less.
            int value = reason >= CancelReason.LOG_OUT.getCode() ? reason : 5;
            XUM.getInstance()
                    .getRtcEventInterface()
                    .onCallResult(value, "" + durationNowTime(startTime), localUser, new UserInfo[]{remoteUser}, roomId,
                            XUM.getInstance().getCurrentChatStatus().chatType, true);
        }
        if(cancelType <= 0) {
            if (isOtherJoin) {
                exit(R.string.tip_talk_over);
            } else
                exit(R.string.tip_refuse_talk_over);
        }else{
            exit(cancelType);
        }
    }

    /**
     * Speaker state saved when a headset is plugged in, so unplugging can restore it.
     */
    boolean isSpeakOpenOld = false;

    @Override
    protected void headsetChange(boolean plug_in) {
        // Plugging in disables the hands-free button and forces the earpiece. Unplugging
        // re-enables the button and restores the saved state, with an extra toast when that state
        // was speaker and the call is connected.
        if (plug_in) {
            ibtn_hands_free.setEnabled(false);
            isSpeakOpenOld = ibtn_hands_free.isSelected();
            setSpeakerOutput(false);
        } else {
            ibtn_hands_free.setEnabled(true);
            if (isSpeakOpenOld)
                if (isOtherJoin) {
                    Util.showToast1(context, getString(R.string.tip_voice_is_outspeaker));
                }
            setSpeakerOutput(isSpeakOpenOld);
        }

    }


    @Override
    public void onClick(View view) {
        // Once exiting, clicks are ignored so a late tap cannot send a second hang-up or accept.
        if (isExit) return;

        int id = view.getId();
        if (id == R.id.ibtn_shrink) {
            moveTaskToBack(false);
        } else if (id == R.id.ibtn_answer) {
            // Both the in-call end button and the decline button hang up with cancelType -1 and
            // reason 0. hangUp then tells them apart by isOtherJoin.
            hangUp(-1, 0);
        } else if (id == R.id.ibtn_answer_cancel) {
            hangUp(-1, 0);
        } else if (id == R.id.ibtn_silence) {
            setMicMute(!ibtn_silence.isSelected());
        } else if (id == R.id.ibtn_hands_free) {
            // Hands-free clicks that Utils.isInvalidClick reports are dropped before the speaker
            // is toggled.
            if (Utils.isInvalidClick(view))
                return;
            setSpeakerOutput(!ibtn_hands_free.isSelected());
        } else if (id == R.id.ibtn_answer_ok) {
            sendAcceptMessage();
        }
    }


    /**
     * Ticks every second on the UI thread, trimming waitDurationTime mod 4 characters from tipStr.
     * Over ticks 1, 2, 3 and 4 it drops 1, 2, 3 and then 0 characters. It is stopped by
     * cancelTimer in otherJoin or sendAcceptMessage.
     */
    public void startWaitTimer() {
        waitDurationTime = 0;
        TimerTaskHelper.getInstance().startTimer(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waitDurationTime++;
                        tv_wait_tip.setText(tipStr.substring(0, tipStr.length() - waitDurationTime % 4));
                    }
                });
            }
        }, 1000, 1000);
    }


    /**
     * Sends a REFUSE ack, exits with the refuse message, and reports result code 5 with the given
     * state string.
     */
    protected void refuse(String state) {
        XUM.getInstance().getOnSendMessage().sendMessage(XUM.getInstance().getCurrentChatStatus().remoteUserInfo.userID,
                TargetType.Private, CMD_TYPE.ACK, CMD_TYPE_SUB.REFUSE,
                XUM.getInstance().getChannalIdJson(), null);

        exit(R.string.tip_refuse_talk_over);
        XUM.getInstance()
                .getRtcEventInterface()
                .onCallResult(5, state, localUser, new UserInfo[]{remoteUser}, roomId,
                        XUM.getInstance().getCurrentChatStatus().chatType, true);
    }


    @Override
    public void onInitOkUI() {
        Log.d(TAG, "-----------onInitOkUI-----------");
    }


    @Override
    public void onMemberChangeUI(String channel, MemberChange[] listMemberChange, boolean isUpdate) {

    }

    @Override
    public void otherNetworkBad(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Util.showToast(context, getString(R.string.calling_party_network_not_good));
            }
        });
    }

    @Override
    public void onUserConnectStatusChange(String userId, boolean isConnect) {

    }

    @Override
    public void onMicOpenUI(String s) {

    }

    @Override
    public void onMicOffUI(String s) {

    }

    /**
     * The result is applied on the UI thread and ignored after exit, and the join is always
     * reported. On success startTime resets to now, the call is marked connected, heartbeats start
     * in both directions, the mic opens and audio goes to the earpiece. On failure the chat state
     * returns to CAN_ACCEPT_INVITE, and the screen exits with code -1 before reporting result 1.
     */
    @Override
    public void onJoinChannelResult(final boolean isSuc, final String channel, Integer outTime) {
        runOnUiThread(() -> {
            if (isExit) return;
            Log.i(TAG, "onJoinChannelResult:" + isSuc + " roomId：" + channel + " ret:" + outTime);
            XUM.getInstance().getRtcEventInterface().onJoinChannel(channel, localUser.userID, isSuc ? 0 : -1, null);
            startTime = new Date().getTime();
            if (isSuc) {
                otherJoin();
                talkingManger.startSendHeartPacketThread();
                startRecvHeartPacketThread();
                XUM.getInstance().chatStatus.setState(ChatState.ON_CALL);
                XUM.getInstance().chatStatus.imJoined = true;
                talkingManger.setMic(true);
                // With a headset attached, the speaker toggle stays disabled, matching
                // headsetChange.
                if (isHeadsetConnected()) {
                    ibtn_hands_free.setEnabled(false);
                }
                talkingManger.setSpeakerOutput(false);
            } else { //加入通道失败
                XUM.getInstance().chatStatus.setState(ChatState.CAN_ACCEPT_INVITE);
                XUM.getInstance().chatStatus.imJoined = false;
                exit(-1);
                XUM.getInstance().
                        getRtcEventInterface().
                        onCallResult(1, "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);
            }
        });

    }

    /**
     * The channel is joined only after the accept ack is sent. Success switches the layout to
     * in-call controls and stops the wait animation. A switched call skips the real join and
     * simulates a successful one. Failure exits with the canceled message and reports result 1.
     */
    private void sendAcceptMessage() {
        XUM.getInstance().getOnSendMessage().sendMessage(remoteUser.userID, TargetType.Private,
                CMD_TYPE.ACK, CMD_TYPE_SUB.ACCEPT,
                XUM.getInstance().getChannalIdJson(), new OperationCallback() {
                    @Override
                    public void onSuccess(int code, String message) {
                        ll_ok.setVisibility(View.GONE);
                        ll_cancel.setVisibility(View.GONE);

                        ll_close.setVisibility(View.VISIBLE);
                        ll_silence.setVisibility(View.VISIBLE);
                        ll_hand_free.setVisibility(View.VISIBLE);
                        cancelTimer();
                        tv_wait_tip.setText(R.string.connecting);
                        if (!isSwitch)
                            talkingManger.onJoinChannel(roomId, localUser.getUserID(), TargetType.Private);
                        else
                            onJoinChannelResult(true, roomId, null);
                        Log.i(TAG, "SendMessage INVITE_PRIVATE_VOICE Seccess!");
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(TAG, "SendMessage INVITE_PRIVATE_VOICE Fail!");
                                exit(R.string.canceled);
                                XUM.getInstance().getRtcEventInterface().
                                        onCallResult(1, "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);
                            }
                        });
                    }
                });
    }


    /**
     * Reached either from a successful join or from a remote ACCEPT ack, so it may run twice. Each
     * run restarts the duration timer from switchStartTimer. The wait timer is cancelled and the
     * tip cleared before the isExit check, so an exiting screen stops animating.
     */
    private void otherJoin() {
        cancelTimer();
        tv_wait_tip.setText("");
        if (isExit) return;
        XUM.getInstance().getAppInterface().toast(this, getString(R.string.tip_voice_is_not_outspeaker));
        Util.showToast(context, getString(R.string.tip_connected));
        vibrateWhenConnected();
        isOtherJoin = true;
        XUM.getInstance().
                getRtcEventInterface().
                onCallResult(0, "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);

        cancelTimeoutTimer();
        stopMusic();
        // Every connection starts unmuted on the earpiece. Because setSpeakerOutput is usually
        // first called here, it normally shows no toast.
        setMicMute(false);
        setSpeakerOutput(false);
        // A fresh call counts from 0, and a switched call resumes from its elapsed seconds.
        // Negative extras are clamped to 0.
        durationTime = Math.max(switchStartTimer, 0);
        startTimer(tv_duration_time);
        tv_duration_time.setVisibility(View.VISIBLE);
        if (isHeadsetConnected())
            ibtn_hands_free.setEnabled(false);
        else
            ibtn_hands_free.setEnabled(true);
        ibtn_silence.setEnabled(true);
    }


    /**
     * If the duration was showing, the call was connected and is reported as a hang-up. While
     * paused the in-memory durationTime is used instead of the displayed text. Otherwise it is
     * reported as call result 3 with the elapsed time.
     */
    private void otherClose() {
        exit(R.string.tip_other_hand_off);
        if (tv_duration_time.getVisibility() == View.VISIBLE) {
            long durationTime = isPause ? this.durationTime : parseStr2Time(tv_duration_time.getText().toString());
            XUM.getInstance().
                    getRtcEventInterface().onHangUp(1, durationTime, roomId, localUser, new UserInfo[]{remoteUser}, ChatType.VOICE, true, "");
        } else
            XUM.getInstance().getRtcEventInterface()
                    .onCallResult(3, "" + durationNowTime(startTime), localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);
    }


    /**
     * Left empty, so the back key never leaves the call screen; only the buttons or signalling end
     * it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onLeavedlAllUI() {

    }

    @Override
    public void voiceWillOutputToSpeaker() {
        Util.showToast(context, getString(R.string.tip_voice_is_outspeaker));
    }

    @Override
    public void farendVoiceLevelUI(String s, int i) {
    }

    @Override
    public void leavedOneUI(String s) {

    }

    @Override
    public void localVoiceLevelUI(String s, int i) {
    }


    @Override
    public void onVideoOnUI(String s) {

    }

    @Override
    public void onVideoShutdownUI(String s) {

    }

    @Override
    public void otherVideoStart(String s) {

    }

    @Override
    public void otherVideoStop(String s) {

    }

    /**
     * Group signals and private signals from anyone other than the current remote user are
     * dropped. ACK and SEND share one handler keyed on the subtype. ACCEPT connects. BUSY and
     * REFUSE exit, report, stop music and leave the channel. HANGUP plays the end tone only if
     * never connected, then reports through otherClose.
     */
    @Override
    public void onAckDoInterface(String messageId, UserInfo fromUser, TargetType targetType, CMD_TYPE cmd, CMD_TYPE_SUB cmdType, String extra) {
        if (targetType == TargetType.Group) {
            Log.w(TAG, "【onAckDoInterface】group chat。ack id:" + messageId + ", cur Id:" + roomId);
            return;
        }
        if (targetType == TargetType.Private && !fromUser.userID.equals(remoteUser.userID)) {
            Log.w(TAG, "【onAckDoInterface】private chat 信令发送用户与当前远端用户不一致。ack id:" + messageId + ", cur Id:" + localUser.userID);
            return;
        }
        switch (cmd) {
            case ACK:
            case SEND:
                switch (cmdType) {
                    case ACCEPT:
                        otherJoin();
                        break;
                    case BUSY:
                        exit(R.string.tip_other_busy);
                        XUM.getInstance().
                                getRtcEventInterface().onCallResult(4, "" + durationNowTime(startTime), localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);
                        stopMusic();
                        talkingManger.leaveChannel();
                        break;
                    case REFUSE:
                        exit(R.string.tip_other_refuse_voice);
                        XUM.getInstance().
                                getRtcEventInterface().onCallResult(3, "" + durationNowTime(startTime), localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);
                        stopMusic();
                        talkingManger.leaveChannel();
                        break;
                    case HANGUP:
                        // The end tone is played only before connection, because exit already
                        // plays end music once isOtherJoin is true.
                        if (!isOtherJoin)
                            playEndMusic();
                        otherClose();
                        stopMusic();
                        talkingManger.leaveChannel();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwards each tick's formatted time to the floating window when one is bound.
     */
    @Override
    protected void timerRefreshShirViewTime(String time) {
        if (mybinder != null) {
            mybinder.refresh(time);
        }
    }

    /**
     * Connected calls exit with the end tone, and unconnected ones use the base exit.
     */
    @Override
    public void exit(int code) {
        if (isOtherJoin) {
            exitWithEndMusic(code);
        } else {
            super.exit(code);
        }
    }

}

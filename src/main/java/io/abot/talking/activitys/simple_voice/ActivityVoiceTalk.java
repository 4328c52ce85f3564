/*
 * Runs the one-to-one voice call screen for both a fresh call and a call handed over from another
 * screen via the "switch" intent extras. onCreate wires this activity as the TalkingManger UI
 * callback, then either waits for engine init (initAfter, then onInitOkUI, then
 * onJoinChannelResult) or, when switching, skips init and jumps straight to the connected or
 * waiting state. Signalling from the peer arrives in onAckDoInterface: ACCEPT drives otherJoin,
 * which starts the duration timer and makes tv_duration_time visible. HANGUP, REFUSE and BUSY end
 * the screen. That visibility and isOtherJoin are the shared markers of "connected", which hangUp,
 * otherClose and exit read to pick which result to report and whether to play end music.
 */
package io.abot.talking.activitys.simple_voice;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applp.talking.R;
import com.bumptech.glide.Glide;
import com.xm.codetection.util.TimerTaskHelper;
import com.xm.codetection.util.Util;
import com.youme.voiceengine.MemberChange;
import com.youme.voiceengine.mgr.YouMeManager;

import io.abot.talking.XUM;
import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.ChatState;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.OperationCallback;
import io.abot.talking.bean.SwitchVoiceStatus;
import io.abot.talking.bean.TargetType;
import io.abot.talking.bean.UserInfo;
import io.abot.talking.custom.MyDialog;
import io.abot.talking.service.TalkingManger;
import io.abot.talking.utils.Utils;

import java.util.Date;
import java.util.TimerTask;

public class ActivityVoiceTalk extends ActivityBase implements View.OnClickListener, TalkingManger.TalkUICallback, XUM.OnAckListener {

    /**
     * Call start in epoch milliseconds, fed to durationNowTime for reported durations; set in
     * onJoinChannelResult, or back-dated in onCreate for a switched call that is already talking.
     */
    private long startTime;
    private RelativeLayout activity_main;
    private ImageView img_head;
    private TextView tv_nickname;
    private LinearLayout ll_cancel, ll_ok, ll_close, ll_silence, ll_hand_free;
    private ImageButton ibtn_answer, ibtn_cancel, ibtn_hands_free, ibtn_silence,
            ibtn_shrink;
    private TextView tv_wait_tip;
    private TextView tv_duration_time;
    private LinearLayout ll_end;

    String tipStr;
    /**
     * True only when the intent's "act" extra equals "switch"; it makes initAfter skip engine
     * initialisation.
     */
    private boolean isSwitch = false;
    private SwitchVoiceStatus switchStatus = SwitchVoiceStatus.NONE;
    /**
     * Seconds already elapsed on a switched call, read from the "time" extra; 0 for a fresh call.
     */
    private int switchStartTimer = 0;
    AudioManager am;

    private void findView() {
        ibtn_shrink = (ImageButton) findViewById(R.id.ibtn_shrink);
        img_head = (ImageView) findViewById(R.id.img_head);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_wait_tip = (TextView) findViewById(R.id.tv_wait_tip);
        tv_duration_time = (TextView) findViewById(R.id.tv_duration_time);

        ll_end = (LinearLayout) findViewById(R.id.ll_end);

        ll_silence = (LinearLayout) findViewById(R.id.ll_silence);
        ll_cancel = (LinearLayout) findViewById(R.id.ll_cancel);
        ll_ok = (LinearLayout) findViewById(R.id.ll_ok);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        ll_hand_free = (LinearLayout) findViewById(R.id.ll_hand_free);
        ibtn_silence = (ImageButton) findViewById(R.id.ibtn_silence);

        ibtn_answer = (ImageButton) findViewById(R.id.ibtn_answer);
        ibtn_cancel = (ImageButton) findViewById(R.id.ibtn_answer_cancel);
        ibtn_hands_free = (ImageButton) findViewById(R.id.ibtn_hands_free);

        activity_main = (RelativeLayout) findViewById(R.id.activity_main);

        // Shrink is handled here rather than through onClick, so the task goes to the background
        // without leaving the call; ignored once exiting.
        ibtn_shrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExit) return;
                Log.i(TAG, "cilck shrink~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                moveTaskToBack(false);
            }
        });
        ibtn_answer.setOnClickListener(this);
        ibtn_hands_free.setOnClickListener(this);
        ibtn_silence.setOnClickListener(this);
        ibtn_cancel.setOnClickListener(this);
        initToastY(findViewById(R.id.view_toast_down));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActivityBase sets isInvalidStatus; when it is set, nothing below runs, and onDestroy,
        // onPause, onStop and onResume also return early to match.
        if (isInvalidStatus) return;
        talkingManger.settCallback(this);
        YouMeManager.Init(this);
        setContentView(R.layout.activity_voice_talk_simple);
        // Without a network the screen closes immediately with the network error text, before any
        // view lookup, so later lifecycle methods must not assume the views exist.
        if (!Utils.isNetworkConnected(context)) {
            exit(R.string.network_error);
            return;
        }

        // 判断是否为切换
        String act = getIntent().getStringExtra("act");
        if (act != null && act.equals("switch")) {
            isSwitch = true;
            int status = getIntent().getIntExtra("status", SwitchVoiceStatus.NONE.getCode());
            switchStartTimer = getIntent().getIntExtra("time", 0);
            switchStatus = SwitchVoiceStatus.getEnum(status);
        }

        // Base text that startWaitTimer trims each second to animate the waiting tip.
        tipStr = getString(R.string.wait_for_receive__);
        findView();
        initView();
        initAfter();
        XUM.getInstance().chatStatus.setChatType(ChatType.VOICE);
        XUM.getInstance().chatStatus.setPrivateChat(true);
        Glide.with(this).load(remoteUser.avatar)
                .into(img_head);
        Glide.with(this).load(remoteUser.avatar).into((ImageView) findViewById(R.id.img_back));
        tv_nickname.setText(remoteUser.nickName);
        // Timeout timer starts for every path; otherJoin and onDestroy cancel it.
        startTimeoutTimer(false, false);
        // Mute stays disabled until otherJoin enables it, so it cannot be toggled before the peer
        // connects.
        ibtn_silence.setEnabled(false);
        if (isSwitch) {
            Util.showToast(context, getString(R.string.tip_start_voice));
            if (switchStatus == SwitchVoiceStatus.TALKING) {
                // Back-dates the start so durations continue from the earlier screen, e.g.
                // "time"=30 gives startTime = now - 30000 ms.
                startTime = new Date().getTime() - switchStartTimer * 1000L;
                otherJoin();
                startRecvHeartPacketThread();
            } else if (switchStatus == SwitchVoiceStatus.CALLING) {
                XUM.getInstance().getAppInterface()
                        .toast(this, getString(R.string.tip_voice_is_not_outspeaker));
                startWaitTimer();
                // A switched call that was still ringing has already joined the channel, so the
                // join success is simulated with the existing roomId; note that this resets
                // startTime to now.
                onJoinChannelResult(true, roomId, null);
            }
        } else {
            // Clearing isFirstSO here means the first setSpeakerOutput call on a fresh call shows
            // a speaker-state toast, while a switched call still shows the generic start tip once.
            isFirstSO = false;
            Util.showToast(context, getString(R.string.tip_start_voice));
            startWaitTimer();
        }
    }

    @Override
    protected void onDestroy() {
        if (isInvalidStatus) {
            super.onDestroy();
            return;
        }
        // Stops the timers and the heartbeat send and receive threads before the base class tears
        // down, so none of them fire against a destroyed activity.
        cancelTimeoutTimer();
        talkingManger.stopSendHeartPacketThread();
        stopNetworkReconnectingListener();
        stopRecvHeartPacketThread();
        super.onDestroy();
    }

    /**
     * Runs only for a fresh call; if the engine is already initialised it goes straight to
     * onInitOkUI, otherwise talkingManger.initAfter is expected to call back into it once ready.
     */
    protected void initAfter() {
        if (isSwitch) return;
        //初始化成功的标志
        if (!talkingManger.inited) {
            talkingManger.initAfter(this, isExternalInputMode);
        } else {
            onInitOkUI();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isInvalidStatus) return;
        // Read by refreshView and otherClose; while paused, otherClose takes the duration from
        // durationTime instead of parsing the label.
        isPause = true;//标记后台
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isInvalidStatus) return;
        if (isExit) return;
        refreshView();
    }

    /**
     * In the background (paused or moved to back) an overlay is shown; in the foreground the
     * floating window is hidden.
     */
    private void refreshView() {
        if (isPause || isMoveToBack) {
            showOverlayDialog();
            return;
        }
        if (mybinder != null) {
            mybinder.hidFloatingWindow();//隐藏悬浮窗口
        }
    }

    @Override
    protected void onResume() {
        if (isInvalidStatus) {
            super.onResume();
            return;
        }
        // The flags are cleared before super.onResume and refreshView, so refreshView takes the
        // foreground branch and hides the floating window.
        isPause = false;
        isMoveToBack = false;
        super.onResume();
        refreshView();
        showNotificationBar();
        Log.i("JXM", "isTaskRoot:" + isTaskRoot());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AudioManager is fetched lazily on the first key press and then reused.
        if (am == null) {
            am = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        // Once the peer has joined, volume keys get default handling; before that, both volume
        // keys adjust STREAM_MUSIC with UI and sound feedback, and the event is consumed by
        // returning true.
        if (isOtherJoin) {
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Only the close, mute and hands-free rows are shown on this screen; the ok and cancel
        // rows stay hidden.
        ll_ok.setVisibility(View.GONE);
        ll_cancel.setVisibility(View.GONE);
        ll_close.setVisibility(View.VISIBLE);

        ll_silence.setVisibility(View.VISIBLE);
        ll_hand_free.setVisibility(View.VISIBLE);
    }

    private void setMicMute(boolean isMicMute) {
        // The button's selected state mirrors "muted", so the engine receives the inverse (mic
        // enabled = !isMicMute).
        ibtn_silence.setSelected(isMicMute);
        talkingManger.setMic(!isMicMute);
    }

    /**
     * Set to true on a switched call so the first speaker change shows the generic start tip
     * instead of a speaker-state toast.
     */
    boolean isFirstSO = true;
    /**
     * Remembers whether hands-free was on when a headset was plugged in, so headsetChange can
     * restore it on unplug.
     */
    boolean isSpeakOpenOld = false;

    /**
     * 设置扬声器是否开启 true 开启 false 关闭
     *
     * @param isSO
     */
    private void setSpeakerOutput(boolean isSO) {
        // The first call only shows the start tip; every later call toasts whether sound now goes
        // to the loudspeaker. The engine and button state are updated in both cases.
        if (isFirstSO) {
            isFirstSO = false;
            Util.showToast(context, getString(R.string.tip_start_voice));
        } else {
            XUM.getInstance().getAppInterface()
                    .toast(this, getString(isSO ? R.string.tip_voice_is_outspeaker : R.string.tip_voice_is_not_outspeaker));
        }
        talkingManger.setSpeakerOutput(isSO);
        ibtn_hands_free.setSelected(isSO);
    }


    @Override
    public void onClick(View v) {
        if (isExit) return;
        int id = v.getId();
        if (id == R.id.ibtn_shrink) {
            moveTaskToBack(false);
        } else if (id == R.id.ibtn_answer) {
            // The ibtn_answer button ends the call here through hangUp(-1, 0): errorCode -1
            // selects the local-hangup branch and errorMsg 0 the ordinary hangup report.
            hangUp(-1, 0);
        } else if (id == R.id.ibtn_answer_cancel) {
            // Sends REFUSE to the peer; success and failure both exit with the same text and
            // report result code 5, so the screen closes even if sending fails.
            XUM.getInstance().getOnSendMessage().sendMessage(remoteUser.userID, TargetType.Private, CMD_TYPE.ACK,
                    CMD_TYPE_SUB.REFUSE,
                    XUM.getInstance().getChannalIdJson(), new OperationCallback() {
                        @Override
                        public void onSuccess(int errorCode, String text) {
                            exit(R.string.tip_refuse_talk_over);
                            XUM.getInstance().getRtcEventInterface().onCallResult(5, durationNowTime(startTime) + "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);

                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            exit(R.string.tip_refuse_talk_over);
                            XUM.getInstance().getRtcEventInterface().onCallResult(5, durationNowTime(startTime) + "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);

                        }
                    });
        } else if (id == R.id.ibtn_silence) {
            // Toggles mute from the button's current selected state.
            boolean isMicMute = ibtn_silence.isSelected();
            setMicMute(!isMicMute);
        } else if (id == R.id.ibtn_hands_free) {
            // Returns early when Utils.isInvalidClick flags the click, so the speaker is not
            // switched for that click.
            if (Utils.isInvalidClick(v)) {
                return;
            }
            boolean isSpeakerOutput = ibtn_hands_free.isSelected();
            setSpeakerOutput(!isSpeakerOutput);
        }
    }

    public void startWaitTimer() {
        // Restarts the counter at 0 and ticks every 1000 ms after a 1000 ms delay, updating the
        // label on the UI thread.
        waitDurationTime = 0;
        TimerTaskHelper.getInstance().startTimer(new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waitDurationTime += 1;
                        // Drops waitDurationTime % 4 characters from the end, cycling through
                        // removing 0 to 3, e.g. tick 1 removes 1, tick 3 removes 3, tick 4 shows
                        // the full text.
                        tv_wait_tip.setText(tipStr.substring(0, tipStr.length() - waitDurationTime % 4));
                    }
                });

            }
        }, 1000, 1000);

    }


    @Override
    public void onInitOkUI() {
        // After init, the speaker is set off, the private channel named roomId is joined, and the
        // mic starts muted until otherJoin unmutes it.
        talkingManger.setSpeakerOutput(false);
        talkingManger.onJoinChannel(roomId, localUser.getUserID(), TargetType.Private);//加入频道
        setMicMute(true);
        Log.d(TAG, "-----------" + "onInitOkUI" + "-----------");
    }

    @Override
    protected void flowWindowRefreshTime() {
        if (mybinder != null) {
            // The floating window shows elapsed time once connected, otherwise the waiting text.
            mybinder.refresh(isOtherJoin ? Utils.int2Time(durationTime) : getString(R.string.wait_for_receive_voice));
        }
    }

    @Override
    public void onLeavedlAllUI() {

    }

    @Override
    public void voiceWillOutputToSpeaker() {
        Util.showToast(context,
                getString(R.string.tip_voice_is_outspeaker));

    }

    @Override
    public void leavedOneUI(String memberID) {

    }


    @Override
    public void otherNetworkBad(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Util.showToast(context,
                        getString(R.string.calling_party_network_not_good));
            }
        });

    }

    @Override
    public void localVoiceLevelUI(String userId, int level) {

    }

    @Override
    public void farendVoiceLevelUI(String userId, int level) {

    }

    @Override
    public void onMemberChangeUI(String channel, MemberChange[] member, boolean isJoin) {

    }

    @Override
    public void onVideoShutdownUI(String userId) {

    }

    @Override
    public void onVideoOnUI(String userId) {

    }

    @Override
    public void onMicOpenUI(String userId) {

    }

    @Override
    public void onMicOffUI(String userId) {

    }

    @Override
    public void otherVideoStop(String remoteUserId) {

    }

    @Override
    public void otherVideoStart(String remoteUserId) {

    }

    @Override
    public void onUserConnectStatusChange(String userId, boolean isConnect) {

    }

    /**
     * Empty override without super, so the back key does not close the call screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onJoinChannelResult(boolean ok, String channelShow, Integer errorcode) {
        // Engine callbacks may come off the main thread, so all handling is posted to the UI
        // thread and dropped if the screen is already exiting.
        runOnUiThread(() -> {
            if (isExit) {
                return;
            }
            // Reports the join to the RTC event interface as 0 on success and -1 on failure.
            XUM.getInstance().getRtcEventInterface().onJoinChannel(channelShow, localUser.userID, ok ? 0 : -1, null);
            Log.i(TAG, "onJoinChannelResult:" + ok + " roomId：" + channelShow + " ret:" + errorcode);
            startTime = new Date().getTime();
            // With a headset connected, hands-free stays disabled.
            if (isHeadsetConnected()) {
                ibtn_hands_free.setEnabled(false);
            }
            if (ok) {
                XUM.getInstance().chatStatus.setState(ChatState.ON_CALL);
                XUM.getInstance().chatStatus.imJoined = true;
                // Wait music is not played when switching into an already-talking call. Otherwise
                // it starts after 1600 ms, and only if the peer still has not joined and the state
                // is still ON_CALL.
                if (switchStatus != SwitchVoiceStatus.TALKING) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isOtherJoin && XUM.getInstance().chatStatus.getState() == ChatState.ON_CALL) {
                                playWaitMusicOnEarphone();
                            }
                        }
                    }, 1600);
                }
            } else {
                // A failed join resets the state so new invites can be accepted, closes the
                // screen, and reports result code 1.
                XUM.getInstance().chatStatus.setState(ChatState.CAN_ACCEPT_INVITE);
                XUM.getInstance().chatStatus.imJoined = false;
                exit(-1);
                XUM.getInstance().getRtcEventInterface().onCallResult(1, "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);

            }
        });
    }

    @Override
    protected void hangUp(int errorCode, int errorMsg) {
        // Notifies the peer with HANGUP without waiting for a reply, then stops music and leaves
        // the channel before deciding what to report.
        XUM.getInstance().getOnSendMessage().sendMessage(remoteUser.userID, TargetType.Private, CMD_TYPE.SEND,
                CMD_TYPE_SUB.HANGUP,
                XUM.getInstance().getChannalIdJson(), null);
        stopMusic();
        talkingManger.leaveChannel();
        //需要判断是否已经开始通话
        if (errorCode <= 0) {
            if (tv_duration_time.getVisibility() == View.VISIBLE) {
                exit(R.string.tip_talk_over);
                // errorMsg 2 or 3 is reported as result code 8 with the duration since startTime;
                // any other value goes to onHangUp with the seconds parsed from the duration
                // label.
                if (errorMsg == 2 || errorMsg == 3) {
                    XUM.getInstance().getRtcEventInterface().onCallResult(8, durationNowTime(startTime) + "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);
                } else {
                    XUM.getInstance().getRtcEventInterface().onHangUp(errorMsg, parseStr2Time(tv_duration_time.getText().toString()), roomId, localUser, new UserInfo[]{remoteUser}, ChatType.VOICE, true, "");
                }
            } else {
                // Hanging up before the peer joined counts as cancelling and is reported as result
                // code 1.
                exit(R.string.tip_talk_cancel);
                XUM.getInstance().getRtcEventInterface().onCallResult(1, durationNowTime(startTime) + "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);
            }
        } else {
            exit(errorCode);
            if (tv_duration_time.getVisibility() == View.VISIBLE) {
                if (errorMsg == 2 || errorMsg == 3) {
                    XUM.getInstance().getRtcEventInterface().onCallResult(8, durationNowTime(startTime) + "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);
                } else
                    XUM.getInstance().getRtcEventInterface().onHangUp(errorMsg, parseStr2Time(tv_duration_time.getText().toString()), roomId, localUser, new UserInfo[]{remoteUser}, ChatType.VOICE, true, "");
            } else {
                XUM.getInstance().getRtcEventInterface().onCallResult(1, durationNowTime(startTime) + "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);

            }
        }

    }


    private void otherJoin() {
        // Stops the waiting-tip timer and clears its text before the isExit check, so the
        // animation ends even when the screen is closing.
        cancelTimer();
        tv_wait_tip.setText("");
        if (isExit) return;
        Util.showToast(context, getString(R.string.tip_connected));
        vibrateWhenConnected();
        if (!talkingManger.isSpeakerOutput()) {
            XUM.getInstance().getAppInterface().toast(this, getString(R.string.tip_voice_is_not_outspeaker));
        }
        // From here on, exit plays end music and volume keys use default handling.
        isOtherJoin = true;
        cancelTimeoutTimer();
        stopMusic();
        // Hands-free is enabled only when no headset is connected.
        if (isHeadsetConnected()) {
            ibtn_hands_free.setEnabled(false);
        } else {
            ibtn_hands_free.setEnabled(true);
        }
        ibtn_silence.setEnabled(true);
        // The call starts unmuted with the earpiece; because isFirstSO was cleared for a fresh
        // call, setSpeakerOutput toasts the speaker state rather than the start tip.
        setMicMute(false);
        setSpeakerOutput(false);
        // 开启计时
        durationTime = Math.max(switchStartTimer, 0);
        startTimer(tv_duration_time);
        tv_duration_time.setVisibility(View.VISIBLE);
        // Result code 0 reports the successful connection.
        XUM.getInstance().getRtcEventInterface().onCallResult(0, "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);
    }


    private void otherClose() {
        // The peer hung up. A connected call is reported through onHangUp with reason 1; a call
        // that never connected is reported as result code 3.
        exit(R.string.tip_other_hand_off);
        if (tv_duration_time.getVisibility() == View.VISIBLE) {
            long time = 0;
            // While paused, durationTime is used directly rather than parsing the label text.
            if (isPause) {
                time = durationTime;
            } else {
                time = parseStr2Time(tv_duration_time.getText().toString());
            }
            XUM.getInstance().getRtcEventInterface().onHangUp(1, time, roomId, localUser, new UserInfo[]{remoteUser}, ChatType.VOICE, true, "");
        } else {
            XUM.getInstance().getRtcEventInterface().onCallResult(3, durationNowTime(startTime) + "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VOICE, true);
        }
    }

    @Override
    public void onAckDoInterface(String channelId, UserInfo remoteUser, TargetType targetType, CMD_TYPE mainType, CMD_TYPE_SUB subType, String content) {
        // Group signalling is ignored here. Private signalling is only accepted from the current
        // remote user, so messages from another caller cannot end this call.
        if (targetType == TargetType.Group) {
            Log.w(TAG, "【onAckDoInterface】group chat。ack id:" + channelId + ", cur Id:" + roomId);
            return;
        }
        if (targetType == TargetType.Private&&!remoteUser.userID.equals(this.remoteUser.userID)) {
            Log.w(TAG, "【onAckDoInterface】private chat 信令发起用户与当前远端用户不一致。ack id:" + channelId + ", cur Id:" + this.remoteUser.userID);
            return;
        }
        switch (mainType) {
            // SEND and ACK share one sub-type switch, so either main type triggers the same
            // handling.
            case SEND:
            case ACK:
                switch (subType) {
                    case ACCEPT:
                        // On ACCEPT the peer is connected, and both heartbeat directions start:
                        // sending through talkingManger and receiving through the base class.
                        otherJoin();
                        talkingManger.startSendHeartPacketThread();
                        startRecvHeartPacketThread();
                        break;
                    case BUSY:
                        // Both dialog buttons behave the same: close the screen, report result
                        // code 4, and dismiss the dialog.
                        Util.showBusyDialog(context, new MyDialog.MyDialogListerner() {

                            @Override
                            public void clickOK(MyDialog dialog) {
                                exit(-1);
                                // Busy results are reported with the VOICE chat type of this
                                // screen.
                                XUM.getInstance().getRtcEventInterface().onCallResult(4, durationNowTime(startTime) + "", localUser, new UserInfo[]{ActivityVoiceTalk.this.remoteUser}, roomId, ChatType.VOICE, true);
                                dialog.dismiss();
                            }

                            @Override
                            public void clickCancel(MyDialog dialog) {
                                exit(-1);
                                XUM.getInstance().getRtcEventInterface().onCallResult(4, durationNowTime(startTime) + "", localUser, new UserInfo[]{ActivityVoiceTalk.this.remoteUser}, roomId, ChatType.VOICE, true);
                                dialog.dismiss();
                            }
                        });
                        break;
                    case HANGUP:
                        // otherClose runs first, while tv_duration_time visibility still tells
                        // whether the call had connected; then music stops and the channel is
                        // left.
                        otherClose();
                        stopMusic();
                        talkingManger.leaveChannel();
                        break;
                    case REFUSE:
                        // A refusal is reported as result code 3, the same code otherClose uses
                        // for a hangup before connection.
                        exit(R.string.tip_other_refuse_voice);
                        XUM.getInstance().getRtcEventInterface().onCallResult(3, durationNowTime(startTime) + "", localUser, new UserInfo[]{this.remoteUser}, roomId, ChatType.VOICE, true);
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

    @Override
    protected void headsetChange(boolean isHeadsetChange) {
        // Plugging in a headset disables hands-free, saves its selected state, and forces the
        // earpiece; unplugging re-enables the button and restores the saved state.
        if (isHeadsetChange) {
            ibtn_hands_free.setEnabled(false);
            isSpeakOpenOld = ibtn_hands_free.isSelected();
            setSpeakerOutput(false);
        } else {
            ibtn_hands_free.setEnabled(true);
            // The extra loudspeaker toast is shown only when restoring the loudspeaker during a
            // connected call.
            if (isSpeakOpenOld && isOtherJoin) {
                Util.showToast1(context,
                        getString(R.string.tip_voice_is_outspeaker));
            }
            setSpeakerOutput(isSpeakOpenOld);
        }
    }

    @Override
    protected void timerRefreshShirViewTime(String durationTime) {
        // Pushes each duration tick from the base timer to the floating window, if it is bound.
        if (mybinder != null) {
            mybinder.refresh(durationTime);
        }
    }

    /**
     * Set only in otherJoin; it marks the peer as connected for exit, onKeyDown,
     * flowWindowRefreshTime, headsetChange and the wait-music check.
     */
    boolean isOtherJoin = false;

    @Override
    public void exit(int resultId) {
        // A connected call exits through exitWithEndMusic; one that never connected uses the plain
        // base exit.
        if (isOtherJoin) {
            exitWithEndMusic(resultId);
        } else {
            super.exit(resultId);
        }

    }
}

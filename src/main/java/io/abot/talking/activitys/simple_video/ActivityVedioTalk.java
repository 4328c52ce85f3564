/*
 * Runs the caller side of a one-to-one video call, from dialing through the remote answer to
 * hang-up. After the layout is set up, talkingManger is initialised, or onInitOkUI runs directly
 * if it already is. onInitOkUI joins the room, and onJoinChannelResult starts the camera and the
 * waiting music. onAckDoInterface reacts to the remote user's ACCEPT, REFUSE, HANGUP, BUSY or
 * SWITCH signal, and ACCEPT leads to otherJoin. The flags localViewFlag/remoteViewFlag and
 * localVedioJoin/remoteVedioJoin decide which user's stream goes to the full-screen renderer and
 * which goes to the small or floating view, and refreshVideoView re-applies them after each
 * lifecycle change.
 */
package io.abot.talking.activitys.simple_video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applp.talking.R;
import com.bumptech.glide.Glide;
import com.xm.codetection.util.TimerTaskHelper;
import com.xm.codetection.util.Util;
import com.youme.voiceengine.MemberChange;
import com.youme.voiceengine.VideoRenderer;
import com.youme.voiceengine.api;
import com.youme.voiceengine.mgr.YouMeManager;
import com.youme.voiceengine.video.EglBase;
import com.youme.voiceengine.video.RendererCommon;
import com.youme.voiceengine.video.SurfaceViewRenderer;

import im.youme.talk.video.PercentFrameLayout;

import io.abot.talking.XUM;
import io.abot.talking.activitys.simple_voice.ActivityVoiceTalk;
import io.abot.talking.activitys.simple_voice.ActivityVoiceTalkRec;
import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.ChatState;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.OperationCallback;
import io.abot.talking.bean.TargetType;
import io.abot.talking.bean.UserInfo;
import io.abot.talking.bean.VideoState;
import io.abot.talking.custom.MyDialog;
import io.abot.talking.service.TalkingManger;
import io.abot.talking.service.UserTalkState;
import io.abot.talking.utils.Utils;

import java.util.Date;
import java.util.TimerTask;

/**
 * 视频通话
 */
public class ActivityVedioTalk extends ActivityBase implements View.OnClickListener, TalkingManger.TalkUICallback {

    private static final String TAG = "ActivityVedioTalk";
    private SurfaceViewRenderer remote_video_view;
    private ImageButton ibtn_shrink;
    private ImageButton ibtn_answer, ibtn_switch_camera, ibtn_switch_voice;
    private View view_shadow, leftView, rightView;
    private LinearLayout ll_user_info, ll_switch_camera, ll_switch_voice, ll_switch_voice2, ll_1, ll_2;
    private ImageView img_head;
    private TextView tv_nickname, tv_wait_tip, tv_duration_time;

    private PercentFrameLayout remote_video_layout;

    /**
     * Track which view each user's stream is in: BIG_VIDEO means the full-screen
     * remote_video_view, and SMALL_VIDEO means the flow view or floating window. Both start at
     * NONE_VIDEO, so the first refreshVideoView call always performs a placement.
     */
    private VideoState localViewFlag = VideoState.NONE_VIDEO, remoteViewFlag = VideoState.NONE_VIDEO;
    /**
     * localVedioJoin guards the one-time setup in onJoinChannelResult. remoteVedioJoin becomes
     * true in otherJoin once the callee accepts, and many branches below test it as "the call is
     * connected".
     */
    private boolean localVedioJoin = false, remoteVedioJoin = false;
    /**
     * Set when the remote side asks to switch to voice, so the delayed wait-music task posted in
     * onJoinChannelResult does not start playing.
     */
    private boolean isSwitchToVoiceCall = false;
    private long startTime;

    /**
     * Static, so the id of the user shown in the floating or flow view can be read outside this
     * instance; every swap of the big and small views rewrites it.
     */
    public static String flowUserId; //flowView 的用户id
    /**
     * Passed to talkingManger.initAfter, so it must be set before this activity is created to take
     * effect.
     */
    public static boolean isExternalInputMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActivityBase marks the launch invalid; in that case nothing is set up, and
        // onDestroy/onResume skip their own work to match.
        if (isInvalidStatus)
            return;

        // The callback is registered before init, so talkingManger's UI callbacks such as
        // onInitOkUI and onJoinChannelResult reach this activity.
        talkingManger.settCallback(this);

        YouMeManager.Init(this);

        setContentView(R.layout.activity_vedio_talk_simple);
        findView();

        // With no network, the call ends before any chat status is changed or any timer is
        // started.
        if (!Utils.isNetworkConnected(context)) {
            exit(R.string.network_error);
            return;
        }
        tipStr = getString(R.string.wait_for_receive__);
        XUM.getInstance().chatStatus.setChatType(ChatType.VIDEO);
        XUM.getInstance().chatStatus.setPrivateChat(true);

        initView();

        // Starts the no-answer timeout; otherJoin cancels it once the remote side accepts, and
        // onDestroy cancels it in every other case.
        startTimeoutTimer(true, false);
        tv_nickname.setText(remoteUser.nickName);
        Glide.with(this).load(remoteUser.avatar).into(img_head);

        // Renderer setup must come before initAfter, because onInitOkUI (which initAfter may call
        // directly) adds a render to this view. The renderer shares the engine's EGL context, so
        // frames from the engine can be drawn here.
        remote_video_layout.setPosition(0, 0, 100, 100);
        remote_video_view.init(EglBase.createContext(api.sharedEGLContext()), null);
        remote_video_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
        remote_video_view.setMirror(false);
        remote_video_view.setEnableHardwareScaler(false /* enabled */);
        remote_video_view.setVisibility(View.VISIBLE);
        initAfter();

        // Runs only for the first creation. If a headset is already plugged in, audio is routed
        // away from the speaker before the call connects.
        if (isOnresumeFirst) {
            if (isHeadsetConnected()) {
                headsetChange(true);
                isSpeakOpenOld = true;
            }
            isOnresumeFirst = false;
        }
    }

    /**
     * Read and cleared only in onCreate, despite its name.
     */
    boolean isOnresumeFirst = true;

    private void findView() {
        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) findViewById(R.id.ll_2);

        view_shadow = findViewById(R.id.view_shadow);
        leftView = findViewById(R.id.view_left);
        rightView = findViewById(R.id.view_right);

        remote_video_layout = (PercentFrameLayout) findViewById(R.id.remote_video_layout);
        remote_video_view = (SurfaceViewRenderer) findViewById(R.id.remote_video_view);
        ibtn_shrink = (ImageButton) findViewById(R.id.ibtn_shrink);
        ll_user_info = (LinearLayout) findViewById(R.id.ll_user_info);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_wait_tip = (TextView) findViewById(R.id.tv_wait_tip);
        img_head = (ImageView) findViewById(R.id.img_head);
        ll_switch_voice = (LinearLayout) findViewById(R.id.ll_switch_voice);
        ll_switch_voice2 = (LinearLayout) findViewById(R.id.ll_switch_voice2);
        ibtn_switch_camera = (ImageButton) findViewById(R.id.ibtn_swtich_camare);
        ibtn_answer = (ImageButton) findViewById(R.id.ibtn_answer);
        ll_switch_camera = (LinearLayout) findViewById(R.id.ll_switch_camera);
        ibtn_switch_voice = (ImageButton) findViewById(R.id.ibtn_switch_voice);
        tv_duration_time = (TextView) findViewById(R.id.tv_duration_time);

        // initToastY receives the single switch-to-voice bar that is visible while waiting.
        initToastY(ll_switch_voice2);
        ibtn_shrink.setOnClickListener(this);
        ibtn_answer.setOnClickListener(this);
        ibtn_switch_voice.setOnClickListener(this);
        // Both switch-to-voice buttons share one listener; onClick handles them the same way.
        findViewById(R.id.ibtn_switch_voice2).setOnClickListener(this);
        ibtn_switch_camera.setOnClickListener(this);
    }

    /**
     * Sets the pre-answer layout: only the second switch-to-voice bar is shown, and the camera
     * switch and in-call voice switch stay hidden until otherJoin reveals them.
     */
    private void initView() {
        ll_switch_voice.setVisibility(View.INVISIBLE);
        ll_switch_camera.setVisibility(View.INVISIBLE);
        ll_switch_voice2.setVisibility(View.VISIBLE);

        ll_2.setVisibility(View.GONE);
        ll_1.setVisibility(View.VISIBLE);

        leftView.setVisibility(View.GONE);
        rightView.setVisibility(View.VISIBLE);
    }

    protected void initAfter() {
        if (!talkingManger.inited) {
            talkingManger.initAfter(this, isExternalInputMode);
        } else {
            onInitOkUI();
        }

    }

    /**
     * Swaps the big and small roles of the two streams when the flow view is tapped. Both renders
     * are removed first, so neither user stays bound to remote_video_view. The remote user's video
     * info is sent with mode 1 when it moves to the small view and with mode 0 when it returns to
     * the big view. The local stream is then re-added to the main view in the first branch, and
     * the remote stream in the second.
     */
    @Override
    protected void clickFlowView() {
        if (remoteViewFlag == VideoState.BIG_VIDEO) {
            //pip 画中画模式
            VideoRenderer.getInstance().deleteRender(localUser.userID);
            VideoRenderer.getInstance().deleteRender(remoteUser.userID);
            flowUserId = remoteUser.userID;
            String[] userIds = new String[]{remoteUser.userID};
            int[] mode = new int[]{1};

            TalkingManger.getInstance().setUsersVideoInfo(userIds, mode);
            VideoRenderer.getInstance().addRender(localUser.userID, remote_video_view);
            remoteViewFlag = VideoState.SMALL_VIDEO;
            localViewFlag = VideoState.BIG_VIDEO;

        } else if (remoteViewFlag == VideoState.SMALL_VIDEO) {

            VideoRenderer.getInstance().deleteRender(localUser.userID);
            VideoRenderer.getInstance().deleteRender(remoteUser.userID);
            flowUserId = localUser.userID;
            String[] userIds = new String[]{remoteUser.userID};
            int[] mode = new int[]{0};
            TalkingManger.getInstance().setUsersVideoInfo(userIds, mode);
            VideoRenderer.getInstance().addRender(remoteUser.userID, remote_video_view);

            remoteViewFlag = VideoState.BIG_VIDEO;
            localViewFlag = VideoState.SMALL_VIDEO;
        }
        // currentUserId_fl flips between the two user ids to mirror the swap, and the flow view is
        // redrawn; when it is null, no flow view is showing and nothing is redrawn.
        if(currentUserId_fl != null) {
            if (currentUserId_fl.equals(localUser.userID)) {
                currentUserId_fl = remoteUser.userID;
            } else {
                currentUserId_fl = localUser.userID;
            }
            showActivityFlowView(false);
        }
    }

    @Override
    protected void flowWindowClick(VideoWindowService mybinder, View view) {
        super.flowWindowClick(mybinder, view);
        if (isMoveToBack || isPause) {
            moveToFront(mybinder, ActivityVedioTalk.class);
        } else {

            if (remoteViewFlag == VideoState.BIG_VIDEO) {
                //pip 画中画模式
                VideoRenderer.getInstance().deleteRender(localUser.userID);
                VideoRenderer.getInstance().deleteRender(remoteUser.userID);
                flowUserId = remoteUser.userID;
                showOverlayDialog();
                String[] userIds = new String[]{remoteUser.userID};
                int[] mode = new int[]{1};

                TalkingManger.getInstance().setUsersVideoInfo(userIds, mode);
                VideoRenderer.getInstance().addRender(localUser.userID, remote_video_view);
                remoteViewFlag = VideoState.SMALL_VIDEO;
                localViewFlag = VideoState.BIG_VIDEO;

            } else if (remoteViewFlag == VideoState.SMALL_VIDEO) {

                VideoRenderer.getInstance().deleteRender(localUser.userID);
                VideoRenderer.getInstance().deleteRender(remoteUser.userID);
                flowUserId = localUser.userID;
                String[] userIds = new String[]{remoteUser.userID};
                int[] mode = new int[]{0};
                TalkingManger.getInstance().setUsersVideoInfo(userIds, mode);
                showOverlayDialog();
                VideoRenderer.getInstance().addRender(remoteUser.userID, remote_video_view);

                remoteViewFlag = VideoState.BIG_VIDEO;
                localViewFlag = VideoState.SMALL_VIDEO;
            }
        }
    }

    /**
     * Places the streams according to the lifecycle state and whether the remote side has joined.
     * In the background, the floating window shows the local user before an answer, or the remote
     * user after one. In the foreground, the floating window is hidden. Before an answer, the
     * local preview fills the screen and the camera starts. After an answer, the local stream
     * moves to the flow view and the remote stream fills the screen. Each branch checks the
     * current flag first, so repeated calls do not re-add renders.
     */
    private void refreshVideoView() {

        if (isPause || isMoveToBack) {
            if (!remoteVedioJoin) {
                localViewFlag = VideoState.SMALL_VIDEO;
                flowUserId = localUser.userID;
                showOverlayDialog();
            }
            // Before an answer, localViewFlag becomes SMALL_VIDEO here. Because of that, after
            // onResume the foreground branch sees it is not BIG_VIDEO and re-adds the local
            // preview.
            if (remoteVedioJoin) {
                localViewFlag = VideoState.BIG_VIDEO;
                remoteViewFlag = VideoState.SMALL_VIDEO;
                flowUserId = remoteUser.userID;
                showOverlayDialog();
            }
        } else {
            if (mybinder != null) {
                mybinder.hiddenFloatingWindow();
            }
            if (!remoteVedioJoin) {
                if (localViewFlag != VideoState.BIG_VIDEO) {
                    VideoRenderer.getInstance().deleteRender(localUser.userID);
                    VideoRenderer.getInstance().addRender(localUser.userID, remote_video_view);
                    talkingManger.startCamera(ActivityVedioTalk.this.context);
                    localViewFlag = VideoState.BIG_VIDEO;
                    Log.i(TAG, "localViewFlag:" + localViewFlag + ", remoteViewFlag" + remoteViewFlag);
                }
            } else {
                // Detaches the local stream from the full-screen view before the remote stream is
                // rendered there.
                if (localViewFlag == VideoState.BIG_VIDEO) {
                    talkingManger.onVideoShutdown(remote_video_view, localUser.getUserID());
                }
                if (localViewFlag != VideoState.SMALL_VIDEO) {
                    localViewFlag = VideoState.SMALL_VIDEO;
                    currentUserId_fl = localUser.userID;
                    showActivityFlowView(false);
                }
                if (remoteViewFlag != VideoState.BIG_VIDEO) {
                    String[] userIds = new String[]{remoteUser.userID};
                    int[] mode = new int[]{0};
                    TalkingManger.getInstance().setUsersVideoInfo(userIds, mode);
                    VideoRenderer.getInstance().addRender(remoteUser.userID, remote_video_view);
                    remoteViewFlag = VideoState.BIG_VIDEO;
                }
            }
        }
    }


    @Override
    public void onVideoOnUI(String userId) {
    }

    @Override
    public void onVideoShutdownUI(String userId) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While switching to a voice call, isPause stays unset, so onResume and onStop do not
        // rearrange video for a call that is being handed over.
        if (isInvalidStatus || isSwitchVoice) {
            return;
        }
        isPause = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isInvalidStatus || isSwitchVoice || isExit)
            return;
        // Moves the video into the floating window after the activity leaves the screen, unless it
        // is exiting or switching to voice.
        refreshVideoView();
    }

    @Override
    protected void onDestroy() {
        if (isInvalidStatus) {
            super.onDestroy();
            return;
        }

        cancelTimeoutTimer();
        stopRecvHeartPacketThread();
        stopNetworkReconnectingListener();
        // When the call is being handed to the voice activity, the heartbeat, the music and the
        // channel are left running for that activity; otherwise everything is torn down here.
        if (!isSwitchVoice) {
            talkingManger.stopSendHeartPacketThread();
            stopMusic();
            talkingManger.onLeavedlAll();
        }
        // unbindService throws IllegalArgumentException if the connection is not bound; any
        // exception is swallowed so that super.onDestroy still runs.
        try {
            if (serviceConnection != null)
                unbindService(serviceConnection);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void showOverlayDialog() {
        super.showOverlayDialog();
        showFloatingWindow();
    }

    /**
     * Calls the base showOverlayDialog directly, skipping this class's override, so the floating
     * window is not shown from onResume.
     */
    protected void showNotificationBar() {
        super.showOverlayDialog();
    }

    @Override
    protected void onResume() {
        if (isInvalidStatus) {
            super.onResume();
            return;
        }
        Log.i(TAG, "onResume isPause:" + isPause + ", isMoveToBack:" + isMoveToBack);
        // Before an answer, the floating window that refreshVideoView showed in the background is
        // hidden on return. After an answer, refreshVideoView (via isPause) or the base class
        // handles it.
        if (mybinder != null && !remoteVedioJoin)
            mybinder.hidFloatingWindow();
        super.onResume();
        isMoveToBack = false;
        // Only a return from a pause re-applies the video layout; a resume without a prior pause
        // changes no video state.
        if (isPause) {
            isPause = false;
            refreshVideoView();
        }
        showNotificationBar();


    }

    AudioManager am;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (am == null) {
            am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        // Once connected, volume keys get the default handling. Before that, they adjust
        // STREAM_MUSIC with the volume UI and a feedback sound, and the event is consumed.
        if (remoteVedioJoin)
            return super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Set to true whenever audio is routed to a headset during setup or at answer; nothing in this
     * class reads it.
     */
    boolean isSpeakOpenOld = false;

    @Override
    public void otherVideoStop(String userID) {
        if (userID.equals(remoteUser.userID)) {
            Log.i(TAG, "otherVideoStop uid:" + userID);
        }
    }

    @Override
    public void otherVideoStart(String userID) {
    }

    @Override
    public void otherNetworkBad(String userID) {
        // Warnings are ignored for users without a state entry or not in the channel, and for
        // anyone other than this call's remote user. A toast is shown only after the call has
        // connected.
        UserTalkState userStatus = talkingManger.userIdUserStateMap.get(userID);
        if (userStatus == null || !userStatus.isInChannel) {
            return;
        }
        if (!userID.equals(remoteUser.userID)) {
            return;
        }

        if (remoteVedioJoin) {
            runOnUiThread(() -> {
                Util.showToast(context, getString(R.string.calling_party_network_not_good));
            });
        }
    }

    /**
     * Runs on the UI thread because it is reached from the signaling callback. The remoteVedioJoin
     * check makes the layout switch happen once, while the rest re-applies the connected state.
     */
    private void otherJoin() {
        runOnUiThread(() -> {
            if (isExit)
                return;
            if (!remoteVedioJoin) {
                remoteVedioJoin = true;
                refreshVideoView();
            }
            XUM.getInstance().getAppInterface().toast(this, getString(R.string.tip_voice_is_outspeaker));
            Util.showToast(context, getString(R.string.tip_connected));
            XUM.getInstance().chatStatus.setState(ChatState.IN_COMMUNICATION);
            // Reports a successful call with result code 0 before the UI changes.
            XUM.getInstance().getRtcEventInterface().onCallResult(0, "ask", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
            cancelTimeoutTimer();
            view_shadow.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            ll_1.setVisibility(View.VISIBLE);
            stopMusic();
            vibrateWhenConnected();

            // The microphone was muted in onInitOkUI while waiting and is opened only now. Audio
            // goes to the headset if one is plugged in, otherwise to the speaker.
            talkingManger.setMic(true);
            if (isHeadsetConnected()) {
                headsetChange(true);
                isSpeakOpenOld = true;
            } else {
                talkingManger.setSpeakerOutput(true);
            }
            // Local video sending was turned off in onJoinChannelResult while waiting and is
            // re-enabled here.
            api.enableLocalVideoSend(true);

            ll_user_info.setVisibility(View.GONE);
            ll_switch_camera.setVisibility(View.VISIBLE);
            ll_switch_voice.setVisibility(View.VISIBLE);
            ll_switch_voice2.setVisibility(View.GONE);
            // The call duration counter restarts from zero at answer time, so the ringing period
            // is not included.
            durationTime = 0;
            startTimer(tv_duration_time);
            tv_duration_time.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onClick(View v) {
        if (isExit) {
            return;
        }
        int id = v.getId();
        // The switch to voice happens only after the SWITCH signal is sent successfully; on
        // failure, a toast is shown and the video call continues.
        if (id == R.id.ibtn_switch_voice) {
            XUM.getInstance().getOnSendMessage().sendMessage(remoteUser.userID, TargetType.Private, CMD_TYPE.SEND,
                    CMD_TYPE_SUB.SWITCH, XUM.getInstance().getChannalIdJson(), new OperationCallback() {

                        @Override
                        public void onSuccess(int messageId, String objectId) {
                            switchVoice(remoteVedioJoin, ActivityVoiceTalk.class);
                        }

                        @Override
                        public void onFailed(int messageId, String objectId) {
                            Util.showToast(context, "send switch voice error.");
                        }

                    });
        } else if (id == R.id.ibtn_switch_voice2) {
            XUM.getInstance().getOnSendMessage().sendMessage(remoteUser.userID, TargetType.Private, CMD_TYPE.SEND,
                    CMD_TYPE_SUB.SWITCH, XUM.getInstance().getChannalIdJson(), new OperationCallback() {

                        @Override
                        public void onSuccess(int messageId, String objectId) {
                            switchVoice(remoteVedioJoin, ActivityVoiceTalk.class);
                        }

                        @Override
                        public void onFailed(int messageId, String objectId) {
                            Util.showToast(context, "send switch voice error.");
                        }
                    });
        } else if (id == R.id.ibtn_swtich_camare) {
            talkingManger.switchCamera();
        } else if (id == R.id.ibtn_shrink) {
            moveTaskToBack(false);
        } else if (id == R.id.ibtn_answer) {
            // The duration label becomes visible only in otherJoin, so its visibility tells a
            // finished call (tip_talk_over) from a cancelled outgoing call (tip_talk_cancel).
            int tipId = tv_duration_time.getVisibility() == View.VISIBLE ? R.string.tip_talk_over : R.string.tip_talk_cancel;

            hangUp(tipId, 0);
        }
    }

    @Override
    protected void hangUp(final int tipId, final int code) {
        //通知对方已挂断
        XUM.getInstance().getOnSendMessage().sendMessage(XUM.getInstance().getCurrentChatStatus().remoteUserInfo.userID, TargetType.Private, CMD_TYPE.SEND,
                CMD_TYPE_SUB.HANGUP, XUM.getInstance().getChannalIdJson(), null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityVedioTalk.this.stopMusic();
                talkingManger.leaveChannel();
                exit(tipId);
                if (remoteVedioJoin) {
                    if (code == 2 || code == 3) {
                        XUM.getInstance().getRtcEventInterface().onCallResult(
                                8, durationTime + "", XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(),
                                new UserInfo[]{XUM.getInstance().getCurrentChatStatus().remoteUserInfo}, XUM.getInstance()
                                        .getChannalId(), ChatType.VIDEO, true);
                    } else {
                        XUM.getInstance().getRtcEventInterface().onHangUp(code, parseStr2Time(tv_duration_time.getText().toString())
                                , XUM.getInstance().getChannalId(), XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(),
                                new UserInfo[]{XUM.getInstance().getCurrentChatStatus().remoteUserInfo}, ChatType.VIDEO, true, "");
                    }

                } else {
                    XUM.getInstance().getRtcEventInterface().onCallResult(5, durationTime
                            + "", XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(),
                            new UserInfo[]{XUM.getInstance().getCurrentChatStatus().remoteUserInfo}, XUM.getInstance()
                                    .getChannalId(), ChatType.VIDEO, true);
                }
            }
        });
    }

    @Override
    protected void headsetChange(boolean connected) {
        if (connected) {
            talkingManger.setSpeakerOutput(false);
        } else {
            if (remoteVedioJoin)
                Util.showToast1(context, getString(R.string.tip_voice_is_outspeaker));
            talkingManger.setSpeakerOutput(true);
        }
    }


    /**
     * Set in onCreate from the waiting-tip resource; startWaitTimer needs it to be non-null and at
     * least three characters long.
     */
    private String tipStr = null;

    // Cycles the trailing dots of the waiting tip once per second.
    public void startWaitTimer() {
        // The counter restarts at 0. With tip length L, ticks 1, 2, 3 and 4 show the first L-2,
        // L-1, L and L-3 characters, and the cycle then repeats.
        waitDurationTime = 0;
        TimerTaskHelper.getInstance().startTimer(new TimerTask() {
            @Override
            public void run() {
                ActivityVedioTalk.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waitDurationTime++;
                        tv_wait_tip.setText(tipStr.substring(0, tipStr.length() - 3 + waitDurationTime % 4));
                    }
                });

            }
        }, 1000, 1000);
    }

    @Override
    public void onInitOkUI() {
        VideoRenderer.getInstance().setLocalUserId(localUser.userID);

        startWaitTimer();
        VideoRenderer.getInstance().addRender(localUser.userID, remote_video_view);
        talkingManger.setSpeakerOutput(true);
        talkingManger.onJoinChannel(roomId, localUser.getUserID(), TargetType.Private);
        localViewFlag = VideoState.BIG_VIDEO;
        talkingManger.setMic(false);
        Log.d(TAG, "-----------onInitOkUI-----------");
    }

    /**
     * The following callbacks do nothing in this activity; call progress arrives through
     * onJoinChannelResult and onAckDoInterface instead.
     */
    @Override
    public void onLeavedlAllUI() {

    }

    @Override
    public void leavedOneUI(String userID) {

    }

    @Override
    public void onMicOpenUI(String userID) {

    }

    @Override
    public void onMicOffUI(String userID) {

    }

    @Override
    public void localVoiceLevelUI(String userID, int level) {

    }

    @Override
    public void farendVoiceLevelUI(String userID, int level) {

    }

    @Override
    public void onUserConnectStatusChange(String userID, boolean connected) {

    }

    @Override
    public void onMemberChangeUI(String channel, MemberChange[] change, boolean isUpdate) {
    }

    @Override
    public void voiceWillOutputToSpeaker() {
    }

    @Override
    public void onJoinChannelResult(boolean result, final String channel, Integer errorcode) {
        // startTime is taken when the join result arrives, and durationNowTime measures from it
        // for the refuse, busy and failure reports.
        startTime = new Date().getTime();
        Log.i(TAG, "onJoinChannelResult:" + result + " roomId：" + channel + " ret:" + errorcode);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isExit)
                    return;
                XUM.getInstance().getRtcEventInterface().onJoinChannel(channel, localUser.userID,
                        result ? 0 : -1, null);
                if (result) {
                    // localVedioJoin makes this setup run once even if the join result is
                    // delivered again. Local video sending is off until the remote side answers,
                    // but the camera starts so the local preview appears.
                    if (!localVedioJoin) {
                        if (!remoteVedioJoin)
                            api.enableLocalVideoSend(false);
                        talkingManger.startCamera(ActivityVedioTalk.this.context);
                        localVedioJoin = true;

                        //将通话状态切换位 通话中
                        XUM.getInstance().chatStatus.setState(ChatState.ON_CALL);
                        XUM.getInstance().chatStatus.imJoined = true;

                        refreshVideoView();
                        // After 1600 ms, the wait music plays only if the call is still
                        // unanswered, still in ON_CALL state and not switching to voice. This
                        // avoids music starting after an answer that arrived during the delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!remoteVedioJoin &&
                                        XUM.getInstance().chatStatus.getState() == ChatState.ON_CALL && !isSwitchToVoiceCall)
                                    playWaitMusic();

                            }
                        }, 1600);

                    }
                } else {
                    // A failed join ends the screen with tip id 0 and reports onCallResult 1 with
                    // the elapsed time since startTime.
                    XUM.getInstance().chatStatus.imJoined = false;
                    exit(0);
                    XUM.getInstance().getRtcEventInterface().onCallResult(1, durationNowTime(startTime)
                            + "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
                }
            }
        });
    }

    /**
     * The back key is consumed with no action, so the call can only be left through the hang-up,
     * shrink or switch buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void exit(int tipId) {
        if (remoteVedioJoin) {
            exitWithEndMusic(tipId);
        } else {
            super.exit(tipId);
        }
    }

    private void otherClose() {
        exit(R.string.tip_other_hand_off);

        // A visible duration label means the call was connected, so a remote hang-up is reported
        // as onHangUp code 1 with a duration. While paused, the durationTime counter is used
        // instead of parsing the label. Before an answer, it is reported as onCallResult 3.
        if (tv_duration_time.getVisibility() == View.VISIBLE) {
            long time = isPause ? durationTime : parseStr2Time(tv_duration_time.getText().toString());
            XUM.getInstance().getRtcEventInterface().onHangUp(1, time, roomId,
                    localUser, new UserInfo[]{remoteUser}, ChatType.VIDEO, true, "");
        } else {
            XUM.getInstance().getRtcEventInterface().onCallResult(3, "", localUser,
                    new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
        }
    }

    @Override
    public void onAckDoInterface(final String messageId, UserInfo fromUsers, TargetType chatType, CMD_TYPE msgType, CMD_TYPE_SUB func, String channel) {
        // Group signals and private signals from any user other than this call's remote user are
        // logged and dropped; only the peer can control this call. SEND and ACK are handled the
        // same way.
        if (chatType == TargetType.Group) {
            Log.w(TAG, "【onAckDoInterface】group chat，ack id:" + messageId + ", cur Id:" + roomId);
            return;
        } else if (chatType == TargetType.Private && !fromUsers.userID.equals(remoteUser.userID)) {
            Log.w(TAG, "【onAckDoInterface】private chat, 信令发送用户与当前远端用户不一致。ack id:" + messageId + ", cur Id:" + remoteUser.userID);
            return;
        }
        switch (msgType) {
            case SEND:
            case ACK:
                switch (func) {
                    case ACCEPT: {
                        otherJoin();
                        // After the answer, heartbeats start in both directions: sending through
                        // talkingManger and receiving through ActivityBase; onDestroy stops both.
                        talkingManger.startSendHeartPacketThread();
                        startRecvHeartPacketThread();
                        break;
                    }
                    case REFUSE: {
                        // A refusal exits first, then reports result 3 with the time since the
                        // join, then stops the music and leaves the channel.
                        exit(R.string.tip_other_refuse_video);
                        XUM.getInstance().getRtcEventInterface().onCallResult(3, durationNowTime(startTime) + "", localUser,
                                new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
                        stopMusic();
                        talkingManger.leaveChannel();
                        break;
                    }
                    case HANGUP: {
                        otherClose();
                        stopMusic();
                        talkingManger.leaveChannel();
                        break;
                    }
                    case BUSY:
                        // Both dialog buttons do the same thing: exit with tip id -1, report
                        // result 4 and dismiss the dialog.
                        Util.showBusyDialog(context, new MyDialog.MyDialogListerner() {
                            @Override
                            public void clickOK(MyDialog dialog) {
                                ActivityVedioTalk.this.exit(-1);
                                XUM.getInstance().getRtcEventInterface().onCallResult(4, durationNowTime(startTime) + "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
                                dialog.dismiss();
                            }

                            @Override
                            public void clickCancel(MyDialog dialog) {
                                ActivityVedioTalk.this.exit(-1);
                                XUM.getInstance().getRtcEventInterface().onCallResult(4, durationNowTime(startTime) + "", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
                                dialog.dismiss();
                            }
                        });
                        break;
                    case SWITCH:
                        // The flag is set before switching so the pending wait-music task stays
                        // silent; the remote-initiated switch opens ActivityVoiceTalkRec, while a
                        // local one opens ActivityVoiceTalk.
                        isSwitchToVoiceCall = true;
                        switchVoice(true, ActivityVoiceTalkRec.class);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

}

package io.abot.talking.activitys.simple_video;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import io.abot.talking.bean.CancelReason;
import io.abot.talking.bean.ChatState;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.EventTypeEnum;
import io.abot.talking.bean.OperationCallback;
import io.abot.talking.bean.SwitchVoiceStatus;
import io.abot.talking.bean.TargetType;
import io.abot.talking.bean.UserInfo;
import io.abot.talking.bean.VideoState;
import io.abot.talking.custom.MyDialog;
import io.abot.talking.service.TalkingManger;
import io.abot.talking.service.UserTalkState;
import io.abot.talking.utils.NotificationUtils;
import io.abot.talking.utils.Utils;

import java.util.Date;
import java.util.TimerTask;

public class ActivityVedioTalkRec extends ActivityBase implements View.OnClickListener, TalkingManger.TalkUICallback {

    private static final String TAG = ActivityVedioTalkRec.class.getSimpleName();
    private ImageButton ibtn_ok;
    private ImageButton ibtn_close;
    private ImageButton ibtn_switch_camera;
    private ImageButton ibtn_switch_voice;
    private ImageButton ibtn_answer;
    private ImageButton ibtn_shrink;
    private LinearLayout ll_switch_camera;
    private LinearLayout ll_switch_voice;
    private LinearLayout ll_switch_voice2;
    private ImageView img_head;
    private View view_shadow;
    private View leftView;
    private View rightView;
    private PercentFrameLayout remote_video_layout;
    private SurfaceViewRenderer remote_video_view;
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private TextView tv_nickname;
    private TextView tv_wait_tip;
    private TextView tv_duration_time;
    private LinearLayout ll_user_info;
    private VideoState localViewFlag = VideoState.NONE_VIDEO;
    private VideoState remoteViewFlag = VideoState.NONE_VIDEO;
    private boolean localVedioJoin = false;
    private boolean remoteVedioJoin = false;
    private static final String[] requiredPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    private String tipStr = null;
    private static MyDialog myDialog;
    private boolean isSwitchToVoiceCall = false;

    public static boolean isExternalInputMode = false;// 是否启用video 的外部输入模式
    private static final int REQUEST_CODE = 112;
    private boolean isGoToRequestPermission = false;

    private void findView() {
        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        view_shadow = findViewById(R.id.view_shadow);
        leftView = findViewById(R.id.view_left);
        rightView = findViewById(R.id.view_right);
        ibtn_close = findViewById(R.id.ibtn_close);
        ibtn_ok = findViewById(R.id.ibtn_ok);
        ibtn_shrink = findViewById(R.id.ibtn_shrink);
        ll_user_info = findViewById(R.id.ll_user_info);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_wait_tip = findViewById(R.id.tv_wait_tip);
        img_head = findViewById(R.id.img_head);
        ll_switch_voice = findViewById(R.id.ll_switch_voice);
        ll_switch_voice2 = findViewById(R.id.ll_switch_voice2);
        ibtn_switch_camera = findViewById(R.id.ibtn_swtich_camare);
        ibtn_answer = findViewById(R.id.ibtn_answer);
        ll_switch_camera = findViewById(R.id.ll_switch_camera);
        ibtn_switch_voice = findViewById(R.id.ibtn_switch_voice);
        tv_duration_time = findViewById(R.id.tv_duration_time);

        initToastY(ll_switch_voice2);
        ibtn_shrink.setOnClickListener(this);
        ibtn_answer.setOnClickListener(this);
        ibtn_switch_voice.setOnClickListener(this);
        findViewById(R.id.ibtn_switch_voice2).setOnClickListener(this);
        ibtn_switch_camera.setOnClickListener(this);
        ibtn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerCall();
            }
        });
        ibtn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExit) {
                    return;
                }
                hangUp(R.string.tip_refuse_talk_over, 0);
            }
        });

    }

    protected void refuse(final String msg) {
        XUM.getInstance().getOnSendMessage().sendMessage(XUM.getInstance().getCurrentChatStatus().remoteUserInfo.userID, TargetType.Private, CMD_TYPE.ACK, CMD_TYPE_SUB.REFUSE, XUM.getInstance().getChannalIdJson(), new OperationCallback() {
            @Override
            public void onSuccess(int code, String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        exit(R.string.tip_refuse_talk_over);
                        XUM.getInstance().getRtcEventInterface().onCallResult(5, msg, localUser, new UserInfo[]{remoteUser}, roomId, XUM.getInstance().getCurrentChatStatus().chatType, true);
                    }
                });
            }

            @Override
            public void onFailed(int code, String result) {
                Util.showToast(context, "send hang up vedio error.");
                exit(R.string.tip_refuse_talk_over);
                XUM.getInstance().getRtcEventInterface().onCallResult(5, msg, localUser, new UserInfo[]{remoteUser}, roomId, XUM.getInstance().getCurrentChatStatus().chatType, true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        XUM.getInstance().cancelCheckActivityStartTimer();

        if (isInvalidStatus) {
            return;
        }
        if ("fromBackground".equals(getIntent().getStringExtra("action"))) {
            new NotificationUtils(this).clearAllNotifiication();
        }
        talkingManger.settCallback(this);
        YouMeManager.Init(getApplicationContext());
        api.enableLocalVideoSend(false);
        setContentView(R.layout.activity_vedio_talk_simple);

        findView();

        ((TextView) findViewById(R.id.tv_switch_text)).setText(R.string.switch_voice_talk_rec);
        ((TextView) findViewById(R.id.tv_switch_text1)).setText(R.string.switch_voice_talk);
        if (!Utils.isNetworkConnected(context)) {
            exit(R.string.network_error);
            return;
        }
        XUM.getInstance().chatStatus.setChatType(ChatType.VIDEO);
        XUM.getInstance().chatStatus.setPrivateChat(true);
        tipStr = getString(R.string.invite_you_to_a_video_call__);
        tv_wait_tip.setText(tipStr);
        timeoutTipShow = false;
        initView();
        startTimeoutTimer(true, true);
        tv_nickname.setText(remoteUser.nickName);
        Glide.with(this).load(remoteUser.avatar).into(img_head);
        try {
            Glide.with(this).load(localUser.avatar).into((ImageView) findViewById(R.id.img_back));
        } catch (Exception e) {
            e.printStackTrace();
        }
        remote_video_layout = findViewById(R.id.remote_video_layout);
        remote_video_view = findViewById(R.id.remote_video_view);
        remote_video_layout.setVisibility(View.VISIBLE);
        remote_video_layout.setPosition(0, 0, 100, 100);
        remote_video_view.init(EglBase.createContext(api.sharedEGLContext()), null);
        remote_video_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
        remote_video_view.setMirror(false);
        remote_video_view.setEnableHardwareScaler(false /* enabled */);
        remote_video_view.setVisibility(View.VISIBLE);
        // after the renderer is set up with the engine's shared context, as onInitOkUI adds the local render to it
        initAfter();

        if (isPermissionBlocked(Manifest.permission.RECORD_AUDIO) || isPermissionBlocked(Manifest.permission.CAMERA)) {
            gotoRequetstPer();
        } else if (!isAllPermissionsGranted(requiredPermissions)) {
            if (!hasRequestedPermission(Manifest.permission.RECORD_AUDIO) && !hasRequestedPermission(Manifest.permission.CAMERA)) {
                requestPermissions(requiredPermissions, REQUEST_CODE, true);
            } else {
                showPermissionRational(requiredPermissions);
            }
        }
    }

    private void answerCall() {
        if (isExit) {
            return;
        }
        if (Utils.isMobileNetWork(context)) {
            showTipDialog(context);
        } else {
            ibtn_ok.setEnabled(false);
            sendAccepCallMessage();
        }
    }

    private void gotoRequetstPer() {
        try {
            flagGoPermission = true;
            Util.showAlertDialog(context, null,
                    getString(R.string.tip_request_video_pemission_end, "MiChat"),
                    getString(R.string.tip_request_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isGoToRequestPermission = true;
                            Utils.gotoPermission(context);
                        }
                    }, getString(R.string.tip_request_wait), new DialogInterface.OnClickListener() {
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


    private void showPermissionRational(final String[] permissions) {
        try {
            Util.showAlertDialog(context, null,
                    getString(R.string.tip_request_video_pemission_end_short, "MiChat"),
                    getString(R.string.tip_request_continue), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(permissions, REQUEST_CODE, true);
                        }
                    }, getString(R.string.tip_request_wait), new DialogInterface.OnClickListener() {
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
            for (String permission : permissions) {
                setRequestedPermission(permission);
            }
            talkingManger.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (isAllPermissionsGranted(permissions)) {
                flagGoPermission = false;
                openCamera();
            } else {
                hangUp(-1, CancelReason.NO_PERMISSION.getCode());
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void openCamera() {
        flagGoPermission = false;
        isGoToRequestPermission = false;
        talkingManger.startCamera(this);
    }

    protected void initAfter() {
        if (!talkingManger.inited) {
            talkingManger.initAfter(this, isExternalInputMode);
        } else {
            onInitOkUI();
        }
    }

    @Override
    protected void showOverlayDialog() {
        super.showOverlayDialog();
        if (flagGoPermission) return;
        showFloatingWindow();
    }

    protected void showNotificationBar() {
        super.showOverlayDialog();
    }

    @Override
    protected void homeClick() {
        super.homeClick();
        if (flagGoPermission) {
            showFloatingWindow();
        }
    }

    @Override
    protected void clickFlowView() {
        if (currentUserId_fl != null) {
            if (currentUserId_fl.equals(remoteUser.userID)) {
                currentUserId_fl = localUser.userID;
            } else {
                currentUserId_fl = remoteUser.userID;
            }
            showActivityFlowView(!remoteVedioJoin);
        }
        if (remoteViewFlag == VideoState.BIG_VIDEO) {
            ActivityVedioTalk.flowUserId = remoteUser.userID;
            String[] userids = new String[1];
            userids[0] = remoteUser.userID;
            int[] flags = new int[1];
            flags[0] = 1;
            TalkingManger.getInstance().setUsersVideoInfo(userids, flags);
            VideoRenderer.getInstance().addRender(localUser.userID, remote_video_view);
            remoteViewFlag = VideoState.SMALL_VIDEO;
            localViewFlag = VideoState.BIG_VIDEO;
        } else if (remoteViewFlag == VideoState.SMALL_VIDEO) {
            ActivityVedioTalk.flowUserId = localUser.userID;
            String[] userids = new String[1];
            userids[0] = remoteUser.userID;
            int[] flags = new int[1];
            flags[0] = 0;
            TalkingManger.getInstance().setUsersVideoInfo(userids, flags);
            VideoRenderer.getInstance().addRender(remoteUser.userID, remote_video_view);
            remoteViewFlag = VideoState.BIG_VIDEO;
            localViewFlag = VideoState.SMALL_VIDEO;
        }
    }

    @Override
    protected void flowWindowClick(VideoWindowService service, View v) {
        super.flowWindowClick(service, v);
        if (Utils.isAppAtBackground(service) || isPause) {
            moveToFront(service, ActivityVedioTalkRec.class);
        } else {
            if (remoteViewFlag == VideoState.BIG_VIDEO) {
                ActivityVedioTalk.flowUserId = remoteUser.userID;
                showOverlayDialog();
                String[] userids = new String[1];
                userids[0] = remoteUser.userID;
                int[] flags = new int[1];
                flags[0] = 1;
                TalkingManger.getInstance().setUsersVideoInfo(userids, flags);
                VideoRenderer.getInstance().addRender(localUser.userID, remote_video_view);
                remoteViewFlag = VideoState.SMALL_VIDEO;
                localViewFlag = VideoState.BIG_VIDEO;
            } else if (remoteViewFlag == VideoState.SMALL_VIDEO) {
                ActivityVedioTalk.flowUserId = localUser.userID;
                showOverlayDialog();
                String[] userids = new String[1];
                userids[0] = remoteUser.userID;
                int[] flags = new int[1];
                flags[0] = 0;
                TalkingManger.getInstance().setUsersVideoInfo(userids, flags);
                VideoRenderer.getInstance().addRender(remoteUser.userID, remote_video_view);
                remoteViewFlag = VideoState.BIG_VIDEO;
                localViewFlag = VideoState.SMALL_VIDEO;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isInvalidStatus) return;
        if (!isSwitchVoice) {
            isPause = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isInvalidStatus || isSwitchVoice || isExit) return;
        refreshVedioView();
    }

    @Override
    protected void onDestroy() {
        if (isInvalidStatus) {
            super.onDestroy();
            return;
        }
        Log.d(TAG, "onDestroy:  ");
        cancelTimeoutTimer();
        stopNetworkReconnectingListener();
        stopRecvHeartPacketThread();
        if (!isSwitchVoice) {
            talkingManger.stopSendHeartPacketThread();
            stopMusic();
            talkingManger.onLeavedlAll();
        }
        try {
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (isInvalidStatus) {
            super.onResume();
            return;
        }
        Log.i(TAG, "onResume isPause:" + isPause + ", isMoveToBack:" + isMoveToBack);
        if (isGoToRequestPermission) {
            if (isAllPermissionsGranted(requiredPermissions)) {
                openCamera();
            } else {
                hangUp(-1, CancelReason.NO_PERMISSION.getCode());
            }
        }
        if (mybinder != null && !remoteVedioJoin) {
            mybinder.hidFloatingWindow();
        }
        super.onResume();
        isMoveToBack = false;
        if (isPause) {
            isPause = false;
            refreshVedioView();
        }
        showNotificationBar();
    }

    private void otherClose() {
        exit(R.string.tip_other_hand_off);
        if (tv_duration_time.getVisibility() == View.VISIBLE) {//对方挂断
            long duration = isPause ? durationTime : parseStr2Time(tv_duration_time.getText().toString());
            XUM.getInstance().getRtcEventInterface().onHangUp(1, duration, roomId, localUser, new UserInfo[]{remoteUser}, ChatType.VIDEO, true, "");
        } else {
            XUM.getInstance().getRtcEventInterface().onCallResult(3, "" + durationNowTime(startTime), localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
        }
    }

    private void initView() {
        leftView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.GONE);
        ll_2.setVisibility(View.VISIBLE);
        ll_1.setVisibility(View.GONE);
    }

    public void startWaitTimer() {
        waitDurationTime = 0;
        TimerTaskHelper.getInstance().startTimer(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ++waitDurationTime;
                        tv_wait_tip.setText(tipStr.substring(0, tipStr.length() - 3 + waitDurationTime % 4));
                    }
                });
            }
        }, 1000, 1000);
    }

    private long startTime;

    @Override
    public void onJoinChannelResult(boolean isJoinedRoom, String channal_id, Integer ret) {
        startTime = new Date().getTime();
        Log.i(TAG, "onJoinChannelResult:" + isJoinedRoom + " roomId：" + channal_id + " ret:" + ret);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isExit) {
                    return;
                }
                XUM.getInstance().getRtcEventInterface().onJoinChannel(channal_id, localUser.userID, isJoinedRoom ? 0 : -1, null);
                if (isJoinedRoom) {
                    if (isAllPermissionsGranted(requiredPermissions)) {
                        openCamera();
                    }
                    if (!localVedioJoin) {
                        localVedioJoin = true;
                        XUM.getInstance().chatStatus.setState(ChatState.ON_CALL);
                        XUM.getInstance().chatStatus.imJoined = true;
                        refreshVedioView();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!remoteVedioJoin && XUM.getInstance().chatStatus.getState() == ChatState.ON_CALL && !isSwitchToVoiceCall) {
                                    playWaitMusic();
                                }
                            }
                        }, 1600);
                    }
                } else {
                    XUM.getInstance().chatStatus.setState(ChatState.CAN_ACCEPT_INVITE);
                    XUM.getInstance().chatStatus.imJoined = false;
                    exit(0);
                    XUM.getInstance().getRtcEventInterface().onCallResult(1, "" + durationNowTime(startTime), localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
                }
            }
        });
    }

    private void sendAccepCallMessage() {
        XUM.getInstance().getOnSendMessage().sendMessage(remoteUser.userID, TargetType.Private, CMD_TYPE.ACK, CMD_TYPE_SUB.ACCEPT, XUM.getInstance().getChannalIdJson(), new OperationCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                otherJoin();
                Log.i(TAG, "@@@SendMessage INVITE_PRIVATE_VIDEO Seccess!");
            }

            @Override
            public void onFailed(int code, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "SendMessage INVITE_PRIVATE_VIDEO Fail!");
                        exit(-1);
                        XUM.getInstance().getRtcEventInterface().onCallResult(1, "" + durationNowTime(startTime), localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onInitOkUI() {
        VideoRenderer.getInstance().setLocalUserId(localUser.userID);
        startWaitTimer();
        VideoRenderer.getInstance().addRender(localUser.userID, remote_video_view);
        localViewFlag = VideoState.BIG_VIDEO;
        talkingManger.setSpeakerOutput(true);
        talkingManger.onJoinChannel(roomId, localUser.getUserID(), TargetType.Private);
        talkingManger.setMic(false);
        Log.d(TAG, "-----------onInitOkUI-----------");
    }

    private void refreshVedioView() {
        if (isPause || isMoveToBack) {
            if (!remoteVedioJoin) {
                localViewFlag = VideoState.SMALL_VIDEO;
                ActivityVedioTalk.flowUserId = localUser.userID;
                showOverlayDialog();
            }
            if (remoteVedioJoin) {
                remoteViewFlag = VideoState.SMALL_VIDEO;
                localViewFlag = VideoState.BIG_VIDEO;
                ActivityVedioTalk.flowUserId = remoteUser.userID;
                showOverlayDialog();
            }
        } else {
            if (mybinder != null) {
                mybinder.hiddenFloatingWindow();
            }
            if ((!remoteVedioJoin)) {
                VideoRenderer.getInstance().addRender(localUser.userID, remote_video_view);
                localViewFlag = VideoState.BIG_VIDEO;
            } else {
                if (localViewFlag == VideoState.BIG_VIDEO) {
                    talkingManger.onVideoShutdown(remote_video_view, localUser.getUserID());
                }
                if (localViewFlag != VideoState.SMALL_VIDEO) {
                    localViewFlag = VideoState.SMALL_VIDEO;
                    ActivityVedioTalk.flowUserId = localUser.userID;
                    currentUserId_fl = localUser.userID;
                    showActivityFlowView(!remoteVedioJoin);
                }
                if (remoteViewFlag != VideoState.BIG_VIDEO) {
                    String[] userids = new String[1];
                    userids[0] = remoteUser.userID;
                    int[] flags = new int[1];
                    flags[0] = 0;
                    TalkingManger.getInstance().setUsersVideoInfo(userids, flags);
                    VideoRenderer.getInstance().addRender(remoteUser.userID, remote_video_view);
                    remoteViewFlag = VideoState.BIG_VIDEO;
                }
            }
        }
    }

    @Override
    public void onLeavedlAllUI() {
    }

    @Override
    public void onMicOpenUI(String uid) {
    }

    @Override
    public void onMicOffUI(String uid) {
    }

    @Override
    public void farendVoiceLevelUI(String uid, int level) {
    }

    @Override
    public void leavedOneUI(String uid) {
    }

    @Override
    public void localVoiceLevelUI(String uid, int level) {
    }

    @Override
    public void onMemberChangeUI(String roomID, MemberChange[] arrChangeInfo, boolean isUpdate) {
    }

    @Override
    public void onVideoOnUI(String userID) {
    }

    @Override
    public void onVideoShutdownUI(String userID) {
    }

    @Override
    public void otherVideoStart(String userID) {

    }

    @Override
    public void otherVideoStop(String userID) {

    }

    @Override
    public void otherNetworkBad(String uid) {
        UserTalkState userTalkState = talkingManger.userIdUserStateMap.get(uid);
        if (null != userTalkState) {
            if (userTalkState.isInChannel && uid.equals(remoteUser.userID)) {
                if (remoteVedioJoin) {
                    runOnUiThread(() -> Util.showToast(context, getString(R.string.calling_party_network_not_good)));
                }
            }
        }
    }

    @Override
    public void voiceWillOutputToSpeaker() {
        Util.showToast(context, getString(R.string.tip_voice_is_outspeaker));
    }

    @Override
    public void onUserConnectStatusChange(String uid, boolean reconnect) {

    }

    private void otherJoin() {
        runOnUiThread(() -> {
            if (isExit) {
                return;
            }
            talkingManger.startSendHeartPacketThread();
            startRecvHeartPacketThread();
            XUM.getInstance().getAppInterface().toast(this, getString(R.string.tip_voice_is_outspeaker));
            Util.showToast(context, getString(R.string.tip_connected));
            XUM.getInstance().chatStatus.setState(ChatState.IN_COMMUNICATION);
            XUM.getInstance().getRtcEventInterface().onCallResult(0, "receive", localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
            api.enableLocalVideoSend(true);
            if (!remoteVedioJoin) {
                remoteVedioJoin = true;
                refreshVedioView();
            }
            cancelTimeoutTimer();
            view_shadow.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            ll_1.setVisibility(View.VISIBLE);
            stopMusic();
            vibrateWhenConnected();
            talkingManger.setMic(true);
            if (isHeadsetConnected()) {
                headsetChange(true);
            } else {
                talkingManger.setSpeakerOutput(true);
            }
            ll_user_info.setVisibility(View.GONE);
            ll_switch_camera.setVisibility(View.VISIBLE);
            ll_switch_voice.setVisibility(View.VISIBLE);
            ll_switch_voice2.setVisibility(View.GONE);
            durationTime = 0;
            startTimer(tv_duration_time);
            tv_duration_time.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void clickPowerKey(boolean isOff) {
        if (isOff) {
            stopMusic();
        }
    }

    @Override
    public void onClick(View view) {
        if (isExit) {
            return;
        }
        if (view.getId() == R.id.ibtn_switch_voice) {
            isSwitchToVoiceCall = true;
            XUM.getInstance().getOnSendMessage().sendMessage(remoteUser.userID, TargetType.Private, CMD_TYPE.SEND, CMD_TYPE_SUB.SWITCH, XUM.getInstance().getChannalIdJson(), new OperationCallback() {
                @Override
                public void onSuccess(int code, String msg) {
                    switchVoice(remoteVedioJoin, ActivityVoiceTalk.class);
                }

                @Override
                public void onFailed(int code, String msg) {
                    Util.showToast(context, "send switch voice error.");
                }
            });

        } else if (view.getId() == R.id.ibtn_switch_voice2) {
            isSwitchToVoiceCall = true;
            XUM.getInstance().getOnSendMessage().sendMessage(remoteUser.userID, TargetType.Private, CMD_TYPE.SEND, CMD_TYPE_SUB.SWITCH, XUM.getInstance().getChannalIdJson(), new OperationCallback() {
                @Override
                public void onSuccess(int code, String msg) {
                    switchVoice(remoteVedioJoin, ActivityVoiceTalk.class);
                }

                @Override
                public void onFailed(int code, String msg) {
                    Util.showToast(context, "send switch voice error.");
                }
            });
        } else if (view.getId() == R.id.ibtn_swtich_camare) {
            talkingManger.switchCamera();
        } else if (view.getId() == R.id.ibtn_shrink) {
            moveTaskToBack(false);
        } else if (view.getId() == R.id.ibtn_answer) {
            boolean connect = tv_duration_time.getVisibility() == View.VISIBLE;
            if (connect) {
                parseStr2Time(tv_duration_time.getText().toString());
            } else {
                durationNowTime(startTime);
            }
            hangUp(connect ? R.string.tip_talk_over : R.string.tip_talk_cancel, 0);
        }
    }

    @Override
    public void onAckDoInterface(String ack_id, UserInfo from_user, TargetType target_type, CMD_TYPE cmd, CMD_TYPE_SUB cmd_type, String json) {
        if (target_type == TargetType.Group) {
            Log.w(TAG, "【onAckDoInterface】group chat。ack id:" + ack_id + ", cur Id:" + roomId);
            return;
        } else if (target_type == TargetType.Private) {
            if (!from_user.userID.equals(remoteUser.userID)) {
                Log.w(TAG, "【onAckDoInterface】private chat 信令发送用户与当前远端用户不一致。ack id:" + ack_id + ", cur Id:" + remoteUser.userID);
                return;
            }
        }
        switch (cmd) {
            case SEND:
            case ACK:
                switch (cmd_type) {
                    case HANGUP:
                        if (!remoteVedioJoin) {
                            playEndMusic();
                        }
                        otherClose();
                        stopMusic();
                        talkingManger.leaveChannel();
                        break;
                    case BUSY:
                        exit(R.string.tip_other_busy);
                        XUM.getInstance().getRtcEventInterface().onCallResult(4, "" + durationNowTime(startTime), localUser, new UserInfo[]{remoteUser}, roomId, ChatType.VIDEO, true);
                        stopMusic();
                        talkingManger.leaveChannel();
                        break;
                    case SWITCH:
                        switchVoice(remoteVedioJoin, ActivityVoiceTalkRec.class);
                        break;
                }
                break;
        }
    }

    private void showTipDialog(Context context) {
        myDialog = new MyDialog(context, 1);
        myDialog.setListerner(new MyDialog.MyDialogListerner() {
            @Override
            public void clickOK(MyDialog dialog) {
                ibtn_ok.setEnabled(false);
                dialog.dismiss();
                sendAccepCallMessage();
            }

            @Override
            public void clickCancel(MyDialog dialog) {
                refuse("" + durationNowTime(startTime));
                dialog.dismiss();
            }
        });
        myDialog.show();
    }

    @Override
    protected void hangUp(int tipId, int reason) {
        if (remoteVedioJoin) {
            XUM.getInstance().getOnSendMessage().sendMessage(XUM.getInstance().getCurrentChatStatus().remoteUserInfo.userID, TargetType.Private, CMD_TYPE.SEND, CMD_TYPE_SUB.HANGUP, XUM.getInstance().getChannalIdJson(), null);
        } else {
            XUM.getInstance().getOnSendMessage().sendMessage(XUM.getInstance().getCurrentChatStatus().remoteUserInfo.userID, TargetType.Private, CMD_TYPE.ACK, CMD_TYPE_SUB.REFUSE, XUM.getInstance().getChannalIdJson(), null);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopMusic();
                talkingManger.leaveChannel();
                if (tipId <= 0) {
                    exit(R.string.tip_refuse_talk_over);
                } else {
                    exit(tipId);
                }
                if (remoteVedioJoin) {
                    if (reason == 2 || reason == 3) {
                        XUM.getInstance().getRtcEventInterface().onCallResult(8, "" + durationTime,
                                XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(),
                                new UserInfo[]{XUM.getInstance().getCurrentChatStatus().remoteUserInfo},
                                XUM.getInstance().getChannalId(), ChatType.VIDEO, true);
                    } else {
                        XUM.getInstance().getRtcEventInterface().onHangUp(reason, parseStr2Time(tv_duration_time.getText().toString()),
                                XUM.getInstance().getChannalId(),
                                XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(),
                                new UserInfo[]{XUM.getInstance().getCurrentChatStatus().remoteUserInfo}, ChatType.VIDEO, true, "");
                    }
                } else {
                    int func_code = reason < CancelReason.LOG_OUT.getCode() ? 5 : reason;
                    XUM.getInstance().getRtcEventInterface().onCallResult(func_code, "" + durationTime,
                            XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(),
                            new UserInfo[]{XUM.getInstance().getCurrentChatStatus().remoteUserInfo},
                            XUM.getInstance().getChannalId(), ChatType.VIDEO, true);
                }
            }
        });
    }

    @Override
    protected void headsetChange(boolean connect) {
        if (connect) {
            talkingManger.setSpeakerOutput(false);
        } else {
            if (remoteVedioJoin) {
                Util.showToast1(context, getString(R.string.tip_voice_is_outspeaker));
            }
            talkingManger.setSpeakerOutput(true);
        }
    }

    @Override
    protected void switchVoice(boolean connect, Class origClass) {
        runOnUiThread(() -> {
            talkingManger.stopCamera();
            if (mybinder != null) {
                mybinder.close();
            }
            isSwitchVoice = true;
            stopMusic();
            XUM.getInstance().getRtcEventInterface().onOtherEvent(EventTypeEnum.SWITCH_VOICE.getCode(), 0, remoteUser.getUserID(), EventTypeEnum.SWITCH_VOICE.getMsg());
            Intent intent;
            if (origClass.equals(ActivityVoiceTalk.class) && !connect) {
                intent = new Intent(context, ActivityVoiceTalkRec.class);
                intent.putExtra("act", "switch");
                intent.putExtra("status", SwitchVoiceStatus.NEED_ACCEPT.getCode());
            } else {
                intent = new Intent(context, origClass);
                intent.putExtra("act", "switch");
                intent.putExtra("status", (connect ? SwitchVoiceStatus.TALKING : SwitchVoiceStatus.CALLING).getCode());
                intent.putExtra("isSwitchFromVideoRec", true);
            }
            if (connect) {
                intent.putExtra("time", durationTime);
            }
            new Handler().postDelayed(() -> XUM.getInstance().unregisterAckListener(this), 100);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        });
    }

    @Override
    public void exit(int tipId) {
        if (remoteVedioJoin) {
            exitWithEndMusic(tipId);
        } else {
            super.exit(tipId);
        }
    }
}

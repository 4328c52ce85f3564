/*
 * Runs the screen for a multi-user group video call, both for the member who starts it and for a
 * member who is invited. On creation it reads the current user and room from the XUM singleton and
 * checks the microphone and camera permissions before asking TalkingManger to set up media.
 * TalkingManger then reports back through the TalkUICallback methods implemented here, and most of
 * these redraw the tile of the affected user. Call membership is kept in XUM's chat status,
 * per-user media state in TalkingManger's userId-to-UserTalkState map, and the on-screen tiles in
 * userIdVideoMap, so the three have to be updated together. Invited users first see an avatar
 * strip and switch to the video grid once they join; group messages such as ADD, SYNC, REFUSE,
 * HANGUP, BUSY and MultEnd keep every member's list in step. Timers watch for an unanswered call,
 * a lost local network and missing heartbeats from other members, and each of them can end the
 * call through hangUp or exit.
 */
package io.abot.talking.activitys.multi_user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.applp.talking.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.xm.codetection.util.Util;
import com.youme.voiceengine.MemberChange;
import com.youme.voiceengine.VideoRenderer;
import com.youme.voiceengine.video.SurfaceViewRenderer;

import im.youme.talk.video.PercentFrameLayout;

import io.abot.talking.NotificationCenter;
import io.abot.talking.XUM;
import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.CancelReason;
import io.abot.talking.bean.ChatState;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.GroupContentBean;
import io.abot.talking.bean.TargetType;
import io.abot.talking.bean.UserInfo;
import io.abot.talking.custom.XCRoundImageView;
import io.abot.talking.service.TalkingManger;
import io.abot.talking.service.UserTalkState;
import io.abot.talking.utils.NotificationUtils;
import io.abot.talking.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import dalvolix.adapter_holder.XMBaseAdapter;
import dalvolix.adapter_holder.XMBaseHolder;

/**
 * Fields such as roomId, localUser, remoteUser, talkingManger, isExit, isInvalidStatus and context
 * are not declared in this class and come from ActivityBase; initData fills several of them, and
 * onCreate checks isInvalidStatus straight after super.onCreate.
 */
public class ActivityMultTalk extends ActivityBase implements TalkingManger.TalkUICallback {
    /**
     * 申请摄像头权限的请求码
     */
    private static final int REQUEST_CODE = 0x71;

    protected static final String TAG = "ActivityMultTalk";

    /**
     * Both permissions must be granted before TalkingManger.initAfter is called; onCreate,
     * onResume and onRequestPermissionsResult all check this same pair.
     */
    private static final String[] requiredPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    // View
    private ImageView img_head;
    /**
     * tv_duration_time shows the running call time, is parsed back into seconds by hangUp, and is
     * set to the ended text by both exit methods.
     */
    private TextView tv_nickname, tv_wait_tip, tv_duration_time;
    /**
     * Most controls come in pairs, such as ibtn_silence and ibtn_silence2: one set sits in
     * ll_talking and the second in the compact bar ll_talking2, and refreshBtn decides which bar
     * is visible.
     */
    private ImageButton ibtn_silence, ibtn_hands_free, ibtn_open_camare, ibtn_close, ibtn_shrink,
            ibtn_add, ibtn_silence2, ibtn_hands_free2, ibtn_open_camare2, ibtn_close2, ibtn_receive,
            ibtn_swtich_camare2, ibtn_swtich_camare, ibtn_refuse, ibtn_up;

    /**
     * ll_c1 to ll_c5 are the grid rows of video tiles, and ll_imgs1 to ll_imgs3 are the avatar
     * rows shown on the answer screen.
     */
    private LinearLayout ll_c1, ll_c2, ll_c3, ll_c4, ll_c5, ll_imgs1, ll_imgs2, ll_imgs3, ll_rec, ll_hidden_view,
            ll_talking, ll_talking2;
    private LinearLayout sv_content;
    private ScrollView scrollView;

    /**
     * Set from the "rec" intent extra and never cleared, so it stays true for the whole session of
     * an invited user.
     */
    private boolean flagReceiver = false;  //标记是否是被邀请,页面展示与传入人数无关
    /**
     * Unlike flagReceiver, isRec is cleared in onJoinChannelResult once the invited user is in the
     * channel, so a true value means the answer screen is still showing.
     */
    boolean isRec = false; // 在第一次调用initView时，使用的是是否是被邀请

    /**
     * Set in findView when the local user is already in the room's participant list; it decides
     * whether accepting sends ACK ACCEPT or adds the user with SEND ADD, and whether onInitOkUI
     * joins on its own.
     */
    private boolean inviteMe = false;// isRec的情况下，能否接收

    /**
     * Registered with NotificationCenter in onResume and removed in onPause, so broadcasts only
     * reach it while the screen is in the foreground; it switches on msg.arg1 rather than
     * msg.what.
     */
    private Handler refreHander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.arg1) {
                case 2003://邀请朋友通话加人成功之后刷新GridView数据
                    // Code 2003 rebuilds the whole grid from the current participant list.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initGridView(null);
                        }
                    });
                    break;
            }
            // Returning false lets the message go on to the Handler's own handleMessage, which
            // does nothing for a plain Handler.
            return false;
        }
    });
    /**
     * Top of the scroll view that holds the grid, captured once by a pre-draw listener in
     * findView; it stays -1 until then, and refreshBtn does nothing while it is not positive.
     */
    private int gridLayout_top = -1;

    /**
     * ll_talking_top is captured in initView in the same way; screenWidth is read in findView and
     * is used for grid-height estimates and the full-screen tile size.
     */
    private int ll_talking_top = -1, screenWidth = -1;
    /**
     * Static, so a measured strip height carries over to later instances of this activity;
     * newImageView measures ll_imgs1 itself when the value is not positive.
     */
    private static int llImageHeight = -1, llImageWidth = -1;
    /**
     * Set when the user is sent to the system settings screen, so that onResume re-checks the
     * permissions on return.
     */
    private boolean isGoToRequestPermission;
    private String localUserId;

    /**
     * On an invited user's screen, a power-key event with isOn true silences the ringing; the
     * caller's screen ignores the key.
     */
    @Override
    protected void clickPowerKey(boolean isOn) {
        // 监听电源键
        if (flagReceiver && isOn) {
            stopMusic();
        }
    }

    /**
     * Looks up every view, wires the click handlers, and registers one-shot pre-draw listeners
     * that record positions and sizes once layout is known. It also sets inviteMe from the room's
     * participants, which initView and receiveClickHandler read, so it has to run before initView.
     */
    private void findView() {
        ll_c1 = (LinearLayout) findViewById(R.id.ll_c1);
        ll_c2 = (LinearLayout) findViewById(R.id.ll_c2);
        ll_c3 = (LinearLayout) findViewById(R.id.ll_c3);
        ll_c4 = (LinearLayout) findViewById(R.id.ll_c4);
        ll_c5 = (LinearLayout) findViewById(R.id.ll_c5);
        // ll_c2 is left out because initGridView sets its gravity on each rebuild, centring it
        // when there are exactly three tiles.
        ll_c1.setGravity(Gravity.LEFT);
        ll_c3.setGravity(Gravity.LEFT);
        ll_c4.setGravity(Gravity.LEFT);
        ll_c5.setGravity(Gravity.LEFT);


        sv_content = (LinearLayout) findViewById(R.id.sv_content);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ibtn_shrink = (ImageButton) findViewById(R.id.ibtn_shrink);
        ibtn_add = (ImageButton) findViewById(R.id.ibtn_add);
        img_head = (ImageView) findViewById(R.id.img_head);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_wait_tip = (TextView) findViewById(R.id.tv_wait_tip);
        ll_talking = (LinearLayout) findViewById(R.id.ll_talking);
        ll_talking2 = (LinearLayout) findViewById(R.id.ll_talking2);
        ll_hidden_view = (LinearLayout) findViewById(R.id.ll_hidden_view);
        ibtn_silence = (ImageButton) findViewById(R.id.ibtn_silence);
        ibtn_hands_free = (ImageButton) findViewById(R.id.ibtn_hands_free);
        ibtn_silence2 = (ImageButton) findViewById(R.id.ibtn_silence2);
        ibtn_hands_free2 = (ImageButton) findViewById(R.id.ibtn_hands_free2);
        ibtn_open_camare = (ImageButton) findViewById(R.id.ibtn_open_camare);
        ibtn_open_camare2 = (ImageButton) findViewById(R.id.ibtn_open_camare2);
        ibtn_close = (ImageButton) findViewById(R.id.ibtn_close);
        ibtn_close2 = (ImageButton) findViewById(R.id.ibtn_close2);
        ll_rec = (LinearLayout) findViewById(R.id.ll_rec);
        ll_imgs1 = (LinearLayout) findViewById(R.id.ll_imgs1);
        ll_imgs2 = (LinearLayout) findViewById(R.id.ll_imgs2);
        ll_imgs3 = (LinearLayout) findViewById(R.id.ll_imgs3);
        ibtn_refuse = (ImageButton) findViewById(R.id.ibtn_refuse);
        ibtn_receive = (ImageButton) findViewById(R.id.ibtn_receive);

        ibtn_swtich_camare = (ImageButton) findViewById(R.id.ibtn_swtich_camare);
        ibtn_swtich_camare2 = (ImageButton) findViewById(R.id.ibtn_swtich_camare2);
        ibtn_up = (ImageButton) findViewById(R.id.ibtn_up);
        tv_duration_time = (TextView) findViewById(R.id.tv_duration_time);


        // The buttons in the second bar forward to the first set through performClick, so the
        // toggle logic exists once; the camera button passes its own view instead, so that its own
        // selection state and switch button change.
        ibtn_silence2.setOnClickListener(view -> ibtn_silence.performClick());
        ibtn_hands_free2.setOnClickListener(view -> ibtn_hands_free.performClick());
        ibtn_open_camare2.setOnClickListener(view -> turnCameraOnOrOff(view));
        ibtn_swtich_camare2.setOnClickListener(view -> ibtn_swtich_camare.performClick());
        ibtn_close2.setOnClickListener(view -> ibtn_close.performClick());

        ibtn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means the hidden panel is open; the second close button is then shown
                // at its full measured width, and at 75 percent when the panel is collapsed.
                v.setSelected(!v.isSelected());

                if (v.isSelected()) {
                    ibtn_up.setImageResource(R.mipmap.arrow_down);
                    ll_hidden_view.setVisibility(View.VISIBLE);
                    viewResizeAnim(ibtn_close2, false);
                } else {
                    ibtn_up.setImageResource(R.mipmap.arrow_up);
                    ll_hidden_view.setVisibility(View.GONE);
                    viewResizeAnim(ibtn_close2, true);
                }
            }
        });

        //设置Toast的显示位置
        initToastY(ll_talking);

        //查看自己是否在通话成员列表中
        for (UserInfo ui : XUM.getInstance().getCurrentChatStatus().getParticipants(this.roomId)) {
            // Participant lists can hold null slots, so these are skipped here and in the other
            // scans of the list.
            if (ui == null) {
                continue;
            }
            // A match means the local user was already listed as a member of the call when the
            // invitation arrived.
            if (ui.getUserID().equals(localUser.getUserID())) {
                inviteMe = true;
                break;
            }
        }

        ibtn_silence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExit) {
                    return;
                }
                // A selected silence button means muted, so each tap asks for the opposite of the
                // current state.
                setSilence(!v.isSelected());
            }
        });
        //免提
        ibtn_hands_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExit) {
                    return;
                }
                // A selected hands-free button means the speaker is on; setSpeakOutput keeps both
                // buttons in step.
                setSpeakOutput(!v.isSelected());
            }
        });
        //视频
        ibtn_open_camare.setOnClickListener(view -> turnCameraOnOrOff(view));

        //摄像头切换
        ibtn_swtich_camare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExit) {
                    return;
                }

                // Only the camera is switched here; the button's own selection state is not
                // changed.
                talkingManger.switchCamera();
            }
        });

        //挂电话
        ibtn_close.setOnClickListener(view -> {
            if (isExit) return;
            // Exit code -1 and reason 0, the same values the heartbeat monitor uses when too few
            // members remain.
            hangUp(-1, 0);
        });
        //缩小
        ibtn_shrink.setOnClickListener(view -> {
            if (isExit) return;

            // With false, moveTaskToBack only moves the task when this activity is its root; the
            // call keeps running in the background.
            moveTaskToBack(false);
            XUM.getInstance().getAppInterface().toast(ActivityMultTalk.this, getString(R.string.minimize_to_notification_bar));
        });

        //加人
        ibtn_add.setOnClickListener(view -> {
            if (isExit) return;

            // goEdit stops onPause and onStop from pausing the camera or showing the overlay
            // dialog while the selection screen is open, and makes onResume rebuild the grid when
            // the user comes back.
            goEdit = true;
            XUM.getInstance().setPreChannelId(roomId);
            // The selection screen reads the room and the current group members from these XUM
            // fields.
            XUM.getInstance().setPreGroupMembers(Arrays.asList(XUM.getInstance().chatStatus.getGroupUserInfos()));
            Intent intent = new Intent(context, ActivityMultSelect.class);
            intent.putExtra("add", "");
            startActivity(intent);
        });

        //点击“拒接”
        ibtn_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExit) {
                    return;
                }

                // refuse removes the local user, sends ACK REFUSE and exits; the call result is
                // reported afterwards, so the participant list read for it is taken after that
                // removal and after the cache was cleared.
                refuse();

                XUM.getInstance().getRtcEventInterface().onCallResult(5, durationTime + "", localUser,
                        XUM.getInstance().getCurrentChatStatus().getParticipants(roomId).toArray(new UserInfo[0]),
                        roomId, ChatType.VIDEO, false);
            }
        });
        //点击"接听"
        ibtn_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveClickHandler();
            }
        });

        // The listener removes itself, so it runs only once; returning false cancels that first
        // draw pass. The caller builds its grid here because refreshBtn needs gridLayout_top,
        // while an invited user builds the grid only after joining.
        scrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                gridLayout_top = scrollView.getTop();
                if (!isRec) { //非接收者
                    initGridView(null);
                }
                return false;
            }
        });

        // screenWidth is later used as the side of a full-screen tile and to estimate the grid
        // height in refreshBtn.
        screenWidth = Util.getScreedSize(this).x;
        // closeNormalWidth comes from whichever of the close or refuse buttons is drawn first,
        // since the two sit in different panels; the check on the value keeps the second listener
        // from overwriting it.
        ibtn_close.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ibtn_close.getViewTreeObserver().removeOnPreDrawListener(this);
                if (closeNormalWidth <= 0) {
                    closeNormalWidth = ibtn_close.getWidth();
                    viewResizeAnim(ibtn_close2, true);
                }
                return false;
            }
        });

        ibtn_refuse.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ibtn_refuse.getViewTreeObserver().removeOnPreDrawListener(this);
                if (closeNormalWidth <= 0) {
                    closeNormalWidth = ibtn_refuse.getWidth();
                    viewResizeAnim(ibtn_close2, true);
                }
                return false;
            }
        });
    }

    /**
     * Sets the view to a square rather than animating it: the full measured width when isNormal is
     * false and 75 percent of it when true, so a width of 160 becomes 120. It does nothing until
     * closeNormalWidth is known.
     */
    private void viewResizeAnim(final View view, boolean isNormal) {
        int defaultSize = closeNormalWidth;
        if (defaultSize <= 0) {
            return;
        }

        if (isNormal) {
            defaultSize = (int) (defaultSize * 0.75);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = layoutParams.height = defaultSize;
        view.requestLayout();
    }

    /**
     * Accepts the invitation and then joins the media channel; the outcome arrives in
     * onJoinChannelResult. onInitOkUI also calls it directly for users who are not in the
     * participant list, so they join without tapping.
     */
    private void receiveClickHandler() {
        if (isExit) {
            return;
        }

        // A listed member only confirms with ACK ACCEPT; anyone else first adds themselves to the
        // room locally and announces it with SEND ADD, so the other members' lists grow.
        if (inviteMe) {//接受者

            //告知接受者用户，我已收到邀请
            XUM.getInstance().getOnSendMessage().sendMessage(roomId, TargetType.Group, CMD_TYPE.ACK, CMD_TYPE_SUB.ACCEPT,
                    XUM.getInstance().getGroupContentJson(roomId), null);
        } else {

            //把自己添加到通道
            XUM.getInstance().getCurrentChatStatus().addParticipant(roomId, this.localUser);
            XUM.getInstance().getOnSendMessage().sendMessage(roomId, TargetType.Group, CMD_TYPE.SEND, CMD_TYPE_SUB.ADD,
                    XUM.getInstance().getGroupContentJson(roomId), null);
        }

        // 调用media sdk进入房间
        talkingManger.onJoinChannel(roomId, localUserId, TargetType.Group);
    }

    /**
     * 打开或者关闭摄像头
     *
     * @param view 视频按钮
     */
    private void turnCameraOnOrOff(View view) {
        // Toggles the local camera for whichever of the two camera buttons was tapped. Without a
        // network it shows the error dialog and leaves the button state unchanged.
        if (isExit) {
            return;
        }

        if (!Utils.isNetworkConnected(context)) {
            Util.showNetworkErrDialog(context);
            return;
        }

        // The tapped button's new selection state decides whether the camera starts or stops; only
        // that row's switch-camera button is shown or hidden.
        view.setSelected(!view.isSelected());

        if (view.isSelected()) {

            if (view.equals(ibtn_open_camare)) {
                ibtn_swtich_camare.setVisibility(View.VISIBLE);
            } else {
                ibtn_swtich_camare2.setVisibility(View.VISIBLE);
            }
            talkingManger.startCamera(this.context);
        } else {
            if (view.equals(ibtn_open_camare)) {
                ibtn_swtich_camare.setVisibility(View.GONE);
            } else {
                ibtn_swtich_camare2.setVisibility(View.GONE);
            }
            talkingManger.stopCamera();
        }
    }

    /**
     * Nothing was started when initData flagged the session as invalid, so only the base teardown
     * runs in that case.
     */
    @Override
    protected void onDestroy() {

        if (isInvalidStatus) {
            super.onDestroy();
            return;
        }

        // Stops both heartbeat timers and the reconnect watcher, whose tasks would otherwise keep
        // running on their Timer threads after the screen is gone.
        XUM.getInstance().startGroupTalk = false;
        userNotJoinedInfo.clear();
        talkingManger.stopSendHeartPacketThread();
        stopRecvHeartPacketThread();
        stopNetworkReconnectingListener();

        // mybinder receives the call time shown in the floating window, and it is closed here so
        // it is not left open after this screen.
        if (mybinder != null) {
            mybinder.close();
            mybinder = null;
        }
        super.onDestroy();
    }

    /**
     * Takes the current user and room from XUM. If either is missing it leaves through
     * finishResumeApp and sets isInvalidStatus, which onCreate, onResume, onPause, onStop and
     * onDestroy check before doing anything.
     */
    @Override
    protected void initData() {
        this.context = this;
        // 按照User自己的id来
        localUser = XUM.getInstance().chatStatus.getCurrentUserInfo();
        roomId = XUM.getInstance().getChannalId();

        // Utils.isBlank treats the user ID and room ID the same way, so a blank ID counts as
        // missing.
        if (localUser == null || Utils.isBlank(localUser.getUserID()) || Utils.isBlank(roomId)) {
            //必须保证当前用户信息和房间ID不能为空
            finishResumeApp();
            isInvalidStatus = true;
            return;
        }

        // Marks the shared chat status as a group video call for the rest of the app.
        XUM.getInstance().chatStatus.setChatType(ChatType.VIDEO);
        XUM.getInstance().chatStatus.setPrivateChat(false);
        isInvalidStatus = false;
    }

    /**
     * Decides whether this is the caller's screen or an invited user's screen, builds the views,
     * handles permissions, and starts the timeout timer through startTimeoutTimer, whose ticks
     * arrive in timerExcute. Media setup runs only once both permissions are granted.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before the invalid-status check, so the start-check timer is cancelled even
        // when the screen leaves at once.
        XUM.getInstance().cancelCheckActivityStartTimer();

        if (isInvalidStatus) {
            return;
        }

        // The member who started the group call, falling back to the current user; an invited user
        // sees this person's name and avatar.
        remoteUser = XUM.getInstance().getStartGroupUser();
        if (remoteUser == null) {
            remoteUser = XUM.getInstance().chatStatus.getCurrentUserInfo();
        }

        if (remoteUser == null) {
            Log.e(TAG, "none participant, can't start activity");
            finish();
        }
        // The callback is registered before any media call, so TalkingManger events reach this
        // screen.
        talkingManger.settCallback(this);

        setContentView(R.layout.activity_vedio_mutil_talk);

        // findView still runs when offline because exit updates tv_duration_time, which must have
        // been looked up by then.
        if (!Utils.isNetworkConnected(context)) {
            findView();
            exit(R.string.network_error);
            finish();
            return;
        }

        // Any non-null "rec" extra, even an empty one, marks the screen as an invited user's.
        if (this.getIntent().getStringExtra("rec") != null) {  //当前页面是否是被邀请
            flagReceiver = true;
            isRec = true;
        }

        if ("fromBackground".equals(this.getIntent().getStringExtra("action"))) {
            NotificationUtils noti = new NotificationUtils(this);
            noti.clearAllNotifiication();
        }
        // Tiles, renders and mute icons are all keyed by this ID.
        localUserId = XUM.getInstance().chatStatus.getCurrentUserInfo().userID;
        findView();
        initView();

        // The caller starts on the earpiece; initView had selected hands-free, and this call
        // clears that selection again.
        if (isRec == false) {
            setSpeakOutput(false);
        }

        // Three paths: a blocked permission sends the user to the settings dialog; a permission
        // that was asked for before gets the rationale dialog first; otherwise the system prompt
        // is shown directly. When everything is already granted, media setup starts right away.
        if (isPermissionBlocked(Manifest.permission.RECORD_AUDIO) || isPermissionBlocked(Manifest.permission.CAMERA)) {
            gotoRequetstPer();
        }else {
            if (!isAllPermissionsGranted(requiredPermissions)) {
                if (hasRequestedPermission(Manifest.permission.RECORD_AUDIO) || hasRequestedPermission(Manifest.permission.CAMERA)) {
                    showPermissionRational(requiredPermissions);
                } else {
                    requestPermissions(requiredPermissions, REQUEST_CODE, true);
                }
            } else {
                // isGoToRequestPermission and flagGoPermission are cleared in the same way by
                // onResume and onRequestPermissionsResult whenever setup starts.
                isGoToRequestPermission = false;
                flagGoPermission = false;
                talkingManger.initAfter(this, isExternalInputMode);
                VideoRenderer.getInstance().setLocalUserId(localUserId);
            }
        }

        //被邀请和发起方都需要设置超时事件
        startTimeoutTimer(true, flagReceiver);

        //有人邀请我
        if (isRec) {
            // An invited screen cannot show who is calling without remoteUser, so it exits.
            if (remoteUser == null) {
                exit(-1);
                return;
            }
            // Only a listed invitee sees the ringing screen: the caller's name and avatar, speaker
            // output and the waiting music.
            if (inviteMe) {
                tv_nickname = (TextView) findViewById(R.id.tv_nickname);
                img_head = (ImageView) findViewById(R.id.img_head);

                tv_nickname.setText(remoteUser.nickName);
                Glide.with(this).load(remoteUser.avatar).into(img_head);
                setSpeakOutput(true);
                playWaitMusic();
            }
        }
        tv_wait_tip.setText(R.string.invite_voice_talking);
    }

    /**
     * Shown when a permission is permanently blocked: one button opens the app's permission
     * settings, and onResume re-checks on return; the other hangs up with the NO_PERMISSION
     * reason.
     */
    private void gotoRequetstPer() {
        try {
            // flagGoPermission is set before the dialog opens and is cleared again only when media
            // setup finally starts.
            flagGoPermission = true;
            com.xm.codetection.util.Util.showAlertDialog(context, null,
                    getString(R.string.tip_request_video_pemission_end, "MiChat"), getString(R.string.tip_request_setting),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isGoToRequestPermission = true;
                            Utils.gotoPermission(context);
                        }
                    }, getString(R.string.tip_request_wait), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityMultTalk.this.hangUp(-1, CancelReason.NO_PERMISSION.getCode());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shown when a permission was asked for before: continuing requests both permissions again,
     * and waiting hangs up with NO_PERMISSION.
     */
    private void showPermissionRational(final String[] permissions) {
        try {
            Util.showAlertDialog(context, null, getString(R.string.tip_request_video_pemission_end_short, "MiChat"),
                    getString(R.string.tip_request_continue), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(permissions, REQUEST_CODE, true);
                        }
                    }, getString(R.string.tip_request_wait), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityMultTalk.this.hangUp(-1, CancelReason.NO_PERMISSION.getCode());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each permission is recorded as requested, so the next check in onCreate takes the rationale
     * path. If any permission is denied the call ends with NO_PERMISSION.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                for (int i = 0; i < permissions.length; i++) {
                    setRequestedPermission(permissions[i]);
                }
                if (isAllPermissionsGranted(permissions)) {
                    isGoToRequestPermission = false;
                    flagGoPermission = false;
                    talkingManger.initAfter(this, isExternalInputMode);
                    VideoRenderer.getInstance().setLocalUserId(localUserId);
                } else {
                    hangUp(-1, CancelReason.NO_PERMISSION.getCode());
                }
                break;
        }
        // The base class is called on every path, including for request codes not handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only shows the dialog; ending the call is left to other paths.
     */
    protected void breakByNetworkError() {
        Util.showNetworkErrDialog(context);
    }

    /**
     * 计时器触发的回调函数，runOnUiThread避免在后台可能出现的界面问题
     */
    protected void timerExcute(boolean cancel) {
        // Runs on the UI thread because the work touches views and may come from the timer's
        // thread.
        runOnUiThread(() -> {
            //如果没有动作，则退出页面并通知对方
            if (times == 0) {//去除进入房间时的提示
                // The first tick is skipped and only counted, so the screen is not closed as the
                // room is being entered.
                times++;
                return;
            }

            //超时之后直接主动退出
            if (!isRec) {//自己是发起方
                // For the caller, a timeout with at least one other member already in the channel
                // just stops the timer and the call goes on; members who have not answered are
                // later dropped by the heartbeat monitor.
                if (hasOtherInChannel()) {
                    //如果超时时候有成员已经在频道，那么依然继续，对方挂电话的时候会收到通知
                    cancelTimeoutTimer();
                    return;
                }

                //结束通话
                XUM.getInstance().getOnSendMessage().sendMessage(roomId, TargetType.Group, CMD_TYPE.SEND, CMD_TYPE_SUB.MultEnd,
                        XUM.getInstance().getGroupContentJsonNull(roomId), null);

                // No one answered: MultEnd tells the group the call is over, and broadcast 2002
                // carries the timeout text to registered handlers.
                XUM.getInstance().getAppInterface().toast(context, getString(R.string.tip_network_error_mult));
                Log.d(TAG, "exit empty channel");
                exit(-1);
                NotificationCenter.send2Handlers(2002, getString(R.string.tip_timeout_finish));
            } else {//自己是接收方
                // An unanswered invitation is treated like a refusal, so the group is told through
                // ACK REFUSE.
                Log.d(TAG, "exit buy timeout");
                refuse();
                NotificationCenter.send2Handlers(2002, getString(R.string.tip_timeout_finish));
            }
        });
    }

    /**
     * True when TalkingManger's state map holds any user other than the local one who is in the
     * channel; entries with a null user ID are ignored.
     */
    private boolean hasOtherInChannel() {
        ConcurrentHashMap<String, UserTalkState> userIdUserStateMap = talkingManger.getUserIdUserStateMap();

        //判断是否有其他成员在频道里面
        boolean hasOtherInChannel = false;
        for (UserTalkState uts : userIdUserStateMap.values()) {
            if (uts.userId != null && !uts.userId.equals(localUser.userID) && uts.isInChannel) {
                hasOtherInChannel = true;
                break;
            }
        }

        return hasOtherInChannel;
    }

    /**
     * Lays out the caller's screen or the answer screen. onJoinChannelResult calls it again after
     * clearing isRec, which switches an invited user to the in-call layout.
     */
    private void initView() {
        if (!isRec) {
            if (!flagReceiver) {
                // The camera stays disabled for the caller until otherJoin enables it when the
                // first member arrives.
                ibtn_open_camare.setEnabled(false);  //usual 不可用
                ibtn_open_camare2.setEnabled(false);  //usual 不可用
            }

            ibtn_hands_free.setSelected(true);
            ibtn_hands_free2.setSelected(true);

            // The answer panel only applies to invited users.
            ll_rec.setVisibility(View.GONE);    //等到收到对方的消息以后再展示

            ll_talking.setVisibility(View.VISIBLE);
            ibtn_add.setVisibility(View.VISIBLE);


            // The bar's top is measured only once, after layout; refreshBtn then picks the bar
            // that fits under the grid.
            if (ll_talking_top <= 0) {
                ll_talking.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ll_talking.getViewTreeObserver().removeOnPreDrawListener(this);

                        ll_talking_top = ll_talking.getTop();

                        refreshBtn();
                        return false;
                    }
                });
            }
        } else {
            // Invited users who were not listed never see the answer panel; onInitOkUI joins them
            // to the channel on its own.
            if (!inviteMe) {
                ll_rec.setVisibility(View.GONE);
                return;
            } else {
                ll_rec.setVisibility(View.VISIBLE);
                ll_talking.setVisibility(View.GONE);
                ibtn_add.setVisibility(View.GONE);

                // Unmuted and set to the speaker so the ringing can be heard; with a headset,
                // headsetChange sends audio there and isSpeakOpenOld makes unplugging go back to
                // the speaker.
                setSilence(false);
                if (isHeadsetConnected()) {//有连接耳机，直接打开耳机
                    headsetChange(true);
                    isSpeakOpenOld = true;
                } else {
                    setSpeakOutput(true);
                }
            }

            if (inviteMe) {
                // The strip's measured height sets the size of each round avatar, so
                // refreshRecUsers runs only after the first layout pass.
                ll_imgs1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ll_imgs1.getViewTreeObserver().removeOnPreDrawListener(this);

                        llImageHeight = ll_imgs1.getMeasuredHeight();

                        refreshRecUsers();
                        return false;
                    }
                });
            }
        }
    }


    /**
     * 根据当前页面的显示状态调整底部按钮
     * 是否需要滚动，如果不需要调整底部位置。
     */
    private void refreshBtn() {
        // Estimates where the grid ends from the tile count and the screen width, and shows the
        // full button bar only when there is room below the grid.
        Log.i(TAG, "~~~gridTop:" + gridLayout_top + ", talkingTop:" + ll_talking_top);
        // Both tops must have been measured; before that the current bar is left as it is.
        if (gridLayout_top > 0 && ll_talking_top > 0) {  //触发时机，在用户数刷新时候
            int gridLayout_Bottom = -1;
            // Two tiles per row below five tiles and three per row from five on. One row of
            // half-width tiles takes screenWidth/2, two rows of thirds take 2/3, three or four
            // rows are treated as a full width, and more than nine tiles are treated as filling
            // down to the bar.
            if (total < 3) { //scale=2
                gridLayout_Bottom = gridLayout_top + screenWidth / 2;
            } else if (total == 5 || total == 6) {  // 1.5
                gridLayout_Bottom = gridLayout_top + (screenWidth / 3 * 2);
            } else if (total > 9) { //100%
                gridLayout_Bottom = ll_talking_top;
            } else {  //1
                gridLayout_Bottom = gridLayout_top + screenWidth;
            }
            Log.i(TAG, "~~~gridLayout_Bottom:" + gridLayout_Bottom);
            // Example with a width of 1080, a grid top of 200 and four tiles: the grid ends at
            // 1280, so with a bar top of 1500, 1288 is less than 1500 and ll_talking stays. With
            // more than nine tiles the bottom equals the bar top, so the compact ll_talking2 is
            // chosen.
            if (gridLayout_Bottom + 8 < ll_talking_top) {
                ll_talking.setVisibility(View.VISIBLE);
                ll_talking2.setVisibility(View.GONE);
            } else {
                ll_talking.setVisibility(View.GONE);
                ll_talking2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Declines while still on the answer screen, so there is no channel to leave. The local user
     * is removed from the room, the group is told with ACK REFUSE, and the room's participant
     * cache is cleared before exit.
     */
    protected void refuse() {
        XUM.getInstance().getCurrentChatStatus().removeParticipant(roomId, this.localUser.getUserID());
        Log.d(TAG, "hangUp:   group test roomID=" + roomId);
        XUM.getInstance().getOnSendMessage().sendMessage(roomId, TargetType.Group, CMD_TYPE.ACK, CMD_TYPE_SUB.REFUSE,
                XUM.getInstance().getGroupContentJson(roomId), null);

        XUM.getInstance().getCurrentChatStatus().cleanParticipantsCache(roomId);
        exit(-1);
    }

    /**
     * Leaves the media channel first, then tells the group and the app's RTC listener how the call
     * ended, and finally clears the room's participant cache and exits with exitCode.
     */
    protected void hangUp(int exitCode, int reason) {
        // A duration is reported only once another member has joined; before that it stays empty
        // and is later read as 0.
        String duration = isOtherJoin ? "" + parseStr2Time(tv_duration_time.getText().toString()) : "";
        Log.d(TAG, "hangUp:   group test roomID=" + roomId);

        talkingManger.leaveChannel();

        // isRec is still true only before joining, so this branch declines the invitation with ACK
        // REFUSE.
        if (isRec) {// 自己是接收方
            XUM.getInstance().getOnSendMessage().sendMessage(roomId, TargetType.Group, CMD_TYPE.ACK, CMD_TYPE_SUB.REFUSE,
                    XUM.getInstance().getGroupContentJson(roomId), null);

            // An empty duration fails to parse and leaves 0.
            long value = 0;
            try {
                value = Long.parseLong(duration);
            } catch (Exception e) {
            }
            XUM.getInstance().getRtcEventInterface().onHangUp(reason, value, roomId, localUser,
                    XUM.getInstance().getCurrentChatStatus().getParticipants(roomId).toArray(new UserInfo[0]), ChatType.VIDEO, false, "");
        } else {

            // If others are still talking, only HANGUP is sent so they can carry on; otherwise
            // MultEnd closes the call for the whole group.
            if (hasOtherInChannel()) {
                //通知频道内其他成员，我已经挂断
                XUM.getInstance().getOnSendMessage().sendMessage(roomId, TargetType.Group, CMD_TYPE.SEND, CMD_TYPE_SUB.HANGUP,
                        XUM.getInstance().getGroupContentJson(roomId), null);

                XUM.getInstance().getRtcEventInterface().onCallResult(5, durationTime + "", localUser,
                        XUM.getInstance().getCurrentChatStatus().getParticipants(roomId).toArray(new UserInfo[0]),
                        roomId, ChatType.VIDEO, false);
            } else {
                //通知群聊其他成员，通话已结束
                XUM.getInstance().getOnSendMessage().sendMessage(roomId, TargetType.Group, CMD_TYPE.SEND, CMD_TYPE_SUB.MultEnd,
                        XUM.getInstance().getGroupContentJsonNull(roomId), null);
                // An empty duration becomes "0", so parsing gives 0 instead of throwing.
                duration = duration.length() == 0 ? "0" : duration;
                XUM.getInstance().getRtcEventInterface().onHangUp(reason, Long.parseLong(duration), roomId,
                        localUser, XUM.getInstance().getCurrentChatStatus().getParticipants(roomId).toArray(new UserInfo[0]),
                        ChatType.VIDEO, false, "");
            }
        }
        XUM.getInstance().getCurrentChatStatus().cleanParticipantsCache(roomId);
        exit(exitCode);
    }

    /**
     * A non-empty groupId means a group was left, and the call ends only when it is this room's
     * group; an empty ID means the user logged out.
     */
    @Override
    public void cancelMeeting(String groupId) {
        //判断是否是当前会议的取消
        if (!TextUtils.isEmpty(groupId)) {  //退出群组的
            // The group ID is the part of roomId after the last underscore, so "a_b_42" gives
            // "42"; with no underscore the whole roomId is compared.
            String currentGroupId = roomId.substring(roomId.lastIndexOf('_') + 1);
            if (!currentGroupId.equals(groupId)) {
                return;
            }
            hangUp(-1, CancelReason.QUIT_GROUP.getCode());
        } else {   //退出登录的
            hangUp(-1, CancelReason.LOG_OUT.getCode());
        }
    }

    /**
     * With a headset plugged in, the hands-free buttons are disabled and output moves off the
     * speaker, after the current speaker choice is saved in isSpeakOpenOld; unplugging restores
     * that choice.
     */
    @Override
    protected void headsetChange(boolean hasHeadset) {
        if (hasHeadset) {
            ibtn_hands_free.setEnabled(false);
            ibtn_hands_free2.setEnabled(false);
            isSpeakOpenOld = ibtn_hands_free.isSelected();
            setSpeakOutput(false);
        } else {
            ibtn_hands_free.setEnabled(true);
            ibtn_hands_free2.setEnabled(true);
            setSpeakOutput(isSpeakOpenOld);
        }
    }


    /**
     * Broadcasts 2004 and plays the end tone before the base class exits, then sets the ended text
     * on the UI thread, so it can be called from timer threads.
     */
    @Override
    public void exit(int code) {
        NotificationCenter.send2Handlers(2004);
        playEndMusic();
        super.exit(code);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_duration_time.setText(getString(R.string.talk_has_ended));
            }
        });
    }

    /**
     * Also broadcasts 3001 and clears the room's participant cache, which exit(int) leaves to its
     * callers.
     */
    @Override
    public void exit(String tipMsg) {
        NotificationCenter.send2Handlers(3001);
        NotificationCenter.send2Handlers(2004);
        playEndMusic();
        super.exit(tipMsg);
        XUM.getInstance().getCurrentChatStatus().cleanParticipantsCache(roomId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_duration_time.setText(getString(R.string.talk_has_ended));
            }
        });
    }

    /**
     * The mute icon goes on the local user's tile when the tile exists; on the answer screen there
     * is no tile yet and only the mic and the buttons change.
     */
    private void setSilence(boolean mute) {
        View view = userIdVideoMap.get(localUserId);
        if (view != null) {
            ImageView img_tip = (ImageView) view.findViewById(R.id.img_tip);
            if (mute) {
                img_tip.setImageResource(R.mipmap.silence_off2);
                img_tip.setVisibility(View.VISIBLE);
            } else {
                img_tip.setVisibility(View.INVISIBLE);
            }
        }

        // The mic is the inverse of mute; both silence buttons show muted as selected.
        talkingManger.setMic(!mute);
        ibtn_silence.setSelected(mute);
        ibtn_silence2.setSelected(mute);
    }

    /**
     * Both hands-free buttons show speaker on as selected, which the click handlers rely on when
     * toggling.
     */
    private void setSpeakOutput(boolean output) {
        talkingManger.setSpeakerOutput(output);
        ibtn_hands_free.setSelected(output);
        ibtn_hands_free2.setSelected(output);
    }

    private MyGridAdpter adpter;
    /**
     * One tile per user ID, inflated by newVideoView and kept across grid rebuilds so that a bound
     * video render survives; it is also how voice, mic and network events find the tile to mark.
     */
    private Map<String, View> userIdVideoMap = new ConcurrentHashMap<String, View>();
    /**
     * The grid's order: other members first and the local user last; a tile's index here picks its
     * row.
     */
    private List<UserInfo> userInfoList = new ArrayList<>();

    /**
     * Full side of the close buttons, -1 until measured; viewResizeAnim does nothing until it is
     * set.
     */
    private int closeNormalWidth = -1;
    /**
     * Number of entries in userInfoList including the local user; it sets tile width, row split
     * and grid-height estimates.
     */
    private Integer total = 0;

    /**
     * @param s 传进来的参数：当前通道的所有人员
     */
    private synchronized void initGridView(String s) {
        // While one tile is full screen the rows must not be rebuilt, so the change is only noted;
        // hidBigVedio runs the rebuild when full screen ends.
        if (isShowBigView) { // 界面重新组织,与当前User无关
            userSizeIsChange = true; // 更新人数
            return;
        }
        // Rebuilds the grid from the room's participants: the order is recomputed, tiles of users
        // who left are dropped, every row is emptied, each tile is placed again by index, and
        // refreshBtn picks the button bar.
        userInfoList.clear();
        List<UserInfo> groupUserInfos = XUM.getInstance().getCurrentChatStatus().participantList(roomId); // 获取当前通道所有人员
        // 适配退出
        if (s != null && !TextUtils.isEmpty(s)) {
            // With a JSON list of participant IDs, room members missing from it are removed from
            // the room; the index is stepped back after each removal so the next element is not
            // skipped.
            try {
                Gson gson = new Gson();
                GroupContentBean bean = gson.fromJson(s, GroupContentBean.class);
                String[] participants = bean.getParticipants();
                if (participants != null) {
                    List<String> participantList = Arrays.asList(participants);
                    for (int i = 0; i < groupUserInfos.size(); i++) {
                        boolean flag = false;
                        UserInfo userInfo = groupUserInfos.get(i);
                        for (int j = 0; j < participantList.size(); j++) {
                            if (participantList.get(j).equals(userInfo.getUserID())) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            i--;//size需要变化
                            XUM.getInstance().getCurrentChatStatus().removeParticipant(this.roomId, userInfo.getUserID());
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only a non-null entry matching the local ID is skipped, so null slots are kept; they
        // take an index but refreshUserVideoView draws nothing for them.
        for (UserInfo u : groupUserInfos) {  // 把除自己以外的人先存起来
            if (u != null && u.getUserID().equals(localUser.userID)) {
                continue;
            }
            userInfoList.add(u);
        }
        // The local user is always appended last, whether or not it was in the room list.
        userInfoList.add(localUser);  // 自己放在最后
        total = userInfoList.size();

        // IDs are collected first and removed after the scan, so the map is not changed while its
        // keys are being walked.
        List<String> removeVideoList = new ArrayList();
        // 把不存在的剔除去
        for (String userId : userIdVideoMap.keySet()) {
            boolean bool = false;
            for (UserInfo userInf : userInfoList) {
                if (userInf == null) {
                    continue;
                }

                if (userInf.userID.equals(userId)) {
                    bool = true;
                    break;
                }
            }
            if (!bool) {
                removeVideoList.add(userId);
            }
        }

        // All rows are emptied before tiles are added back; that leaves every kept tile without a
        // parent, so refreshUserVideoView re-adds it at its new index.
        ll_c1.removeAllViews();
        ll_c2.removeAllViews();
        ll_c3.removeAllViews();
        ll_c4.removeAllViews();
        ll_c5.removeAllViews();
        // With three tiles the second row holds a single tile, which is centred.
        if (total == 3) {
            ll_c2.setGravity(Gravity.CENTER);
        } else {
            ll_c2.setGravity(Gravity.LEFT);
        }

        for (String rId : removeVideoList) {
            userIdVideoMap.remove(rId);
        }

        // 膨胀头像
        for (int i = 0; i < total; i++) {
            // Each tile is placed by its index in userInfoList, so the local user ends up last in
            // the grid.
            refreshUserVideoView(userInfoList.get(i), i); // 所有用户的UI都要添加
        }

        refreshBtn();
    }

    /**
     * Public entry point for redrawing a single tile at a known index.
     */
    public void refreshUserOnOtherside(UserInfo userInfo, int j) {
        refreshUserVideoView(userInfo, j);
    }


    /**
     * @param user 刷新用户的View
     * @param j    表示刷新那里的View
     */
    private void refreshUserVideoView(UserInfo user, int j) {
        // Deferred in the same way as initGridView while one tile is full screen.
        if (isShowBigView) { // 界面重新组织,与当前User无关
            userSizeIsChange = true; // 更新人数
            return;
        }

        if (user == null) {
            return;
        }

        // A negative index means "look it up": the user's position in userInfoList becomes the
        // index, and a user not in the list is not drawn.
        if (j < 0) {
            for (int i = 0; i < userInfoList.size(); i++) {
                UserInfo userInfo = userInfoList.get(i);
                if (userInfo == null) {
                    continue;
                }
                if (userInfo.userID.equals(user.userID)) {
                    j = i;
                    break;
                }
            }
        }
        if (j < 0) {
            return;
        }


        // A missing tile is created and added, and a tile without a parent is added back; a tile
        // that is already attached keeps its place, and only its contents are refreshed below.
        View view = userIdVideoMap.get(user.userID);
        if (view == null) { // 这种是新增的
            // Tile side is the screen width over 2 below five tiles and over 3 from five on, so
            // 540 or 360 on a 1080-wide screen.
            int width = Util.getScreedSize(this).x / (total < 5 ? 2 : 3);
            view = newVideoView(user.userID, width);

            userIdVideoMap.put(user.userID, view);
            // Below five tiles, indexes 0 and 1 go to the first row and the rest to the second;
            // from five on, each row takes three. An index of 15 or more matches no row, so such a
            // tile is mapped but not attached.
            if (total < 5) { // 小于五人只要两排
                if (j < 2) { // 在第一排
                    ll_c1.addView(view);
                } else { // 在第二排
                    ll_c2.addView(view);
                }
            } else { // 大于等于三排
                if (j < 3) { // 在第一排
                    ll_c1.addView(view);
                } else if (j < 6) {
                    ll_c2.addView(view);
                } else if (j >= 6 && j < 9) {
                    ll_c3.addView(view);
                } else if (j >= 9 && j < 12) {
                    ll_c4.addView(view);
                } else if (j >= 12 && j < 15) {
                    ll_c5.addView(view);
                }
            }
        } else {
            // A tile without a parent was just detached by a rebuild; it is resized only when the
            // count crossed five, so its width changed.
            if (view.getParent() == null) { // 肯定是要添加头像
                int width = Util.getScreedSize(this).x / (total < 5 ? 2 : 3);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                if (width != layoutParams.width) {
                    layoutParams.width = width;
                    layoutParams.height = width;
                    view.setLayoutParams(layoutParams);
                }

                if (total < 5) { // 小于五人只要两排
                    if (j < 2) { // 在第一排
                        ll_c1.addView(view);
                    } else { // 在第二排
                        ll_c2.addView(view);
                    }
                } else { // 大于等于三排
                    if (j < 3) { // 在第一排
                        ll_c1.addView(view);
                    } else if (j < 6) {
                        ll_c2.addView(view);
                    } else if (j >= 6 && j < 9) {
                        ll_c3.addView(view);
                    } else if (j >= 9 && j < 12) {
                        ll_c4.addView(view);
                    } else if (j >= 12 && j < 15) {
                        ll_c5.addView(view);
                    }
                }
            }
        }

        // The avatar ImageView inside the tile shares its name with the img_head field, but it
        // belongs to the tile.
        ImageView img_head = (ImageView) view.findViewById(R.id.img_head);

        Utils.loadAvatar(context, user.avatar, img_head);

        UserTalkState uts = talkingManger.getUserIdUserStateMap().get(user.userID);

        // pp_view is the connecting animation: hidden on the local tile, shown for others until
        // they are in the channel or sending video, and shown when no media state is known yet.
        if (user.userID.equals(localUserId)) {
            view.findViewById(R.id.pp_view).setVisibility(View.GONE);
        } else {
            if (uts == null) {
                view.findViewById(R.id.pp_view).setVisibility(View.VISIBLE);
            } else {
                if (uts.isInChannel || uts.isOtherVideoInputStart) {//如果在频道内播放音量背景，则不需要显示连接动画
                    Log.w(TAG, "=============>" + uts.isMicOn);
                    view.findViewById(R.id.pp_view).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.pp_view).setVisibility(View.VISIBLE);
                }
            }
        }

        // isShowingView lets the heartbeat monitor remove this member once heartbeats stop.
        if (uts != null) {
            uts.isShowingView = true;
        }

        // Without a media state there is nothing to render, so the tile stays an avatar.
        if (uts == null) {
            return;
        }

        PercentFrameLayout plTemp = (PercentFrameLayout) view.findViewById(R.id.video_layout);// 自己的是外层
        SurfaceViewRenderer texture = (SurfaceViewRenderer) view.findViewById(R.id.video_view);

        //如果本地发送打开视频(uts.isLocalVideoInputStart为true)，或有其他人在打开视频通话(uts.isOtherVideoInputStart为true)，渲染视频
        if (uts.isLocalVideoInputStart || uts.isOtherVideoInputStart) {
            // isShowVideo keeps repeated video events from binding the same render again.
            if (!uts.isShowVideo) { // 还没有渲染
                Object o = plTemp.getTag();
                // The "init" tag makes sure the layout and surface are set up only once per tile.
                if (o == null || !o.equals("init")) {
                    plTemp.setTag("init");
                    initLayoutAndSuface(plTemp, texture);
                }

                img_head.setVisibility(View.GONE);
                // Any old render for this user is removed before the new surface is bound, so a
                // user never has two renders.
                deleteRender(uts.userId);

                String[] userIds = {uts.userId};
                int[] rotate = {1};
                TalkingManger.getInstance().setUsersVideoInfo(userIds, rotate);

                addRender(uts.userId, texture);
                // The flag is set only after addRender, so the next event sees the tile as already
                // rendering.
                uts.isShowVideo = true;
            }
        } else if (uts.isShowVideo) {
            // Video has stopped for this user: the render is dropped and the avatar shows again.
            uts.isShowVideo = false;
            img_head.setVisibility(View.VISIBLE);
            deleteRender(uts.userId);
        }
    }

    /**
     * Handles the first other member joining, as triggered from onMemberChangeUI: starts the call
     * timer, stops the waiting music, enables the controls, routes audio and marks the chat as in
     * communication.
     */
    private void otherJoin() {

        // Posted to the UI thread because member events may arrive on other threads; if the screen
        // is already exiting nothing happens.
        runOnUiThread(() -> {
            if (isExit) {
                return;
            }

            // The duration label is filled from here; hangUp and the floating window read the time
            // only once isOtherJoin is true.
            startTimer(tv_duration_time);

            Log.i(TAG, "otherJoin stopMusic");
            stopMusic();   // 这个是自己的音乐，那个是他人的音乐

            ibtn_open_camare.setEnabled(true);
            ibtn_open_camare2.setEnabled(true);
            ibtn_silence.setEnabled(true);
            ibtn_silence2.setEnabled(true);
            ibtn_hands_free.setEnabled(true);
            ibtn_hands_free2.setEnabled(true);

            // An invited user also gets unmuted here; both sides prefer a connected headset and
            // otherwise the speaker.
            if (flagReceiver) {
                if (isHeadsetConnected()) {//有戴着耳机
                    headsetChange(true);
                    isSpeakOpenOld = true;
                } else {//没有戴着耳机
                    setSpeakOutput(true);
                }
                setSilence(false);   // 一开始未接听的时候是被禁音的
            } else {
                if (isHeadsetConnected()) {//有戴着耳机
                    headsetChange(true);
                    isSpeakOpenOld = true;
                } else {//没有戴着耳机
                    setSpeakOutput(true);
                }
            }
            XUM.getInstance().chatStatus.setState(ChatState.IN_COMMUNICATION); // usual
            // After this, hangUp reports a real duration and the floating window shows the time
            // instead of the waiting text.
            isOtherJoin = true;
        });
    }

    /**
     * Binds the user's video stream to this surface in the shared VideoRenderer; deleteRender
     * below removes it by user ID.
     */
    private void addRender(String userId, SurfaceViewRenderer v) {
        Log.i(TAG, "---addRender userid:" + userId + " v:" + v);
        VideoRenderer.getInstance().addRender(userId, v);
    }

    private void deleteRender(String userId) {
        Log.i(TAG, "---deleteRender userid:" + userId);
        VideoRenderer.getInstance().deleteRender(userId);
    }

    /**
     * Passes a null tip, which is what exit receives if the call ends here.
     */
    private void otherClose(String userId) {
        otherCloseTip(userId, null, null, null);
    }

    /**
     * @param userId    离开的用户ID
     * @param tip
     * @param type
     * @param groupInfo
     */
    private void otherCloseTip(String userId, String tip, String type, String groupInfo) {
        // Removes a member who refused, hung up or was busy, from both the room and
        // TalkingManger's state map, then redraws.
        XUM.getInstance().getCurrentChatStatus().removeParticipant(roomId, userId); // 移除指定UserId
        talkingManger.getUserIdUserStateMap().remove(userId);

        // An invited user still on the answer screen only redraws the avatar strip; the call's end
        // is not decided here for them.
        if (isRec) {//自己是接收方
            refreshRecUsers();
        } else {//自己是发起方
            initGridView(null);

            // The grid is rebuilt first, so one tile or fewer means only the local user remains,
            // and the call ends for everyone with MultEnd.
            if (userIdVideoMap.size() <= 1) {
                //通知群聊其他成员，通话已结束
                XUM.getInstance().getOnSendMessage().sendMessage(roomId, TargetType.Group, CMD_TYPE.SEND, CMD_TYPE_SUB.MultEnd,
                        XUM.getInstance().getGroupContentJsonNull(roomId), null);

                exit(tip);
                return;
            }

            // Counts other members still in the channel, leaving out the local user and the one
            // leaving.
            int count = 0;

            for (UserTalkState uts : talkingManger.getUserIdUserStateMap().values()) {
                if (uts == null) {
                    continue;
                }

                if (!uts.userId.equals(localUser.getUserID()) && !uts.userId.equals(userId) && uts.isInChannel) {
                    count++;
                }
            }

            // The call ends here only when no other member is in the channel and the timeout timer
            // field timeOut is null.
            if (count == 0 && timeOut == null) {
                //通知群聊其他成员，通话已结束
                XUM.getInstance().getOnSendMessage().sendMessage(roomId, TargetType.Group, CMD_TYPE.SEND, CMD_TYPE_SUB.MultEnd,
                        XUM.getInstance().getGroupContentJsonNull(roomId), null);

                exit(tip);
            }
        }
    }

    /**
     * @param userId 创建videoView
     * @param width  创建View大小
     * @return
     */
    private View newVideoView(String userId, int width) {
        // Inflated with no parent, so the tile has no layout params unless a positive width is
        // given; then it gets a square LinearLayout size.
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_view, null, false);

        ViewGroup.LayoutParams layoutParams = null;
        if (width > 0) {
            layoutParams = new LinearLayout.LayoutParams(width, width);
            view.setLayoutParams(layoutParams);
        }

        // Tapping a tile either leaves full-screen mode or, when that user has video going in
        // either direction, makes the tile full screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExit) {
                    return;
                }

                try {
                    if (isShowBigView) { // 如果是全屏则隐藏
                        hidBigVedio();
                    } else {
                        // The tile's tag is its user ID. If that user has no media state yet, the
                        // lookup returns null and the exception is caught and printed, so the tap
                        // does nothing.
                        String userId = v.getTag().toString();  // 点击哪个全屏哪里
                        Log.i(TAG, "userId:" + userId
                                + " isOtherVideoInputStart:" + talkingManger.getUserIdUserStateMap().get(userId).isOtherVideoInputStart
                                + " isLocalVideoInputStart:" + talkingManger.getUserIdUserStateMap().get(userId).isLocalVideoInputStart);
                        if (talkingManger.getUserIdUserStateMap().get(userId).isOtherVideoInputStart || talkingManger.getUserIdUserStateMap().get(userId).isLocalVideoInputStart) {
                            showBigVideo(userId);
                        }
                    }
                } catch (Exception e) {//点击前面空白的View的时候会出现报空
                    e.printStackTrace();
                }
            }
        });

        // hidBigVedio and the click handler both look the tile up by this tag.
        view.setTag(userId);

        return view;
    }

    /**
     * A list adapter whose rows are a third of the screen width; conVert applies the same avatar,
     * connecting-animation and render rules as refreshUserVideoView, but video only follows the
     * remote input flag.
     */
    class MyGridAdpter extends XMBaseAdapter<UserInfo> { //适配器

        public MyGridAdpter(Context context, List<UserInfo> datas, int layoutId) {
            super(context, datas, layoutId, Util.getScreedSize((Activity) context).x / 3);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is built on every call, so convertView is never reused.
            XMBaseHolder holder = new XMBaseHolder(ActivityMultTalk.this.context, parent, mLayoutId, position, itemHeight);

            // Positions past the end of the data get a null user.
            if (mDatas != null && mDatas.size() > position) {
                conVert(holder, mDatas.get(position), position);
            } else {
                conVert(holder, null, position);
            }

            return holder.getConvertView();
        }


        @Override
        public void conVert(XMBaseHolder holder, UserInfo u, int position) {
            ImageView img_head = (ImageView) holder.getView(R.id.img_head);
            Utils.loadAvatar(ActivityMultTalk.this.context, u.avatar, img_head);
            UserTalkState uts = talkingManger.getUserIdUserStateMap().get(u.userID);
            if (u.userID.equals(localUserId)) {
                holder.setViewGone(R.id.pp_view);
            } else {
                if (uts == null) {
                    holder.setViewVisible(R.id.pp_view);
                } else {
                    if (uts.isInChannel) {//如果在频道内播放音量背景，则不需要显示连接动画
                        holder.setViewGone(R.id.pp_view);
                    } else {
                        holder.setViewVisible(R.id.pp_view);
                    }
                }
            }

            if (uts == null) {
                return;
            }

            PercentFrameLayout plTemp = (PercentFrameLayout) holder.getView(R.id.video_layout);// 自己的是外层
            SurfaceViewRenderer texture = (SurfaceViewRenderer) holder.getView(R.id.video_view);
            // Video is shown only while the remote side is sending; the isShowVideo flag keeps the
            // render from being bound twice.
            if (uts.isOtherVideoInputStart) { // 只有有人输入才能打开视频
                if (uts.isShowVideo) {
                } else {
                    Object o = plTemp.getTag();
                    if (o == null || !o.equals("init")) {
                        plTemp.setTag("init");
                        initLayoutAndSuface(plTemp, texture);
                    }
                    addRender(uts.userId, texture);
                    img_head.setVisibility(View.GONE);
                    uts.isShowVideo = true;
                }
            } else {
                // Otherwise the render is removed and the avatar is shown again, even if no render
                // was ever bound.
                uts.isShowVideo = false;
                img_head.setVisibility(View.VISIBLE);
                deleteRender(uts.userId);
            }
        }
    }

    /**
     * Creates a round avatar for the answer-screen strip: a square 8 pixels smaller than the
     * height with 8-pixel margins, so a height of 120 gives a 112-pixel image taking 128 pixels of
     * row.
     */
    private ImageView newImageView(int height) {
        if (height <= 0) {
            height = ll_imgs1.getMeasuredHeight();
        }

        ImageView imageView = null;

        imageView = new XCRoundImageView(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height - 8, height - 8);
        layoutParams.setMargins(8, 8, 8, 8);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Re-registers the broadcast handler, finishes any permission check begun in settings, resumes
     * the local camera if it was on, and rebuilds the grid after a return from the add-member
     * screen.
     */
    protected void onResume() {
        if (isInvalidStatus) {
            super.onResume();
            return;
        }

        NotificationCenter.addNotifyHandler(refreHander);
        // Back from the settings screen: the permissions are checked again, and the call ends if
        // either is still missing.
        if (isGoToRequestPermission) {
            if (isAllPermissionsGranted(requiredPermissions)) {
                isGoToRequestPermission = false;
                flagGoPermission = false;
                talkingManger.initAfter(this, isExternalInputMode);
                VideoRenderer.getInstance().setLocalUserId(localUserId);
            } else {
                hangUp(-1, CancelReason.NO_PERMISSION.getCode());
            }
        }

        isPause = false;
        // The camera was paused in onPause only if one of the camera buttons was selected, and the
        // same check resumes it here.
        if (ibtn_open_camare.isSelected() || ibtn_open_camare2.isSelected()) {
            talkingManger.pauseCamera(false);
        }
        super.onResume();
        cancelNotify();

        // Members may have been added on the selection screen, so the grid is rebuilt from the
        // room list.
        if (goEdit) {
            goEdit = false;
            initGridView(null);
        }
    }

    /**
     * Stops broadcasts reaching this screen and pauses the local camera while the call runs
     * unseen, unless it is exiting or the add-member screen is open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isInvalidStatus) {
            return;
        }

        // Since isPause is set just before the check below, the condition there comes down to not
        // exiting and not editing.
        isPause = true;

        NotificationCenter.removeNotifyHandler(refreHander);
        if ((isPause || isMoveToBack) && !isExit && !goEdit) {
            if (ibtn_open_camare.isSelected() || ibtn_open_camare2.isSelected()) {
                talkingManger.pauseCamera(true);
            }
        }
    }


    /**
     * When the call goes on out of sight, the overlay dialog is shown; it is skipped while exiting
     * or while the add-member screen is open.
     */
    protected void onStop() {
        super.onStop();
        if (isInvalidStatus) {
            return;
        }

        if ((isPause || isMoveToBack) && !isExit && !goEdit) {
            showOverlayDialog();
        }
    }

    /**
     * Going to the add-member screen clears showOverlayDialog, so onStop does not put up the
     * overlay for that move.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (goEdit) {
            showOverlayDialog = false;
        }
    }

    /**
     * Shows the elapsed time in the floating window once someone has joined, and the waiting text
     * until then.
     */
    void flowWindowRefreshTime() {
        // 更新悬浮通话时长
        if (mybinder != null)
            mybinder.refresh(isOtherJoin ? Utils.int2Time(durationTime) : getString(R.string.wait_for_receive_voice));
    }


    /**
     * Back is ignored, so the screen can only be left by hanging up, refusing or minimising.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    AudioManager am;

    /**
     * Fetches the AudioManager into am the first time a key arrives and leaves key handling to the
     * base class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (am == null) {
            am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        if (isOtherJoin) {
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 以下代码为接收方使用
     *
     * @param channel        通道ID
     * @param users          用户
     * @param target         目标类型
     * @param msgCat         消息类别
     * @param cmdType        命令类型
     * @param apiCustomEvent API自定义事件
     */
    public void onAckDoInterface(String channel, UserInfo users, TargetType target, CMD_TYPE msgCat, CMD_TYPE_SUB cmdType, String apiCustomEvent) {
        // Messages for another room or not sent to a group are logged and ignored.
        if (!channel.equals(this.roomId)) {
            Log.w(TAG, "@@@【onAckDoInterface】channelId 与当前房间ID不一致。ackChannel:" + channel + ", curChannel:" + this.roomId);
            return;
        }

        if (!target.equals(TargetType.Group)) {
            Log.w(TAG, "【onAckDoInterface】targetType错误。targetType:" + target);
            return;
        }

        // The busy toast is decided before the message is applied, so it reads the participant
        // list as it was.
        checkIfNeedShowRefuseToast(channel, users, msgCat, cmdType);

        // ACK and SEND are handled alike; other categories are ignored.
        switch (msgCat) {
            case ACK:
            case SEND:
                switch (cmdType) {
                    case VIDEO:
                    case ADD:
                    case SYNC:
                        // VIDEO, ADD and SYNC carry the full list of participant IDs; each ID is
                        // mapped to a group member's UserInfo, duplicates are skipped, and IDs
                        // that are not group members are dropped.
                        GroupContentBean beanx = new Gson().fromJson(apiCustomEvent, GroupContentBean.class);
                        //保存当前组群内所有的用户
                        List<UserInfo> groupInfox = new ArrayList<UserInfo>();
                        for (int i = 0; i < beanx.getParticipants().length; i++) {
                            String participantUserID = beanx.getParticipants()[i];
                            if (participantUserID == null) {
                                continue;
                            }
                            boolean bool = false;// 保存已有的用户
                            for (int j = 0; j < groupInfox.size(); j++) {
                                if (participantUserID.equals(groupInfox.get(j).getUserID())) {
                                    bool = true;
                                    break;
                                }
                            }

                            if (!bool) {
                                for (UserInfo userInfo : XUM.getInstance().getCurrentChatStatus().getGroupUserInfos()) {
                                    if (userInfo == null) {
                                        continue;
                                    }
                                    if (userInfo.getUserID().equals(participantUserID)) {
                                        groupInfox.add(userInfo); // 把相同的数据都保存
                                        break;
                                    }
                                }
                            }
                        }
                        //把本地通道内已有但消息中缺少的成员补充进去
                        List<UserInfo> participantUserList = XUM.getInstance().getCurrentChatStatus().participantList(this.roomId);
                        // Members known locally but missing from the message are kept, and the
                        // group is sent a SYNC with the merged list so others catch up. For
                        // example, a message listing A and B while the room holds A, B and C keeps
                        // all three and sends SYNC.
                        boolean isRemoveMemberNotify = false;
                        for (int i = 0; i < participantUserList.size(); i++) {
                            UserInfo userInfo = participantUserList.get(i);
                            boolean bool = false;// 保存已有的用户
                            for (int j = 0; j < groupInfox.size(); j++) {
                                if (userInfo != null && userInfo.getUserID().equals(groupInfox.get(j).getUserID())) {
                                    bool = true;
                                    break;
                                }
                            }

                            if (!bool) {
                                groupInfox.add(userInfo);
                                isRemoveMemberNotify = true;
                            }
                        }
                        if (isRemoveMemberNotify) {
                            //同步群组成员列表
                            XUM.getInstance().getOnSendMessage().sendMessage(this.roomId, TargetType.Group, CMD_TYPE.SEND, CMD_TYPE_SUB.SYNC,
                                    XUM.getInstance().getGroupContentJson(this.roomId), null);
                        }
                        // The merged list replaces the room's participant list, and then the view
                        // that matches the current stage is redrawn.
                        XUM.getInstance().chatStatus.setParticipant(this.roomId, groupInfox);
                        if (isRec) { // 曾经添加了UI显示
                            refreshRecUsers();
                        } else {
                            initGridView(null);
                        }
                        break;
                    // REFUSE, HANGUP and BUSY all remove the sender through otherCloseTip; the tip
                    // is shown only if that removal ends the call.
                    case REFUSE:
                        String tip = getString(R.string.tip_busy, this.getNickName(users.userID));
                        //如果有用户拒绝了通话，则将用户从通道里面移除
                        otherCloseTip(users.userID, tip, "REFUSE", apiCustomEvent);
                        break;
                    case HANGUP:
                        String tip2 = getString(R.string.tip_talk_over);
                        //如果有用户挂断了通话，则将用户从通道里面移除
                        otherCloseTip(users.userID, tip2, "HANGUP", apiCustomEvent);
                        break;
                    case BUSY:
                        String tip3 = getString(R.string.tip_busy, this.getNickName(users.userID));
                        //如果有用户正忙，则将用户从通道里面移除
                        otherCloseTip(users.userID, tip3, "BUSY", apiCustomEvent);
                        break;
                    // The group call is over: the local cache is cleared and the screen exits.
                    case MultEnd:
                        //会议结束了
                        XUM.getInstance().getCurrentChatStatus().cleanParticipantsCache(this.roomId);
                        exit(-1);
                        break;
                    // An acceptance needs no action; the member's arrival is seen through
                    // onMemberChangeUI.
                    case ACCEPT:
                        break;
                }
                break;
        }
    }

    /*
    1. 如果 user是当前登录用户(localUser) 取消呼叫
    2. 如果 user是其他用户
        1. user 主动取消呼叫
         -没有询问，直接取消了。
        2. user 主动拒绝
         -询问了，但是被拒了。

         在群通话中只需要提示2再两人以上的繁花了，没人的时候就是一直呼。不需要展示
     */
    private void checkIfNeedShowRefuseToast(String ackChannelId, UserInfo user, CMD_TYPE msgCat, CMD_TYPE_SUB cmdType) {
        // Shows "busy" when another member refuses or is busy, but only while the room lists at
        // least two non-null members and that member's nickname is known.
        if (!ackChannelId.equals(this.roomId))
            return;

        //判断是主动取消还是拒绝
        boolean isRefuse = cmdType == CMD_TYPE_SUB.REFUSE || cmdType == CMD_TYPE_SUB.BUSY;

        String userId = "";
        if (!TextUtils.isEmpty(user.userID))
            userId = user.userID;

        // Example: with A, B and C listed and B sending BUSY, count is 3 and B's nickname is
        // shown; with only B listed, count is 1 and no toast appears.
        if (!TextUtils.isEmpty(userId) && isRefuse) {
            String nickname = "";

            int count = 0;
            for (UserInfo userInfo : XUM.getInstance().chatStatus.getParticipants(roomId)) {
                if (userInfo == null)
                    continue;
                count++;
                if (userInfo.userID.equals(userId))
                    nickname = userInfo.nickName;
            }

            if (count >= 2 && !TextUtils.isEmpty(nickname)) {
                XUM.getInstance().getAppInterface().toast(this, getString(R.string.tip_busy, nickname));
            }

        }
    }


    /**
     * Returns an empty string when the user is not in the room's participant list.
     */
    private String getNickName(String userId) {
        String nickname = "";
        for (UserInfo userInfo : XUM.getInstance().chatStatus.getParticipants(roomId)) {
            if (userInfo == null)
                continue;
            if (userInfo.userID.equals(userId))
                return userInfo.nickName;
        }
        return nickname;
    }

    /**
     * 只有是被邀请的人才能进行userIds的展示
     */
    private void refreshRecUsers() {
        // Draws the answer screen's avatar strip of the other invitees, five per row with the
        // third row taking the rest, and then pads the last partly filled row.
        try {
            ll_imgs1.removeAllViews();
            ll_imgs2.removeAllViews();
            ll_imgs3.removeAllViews();

            List<UserInfo> groupInfox = XUM.getInstance().chatStatus.participantList(roomId);
            int j = 0, width = 0;
            for (int i = 0; i < groupInfox.size(); i++) {
                UserInfo u = groupInfox.get(i);
                // The caller is left out because the big avatar and name at the top already show
                // that person.
                if (u == null || u.getUserID().equals(remoteUser.getUserID())) {
                    continue;
                }
                ImageView imageView = newImageView(llImageHeight);
                if (j < 5) {
                    ll_imgs1.addView(imageView);
                } else if (j < 10) {
                    // width is taken only from second-row avatars, so with five or fewer avatars
                    // it stays 0 and rows two and three are set 80 pixels wide.
                    width = imageView.getLayoutParams().width;
                    ll_imgs2.addView(imageView);

                } else {
                    ll_imgs3.addView(imageView);
                }
                j++;

                Utils.loadAvatar(context, u.avatar, imageView);
            }
            // j becomes the index of the last avatar, or -1 when none were added.
            j--;

            // Seven avatars give j = 6, which becomes 1, then (1+1)%5 = 2 avatars in the last row;
            // with 112-pixel images the padding is (5-2)*128/5 = 76 pixels.
            if (j >= 5 && j < 10) {
                j = j - 5;
                j = (j + 1) % 5;
                viewPaddingLeft(ll_imgs2, j, width + 16);
            } else if (j >= 10) {
                j = j - 10;
                j = (j + 1) % 5;
                viewPaddingLeft(ll_imgs3, j, width);
                ll_imgs2.setPadding(0, 0, 0, 0);
            }

            // One slot is the image plus its two 8-pixel margins, and rows two and three are set
            // five slots wide.
            width = width + 16;
            ll_imgs2.getLayoutParams().width = width * 5;
            ll_imgs3.getLayoutParams().width = width * 5;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * j is the number of avatars in the last row, 0 meaning full; the padding is (5 - j)/5 of
     * initWidth, so j = 2 and 128 give 76.
     */
    private void viewPaddingLeft(View view, int j, int initWidth) {
        if (j != 0) {
            int width = (5 - j) * initWidth / 5;
            Log.i(TAG, "imgWidth = " + initWidth + " llImageWidth:" + llImageWidth + " mark:" + j + " padleft:" + width);
            view.setPadding(width, 0, 0, 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onJoinChannelResult(boolean isSuccess, String channelID, Integer i) {
        // A null code becomes -1, and -1 is what the listener gets for a failed join with no code.
        if (null == i) {
            i = -1;
        }

        // The app's RTC listener gets 0 on success and the SDK code otherwise.
        XUM.getInstance().getRtcEventInterface().onJoinChannel(channelID, this.localUserId, isSuccess ? 0 : i, null);
        // An invited user who joined is unmuted, gets audio routing, has isRec cleared and
        // switches to the call layout and grid; the caller is only unmuted.
        if (isSuccess) {  // 这个不是发起方和被邀请方都会执行
            if (isRec) {  // 被邀请方加入了进通道
                setSilence(false);
                if (isHeadsetConnected()) {//有戴着耳机
                    headsetChange(true);
                    isSpeakOpenOld = true;
                } else {//没有戴着耳机
                    setSpeakOutput(true);

                }
                // Clearing isRec must come before initView and initGridView, since both use it to
                // pick the in-call layout.
                isRec = false;  // 这里就表明了已经加入到通道了
                initView();   // 展示出按钮对象
                initGridView(null);
            } else {  // 发送方进入通道
                setSilence(false);
            }
        }
        // 开启心跳包线程
        talkingManger.startSendHeartPacketThread();
        // The heartbeat threads start whether or not the join succeeded.
        startRecvHeartPacketThread();
    }

    @Override
    public void voiceWillOutputToSpeaker() {

    }

    // sdk初始化状况
    @Override
    public void onInitOkUI() {
        // The caller starts on the earpiece with the waiting music and joins at once; an unlisted
        // invitee joins through receiveClickHandler; a listed invitee waits for the answer tap.
        if (!isRec) {  // 发送方
            setSpeakOutput(false);  // 默认听筒扬声器
            playMultWaitMusicOnEarphone();
            talkingManger.onJoinChannel(roomId, localUser.getUserID(), TargetType.Group);
        } else if (!inviteMe) {
            // 调用media sdk进入房间接受
            receiveClickHandler();
        } else {
            // 接收方什么都不需要做
            Log.d(TAG, "-----------onInitOkUI-----------");
        }
    }

    /**
     * The mc array is not read: the whole TalkingManger state map is scanned, and each other
     * member in the channel is handled.
     */
    @Override
    public void onMemberChangeUI(String channel, MemberChange[] mc, boolean enter) {
        for (UserTalkState uts : talkingManger.getUserIdUserStateMap().values()) {
            // A member in the channel no longer needs its heartbeat placeholder in
            // userNotJoinedInfo.
            if (!uts.userId.equals(localUserId) && uts.isInChannel) {
                userNotJoinedInfo.remove(uts.userId);

                // isFirst makes otherJoin run only for the first member seen in the channel.
                if (isFirst) {
                    Log.i(TAG, "onMemberChangeUI isFirst");
                    otherJoin();
                    isFirst = false;
                }

                // 刷新头像
                if (enter) {
                    // The tile is redrawn only for users the room's participant list contains; the
                    // index lookup happens inside refreshUserVideoView.
                    UserInfo userInfo = this.getUserInfoByUserId(uts.userId);

                    boolean bool = false;

                    int i = -1, index = 0;
                    for (UserInfo u : XUM.getInstance().getCurrentChatStatus().getParticipants(roomId)) {
                        if (u == null) {
                            if (i < 0) {
                                i = index;
                            }
                        } else {
                            if (u.userID.equals(uts.userId)) {
                                bool = true;
                                break;
                            }
                        }
                        index++;
                    }

                    if (bool) {
                        refreshUserVideoView(userInfo, -1);
                    }
                }
            }
        }
    }

    /**
     * The video callbacks here and below redraw the user's tile, and refreshUserVideoView compares
     * the media state with the current render.
     */
    @Override
    public void onVideoOnUI(String userId) {
        refreshUserVideoView(getUserInfoByUserId(userId), -1);
    }

    @Override
    public void onVideoShutdownUI(String userId) {
        refreshUserVideoView(getUserInfoByUserId(userId), -1);
    }


    @Override
    public void otherNetworkBad(String userId) {
    }

    @Override
    public void otherVideoStop(String userId) {
        refreshUserVideoView(getUserInfoByUserId(userId), -1);

        // When the stopped user's tile is the full-screen one, the grid goes back to normal.
        if (ll_big_video != null && userId.equals(ll_big_video.getTag().toString())) {
            //用户关闭摄像头了，大图模式切换回小图模式。
            hidBigVedio();
        }
    }

    @Override
    public void otherVideoStart(String userId) {
        refreshUserVideoView(getUserInfoByUserId(userId), -1);
    }

    /**
     * Marks a member's tile offline or online; the heartbeat monitor below posts these changes
     * through TalkingManger, and it applies only to other members who are in the channel.
     */
    @Override
    public void onUserConnectStatusChange(String userId, boolean isOnline) {
        View view = userIdVideoMap.get(userId);
        UserTalkState uts = talkingManger.getUserIdUserStateMap().get(userId);

        if (view != null && uts != null && uts.isInChannel && !uts.userId.equals(localUserId)) {
            ImageView img_tip = (ImageView) view.findViewById(R.id.img_tip);

            if (isOnline) {
                img_tip.setVisibility(View.INVISIBLE);
            } else {
                img_tip.setImageResource(R.mipmap.no_network);
                img_tip.setVisibility(View.VISIBLE);
            }
        }
    }

    //语音提示
    @Override
    public void farendVoiceLevelUI(String userId, int level) {
        // Shows the speaking icon while the remote level is above 0; the same img_tip also shows
        // the mute and network icons, so the latest event decides what is shown.
        View view = userIdVideoMap.get(userId);

        if (view != null) {
            ImageView img_tip = (ImageView) view.findViewById(R.id.img_tip);

            if (level > 0) {
                img_tip.setImageResource(R.mipmap.network);
                img_tip.setVisibility(View.VISIBLE);
            } else {
                img_tip.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void localVoiceLevelUI(String userId, int level) {
        // The userId argument is not used; the local tile is always the one marked.
        View view = userIdVideoMap.get(localUserId);

        if (view != null) {
            ImageView img_tip = (ImageView) view.findViewById(R.id.img_tip);

            if (level > 0) {
                img_tip.setImageResource(R.mipmap.network);
                img_tip.setVisibility(View.VISIBLE);
            } else {
                // A zero level hides the icon after 500 ms, and each new zero level cancels the
                // pending hide and schedules another, so short pauses do not make it flicker.
                if (micOffTimer != null) {
                    micOffTimer.cancel();
                }

                micOffTimer = new Timer();
                micOffTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // 500毫秒之后才去关闭麦克风UI
                        runOnUiThread(() -> {
                            // The hide is skipped while muted, so the mute icon from setSilence
                            // stays.
                            if (!ibtn_silence.isSelected()) {
                                img_tip.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                }, 500);
            }
        }
    }

    /**
     * Redraws the tile of a member who left using their current media state.
     */
    @Override
    public void leavedOneUI(String userId) {
        refreshUserVideoView(getUserInfoByUserId(userId), -1);
    }

    @Override
    public void onLeavedlAllUI() {

    }

    /**
     * The mic icons use the same img_tip as the voice-level and network icons.
     */
    @Override
    public void onMicOpenUI(String userId) {
        View view = userIdVideoMap.get(userId);

        if (view != null) {
            ImageView img_tip = (ImageView) view.findViewById(R.id.img_tip);
            img_tip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onMicOffUI(String userId) {
        View view = userIdVideoMap.get(userId);

        if (view != null) {
            ImageView img_tip = (ImageView) view.findViewById(R.id.img_tip);
            img_tip.setImageResource(R.mipmap.silence_off2);
            img_tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Searches the group's full member list rather than the room's participants, and returns null
     * when nothing matches, in which case refreshUserVideoView does nothing.
     */
    private UserInfo getUserInfoByUserId(String userId) {
        for (UserInfo uui : XUM.getInstance().getCurrentChatStatus().getGroupUserInfos()) {
            if (uui.userID.equals(userId)) {
                return uui;
            }
        }

        return null;
    }

    /**
     * Passes the timer text on to the floating window when one is bound.
     */
    protected void timerRefreshShirViewTime(String time) {
        if (mybinder != null) {
            mybinder.refresh(time);
        }
    }

    /**
     * Changes the size in place without asking for a new layout; views with no params are left
     * alone.
     */
    private void refreshSize(int width, int height, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = height;
        }
    }

    /**
     * Makes one tile fill the screen width. isShowBigView makes grid rebuilds wait, and the other
     * tiles are hidden with their renders slowed.
     */
    private void showBigVideo(String userId) {
        Log.i(TAG, "showBigVideo");
        isShowBigView = true;
        bigViewUserId = userId;
        // 满屏幕显示
        View videoView = userIdVideoMap.get(userId);
        LinearLayout layout;
        // Walks the five rows in order, so every tile other than the chosen one is hidden.
        for (int p = 0; p < 5; p++) {
            if (p == 0) {
                layout = ll_c1;
            } else if (p == 1) {
                layout = ll_c2;
            } else if (p == 2) {
                layout = ll_c3;
            } else if (p == 3) {
                layout = ll_c4;
            } else if (p == 4) {
                layout = ll_c5;
            } else {
                break;
            }

            for (int i = 0; i < layout.getChildCount(); i++) {
                View item = layout.getChildAt(i);
                if (!item.equals(videoView)) {
                    item.setVisibility(View.GONE);

                    // Posted to run just after hiding; each hidden surface gets frame reduction 1
                    // and its video views are hidden.
                    item.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((SurfaceViewRenderer) item.findViewById(R.id.video_view)).setFpsReduction(1); //降低其他view的渲染频率
                            item.findViewById(R.id.video_layout).setVisibility(View.GONE);
                            item.findViewById(R.id.video_view).setVisibility(View.GONE);
                        }
                    }, 1);
                }
            }
        }

        ((SurfaceViewRenderer) videoView.findViewById(R.id.video_view)).setZOrderMediaOverlay(true);
        // Shrink and add are hidden while one tile is full screen, and hidBigVedio shows them
        // again.
        ibtn_shrink.setVisibility(View.GONE);
        ibtn_add.setVisibility(View.GONE);

        // The tile, its layout and its surface all become a square the width of the screen.
        refreshSize(screenWidth, screenWidth, videoView);
        refreshSize(screenWidth, screenWidth, videoView.findViewById(R.id.video_layout));
        refreshSize(screenWidth, screenWidth, videoView.findViewById(R.id.video_view));
        ((SurfaceViewRenderer) videoView.findViewById(R.id.video_view)).setEnableHardwareScaler(true);
    }

    /**
     * 点击全屏的隐藏操作
     */
    private void hidBigVedio() {
        // Reverses showBigVideo: the tile gets the normal grid size for the current count, and
        // every other tile and its video views are shown again with frame reduction back at 60.
        Log.i(TAG, "hidBigVedio");
        isShowBigView = false;
        // Same width rule as the grid, so a tile goes back to 540 or 360 on a 1080-wide screen.
        int width = Util.getScreedSize(this).x / (total < 5 ? 2 : 3);
        View vedioview = userIdVideoMap.get(bigViewUserId);
        ((SurfaceViewRenderer) vedioview.findViewById(R.id.video_view)).setZOrderMediaOverlay(true);
        ibtn_shrink.setVisibility(View.VISIBLE);
        ibtn_add.setVisibility(View.VISIBLE);
        refreshSize(width, width, vedioview);
        refreshSize(width, width, vedioview.findViewById(R.id.video_layout));
        refreshSize(width, width, vedioview.findViewById(R.id.video_view));

        LinearLayout layout;
        for (int p = 0; p < 5; p++) {
            if (p == 0) {
                layout = ll_c1;
            } else if (p == 1) {
                layout = ll_c2;
            } else if (p == 2) {
                layout = ll_c3;
            } else if (p == 3) {
                layout = ll_c4;
            } else {
                layout = ll_c5;
            }
            for (int i = 0; i < layout.getChildCount(); i++) {
                View item = layout.getChildAt(i);
                if (!item.equals(vedioview)) {
                    item.setVisibility(View.VISIBLE);
                    item.findViewById(R.id.video_layout).setVisibility(View.VISIBLE);
                    item.findViewById(R.id.video_view).setVisibility(View.VISIBLE);

                    ((SurfaceViewRenderer) item.findViewById(R.id.video_view)).setFpsReduction(60); //恢复其他view的渲染频率
                }
            }
        }

        // A rebuild that was skipped during full screen runs now.
        if (userSizeIsChange) {
            userSizeIsChange = false;
            initGridView(null);
        }
    }

    /**
     * True while one tile is full screen; initGridView and refreshUserVideoView then only set
     * userSizeIsChange.
     */
    boolean isShowBigView = false;
    /**
     * The user whose tile is full screen; hidBigVedio restores that tile.
     */
    private String bigViewUserId;
    private boolean userSizeIsChange = false;
    private LinearLayout ll_big_video;
    /**
     * Set by otherJoin; hangUp and the floating window use it to decide whether a duration exists.
     */
    boolean isOtherJoin = false;
    private int itemHeight = 0;
    /**
     * True from tapping add until onResume returns; it keeps the camera running and hides the
     * overlay meanwhile.
     */
    private boolean goEdit = false;
    /**
     * Lets onMemberChangeUI call otherJoin a single time.
     */
    private boolean isFirst = true;

    /***回音问题******/
    boolean isSpeakOpenOld = false;
    /**
     * When the current reconnect watch started; the timer compares each tick against it.
     */
    private long lastReconnectingTime;
    /**
     * Set once 30 seconds of reconnecting have passed; the watcher then hangs up.
     */
    private boolean isLocalNetworkBreak = false;

    private boolean isNetworkReconnecting = false;
    /**
     * Both timers run their checks once a second on their own threads; stop methods cancel them
     * and null them out.
     */
    Timer networkReconnectingTimer, recvHeartPacketTimer;

    /**
     * Starts or restarts a once-a-second watch while the connection is being restored. After 30
     * seconds it shows a network-broken toast, stops heartbeat checks and hangs up with reason 2.
     */
    @Override
    public void startNetworkReconnectingListener() {
        // A running watch is cancelled first, so only one timer is active and the 30 seconds count
        // from this call.
        if (this.networkReconnectingTimer != null) {
            this.networkReconnectingTimer.cancel();
            this.networkReconnectingTimer = null;
        }

        this.isNetworkReconnecting = true;
        this.networkReconnectingTimer = new Timer();
        this.lastReconnectingTime = System.currentTimeMillis();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                long curTime = System.currentTimeMillis();
                try {
                    runOnUiThread(() -> {
                        // The check runs on the UI thread, but the flag is read on the timer
                        // thread right after posting, so the hang-up may come on the next tick.
                        // For example, a start at t gives the toast on the tick at t+30 s.
                        if (curTime - lastReconnectingTime >= 30000 && !isLocalNetworkBreak) {
                            Util.showToast(context, getString(R.string.tip_network_break));
                            Log.d(TAG, "run:   " + getString(R.string.tip_network_break));
                            isLocalNetworkBreak = true;
                        }
                    });

                    // Receiving heartbeats is stopped and the watch cancels itself, so hangUp runs
                    // only once.
                    if (isLocalNetworkBreak) {
                        try {//停止心跳包接收检测
                            if (recvHeartPacketTimer != null) {
                                recvHeartPacketTimer.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isNetworkReconnecting = false;
                        if (networkReconnectingTimer != null) {
                            networkReconnectingTimer.cancel();
                            networkReconnectingTimer = null;
                        }
                        hangUp(-1, 2);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };

        // The first check runs one second after the start and then once a second.
        this.networkReconnectingTimer.scheduleAtFixedRate(task, 1000, 1000); //每隔1s检测一次
    }

    /**
     * Cancels the watch if it is running; a stop with no watch running changes nothing.
     */
    @Override
    public void stopNetworkReconnectingListener() {
        if (this.networkReconnectingTimer != null) {
            this.networkReconnectingTimer.cancel();
            this.networkReconnectingTimer = null;
            this.isNetworkReconnecting = false;
        }
    }

    private Timer micOffTimer;
    /**
     * Heartbeat placeholders for members who have no TalkingManger state yet, keyed by user ID and
     * cleared when they show up in the channel or on teardown.
     */
    public ConcurrentHashMap<String, UserTalkState> userNotJoinedInfo = new ConcurrentHashMap<>();

    /**
     * Creates and stores a placeholder whose last heartbeat is now, so a member who never joins is
     * timed from the first check that sees them.
     */
    public UserTalkState createTempUserTalkState(String userId, boolean isInChannel) {
        UserTalkState uts = new UserTalkState(userId, isInChannel);
        uts.lastRecvHeartPacket = System.currentTimeMillis();
        userNotJoinedInfo.put(userId, uts);
        return uts;
    }

    @Override
    public void startRecvHeartPacketThread() {
        // A running monitor is cancelled first, so a repeated join result does not start two.
        if (this.recvHeartPacketTimer != null) {
            this.recvHeartPacketTimer.cancel();
            this.recvHeartPacketTimer = null;
        }

        this.recvHeartPacketTimer = new Timer();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                long curTime = System.currentTimeMillis();
                // Each second every other participant is checked: after 5 seconds without a
                // heartbeat the tile is marked offline and on a new heartbeat it comes back; after
                // the longer limit the member is removed and the call may end.
                List<UserInfo> userInfoList = XUM.getInstance().getCurrentChatStatus().participantList(roomId); // 获取当前通道所有人员
                // The limit is 30 seconds with two or fewer participants and 90 with more, so a
                // call of three gives a member 90 seconds.
                int nCheckTime = userInfoList.size() <= 2 ? 30 : 90;// 只有两个人,超时时间为30秒,大于两个为90秒

                try {
                    for (int i = 0; i < userInfoList.size(); i++) {
                        UserInfo userInfo = userInfoList.get(i);
                        String userId = userInfo.userID;
                        if (userId.equals(localUser.userID)) {
                            continue;
                        }

                        // Media state from TalkingManger is used first; otherwise a placeholder is
                        // used, created on the first pass.
                        UserTalkState uts = talkingManger.getUserIdUserStateMap().get(userId);
                        if (uts == null) {
                            uts = userNotJoinedInfo.get(userId);//防止还没有收到用户的进入频道通知
                            if (uts == null) {
                                // A new placeholder is marked as showing so the removal check
                                // below can time it out.
                                uts = createTempUserTalkState(userId, false);
                                uts.isShowingView = true;
                            }
                        }

                        if (uts == null) {
                            continue;
                        }

                        String id = uts.userId;

                        // Only a change of state is posted to the UI, so the icon is not refreshed
                        // every second.
                        if (curTime - uts.lastRecvHeartPacket >= 5000) {
                            //大于5秒没有收到心跳包则认定网络断开
                            if (uts.isOnline) {
                                uts.isOnline = false;
                                //通知网络断开的UI显示
                                runOnUiThread(() -> TalkingManger.getInstance().onUserConnectStatusChange(id, false));
                            }
                        } else {
                            if (!uts.isOnline) {
                                uts.isOnline = true;
                                //通知网络恢复的UI显示
                                runOnUiThread(() -> TalkingManger.getInstance().onUserConnectStatusChange(id, true));
                            }
                        }

                        // Removal only applies to members whose tile was shown or who got a
                        // placeholder here.
                        if (curTime - uts.lastRecvHeartPacket >= nCheckTime * 1000 && uts.isShowingView) {
                            Log.d(TAG, "run:   remove offline user:" + uts.userId + " " + id + " user count:" + userInfoList.size());
                            //超时没有收到用户心跳包，则认定为该成员已经断开连接，从通道里面移除

                            boolean isInChannelUser = uts.isInChannel;
                            // The nickname is read before the removal, since afterwards the member
                            // is no longer in the list.
                            String tip = getNickName(id);
                            XUM.getInstance().chatStatus.removeParticipant(roomId, id);
                            runOnUiThread(() -> {
                                initGridView(null);
                                // For the caller, a member who never reached the channel is
                                // reported as busy.
                                if (!flagReceiver && !isInChannelUser) {//如果不是接听页面，提示对方忙，则提示“xx正忙”
                                    String msg = getString(R.string.tip_busy, tip);
                                    XUM.getInstance().getAppInterface().toast(context, msg);
                                }
                                // userInfoList is the stored list, already shrunk by the removal, so
                                // a size of 1 or less means at most the local user is left. In that
                                // case the call is hung up.
                                if (userInfoList.size() <= 1) {//如果频道内的用户不超过1人
                                    if (!flagReceiver && !isOtherJoin) {//如果是发起方音视频呼叫的界面并且还没有加入通道,Toast提示“网络错误，请稍后重试”
                                        XUM.getInstance().getAppInterface().toast(context, getString(R.string.tip_network_error_mult));
                                    }
                                    Log.d(TAG, "exit user count:" + userInfoList.size());
                                    hangUp(-1, 0);
                                }
                            });
                            // The placeholder is removed as well; if the member is still listed on
                            // a later pass, a new one is made.
                            userNotJoinedInfo.remove(uts.userId);
                        }
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };

        // Checks begin one second after the start and run every second until
        // stopRecvHeartPacketThread.
        this.recvHeartPacketTimer.scheduleAtFixedRate(task, 1000, 1000); //每隔1s检测一次
    }

    /**
     * Cancels the heartbeat monitor; onDestroy and the reconnect watcher call it.
     */
    @Override
    public void stopRecvHeartPacketThread() {
        if (this.recvHeartPacketTimer != null) {
            this.recvHeartPacketTimer.cancel();
            this.recvHeartPacketTimer = null;
        }
    }

}

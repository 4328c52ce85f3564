/*
 * Keeps one shared instance that calls the static api methods of the YouMe engine and stores the
 * chosen mic, speaker and camera settings in its own fields, which are copied into the local
 * user's state on join. Engine events reach engineCallback, which initPreOnCreate registers, and
 * are posted to the main looper for whichever TalkUICallback was set last. initAfter needs
 * initPreOnCreate first, for the stored app key and for a callback to receive INIT_OK. While in a
 * channel, a Timer thread sends heartbeats and judges peers from the shared map; onLeavedlAll
 * stops it, leaves the channel and clears the map.
 */
package io.abot.talking.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.youme.voiceengine.MemberChange;
import com.youme.voiceengine.VideoRenderer;
import com.youme.voiceengine.YouMeCallBackInterface;
import com.youme.voiceengine.YouMeConst;
import com.youme.voiceengine.api;
import com.youme.voiceengine.video.SurfaceViewRenderer;

import io.abot.talking.NotificationCenter;
import io.abot.talking.XUM;
import io.abot.talking.bean.TargetType;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Drives the YouMe voice/video engine for the call screens: engine init, channel join/leave, mic,
 * speaker, camera, stream choice and in-channel heartbeats. Engine events (init, join, leave, member
 * changes, channel messages) are handed to the current screen's TalkUICallback on the main thread;
 * per-user state is kept in userIdUserStateMap.
 */
public class TalkingManger {
    private static final String TAG = "TalkingManger";
    /**
     * Prefix of heartbeat channel messages; the sender's user id follows, e.g. "heart:" plus
     * "u42", and the receiver strips the prefix to find u42.
     */
    private static final String HEART = "heart:";
    /**
     * Heartbeat period in ms; with NETWORK_BAD_AFTER at 5000, a peer is flagged after about two
     * and a half missed beats.
     */
    private static final long HEART_PERIOD = 2000;
    private static final long NETWORK_BAD_AFTER = 5000;

    /**
     * Created on the first getInstance; every screen then shares this instance and its user map.
     */
    private static TalkingManger instance;

    /**
     * Set only by the INIT_OK engine event; once true, initAfter skips api.init and reports ready
     * at once.
     */
    public boolean inited = false;
    /**
     * Keyed by user id: holds the local user, added on join, and every peer seen through member
     * changes or heartbeats. The heartbeat timer thread iterates it while other threads add
     * entries, hence the concurrent map.
     */
    public ConcurrentHashMap<String, UserTalkState> userIdUserStateMap = new ConcurrentHashMap<>();

    private Context context;
    /**
     * Optional; when unset, ui posts through a new Handler on the main looper instead.
     */
    private Handler mainHandler;
    /**
     * Read when each posted runnable runs, not when the event is queued, so the screen that is
     * current at delivery receives it; a null callback drops the event.
     */
    private volatile TalkUICallback tCallback;
    private String appKey;
    private String localUserId;
    /**
     * Volatile because the heartbeat timer thread reads it; null means not in a channel, which
     * lets leaveChannel ignore a second call.
     */
    private volatile String channelId;
    /**
     * The last chosen device settings, kept across joins and calls: onJoinChannel copies them into
     * the local state, and a later permission grant applies micOn again.
     */
    private boolean micOn = false;
    private boolean speakerOutput = false;
    private boolean cameraOn = false;
    /**
     * Non-null only between startSendHeartPacketThread and stopSendHeartPacketThread.
     */
    private Timer heartTimer;

    public static TalkingManger getInstance() {
        if (instance == null) {
            instance = new TalkingManger();
        }
        return instance;
    }

    /**
     * Implemented by a call screen. Every method is called on the main thread through ui, except
     * onUserConnectStatusChange, which runs on the thread of whoever reports the change.
     */
    public interface TalkUICallback {
        void onInitOkUI();

        void onJoinChannelResult(boolean success, String channel, Integer errorCode);

        void onLeavedlAllUI();

        void leavedOneUI(String userId);

        void voiceWillOutputToSpeaker();

        void otherNetworkBad(String userId);

        void localVoiceLevelUI(String userId, int level);

        void farendVoiceLevelUI(String userId, int level);

        void onMemberChangeUI(String channel, MemberChange[] changes, boolean isUpdate);

        void onVideoOnUI(String userId);

        void onVideoShutdownUI(String userId);

        void onMicOpenUI(String userId);

        void onMicOffUI(String userId);

        void otherVideoStart(String userId);

        void otherVideoStop(String userId);

        void onUserConnectStatusChange(String userId, boolean connected);
    }

    public void setContext(Context context) {
        // Only the application context is kept, so the long-lived instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public void settCallback(TalkUICallback callback) {
        this.tCallback = callback;
    }

    /**
     * Called by each call screen before its views exist: keeps the engine app key and registers
     * the engine event callback.
     */
    public void initPreOnCreate(String appKey, Activity activity) {
        this.appKey = appKey;
        // The context is set only the first time; later screens keep the one already stored.
        if (context == null) setContext(activity);
        // Registered before initAfter calls api.init, so the INIT_OK event has a receiver.
        api.SetCallback(engineCallback);
    }

    /**
     * Starts the engine (app key only, no secret or region set here); INIT_OK then reaches the
     * screen as onInitOkUI. The external video input mode is not used (callers always pass false).
     */
    public void initAfter(Activity activity, boolean externalInputMode) {
        // When already initialized there is no engine call, and the ready event is still posted,
        // so it arrives after this method returns.
        if (inited) {
            ui(cb -> cb.onInitOkUI());
            return;
        }
        // inited stays false until the INIT_OK event arrives; a failing result reaches the screen
        // as a failed join for XUM's current channel, carrying the engine code.
        int ret = api.init(appKey, "", 0, "");
        if (ret != YouMeConst.YouMeErrorCode.YOUME_SUCCESS) {
            Log.w(TAG, "engine init failed: " + ret);
            final String channel = XUM.getInstance().getChannalId();
            ui(cb -> cb.onJoinChannelResult(false, channel, ret));
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both arrays are walked together and the loop stops at the shorter one, so mismatched
        // lengths cannot index past either array.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            // The mic can only be opened by the engine once recording is allowed, so the chosen
            // mic state is applied again.
            if (Manifest.permission.RECORD_AUDIO.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED && channelId != null) {
                api.setMicrophoneMute(!micOn);
            }
        }
    }

    public void onJoinChannel(String roomId, String userId, TargetType targetType) {
        Log.i(TAG, "join " + targetType + " channel " + roomId + " as " + userId);
        // The local user and channel are recorded before the engine call, so localState works and
        // the JOIN_OK handler can mark the user; the local entry starts with isInChannel false.
        localUserId = userId;
        channelId = roomId;
        // Replaces any earlier entry for this user and resets its heartbeat time to now.
        UserTalkState self = createAndPutUserTalkState(userId, false);
        self.roomId = roomId;
        self.isMicOn = micOn;
        self.isSpeakerOn = speakerOutput;
        self.isCameraOn = self.isLocalVideoInputStart = cameraOn;
        int ret = api.joinChannelSingleMode(userId, roomId, YouMeConst.YouMeUserRole.YOUME_USER_TALKER_FREE, true);
        // On a failing result channelId goes back to null, so leaveChannel and the heartbeat treat
        // the call as not joined, and the failure is posted with the engine code.
        if (ret != YouMeConst.YouMeErrorCode.YOUME_SUCCESS) {
            channelId = null;
            ui(cb -> cb.onJoinChannelResult(false, roomId, ret));
        }
    }

    public void leaveChannel() {
        // channelId is cleared before the engine call, so the heartbeat timer stops sending into
        // the old channel; a second call does nothing.
        if (channelId == null) return;
        channelId = null;
        api.leaveChannelAll();
    }

    /**
     * End of a call screen: leaves the channel, stops camera and heartbeats and forgets the users.
     */
    public void onLeavedlAll() {
        stopSendHeartPacketThread();
        leaveChannel();
        // Capture is stopped only when this manager had it on; micOn and speakerOutput are not
        // reset, so the next call starts with the same choices.
        if (cameraOn) stopCamera();
        userIdUserStateMap.clear();
    }

    public void setMic(boolean on) {
        micOn = on;
        // The engine takes a mute flag, hence the negation; micOn is stored even before a join, so
        // onJoinChannel and a later permission grant apply it.
        api.setMicrophoneMute(!on);
        UserTalkState self = localState();
        if (self != null) self.isMicOn = on;
    }

    public void setSpeakerOutput(boolean speaker) {
        speakerOutput = speaker;
        api.setOutputToSpeaker(speaker);
        UserTalkState self = localState();
        // The local state is null before any join; the choice still waits in speakerOutput for the
        // next join.
        if (self != null) self.isSpeakerOn = speaker;
    }

    public boolean isSpeakerOutput() {
        return speakerOutput;
    }

    /**
     * Starts local capture when the camera is allowed; an engine failure closes the screen through
     * NotificationCenter (camera error tip).
     */
    public void startCamera(Context context) {
        // Without camera permission it returns silently, and cameraOn stays false.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A failed start sends VIDEO_INITCAMERA_ERROR_FINISH and leaves cameraOn false, so
        // onLeavedlAll will not call stopCapture afterwards.
        if (api.startCapture() != YouMeConst.YouMeErrorCode.YOUME_SUCCESS) {
            NotificationCenter.send2Handlers(NotificationCenter.VIDEO_INITCAMERA_ERROR_FINISH);
            return;
        }
        cameraOn = true;
        UserTalkState self = localState();
        if (self != null) {
            self.isCameraOn = true;
            self.isLocalVideoInputStart = true;
        }
    }

    public void stopCamera() {
        api.stopCapture();
        cameraOn = false;
        UserTalkState self = localState();
        if (self != null) {
            self.isCameraOn = false;
            self.isLocalVideoInputStart = false;
        }
    }

    /**
     * Stops capture while the screen is in the background and resumes it after; the camera stays
     * "on" for the call.
     */
    public void pauseCamera(boolean pause) {
        // Does nothing when the camera is off, so coming back from the background never turns on a
        // camera the user left off; cameraOn itself never changes here.
        if (!cameraOn) return;
        if (pause) api.stopCapture();
        else api.startCapture();
    }

    public void switchCamera() {
        api.switchCamera();
    }

    /**
     * Chooses the stream of each user: 0 the main (large) stream, 1 the small one.
     */
    public void setUsersVideoInfo(String[] userIds, int[] streams) {
        // Entry i of streams applies to userIds[i]; e.g. ids {"a","b"} with {0,1} give a the main
        // stream and b the small one.
        api.setUsersVideoInfo(userIds, streams);
    }

    public void onVideoShutdown(SurfaceViewRenderer view, String userId) {
        VideoRenderer.getInstance().deleteRender(userId);
    }

    public ConcurrentHashMap<String, UserTalkState> getUserIdUserStateMap() {
        return userIdUserStateMap;
    }

    public UserTalkState createAndPutUserTalkState(String userId, boolean isInChannel) {
        UserTalkState uts = new UserTalkState(userId, isInChannel);
        // The heartbeat time starts at now, so a new peer gets the full 5 s before it can be
        // flagged; an existing entry with the same id is replaced.
        uts.lastRecvHeartPacket = System.currentTimeMillis();
        userIdUserStateMap.put(userId, uts);
        return uts;
    }

    public void onUserConnectStatusChange(String userId, boolean connected) {
        // Unknown ids are not added to the map but are still reported; the callback runs directly
        // on the calling thread, not through ui.
        UserTalkState uts = userIdUserStateMap.get(userId);
        if (uts != null) uts.isOnline = connected;
        TalkUICallback cb = tCallback;
        if (cb != null) cb.onUserConnectStatusChange(userId, connected);
    }

    /**
     * Sends a heartbeat into the channel every 2 s and reports a peer in the channel whose own
     * heartbeat is older than 5 s as a bad network (once, until it comes back).
     */
    public void startSendHeartPacketThread() {
        // Any running timer is cancelled first, so repeated calls never leave two timers sending.
        stopSendHeartPacketThread();
        heartTimer = new Timer();
        // Runs on the Timer's own thread, once at once and then every HEART_PERIOD.
        heartTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String channel = channelId;
                // With no channel, before a join or after leaving, a run does nothing but the
                // timer stays alive.
                if (channel == null || localUserId == null) return;
                api.sendMessage(channel, HEART + localUserId);
                long now = System.currentTimeMillis();
                for (UserTalkState uts : userIdUserStateMap.values()) {
                    // The local user and peers not in the channel are skipped.
                    if (uts.userId.equals(localUserId) || !uts.isInChannel) continue;
                    // E.g. last beat at 10000 and now at 15001: 5001 > 5000, so the peer is bad; a
                    // beat exactly 5000 ms old still counts as good.
                    boolean bad = now - uts.lastRecvHeartPacket > NETWORK_BAD_AFTER;
                    // Only a change is acted on, so a peer is reported once per bad spell;
                    // recovery just clears the flag, with no callback.
                    if (bad != uts.isNetworkBad) {
                        uts.isNetworkBad = bad;
                        if (bad) ui(cb -> cb.otherNetworkBad(uts.userId));
                    }
                }
            }
        }, 0, HEART_PERIOD);
    }

    public void stopSendHeartPacketThread() {
        if (heartTimer != null) {
            // Timer.cancel lets a run in progress finish but schedules no further runs.
            heartTimer.cancel();
            heartTimer = null;
        }
    }

    private UserTalkState localState() {
        // Null before the first join, because localUserId is set only in onJoinChannel.
        return localUserId == null ? null : userIdUserStateMap.get(localUserId);
    }

    private UserTalkState state(String userId) {
        UserTalkState uts = userIdUserStateMap.get(userId);
        // Unknown ids get a new entry that is not in the channel, so a heartbeat or member change
        // from an unseen user still has a place to be recorded.
        return uts != null ? uts : createAndPutUserTalkState(userId, false);
    }

    private interface UiCall {
        void run(TalkUICallback cb);
    }

    private void ui(UiCall call) {
        // Without a stored handler, a new one on the main looper is used, so delivery is on the
        // main thread either way.
        Handler h = mainHandler != null ? mainHandler : new Handler(Looper.getMainLooper());
        h.post(() -> {
            TalkUICallback cb = tCallback;
            if (cb != null) call.run(cb);
        });
    }

    private final YouMeCallBackInterface engineCallback = new YouMeCallBackInterface() {
        @Override
        public void onEvent(int event, int error, String channel, Object param) {
            switch (event) {
                case YouMeConst.YouMeEvent.YOUME_EVENT_INIT_OK:
                    // inited is set before the post, so any initAfter that runs afterwards skips
                    // api.init.
                    inited = true;
                    ui(cb -> cb.onInitOkUI());
                    break;
                case YouMeConst.YouMeEvent.YOUME_EVENT_JOIN_OK:
                    UserTalkState self = localState();
                    // JOIN_OK marks only the local user as in the channel; peers are marked by
                    // onMemberChange.
                    if (self != null) self.isInChannel = true;
                    ui(cb -> cb.onJoinChannelResult(true, channel, error));
                    break;
                case YouMeConst.YouMeEvent.YOUME_EVENT_LEAVED_ALL:
                    ui(cb -> cb.onLeavedlAllUI());
                    break;
                case YouMeConst.YouMeEvent.YOUME_EVENT_MESSAGE_NOTIFY:
                    // Non-string payloads become empty and are ignored; a message "heart:u7"
                    // refreshes the last-heard time of u7, creating its entry if new.
                    String msg = param instanceof String ? (String) param : "";
                    if (msg.startsWith(HEART)) {
                        state(msg.substring(HEART.length())).lastRecvHeartPacket = System.currentTimeMillis();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onMemberChange(String channel, MemberChange[] changes, boolean isUpdate) {
            // Each change updates the user's entry with its channel and in-channel flag. A join
            // also resets the heartbeat time so the newcomer is not flagged at once, and a leave
            // posts leavedOneUI for that user.
            for (MemberChange change : changes) {
                UserTalkState uts = state(change.userID);
                uts.isInChannel = change.isJoin;
                uts.roomId = channel;
                if (change.isJoin) {
                    uts.lastRecvHeartPacket = System.currentTimeMillis();
                } else {
                    ui(cb -> cb.leavedOneUI(change.userID));
                }
            }
            // The whole batch is posted after the per-user leaves, and posts on the main looper
            // run in order, so the screen sees each leave before the summary.
            ui(cb -> cb.onMemberChangeUI(channel, changes, isUpdate));
        }
    };
}

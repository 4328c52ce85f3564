// Stand-in for the YouMe voice and video engine (com.youme.voiceengine.api). No audio or video moves and no camera is
// opened: calls succeed, and the engine's callbacks are posted on the main thread (init -> INIT_OK; join -> JOIN_OK and a
// member change listing the local user; leave -> LEAVED_ALL). Mute states are kept; the speaker switch goes to the AudioManager.
package com.youme.voiceengine;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.youme.voiceengine.mgr.YouMeManager;

public class api {
    private static final Object EGL_CONTEXT = new Object();
    private static YouMeCallBackInterface callback;
    private static boolean inited;
    private static String channel;
    private static boolean micMute, speakerMute, outputToSpeaker;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void SetCallback(YouMeCallBackInterface cb) {
        callback = cb;
    }

    public static int init(String appKey, String appSecret, int serverRegionId, String extServerRegionName) {
        inited = true;
        post(() -> {
            if (callback != null) callback.onEvent(YouMeConst.YouMeEvent.YOUME_EVENT_INIT_OK, YouMeConst.YouMeErrorCode.YOUME_SUCCESS, "", null);
        });
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static int joinChannelSingleMode(String userId, String channelId, int userRole, boolean autoRecv) {
        if (!inited) return YouMeConst.YouMeErrorCode.YOUME_ERROR_WRONG_STATE;
        channel = channelId;
        post(() -> {
            if (callback == null) return;
            callback.onEvent(YouMeConst.YouMeEvent.YOUME_EVENT_JOIN_OK, YouMeConst.YouMeErrorCode.YOUME_SUCCESS, channelId, userId);
            callback.onMemberChange(channelId, new MemberChange[]{new MemberChange(userId, true)}, false);
        });
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static int leaveChannelAll() {
        String left = channel;
        channel = null;
        post(() -> {
            if (callback != null) callback.onEvent(YouMeConst.YouMeEvent.YOUME_EVENT_LEAVED_ALL, YouMeConst.YouMeErrorCode.YOUME_SUCCESS, left, null);
        });
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static void setMicrophoneMute(boolean mute) {
        micMute = mute;
    }

    public static boolean getMicrophoneMute() {
        return micMute;
    }

    public static void setSpeakerMute(boolean mute) {
        speakerMute = mute;
    }

    public static boolean getSpeakerMute() {
        return speakerMute;
    }

    public static int setOutputToSpeaker(boolean toSpeaker) {
        outputToSpeaker = toSpeaker;
        Context context = YouMeManager.getContext();
        if (context != null) ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(toSpeaker);
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static boolean getOutputToSpeaker() {
        return outputToSpeaker;
    }

    public static int startCapture() {
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static int stopCapture() {
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static int switchCamera() {
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static int enableLocalVideoSend(boolean enable) {
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static int setUsersVideoInfo(String[] userArray, int[] resolutionArray) {
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static int sendMessage(String channelId, String content) {
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static Object sharedEGLContext() {
        return EGL_CONTEXT;
    }
}

// Stand-in for the YouMe voice and video engine (com.youme.voiceengine.api). No audio or video moves and no camera is
// opened. Channels are kept by the backend stand-in (/rtc/ of lawyer.baseUrl): join -> JOIN_OK and a member change listing
// the local user and those already in; then members entering or leaving and in-channel messages (MESSAGE_NOTIFY) as they
// come; leave -> LEAVED_ALL. Callbacks are posted on the main thread. Mute states and the camera in use are kept; the
// speaker switch goes to the AudioManager.
package com.youme.voiceengine;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.youme.voiceengine.mgr.YouMeManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class api {
    private static final Object EGL_CONTEXT = new Object();
    private static YouMeCallBackInterface callback;
    private static boolean inited;
    private static volatile String channel, user;
    private static final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "voiceengine");
        t.setDaemon(true);
        return t;
    });
    private static boolean micMute, speakerMute, outputToSpeaker, backCamera;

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
        user = userId;
        io.execute(() -> {
            List<MemberChange> members = new ArrayList<>();
            members.add(new MemberChange(userId, true));
            try {
                JSONArray others = rtc("POST", "join", new JSONObject().put("channel", channelId).put("userId", userId)).getJSONArray("data");
                for (int i = 0; i < others.length(); i++) members.add(new MemberChange(others.getString(i), true));
            } catch (Exception e) {
                // no channel service: alone in the channel
            }
            post(() -> {
                if (callback == null) return;
                callback.onEvent(YouMeConst.YouMeEvent.YOUME_EVENT_JOIN_OK, YouMeConst.YouMeErrorCode.YOUME_SUCCESS, channelId, userId);
                callback.onMemberChange(channelId, members.toArray(new MemberChange[0]), false);
            });
            Thread poll = new Thread(() -> poll(userId, channelId), "voiceengine-poll");
            poll.setDaemon(true);
            poll.start();
        });
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    /** While in the channel: members entering or leaving it and its messages, as the channel service hands them on. */
    private static void poll(String userId, String channelId) {
        while (channelId.equals(channel) && userId.equals(user)) {
            JSONArray events;
            try {
                events = rtc("GET", "poll?waitMs=1000&userId=" + java.net.URLEncoder.encode(userId, "UTF-8"), null).getJSONArray("data");
            } catch (Exception e) {
                return;
            }
            for (int i = 0; i < events.length(); i++) {
                JSONObject ev = events.optJSONObject(i);
                if (!channelId.equals(ev.optString("channel")) || !channelId.equals(channel)) continue;
                if ("member".equals(ev.optString("kind"))) {
                    MemberChange[] change = {new MemberChange(ev.optString("userId"), ev.optBoolean("join"))};
                    post(() -> {
                        if (callback != null) callback.onMemberChange(channelId, change, true);
                    });
                } else {
                    String content = ev.optString("content");
                    post(() -> {
                        if (callback != null) callback.onEvent(YouMeConst.YouMeEvent.YOUME_EVENT_MESSAGE_NOTIFY, YouMeConst.YouMeErrorCode.YOUME_SUCCESS, channelId, content);
                    });
                }
            }
        }
    }

    public static int leaveChannelAll() {
        String left = channel, userId = user;
        channel = null;
        if (userId != null) io.execute(() -> {
            try {
                rtc("POST", "leave", new JSONObject().put("userId", userId));
            } catch (Exception ignored) {
                // no channel service
            }
        });
        post(() -> {
            if (callback != null) callback.onEvent(YouMeConst.YouMeEvent.YOUME_EVENT_LEAVED_ALL, YouMeConst.YouMeErrorCode.YOUME_SUCCESS, left, null);
        });
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    private static JSONObject rtc(String method, String path, JSONObject body) throws Exception {
        String base = System.getProperty("lawyer.baseUrl", "http://127.0.0.1:8080/sc-api/").replace("sc-api/", "rtc/");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(5000);
        c.setReadTimeout(15000);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (answer.optInt("code") != 200) throw new IllegalStateException(answer.optString("msg"));
            return answer;
        }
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
        backCamera = !backCamera;
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static int enableLocalVideoSend(boolean enable) {
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static int setUsersVideoInfo(String[] userArray, int[] resolutionArray) {
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    public static int sendMessage(String channelId, String content) {
        String userId = user;
        if (userId == null || !channelId.equals(channel)) return YouMeConst.YouMeErrorCode.YOUME_ERROR_WRONG_STATE;
        io.execute(() -> {
            try {
                rtc("POST", "send", new JSONObject().put("channel", channelId).put("userId", userId).put("content", content));
            } catch (Exception ignored) {
                // not delivered, as over a lost network
            }
        });
        return YouMeConst.YouMeErrorCode.YOUME_SUCCESS;
    }

    /**
     * In this stub, every call returns the same plain Object rather than an EGL context, so
     * callers can only hand it on or compare it and can never use it to share a GL context with a
     * renderer.
     */
    public static Object sharedEGLContext() {
        return EGL_CONTEXT;
    }
}

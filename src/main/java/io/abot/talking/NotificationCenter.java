/*
 * Broadcasts call events to every Android Handler registered in the process. Receivers join with
 * addNotifyHandler. Each send2Handlers overload builds a fresh Message for each handler, carrying
 * an event code in arg1 plus optional arg2, what and obj, and posts it to that handler's queue.
 * The only state is the static handler set, so all callers share one registry.
 */
package io.abot.talking;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NotificationCenter {

    /**
     * Guarded by its own monitor in add, remove, clear and size; the send2Handlers loops iterate
     * a copy-on-write snapshot of it without that lock.
     */
    private static Set<Handler> callbackHandlers = new CopyOnWriteArraySet<>();


    /****
     *   arg1:Message.INIT 初始化视频图像结束
     */
    public final static int ARG1_INIT = 1;
    /**
     * arg1:Message.JOIN_CHANNEL_RESULT 加入Channel 结果
     */
    public final static int ARG1_JOIN_CHANNEL_RESULT = 2;

    /**
     * arg1:Message.ALL_LEAVE_CHANNEL 离开Channel
     */
    public final static int ARG1_ALL_LEAVE_CHANNEL = 3;


    /**
     * arg1:Message.EVENT_LEAVED_ONE 有人离开Channel
     */
    public final static int ARG1_EVENT_LEAVED_ONE = 4;

    /**
     * arg1:Message.ARG1_SPEAK_SUCCESS 喇叭回调成功
     */
    public final static int ARG1_SPEAK_SUCCESS = 5;

    /**
     * arg1:Message.ARG1_SPEAK_FAIL 喇叭回调失败
     */
    public final static int ARG1_SPEAK_FAIL = 6;


    /**
     * 有人视频或者画面
     */
    public final static int ARG1_OTHERS_VIDEO_ON = 7;

    /**
     * 有人关闭视频或者画面
     */
    public final static int ARG1_OTHERS_VIDEO_SHUT_DOWN = 8;


    /**
     * 视频输入开始
     */
    public final static int ARG1_OTHERS_VIDEO_INPUT_START = 9;

    /**
     * 视频输入停止
     */
    public final static int ARG1_OTHERS_VIDEO_INPUT_STOP = 10;

    /**
     * 开启麦克风
     */
    public final static int ARG1_OTHERS_MIC_ON = 11;

    /**
     * The constants from here to ARG1_MEM_CHANGE continue the uncommented arg1 numbering; values 1
     * to 18 are all distinct, so a receiver can switch on arg1.
     */
    public final static int ARG1_OTHERS_MIC_OFF = 12;

    public final static int ARG1_OTHERS_SPEAKER_ON = 13;

    public final static int ARG1_OTHERS_SPEAKER_OFF = 14;

    public final static int ARG1_OTHERS_VOICE_ON = 15;

    public final static int ARG1_OTHERS_VOICE_OFF = 16;
    /**
     * 网络波动特别大的时候，有提示
     */
    public final static int ARG1_OTHERS_NETWORK_BAD = 17;


    public final static int ARG1_MEM_CHANGE = 18;


    /**
     * Codes from 2001 up stay clear of the 1 to 18 range; MULT_REFRESH_PARICITANTS (2003), for
     * example, is sent as arg1 when a group's participant list grows.
     */
    public static final int VIDEO_INITCAMERA_ERROR_FINISH = 2001;

    public final static int MULT_ERROR_FINISH = 2002;

    public final static int MULT_MEMBER_SELECT_FINISH = 2004;

    /**
     * 刷新多人会名单
     */
    public final static int MULT_REFRESH_PARICITANTS = 2003;

    public final static int NOTIFY_Overlay_Talk_Over = 3001;

    /**
     * Registering a handler that is already present changes nothing, so each handler receives each
     * broadcast once however often it registers.
     */
    public static void addNotifyHandler(Handler nh) {
        synchronized (callbackHandlers) {
            if (!callbackHandlers.contains(nh)) {
                callbackHandlers.add(nh);
            }
        }
    }

    /**
     * Removing a handler that was never added is a no-op.
     */
    public static void removeNotifyHandler(Handler nh) {
        synchronized (callbackHandlers) {
            callbackHandlers.remove(nh);
        }
    }

    /**
     * 清空所有handler
     */
    public static void clearNotifyHandler() {
        // Drops every registration, including ones made by other screens.
        synchronized (callbackHandlers) {
            callbackHandlers.clear();
        }
    }

    public static final int notifyHandlerSize() {
        synchronized (callbackHandlers) {
            return callbackHandlers.size();
        }
    }

    private static final String TAG = NotificationCenter.class.getSimpleName();

    /**
     * Each handler gets its own new Message because one Message object can sit in only one queue
     * at a time; it is enqueued from the calling thread and handled later on that handler's looper
     * thread.
     */
    public static void send2Handlers(int arg1, int arg2, int what, Object obj) {
        Log.d(TAG, "arg1:" + arg1 + ", arg2:" + arg2 + ", what:" + what + ". obj:" + obj);
        // Walks the snapshot taken when the loop starts, so handlers added or removed concurrently
        // only affect later broadcasts.
        for (Handler nh : callbackHandlers) {
            Message message = new Message();
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.what = what;
            message.obj = obj;
            nh.sendMessage(message);
        }
    }

    /**
     * arg2 and what stay 0 in this overload, so a receiver that reads what sees 0.
     */
    public static void send2Handlers(int arg1, Object obj) {
        Log.d(TAG, "arg1:" + arg1 + ". obj:" + obj);
        for (Handler nh : callbackHandlers) {
            Message message = new Message();
            message.arg1 = arg1;
            message.obj = obj;
            nh.sendMessage(message);
        }
    }

    /**
     * Only arg1 is set; arg2 and what stay 0 and obj stays null.
     */
    public static void send2Handlers(int arg1) {
        Log.d(TAG, "arg1:" + arg1);
        for (Handler nh : callbackHandlers) {
            Message message = new Message();
            message.arg1 = arg1;
            nh.sendMessage(message);
        }
    }

    /**
     * Same as the two-field form above minus obj and what, which keep their defaults.
     */
    public static void send2Handlers(int arg1, int arg2) {
        Log.d(TAG, "arg1:" + arg1 + ", arg2:" + arg2);
        for (Handler nh : callbackHandlers) {
            Message message = new Message();
            message.arg1 = arg1;
            message.arg2 = arg2;
            nh.sendMessage(message);
        }

    }
}

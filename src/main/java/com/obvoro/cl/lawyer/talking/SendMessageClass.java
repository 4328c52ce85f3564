/*
 * Implements the talking library's send hook on top of the IM SDKs. sendMessage wraps the command
 * codes and the body into one JSON text, then sends it to a room or privately, by target type.
 * participants pulls the extra recipients a room send needs out of the body. Both completions end
 * in result, which posts to the main looper, and one shared instance is served by getInstance.
 */
package com.obvoro.cl.lawyer.talking;

import android.os.Handler;
import android.os.Looper;

import com.obvoro.cl.lawyer.chat.IMManager;
import com.youme.imsdk.YIMClient;
import com.youme.imsdk.callback.YIMEventCallback;
import com.youme.imsdk.internal.SendMessage;

import io.abot.talking.SendMessageInterface;
import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.OperationCallback;
import io.abot.talking.bean.TargetType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/**
 * Sends the call signals as IM text messages {"cmd","sub_cmd","content"}, the form
 * IMService.checkIsVideoOrVoice parses on the receiving side (content carries the room_id).
 * Private signals go to the peer's IM id, group signals to the room (IM chat type 2), naming the
 * group content's participants so they are in the room.
 * The callback is run on the main thread.
 */
public class SendMessageClass implements SendMessageInterface {
    /**
     * Chat type passed to the SDK for a room target.
     */
    private static final int CHAT_TYPE_ROOM = 2;
    private static SendMessageClass instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SendMessageClass getInstance() {
        if (instance == null) {
            instance = new SendMessageClass();
        }
        return instance;
    }

    @Override
    public void sendMessage(String target, TargetType type, CMD_TYPE cmd, CMD_TYPE_SUB subCmd, String body, OperationCallback cb) {
        String text;
        try {
            JSONObject json = new JSONObject();
            // The codes travel as strings, so a code of 3 is sent as "3".
            json.put("cmd", String.valueOf(cmd.getCode()));
            json.put("sub_cmd", String.valueOf(subCmd.getCode()));
            // body is stored as a string value, so a JSON body is nested as escaped text, not as
            // an object.
            json.put("content", body);
            text = json.toString();
        } catch (JSONException e) {
            // A build failure is reported as code -1, and nothing is sent.
            result(cb, false, -1, e.getMessage());
            return;
        }
        if (type == TargetType.Group) {
            // The recipient list is read from the same body; an empty string is passed when it has
            // none.
            YIMClient.getInstance().sendTextMessage(target, CHAT_TYPE_ROOM, text, participants(body), new YIMEventCallback.ResultCallback<SendMessage>() {
                @Override
                public void onSuccess(SendMessage sendMessage) {
                    result(cb, true, 0, "success");
                }

                @Override
                public void onFailed(int errorCode, SendMessage sendMessage) {
                    result(cb, false, errorCode, "send failed");
                }
            });
        } else {
            // IMManager hands back the sent message, or null on failure; null maps to code -1.
            IMManager.INSTANCE.sendMsg(target, text, message -> {
                result(cb, message != null, message != null ? 0 : -1, message != null ? "success" : "send failed");
                // The Kotlin callback returns Unit, so the Java lambda has to return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }

    /** The group content's participant ids, comma-joined: the users the room signal is for. */
    private static String participants(String body) {
        StringBuilder ids = new StringBuilder();
        JSONArray list = null;
        try {
            list = new JSONObject(body).optJSONArray("participants");
        } catch (JSONException ignored) {
            // not a group content: the room's members only
        }
        for (int i = 0; list != null && i < list.length(); i++) {
            // Null entries are skipped and the rest are comma-joined: ["a", null, "b"] gives a,b.
            if (!list.isNull(i)) ids.append(ids.length() > 0 ? "," : "").append(list.optString(i));
        }
        return ids.toString();
    }

    private void result(OperationCallback cb, boolean ok, int code, String msg) {
        // Without a callback there is nothing to post.
        if (cb == null) return;
        // Always posted, even from the main thread, so the callback runs after sendMessage has
        // returned.
        mainHandler.post(() -> {
            if (ok) cb.onSuccess(code, msg);
            else cb.onFailed(code, msg);
        });
    }
}

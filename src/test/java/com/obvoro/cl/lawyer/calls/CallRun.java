/*
 * Supplies the moving parts of the call tests. user brings up a freshly reset, signed-in app with
 * its IM service and floating-window services wired. home, front, reap and closed play the
 * system's part through the activity controllers kept in AppRun. Peer is a second account that
 * talks to the relay's HTTP endpoints directly. Everything runs on the test thread, and waits idle
 * the main looper between polls, so the app's handlers and the peer's requests interleave.
 */
package com.obvoro.cl.lawyer.calls;

import static com.obvoro.cl.lawyer.AppRun.app;
import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.clickDialog;
import static com.obvoro.cl.lawyer.AppRun.idle;
import static com.obvoro.cl.lawyer.AppRun.launch;
import static com.obvoro.cl.lawyer.AppRun.login;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.server;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.chat.IMManager;
import com.obvoro.cl.lawyer.chat.chat.ChatActivity;
import com.obvoro.cl.lawyer.chat.chatlist.ChatListActivity;
import com.obvoro.cl.lawyer.service.IMService;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.abot.talking.RecvMessage;
import io.abot.talking.XUM;
import io.abot.talking.activitys.simple_video.VideoWindowService;
import io.abot.talking.activitys.simple_voice.WindowService;
import io.abot.talking.service.TalkingManger;

/** Steps of the call tests: the signed-in app user, the host's part in the call screens, and the other party. */
final class CallRun {
    /**
     * These values go as strings into a signal's cmd field, and the second set into sub_cmd.
     * history() shows a pair such as 1/3 for ACK/ACCEPT.
     */
    static final int SEND = 0, ACK = 1;
    static final int VOICE = 0, VIDEO = 1, REFUSE = 2, ACCEPT = 3, HANGUP = 4, SWITCH = 5, BUSY = 6, MULT_END = 8;

    private CallRun() {
    }

    /** Launches the app and logs in a new user: privacy consent, the IM service up and logged in; the main screen. */
    static Activity user(boolean member) {
        // Must come first, because the call module's singletons outlive a test in the same JVM.
        newProcess();
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Every media source the app plays reports 1000 ms of duration and no preparation delay,
        // so its sounds can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        launch();
        Activity main = login(next(LoginActivity.class), AppRun.newPhone(), false);
        clickDialog(R.id.sure);
        // The host brings the IM service up after login. The wait then needs both the IM login
        // flag and the engine's current user before any call can be placed.
        AppRun.nextService(IMService.class);
        waitUntil("IM login", () -> IMManager.INSTANCE.getImIsLogin() && XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo() != null);
        if (member) AppRun.makeMember(main);
        // Registered here so that a call screen's bindService gets the service's binder.
        bound(WindowService.class);
        bound(VideoWindowService.class);
        return main;
    }

    /** The statics of the call module as a new process has them (other tests ran in this JVM). */
    private static void newProcess() {
        try {
            // Sets the private static instance field of each class to null, so no state from an
            // earlier test's app is seen. A missing field fails the test.
            for (Class<?> c : new Class<?>[]{XUM.class, RecvMessage.class, TalkingManger.class}) {
                Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        IMManager.INSTANCE.setImIsLogin(false);
        IMManager.INSTANCE.setLoginTryTimes(-1);
    }

    /** The host's side of bindService: the floating-window service the call screens bind to. */
    private static <T extends Service> void bound(Class<T> cls) {
        Intent intent = new Intent(app(), cls);
        T service = Robolectric.buildService(cls, intent).create().get();
        // Robolectric hands this binder to any bindService for the intent, since the host does not
        // run bound services by itself.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app(), cls), service.onBind(intent));
    }

    /**
     * Wall-clock time of the last tap. It is static, so it is shared by every test in the JVM.
     */
    private static long lastTap;

    /** A tap on a call button of the chat, which takes one tap a second (clickCheckFast). */
    static void tap(Activity a, int id) {
        // Example: a tap 300 ms after the last one sleeps 800 ms first, keeping taps at least 1100
        // ms apart.
        long wait = lastTap + 1100 - System.currentTimeMillis();
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(a, id);
        // Taken after the click, so the click's own duration counts toward the next wait.
        lastTap = System.currentTimeMillis();
    }

    static String me() {
        // The user's IM id, which is also the room of every 1:1 call the user places.
        return AppRun.user().getImId();
    }

    /** The peer writes to the user; the user opens the consultation list from home and taps the peer's row. */
    static ChatActivity openChat(Activity main, Peer peer) {
        // The peer's message is what puts its row into the consultation list.
        peer.send(me(), "律师您好，我想咨询");
        click(main, R.id.imgAsk);
        ChatListActivity list = next(ChatListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the contact row", () -> rows(list).contains(peer.name));
        // Only row 0 is tapped, so the peer must be the first row.
        rows.getChildAt(0).performClick();
        idle();
        return next(ChatActivity.class);
    }

    /** The texts of the consultation list's rows, laid out as the screen shows them. */
    static List<String> rows(ChatListActivity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list is not attached to a laid-out screen, so it is measured and laid out at 320 by
        // 470 px. Without this the RecyclerView has no child views to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 470);
        return AppRun.texts(rows);
    }

    @SuppressWarnings("unchecked")
    private static Map<Activity, ActivityController<? extends Activity>> controllers() {
        try {
            Field f = AppRun.class.getDeclaredField("controllers");
            f.setAccessible(true);
            return (Map<Activity, ActivityController<? extends Activity>>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The home key, or the task moved to the back: the system stops the screen. */
    static void home(Activity a) {
        reap();
        // a must have a controller in the map, or get returns null. userLeaving comes before
        // pause, as on a home key press.
        controllers().get(a).userLeaving().pause().stop();
        idle();
    }

    /** A stopped screen brought back to the front by the system. */
    static void front(Activity a) {
        // Only valid for a stopped screen, which restart expects.
        controllers().get(a).restart().resume();
        idle();
    }

    /** Screens that finished themselves are destroyed, as the system does. */
    static void reap() {
        // Iterates a copy of the entries, so destroying screens does not run over the live map.
        // Each screen goes through pause, stop and destroy, the system's order.
        for (Map.Entry<Activity, ActivityController<? extends Activity>> e : new ArrayList<>(controllers().entrySet()))
            if (e.getKey().isFinishing() && !e.getKey().isDestroyed()) e.getValue().pause().stop().destroy();
        idle();
    }

    /** Waits (letting the app's delayed main-thread work fall due) until the call screen closed itself. */
    static void closed(Activity call) {
        waitUntil("the call screen to close", () -> {
            // Each check advances the main looper by 200 ms, so delayed finish calls fall due
            // while waitUntil keeps polling.
            later(200);
            return call.isFinishing();
        });
        reap();
    }

    /** Lets the app's delayed main-thread work (Handler.postDelayed) fall due. */
    static void later(long ms) {
        // Runs main-looper tasks due within ms and advances the clock. The tests pass 10 100 to
        // get past a ring timeout.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Waits until the call screen's timer shows the call time. */
    static void ticking(Activity call) {
        TextView time = call.findViewById(R.id.tv_duration_time);
        waitUntil("the call timer", () -> time.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    static boolean toasted(String text) {
        // Idles first so toasts posted to the main thread are shown, then asks whether any toast
        // shown so far had this text.
        idle();
        return ShadowToast.showedToast(text);
    }

    static boolean shown(Activity a, int id) {
        // Throws NullPointerException when the id is not in the activity's layout.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Views the app added to the window manager (floating windows), newest last. */
    static List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        // The list is in the order views were added, so the last entry is the newest window.
        return wm.getViews();
    }

    /** The next service the app started, brought up by the host; starts of the floating-window services, which run already, are passed over. */
    static <T extends Service> ServiceController<T> service(Class<T> cls) {
        while (true) {
            Intent[] started = new Intent[1];
            // started is a one-element array so the lambda can hand the intent out. Each call
            // takes one intent off the started-service queue.
            waitUntil("start of " + cls.getSimpleName(), () -> (started[0] = shadowOf(app()).getNextStartedService()) != null);
            String name = started[0].getComponent().getClassName();
            // Starts of the two window services are queued too, so they are skipped and the loop
            // takes the next one.
            if (name.equals(WindowService.class.getName()) || name.equals(VideoWindowService.class.getName())) continue;
            assertEquals(cls.getName(), name);
            // create, then onStartCommand with flags 0 and start id 1, which is the host's part of
            // startService.
            ServiceController<T> service = Robolectric.buildService(cls, started[0]).create().startCommand(0, 1);
            idle();
            return service;
        }
    }

    /** The other party: a lawyer account of the server with an IM session of its own on the relay (IM-RELAY.md). */
    static final class Peer {
        /**
         * Set once by the constructor: ids from the server's login answer, session from the
         * relay's login.
         */
        final String id, name, session;
        /**
         * Messages polled from the relay but not yet checked. next fills it and expect takes one
         * at a time, in arrival order.
         */
        private final Deque<JSONObject> inbox = new ArrayDeque<>();

        Peer() {
            try {
                String phone = AppRun.newPhone();
                get("ls/api/sendMsm?phone=" + phone);
                // The SMS code is read back from the server helper, so the sendMsm request must
                // come first.
                JSONObject account = get("ls/api/login?type=0&telPhone=" + phone + "&code=" + server().smsCode(phone));
                id = account.getString("userId");
                name = account.getString("userName");
                // Logs the new account into the relay to get the session that every later relay
                // call needs.
                session = im("POST", "login", new JSONObject().put("userId", id).put("password", "123456").put("token", ""))
                        .getJSONObject("data").getString("session");
                // Sets the nickname to the account's userName, so the app shows the peer under
                // name. The info is a JSON string inside the JSON body.
                im("POST", "userinfo", new JSONObject().put("session", session).put("info", new JSONObject().put("nickName", name).put("serverArea", "").toString()));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        void send(String to, String text) {
            // Plain text to one user: chat type 1 and an empty extra.
            send(to, text, 1, "");
        }

        /** The peer's engine enters a channel of the engine's channel service (/rtc/). */
        void join(String channel) {
            try {
                // The channel service sits beside the API, reached by replacing sc-api/ in the
                // base URL with rtc/.
                http("POST", server().baseUrl().replace("sc-api/", "rtc/") + "join", new JSONObject().put("channel", channel).put("userId", id));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        /** The peer's engine answers each heartbeat of the app's engine in the channel with its own until done (at most two minutes). */
        void beatUntil(String channel, java.util.function.BooleanSupplier done) throws JSONException {
            String rtc = server().baseUrl().replace("sc-api/", "rtc/");
            // Idles the main looper after each round so the app's engine can send heartbeats and
            // update its tiles. Fails after 120 s of wall time.
            for (long end = System.nanoTime() + 120_000_000_000L; !done.getAsBoolean(); idle()) {
                if (System.nanoTime() > end) throw new AssertionError("timed out beating in " + channel);
                // Long-polls up to a second for what reached the peer. Any delivery containing
                // heart: gets exactly one heartbeat back in the channel.
                if (http("GET", rtc + "poll?waitMs=1000&userId=" + id, null).getJSONArray("data").toString().contains("heart:"))
                    http("POST", rtc + "send", new JSONObject().put("channel", channel).put("userId", id).put("content", "heart:" + id));
            }
        }

        void logout() {
            try {
                im("POST", "logout", new JSONObject().put("session", session));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        private void send(String to, String text, int chatType, String extra) {
            try {
                im("POST", "send", new JSONObject().put("session", session).put("to", to).put("type", 1).put("text", text)
                        .put("chatType", chatType).put("extra", extra));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        /** A 1:1 call signal as the peer's own app sends it: the room is the caller's IM id. */
        void signal(int cmd, int sub, String room) {
            try {
                // A 1:1 signal travels as an ordinary text message to the user, with the signal
                // JSON as its text.
                send(me(), signalText(cmd, sub, new JSONObject().put("room_id", room).put("sender_nickName", name).put("sender_avatar", "")));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        /** A group signal to a room (IM chat type 2) naming the participants, as the peer's own app sends it. */
        void roomSignal(int cmd, int sub, String room, String... participants) {
            try {
                // recvId is meeting- plus the room, and extra repeats the participants
                // comma-separated, e.g. host,me for an invite to the user.
                JSONObject content = new JSONObject().put("room_id", room).put("user_id", id).put("recvId", "meeting-" + room)
                        .put("participants", new JSONArray(participants));
                send(room, signalText(cmd, sub, content), 2, String.join(",", participants));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        private static String signalText(int cmd, int sub, JSONObject content) throws JSONException {
            // cmd and sub_cmd are strings and content is nested as a JSON string, so a video
            // invite reads {"cmd":"0","sub_cmd":"1","content":"{...}"}.
            return new JSONObject().put("cmd", String.valueOf(cmd)).put("sub_cmd", String.valueOf(sub)).put("content", content.toString()).toString();
        }

        /** Waits for the next signal the peer receives and checks it; returns its content (with the message's to). */
        JSONObject expect(int cmd, int sub) {
            try {
                // Takes the oldest waiting message even if it is plain text; such text fails the
                // parse as AssertionError. The whole message is the assertion text, so a wrong
                // signal shows what arrived instead.
                JSONObject m = next();
                JSONObject text = new JSONObject(m.getString("text"));
                assertEquals(m.toString(), cmd + "/" + sub, text.getString("cmd") + "/" + text.getString("sub_cmd"));
                // Adds the relay message's to field, so group tests can check that an answer went
                // to the room.
                return new JSONObject(text.getString("content")).put("to", m.getString("to"));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        private JSONObject next() {
            // Waits up to 20 s of wall time in 100 ms long-polls, idling the main looper between
            // them so the app can produce the message. Only events of kind message are kept.
            long end = System.currentTimeMillis() + 20000;
            while (inbox.isEmpty()) {
                if (System.currentTimeMillis() > end) throw new AssertionError(name + " received nothing");
                idle();
                JSONArray events = im("GET", "poll?waitMs=100&session=" + session, null).optJSONArray("data");
                for (int i = 0; i < events.length(); i++)
                    if ("message".equals(events.optJSONObject(i).optString("kind"))) inbox.add(events.optJSONObject(i).optJSONObject("message"));
            }
            return inbox.poll();
        }

        /** Waits until the user's app took the peer's last message (IMService marks call signals read). */
        void taken() {
            waitUntil("the signal taken", () -> {
                // Looks only at the last stored message, whose read flag turns true once the app
                // marks it read.
                JSONArray list = im("GET", "history?count=1&peer=" + me() + "&session=" + session, null).optJSONArray("data");
                return list.optJSONObject(list.length() - 1).optBoolean("read");
            });
        }

        /** What the relay stored between the peer and the user: signals as "cmd/sub_cmd", texts as they are. */
        List<String> history() {
            // Fetches up to 50 stored messages, oldest first as the tests' expected lists show.
            JSONArray list = im("GET", "history?count=50&peer=" + me() + "&session=" + session, null).optJSONArray("data");
            List<String> out = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                String text = list.optJSONObject(i).optString("text");
                try {
                    // Texts that parse as JSON with cmd and sub_cmd become cmd/sub_cmd. Anything
                    // else, including JSON lacking those keys, stays as written because getString
                    // throws JSONException.
                    JSONObject signal = new JSONObject(text);
                    out.add(signal.getString("cmd") + "/" + signal.getString("sub_cmd"));
                } catch (JSONException e) {
                    out.add(text);
                }
            }
            return out;
        }
    }

    private static JSONObject get(String path) {
        return http("GET", server().baseUrl() + path, null);
    }

    private static JSONObject im(String method, String path, JSONObject body) {
        // Relay URL: the base URL with sc-api/ replaced by im/.
        return http(method, server().baseUrl().replace("sc-api/", "im/") + path, body);
    }

    private static JSONObject http(String method, String url, JSONObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // A status of 400 or more is still read and parsed from the error stream, so an
            // endpoint's JSON error body reaches the caller, and a non-JSON body fails the test.
            try (InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // Any network, I/O or parse failure ends the test as AssertionError.
            throw new AssertionError(e);
        }
    }
}

/*
 * Drives the app under Robolectric against a live IM backend, reached through im(...) and the Peer
 * helper, to check what IMService does. It checks that signing in starts IMService in the
 * foreground with the user's profile, that the session survives a server-side logout and a logout
 * and login cycle, and that an incoming message raises the message notification whose tap opens
 * that chat. The user and the shared service field come from statics imported from AppRun and
 * ChatSteps. Each test therefore begins with signedIn or member, and tearDown resets the shared
 * state after every test.
 */
package com.obvoro.cl.lawyer.chat;

import static com.obvoro.cl.lawyer.AppRun.app;
import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.idle;
import static com.obvoro.cl.lawyer.AppRun.nextService;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.nextIntent;
import static com.obvoro.cl.lawyer.AppRun.user;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static com.obvoro.cl.lawyer.chat.ChatSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.chat.chat.ChatActivity;
import com.obvoro.cl.lawyer.chat.chat.ChatAdapter;
import com.obvoro.cl.lawyer.service.IMService;
import com.obvoro.cl.lawyer.ui.home.minepage.systemsetting.SystemSettingActivity;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;
import com.obvoro.cl.lawyer.service.NotificationUtils;
import com.obvoro.cl.lawyer.ui.main.MainActivity;
import com.youme.imsdk.YIMClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** Jobs 72 to 74: the IM service signs in, stays signed in, notifies new messages and brings the app to the front. */
@RunWith(RobolectricTestRunner.class)
public class ImServiceTest {

    @After
    public void tearDown() {
        // An @After method runs even when the test threw, so a failed test still leaves a clean
        // state for the next one.
        cleanUp();
    }

    /**
     * The Robolectric shadow lets the tests read posted notifications by their id without any user
     * interface.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void freshLoginSignsInToImWithTheProfileAndRunsInTheForeground() throws Exception {
        signedIn(false);
        String me = user().getUserId();
        assertTrue(online(me));
        // The profile reaches the IM server some time after sign-in, so the test polls until it is
        // there; the info field is a JSON string nested inside data and is parsed a second time
        // below.
        waitUntil("the IM profile", () -> !im("GET", "userinfo?userId=" + me, null).optJSONObject("data").optString("info").isEmpty());
        JSONObject info = new JSONObject(im("GET", "userinfo?userId=" + me, null).getJSONObject("data").getString("info"));
        assertEquals(user().getUserName(), info.getString("nickName"));
        Notification running = shadowOf(service).getLastForegroundNotification();
        assertEquals("找律师运行中", running.extras.getString(Notification.EXTRA_TEXT));
        // This is a bitmask check: the foreground notification must carry the ongoing flag,
        // whatever other flags it has.
        assertTrue((running.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    /** Logged out from the settings and in again: one IM sign-in that stays (no kick-off by its own second login). */
    @Test
    public void loginAgainAfterLogoutSignsInToImOnce() throws Exception {
        Activity main = signedIn(true);
        // Goes through the third bottom tab and its settings entry to reach logout.
        click(main, R.id.btm3_tv);
        click(main, R.id.set);
        click(next(SystemSettingActivity.class), R.id.logOut);
        Activity again = AppRun.login(next(LoginActivity.class), AppRun.newPhone(), false);
        // The new login starts a new IMService, so the shared field is pointed at it for any later
        // shadow lookups.
        service = nextService(IMService.class);
        String me = user().getUserId();
        waitUntil("IM login", () -> online(me) && IMManager.INSTANCE.getImIsLogin());
        // The pause and idle let any late second sign-in land; after them the session must still
        // be online, no activity may have been started and the login screen must still be open.
        Thread.sleep(1500);
        idle();
        assertTrue(online(me));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(again.isFinishing());
    }

    @Test
    public void staysSignedInWhenTheConnectionIsLost() throws Exception {
        signedIn(false);
        String me = user().getUserId();
        // The private session is read by reflection so the server can end exactly that session,
        // which looks to the client like a lost connection.
        java.lang.reflect.Field session = YIMClient.class.getDeclaredField("session");
        session.setAccessible(true);
        String lost = (String) session.get(YIMClient.getInstance());
        im("POST", "logout", json("session", lost));
        assertFalse(online(me));
        // The client has to notice and sign in again by itself; the message sent afterwards proves
        // the new session receives messages.
        waitUntil("signed in again", () -> online(me) && IMManager.INSTANCE.getImIsLogin());
        Peer lawyer = Peer.account(true, "王律师");
        lawyer.send(me, "type", 1, "text", "重新连上了吗？");
        waitUntil("the message notified", () -> notifications().getNotification(NotificationUtils.INSTANCE.getID_MSG_IM()) != null);
    }

    @Test
    public void newMessageOutsideTheChatIsNotifiedAndOpensThatChat() throws Exception {
        member(false);
        String me = user().getUserId();
        Peer lawyer = Peer.account(true, "王律师");
        lawyer.send(me, "type", 1, "text", "合同我看过了");
        waitUntil("the notification", () -> notifications().getNotification(NotificationUtils.INSTANCE.getID_MSG_IM()) != null);
        Notification n = notifications().getNotification(NotificationUtils.INSTANCE.getID_MSG_IM());
        assertEquals("王律师", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("收到新的消息", n.extras.getString(Notification.EXTRA_TEXT));

        n.contentIntent.send();
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NotificationUtils.INSTANCE.getID_MSG_IM()); // auto-cancel on tap
        ChatActivity chat = next(ChatActivity.class);
        // The action is what tells the chat that it was opened from the notification.
        assertEquals(NotificationUtils.INSTANCE.getACTION_OPEN_CHATF(), chat.getIntent().getAction());
        waitUntil("the message in its chat", () -> shows(chat, "合同我看过了"));
        assertEquals("王律师", chat.mRootView.headerTitle.getText().toString());
        // Opening the chat marks the message read on the server; the first entry of the history is
        // that message.
        waitUntil("the message marked read", () -> lawyer.history(me).optJSONObject(0).optBoolean("read"));

        lawyer.send(me, "type", 1, "text", "明天见面谈");
        waitUntil("the message in the open chat", () -> shows(chat, "明天见面谈"));
        // With the chat in front, a new message is only shown in it and raises no notification.
        assertNull(notifications().getNotification(NotificationUtils.INSTANCE.getID_MSG_IM()));

        java.util.List<?> items = ((ChatAdapter) chat.mRootView.informationList.getAdapter()).getData();
        // The item list is captured as it stands now; a reload replaces the objects in it, which
        // the wait below detects.
        Object last = items.get(1);
        shadowOf(service).getLastForegroundNotification().contentIntent.send(); // the running notification, tapped in the chat
        Intent front = nextIntent();
        assertEquals(ChatActivity.class.getName(), front.getComponent().getClassName());
        // The intent is handed to the existing chat by hand, as a single-top launch would do.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(chat, front); // single top: the chat comes back
        waitUntil("the history loaded again", () -> items.get(items.size() - 1) != last);
        // The two messages are loaded again rather than added a second time, so the count stays 2.
        assertEquals(2, items.size());
    }

    @Test
    public void runningNotificationBringsTheAppToTheFront() throws Exception {
        Activity main = signedIn(false);
        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        Intent front = nextIntent();
        assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and SINGLE_TOP, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, front.getFlags());
        assertEquals(main.getComponentName(), front.getComponent());
    }
}

/*
 * Drives one-to-one voice and video calls, group calls and the rules around starting a call end to
 * end under Robolectric. Each test signs a user in through CallRun and builds Peer objects. It
 * injects their signals with signal or roomSignal, waits for what they received with expect, and
 * asserts on the screens AppRun reports as started. Call state lives in the XUM singleton, so most
 * tests end with assertFree, which proves the state returned to CAN_ACCEPT_INVITE. The order of
 * signal and expect calls in each test follows the call exchange: an invitation sent as SEND, the
 * other side's ACK, then a hang-up, refusal or busy answer.
 */
package com.obvoro.cl.lawyer.calls;

import static com.obvoro.cl.lawyer.AppRun.app;
import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.clickDialog;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.nextIntent;
import static com.obvoro.cl.lawyer.AppRun.screenshot;
import static com.obvoro.cl.lawyer.AppRun.texts;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static com.obvoro.cl.lawyer.calls.CallRun.ACCEPT;
import static com.obvoro.cl.lawyer.calls.CallRun.ACK;
import static com.obvoro.cl.lawyer.calls.CallRun.BUSY;
import static com.obvoro.cl.lawyer.calls.CallRun.HANGUP;
import static com.obvoro.cl.lawyer.calls.CallRun.MULT_END;
import static com.obvoro.cl.lawyer.calls.CallRun.REFUSE;
import static com.obvoro.cl.lawyer.calls.CallRun.SEND;
import static com.obvoro.cl.lawyer.calls.CallRun.SWITCH;
import static com.obvoro.cl.lawyer.calls.CallRun.VIDEO;
import static com.obvoro.cl.lawyer.calls.CallRun.VOICE;
import static com.obvoro.cl.lawyer.calls.CallRun.closed;
import static com.obvoro.cl.lawyer.calls.CallRun.me;
import static com.obvoro.cl.lawyer.calls.CallRun.shown;
import static com.obvoro.cl.lawyer.calls.CallRun.toasted;
import static com.obvoro.cl.lawyer.calls.CallRun.windows;
import static java.util.Arrays.asList;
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
import android.media.AudioManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.calls.CallRun.Peer;
import com.obvoro.cl.lawyer.chat.chat.ChatActivity;
import com.obvoro.cl.lawyer.chat.chatlist.ChatListActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.clubinfo.ClubInfoActivity;
import com.youme.voiceengine.api;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import io.abot.talking.NotificationCenter;
import io.abot.talking.XUM;
import io.abot.talking.activitys.multi_user.ActivityMultSelect;
import io.abot.talking.activitys.multi_user.ActivityMultTalk;
import io.abot.talking.activitys.simple_video.ActivityVedioTalk;
import io.abot.talking.activitys.simple_video.ActivityVedioTalkRec;
import io.abot.talking.activitys.simple_voice.ActivityVoiceTalk;
import io.abot.talking.activitys.simple_voice.ActivityVoiceTalkRec;
import io.abot.talking.bean.ChatState;
import io.abot.talking.bean.UserInfo;
import io.abot.talking.custom.MyDialog;
import io.abot.talking.service.FloatingService;

/** Jobs 75-79: voice and video calls between the signed-in user and a lawyer whose side the test drives over the IM relay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallJobsTest {

    /**
     * Outgoing voice call. The invite's room_id is the caller's own id, the peer's ACCEPT echoes
     * that same id, and the local hang-up must reach the peer as a HANGUP before the screen
     * closes.
     */
    @Test
    public void voiceButtonCallsByVoiceAndTheHangUpReachesThePeer() throws Exception {
        Peer lawyer = new Peer();
        ChatActivity chat = CallRun.openChat(CallRun.user(true), lawyer);
        CallRun.tap(chat, R.id.sendVoice);
        ActivityVoiceTalk call = next(ActivityVoiceTalk.class);
        JSONObject invite = lawyer.expect(SEND, VOICE);
        assertEquals(me(), invite.getString("room_id"));
        assertEquals(AppRun.user().getUserName(), invite.getString("sender_nickName"));
        // The texts are read by index, so the test first waits until exactly two are present, the
        // peer's name and then the waiting tip.
        waitUntil("the waiting tip", () -> texts(call).size() == 2);
        assertEquals(lawyer.name, texts(call).get(0));
        assertTrue(texts(call).get(1).startsWith("等待对方接听"));

        // The ACCEPT uses me() as its room, matching the room_id checked on the invite; the
        // duration view shows only once the call is connected.
        lawyer.signal(ACK, ACCEPT, me());
        waitUntil("the call connected", () -> shown(call, R.id.tv_duration_time));
        assertTrue(toasted("已接通"));
        CallRun.ticking(call);
        screenshot(call, "75-voice-call");
        // On a connected call ibtn_answer ends the call, as the HANGUP the peer receives next
        // shows.
        click(call, R.id.ibtn_answer);
        lawyer.expect(SEND, HANGUP);
        closed(call);
        assertTrue(toasted("通话结束"));
        assertFree();
        // The expected history is the full ordered sequence the peer saw, starting with the chat's
        // greeting text, so any extra, missing or reordered signal fails the comparison.
        assertEquals(asList("律师您好，我想咨询", "0/0", "1/3", "0/4"), lawyer.history());
    }

    /**
     * Outgoing video call ended by the peer. Once connected, the camera and switch-to-voice
     * controls show and the user info panel hides; a remote HANGUP closes the screen with the
     * remote-hang-up toast.
     */
    @Test
    public void videoButtonCallsByVideoAndThePeersHangUpEndsTheCall() throws Exception {
        Peer lawyer = new Peer();
        ChatActivity chat = CallRun.openChat(CallRun.user(true), lawyer);
        CallRun.tap(chat, R.id.sendVideo);
        ActivityVedioTalk call = next(ActivityVedioTalk.class);
        assertEquals(me(), lawyer.expect(SEND, VIDEO).getString("room_id"));
        assertTrue(texts(call).containsAll(asList(lawyer.name, "切到语音通话")));

        lawyer.signal(ACK, ACCEPT, me());
        waitUntil("the call connected", () -> shown(call, R.id.tv_duration_time));
        assertTrue(shown(call, R.id.ll_switch_camera) && shown(call, R.id.ll_switch_voice) && !shown(call, R.id.ll_user_info));
        CallRun.ticking(call);
        screenshot(call, "76-video-call");
        lawyer.signal(SEND, HANGUP, me());
        closed(call);
        assertTrue(toasted("对方已挂断"));
        assertFree();
        assertEquals(asList("律师您好，我想咨询", "0/1", "1/3", "0/4"), lawyer.history());
    }

    /**
     * Incoming calls use the caller's own id as the room. Answering sends ACK ACCEPT for that
     * room, and while connected a second caller's invite is answered ACK BUSY without disturbing
     * the ongoing call.
     */
    @Test
    public void incomingCallIsAnsweredOrRefusedAndASecondCallerHearsBusy() throws Exception {
        CallRun.user(true);
        Peer lawyer = new Peer(), other = new Peer();
        lawyer.signal(SEND, VOICE, lawyer.id);
        ActivityVoiceTalkRec voice = next(ActivityVoiceTalkRec.class);
        assertEquals(asList(lawyer.name, "邀请你进行语音通话..."), texts(voice).subList(0, 2));
        screenshot(voice, "77-incoming-voice");
        click(voice, R.id.ibtn_answer_ok);
        assertEquals(lawyer.id, lawyer.expect(ACK, ACCEPT).getString("room_id"));
        waitUntil("the call connected", () -> shown(voice, R.id.tv_duration_time));

        // Another peer's video invite during the connected call must get BUSY back and leave the
        // voice screen running.
        other.signal(SEND, VIDEO, other.id);
        other.expect(ACK, BUSY);
        assertFalse(voice.isFinishing());
        lawyer.signal(SEND, HANGUP, lawyer.id);
        closed(voice);
        assertTrue(toasted("对方已挂断"));

        // A new invite after the first call closed can only open a ringing screen if the state was
        // released; closing that screen sends REFUSE.
        lawyer.signal(SEND, VIDEO, lawyer.id);
        ActivityVedioTalkRec video = next(ActivityVedioTalkRec.class);
        assertTrue(texts(video).containsAll(asList(lawyer.name, "邀请你进行视频通话...")));
        click(video, R.id.ibtn_close);
        lawyer.expect(ACK, REFUSE);
        closed(video);
        assertTrue(toasted("已拒绝，通话结束"));
        assertFree();
        // No chat was opened in this test, so the history has no greeting text, only the signals
        // of both calls in order.
        assertEquals(asList("0/0", "1/3", "0/4", "0/1", "1/2"), lawyer.history());
    }

    /**
     * Background arrival. Without overlay permission the screen start is only recorded, a toast
     * warns, and a notification with a full-screen intent carries the invite; with permission a
     * floating window is used instead. An invite left unanswered ends with BUSY sent to the
     * caller.
     */
    @Test
    public void incomingCallInTheBackgroundOpensFromTheNotificationOrTheFloatingWindowOrTimesOut() throws Exception {
        Activity main = CallRun.user(true);
        Peer lawyer = new Peer();
        CallRun.home(main);
        lawyer.signal(SEND, VOICE, lawyer.id);
        Intent blocked = nextIntent(); // Android 10+ does not start activities for an app in the background
        assertEquals(ActivityVoiceTalkRec.class.getName(), blocked.getComponent().getClassName());
        assertTrue(toasted("悬浮窗权限未开启，可能无法直接唤起呼叫页面"));
        Notification incoming = callNotification();
        assertEquals("收到通话邀请", incoming.extras.getString(Notification.EXTRA_TEXT));
        // Sending the full-screen intent stands in for the user tapping the notification; opening
        // the screen must cancel that notification.
        incoming.fullScreenIntent.send();
        ActivityVoiceTalkRec voice = next(ActivityVoiceTalkRec.class);
        assertNull("the notification is taken away", callNotification());
        click(voice, R.id.ibtn_answer_ok);
        lawyer.expect(ACK, ACCEPT);
        // Waiting past ten seconds after answering checks that no busy timeout fires; the second
        // invite below, left unanswered for the same wait, does end with BUSY.
        CallRun.later(10_100);
        assertFalse("answered in time: no busy sent", voice.isFinishing());
        waitUntil("the call connected", () -> shown(voice, R.id.tv_duration_time));
        click(voice, R.id.ibtn_answer);
        lawyer.expect(SEND, HANGUP);
        closed(voice);

        lawyer.signal(SEND, VOICE, lawyer.id);
        // The recorded start intent of the unanswered invite is consumed so later nextIntent calls
        // see only newer starts.
        nextIntent();
        CallRun.later(10_100);
        lawyer.expect(ACK, BUSY);
        assertTrue(toasted("通话未接听"));
        assertNull(callNotification());
        assertFree();

        // With overlay permission granted, the invite starts FloatingService, and its window is
        // taken as the last one added.
        ShadowSettings.setCanDrawOverlays(true);
        lawyer.signal(SEND, VIDEO, lawyer.id);
        ServiceController<FloatingService> service = CallRun.service(FloatingService.class);
        View floating = windows().get(windows().size() - 1);
        assertEquals(asList(lawyer.name + "\n收到通话邀请"), texts(floating));
        floating.performClick();
        ActivityVedioTalkRec video = next(ActivityVedioTalkRec.class);
        // Clicking the window opens the video screen and the service stops itself; only destroying
        // the controller runs the service's teardown, after which the window must be gone.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(windows().contains(floating));
        click(video, R.id.ibtn_close);
        lawyer.expect(ACK, REFUSE);
        closed(video);
        assertFree();
    }

    /**
     * In-call controls. Flipping the camera toggles the voice engine's backCamera flag, and
     * shrinking then going home leaves a floating window whose click restarts the same screen.
     * Switching to voice sends SWITCH and replaces the video screen with a voice screen that is
     * already connected.
     */
    @Test
    public void inCallSwitchCameraShrinkSwitchToVoiceMuteHandsFreeAndHangUp() throws Exception {
        Peer lawyer = new Peer();
        ChatActivity chat = CallRun.openChat(CallRun.user(true), lawyer);
        ShadowSettings.setCanDrawOverlays(true);
        CallRun.tap(chat, R.id.sendVideo);
        ActivityVedioTalk video = next(ActivityVedioTalk.class);
        lawyer.expect(SEND, VIDEO);
        lawyer.signal(ACK, ACCEPT, me());
        waitUntil("the call connected", () -> shown(video, R.id.tv_duration_time));

        // The flag is read first so the check holds whichever camera the call started with.
        boolean camera = backCamera();
        click(video, R.id.ibtn_swtich_camare);
        assertEquals(!camera, backCamera());
        click(video, R.id.ibtn_shrink);
        CallRun.home(video);
        View window = windows().get(windows().size() - 1);
        window.findViewById(R.id.percentTv).performClick();
        assertEquals(ActivityVedioTalk.class.getName(), nextIntent().getComponent().getClassName());
        // Bringing the call screen back to the front must remove its floating window.
        CallRun.front(video);
        assertFalse(windows().contains(window));

        click(video, R.id.ibtn_switch_voice);
        lawyer.expect(SEND, SWITCH);
        ActivityVoiceTalk voice = next(ActivityVoiceTalk.class);
        CallRun.reap();
        assertTrue(video.isDestroyed());
        assertEquals(lawyer.name, texts(voice).get(0));
        // The voice screen shows the duration at once, with no new ACCEPT, so the connection
        // carried over from the video call.
        assertTrue(shown(voice, R.id.tv_duration_time));
        click(voice, R.id.ibtn_silence);
        // Mute is read from the voice engine's api, while hands-free is read from the platform
        // AudioManager, which starts with the speaker off.
        assertTrue(api.getMicrophoneMute());
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        assertFalse(audio.isSpeakerphoneOn());
        click(voice, R.id.ibtn_hands_free);
        assertTrue(audio.isSpeakerphoneOn());
        CallRun.ticking(voice);
        screenshot(voice, "78-switched-to-voice");

        click(voice, R.id.ibtn_shrink);
        CallRun.home(voice);
        View small = windows().get(windows().size() - 1);
        // The floating window of a voice call shows the elapsed time as two digits, a colon and
        // two digits.
        assertTrue(texts(small).get(0).matches("\\d\\d:\\d\\d"));
        small.performClick();
        assertEquals(ActivityVoiceTalk.class.getName(), nextIntent().getComponent().getClassName());
        CallRun.front(voice);
        assertFalse(windows().contains(small));
        click(voice, R.id.ibtn_answer);
        lawyer.expect(SEND, HANGUP);
        closed(voice);
        assertFree();
        // Compared with the plain video call, this history has one more entry between the call
        // signals, the SWITCH sent from the video screen.
        assertEquals(asList("律师您好，我想咨询", "0/1", "1/3", "0/5", "0/4"), lawyer.history());
    }

    /**
     * Group call invited by a host. The room is named from the host's id and accepting ACKs to
     * that room. A member is added through the picker, and a participant whose heartbeat stops is
     * dropped while the others stay in the call.
     */
    @Test
    public void groupInvitationIsAcceptedAMemberAddedAndTheCallLeft() throws Exception {
        Activity main = CallRun.user(true);
        Peer host = new Peer(), guest = new Peer();
        // The host and guest must be known contacts for their names to appear and for the picker
        // to list three users.
        contacts(main, host, guest);
        String room = "group-" + host.id;
        host.join(room);
        host.roomSignal(SEND, VIDEO, room, host.id, me());
        ActivityMultTalk talk = next(ActivityMultTalk.class);
        assertTrue(texts(talk).containsAll(asList(host.name, "邀请你进行多人语音通话")));
        screenshot(talk, "79-group-invitation");
        click(talk, R.id.ibtn_receive);
        assertEquals(room, host.expect(ACK, ACCEPT).getString("to"));
        CallRun.ticking(talk); // the host is met in the channel
        assertTrue(shown(talk, R.id.ibtn_add) && !shown(talk, R.id.ll_rec));

        int handlers = NotificationCenter.notifyHandlerSize();
        click(talk, R.id.ibtn_add);
        // The picker is recreated as on rotation. The handler count taken before must return once
        // it closes, so neither picker instance leaves a NotificationCenter listener behind.
        ActivityMultSelect select = AppRun.recreate(next(ActivityMultSelect.class)); // the screen turns
        ListView users = select.findViewById(R.id.lv_users);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < users.getCount(); i++) names.add(((UserInfo) users.getItemAtPosition(i)).nickName);
        assertEquals(3, names.size());
        assertTrue(names.containsAll(asList(AppRun.user().getUserName(), host.name, guest.name)));
        // Picking the guest, together with the two already in the call, gives three, which the OK
        // button shows.
        users.performItemClick(null, names.indexOf(guest.name), 0);
        assertEquals("确定(3)", ((TextView) select.findViewById(R.id.btn_ok)).getText().toString());
        click(select, R.id.btn_ok);
        // The new invitation goes to the existing host as well as the guest, listing the
        // participants as host, me, guest in that order.
        assertEquals("[\"" + host.id + "\",\"" + me() + "\",\"" + guest.id + "\"]", host.expect(SEND, VIDEO).getJSONArray("participants").toString());
        assertEquals(room, guest.expect(SEND, VIDEO).getString("room_id"));
        closed(select);
        assertEquals("the picker's screens no longer listen", handlers, NotificationCenter.notifyHandlerSize());
        AppRun.resume(talk);
        guest.join(room);
        // Three tiles means the host, the user and the guest who just joined are all placed.
        waitUntil("three tiles", () -> tiles(talk) == 3);
        screenshot(talk, "79-group-call");
        host.beatUntil(room, () -> tiles(talk) == 2); // the guest falls silent: taken out after 90 s without its heartbeat
        assertEquals("the two still talking go on", ChatState.IN_COMMUNICATION, XUM.getInstance().getCurrentChatStatus().getState());

        click(talk, R.id.ibtn_close);
        host.expect(SEND, HANGUP);
        guest.expect(SEND, HANGUP);
        closed(talk);
        // Leaving must also clear XUM's startGroupTalk flag, not only the chat state.
        assertFalse(XUM.getInstance().startGroupTalk);
        assertFree();
    }

    /**
     * A group invite that arrives during a one-to-one call is answered BUSY to the group room.
     * After that call ends, a second group invite can be refused with REFUSE to its own room.
     */
    @Test
    public void groupInvitationIsRefusedAndAnsweredBusyDuringAOneToOneCall() throws Exception {
        Activity main = CallRun.user(true);
        Peer host = new Peer(), lawyer = new Peer();
        contacts(main, host, lawyer);
        lawyer.signal(SEND, VOICE, lawyer.id);
        ActivityVoiceTalkRec voice = next(ActivityVoiceTalkRec.class);
        click(voice, R.id.ibtn_answer_ok);
        lawyer.expect(ACK, ACCEPT);
        host.roomSignal(SEND, VIDEO, "group-a", host.id, me());
        assertEquals("group-a", host.expect(ACK, BUSY).getString("to"));
        lawyer.signal(SEND, HANGUP, lawyer.id);
        closed(voice);

        host.roomSignal(SEND, VIDEO, "group-b", host.id, me());
        ActivityMultTalk talk = next(ActivityMultTalk.class);
        click(talk, R.id.ibtn_refuse);
        assertEquals("group-b", host.expect(ACK, REFUSE).getString("to"));
        closed(talk);
        assertFree();
    }

    /**
     * Calling rules. A non-member is routed to the membership page before chatting. Each outgoing
     * call then ends by the peer's BUSY, by REFUSE, or by cancelling. An ACCEPT from a user other
     * than the one called is ignored, and calling a peer who is offline starts no screen.
     */
    @Test
    public void callsNeedMembershipAnOnlinePeerAndEndOnBusyRefusalOrCancel() throws Exception {
        Activity main = CallRun.user(false);
        Peer lawyer = new Peer(), stranger = new Peer();
        click(main, R.id.imgAsk);
        // The chat list opens and gives way to the membership page, so makeMember runs before any
        // chat exists.
        next(ChatListActivity.class);
        next(ClubInfoActivity.class);
        AppRun.makeMember(main);
        ChatActivity chat = CallRun.openChat(main, lawyer);

        CallRun.tap(chat, R.id.sendVoice);
        ActivityVoiceTalk busy = next(ActivityVoiceTalk.class);
        lawyer.expect(SEND, VOICE);
        lawyer.signal(ACK, BUSY, me());
        // BUSY raises a MyDialog instead of closing the call at once; the screen closes only after
        // the dialog's OK button is clicked.
        waitUntil("the busy tip", () -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("对方正忙，请稍后再拨"));
        clickDialog(R.id.tv_ok);
        closed(busy);

        CallRun.tap(chat, R.id.sendVideo);
        ActivityVedioTalk refused = next(ActivityVedioTalk.class);
        lawyer.expect(SEND, VIDEO);
        lawyer.signal(ACK, REFUSE, me());
        closed(refused);
        assertTrue(toasted("对方拒绝了视频通话"));

        CallRun.tap(chat, R.id.sendVoice);
        ActivityVoiceTalk cancelled = next(ActivityVoiceTalk.class);
        lawyer.expect(SEND, VOICE);
        stranger.signal(ACK, ACCEPT, me());
        stranger.taken();
        assertFalse("another user's answer is ignored", shown(cancelled, R.id.tv_duration_time));
        click(cancelled, R.id.ibtn_answer);
        lawyer.expect(SEND, HANGUP);
        closed(cancelled);
        assertTrue(toasted("通话已取消"));

        // The history is checked before logout, since the last tap must add nothing to it.
        assertEquals(asList("律师您好，我想咨询", "0/0", "1/6", "0/1", "1/2", "0/0", "0/4"), lawyer.history());
        lawyer.logout();
        CallRun.tap(chat, R.id.sendVoice);
        waitUntil("the offline tip", () -> toasted("对方不在线"));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFree();
    }

    /** The peers wrote to the user, who sees them in the consultation list. */
    private static void contacts(Activity main, Peer... peers) {
        // Each peer writes first so it gets a row in the list. The wait also covers XUM's group
        // user list reaching three, which the group tests' picker relies on. peers[0] and peers[1]
        // are read, so at least two peers must be passed.
        for (Peer p : peers) p.send(me(), "您好");
        click(main, R.id.imgAsk);
        ChatListActivity list = next(ChatListActivity.class);
        waitUntil("the contacts", () -> CallRun.rows(list).containsAll(asList(peers[0].name, peers[1].name))
                && XUM.getInstance().getCurrentChatStatus().getGroupUserInfos().length == 3);
    }

    private static int tiles(Activity talk) {
        // Counts participant tiles as the children of both column layouts together, so a split of
        // two and one counts as three.
        return ((LinearLayout) talk.findViewById(R.id.ll_c1)).getChildCount() + ((LinearLayout) talk.findViewById(R.id.ll_c2)).getChildCount();
    }

    private static Notification callNotification() {
        // Returns the first posted notification that has a full-screen intent, ignoring any
        // others, or null when none is left.
        for (Notification n : shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if (n.fullScreenIntent != null) return n;
        return null;
    }

    private static boolean backCamera() throws ReflectiveOperationException {
        // Reads the voice engine's private backCamera field by reflection; getBoolean(null)
        // requires the field to be static.
        java.lang.reflect.Field f = api.class.getDeclaredField("backCamera");
        f.setAccessible(true);
        return f.getBoolean(null);
    }

    private static void assertFree() {
        // A call left half-open fails here, in the test that caused it, instead of in a later
        // test.
        assertEquals(ChatState.CAN_ACCEPT_INVITE, XUM.getInstance().getCurrentChatStatus().getState());
    }
}

/*
 * Exercises the consultation chat end to end: the consultation list and its membership gate,
 * sending text and marking it read, sending and opening pictures, videos, files, voice and
 * locations, and reporting a lawyer. Peers are accounts on the test server. The test injects their
 * messages with send and reads the stored conversation back with history, so each check compares
 * what the screen shows with what the server kept. Most tests start from chatWith, which needs the
 * peer to write first so that a row exists to open, and tearDown runs cleanUp after every test.
 */
package com.obvoro.cl.lawyer.chat;

import static com.obvoro.cl.lawyer.AppRun.app;
import static com.obvoro.cl.lawyer.AppRun.back;
import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.dialog;
import static com.obvoro.cl.lawyer.AppRun.clickDialog;
import static com.obvoro.cl.lawyer.AppRun.idle;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.nextIntent;
import static com.obvoro.cl.lawyer.AppRun.server;
import static com.obvoro.cl.lawyer.AppRun.texts;
import static com.obvoro.cl.lawyer.AppRun.toast;
import static com.obvoro.cl.lawyer.AppRun.user;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static com.obvoro.cl.lawyer.chat.ChatSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.chat.chat.ChatActivity;
import com.obvoro.cl.lawyer.chat.chatlist.ChatListActivity;
import com.obvoro.cl.lawyer.chat.mappreview.MapPreviewActivity;
import com.obvoro.cl.lawyer.chat.selectlocationinmap.SelectLocationInMapActivity;
import com.obvoro.cl.lawyer.fileselectorlib.FileSelectorActivity;
import com.obvoro.cl.lawyer.ui.FilePreviewActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.MesActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.clubinfo.ClubInfoActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.feedback.FeedbackActivity2;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Jobs 67 to 71: the consultation list, text chat, sending media, opening what was received, reporting. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void tearDown() {
        // Runs after every test whatever its outcome, so what one test leaves behind does not
        // reach the next.
        cleanUp();
    }

    /**
     * A member's chat with the peer after the peer wrote first, opened from the consultation list: a user's from the
     * mine tab, a lawyer's from the service tab (the server lists that service for lawyers).
     */
    private ChatActivity chatWith(Peer peer, String name, boolean lawyer) {
        Activity main = member(lawyer);
        // The peer's message creates the list row that is opened below; without it there is
        // nothing to click.
        peer.send(user().getUserId(), "type", 1, "text", "您好");
        click(main, lawyer ? R.id.btm1_tv : R.id.btm3_tv);
        // The lawyer's service tab is filled from a server response, so its entry is clicked only
        // once more than five texts show.
        if (lawyer) waitUntil("the service grid from the server", () -> texts(main).size() > 5);
        clickText(main, lawyer ? "我的沟通" : "我的咨询");
        ChatListActivity list = next(ChatListActivity.class);
        // The list's title differs by role, which confirms which entry opened it.
        assertEquals(lawyer ? "待回复咨询" : "我的咨询", list.mHeaderTitle.getText().toString());
        waitUntil("the contact's row", () -> shows(list, name));
        clickText(list, name);
        ChatActivity chat = next(ChatActivity.class);
        // Waiting for the greeting means callers start with one row of history already loaded, at
        // index 0.
        waitUntil("the history", () -> shows(chat, "您好"));
        return chat;
    }

    /**
     * The list row shows the last text and an unread count of one, and its photo tag equals the
     * peer's photo. Listing alone does not mark the message read. A message from a second lawyer
     * then refreshes the open list without reopening it.
     */
    @Test
    public void consultationListFromMineTabAndMessageCentreShowsContactsAndRefreshes() throws Exception {
        Peer wang = Peer.account(true, "王律师", png("wang.png"));
        Activity main = member(false);
        String me = user().getUserId();
        wang.send(me, "type", 1, "text", "您好，请问有什么可以帮您？");

        click(main, R.id.btm3_tv);
        clickText(main, "我的咨询");
        ChatListActivity list = next(ChatListActivity.class);
        waitUntil("王律师's row", () -> shows(list, "王律师"));
        assertTrue(texts(list).containsAll(Arrays.asList("我的咨询", "您好，请问有什么可以帮您？", "1")));
        // The photo view's tag is compared instead of its pixels, taking the first child as the
        // only row at that point.
        assertEquals(wang.photo, list.mRootView.recyclerView.getChildAt(0).findViewById(R.id.photo).getTag());
        assertFalse(wang.history(me).getJSONObject(0).getBoolean("read"));

        Peer li = Peer.account(true, "李律师");
        li.send(me, "type", 1, "text", "我是李律师");
        waitUntil("the list refreshed with 李律师", () -> shows(list, "李律师") && shows(list, "我是李律师"));

        back(list, main);
        click(main, R.id.btm0_tv);
        clickText(main, "消息");
        MesActivity centre = next(MesActivity.class);
        // The message centre's chat entry must open the same list, reached after returning to the
        // home screen.
        tap(centre.mRootView.chatOrder);
        ChatListActivity fromCentre = next(ChatListActivity.class);
        waitUntil("both rows", () -> shows(fromCentre, "王律师") && shows(fromCentre, "李律师"));
    }

    @Test
    public void consultationListIsBehindTheMembershipGate() {
        Activity main = signedIn(false);
        click(main, R.id.btm3_tv);
        clickText(main, "我的咨询");
        assertTrue(next(ChatListActivity.class).isFinishing());
        next(ClubInfoActivity.class);
    }

    /**
     * Opening the chat marks the received history read. A sent text is stored with the user as
     * sender and delivered to the lawyer's poll, and the lawyer's consultNum becomes one. Messages
     * from a different lawyer do not show in this chat.
     */
    @Test
    public void chatShowsHistorySendsTextCountsConsultationAndMarksRead() throws Exception {
        Peer lawyer = Peer.account(true, "王律师");
        ChatActivity chat = chatWith(lawyer, "王律师", false);
        String me = user().getUserId();
        waitUntil("the history marked read", () -> lawyer.history(me).optJSONObject(0).optBoolean("read"));
        assertEquals("王律师", chat.mRootView.headerTitle.getText().toString());
        assertEquals(View.VISIBLE, chat.mRootView.btRight.getVisibility());

        chat.mRootView.msg.setText("我想咨询合同问题");
        tap(chat.mRootView.send);
        waitUntil("the sent text", () -> shows(chat, "我想咨询合同问题"));
        // Index 1 because index 0 is the peer's greeting sent in chatWith.
        JSONObject sent = lawyer.history(me).getJSONObject(1);
        assertEquals(me, sent.getString("from"));
        assertEquals("我想咨询合同问题", sent.getString("text"));
        JSONArray received = lawyer.poll();
        // The last polled entry is the message just sent.
        assertEquals("我想咨询合同问题", received.getJSONObject(received.length() - 1).getJSONObject("message").getString("text"));
        assertEquals(1, lawyerDetail(lawyer.userId).getInt("consultNum"));

        lawyer.send(me, "type", 1, "text", "请把合同发给我");
        waitUntil("the reply", () -> shows(chat, "请把合同发给我"));
        // Replies that arrive while the chat is open are marked read too; index 2 is that reply.
        waitUntil("the reply marked read", () -> lawyer.history(me).optJSONObject(2).optBoolean("read"));

        Peer.account(true, "李律师").send(me, "type", 1, "text", "我是李律师");
        lawyer.send(me, "type", 1, "text", "合同收到了");
        waitUntil("the next reply", () -> shows(chat, "合同收到了"));
        // Four rows: the greeting, the sent text and two replies; the other lawyer's message adds
        // none.
        assertEquals("李律师's message is not 王律师's", 4, rows(chat));
    }

    @Test
    public void lawyerRepliesWithoutTipButtonOrConsultationCount() throws Exception {
        Peer client = Peer.account(false, "张先生");
        ChatActivity chat = chatWith(client, "张先生", true);
        assertEquals(View.INVISIBLE, chat.mRootView.btRight.getVisibility());
        chat.mRootView.msg.setText("您好，我是律师");
        tap(chat.mRootView.send);
        waitUntil("the sent text", () -> shows(chat, "您好，我是律师"));
        assertEquals("您好，我是律师", client.history(user().getUserId()).getJSONObject(1).getString("text"));
        assertEquals(0, lawyerDetail(user().getUserId()).getInt("consultNum"));
    }

    @Test
    public void textAndPictureSentWhileSignedOutOfImFailAndAreNotShown() throws Exception {
        Peer lawyer = Peer.account(true, "王律师");
        ChatActivity chat = chatWith(lawyer, "王律师", false);
        signOutOfIm();
        chat.mRootView.msg.setText("这条发不出去");
        tap(chat.mRootView.send);
        waitUntil("the failure", () -> "发送失败".equals(toast()));
        assertFalse(shows(chat, "这条发不出去"));
        assertTrue(chat.mRootView.send.isEnabled());

        // the picture's row shows while it is sent, and goes when the send fails
        int rows = rows(chat), toasts = ShadowToast.shownToastCount();
        pick(chat, chat.mRootView.pic, png("photo.png"), "image/png");
        waitUntil("the picture's failure", () -> ShadowToast.shownToastCount() > toasts && "发送失败".equals(toast()));
        assertEquals(rows, rows(chat));
    }

    @Test
    public void sendsImageVideoFileVoiceAndLocation() throws Exception {
        Peer lawyer = Peer.account(true, "王律师");
        ChatActivity chat = chatWith(lawyer, "王律师", false);
        String me = user().getUserId();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        File photo = png("photo.png"), movie = file(app().getCacheDir(), "movie.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        pick(chat, chat.mRootView.pic, photo, "image/png");
        waitUntil("the picture stored", () -> lawyer.history(me).length() == 2);
        pick(chat, chat.mRootView.video, movie, "video/mp4");
        waitUntil("the video stored", () -> lawyer.history(me).length() == 3);

        File contract = file(Environment.getExternalStorageDirectory(), "合同.pdf", "%PDF-1.4 合同".getBytes("UTF-8"));
        tap(chat.mRootView.file);
        FileSelectorActivity selector = next(FileSelectorActivity.class);
        clickText(selector, "合同.pdf");
        deliverResult(chat, selector);
        waitUntil("the file stored", () -> lawyer.history(me).length() == 4);

        tap(chat.mRootView.location);
        SelectLocationInMapActivity map = next(SelectLocationInMapActivity.class);
        // Idles three seconds so the map screen loads the places around its start, kept to compare
        // after the drag.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        java.util.List<String> around = texts(map);
        // A down at (100,100) followed by a move and an up at (300,300) drags the map 200 pixels
        // each way, moving its centre so the place list changes.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            int at = action == MotionEvent.ACTION_DOWN ? 100 : 300;
            map.mRootView.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at, 0));
        }
        waitUntil("the places around the new centre", () -> !texts(map).equals(around));
        // The centre after the drag is the location the sent message must carry.
        LatLng moved = map.mRootView.mapView.getMap().getCameraPosition().target;
        click(map, R.id.btRight);
        deliverResult(chat, map);
        waitUntil("the location stored", () -> lawyer.history(me).length() == 5);

        record(chat, false);
        // Cancelling the send dialog must leave the history at five.
        assertEquals(5, lawyer.history(me).length());
        record(chat, true);
        waitUntil("the voice stored", () -> lawyer.history(me).length() == 6);

        JSONArray h = lawyer.history(me);
        assertStoredFile(h.getJSONObject(1), 2, "photo.png", photo);
        assertStoredFile(h.getJSONObject(2), 3, "movie.mp4", movie);
        assertStoredFile(h.getJSONObject(3), 0, "合同.pdf", contract);
        // The location message's text is Base64 of a JSON object with address, latitude and
        // longitude; the coordinates must match the dragged centre within 1e-4.
        JSONObject place = new JSONObject(new String(android.util.Base64.decode(h.getJSONObject(4).getString("text"), 0), "UTF-8"));
        assertEquals(2, h.getJSONObject(4).getInt("type"));
        assertEquals("当前位置", place.getString("address"));
        assertEquals(moved.latitude, place.getDouble("latitude"), 1e-4);
        assertEquals(moved.longitude, place.getDouble("longitude"), 1e-4);
        JSONObject voice = h.getJSONObject(5);
        assertEquals(5, voice.getInt("type"));
        // About 3.1 s of recording must give an audioTime of at least three, and the stored file
        // must download as more than 44 bytes.
        assertTrue(voice.getInt("audioTime") >= 3);
        assertTrue(download(voice.getString("url")).length > 44);
        // Rows count from 0 with the greeting at 0, so row 3 is the file, row 4 the location and
        // row 5 the voice.
        waitUntil("the voice row", () -> rows(chat) == 6);
        assertTrue(texts(row(chat, 3)).contains("合同.pdf"));
        assertTrue(texts(row(chat, 4)).contains("当前位置"));
        assertTrue(texts(row(chat, 5)).contains(voice.getInt("audioTime") + "\""));
        // Five media messages still count as a single consultation.
        assertEquals(1, lawyerDetail(lawyer.userId).getInt("consultNum"));
    }

    /**
     * Taps the media button, the picker's permissions granted; the picture selector it opens hands back the user's pick of
     * the file (its own result API).
     */
    private static void pick(Activity screen, View button, File f, String mime) throws InterruptedException {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        Thread.sleep(850);
        tap(button);
        // The picture library's screen is only recorded, not run, so the result is handed back by
        // calling its static listener with a one-item list built from the file.
        Intent started = nextIntent();
        assertTrue(String.valueOf(started), started.getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        m.setMimeType(mime);
        PictureSelectionConfig.listener.onResult(PictureSelector.obtainMultipleResult(
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(m)))));
        idle();
    }

    /** Taps the voice button, speaks for three seconds, taps it again and answers the send question. */
    private static void record(ChatActivity chat, boolean send) throws InterruptedException {
        Thread.sleep(3100);
        tap(chat.mRootView.audio);
        // This second 3.1 s wait is the recorded length that the send test expects to give an
        // audioTime of at least three.
        Thread.sleep(3100);
        tap(chat.mRootView.audio);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("是否发送语音？"));
        clickDialog(send ? R.id.sure : R.id.cancel);
    }

    private static void assertStoredFile(JSONObject m, int fileType, String name, File f) throws Exception {
        // Files are stored as type 7, with fileType set by kind: the callers pass 2 for the
        // picture, 3 for the video and 0 for the document. The downloaded bytes must equal the
        // original file.
        assertEquals(7, m.getInt("type"));
        assertEquals(fileType, m.getInt("fileType"));
        assertEquals(name, m.getString("fileName"));
        assertArrayEquals(java.nio.file.Files.readAllBytes(f.toPath()), download(m.getString("url")));
    }

    @Test
    public void opensReceivedImageFileVideoVoiceAndLocation() throws Exception {
        Peer lawyer = Peer.account(true, "王律师");
        ChatActivity chat = chatWith(lawyer, "王律师", false);
        String me = user().getUserId();
        File cache = app().getCacheDir(), photo = png("收到.png"), pdf = file(cache, "起诉状.pdf", "%PDF-1.4 起诉状".getBytes("UTF-8")),
                movie = file(cache, "庭审.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}), voice = file(cache, "语音.wav", new byte[64]);

        lawyer.send(me, "type", 7, "url", lawyer.upload(photo), "fileName", "收到.png", "fileType", 2);
        waitUntil("the picture row", () -> rows(chat) == 2);
        clickRow(chat, 1, R.id.image);
        FilePreviewActivity preview = next(FilePreviewActivity.class);
        LocalMedia received = preview.getIntent().getParcelableExtra("localMedia");
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), java.nio.file.Files.readAllBytes(new File(received.getRealPath()).toPath()));
        // The picture preview then starts the picture library's own viewer, checked by its class
        // name.
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", nextIntent().getComponent().getClassName());

        lawyer.send(me, "type", 7, "url", lawyer.upload(pdf), "fileName", "起诉状.pdf", "fileType", 0);
        waitUntil("the file row", () -> rows(chat) == 3);
        assertTrue(texts(row(chat, 2)).get(0).endsWith("起诉状.pdf"));
        clickRow(chat, 2, R.id.msg);
        FilePreviewActivity document = next(FilePreviewActivity.class);
        assertArrayEquals(java.nio.file.Files.readAllBytes(pdf.toPath()),
                java.nio.file.Files.readAllBytes(new File(document.getIntent().getStringExtra("path")).toPath()));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("仅此一次"));

        lawyer.send(me, "type", 7, "url", lawyer.upload(movie), "fileName", "庭审.mp4", "fileType", 3);
        waitUntil("the video row", () -> rows(chat) == 4);
        clickRow(chat, 3, R.id.video);
        FilePreviewActivity video = next(FilePreviewActivity.class);
        assertEquals(View.VISIBLE, video.mRootView.videoView.getVisibility());
        LocalMedia played = video.getIntent().getParcelableExtra("localMedia");
        assertArrayEquals(java.nio.file.Files.readAllBytes(movie.toPath()), java.nio.file.Files.readAllBytes(new File(played.getRealPath()).toPath()));

        // MediaPlayer is faked to report a 4000 ms length, so playback ends within the five
        // seconds idled below.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(4000, 0));
        lawyer.send(me, "type", 5, "url", lawyer.upload(voice), "fileName", "语音.wav", "audioTime", 4);
        waitUntil("the voice row", () -> rows(chat) == 5);
        assertTrue(texts(row(chat, 4)).contains("4\""));
        clickRow(chat, 4, R.id.image);
        assertTrue(IMManager.INSTANCE.isPlaying());
        assertArrayEquals(new byte[64], java.nio.file.Files.readAllBytes(new File(IMManager.INSTANCE.getLastPlayAudioPath()).toPath()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(IMManager.INSTANCE.isPlaying());

        // The location is sent in the same Base64 JSON form that the sending test decodes.
        String place = android.util.Base64.encodeToString(
                json("address", "人民法院", "latitude", 31.23, "longitude", 121.47).toString().getBytes("UTF-8"), android.util.Base64.NO_WRAP);
        lawyer.send(me, "type", 2, "text", place);
        waitUntil("the location row", () -> rows(chat) == 6);
        assertTrue(texts(row(chat, 5)).contains("人民法院"));
        clickRow(chat, 5, R.id.msg);
        MapPreviewActivity map = next(MapPreviewActivity.class);
        assertEquals("预览地址", map.mHeaderTitle.getText().toString());
        assertEquals(31.23, map.mRootView.mapView.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(121.47, map.mRootView.mapView.getMap().getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void reportFromChatIsStoredAndEmptyReportRefused() throws Exception {
        Peer lawyer = Peer.account(true, "王律师");
        ChatActivity chat = chatWith(lawyer, "王律师", false);
        tap(chat.mRootView.btRight2);
        FeedbackActivity2 report = next(FeedbackActivity2.class);
        assertTrue(texts(report).containsAll(Arrays.asList("举报", "[请详细描述您要举报的内容]")));
        tap(report.mRootView.btnSubmit);
        assertEquals("请输入您想要反馈的内容", toast());
        report.mRootView.etCxt.setText("该律师索要线下转账");
        File shot = png("evidence.png");
        pick(report, report.mRootView.recyclerViewImage.findViewById(R.id.image), shot, "image/png"); // the add button
        tap(report.mRootView.btnSubmit);
        waitUntil("the answer", () -> "提交成功，我们会尽快处理".equals(toast()));
        assertTrue(report.isFinishing());
        long id = Long.parseLong(user().getUserId());
        JSONObject stored = null;
        // The stored record's id is not returned, so ids from the user's id up to 2000 past it are
        // scanned, stopping at the first record that contains the report text.
        for (long i = id; i < id + 2000 && stored == null; i++) {
            String r = server().record(i);
            if (r != null && r.contains("该律师索要线下转账")) stored = new JSONObject(r);
        }
        assertEquals(user().getUserId(), stored.getString("userId"));
        assertEquals("0", stored.getString("type"));
        assertArrayEquals(java.nio.file.Files.readAllBytes(shot.toPath()), download(stored.getString("img")));
    }
}

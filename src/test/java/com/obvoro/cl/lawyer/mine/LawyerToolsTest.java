/*
 * Robolectric tests of a lawyer's tools: the video list and editor, deleting several videos,
 * sharing the app image, and restarting after a crash. Setup goes through the Mine helpers and
 * direct server calls, such as video, which stores a record. The tests then act on screens and
 * check both the shown list (titles reads the adapter's data) and the stored records. The crash
 * test also checks that the debug screens are declared and that the restart intent clears the
 * task.
 */
package com.obvoro.cl.lawyer.mine;

import static com.obvoro.cl.lawyer.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.crash.CrashActivity;
import com.obvoro.cl.lawyer.test.TestCompressorActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.ShareActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.myvideo.MyVideoActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.myvideoedit.MyVideoEditActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureBean;
import com.obvoro.cl.lawyer.ui.login.splash.SplashActivity;
import com.obvoro.cl.lawyer.ui.main.MainActivity;
import com.yc.netlib.ui.NetRequestActivity;
import com.yc.toollib.crash.CrashListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 63-66: a lawyer's menu, videos and app sharing; the debug screens and the restart after a crash. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LawyerToolsTest {

    /**
     * Reads the adapter's data in list order, so rows not on screen count too.
     */
    static List<String> titles(MyVideoActivity videos) {
        List<String> out = new ArrayList<>();
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        for (Object v : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData())
            out.add(((VideoLectureBean.PageBean.RecordsBean) v).title);
        return out;
    }

    /**
     * Stores a video with fixed cover and file names and returns its id as text; tests parse it as
     * a long for server().record.
     */
    static String video(Mine.Account lawyer, String title) {
        try {
            return lawyer.call("PUT", "ls/api/video", new JSONObject().put("userId", lawyer.id).put("title", title).put("content", "讲解")
                    .put("coverPic", "c.png").put("video", "v.mp4")).getJSONObject("data").getString("id");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aLawyersMenuAndVideosAddedAfterTheListAndEdited() throws Exception {
        Activity main = Mine.member(true);
        String old = video(Mine.me(), "合同纠纷讲座");
        View mine = Mine.mineTab(main);
        // The lawyer's menu must hold exactly these entries, in this order.
        assertEquals(Arrays.asList(5, 6, 7, 8, 9, 10, 11, 12), ProfileTest.menu(mine));
        assertEquals(View.GONE, mine.findViewById(R.id.collectionNum).getVisibility());
        Mine.row(mine, R.id.recyclerView, "我的视频");
        MyVideoActivity videos = next(MyVideoActivity.class);
        Mine.waitText(videos, "合同纠纷讲座");

        // tvAddDelete creates a video in the normal mode and deletes in the edit mode.
        click(videos, R.id.tvAddDelete); // 新建
        MyVideoEditActivity add = next(MyVideoEditActivity.class);
        Mine.tap(add, R.id.imgCover);
        Mine.pick(add, Mine.file("cover.png"));
        Mine.tap(add, R.id.imgVideo);
        Mine.pick(add, Mine.file("lecture.mp4"));
        add.findViewById(R.id.recyclerViewImage).findViewById(R.id.image).performClick();
        Mine.pick(add, Mine.file("detail.png"));
        type(add, R.id.edtTitle, "婚姻法讲座");
        type(add, R.id.edtCxt, "离婚财产怎么分");
        // Waits, by reflection, until the activity's faceImage is no longer empty, so saving does
        // not run before the cover upload has answered.
        waitUntil("the cover uploaded", () -> !"".equals(org.robolectric.util.ReflectionHelpers.getField(add, "faceImage")));
        screenshot(add, "j13-video-edit");
        Mine.tap(add, R.id.sure_tv);
        waitUntil("the video saved", add::isFinishing);
        // added to the list, the first row kept
        assertEquals(Arrays.asList("婚姻法讲座", "合同纠纷讲座"), titles(videos));
        JSONObject stored = Mine.newest("title", "婚姻法讲座");
        assertEquals(user().getUserId(), stored.getString("userId"));
        for (String k : new String[]{"coverPic", "video", "detailImg"})
            assertTrue(k, stored.getString(k).matches("http://127\\.0\\.0\\.1:\\d+/fileserver/\\w+\\.(png|mp4)"));
        assertEquals("合同纠纷讲座", Mine.record(old).getString("title"));
        back(add, videos);
        Mine.waitText(videos, "婚姻法讲座");
        screenshot(videos, "j13-videos");

        Mine.row(videos.getWindow().getDecorView(), R.id.recyclerView, "合同纠纷讲座");
        MyVideoEditActivity edit = next(MyVideoEditActivity.class);
        type(edit, R.id.edtTitle, "合同纠纷讲座（修订）");
        Mine.tap(edit, R.id.sure_tv);
        waitUntil("the video saved", edit::isFinishing);
        assertEquals("合同纠纷讲座（修订）", Mine.record(old).getString("title"));
        // Only the title was edited, so the cover from video stays "c.png".
        assertEquals("c.png", Mine.record(old).getString("coverPic"));
        assertEquals(Arrays.asList("婚姻法讲座", "合同纠纷讲座（修订）"), titles(videos));

        // more than a page (20): the list taken to its end, a video opened and closed again, the first page anew
        List<String> first = new ArrayList<>();
        // The 19 new videos are newest first. Page one is these 19 reversed, then 婚姻法讲座, which
        // leaves the edited video 21st.
        for (int i = 1; i <= 19; i++) {
            video(Mine.me(), "第" + i + "讲");
            first.add(0, "第" + i + "讲");
        }
        first.add("婚姻法讲座");
        back(edit, videos);
        waitUntil("a page of videos", () -> titles(videos).equals(first));
        pullUp(videos.findViewById(R.id.refreshLayout));
        // The pull-up must load exactly that 21st video.
        assertEquals(21, titles(videos).size());
        Mine.row(videos.getWindow().getDecorView(), R.id.recyclerView, "第19讲");
        // Opening and closing a video must reload page one.
        back(next(MyVideoEditActivity.class), videos);
        waitUntil("the first page anew", () -> titles(videos).equals(first));
    }

    @Test
    public void severalVideosAreDeletedTogether() {
        Activity main = Mine.member(true);
        String a = video(Mine.me(), "第一讲"), b = video(Mine.me(), "第二讲"), c = video(Mine.me(), "第三讲");
        Mine.row(Mine.mineTab(main), R.id.recyclerView, "我的视频");
        MyVideoActivity videos = next(MyVideoActivity.class);
        Mine.waitText(videos, "第三讲");
        // The header's right button switches the list into its edit mode.
        videos.mHeaderRight.performClick(); // 编辑
        // Tapping a row's imgSelect marks it for deletion; only the first and third are marked.
        Mine.row(videos.getWindow().getDecorView(), R.id.recyclerView, "第一讲", R.id.imgSelect);
        Mine.row(videos.getWindow().getDecorView(), R.id.recyclerView, "第三讲", R.id.imgSelect);
        click(videos, R.id.tvAddDelete); // 删除
        clickDialog(R.id.sure);
        waitUntil("the list reloaded", () -> titles(videos).equals(Arrays.asList("第二讲")));
        assertNull(server().record(Long.parseLong(a)));
        assertNull(server().record(Long.parseLong(c)));
        assertNotEquals(null, server().record(Long.parseLong(b)));
        // After the deletion the button reads 新建 again, so the list has left its edit mode.
        assertTrue(texts(videos).contains("新建"));
    }

    @Test
    public void aLawyerSharesTheAppImageToWeChatOrTheGallery() throws Exception {
        Activity main = Mine.member(true);
        Mine.row(Mine.mineTab(main), R.id.recyclerView, "用户分享");
        ShareActivity share = next(ShareActivity.class);
        screenshot(share, "j13-share");
        click(share, R.id.shareWx);
        // With no WeChat app installed, sharing only shows this toast.
        assertEquals("您还未安装微信客户端", toast()); // the WeChat SDK finds no WeChat here
        click(share, R.id.download);
        Mine.waitToast("已保存到相册");
        // in the gallery (Robolectric's media store): a JPEG named lawyer_<time>.jpg
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = share.getContentResolver().query(images, null, null, null, null)) {
            // The last row of the image query is taken as the image just saved.
            assertTrue(c.moveToLast());
            assertTrue(c.getString(c.getColumnIndexOrThrow("_display_name")).matches("lawyer_\\d+\\.jpg"));
            // Column 0 of the cursor is taken as the row id used to open the file.
            try (InputStream in = share.getContentResolver().openInputStream(ContentUris.withAppendedId(images, c.getLong(0)))) {
                byte[] jpeg = in.readAllBytes();
                // More than 1000 bytes, starting with the JPEG start marker FF D8.
                assertTrue(jpeg.length > 1000 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
            }
        }
    }

    @Test
    public void aCrashRestartsTheAppAndTheDebugScreensAreDeclared() throws Exception {
        for (Class<?> c : new Class<?>[]{CrashActivity.class, TestCompressorActivity.class, NetRequestActivity.class, CrashListActivity.class})
            app().getPackageManager().getActivityInfo(new ComponentName(app(), c), 0); // throws when not declared
        Activity main = Mine.signIn(false);
        // An exception left uncaught in a worker thread goes to the default handler.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("崩溃测试");
        });
        worker.start();
        // join makes the handler finish before the assertions that follow.
        worker.join();
        assertTrue(main.isFinishing());
        Intent restart = nextIntent();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart goes to the splash screen with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        start(restart);
        next(MainActivity.class); // the saved session goes on to the main screen
        File[] logs = new File(app().getFilesDir(), "crashLogs").listFiles();
        // The crash leaves exactly one log file under crashLogs in the app's files directory.
        assertTrue(logs != null && logs.length == 1);
    }
}

/*
 * Robolectric tests that open attachments in the app's preview screens. The first test posts a
 * case that carries a picture, a video, a recording and two files, then opens the case from 我的发标
 * and taps each kind in turn. The picture is handed to an external picture viewer, and the video
 * plays in FilePreviewActivity. The text file downloads in WebFileActivity, while the mp4 file is
 * passed from WebFileActivity to FilePreviewActivity. The recording plays in the order screen and
 * is ended when that screen is left. The second test picks a .docx through the file selector into
 * a case form and opens it in the document preview. tapFirst and plays are the tap and check steps
 * shared by these paths.
 */
package com.obvoro.cl.lawyer.servicetab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.fileselectorlib.FileSelectorActivity;
import com.obvoro.cl.lawyer.ui.FilePreviewActivity;
import com.obvoro.cl.lawyer.ui.daguansi.DaGuanSiActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.webfile.WebFileActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.MyBiddingActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.fabiaoorderdetail.FaBiaoOrderDetailActivity;
import com.obvoro.cl.lawyer.utils.FileUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.jzvd.Jzvd;

/** Job 82 (and 83 from an order's attachments): pictures, videos and documents opened in the previews. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FilePreviewTest {

    /**
     * The click goes to the first laid-out child's image view, not to the row, and Svc.settle is
     * called before the child is read.
     */
    private static void tapFirst(Activity a, int list) {
        Svc.settle();
        ((RecyclerView) a.findViewById(list)).getChildAt(0).findViewById(R.id.image).performClick();
    }

    /**
     * The Jzvd player must be visible and must hold the expected url as its current source before
     * Svc.decode is called on it.
     */
    private static void plays(FilePreviewActivity preview, String url) {
        Jzvd player = preview.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        Svc.decode(player);
    }

    @Test
    public void picturesVideosAndFilesOfAPostedCaseOpenInThePreviews() throws Exception {
        Activity main = Svc.start(false, true);
        Svc.Account me = Svc.me();
        // The file field joins two paths with a comma, so the order shows two file rows, a .txt
        // and an .mp4, and the recording is also an mp4 path.
        String orderNum = me.post("ls/api/litigate", "userId", me.id, "type", "1", "scopePrice", "1", "startTime", "2024-01-01",
                "endTime", "2024-02-01", "occurSite", "北京", "personName", "张三", "caseCourse", "经过", "expectResult", "诉求",
                "img", Svc.file("news-1.png"), "video", Svc.file("lecture-1.mp4"), "audio", Svc.file("lecture-2.mp4"),
                "file", Svc.file("writ-jietiao.txt") + "," + Svc.file("lecture-2.mp4")).getJSONObject("data").getString("orderNum");
        // btm3_tv switches to the tab that holds the 我的发标 entry.
        AppRun.click(main, R.id.btm3_tv);
        MyBiddingActivity posted = Svc.open(main, "我的发标", MyBiddingActivity.class);
        FaBiaoOrderDetailActivity order = Svc.open(posted, orderNum, FaBiaoOrderDetailActivity.class);
        AppRun.screenshot(order, "preview-order");

        tapFirst(order, R.id.recyclerViewImage);
        FilePreviewActivity picture = AppRun.next(FilePreviewActivity.class);
        // For a picture, FilePreviewActivity finishes at once and starts
        // PictureExternalPreviewActivity, whose first previewSelectList entry has the posted image
        // path.
        assertTrue(picture.isFinishing());
        Intent viewer = AppRun.nextIntent();
        assertEquals(PictureExternalPreviewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Svc.file("news-1.png"), viewer.<LocalMedia>getParcelableArrayListExtra("previewSelectList").get(0).getPath());

        tapFirst(order, R.id.recyclerViewVideo);
        FilePreviewActivity video = AppRun.next(FilePreviewActivity.class);
        plays(video, Svc.file("lecture-1.mp4"));
        AppRun.screenshot(video, "preview-video");
        AppRun.back(video, order);

        Svc.shows(order, "writ-jietiao.txt").performClick();
        WebFileActivity document = AppRun.next(WebFileActivity.class);
        // The document screen hides its download button, and the file is expected in
        // FileUtil.SDPathApp with the template's byte length.
        assertEquals(View.GONE, document.findViewById(R.id.btnDownload).getVisibility());
        byte[] template = Svc.get(Svc.file("writ-jietiao.txt"));
        File downloaded = new File(FileUtil.SDPathApp, "writ-jietiao.txt");
        AppRun.waitUntil("the download", () -> downloaded.length() == template.length);
        AppRun.back(document, order);

        Svc.shows(order, "lecture-2.mp4").performClick();
        WebFileActivity media = AppRun.next(WebFileActivity.class);
        // For an mp4 listed among the files, WebFileActivity finishes and passes it to
        // FilePreviewActivity, which plays it.
        assertTrue(media.isFinishing());
        plays(AppRun.next(FilePreviewActivity.class), Svc.file("lecture-2.mp4"));

        // the recording plays in the order screen, and stops when the screen is left
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Svc.file("lecture-2.mp4")), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // ShadowMediaPlayer is given a 60-second duration for this source first, so the recording
        // has media info when the tap starts it.
        tapFirst(order, R.id.recyclerViewAudio);
        MediaPlayer[] recording = new MediaPlayer[1];
        // The player is read through the private fields mAudioMediaManager and mPlayer and kept in
        // the array, so its state can be checked after the screen closes.
        AppRun.waitUntil("the recording playing", () -> (recording[0] = ReflectionHelpers.getField(
                ReflectionHelpers.getField(order, "mAudioMediaManager"), "mPlayer")) != null && recording[0].isPlaying());
        AppRun.back(order, posted);
        // Leaving the order screen must bring the player to the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(recording[0]).getState());
    }

    @Test
    public void aDocumentPickedIntoACaseFormOpensInThePreview() throws Exception {
        // The file goes into a 律师 folder under external storage, so the picker must enter that
        // folder before it can select the file.
        File doc = new File(Environment.getExternalStorageDirectory(), "律师/委托书.docx");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "委托书".getBytes(StandardCharsets.UTF_8));
        Activity main = Svc.serviceTab(false);
        Svc.tapRow(main, "合同审查");
        DaGuanSiActivity form = AppRun.next(DaGuanSiActivity.class);
        tapFirst(form, R.id.recyclerViewFile);
        Svc.allow(form);
        Intent pick = AppRun.nextIntent();
        // The picker intent is started by hand, and its result is delivered to the form with
        // receiveResult, because the two screens are not linked here.
        FileSelectorActivity picker = (FileSelectorActivity) AppRun.start(pick);
        Svc.tapRow(picker, "律师");
        Svc.tapRow(picker, "委托书.docx");
        // The confirm label counts the selection, 1 out of a limit of 100.
        Svc.find(picker.getWindow().getDecorView(), "确定(1/100)").performClick();
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Svc.shows must find the picked file's name on the form before the preview is opened.
        Svc.shows(form, "委托书.docx");
        AppRun.screenshot(form, "preview-picked");

        tapFirst(form, R.id.recyclerViewFile);
        FilePreviewActivity preview = AppRun.next(FilePreviewActivity.class);
        ViewGroup reader = preview.findViewById(R.id.filePreView);
        // The preview puts a TbsReaderView as the first child of filePreView.
        assertTrue(reader.getChildAt(0) instanceof TbsReaderView);
        // no X5 core here: the reader view opens no .docx, and the code falls back to the X5 file reader, which offers
        // the apps to open it with
        AppRun.waitUntil("the open-with chooser", () -> {
            Dialog chooser = ShadowDialog.getLatestDialog();
            return chooser != null && chooser.isShowing() && Svc.find(chooser.getWindow().getDecorView(), "仅此一次") != null;
        });
        // The chooser must offer QQ浏览器, and the preview stays open behind it.
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("QQ浏览器"));
        assertTrue(!preview.isFinishing());
        AppRun.screenshot(preview, "preview-document");
        Svc.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "preview-document-chooser");
    }
}

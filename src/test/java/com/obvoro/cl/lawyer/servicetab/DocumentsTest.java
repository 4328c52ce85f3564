/*
 * Robolectric test of the free document templates reached from the service tab. The search box
 * filters the list, and an entry opens the file screen, which downloads the template into the app
 * folder and puts a reader view in place. The download button then saves a copy named after the
 * title. The downloaded and saved bytes are both compared with the template the server serves.
 */
package com.obvoro.cl.lawyer.servicetab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.home.homepage.webfile.WebFileActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.FreeDocumentsActivity;
import com.obvoro.cl.lawyer.utils.FileUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Jobs 28 and 83: free document templates, searched, opened, downloaded into WebFileActivity and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentsTest {

    @Test
    public void templatesAreSearchedOpenedDownloadedAndSavedToThePhone() throws Exception {
        Activity main = Svc.serviceTab(false);
        FreeDocumentsActivity docs = Svc.open(main, "免费文书", FreeDocumentsActivity.class);
        RecyclerView list = docs.findViewById(R.id.recyclerView);
        Svc.listed(list, "劳动仲裁申请书", "借条（标准模板）", "民事起诉状（通用模板）");
        // Svc.listed with no titles expects an empty list. A search with no match must also show
        // tvEmpty, and the next search brings back the one match.
        AppRun.type(docs, R.id.etSearch, "遗嘱");
        AppRun.click(docs, R.id.tvSearch);
        Svc.listed(list);
        assertEquals(View.VISIBLE, docs.findViewById(R.id.tvEmpty).getVisibility());
        AppRun.type(docs, R.id.etSearch, "借条");
        AppRun.click(docs, R.id.tvSearch);
        Svc.listed(list, "借条（标准模板）");
        AppRun.screenshot(docs, "documents-search");

        WebFileActivity file = Svc.open(docs, "借条（标准模板）", WebFileActivity.class);
        // The template is fetched from the server for comparison. The wait compares lengths
        // because the file screen downloads the template into FileUtil.SDPathApp in the
        // background.
        byte[] template = Svc.get(Svc.file("writ-jietiao.txt"));
        File downloaded = new File(FileUtil.SDPathApp, "writ-jietiao.txt");
        AppRun.waitUntil("the download", () -> downloaded.length() == template.length);
        assertArrayEquals(template, Files.readAllBytes(downloaded.toPath()));
        assertTrue(AppRun.texts(file).containsAll(java.util.Arrays.asList("借条（标准模板）", "下载")));
        // the reader view is put in place; without an X5 core on this host it opens no file type and stays empty
        ViewGroup preview = file.findViewById(R.id.filePreView);
        AppRun.waitUntil("the reader view", () -> preview.getChildCount() == 1);
        assertTrue(preview.getChildAt(0) instanceof TbsReaderView);
        assertFalse(TbsReaderView.isSupportExt(file, "txt"));
        AppRun.screenshot(file, "documents-file");

        AppRun.click(file, R.id.btnDownload);
        // Svc.allow answers the permission request before the save. The saved copy under
        // FileUtil.SDPath is named as the title plus .txt.
        Svc.allow(file);
        AppRun.waitUntil("the saved dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Svc.find(d.getWindow().getDecorView(), "保存成功") != null;
        });
        assertArrayEquals(template, Files.readAllBytes(new File(FileUtil.SDPath, "借条（标准模板）.txt").toPath()));
    }
}

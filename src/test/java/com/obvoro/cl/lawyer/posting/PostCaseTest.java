/*
 * Robolectric tests of the case-posting form for an ordinary user: one for the free legal aid
 * service and one for a paid service. openService signs in and opens the named service from the
 * service grid. fillCase walks the shared pickers and text fields, submitting after each one to
 * assert the toast for the next missing field. myOnlyCase reads the single case the server stored
 * for the signed-in user. The free test attaches every kind of media, makes the first upload fail
 * by deleting the document, and then checks the success screen and the bytes of each uploaded file
 * on the server.
 */
package com.obvoro.cl.lawyer.posting;

import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.texts;
import static com.obvoro.cl.lawyer.AppRun.toast;
import static com.obvoro.cl.lawyer.AppRun.type;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.fileselectorlib.FileSelectorActivity;
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter;
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity;
import com.obvoro.cl.lawyer.ui.daguansi.DaGuanSiActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostCaseTest {

    /**
     * Restores a fresh install after each test, because the saved session, the consent flag and
     * the picker's static click time outlive a test.
     */
    @After
    public void leaveAFreshInstall() {
        Steps.freshInstall();
    }

    /**
     * Signs in a new user and waits for the service name, because the service grid loads
     * asynchronously; checking the title afterwards confirms that the intended service's form
     * opened.
     */
    private static DaGuanSiActivity openService(String name) {
        Activity main = Steps.signIn(AppRun.newPhone(), false);
        click(main, R.id.btm1_tv);
        waitUntil("the service grid", () -> texts(main).contains(name));
        Steps.tap(main, name);
        DaGuanSiActivity form = next(DaGuanSiActivity.class);
        assertTrue(texts(form).contains(name));
        return form;
    }

    /** Case types, dates, places and texts, each picker filled from the server or its own wheels. */
    private static void fillCase(DaGuanSiActivity form) {
        // label2 and label6 to label8 take each picker's default through confirm(), while label3,
        // label4 and label5_1 turn the wheel to a named item.
        click(form, R.id.label2);
        Steps.confirm();
        click(form, R.id.label3);
        Steps.pick("3年 - 5年");
        click(form, R.id.label4);
        Steps.pick("合同纠纷");
        // With label2 to label4 already set, the first missing field is the case type. Each later
        // submit confirms the previous field was accepted and names the next one.
        click(form, R.id.commit);
        assertEquals("请选择案件类型", toast());
        click(form, R.id.label5_1);
        Steps.pick("劳动争议");
        click(form, R.id.commit);
        assertEquals("请选择案件发生时间", toast());
        click(form, R.id.label6);
        Steps.confirm();
        click(form, R.id.commit);
        assertEquals("请选择案件结束时间", toast());
        click(form, R.id.label7);
        Steps.confirm();
        click(form, R.id.commit);
        assertEquals("请选择案件发生地点", toast());
        click(form, R.id.label8);
        Steps.confirm();
        click(form, R.id.commit);
        assertEquals("请填写主要人物姓名", toast());
        // The remaining required fields are free text, set by type rather than through dialogs.
        type(form, R.id.majorRoleName, "张三");
        click(form, R.id.commit);
        assertEquals("请填写案件过程", toast());
        type(form, R.id.process, "公司拖欠三个月工资");
        click(form, R.id.commit);
        assertEquals("请填写诉求（期望结果）", toast());
        type(form, R.id.result, "追回工资");
    }

    /**
     * xstatus "-1" lists the user's cases in every state, and total must be exactly 1, so a failed
     * submit that still stored a case would make this fail.
     */
    private static JSONObject myOnlyCase() throws Exception {
        JSONObject page = AppRun.api("ls/api/litigatePrice/fabiaoList", "userId", AppRun.user().getUserId(), "xstatus", "-1").getJSONObject("page");
        assertEquals(1, page.getInt("total"));
        return page.getJSONArray("records").getJSONObject(0);
    }

    @Test
    public void userPostsFreeLegalAidWithEveryKindOfMediaUploadedFirst() throws Exception {
        DaGuanSiActivity form = openService("免费法律援助");
        // The free service presets the budget to "0" before anything is filled in; that is the
        // scopePrice asserted at the end.
        assertEquals("0", ((android.widget.TextView) form.findViewById(R.id.budgetScope)).getText().toString());
        fillCase(form);
        // Free aid adds two checks after the shared fields: a reason, and at least one proof
        // picture.
        click(form, R.id.commit);
        assertEquals("请填写免费理由", toast());
        type(form, R.id.reasons, "低收入家庭");
        click(form, R.id.commit);
        assertEquals("请上传免费凭证", toast());

        // Row 0 of each media list is its add button. Images, video and proof go through
        // PictureSelector, while the document goes through the app's FileSelectorActivity.
        Steps.tapRow(form.findViewById(R.id.recyclerViewImage), 0, R.id.image);
        Steps.answerPictureSelector("image/png", Steps.file("scene.png", "IMG-1"), Steps.file("scene2.png", "IMG-2"));
        Steps.tapRow(form.findViewById(R.id.recyclerViewVideo), 0, R.id.image);
        Steps.answerPictureSelector("video/mp4", Steps.file("scene.mp4", "VID-1"));
        Steps.tapRow(form.findViewById(R.id.recyclerViewReasons), 0, R.id.image);
        Steps.answerPictureSelector("image/png", Steps.file("proof.png", "PROOF-1"));
        File pdf = Steps.file("contract.pdf", "PDF-1");
        Steps.tapRow(form.findViewById(R.id.recyclerViewFile), 0, R.id.image);
        // The file selector is started by hand from the intent the form asked for, then tapped
        // through: the posting folder, the file, and the confirm button whose label counts one
        // selection. Its result is then delivered back to the form as the system would deliver it.
        Intent asked = AppRun.nextIntent();
        FileSelectorActivity selector = (FileSelectorActivity) AppRun.start(asked);
        Steps.tap(selector, "posting");
        Steps.tap(selector, "contract.pdf");
        Steps.tap(selector, "确定(1/100)");
        shadowOf(form).receiveResult(asked, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // The first tap starts recording and relabels the button; advancing the main looper 3 s
        // before the second tap gives the clip its length.
        click(form, R.id.record);
        assertEquals("结束录音", ((android.widget.TextView) form.findViewById(R.id.record)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(form, R.id.record);
        RecyclerView audio = form.findViewById(R.id.recyclerViewAudio);
        // The recording's path comes from the first item of the audio list's adapter, so that
        // bytes can be written there before the upload.
        String recording = ((SelectedFileAdapter) audio.getAdapter()).getData().get(0).mLocalMedia.getRealPath();
        Files.write(new File(recording).toPath(), "AUDIO-1".getBytes(StandardCharsets.UTF_8)); // the microphone's bytes: Robolectric's recorder writes none
        assertTrue(texts(form).containsAll(List.of("contract.pdf", "开始录音")));
        assertTrue(texts(form).stream().anyMatch(t -> t.matches("00:0[34]"))); // the recording's length, 3 s on the clock
        ((View) form.findViewById(R.id.parentLayout).getParent()).scrollTo(0, form.findViewById(R.id.line1).getTop());
        AppRun.screenshot(form, "post-case-form");

        // the document is gone when it is uploaded: the form says so, stays open and posts nothing
        assertTrue(pdf.delete());
        click(form, R.id.commit);
        waitUntil("the failed upload", () -> "上传其他文件失败".equals(toast()));
        assertFalse(form.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, AppRun.api("ls/api/litigatePrice/fabiaoList", "userId", AppRun.user().getUserId(), "xstatus", "-1").getJSONObject("page").getInt("total"));
        // Writing the same name again restores the file at its listed path, so the second submit
        // uploads it and succeeds.
        Steps.file("contract.pdf", "PDF-1");
        click(form, R.id.commit);
        CommitSuccessActivity done = next(CommitSuccessActivity.class);
        assertTrue(texts(done).contains("恭喜你，提交成功，请耐心等待审核，审核通过后，相关律师会接单，后续可以在首页—报价中查看可以提供免费援助的律师"));
        assertTrue(form.isFinishing());
        AppRun.screenshot(done, "post-case-done");

        // The free service stores scopePrice and ftype as "0", and the picker choices come back as
        // the type, adeptBusiness and workYears codes. img holds both pictures, comma-separated in
        // the order they were picked, and every media URL serves the exact bytes the test wrote.
        JSONObject cas = myOnlyCase();
        assertEquals("0", cas.getString("scopePrice"));
        assertEquals("0", cas.getString("ftype"));
        assertEquals("1", cas.getString("anType"));
        assertEquals("1", cas.getString("xstatus"));
        assertEquals("2", cas.getString("type"));
        assertEquals("3", cas.getString("adeptBusiness"));
        assertEquals("2", cas.getString("workYears"));
        assertEquals("低收入家庭", cas.getString("freeReason"));
        String[] images = cas.getString("img").split(",");
        assertEquals("IMG-1", Steps.fetch(images[0]));
        assertEquals("IMG-2", Steps.fetch(images[1]));
        assertEquals("VID-1", Steps.fetch(cas.getString("video")));
        assertEquals("AUDIO-1", Steps.fetch(cas.getString("audio")));
        assertEquals("PDF-1", Steps.fetch(cas.getString("file")));
        assertEquals("PROOF-1", Steps.fetch(cas.getString("certificate")));
        assertTrue(cas.getString("file").endsWith(".pdf"));
    }

    @Test
    public void paidServiceNeedsBudgetAndPostsWithoutMedia() throws Exception {
        // A paid service hides the free-aid group and asks for the budget first. The chosen
        // 5000-20000元 range is stored as scopePrice "3" with ftype "1".
        DaGuanSiActivity form = openService("企业顾问");
        assertEquals(View.GONE, form.findViewById(R.id.freeViewGroup).getVisibility());
        click(form, R.id.commit);
        assertEquals("请选择预算范围", toast());
        click(form, R.id.label5);
        Steps.pick("5000-20000元");
        fillCase(form);

        click(form, R.id.commit);
        CommitSuccessActivity done = next(CommitSuccessActivity.class);
        assertTrue(texts(done).contains("恭喜你，提交成功，请稍后去首页“报价”中查询全国各地律师的报价"));
        JSONObject cas = myOnlyCase();
        assertEquals("3", cas.getString("scopePrice"));
        assertEquals("1", cas.getString("ftype"));
        // Concatenating the five fields and comparing the result with "" asserts in a single check
        // that every media field is empty.
        assertEquals("", cas.getString("img") + cas.getString("video") + cas.getString("audio") + cas.getString("file") + cas.getString("certificate"));
        assertEquals("", cas.getString("freeReason"));
    }
}

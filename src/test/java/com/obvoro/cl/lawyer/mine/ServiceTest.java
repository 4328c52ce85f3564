/*
 * Robolectric tests for the service screens reached from the mine tab: the user's comments, the
 * settings pages, feedback with images, and customer service. Each test signs in through the Mine
 * helpers, opens a screen from the tab, and waits for its server data before checking texts.
 * Feedback is also checked in the stored record and by downloading each uploaded image, and
 * customer service through the dial intent and the clipboard.
 */
package com.obvoro.cl.lawyer.mine;

import static com.obvoro.cl.lawyer.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.WebContentActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.contactservice.ContactServiceActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.feedback.FeedbackActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.mycomment.MyCommentActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.systemsetting.SystemSettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

/** Jobs 57 and 60-62: my comments, the settings texts, feedback, customer service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceTest {

    @Test
    public void myCommentsListTheRatingsTheUserGave() {
        Mine.Account lawyer = Mine.lawyer();
        Activity main = Mine.member(false);
        // Stores one rating of 5 from this user for the lawyer, so the average shown is 5.
        Mine.rate(Mine.me(), lawyer, "5", "王律师认真负责");
        Mine.row(Mine.mineTab(main), R.id.recyclerView, "我的评论");
        MyCommentActivity comments = next(MyCommentActivity.class);
        // The list fills from the server, so the test waits for the comment text.
        Mine.waitText(comments, "王律师认真负责");
        assertTrue(texts(comments).toString(), texts(comments).contains("平均评分5"));
        screenshot(comments, "j13-comments");
    }

    @Test
    public void settingsShowTheServersTexts() {
        Activity main = Mine.signIn(false); // settings are open to non-members
        Mine.press(Mine.mineTab(main), R.id.set);
        SystemSettingActivity settings = next(SystemSettingActivity.class);
        assertTrue(texts(settings).contains("1.6")); // the version
        waitUntil("the server's texts", () -> settings.getMData() != null); // until then the buttons do nothing
        screenshot(settings, "j13-settings");
        // Each pair is a page title and a sentence that the page's HTML must hold, in the order of
        // the ids below.
        String[][] pages = {{"关于我们", "本平台致力于让每个人都能方便地找到合适的律师"}, {"用户协议", "使用本平台即表示您同意遵守平台规则"},
                {"隐私政策", "我们仅在提供服务所需的范围内使用您的信息"}};
        int[] ids = {R.id.about, R.id.xieYi, R.id.yinSi};
        for (int i = 0; i < 3; i++) {
            click(settings, ids[i]);
            WebContentActivity page = next(WebContentActivity.class);
            assertTrue(texts(page).contains(pages[i][0]));
            // Robolectric's WebView shadow keeps the data of the last loadDataWithBaseURL call, so
            // the page must load its text that way or this is null.
            String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains(pages[i][1]));
            // Returning to settings lets the next button be clicked there.
            back(page, settings);
        }
    }

    @Test
    public void feedbackUploadsTheChosenImagesAndSendsTheirAddresses() throws Exception {
        Activity main = Mine.member(false);
        Mine.row(Mine.mineTab(main), R.id.recyclerView, "意见反馈");
        FeedbackActivity feedback = next(FeedbackActivity.class);
        click(feedback, R.id.btnSubmit);
        // Empty content is refused with a toast.
        assertEquals("请输入您想要反馈的内容", toast());

        View list = feedback.findViewById(R.id.recyclerViewImage);
        // findViewById returns the first image in the list, which is the add button while no image
        // is chosen.
        list.findViewById(R.id.image).performClick(); // the add button
        Mine.pick(feedback, Mine.file("shot1.png"), Mine.file("shot2.png"));
        type(feedback, R.id.etCxt, "付款页面打不开");
        // This choice is stored as type 1.
        click(feedback, R.id.rbBug);
        screenshot(feedback, "j13-feedback");
        click(feedback, R.id.btnSubmit);
        CommitSuccessActivity done = next(CommitSuccessActivity.class);
        assertTrue(texts(done).contains("感谢您的反馈"));
        JSONObject stored = Mine.newest("content", "付款页面打不开");
        assertEquals("1", stored.getString("type"));
        // img holds the addresses joined by commas, and downloading each one proves the file was
        // uploaded and is not empty.
        String[] images = stored.getString("img").split(",");
        assertEquals(2, images.length);
        for (String url : images) {
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(url, in.readAllBytes().length > 0);
            }
        }
    }

    @Test
    public void customerServiceCallsAndCopiesTheQqAndWeChatIds() {
        Activity main = Mine.member(false);
        Mine.row(Mine.mineTab(main), R.id.recyclerView, "联系客服");
        ContactServiceActivity service = next(ContactServiceActivity.class);
        // The numbers come from the server, so the test waits for the phone first.
        Mine.waitText(service, "400-800-1234");
        assertTrue(texts(service).containsAll(Arrays.asList("800012345", "fawu_kefu")));
        screenshot(service, "j13-service");
        // tvCopy2 dials the service number instead of copying it.
        click(service, R.id.tvCopy2);
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // tvCopy1 puts the QQ id on the clipboard.
        click(service, R.id.tvCopy1);
        assertEquals("复制成功", toast());
        assertEquals("800012345", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // tvCopy3 replaces the clip with the WeChat id.
        click(service, R.id.tvCopy3);
        assertEquals("fawu_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

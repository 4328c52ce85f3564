/*
 * Compares the service tab's grid, for each role, with the grid the server gives, and checks where
 * each item leads. grid flattens the server's list into each group's name followed by its items,
 * and shown takes the main screen's texts from the second one up to the bottom bar's first label,
 * so the two lists compare element by element. tap checks the intent the app starts for an item
 * and its title extra, without starting the screen. A non-member redirect and the external links,
 * whose urls come from the server, are checked too.
 */
package com.obvoro.cl.lawyer.servicetab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.chat.chatlist.ChatListActivity;
import com.obvoro.cl.lawyer.ui.daguansi.DaGuanSiActivity;
import com.obvoro.cl.lawyer.ui.daguansiorderxiezuo.DaGuanSiOrderXieZuoActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.AskActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.WebActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.clubinfo.ClubInfoActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.FreeDocumentsActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.GoldLawyerActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.HeadlinesActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.searchtxt.SearchTxtActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Jobs 25, 35 and 36: the service grid of each role, the external services and the consultation list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceGridTest {

    /** The group titles and item names the server lists for the role, in order. */
    private static List<String> grid(String path) throws Exception {
        // For groups A with items x and y, then B with z, this returns A, x, y, B, z.
        List<String> out = new ArrayList<>();
        JSONArray groups = AppRun.api(path).getJSONArray("data");
        for (int i = 0; i < groups.length(); i++) {
            out.add(groups.getJSONObject(i).getString("name"));
            JSONArray items = groups.getJSONObject(i).getJSONArray("children");
            for (int j = 0; j < items.length(); j++) out.add(items.getJSONObject(j).getString("name"));
        }
        return out;
    }

    /**
     * Drops the first text and everything from the bottom bar's first label on; if that label is
     * missing, indexOf gives -1 and subList throws.
     */
    private static List<String> shown(Activity main) {
        List<String> t = AppRun.texts(main);
        return t.subList(1, t.indexOf("首页"));
    }

    /**
     * The item name is the assertion message; a null title skips the title check.
     */
    private static Intent tap(Activity main, String item, Class<?> screen, String title) {
        Svc.tapRow(main, item);
        Intent i = AppRun.nextIntent();
        assertEquals(item, screen.getName(), i.getComponent().getClassName());
        if (title != null) assertEquals(title, i.getStringExtra("title"));
        return i;
    }

    @Test
    public void userGridIsTheServersListAndEachItemOpensItsScreen() throws Exception {
        Activity main = Svc.serviceTab(false);
        Svc.shows(main, "司法鉴定");
        assertEquals(grid("ls/api/serve/getUser"), shown(main));
        AppRun.screenshot(main, "service-grid-user");
        String[] cases = {"免费法律援助", "企业顾问", "合同审查", "代理诉讼", "发律师函"};
        // The five case items all open DaGuanSiActivity and differ only by the title extra.
        for (String c : cases) tap(main, c, DaGuanSiActivity.class, c);
        tap(main, "免费文书", FreeDocumentsActivity.class, null);
        tap(main, "精准找律师", AskActivity.class, "精准找律师");
        tap(main, "金牌律师", GoldLawyerActivity.class, null);
        tap(main, "案件检索", SearchTxtActivity.class, "案件检索");
        tap(main, "法律法规查询", SearchTxtActivity.class, "法律法规查询");
        tap(main, "视频课堂", VideoLectureActivity.class, null);
        tap(main, "政法头条", HeadlinesActivity.class, "政法头条");
    }

    @Test
    public void lawyerGridIsTheLawyersListAndOpensConsultationsAndCollaboration() throws Exception {
        Activity main = Svc.serviceTab(true);
        Svc.shows(main, "我的沟通");
        assertEquals(grid("ls/api/serve/getLawyer"), shown(main));
        // The lawyer's grid has none of the user's case items.
        assertTrue(!AppRun.texts(main).contains("免费法律援助"));
        tap(main, "发布协作", DaGuanSiOrderXieZuoActivity.class, null);
        Svc.tapRow(main, "我的沟通");
        Activity chats = AppRun.next(ChatListActivity.class);
        // The screen's texts are the failure message, so a failing run shows what the chat list
        // held.
        assertTrue(AppRun.texts(chats).toString(), !chats.isFinishing());
    }

    @Test
    public void nonMemberTappingAServiceIsSentToTheMembershipScreen() {
        Activity main = Svc.start(false, false);
        AppRun.click(main, R.id.btm1_tv);
        Svc.tapRow(main, "免费文书");
        Activity docs = AppRun.next(FreeDocumentsActivity.class);
        AppRun.next(ClubInfoActivity.class);
        // FreeDocumentsActivity starts, sends the non-member on to ClubInfoActivity and finishes
        // itself.
        assertTrue(docs.isFinishing());
    }

    @Test
    public void externalServicesOpenTheLinksTheServerGivesInTheWebView() throws Exception {
        Activity main = Svc.serviceTab(false);
        for (String[] s : new String[][]{{"金融服务", "1"}, {"保险服务", "2"}, {"司法鉴定", "3"}}) {
            // Ids 1 to 3 give each service's link as the server stores it.
            JSONObject link = AppRun.api("ls/api/banner/wailian", "id", s[1]).getJSONObject("data");
            Svc.tapRow(main, s[0]);
            Activity web = AppRun.next(WebActivity.class);
            assertTrue(AppRun.texts(web).contains(s[0]));
            // no X5 core here: the X5 WebView runs on the system WebView it holds
            android.webkit.WebView system = (android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.webView)).getChildAt(0);
            assertEquals(link.getString("url"), shadowOf(system).getLastLoadedUrl());
            // Fetching the url checks that the server page is the one headed with the service's
            // name.
            assertTrue(new String(Svc.get(link.getString("url")), StandardCharsets.UTF_8).contains("<h3>" + s[0] + "</h3>"));
            if (s[1].equals("1")) AppRun.screenshot(web, "service-external");
            AppRun.back(web, main);
        }
    }
}

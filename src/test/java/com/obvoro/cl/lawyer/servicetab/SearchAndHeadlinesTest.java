/*
 * Checks the case and law search screens, the headlines screen and WebContentActivity against the
 * server's own answers. Expected lists come from AppRun.api, which calls the same endpoints the
 * app does, so the checks hold whatever the server holds. Opening a row goes through opensText,
 * which checks the title text and the HTML handed to the WebView and then returns to the list. The
 * headlines test adds twenty items to one group before starting, so that tab has three pages. It
 * then drives paging, refresh and tab switching, and ends on an image preview intent.
 */
package com.obvoro.cl.lawyer.servicetab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.home.homepage.WebContentActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.HeadLineFragment;
import com.obvoro.cl.lawyer.ui.home.servicepage.HeadlineFragmentBean;
import com.obvoro.cl.lawyer.ui.home.servicepage.HeadlinesActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.searchtxt.SearchTxtActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 31, 34 and 84 (WebContentActivity): case and law searches, the headlines, and the text they open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchAndHeadlinesTest {

    /**
     * Collects each record's title from a paged response under page.records; a missing key throws
     * JSONException, so a changed response fails the test.
     */
    private static List<String> titles(JSONObject page) throws Exception {
        List<String> out = new ArrayList<>();
        JSONArray rows = page.getJSONObject("page").getJSONArray("records");
        for (int i = 0; i < rows.length(); i++) out.add(rows.getJSONObject(i).getString("title"));
        return out;
    }

    /** Opens the row's text and checks WebContentActivity shows its title and loads its content. */
    private static void opensText(Activity list, String title, String content) {
        WebContentActivity text = Svc.open(list, title, WebContentActivity.class);
        assertTrue(AppRun.texts(text).contains(title));
        WebView web = text.findViewById(R.id.webView);
        // Only the end of the loaded data is compared, so anything the screen puts before the
        // content is allowed.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.endsWith(content));
        AppRun.back(text, list);
    }

    @Test
    public void caseAndLawSearchesListTheServersTextsAndOpenOne() throws Exception {
        Activity main = Svc.serviceTab(false);
        SearchTxtActivity cases = Svc.open(main, "案件检索", SearchTxtActivity.class);
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        // The screen opens on the first page of ten of the unfiltered list.
        Svc.listed(list, titles(AppRun.api("ls/api/case/caseList", "limit", "10", "page", "1")).toArray(new String[0]));
        AppRun.type(cases, R.id.etSearch, "借贷");
        AppRun.click(cases, R.id.tvSearch);
        Svc.listed(list, "民间借贷纠纷案");
        AppRun.screenshot(cases, "search-cases");
        opensText(cases, "民间借贷纠纷案", "<p>出借人仅有转账记录而无借条，法院结合聊天记录认定借贷关系成立，判令借款人还款。</p>");
        AppRun.back(cases, main);

        SearchTxtActivity laws = Svc.open(main, "法律法规查询", SearchTxtActivity.class);
        // The law is found by a title filter, but its row is tapped on the unfiltered screen, so
        // it must also be among the first page's rows.
        JSONObject law = AppRun.api("ls/api/law/lawList", "title", "试用期", "limit", "10", "page", "1")
                .getJSONObject("page").getJSONArray("records").getJSONObject(0);
        Svc.listed(laws.findViewById(R.id.recyclerView), titles(AppRun.api("ls/api/law/lawList", "limit", "10", "page", "1")).toArray(new String[0]));
        opensText(laws, law.getString("title"), law.getString("content"));
    }

    /** The page of the headline tab of the group. */
    private static View page(Activity headlines, String group) {
        // Each tab is a HeadLineFragment whose "getId" argument is its group id; a missing tab
        // fails with AssertionError.
        for (Fragment f : ((FragmentActivity) headlines).getSupportFragmentManager().getFragments())
            if (f instanceof HeadLineFragment && group.equals(f.getArguments().getString("getId"))) return f.getView();
        throw new AssertionError("no tab of group " + group);
    }

    /** The headlines a tab's page lists. */
    private static List<String> listed(View page) {
        // Reads the adapter's data rather than the visible rows, so rows scrolled out of view
        // count too.
        List<String> out = new ArrayList<>();
        for (Object h : ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter()).getData())
            out.add(((HeadlineFragmentBean.PageBean.RecordsBean) h).getTitle());
        return out;
    }

    private static void tab(Activity headlines, String name) {
        ((View) Svc.find(headlines.getWindow().getDecorView(), name).getParent()).performClick();
        AppRun.idle();
    }

    @Test
    public void headlinesHaveTheServersTabsOpenAnArticleCountingTheReadAndPreviewItsImages() throws Exception {
        // Group 2 already holds two items on the server, so twenty more give 22, which is three
        // pages of 10, 10 and 2.
        for (int i = 1; i <= 20; i++) Svc.call("POST", "/admin/headline", "", null, "groupId", "2", "title", "普法问答" + i, "brief", "问与答");
        Activity main = Svc.serviceTab(false);
        HeadlinesActivity headlines = Svc.open(main, "政法头条", HeadlinesActivity.class);
        Svc.shows(headlines, "案例");
        assertTrue(AppRun.texts(headlines).containsAll(Arrays.asList("要闻", "普法", "案例")));
        JSONObject first = AppRun.api("ls/api/politics/politicsList", "groupId", "1", "limit", "10", "page", "1")
                .getJSONObject("page").getJSONArray("records").getJSONObject(0);
        String id = first.getString("id");
        long read = AppRun.api("ls/api/politics/getDetail", "id", id).getJSONObject("data").getLong("viewNum");
        Svc.shows(headlines, first.getString("brief"));
        AppRun.screenshot(headlines, "headlines");
        opensText(headlines, first.getString("title"), first.getString("content"));
        // the app's read and this check's own read
        assertEquals(read + 2, AppRun.api("ls/api/politics/getDetail", "id", id).getJSONObject("data").getLong("viewNum"));

        // a tab of three pages taken to its end and pulled down, then pulled up, left and shown again: its first page anew
        tab(headlines, "普法");
        // law is the page of group 2, the tab just selected.
        View law = page(headlines, "2"), layout = law.findViewById(R.id.refreshLayout);
        AppRun.waitUntil("a page of 普法", () -> listed(law).size() == 10);
        AppRun.pullUp(layout);
        AppRun.pullUp(layout);
        // Two pulls up load pages 2 and 3: 10 + 10 + 2 = 22.
        assertEquals(22, listed(law).size());
        List<String> pageOne = titles(AppRun.api("ls/api/politics/politicsList", "groupId", "2", "limit", "10", "page", "1"));
        AppRun.pullDown(layout);
        // Pulling down replaces the list with page 1 alone, equal to the server's first page.
        assertEquals(pageOne, listed(law));
        AppRun.pullUp(layout);
        // After that refresh, one pull up adds page 2 only, giving 20.
        assertEquals(20, listed(law).size());
        tab(headlines, "案例");
        tab(headlines, "普法");
        // Leaving the tab and coming back reloads it from its first page.
        AppRun.waitUntil("普法 from its first page", () -> listed(law).equals(pageOne));

        tab(headlines, "案例");
        // Climbs from the title text to the list row, then taps the second image in the row's
        // picture grid.
        View row = Svc.shows(headlines, "网购商品质量纠纷获退一赔三");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ((ViewGroup) row.findViewById(R.id.photoNine)).getChildAt(1).performClick();
        Intent preview = AppRun.nextIntent();
        assertEquals("cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity", preview.getComponent().getClassName());
        // The preview gets all of the row's photos in order, with position 1, the tapped one.
        assertEquals(Arrays.asList(Svc.file("news-5.png"), Svc.file("news-4.png")), preview.getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS"));
        assertEquals(1, preview.getIntExtra("EXTRA_CURRENT_POSITION", 0));
        // Starting the preview checks that the activity opens with these extras.
        AppRun.start(preview);
    }
}

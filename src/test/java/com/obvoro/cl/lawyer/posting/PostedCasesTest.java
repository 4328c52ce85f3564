/*
 * Tests of a user's posted-case list and the detail screen of a posted case. Cases are created by
 * direct server calls with the signed-in user's token. The UI then opens 我的发标 and, after each
 * asynchronous load, checks which cases each tab's fragment shows. The first test republishes a
 * cancelled case from the expired tab and checks the server record and the last list request. The
 * second opens a case that has a lawyer's offer, follows the offer, edits the case and cancels it,
 * reading the server record after each change.
 */
package com.obvoro.cl.lawyer.posting;

import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.texts;
import static com.obvoro.cl.lawyer.AppRun.type;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.daguansiorderedit.DaGuanSiOrderEditActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.MyBiddingActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.fabiaoorderdetail.FaBiaoOrderDetailActivity;
import com.obvoro.cl.lawyer.ui.home.pricepage.PriceDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostedCasesTest {

    /**
     * Each test leaves a fresh install so the next sign-in starts from the login screen.
     */
    @After
    public void leaveAFreshInstall() {
        Steps.freshInstall();
    }

    /**
     * Each tab is its own fragment, addressed by index: the tests use 0 for all cases, 1 for
     * pending, 3 for awaiting a choice and 4 for expired.
     */
    private static List<String> page(MyBiddingActivity a, int tab) {
        return texts(a.getFragments().get(tab).getView());
    }

    @Test
    public void myPostedCasesByReviewStateAndRepublishAnExpiredOne() throws Exception {
        Activity main = Steps.signIn(AppRun.newPhone(), false);
        String token = AppRun.user().getToken(), me = AppRun.user().getUserId();
        String open = Steps.postCase(token, me, "拖欠货款").optString("orderNum");
        JSONObject expired = Steps.postCase(token, me, "房屋漏水");
        // Cancelling the second case through quxiao is what puts it under the expired tab.
        AppRun.call("GET", "ls/api/litigatePrice/quxiao", token, null, "orderId", expired.optString("id"));
        // A case posted with only user, budget and course shows under the pending tab, unlike the
        // two complete ones.
        String pending = AppRun.call("POST", "ls/api/litigate", token, new JSONObject().put("userId", me).put("scopePrice", "1")
                .put("caseCourse", "只写了经过")).getJSONObject("data").optString("orderNum");

        click(main, R.id.btm3_tv);
        Steps.tap(main, "我的发标");
        MyBiddingActivity mine = next(MyBiddingActivity.class);
        // Tab 0 must list the cases from all three states before the other tabs are checked.
        waitUntil("all my cases", () -> page(mine, 0).containsAll(List.of(open, expired.optString("orderNum"), pending)));
        assertTrue(texts(mine).contains("我的发标"));
        Steps.tap(mine, "待审核");
        waitUntil("the pending tab", () -> page(mine, 1).contains(pending));
        assertFalse(page(mine, 1).contains(open));
        assertTrue(page(mine, 1).contains("待审核"));
        Steps.tap(mine, "已失效");
        waitUntil("the expired tab", () -> page(mine, 4).contains(expired.optString("orderNum")));
        assertFalse(page(mine, 4).contains(open) || page(mine, 4).contains(pending));
        // Runs one second of main-looper work so that delayed UI updates land before the
        // screenshot.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppRun.screenshot(mine, "my-posted-cases");
        // The button is looked up inside tab 4's view only. After the toast, the server record is
        // back to xstatus "1" and the reloaded tab shows its empty text.
        Steps.tap(mine.getFragments().get(4).getView(), "重新发布");
        Steps.toastShows("发布成功");
        assertEquals("1", new JSONObject(AppRun.server().record(expired.getLong("id"))).optString("xstatus"));
        waitUntil("the refreshed tab", () -> page(mine, 4).contains("暂无数据"));
        List<String> asked = Steps.requests("litigatePrice/fabiaoList");
        // The posted-cases list asks with anType=1, whereas the collaboration needs list asks with
        // anType=0.
        assertTrue(asked.get(asked.size() - 1).contains("anType=1"));
    }

    @Test
    public void postedCaseDetailShowsOffersAndIsEditedThenCancelled() throws Exception {
        Activity main = Steps.signIn(AppRun.newPhone(), false);
        JSONObject cas = Steps.postCase(AppRun.user().getToken(), AppRun.user().getUserId(), "拖欠货款");
        Steps.Party lawyer = new Steps.Party(AppRun.newPhone(), true).realName();
        // A lawyer with a complete profile bids 3000 directly, which moves the case under the
        // awaiting-choice tab.
        lawyer.get("ls/api/litigatePrice/savePrice", "litigateId", cas.optString("id"), "price", "3000", "description", "可代理", "lawyerId", lawyer.id);

        click(main, R.id.btm3_tv);
        Steps.tap(main, "我的发标");
        MyBiddingActivity mine = next(MyBiddingActivity.class);
        Steps.tap(mine, "待选择");
        waitUntil("the case awaiting a choice", () -> page(mine, 3).contains(cas.optString("orderNum")));
        Steps.tap(mine.getFragments().get(3).getView(), "查看报价");
        FaBiaoOrderDetailActivity detail = next(FaBiaoOrderDetailActivity.class);
        // The detail loads asynchronously, so the test waits for the formatted offer line before
        // checking the rest.
        waitUntil("the offer", () -> texts(detail).contains("报价3000.00元"));
        assertTrue(texts(detail).containsAll(List.of(cas.optString("orderNum"), "拖欠货款", "李律师", "--Km", "修改订单", "取消订单")));
        AppRun.screenshot(detail, "posted-case-detail");
        // Opening the lawyer's price detail leaves the detail screen underneath, so the following
        // taps still work on it.
        Steps.tap(detail, "李律师");
        next(PriceDetailActivity.class);

        Steps.tap(detail, "修改订单");
        DaGuanSiOrderEditActivity edit = next(DaGuanSiOrderEditActivity.class);
        // The edit form is filled from the stored case, where scopePrice "2" shows as 1000-5000元.
        // Only the process text changes, so the server keeps scopePrice "2" alongside the new
        // course.
        assertTrue(texts(edit).containsAll(List.of("拖欠货款", "1000-5000元", "劳动争议", "合同纠纷")));
        type(edit, R.id.process, "拖欠货款两年");
        click(edit, R.id.commit);
        Steps.toastShows("提交成功");
        assertTrue(edit.isFinishing());
        JSONObject saved = new JSONObject(AppRun.server().record(cas.getLong("id")));
        assertEquals("拖欠货款两年", saved.optString("caseCourse"));
        assertEquals("2", saved.optString("scopePrice"));

        // Brings the list back to the front and waits for the case again before tapping its order
        // number.
        AppRun.resume(mine);
        waitUntil("the list again", () -> page(mine, 3).contains(cas.optString("orderNum")));
        Steps.tap(mine.getFragments().get(3).getView(), cas.optString("orderNum"));
        FaBiaoOrderDetailActivity again = next(FaBiaoOrderDetailActivity.class);
        Steps.tap(again, "取消订单");
        Steps.toastShows("取消成功");
        assertTrue(again.isFinishing());
        // Cancelling closes the detail and sets the record's xstatus to "3".
        assertEquals("3", new JSONObject(AppRun.server().record(cas.getLong("id"))).optString("xstatus"));
    }
}

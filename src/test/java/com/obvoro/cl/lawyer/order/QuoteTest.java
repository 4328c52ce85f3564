/*
 * Checks the signed-in lawyer's quotes, seeded in the in-progress, won and lost states, through
 * the three pages of PriceLawyerFragment and through the MyPriceOrderActivity list and its detail
 * screen. The first test reads each page and works the selector fragment, which back hides and
 * which narrows the list by category and keyword. The second takes one won case through its two
 * next actions and checks the list's paging, which must start from page 1 again after the detail
 * is left.
 */
package com.obvoro.cl.lawyer.order;

import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.idle;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.texts;
import static com.obvoro.cl.lawyer.AppRun.type;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static com.obvoro.cl.lawyer.order.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.BidingItemBean;
import com.obvoro.cl.lawyer.order.Flow.Party;
import com.obvoro.cl.lawyer.ui.home.minepage.mybaojiaorderdetail.MyBaoJiaOrderDetailActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder.MyPriceOrderActivity;
import com.obvoro.cl.lawyer.ui.home.pricepage.PriceLawyerFragment;
import com.obvoro.cl.lawyer.utils.MainActivityFragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The lawyer's quotes (job 23) and a quoted order's detail with its next action (job 24). */
@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    @Test
    public void quotesByStateAndTheFilterWithItsKeyword() {
        Activity main = signIn(true);
        Party me = verify(me(), "丙律师", "1", "5", "北京市", "北京市", "东城区"), other = lawyer("丁律师");
        // A chosen deal makes one won quote, and u2 giving its case to the other lawyer's lower
        // 1800 offer makes one lost quote.
        String[] won = deal(party(false), me, "1000", CHOSEN);
        Party u2 = party(false);
        String[] lost = postCase(u2, "欠薪纠纷");
        quote(me, lost[0], "2000");
        choose(u2, quote(other, lost[0], "1800"));
        // The third argument is "3" for rent and loan and "2" for deposit; the filter below keeps
        // only rent, so the keyword 租赁 drops loan, and deposit, whose name also holds 租赁, must be
        // dropped by the category.
        String[] rent = postCase(party(false), "房屋租赁纠纷", "3"), loan = postCase(party(false), "借款纠纷", "3"),
                deposit = postCase(party(false), "租赁押金纠纷", "2");
        quote(me, rent[0], "3000");
        quote(me, loan[0], "3100");
        quote(me, deposit[0], "3200");

        click(main, R.id.btm2_tv);
        PriceLawyerFragment tab = MainActivityFragmentManager.getInstance().getFragmentByClass((FragmentActivity) main, PriceLawyerFragment.class);
        waitText(main, rent[1]);
        assertTrue(page(tab.getFragment1()).containsAll(Arrays.asList(loan[1], deposit[1], "我的报价： ￥3000.00")));
        shot(main, "j23-quotes");
        tap(main, "已中标");
        waitUntil("won", () -> page(tab.getFragment2()).containsAll(Arrays.asList(won[2], "签署合同", "最终价格： ￥1000.00")));
        tap(main, "已丢单");
        waitUntil("lost", () -> page(tab.getFragment3()).containsAll(Arrays.asList(lost[1], "已丢单")));
        // The in-progress page is selected again before filtering, since the filter's results are
        // read from fragment1.
        tap(main, "报价中");

        View filter = find(tab.getView(), "筛选");
        press(filter);
        Fragment selector = tab.getChildFragmentManager().findFragmentByTag("selector");
        idle();
        assertFalse(selector.isHidden());
        // Back hides the selector and its background without finishing the activity.
        main.onBackPressed();
        idle();
        assertTrue(selector.isHidden());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.background).getVisibility());
        assertFalse(main.isFinishing());

        press(filter);
        tap(selector.getView(), "合同纠纷");
        type(main, R.id.editKey, "租赁");
        tap(selector.getView(), "确定");
        waitUntil("the filtered quotes", () -> {
            List<String> t = page(tab.getFragment1());
            return t.contains(rent[1]) && !t.contains(loan[1]) && !t.contains(deposit[1]);
        });
        assertTrue(selector.isHidden());
    }

    @Test
    public void wonOrderDetailTakesItsNextActionsAndListsOtherOffersOnce() {
        Activity main = signIn(true);
        Party me = verify(me(), "丙律师", "1", "5", "北京市", "北京市", "东城区"), user = party(false);
        String[] c = postCase(user, "合同违约纠纷");
        // This 4200 offer from the other lawyer is the one row expected in the detail's list of
        // other offers.
        quote(lawyer("丁律师"), c[0], "4200");
        String bid = quote(me, c[0], "4000");
        choose(user, bid);
        sign(user, bid, false);
        sign(me, bid, true);
        payWallet(user, c[0], "4000");
        // Each round posts a new case and quotes 1500 on it, which gives 21 quotes in progress.
        for (int i = 1; i <= 21; i++) quote(me, postCase(user, "纠纷" + i)[0], "1500");

        click(main, R.id.btm3_tv);
        tap(main, "我的报价");
        MyPriceOrderActivity list = next(MyPriceOrderActivity.class);
        // more than a page (20) of quotes taken to its end; after a row opened and closed again, the first page anew
        waitUntil("a page of quotes", () -> quotes(list).size() == 20);
        List<String> first = quotes(list);
        AppRun.pullUp(list.getFragment1().getView().findViewById(R.id.refreshLayout));
        waitUntil("the next page", () -> quotes(list).size() == 21);
        tap(list, "已中标");
        waitText(list, c[1]);
        tap(list, c[1]);
        Activity detail = next(MyBaoJiaOrderDetailActivity.class);
        waitText(detail, "开始处理");
        RecyclerView others = detail.findViewById(R.id.priceListView);
        assertEquals(1, others.getAdapter().getItemCount());
        assertTrue(texts(detail).containsAll(Arrays.asList("报价4000.00", "￥4000.00", "￥ 4200.00")));
        shot(detail, "j24-detail");

        // The first sure sets the bid's status to 3 and the button text to 任务完成; the second sets
        // userStatus to 2, and after that the button is hidden.
        press(detail, R.id.sure);
        waitText(detail, "任务完成");
        assertEquals("3", stored(bid, "status"));
        press(detail, R.id.sure);
        waitStored(bid, "userStatus", "2");
        waitUntil("no further action", () -> detail.findViewById(R.id.sure).getVisibility() != View.VISIBLE);
        // Counted again after both actions, the list of other offers still has one row, so
        // refreshing the detail does not add that row a second time.
        assertEquals(1, others.getAdapter().getItemCount());
        AppRun.back(detail, null);
        AppRun.resume(list);
        // The list is compared with the 20 order numbers taken before the pull-up, so a reload
        // that kept the second page would not match.
        waitUntil("the first page anew", () -> quotes(list).equals(first));
    }

    /** The orders of the quotes listed under 报价中. */
    private static List<String> quotes(MyPriceOrderActivity list) {
        List<String> out = new java.util.ArrayList<>();
        // Reads the adapter's data rather than the screen, so rows that are not laid out are
        // counted too.
        for (BidingItemBean row : list.getFragment1().getMDatas()) out.add(row.mData.orderNum);
        return out;
    }

    /** Texts of a quote list page. */
    private static List<String> page(Fragment f) {
        // Laying out first lets rows bound since the last pass show up in texts.
        layout(f.getView());
        return texts(f.getView());
    }
}

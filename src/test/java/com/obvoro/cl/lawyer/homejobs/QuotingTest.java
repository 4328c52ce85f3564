/*
 * Robolectric tests that drive the lawyer's quoting screens against server data that other
 * accounts seed first, and then check the list contents, toasts and the quotes stored on the
 * server. Each test posts cases as a client through Others, signs in, and walks through the home
 * tab's waiting-order list, the order detail and the quote screen. directOrders, quoteFromRow and
 * submit each perform one step of that walk, and orders and myQuote read back what the screen
 * loaded and what the server stored. The waitUntil counts rely on the list loading 20 orders per
 * page.
 */
package com.obvoro.cl.lawyer.homejobs;

import static com.obvoro.cl.lawyer.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.BidingItemBean;
import com.obvoro.cl.lawyer.ui.home.homepage.orderdetailnotstart.OrderDetailNotStartActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.priceorderlist.PriceOrderListActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.submitprice.SubmitPriceActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.realnamecheck.RealNameCheckActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.xiezuooeder.XieZuoOederActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Jobs 17 to 19: a lawyer browses the orders waiting for a quote (and the collaboration needs), opens one and quotes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuotingTest {

    /** The waiting-order list of the home tab and its first tab's page. */
    private static View directOrders(Activity main, PriceOrderListActivity[] list) {
        // Tapping view1 on the main screen launches the waiting-order list, and next hands back
        // that launched activity.
        Steps.tap(main, R.id.view1);
        // The method returns the page view, so the activity goes out through the one-element
        // array, and callers keep it in list[0] for later taps, reloads and recreation.
        list[0] = next(PriceOrderListActivity.class);
        return list[0].getFragment1().getView();
    }

    /**
     * Finds the row that shows orderNum and presses that row's own button1, not the row itself, to
     * open the quote screen directly.
     */
    private static SubmitPriceActivity quoteFromRow(View page, String orderNum) {
        View row = Steps.rowWith(page, orderNum);
        // orderNum is the assertion message, so a failure names the order that was missing from
        // the page.
        assertNotNull(orderNum, row);
        row.findViewById(R.id.button1).performClick();
        return next(SubmitPriceActivity.class);
    }

    private static void submit(Activity screen, String price, boolean agree) {
        Steps.later();
        // A null price leaves the money field as it is, which lets tests submit an empty field or
        // the disabled field of a free order.
        if (price != null) type(screen, R.id.money, price);
        ((CompoundButton) screen.findViewById(R.id.agreeCheckBox)).setChecked(agree);
        // The checkbox is set on every call before the press, so an earlier call's agreement state
        // never carries over into the next attempt.
        click(screen, R.id.sure);
    }

    /** The orders the first tab of the waiting-order list holds. */
    private static List<String> orders(PriceOrderListActivity list) {
        // Order numbers are collected in adapter order, so comparing two of these lists with
        // equals checks both the contents and the order of the loaded pages.
        List<String> out = new java.util.ArrayList<>();
        for (BidingItemBean row : list.getFragment1().getMDatas()) out.add(row.mData.orderNum);
        return out;
    }

    /** The stored quote of the signed-in lawyer on a case, or null. */
    private static JSONObject myQuote(JSONObject cas) throws Exception {
        // Only page 1 with a limit of 100 is read, so a quote beyond the first 100 on a case would
        // not be found.
        JSONArray rows = api("ls/api/litigatePrice/litigatePriceList", "litigateId", cas.getString("id"), "page", "1", "limit", "100")
                .getJSONObject("page").getJSONArray("records");
        for (int i = 0; i < rows.length(); i++) {
            // The first row whose lawyerId equals the signed-in user's id is returned.
            if (rows.getJSONObject(i).getString("lawyerId").equals(user().getUserId())) return rows.getJSONObject(i);
        }
        // Null means the signed-in lawyer has no stored quote, and the refusal tests assert
        // exactly this.
        return null;
    }

    @Test
    public void lawyerBrowsesWaitingOrdersWithTheFilterAndTheCollaborationNeeds() throws Exception {
        Others client = Others.login(false), other = Others.login(false), colleague = Others.lawyerAt("郑律师", 39.95, 116.30);
        // 19 filler cases plus marriage and contract make 21 direct orders, one more than a page,
        // so the pull-up below must bring the count from 20 to 21.
        for (int i = 1; i <= 19; i++) client.postCase(1, "2", "纠纷" + i);
        String marriage = client.postCase(1, "1", "离婚财产分割").getString("orderNum");
        String contract = client.postCase(3, "2", "装修合同违约").getString("orderNum");
        JSONObject won = other.postCase(4, "3", "货款纠纷");
        // The other user accepts the colleague's 3000 quote, so won becomes an order the colleague
        // can post a collaboration need on; won itself is not counted among the 21 waiting orders.
        other.get("ls/api/litigatePrice/choice", "id", colleague.quote(won, "3000").getString("id"), "price", "3000");
        String help = colleague.postXiezuo(won.getString("orderNum"), "需要协作出庭").getString("orderNum");
        Activity main = Steps.signIn(true);

        // view2 opens the collaboration needs, which must show the colleague's need but not the
        // client's direct order.
        Steps.tap(main, R.id.view2);
        Activity needs = next(XieZuoOederActivity.class);
        assertNotNull(Steps.rowWith(needs.getWindow().getDecorView(), help));
        assertFalse(texts(needs).contains(contract));
        screenshot(needs, "collaboration-needs");
        back(needs, main);

        PriceOrderListActivity[] list = new PriceOrderListActivity[1];
        // The direct tab shows the client's orders but not the collaboration need.
        View direct = directOrders(main, list);
        assertNotNull(Steps.rowWith(direct, marriage));
        assertNotNull(Steps.rowWith(direct, contract));
        assertFalse(texts(direct).contains(help));
        // more than a page (20) taken to its end, the other tab shown and this one again: the first page anew
        waitUntil("a page of orders", () -> orders(list[0]).size() == 20);
        List<String> first = orders(list[0]);
        pullUp(direct.findViewById(R.id.refreshLayout));
        waitUntil("the next page", () -> orders(list[0]).size() == 21);
        // Switching to the other tab and back to the direct tab must reload from page one, so the
        // list matches the saved first 20 in the same order.
        Steps.tapText(list[0].getWindow().getDecorView(), "律师协作");
        Steps.tapText(list[0].getWindow().getDecorView(), "客户直发");
        waitUntil("the first page anew", () -> orders(list[0]).equals(first));

        // btRight opens the filter panel, and its case types appear only after they have loaded.
        Steps.tap(list[0], R.id.btRight);
        View filter = list[0].findViewById(R.id.selectorLayout);
        waitUntil("the case types", () -> texts(filter).contains("婚姻家庭"));
        Steps.tapText(filter, "婚姻家庭");
        Steps.shown(filter, R.id.sure).performClick();
        // After confirming 婚姻家庭, the page keeps marriage and drops contract, which was posted with
        // a different first argument.
        waitUntil("the filtered list", () -> texts(direct).contains(marriage) && !texts(direct).contains(contract));
        assertFalse(texts(filter).contains("重置"));
        screenshot(list[0], "orders-filtered");

        Steps.tapText(list[0].getWindow().getDecorView(), "律师协作");
        // The 律师协作 tab is the second fragment, which lists the collaboration need and none of the
        // direct orders.
        View collaboration = list[0].getFragment2().getView();
        assertNotNull(Steps.rowWith(collaboration, help));
        assertFalse(texts(collaboration).contains(marriage));

        // the screen turns: the filter panel, which can't be restored with its listener, is dropped and opens anew
        PriceOrderListActivity turned = recreate(list[0]);
        // After recreation, no fragment tagged selector is left in the fragment manager.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("selector"));
        Steps.tap(turned, R.id.btRight);
        waitUntil("the case types anew", () -> texts(turned.findViewById(R.id.selectorLayout)).contains("婚姻家庭"));
    }

    @Test
    public void lawyerOpensAnOrderAndQuotesIt() throws Exception {
        Others client = Others.login(false), rival = Others.lawyerAt("冯律师", 39.90, 116.35);
        // 40 filler cases plus the case under test make 41 orders, so the pages load 20, then 40,
        // then 41.
        for (int i = 1; i <= 40; i++) client.postCase(1, "2", "纠纷" + i);
        JSONObject cas = client.postCase(3, "2", "装修款两万元未结");
        String orderNum = cas.getString("orderNum");
        // The rival's 3000 quote is what the quote screen later shows as ￥ 3000.00.
        rival.quote(cas, "3000");
        // Unlike the signIn(true) account in the real-name test, this account gets through to a
        // stored quote.
        Activity main = Steps.realLawyer();

        // two pages (20 each) and a short one taken to its end, one opened and closed again: the first page anew
        PriceOrderListActivity[] list = new PriceOrderListActivity[1];
        View page = directOrders(main, list);
        waitUntil("a page of orders", () -> orders(list[0]).size() == 20);
        List<String> first = orders(list[0]);
        pullUp(page.findViewById(R.id.refreshLayout));
        waitUntil("the next page", () -> orders(list[0]).size() == 40);
        pullUp(page.findViewById(R.id.refreshLayout));
        waitUntil("the last page", () -> orders(list[0]).size() == 41);
        Steps.rowWith(page, orderNum).performClick();
        back(next(OrderDetailNotStartActivity.class), null);
        // Closing the detail screen with a null target does not resume the list, so the test
        // resumes it explicitly, and the resume must reset the list to the first page.
        resume(list[0]);
        waitUntil("the first page anew", () -> orders(list[0]).equals(first));

        Steps.rowWith(page, orderNum).performClick();
        Activity detail = next(OrderDetailNotStartActivity.class);
        // The detail screen shows the order number, the paid label, the case text, the place, the
        // person and the quote button together.
        waitUntil("the case", () -> texts(detail).containsAll(List.of(orderNum, "有偿", "装修款两万元未结", "北京市东城区", "张三", "报价")));
        screenshot(detail, "order-detail");
        // The quote button closes the detail screen and opens the quote screen in its place.
        click(detail, R.id.sure);
        assertTrue(detail.isFinishing());
        SubmitPriceActivity quote = next(SubmitPriceActivity.class);
        waitUntil("the other quotes", () -> texts(quote).contains("￥ 3000.00"));
        type(quote, R.id.des, "八年建设工程经验");
        // The price 2600 is stored as the string 2600.00, and the description typed just before is
        // stored with it.
        submit(quote, "2600", true);
        waitUntil("the answer", () -> "报价成功".equals(toast()));
        // A successful quote closes the quote screen.
        assertTrue(quote.isFinishing());
        JSONObject mine = myQuote(cas);
        assertEquals("2600.00", mine.getString("price"));
        assertEquals("八年建设工程经验", mine.getString("description"));
    }

    @Test
    public void quotingWaitsForThePassedRealNameCheck() throws Exception {
        JSONObject cas = Others.login(false).postCase(2, "2", "加班费未支付");
        Activity main = Steps.signIn(true);
        PriceOrderListActivity[] list = new PriceOrderListActivity[1];
        // A lawyer who has not passed the real-name check can still open the quote screen from a
        // row.
        SubmitPriceActivity quote = quoteFromRow(directOrders(main, list), cas.getString("orderNum"));
        // Instead of a quote, the submission brings up a dialog that asks for the real-name check
        // first.
        submit(quote, "2000", true);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("请您先完成实名认证，然后可以接单并提供法律服务，谢谢"));
        // The dialog's sure button opens the check screen and closes the quote screen, and no
        // quote reaches the server.
        clickDialog(R.id.sure);
        Activity check = next(RealNameCheckActivity.class);
        assertTrue(quote.isFinishing());
        assertEquals(null, myQuote(cas));

        Others.app().realName("褚律师"); // the real-name form, as the check screen sends it
        back(check, list[0]);
        back(list[0], main);
        // The user flag is updated only after the test leaves back to the main screen, so the test
        // waits for it before quoting again.
        waitUntil("the passed check", () -> user().getHasRealNameSuccess());
        // directOrders starts a new list activity and puts it into list[0] again.
        quote = quoteFromRow(directOrders(main, list), cas.getString("orderNum"));
        submit(quote, "2000", true);
        waitUntil("the answer", () -> "报价成功".equals(toast()));
        // The same price of 2000 now succeeds and is stored as 2000.00.
        assertEquals("2000.00", myQuote(cas).getString("price"));
    }

    @Test
    public void priceRulesFreeOrdersAndTheServersRefusal() throws Exception {
        Others client = Others.login(false);
        JSONObject paid = client.postCase(5, "2", "交通事故赔偿"), free = client.postCase(2, "0", "工资被拖欠三个月");
        Activity main = Steps.realLawyer();
        PriceOrderListActivity[] list = new PriceOrderListActivity[1];
        View direct = directOrders(main, list);

        SubmitPriceActivity quote = quoteFromRow(direct, paid.getString("orderNum"));
        // An empty field, 0 and a lone dot all get the same 请输入报价 toast.
        submit(quote, null, true);
        assertEquals("请输入报价", toast());
        submit(quote, "0", true);
        assertEquals("请输入报价", toast());
        submit(quote, ".", true);
        assertEquals("请输入报价", toast());
        // A valid price of 800 with the agreement unchecked gets the agreement toast instead.
        submit(quote, "800", false);
        assertEquals("请先阅读并同意报价协议", toast());
        client.get("ls/api/litigatePrice/quxiao", "orderId", paid.getString("id")); // the client withdraws the case meanwhile
        submit(quote, "800", true);
        // The server's refusal leaves the quote screen open, and no quote is stored.
        waitUntil("the refusal", () -> "该需求当前不接受报价".equals(toast()));
        assertFalse(quote.isFinishing());
        assertEquals(null, myQuote(paid));
        // A null target is given because the screen below is the waiting-order list, not the main
        // screen.
        back(quote, null);

        // The free case, posted with "0", opens a quote screen whose money field shows -- and is
        // disabled.
        quote = quoteFromRow(direct, free.getString("orderNum"));
        TextView money = quote.findViewById(R.id.money);
        assertEquals("--", money.getText().toString());
        assertFalse(money.isEnabled());
        assertTrue(texts(quote).contains("免费订单无需报价"));
        screenshot(quote, "quote-free");
        // Submitting with no price is accepted for a free order and is stored as 0.00.
        submit(quote, null, true);
        waitUntil("the answer", () -> "报价成功".equals(toast()));
        assertEquals("0.00", myQuote(free).getString("price"));
    }
}

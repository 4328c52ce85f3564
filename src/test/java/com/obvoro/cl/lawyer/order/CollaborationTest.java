/*
 * Robolectric test of a lawyer's collaboration orders, built on Flow. A poster lawyer wins an
 * ordinary case, then posts two collaboration needs based on it, which the signed-in lawyer quotes
 * and gets chosen for. One need is left unsigned, and the other is signed by both sides and paid.
 * The list can then offer both the sign action and the start and finish actions, and each is
 * checked against the stored bid.
 */
package com.obvoro.cl.lawyer.order;

import static com.obvoro.cl.lawyer.AppRun.back;
import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static com.obvoro.cl.lawyer.order.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.order.Flow.Party;
import com.obvoro.cl.lawyer.ui.home.minepage.myxiezuocontract.MyXieZuoContractActivity;
import com.obvoro.cl.lawyer.ui.orderdetail.OrderDetailActivity;
import com.obvoro.cl.lawyer.ui.sign.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lawyer's collaboration orders (job 56) with the contract rows' actions. */
@RunWith(RobolectricTestRunner.class)
public class CollaborationTest {

    @Test
    public void collaborationOrdersSignStartAndFinishFromTheirRows() {
        Activity main = signIn(true);
        Party me = verify(me(), "丙律师", "1", "5", "北京市", "北京市", "东城区"), poster = lawyer("甲律师");
        // deal stopped at CHOSEN gives the poster a won order. Index 2 is its orderNum, which both
        // collaboration needs reference.
        String base = deal(party(false), poster, "5000", CHOSEN)[2];
        String[] toSign = collaboration(poster, me, base, "800"), paid = collaboration(poster, me, base, "1200");
        // Only the 1200 collaboration is signed by both sides and paid from the poster's wallet.
        // The 800 one stays unsigned, so its row keeps offering 签署合同.
        sign(poster, paid[1], false);
        sign(me, paid[1], true);
        payWallet(poster, paid[0], "1200");

        click(main, R.id.btm3_tv);
        tap(main, "协作订单");
        Activity list = next(MyXieZuoContractActivity.class);
        waitPage(list, "开始处理");
        shot(list, "j56-collaboration");
        // The sign screen must open as party B (乙方), since the signed-in account is the lawyer who
        // quoted.
        tap(page(list), "签署合同");
        Activity sign = next(SignActivity.class);
        assertEquals("乙方信息填写", text(sign, R.id.title1));
        back(sign, list);

        tap(page(list), "开始处理");
        // Starting must set the paid bid's status to 3, and finishing must set its userStatus to
        // 2. The stored values are waited for because each tap's request completes later.
        waitStored(paid[1], "status", "3");
        waitPage(list, "任务完成");
        tap(page(list), "任务完成");
        waitStored(paid[1], "userStatus", "2");
        // The unsigned collaboration's detail is opened by tapping its order number, and must show
        // the poster 甲律师 as the other party.
        tap(page(list), "订单编号：" + toSign[2]);
        Activity detail = next(OrderDetailActivity.class);
        waitText(detail, "联系律师"); // the contract is in (the sign button holds its words from the start)
        assertNotNull(find(detail.getWindow().getDecorView(), "签署合同"));
        assertEquals("甲律师", text(detail, R.id.name));
    }

    /** A collaboration need of the poster, based on its won order, quoted by the lawyer and chosen. */
    private static String[] collaboration(Party poster, Party lawyer, String baseOrderNum, String price) {
        // Posts a type 3 case carrying the base order's number as an extra field, then has the
        // lawyer quote it and the poster choose that quote. Answers {need id, bid id, the need's
        // stored orderNum}.
        String id = poster.ok(poster.post(LP + "saveXiezuo", caseFields(poster, "协作办理取证", "3", "orderNum", baseOrderNum)))
                .optJSONObject("data").optString("id");
        String bid = quote(lawyer, id, price);
        choose(poster, bid);
        return new String[]{id, bid, stored(id, "orderNum")};
    }
}

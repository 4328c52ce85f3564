/*
 * Robolectric tests of the stages after a contract is signed. The lawyer confirms an offline
 * payment, starts the task and marks it done. The user confirms completion, rates the lawyer and
 * reads the rating back. Flow.deal stages each case on the server up to a given point, and the
 * tests then act on the contract list pages, switching them through the tab labels. After each tap
 * they wait for the stored bid fields and check the balances and the stored appraisal.
 */
package com.obvoro.cl.lawyer.order;

import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.toast;
import static com.obvoro.cl.lawyer.AppRun.type;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static com.obvoro.cl.lawyer.order.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.order.Flow.Party;
import com.obvoro.cl.lawyer.ui.home.homepage.CommentActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.mycontract.MyContractActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.tocomment.ToCommentActivity;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After payment: receipt, start and completion (jobs 49, 50), the rating (51) and the comments (52). */
@RunWith(RobolectricTestRunner.class)
public class CompletionTest {

    @Test
    public void lawyerConfirmsOfflineReceiptStartsAndMarksTheTaskDone() {
        Activity main = signIn(true);
        Party me = verify(me(), "丙律师", "1", "5", "北京市", "北京市", "东城区"), user = party(false);
        String[] d = deal(user, me, "3000", SIGNED);
        // Pays the signed contract with payType 3, which unlike the wallet payment in
        // Flow.payWallet waits for the lawyer to confirm receipt. That confirmation is the first
        // action on the list.
        String order = user.ok(user.get(LP + "createOrder", "litigateId", d[0])).optJSONObject("data").optString("id");
        user.ok(user.get(LP + "payOrder", "orderid", order, "payType", "3", "userId", user.id));

        click(main, R.id.btm3_tv);
        click(main, R.id.item2);
        Activity list = next(MyContractActivity.class);
        waitPage(list, "确认收款");
        tap(page(list), "确认收款");
        // Confirming receipt must set both status and xianStatus of the bid to 2, and mark the
        // payment order paid with status 1.
        waitUntil("receipt confirmed", () -> "2".equals(stored(d[1], "status")) && "2".equals(stored(d[1], "xianStatus")));
        assertEquals("1", stored(order, "status"));
        // The tab labels switch the list's pager, so each action is looked for on the page that is
        // shown next.
        tap(list, "已付款");
        waitPage(list, "开始处理");
        tap(page(list), "开始处理");
        waitStored(d[1], "status", "3");
        tap(list, "进行中");
        waitPage(list, "任务完成");
        shot(list, "j50-lawyer");
        tap(page(list), "任务完成");
        waitStored(d[1], "userStatus", "2");
        // After the lawyer marks the task done the balance is still 0.0. In the next test the 3000
        // appears only once the user confirms.
        assertEquals(0.0, balance(me).optDouble("balance"), 0.001);
    }

    @Test
    public void userConfirmsCompletionRatesTheLawyerAndReadsTheRating() {
        Activity main = signIn(false);
        Party me = me(), law = lawyer("甲律师");
        // FINISHED leaves a case paid from the wallet and marked done by the lawyer, waiting only
        // for the user's confirmation.
        String[] d = deal(me, law, "3000", FINISHED);
        click(main, R.id.btm3_tv);
        click(main, R.id.item4);
        Activity list = next(MyContractActivity.class);
        waitPage(list, "确认完成");
        tap(page(list), "确认完成");
        // Confirmation must set the bid's status to 4 and credit the lawyer the whole 3000 price.
        waitStored(d[1], "status", "4");
        assertEquals(3000.0, balance(law).optDouble("balance"), 0.001);

        tap(list, "已完成");
        waitPage(list, "立即评价");
        tap(page(list), "立即评价");
        Activity rate = next(ToCommentActivity.class);
        // Submitting with no text must be refused with a toast before any rating is sent.
        click(rate, R.id.btnSubmit);
        assertEquals("请输入您的评价", toast());
        ((MaterialRatingBar) rate.findViewById(R.id.ratingbar)).setRating(4);
        type(rate, R.id.etCxt, "沟通及时");
        shot(rate, "j51-rate");
        click(rate, R.id.btnSubmit);
        waitUntil("rated", rate::isFinishing);
        // Rating moves the bid to status 5, and the stored appraisal carries the typed content,
        // the grade 4 set on the bar and the case id.
        assertEquals("5", stored(d[1], "status"));
        JSONObject saved = me.ok(me.get("ls/api/appraise/appraiseList", "litigateId", d[0], "lawyerId", law.id)).optJSONObject("page")
                .optJSONArray("records").optJSONObject(0);
        assertEquals("沟通及时", saved.optString("content"));
        assertEquals("4", saved.optString("grade"));
        assertEquals(d[0], saved.optString("litigateId"));

        tap(list, "已评价");
        waitPage(list, "查看评价");
        tap(page(list), "查看评价");
        Activity comments = next(CommentActivity.class);
        waitText(comments, "沟通及时");
        shot(comments, "j52-comments");
    }
}

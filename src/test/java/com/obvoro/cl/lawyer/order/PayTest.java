/*
 * Pays a signed contract from the client's contract list and checks what each way of paying stores
 * on the server. Both tests reach PayActivity through openToPay, which opens MyContractActivity
 * from the main screen, and then through a row's 立即支付 button.
 */
package com.obvoro.cl.lawyer.order;

import static com.obvoro.cl.lawyer.AppRun.back;
import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.server;
import static com.obvoro.cl.lawyer.AppRun.toast;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static com.obvoro.cl.lawyer.order.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.order.Flow.Party;
import com.obvoro.cl.lawyer.ui.home.minepage.mycontract.MyContractActivity;
import com.obvoro.cl.lawyer.ui.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying for a contract (job 49): the wallet, offline, WeChat Pay and Alipay. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void theWalletPaysOnlyWhenTheBalanceCoversThePrice() {
        Activity main = signIn(false);
        Party me = me(), law = lawyer("甲律师");
        // deal returns an array in which index 1 holds the record whose status and payType change,
        // and index 2 holds its order number as shown in the list.
        String[] d = deal(me, law, "3000", SIGNED);
        // Worked numbers: 100 cannot cover 3000, so the wallet option is disabled; after 5000 more
        // the balance is 5100, and paying leaves 5100 - 3000 = 2100.
        recharge(me, "100");
        Activity list = openToPay(main);
        tap(page(list), "立即支付");
        Activity pay = next(PayActivity.class);
        waitText(pay, "账户余额： 100.0");
        assertFalse(pay.findViewById(R.id.qianBao).isEnabled());
        // Going back and tapping again reopens PayActivity, so the new balance is read afresh.
        back(pay, list);

        recharge(me, "5000");
        tap(page(list), "立即支付");
        pay = next(PayActivity.class);
        waitText(pay, "账户余额： 5100.0");
        assertTrue(pay.findViewById(R.id.qianBao).isEnabled());
        click(pay, R.id.qianBao);
        shot(pay, "j49-pay");
        press(pay, R.id.pay);
        waitToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals("2", stored(d[1], "status"));
        assertEquals("2", stored(d[1], "payType"));
        assertEquals(2100.0, balance(me).optDouble("balance"), 0.001);
        assertEquals(0.0, balance(law).optDouble("balance"), 0.001);
    }

    @Test
    public void offlineWaitsForTheLawyerAndTheProvidersStayUnpaidUntilMarkedPaid() {
        Activity main = signIn(false);
        Party me = me();
        String[] d = deal(me, lawyer("甲律师"), "3000", SIGNED), e = deal(me, lawyer("乙律师"), "2000", SIGNED);
        Activity list = openToPay(main);
        waitPage(list, "订单编号：" + d[2]);
        tapPay(list, d[2]);
        Activity pay = next(PayActivity.class);
        click(pay, R.id.ali);
        press(pay, R.id.pay);
        // Alipay fails here, yet an order already exists with payType 1; createOrder for the same
        // case returns that order's id.
        waitToast("支付失败");
        String order = me.ok(me.get(LP + "createOrder", "litigateId", d[0])).optJSONObject("data").optString("id");
        assertEquals("1", stored(order, "payType"));
        click(pay, R.id.wx);
        press(pay, R.id.pay);
        waitStored(order, "payType", "0");
        // WeChat Pay only switches the order to payType 0; the screen stays open and the contract
        // keeps status 1 until the server marks the order paid.
        assertFalse(pay.isFinishing());
        assertEquals("0", stored(order, "status"));
        assertEquals("1", stored(d[1], "status"));
        server().markPaid(order);
        assertEquals("2", stored(d[1], "status"));
        back(pay, list);

        tapPay(list, e[2]);
        pay = next(PayActivity.class);
        click(pay, R.id.xianXia);
        press(pay, R.id.pay);
        // Offline payment reports success at once but leaves status at 1.
        waitToast("支付成功");
        assertEquals("3", stored(e[1], "payType"));
        assertEquals("1", stored(e[1], "status"));
    }

    private static Activity openToPay(Activity main) {
        click(main, R.id.btm3_tv);
        click(main, R.id.item2);
        Activity list = next(MyContractActivity.class);
        waitPage(list, "立即支付");
        return list;
    }

    /** Taps 立即支付 in the row of the order. */
    private static void tapPay(Activity list, String orderNum) {
        layout(page(list));
        // The order number's parent view is its row, so button1 is that order's own pay button
        // even when two unpaid rows are listed.
        android.view.View num = find(page(list), "订单编号：" + orderNum);
        later();
        ((android.view.View) num.getParent()).findViewById(R.id.button1).performClick();
        com.obvoro.cl.lawyer.AppRun.idle();
    }
}

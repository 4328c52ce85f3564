/*
 * Robolectric tests of the wallet: a recharge tried with each payment method, and a withdrawal
 * driven through its chain of input checks. Payments never complete by themselves here. A recharge
 * becomes money only when the test calls server().markPaid, so each test asserts the unpaid state
 * first and the credited balance after. Screens are reached with next() and left with back() or
 * Mine.close(), and every outcome is checked against the stored order and the server's balance.
 */
package com.obvoro.cl.lawyer.mine;

import static com.obvoro.cl.lawyer.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.RechargeActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.RemainderMoneyActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.tixian.TixianActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** Jobs 40-42: the wallet with its history, recharge, withdrawal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {

    @Test
    public void rechargeStaysUnpaidUntilThePaymentIsMarkedPaidThenTheWalletShowsBalanceAndHistory() throws Exception {
        Activity main = Mine.member(false);
        Mine.press(Mine.mineTab(main), R.id.moneyNum);
        RemainderMoneyActivity wallet = next(RemainderMoneyActivity.class);
        Mine.waitText(wallet, "0.0");
        click(wallet, R.id.recharge);
        RechargeActivity recharge = next(RechargeActivity.class);

        // A lone dot is not a usable amount, so pay must do nothing and the recharge screen stays
        // open.
        type(recharge, R.id.rechargeMoneyNum, ".");
        click(recharge, R.id.pay);
        assertFalse(recharge.isFinishing());

        // Alipay: no Alipay app here, the payment fails and the order stays unpaid
        type(recharge, R.id.rechargeMoneyNum, "20");
        click(recharge, R.id.ali);
        click(recharge, R.id.pay);
        // The failed Alipay attempt still leaves an order behind, stored with price 20.00, payType
        // 2 and status 0.
        Mine.waitToast("充值失败");
        JSONObject ali = Mine.newest("kind", "recharge", "memberId", user().getUserId());
        assertEquals(Arrays.asList("20.00", "2", "0"), Arrays.asList(ali.getString("price"), ali.getString("payType"), ali.getString("status")));

        // WeChat Pay: the request goes to WeChat, which answers nothing here; only the test's own call pays it
        type(recharge, R.id.rechargeMoneyNum, "50");
        click(recharge, R.id.wx);
        click(recharge, R.id.pay);
        // Waiting for payType 1 on the member's newest recharge separates the WeChat order from
        // the Alipay one made just before.
        waitUntil("the WeChat order", () -> Mine.newest("kind", "recharge", "memberId", user().getUserId()).optString("payType").equals("1"));
        JSONObject wx = Mine.newest("kind", "recharge", "price", "50.00");
        assertEquals("0", wx.getString("status"));
        // Both orders are still unpaid, so the balance stays 0.0 until markPaid below.
        assertEquals("0.0", Mine.balance(Mine.me()));
        screenshot(recharge, "j13-recharge");
        server().markPaid(wx.getString("id"));

        // Returning to main and reopening the Mine tab makes it show the balance again. It must
        // now read 50.0, because the 20 from the failed Alipay order never counts.
        back(recharge, wallet);
        Mine.close(wallet, main);
        View mine = Mine.mineTab(main);
        Mine.waitText(main, "50.0");
        // lab1 opens the same wallet screen that moneyNum did, here checked for the +50.00 entry
        // labelled 钱包充值 and the new balance.
        Mine.press(mine, R.id.lab1);
        RemainderMoneyActivity history = next(RemainderMoneyActivity.class);
        waitUntil("the balance and its history", () -> texts(history).containsAll(Arrays.asList("+50.00", "50.0", "钱包充值")));
        screenshot(history, "j13-wallet");
    }

    @Test
    public void withdrawalNeedsAnAmountWithinTheBalanceAnAccountAndANameThenIsStored() throws Exception {
        Activity main = Mine.member(false);
        Mine.me().recharge("50");
        Mine.press(Mine.mineTab(main), R.id.moneyNum);
        RemainderMoneyActivity wallet = next(RemainderMoneyActivity.class);
        click(wallet, R.id.commit);
        TixianActivity withdraw = next(TixianActivity.class);
        Mine.waitText(withdraw, "可提现余额：50.0");

        // Each row is amount, account, name and the expected toast. The rows add one valid field
        // at a time, so each toast names the next check that fails: an empty or "." amount, 60
        // above the balance of 50, no account, then no real name.
        String[][] steps = {{"", "", "", "请输入提现金额"}, {".", "", "", "请输入提现金额"}, {"60", "", "", "提现金额不能大于余额"}, {"30", "", "", "请输入提现账户"},
                {"30", "zfb@example.com", "", "请输入提现账户真实姓名"}};
        for (String[] s : steps) {
            type(withdraw, R.id.moneyNum, s[0]);
            type(withdraw, R.id.aliAcc, s[1]);
            type(withdraw, R.id.name, s[2]);
            click(withdraw, R.id.commit);
            assertEquals(s[3], toast());
        }
        // The last row left the amount at 30 and the account typed in, so only the name is added
        // before the submission that succeeds.
        type(withdraw, R.id.name, "张三");
        screenshot(withdraw, "j13-withdraw");
        click(withdraw, R.id.commit);
        CommitSuccessActivity done = next(CommitSuccessActivity.class);
        assertTrue(texts(done).contains("恭喜您，您的提现订单提交成功，我们会加快审核"));
        JSONObject stored = Mine.newest("zhifubao", "zfb@example.com");
        assertEquals(Arrays.asList("30.00", "张三", user().getUserId(), "0"),
                Arrays.asList(stored.getString("price"), stored.getString("realname"), stored.getString("userId"), stored.getString("status")));
        // The 30 leaves the balance as soon as the withdrawal is stored with status 0, before any
        // approval: 50 − 30 = 20.0.
        assertEquals("20.0", Mine.balance(Mine.me()));
    }
}

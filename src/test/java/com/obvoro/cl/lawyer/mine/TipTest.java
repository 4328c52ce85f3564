/*
 * Robolectric tests of the member side: collected lawyers, tipping a lawyer from the chat by
 * wallet or by WeChat Pay, the lawyer's alert about a new tip, and the tip history. The tests seed
 * data through api calls and the Mine account helpers, such as collecting, recharging and tipping.
 * They then walk the screens from the mine tab or the chat and check the toasts, the dialogs, the
 * server's reward records and the balances. collectedLawyer walks the mine tab's 收藏 entry to the
 * page of the collected lawyer named 王律师.
 */
package com.obvoro.cl.lawyer.mine;

import static com.obvoro.cl.lawyer.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.chat.chat.ChatActivity;
import com.obvoro.cl.lawyer.databinding.ActivityChatBinding;
import com.obvoro.cl.lawyer.ui.home.homepage.LawyerDetialActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.RemainderMoneyActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.collect.CollectActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.reward.RewardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Jobs 43-45 and 58: collected lawyers, tipping a lawyer from the chat, the lawyer's alert, the tip history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TipTest {

    /** Mine tab, 收藏, the lawyer's row: the lawyer's page. */
    static LawyerDetialActivity collectedLawyer(Activity main) {
        Mine.press(Mine.mineTab(main), R.id.viewCollect);
        CollectActivity list = next(CollectActivity.class);
        // Mine.row taps the row that shows 王律师, the name the tests expect for the Mine.lawyer()
        // account.
        Mine.row(list.getWindow().getDecorView(), R.id.recyclerView, "王律师");
        return next(LawyerDetialActivity.class);
    }

    @Test
    public void collectedLawyersAreCountedListedAndOpenTheLawyer() {
        Mine.Account lawyer = Mine.lawyer();
        Activity main = Mine.member(false);
        // The collection is saved on the server for the signed-in user, so the mine tab's count
        // must become 1.
        api("ls/api/collect/collectSave", "userId", user().getUserId(), "lawyerId", lawyer.id);
        View mine = Mine.mineTab(main);
        waitUntil("the collection count", () -> "1".equals(((TextView) mine.findViewById(R.id.collectionNum)).getText().toString()));
        Mine.press(mine, R.id.viewCollect);
        CollectActivity list = next(CollectActivity.class);
        Mine.waitText(list, "王律师");
        pullUp(list.findViewById(R.id.refreshLayout)); // no second page: the row stays and opens its lawyer
        assertTrue(texts(list).containsAll(Arrays.asList("我的收藏", "婚姻家庭")));
        screenshot(list, "j13-collect");
        Mine.row(list.getWindow().getDecorView(), R.id.recyclerView, "王律师");
        LawyerDetialActivity page = next(LawyerDetialActivity.class);
        Mine.waitText(page, "正义律所");
        assertTrue(texts(page).contains("王律师"));
    }

    @Test
    public void aUserTipsALawyerFromTheChatByWalletOrWeChatPay() throws Exception {
        Mine.Account lawyer = Mine.lawyer();
        Activity main = Mine.member(false);
        api("ls/api/collect/collectSave", "userId", user().getUserId(), "lawyerId", lawyer.id);
        // A recharge of 10 gives the wallet balance that the tip dialog shows as ￥ 10.0.
        Mine.me().recharge("10");
        LawyerDetialActivity page = collectedLawyer(main);
        click(page, R.id.sure);
        ChatActivity chat = next(ChatActivity.class);
        // The chat's btRight opens the tip dialog as a DialogFragment tagged dashang, which is
        // found below by that tag.
        Mine.tap(((ActivityChatBinding) chat.mRootView).btRight);
        DialogFragment tip = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("dashang");
        Dialog d = tip.getDialog();
        waitUntil("the balance", () -> texts(d.getWindow().getDecorView()).contains("￥ 10.0"));

        ((TextView) d.findViewById(R.id.num)).setText("40");
        // qianBao selects the wallet, and a tip of 40 against a balance of 10 is refused with
        // 余额不足.
        d.findViewById(R.id.qianBao).performClick();
        d.findViewById(R.id.sure).performClick();
        assertEquals("余额不足", toast());
        ((TextView) d.findViewById(R.id.num)).setText("10");
        ((TextView) d.findViewById(R.id.des)).setText("谢谢王律师");
        Mine.shot(d, "j13-tip");
        // A tip of 10 uses the whole balance, so the member's balance becomes 0.0 and the lawyer's
        // becomes 10.0.
        d.findViewById(R.id.sure).performClick();
        Mine.waitToast("打赏成功");
        waitUntil("the dialog closed", () -> !d.isShowing());
        // The newest reward record of this member must hold price 10.00, status 1, the wallet pay
        // type, the lawyer's id and the message.
        JSONObject paid = Mine.newest("kind", "reward", "memberId", user().getUserId());
        assertEquals(Arrays.asList("10.00", "1", "wallet", lawyer.id, "谢谢王律师"), Arrays.asList(paid.getString("price"),
                paid.getString("status"), paid.getString("payType"), paid.getString("lawyerId"), paid.getString("description")));
        assertEquals("0.0", Mine.balance(Mine.me()));
        assertEquals("10.0", Mine.balance(lawyer));

        // by WeChat Pay, the dialog kept while the screen turns: unpaid until the test's own call marks it paid
        Mine.tap(((ActivityChatBinding) chat.mRootView).btRight);
        // The dialog is opened before the screen turns, and the recreated chat must still hold a
        // showing dialog under the same tag.
        ChatActivity turned = recreate(chat);
        Dialog d2 = ((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("dashang")).getDialog();
        assertTrue(d2.isShowing());
        ((TextView) d2.findViewById(R.id.num)).setText("5");
        // wx selects WeChat Pay, which is recorded with payType 1 and status 0.
        d2.findViewById(R.id.wx).performClick();
        d2.findViewById(R.id.sure).performClick();
        waitUntil("the WeChat order", () -> Mine.newest("kind", "reward", "memberId", user().getUserId()).optString("payType").equals("1"));
        assertEquals("0", Mine.newest("kind", "reward", "price", "5.00").getString("status"));
        // The lawyer's balance stays at 10.0 while the order is unpaid, and becomes 15.0 (10 + 5)
        // only after markPaid.
        assertEquals("10.0", Mine.balance(lawyer));
        server().markPaid(Mine.newest("kind", "reward", "price", "5.00").getString("id"));
        assertEquals("15.0", Mine.balance(lawyer));
    }

    @Test
    public void theLawyerIsAlertedToANewTipOnce() throws Exception {
        // member(true) signs in the lawyer account, so Mine.me() is the lawyer, and a second
        // account tips 8 out of its 20.
        Activity main = Mine.member(true);
        Mine.Account lawyer = Mine.me(), user = Mine.account(false);
        user.recharge("20");
        user.tip(lawyer, "8", "辛苦了");
        String alert = "有人对您进行了打赏，快去钱包看看吧~";
        // Any shown dialog that carries the alert text counts, since other dialogs may be open at
        // the same time.
        waitUntil("the tip alert", () -> ShadowDialog.getShownDialogs().stream().anyMatch(x -> texts(x.getWindow().getDecorView()).contains(alert)));
        Thread.sleep(6000); // a poll later, still one alert
        idle();
        // Exactly one shown dialog may carry the alert after the later poll.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(x -> texts(x.getWindow().getDecorView()).contains(alert)).count());
        Mine.shot(ShadowDialog.getLatestDialog(), "j13-tip-alert");
        // The alert's sure button opens the wallet screen, which lists the tip as +8.00.
        clickDialog(R.id.sure);
        RemainderMoneyActivity wallet = next(RemainderMoneyActivity.class);
        Mine.waitText(wallet, "+8.00");
        assertTrue(texts(wallet).contains("8.0"));
    }

    @Test
    public void theTipHistoryListsTheUsersTips() {
        Mine.Account lawyer = Mine.lawyer();
        Activity main = Mine.member(false);
        Mine.me().recharge("20");
        // The tip of 12 is paid out of the recharge of 20 before the history screen is opened.
        Mine.me().tip(lawyer, "12", "感谢解答");
        // 我的打赏 is a row in the mine tab's recyclerView, and it opens the tip history.
        Mine.row(Mine.mineTab(main), R.id.recyclerView, "我的打赏");
        RewardActivity history = next(RewardActivity.class);
        Mine.waitText(history, "打赏律师王律师");
        assertTrue(texts(history).containsAll(Arrays.asList("12.00", "感谢解答")));
        screenshot(history, "j13-tips");
    }
}

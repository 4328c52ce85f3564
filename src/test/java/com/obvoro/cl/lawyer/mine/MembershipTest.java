package com.obvoro.cl.lawyer.mine;

import static com.obvoro.cl.lawyer.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.clubinfo.ClubInfoActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.myclub.MyClubActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.reward.RewardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** Job 59: the club page and buying a membership plan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MembershipTest {

    /** Mine tab, 会员: the club page, which the membership gate turns into the purchase page for a non-member. */
    static ClubInfoActivity clubPage(Activity main) {
        Mine.press(Mine.mineTab(main), R.id.club);
        next(MyClubActivity.class);
        ClubInfoActivity club = next(ClubInfoActivity.class);
        Mine.waitText(club, "248.0");
        return club;
    }

    @Test
    public void aPlanBoughtByWeChatPayOpensTheGateOnlyOnceThePaymentIsMarkedPaid() throws Exception {
        Activity main = Mine.signIn(false);
        ClubInfoActivity club = clubPage(main);
        assertTrue(texts(club).containsAll(Arrays.asList("一年", "98.0", "两年", "178.0", "三年", "248.0")));
        Mine.waitText(club, "账户余额：0.0");
        assertFalse(club.findViewById(R.id.qianBao).isEnabled()); // an empty wallet pays for no plan
        screenshot(club, "j13-club");

        Mine.tap(club, R.id.payItem2);
        click(club, R.id.ali);
        Mine.tap(club, R.id.pay);
        Mine.waitToast("支付失败"); // no Alipay app here

        click(club, R.id.wx);
        Mine.tap(club, R.id.pay);
        waitUntil("the WeChat order", () -> Mine.newest("kind", "vip", "memberId", user().getUserId()).optString("payType").equals("1"));
        JSONObject order = Mine.newest("kind", "vip", "memberId", user().getUserId());
        assertEquals(Arrays.asList("178.00", "1", "0"), Arrays.asList(order.getString("price"), order.getString("vipType"), order.getString("status")));
        // unpaid: the gate still sends the user to the purchase page
        back(club, main);
        Mine.row(Mine.mineTab(main), R.id.recyclerView, "我的打赏");
        next(RewardActivity.class);
        next(ClubInfoActivity.class);

        server().markPaid(order.getString("id"));
        resume(main);
        waitUntil("membership", () -> "1".equals(user().getVip()));
        Mine.row(Mine.mineTab(main), R.id.recyclerView, "我的打赏");
        next(RewardActivity.class);
        Mine.press(Mine.mineTab(main), R.id.club);
        MyClubActivity my = next(MyClubActivity.class);
        TextView button = my.findViewById(R.id.sure);
        assertEquals("您已是会员", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals("1", Mine.record(user().getUserId()).getString("vip"));
    }

    @Test
    public void theWalletPaysForAPlanOnlyWhenTheBalanceCoversIt() throws Exception {
        Activity main = Mine.signIn(false);
        Mine.me().recharge("100");
        ClubInfoActivity club = clubPage(main);
        Mine.waitText(club, "账户余额：100.0");
        // the first plan (98) is chosen on opening: the wallet may pay it; not the second (178)
        assertTrue(club.findViewById(R.id.qianBao).isEnabled());
        Mine.tap(club, R.id.payItem2);
        assertFalse(club.findViewById(R.id.qianBao).isEnabled());
        Mine.tap(club, R.id.payItem1);
        assertTrue(club.findViewById(R.id.qianBao).isEnabled());
        click(club, R.id.qianBao);
        Mine.tap(club, R.id.pay);
        CommitSuccessActivity done = next(CommitSuccessActivity.class);
        assertTrue(texts(done).contains("恭喜您，购买成功"));
        assertEquals("1", user().getVip());
        assertEquals("1", Mine.record(user().getUserId()).getString("vip"));
        assertEquals("2.0", Mine.balance(Mine.me()));
    }
}

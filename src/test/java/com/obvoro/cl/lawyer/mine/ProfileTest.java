/*
 * Robolectric tests for the mine tab: the profile summary, editing the profile, and the real-name
 * check that gates quoting. Each test signs in through the Mine helpers, drives the real
 * activities by taps and picked files, and waits wherever the screen fills from the server.
 * Results are checked on screen, through texts and toast, and in the stored record, where each
 * uploaded image must be a .png address under /fileserver on 127.0.0.1.
 */
package com.obvoro.cl.lawyer.mine;

import static com.obvoro.cl.lawyer.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.home.homepage.priceorderlist.PriceOrderListActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.submitprice.SubmitPriceActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.MineItemAdapter;
import com.obvoro.cl.lawyer.ui.home.minepage.MineItemEntity;
import com.obvoro.cl.lawyer.ui.home.minepage.realnamecheck.RealNameCheckActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.userInfo.UserInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 37-39: the profile summary on the mine tab, editing the profile, the lawyer's real-name check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {

    /**
     * Returns the row ids in adapter order, so comparing them with a list also checks the order;
     * an adapter other than MineItemAdapter throws ClassCastException.
     */
    static List<Integer> menu(View mine) {
        List<Integer> ids = new ArrayList<>();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        for (MineItemEntity.ListItem item : ((MineItemAdapter) list.getAdapter()).getData()) ids.add(item.id);
        return ids;
    }

    @Test
    public void mineTabShowsNamePhoneBalanceCollectionsAndTheUserMenu() {
        Mine.Account lawyer = Mine.lawyer();
        Activity main = Mine.member(false);
        // Collecting the lawyer through the API makes the collections count 1.
        api("ls/api/collect/collectSave", "userId", user().getUserId(), "lawyerId", lawyer.id);
        Mine.me().recharge("30");
        View mine = Mine.mineTab(main);
        // Both numbers appear only after the tab has loaded.
        waitUntil("balance and collections", () -> texts(mine).containsAll(Arrays.asList("30.0", "1")));
        String phone = user().getTelPhone();
        List<String> shown = texts(mine);
        // The phone is masked as its first three digits, four stars and everything from index 7,
        // so 13812345678 gives 138****5678.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(user().getUserName(), phone.substring(0, 3) + "****" + phone.substring(7),
                "余额", "收藏", "我的发标", "我的咨询", "我的打赏")));
        // the user's rows, then the shared ones; the debug entries 907-910 are never listed
        assertEquals(Arrays.asList(1, 2, 3, 4, 11, 12), menu(mine));
        screenshot(main, "j13-mine");
    }

    @Test
    public void editingTheProfileUploadsTheAvatarAndSavesTheFields() throws Exception {
        Activity main = Mine.member(false);
        Mine.press(Mine.mineTab(main), R.id.viewInfo);
        UserInfoActivity info = next(UserInfoActivity.class);
        // An empty nickname stops the save with a toast.
        type(info, R.id.etName, "");
        Mine.tap(info, R.id.tvSave);
        assertEquals("请填写昵称", toast());

        Mine.tap(info, R.id.photo);
        Mine.pick(info, Mine.file("face.png"));
        type(info, R.id.etName, "小周");
        screenshot(info, "j13-userinfo");
        Mine.tap(info, R.id.tvSave);
        // The save runs in the background and the screen finishes when it is done, so the record
        // is read only after that.
        waitUntil("the profile saved", info::isFinishing);
        assertEquals("成功", toast());
        JSONObject stored = Mine.record(user().getUserId());
        assertEquals("小周", stored.getString("petName"));
        assertTrue(stored.getString("photo"), stored.getString("photo").matches("http://127\\.0\\.0\\.1:\\d+/fileserver/\\w+\\.png"));
        assertEquals(stored.getString("photo"), user().getAvatar());
        back(info, main);
        assertTrue(texts(main).contains("小周"));
    }

    @Test
    public void realNameCheckUploadsTheImagesAndThenQuotingIsAllowed() throws Exception {
        // A case posted by a second account gives the hall a row to quote on.
        Mine.postCase(Mine.account(false));
        Activity main = Mine.member(true);
        // a quote before the check: the gate leads to the real-name screen
        click(main, R.id.view1);
        Activity hall = next(PriceOrderListActivity.class);
        Mine.row(hall.getWindow().getDecorView(), R.id.recyclerView, "立即报价", R.id.button1);
        SubmitPriceActivity quote = next(SubmitPriceActivity.class);
        ((CompoundButton) quote.findViewById(R.id.agreeCheckBox)).setChecked(true);
        // Without the real-name check the quote is not sent, and a dialog asks for the check
        // first.
        click(quote, R.id.sure);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("请您先完成实名认证，然后可以接单并提供法律服务，谢谢"));
        clickDialog(R.id.sure);
        RealNameCheckActivity check = next(RealNameCheckActivity.class);

        type(check, R.id.name, "王大律");
        type(check, R.id.workYear, "5");
        type(check, R.id.company, "正义律师事务所");
        Mine.tap(check, R.id.lab7);
        Mine.dialogText("确定"); // the first province, city and county
        Mine.tap(check, R.id.lab8);
        // The fields arrive from the server, so the dialog is read only once it lists all 10.
        waitUntil("the fields of practice", () -> dialog() instanceof AlertDialog && ((AlertDialog) dialog()).getListView().getCount() == 10);
        ListView fields = ((AlertDialog) dialog()).getListView();
        // Checks the entries at positions 0 and 2, which show as 婚姻家庭,合同纠纷 and are stored as 1,3.
        fields.performItemClick(null, 0, 0);
        fields.performItemClick(null, 2, 2);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive click and the dialog's dismissal run before the next tap.
        idle();
        Mine.tap(check, R.id.commit);
        // With the text fields and choices filled, the first gap reported is the front ID image.
        assertEquals("请上传身份证正面图片", toast());
        int[] cards = {R.id.clickCard1, R.id.clickCard2, R.id.clickCard3};
        // The three slots are stored below as cardFront, cardRear and certification.
        for (int i = 0; i < 3; i++) {
            Mine.tap(check, cards[i]);
            Mine.pick(check, Mine.file("card" + i + ".png"));
        }
        assertTrue(texts(check).containsAll(Arrays.asList("北京市北京市东城区", "婚姻家庭,合同纠纷")));
        screenshot(check, "j13-realname");
        Mine.tap(check, R.id.commit);
        waitUntil("the check submitted", check::isFinishing);
        assertEquals("提交成功", toast());
        JSONObject me = Mine.record(user().getUserId());
        assertEquals("王大律", me.getString("realName"));
        assertEquals("1,3", me.getString("adeptDomain"));
        for (String k : new String[]{"cardFront", "cardRear", "certification"})
            assertTrue(k, me.getString(k).matches("http://127\\.0\\.0\\.1:\\d+/fileserver/\\w+\\.png"));
        assertEquals("1", me.getString("isReal"));

        // back on the main screen the profile is refreshed; the quote now goes through
        back(check, hall);
        back(hall, main);
        // Quoting before this flag is set would hit the gate again, so the test waits for it.
        waitUntil("the real-name state", () -> user().getHasRealNameSuccess());
        click(main, R.id.view1);
        hall = next(PriceOrderListActivity.class);
        Mine.row(hall.getWindow().getDecorView(), R.id.recyclerView, "立即报价", R.id.button1);
        quote = next(SubmitPriceActivity.class);
        type(quote, R.id.des, "免费代理");
        ((CompoundButton) quote.findViewById(R.id.agreeCheckBox)).setChecked(true);
        click(quote, R.id.sure);
        // quote is reassigned above, so the lambda below needs this effectively final copy.
        Activity done = quote;
        waitUntil("the quote", done::isFinishing);
        assertEquals("报价成功", toast());
        // The newest quote record of this lawyer carries the typed description.
        assertEquals("免费代理", Mine.newest("lawyerId", user().getUserId()).getString("description"));
    }
}

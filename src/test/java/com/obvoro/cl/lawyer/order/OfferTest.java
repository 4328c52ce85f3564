/*
 * Drives the client's offer screens under Robolectric: each test seeds parties, cases and bids
 * through the Flow helpers, clicks through the main activity and the screens it opens, and checks
 * both the shown text and the values that stored reads back. The first test ranks, filters and
 * switches cases on the offers tab. The second contacts one offer's lawyer, chooses that offer at
 * a new price, and sees a second choice on the same case refused.
 */
package com.obvoro.cl.lawyer.order;

import static com.obvoro.cl.lawyer.AppRun.click;
import static com.obvoro.cl.lawyer.AppRun.clickDialog;
import static com.obvoro.cl.lawyer.AppRun.dialog;
import static com.obvoro.cl.lawyer.AppRun.next;
import static com.obvoro.cl.lawyer.AppRun.nextIntent;
import static com.obvoro.cl.lawyer.AppRun.texts;
import static com.obvoro.cl.lawyer.AppRun.toast;
import static com.obvoro.cl.lawyer.AppRun.type;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static com.obvoro.cl.lawyer.order.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.chat.chat.ChatActivity;
import com.obvoro.cl.lawyer.order.Flow.Party;
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity;
import com.obvoro.cl.lawyer.ui.home.pricepage.ChoosePriceActivity;
import com.obvoro.cl.lawyer.ui.home.pricepage.PriceDetailActivity;
import com.obvoro.cl.lawyer.ui.home.pricepage.PriceFragment;
import com.obvoro.cl.lawyer.ui.sign.SignActivity;
import com.obvoro.cl.lawyer.utils.MainActivityFragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's side of the offers on a case: compare (job 20), open and contact (21), choose (22). */
@RunWith(RobolectricTestRunner.class)
public class OfferTest {

    @Test
    public void offersAreRankedFilteredAndFollowThePickedCase() {
        Activity main = signIn(false);
        Party me = me();
        // The two lawyers differ in every argument verify takes, so the grade ranking, the
        // distance ranking and the filter below can each tell them apart by name.
        Party a = verify(party(true), "甲律师", "1", "3", "北京市", "北京市", "东城区");
        Party b = verify(party(true), "乙律师", "2", "12", "上海市", "上海市", "黄浦区");
        // Only a is made a member, and the default overall ranking is expected to put that member
        // first.
        member(a);
        // Only b gets a rated deal with a separate client, and the grade ranking below expects b
        // ahead of a.
        deal(party(false), b, "800", RATED);
        // The two positions lie in Beijing and in Shanghai, so ranking by distance from the user's
        // location puts a first.
        a.ok(a.get("ls/api/administer", "userId", a.id, "longitude", "116.41", "latitude", "39.92"));
        b.ok(b.get("ls/api/administer", "userId", b.id, "longitude", "121.47", "latitude", "31.23"));
        // Distance also needs the user's own position, so nothing is ranked until the app's user
        // record has a longitude.
        waitUntil("the user's location", () -> {
            later();
            return !AppRun.user().getLongitude().isEmpty();
        });
        // postCase gives the case id at index 0, which is used to quote, and the order number at
        // index 1, which the screens show.
        String[] other = postCase(me, "其他纠纷");
        quote(a, other[0], "1500");
        String[] c = postCase(me, "借款纠纷");
        quote(a, c[0], "3000");
        quote(b, c[0], "2000");

        click(main, R.id.btm2_tv);
        // The tab opens on c, the case posted last; 2000 is waited for because only b's offer on c
        // carries it.
        waitText(main, "报价2000.00元");
        assertEquals(c[1], text(main, R.id.orderNum));
        View root = main.getWindow().getDecorView();
        assertTrue("overall: the member first", before(root, "甲律师", "乙律师"));
        click(main, R.id.priceCondition3);
        waitUntil("ranked by grade", () -> before(root, "乙律师", "甲律师"));
        click(main, R.id.priceCondition2);
        waitUntil("ranked by distance", () -> before(root, "甲律师", "乙律师"));
        assertTrue(((RadioButton) main.findViewById(R.id.priceCondition2)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.priceCondition3)).isChecked());
        assertTrue(texts(main).contains("1.65km"));
        shot(main, "j20-offers");

        View panel = main.findViewById(R.id.selectView);
        click(main, R.id.selectCB);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Back first closes the open filter panel without leaving the screen, which isFinishing
        // confirms.
        main.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(main.isFinishing());

        // the list taken to its end (no second page), then filtered: the filter's results start at page 1
        AppRun.pullUp(MainActivityFragmentManager.getInstance().getFragmentByClass((FragmentActivity) main, PriceFragment.class)
                .getView().findViewById(R.id.refreshLayout));
        click(main, R.id.selectCB);
        tap(panel, "婚姻家庭");
        type(main, R.id.minYearEt, "1");
        type(main, R.id.maxYearEt, "5");
        click(main, R.id.chooseLocation);
        // The location dialog is confirmed without a change, and the button then shows 北京市北京市东城区,
        // the district given to a.
        tap(dialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市东城区", text(main, R.id.chooseLocation));
        tap(panel, "确定");
        // layout runs again on each round, so rows bound after the response are measured before
        // find looks for them.
        waitUntil("the filter", () -> {
            layout(root);
            return find(root, "乙律师") == null && find(root, "甲律师") != null;
        });

        click(main, R.id.changeTv);
        tap(dialog().getWindow().getDecorView(), other[1]);
        waitText(main, "报价1500.00元");
        assertEquals(other[1], text(main, R.id.orderNum));
        assertNull(find(root, "报价3000.00元"));
    }

    @Test
    public void offerDetailContactsTheLawyerAndChoosingItLeadsToSigning() {
        Activity main = signIn(false);
        Party me = me(), a = lawyer("甲律师"), b = lawyer("乙律师");
        String[] c = postCase(me, "借款纠纷");
        String bidA = quote(a, c[0], "3000");
        String bidB = quote(b, c[0], "2500");

        click(main, R.id.btm2_tv);
        waitText(main, "报价3000.00元");
        tap(main, "甲律师");
        Activity detail = next(PriceDetailActivity.class);
        waitText(detail, "报价说明3000");
        assertTrue(texts(detail).contains("报价3000.00"));
        shot(detail, "j21-offer");
        press(detail, R.id.contact);
        Intent chat = nextIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(a.id, chat.getStringExtra("ReceiverId"));

        click(detail, R.id.choosePrice);
        clickDialog(R.id.sure);
        Activity choose = next(ChoosePriceActivity.class);
        assertTrue(detail.isFinishing());
        waitText(choose, "甲律师");
        // The price starts at the quoted 3000.00 and can be edited, and the 2800 typed here must
        // be stored as 2800.00.
        assertEquals("3000.00", text(choose, R.id.price));
        shot(choose, "j22-choose");
        assertTrue(choose.findViewById(R.id.price).isEnabled());
        type(choose, R.id.price, "2800");
        click(choose, R.id.sure);
        Activity done = next(CommitSuccessActivity.class);
        assertEquals("确认成功", toast());
        assertEquals("1", stored(bidA, "choice"));
        assertEquals("2800.00", stored(bidA, "price"));
        // The choice is recorded on both the bid (choice 1 and the new price) and the case
        // (isChoice 1).
        assertEquals("1", stored(c[0], "isChoice"));
        assertEquals("立即签署合同", text(done, R.id.backToHome));
        click(done, R.id.backToHome);
        Activity sign = next(SignActivity.class);
        assertEquals("甲方信息填写", text(sign, R.id.title1));

        // Back on the main screen the chosen offer is marked, and b's offer on the same case can
        // no longer be chosen.
        waitText(main, "已选中");
        tap(main, "乙律师");
        Activity otherOffer = next(PriceDetailActivity.class);
        click(otherOffer, R.id.choosePrice);
        assertEquals("报价已选择，请勿重复选择。", toast());
        assertEquals("0", stored(bidB, "choice"));
    }
}

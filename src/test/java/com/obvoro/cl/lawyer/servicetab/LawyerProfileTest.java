/*
 * Covers the gold lawyers list and a lawyer's page, reached from the gold list, from the search
 * screen, from an opened link and from the collection list. Lawyer accounts, memberships and
 * ratings are made by server calls in Svc. Whether a lawyer is collected is checked against the
 * server's collection list through Svc.collected rather than against the page. Collect and cancel
 * use the same image, so the page must hold the collection's id before the second tap.
 */
package com.obvoro.cl.lawyer.servicetab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.chat.chat.ChatActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.AskActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.CommentActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.LawyerDetialActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.collect.CollectActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.GoldLawyerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

/** Jobs 32 and 33: the gold lawyers list and a lawyer's page (detail, comments, collect, share, consult). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LawyerProfileTest {

    /**
     * Waits out any loading dialog before the tap, so it lands on a loaded page, and again after
     * it, so the request has finished before the caller checks the server.
     */
    private static void tapCollect(LawyerDetialActivity page) {
        Svc.loaded();
        AppRun.click(page, R.id.imgCollection);
        Svc.loaded();
    }

    @Test
    public void goldListOpensALawyersPageWithHisDetailCommentsAndTheirCount() {
        Svc.Account gold = Svc.lawyer("诸葛金", "3", "20", "北京市", "北京市", "西城区", "116.37", "39.91");
        // The membership and one grade-5 rating are what the checks below expect: a single
        // comment, a score shown as 5.0 and a count of one.
        Svc.member(gold);
        Svc.rate(gold, "5", "专业负责");
        Activity main = Svc.serviceTab(false);
        GoldLawyerActivity list = Svc.open(main, "金牌律师", GoldLawyerActivity.class);
        AppRun.screenshot(list, "gold-lawyers");
        LawyerDetialActivity page = Svc.open(list, "诸葛金", LawyerDetialActivity.class);
        assertEquals(gold.id, page.getLawyerId());
        Svc.shows(page, "专业负责");
        // The office name is the one Svc.lawyer builds from the lawyer's name, and 20 is the years
        // of practice passed above.
        assertTrue(AppRun.texts(page).containsAll(Arrays.asList("诸葛金", "20", "诸葛金律师事务所", "5.0", "评价（1）")));
        AppRun.screenshot(page, "lawyer-page");
        AppRun.click(page, R.id.tvCommentTotal);
        CommentActivity comments = AppRun.next(CommentActivity.class);
        Svc.shows(comments, "律师评价（1）");
        Svc.shows(comments, "专业负责");
    }

    @Test
    public void collectUncollectShareAndConsultFromAFoundLawyersPage() {
        Svc.Account lawyer = Svc.lawyer("东方朔", "4", "12", "北京市", "北京市", "朝阳区", "116.45", "39.92");
        Activity main = Svc.serviceTab(false);
        AskActivity ask = Svc.open(main, "精准找律师", AskActivity.class);
        AppRun.type(ask, R.id.editKey, "东方朔");
        AppRun.click(ask, R.id.search);
        LawyerDetialActivity page = Svc.open(ask, "东方朔", LawyerDetialActivity.class);
        Svc.shows(page, "东方朔律师事务所");

        tapCollect(page);
        AppRun.waitUntil("the collection", () -> Svc.collected().equals(Collections.singletonList(lawyer.id)));
        // the page reloads the detail for the new collection's id, by which the cancel is sent
        String collectionId = AppRun.api("ls/api/collect/collectList", "userId", AppRun.user().getUserId(), "page", "1", "limit", "1")
                .optJSONObject("page").optJSONArray("records").optJSONObject(0).optString("shouchang");
        // The second tap sends the cancel by the value the page holds, so it has to wait until the
        // reload has put the server's collection id there.
        AppRun.waitUntil("the page holding the collection's id", () -> collectionId.equals(page.getCollectionType()));
        tapCollect(page);
        AppRun.waitUntil("the collection removed", () -> Svc.collected().isEmpty());

        // btRight opens a dialog fragment tagged "share"; the share target's client is not
        // installed on the test device, so tapping it only gives a toast.
        AppRun.click(page, R.id.btRight);
        DialogFragment share = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("share");
        Svc.shows(share.getDialog().getWindow().getDecorView(), "东方朔");
        Svc.screenshot(share.getDialog().getWindow().getDecorView(), "lawyer-share");
        share.getDialog().findViewById(R.id.shareWx).performClick();
        assertEquals("您还未安装微信客户端", AppRun.toast());
        share.getDialog().findViewById(R.id.cancel).performClick();
        // Lets the dialog's dismissal run before the next tap on the page.
        Svc.settle();

        AppRun.click(page, R.id.sure);
        // Consulting starts the chat screen with the lawyer's id and name as extras.
        Intent chat = AppRun.nextIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(lawyer.id, chat.getStringExtra("ReceiverId"));
        assertEquals("东方朔", chat.getStringExtra("ReceiverName"));
    }

    @Test
    public void fromASharedLinkAndFromTheCollectionListTheLawyersAndTheCollectionsIdsAreSent() {
        Svc.Account lawyer = Svc.lawyer("慕容白", "5", "9", "北京市", "北京市", "海淀区", "116.30", "39.96");
        // The path starts with "/", so Svc.call sends it outside the API base; logging the lawyer
        // into chat is what makes the page show the lawyer as online.
        Svc.call("POST", "/im/login", "", "{\"userId\":\"" + lawyer.id + "\"}");
        Svc.start(false, true);
        // The link starts an activity that is returned here, and that activity in turn starts the
        // lawyer's page.
        Activity main = Svc.link(lawyer.id);
        LawyerDetialActivity page = AppRun.next(LawyerDetialActivity.class);
        Svc.shows(page, "慕容白律师事务所");
        Svc.shows(page, "在线");
        tapCollect(page);
        AppRun.waitUntil("the collection", () -> Svc.collected().equals(Collections.singletonList(lawyer.id)));

        AppRun.click(main, R.id.btm3_tv);
        AppRun.click(main, R.id.viewCollect);
        CollectActivity collection = AppRun.next(CollectActivity.class);
        LawyerDetialActivity again = Svc.open(collection, "慕容白", LawyerDetialActivity.class);
        Svc.shows(again, "慕容白律师事务所");
        // The cancel from a page opened out of the collection list also removes the server's
        // record.
        tapCollect(again);
        AppRun.waitUntil("the collection removed", () -> Svc.collected().isEmpty());
    }

    @Test
    public void aLawyerCollectingHisOwnPageGetsTheServersRefusal() {
        // A lawyer member opens his own page by link; the server refuses the collect with a toast,
        // the page stays open and nothing is stored.
        Svc.start(true, true);
        Svc.link(AppRun.user().getUserId());
        LawyerDetialActivity page = AppRun.next(LawyerDetialActivity.class);
        Svc.shows(page, "执业经历");
        tapCollect(page);
        Svc.toast("不能收藏自己");
        assertFalse(page.isFinishing());
        assertTrue(Svc.collected().isEmpty());
    }
}

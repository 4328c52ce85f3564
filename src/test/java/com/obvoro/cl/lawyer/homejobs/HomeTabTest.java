/*
 * Checks the home tab for a user and for a lawyer. The own location is set through the system
 * properties lawyer.latitude and lawyer.longitude, and other accounts are placed on the map
 * through Others. Each shown text, marker card and badge is compared against what the server API
 * returns for the same user. Tapping a marker opens a card dialog whose button leads to the
 * lawyer's page or to a chat with the client.
 */
package com.obvoro.cl.lawyer.homejobs;

import static com.obvoro.cl.lawyer.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.chat.IMManager;
import com.obvoro.cl.lawyer.chat.chat.ChatActivity;
import com.obvoro.cl.lawyer.service.IMService;
import com.obvoro.cl.lawyer.ui.home.homepage.LawyerDetialActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Jobs 10 to 13: the home map with its markers, the own location, the banner, the order count and the badges. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {

    /** The place is a setting of this machine: the next test starts without it. */
    @After
    public void forgetPlace() {
        System.clearProperty("lawyer.latitude");
        System.clearProperty("lawyer.longitude");
    }

    /**
     * Returns null when no such view is shown; callers compare with "x".equals(...), so a missing
     * view fails the wait instead of throwing.
     */
    private static String shownText(Activity a, int id) {
        View v = Steps.shown(a.getWindow().getDecorView(), id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    @Test
    public void userSeesNearbyLawyersOnTheMapFromTheOwnLocationAndOpensOne() throws Exception {
        System.setProperty("lawyer.latitude", "31.2304");
        System.setProperty("lawyer.longitude", "121.4737");
        // The lawyer sits 0.01° north and east of the own location, close enough to appear on the
        // map.
        Others.lawyerAt("周明律师", 31.2404, 121.4837);
        Activity main = Steps.signIn(false);

        // The location is stored asynchronously, so the test waits for the local user first and
        // then checks that the server record holds the same values.
        waitUntil("the own location", () -> "121.4737".equals(user().getLongitude()));
        assertEquals("31.2304", user().getLatitude());
        // The server record is looked up by the numeric user id.
        JSONObject me = new JSONObject(server().record(Long.parseLong(user().getUserId())));
        assertEquals("121.4737", me.getString("longitude"));
        assertEquals("31.2304", me.getString("latitude"));

        Steps.tapMap(main, 31.2404, 121.4837);
        List<String> card = texts(dialog().getWindow().getDecorView());
        // The card's texts are the failure message, so a mismatch shows what the card actually
        // held.
        assertTrue(card.toString(), card.containsAll(List.of("周明律师", "明理律师事务所", "8", "婚姻家庭", "合同纠纷", "查看详情")));
        screenshot(main, "home-user-map");
        clickDialog(R.id.sure);
        Activity detail = next(LawyerDetialActivity.class);
        waitUntil("the lawyer's page", () -> texts(detail).contains("周明律师"));
    }

    @Test
    public void lawyerSeesBannerOrderCountsBadgesAndChatsWithANearbyClient() throws Exception {
        System.setProperty("lawyer.latitude", "22.5431");
        System.setProperty("lawyer.longitude", "114.0579");
        Others client = Others.login(false);
        client.at(22.5531, 114.0679);
        client.postCase(3, "2", "货款八万元拖欠半年");
        IMManager.INSTANCE.setImIsLogin(false); // as a new process has it: the other test may have signed in
        Activity main = Steps.signIn(true);
        nextService(IMService.class);
        // the client writes once the app's IM sign-in is done: a resume before that signs in anew, and the unread
        // count asked for meanwhile fails and is not asked again
        waitUntil("the IM sign-in", () -> IMManager.INSTANCE.getImIsLogin());
        client.chat(user().getUserId(), "律师您好，想咨询货款的事");
        // Resuming after the client's message makes the home tab ask for the counts again with
        // that message already there.
        resume(main);

        String me = user().getUserId();
        int system = api("ls/api/message/getxiaoxi", "userId", me, "type", "2").getInt("data");
        int orders = api("ls/api/message/getCount", "userId", me).getInt("data");
        // The main badge shows system notices plus order messages, for example 2 and 1 give "3";
        // the chat badge counts the client's single message.
        waitUntil("the badges", () -> String.valueOf(system + orders).equals(shownText(main, R.id.tvNum))
                && "1".equals(shownText(main, R.id.tvNumAsk)));
        // Requiring system notices keeps the sum from passing with both counts at zero.
        assertTrue(system > 0);
        String waiting = String.valueOf(api("ls/api/litigatePrice/getOrderCount", "userId", me).getInt("data"));
        assertEquals(waiting, shownText(main, R.id.tvNumOrder));
        // Both order cards show the page total from the matching list call as "共N单".
        assertEquals("共" + api("ls/api/litigatePrice/orderList", "userId", me, "page", "1", "limit", "20")
                .getJSONObject("page").getInt("total") + "单", shownText(main, R.id.des1));
        assertEquals("共" + api("ls/api/litigatePrice/xiezuoorderList", "userId", me, "page", "1", "limit", "20")
                .getJSONObject("page").getInt("total") + "单", shownText(main, R.id.des2));
        int banners = api("ls/api/banner/bannerList", "page", "0", "limit", "20").getJSONObject("page").getInt("total");
        // The indicator starts on the first banner out of the total, for example "1/3".
        assertEquals("1/" + banners, shownText(main, R.id.numIndicator));
        screenshot(main, "home-lawyer");

        Steps.tapMap(main, 22.5531, 114.0679);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("立即沟通"));
        clickDialog(R.id.sure);
        ChatActivity chat = next(ChatActivity.class);
        // The chat opened from the client's marker is addressed to that client's id.
        assertEquals(client.id, chat.getIntent().getStringExtra("ReceiverId"));
    }
}

/*
 * Checks the message centre reached from the home tab: system notices with their unread dots,
 * marking one notice read, marking all read, and an order notice that leads back to the quoted
 * case. Unread counts are read from the server API and compared with the dots and counts on
 * screen. The order test places a lawyer near the own location set through system properties,
 * posts a case and has that lawyer quote on it before the notice list is opened.
 */
package com.obvoro.cl.lawyer.homejobs;

import static com.obvoro.cl.lawyer.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.home.homepage.MesActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.MesOrderActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.MesSystemActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.WebContentActivity;
import com.obvoro.cl.lawyer.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 14 to 16: the message centre from the home tab, system notices and order notices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesTest {

    /** The place is a setting of this machine: the next test starts without it. */
    @After
    public void forgetPlace() {
        System.clearProperty("lawyer.latitude");
        System.clearProperty("lawyer.longitude");
    }

    /**
     * A JSONException is turned into an AssertionError, which is unchecked, so callers need no
     * throws clause and a malformed answer still fails the test.
     */
    private static int unreadNotices() {
        try {
            return api("ls/api/message/getxiaoxi", "userId", user().getUserId(), "type", "1").getInt("data");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Walks the rows from index 0 and counts the visible dots, stopping at the row whose index is
     * one less than the adapter's item count; with 3 items it stops after row 2.
     */
    private static int dots(Activity list) {
        int n = 0;
        for (int i = 0; ; i++) {
            View row = Steps.row(list, i);
            if (row.findViewById(R.id.tvPoint).getVisibility() == View.VISIBLE) n++;
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) row.getParent();
            if (i + 1 == rv.getAdapter().getItemCount()) return n;
        }
    }

    @Test
    public void systemNoticesOpenMarkReadAndAllRead() throws Exception {
        Activity main = Steps.signIn(false);
        int unread = unreadNotices();
        // At least three unread notices are needed so that opening one still leaves others for
        // marking all read.
        assertTrue(unread >= 3);
        Steps.tap(main, R.id.btRight);
        Activity centre = next(MesActivity.class);
        waitUntil("the counts", () -> String.valueOf(unread).equals(((TextView) centre.findViewById(R.id.tvPointSystem)).getText().toString()));
        assertTrue(texts(centre).containsAll(List.of("系统消息", "订单消息", "聊天消息")));
        screenshot(centre, "messages-centre");

        Steps.tap(centre, R.id.clSystem);
        Activity notices = next(MesSystemActivity.class);
        // Every unread notice shows a dot in the list.
        assertEquals(unread, dots(notices));
        assertTrue(texts(Steps.row(notices, 0)).contains("会员开通成功"));
        Steps.row(notices, 0).performClick();
        Activity page = next(WebContentActivity.class);
        assertTrue(texts(page).contains("会员开通成功"));
        // Opening the notice marks it read on the server, so the unread count drops by exactly
        // one.
        assertEquals(unread - 1, unreadNotices());
        back(page, notices);

        // The right-hand header button marks all notices read; the test waits for the server and
        // then checks that no dot is left.
        Steps.tap(notices, R.id.btRight);
        waitUntil("all read", () -> unreadNotices() == 0);
        assertEquals(0, dots(notices));
        screenshot(notices, "messages-system");
    }

    @Test
    public void orderNoticeJumpsToTheQuotedCase() throws Exception {
        System.setProperty("lawyer.latitude", "30.5728");
        System.setProperty("lawyer.longitude", "104.0668");
        // The lawyer is placed 0.01° north and east of the own location so that the lawyer counts
        // as nearby.
        Others lawyer = Others.lawyerAt("吴律师", 30.5828, 104.0768);
        Activity main = Steps.signIn(false);
        waitUntil("the own location", () -> "104.0668".equals(user().getLongitude()));
        JSONObject cas = Others.app().postCase(6, "3", "房租押金不退");
        String orderNum = cas.getString("orderNum");
        lawyer.quote(cas, "1500");

        // Resuming the home screen makes it fetch the new order count before the centre is opened.
        resume(main);
        Steps.tap(main, R.id.btRight);
        Activity centre = next(MesActivity.class);
        waitUntil("the order count", () -> "1".equals(((TextView) centre.findViewById(R.id.tvPointOrder)).getText().toString()));
        Steps.tap(centre, R.id.clOrder);
        Activity notices = next(MesOrderActivity.class);
        List<String> row = texts(Steps.row(notices, 0));
        // The quote of "1500" is shown with two decimals, as 1500.00.
        assertTrue(row.toString(), row.contains("订单号：" + orderNum) && row.get(0).contains("报价1500.00元"));
        // Opening the order notice list clears the server's order message count.
        assertEquals(0, api("ls/api/message/getCount", "userId", user().getUserId()).getInt("data"));
        screenshot(notices, "messages-order");

        Steps.row(notices, 0).performClick();
        Intent toMain = nextIntent();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The default of 0 makes a missing index extra fail, since the expected tab index is 2.
        assertEquals(2, toMain.getIntExtra("index", 0));
        assertTrue(notices.isFinishing());
        back(notices, null);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, toMain); // singleTask: the main screen comes back
        back(centre, main);
        // The idle gives the tab switch time to load the case list before the wait below starts.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        waitUntil("the quote of that case", () -> texts(main).containsAll(List.of(orderNum, "吴律师", "报价1500.00元")));
        // From 30.5728,104.0668 to 30.5828,104.0768 is about 1.11 km north and 0.96 km east, which
        // is about 1.47 km.
        assertTrue(texts(main).toString(), texts(main).contains("1.47km")); // from the location the request carries
    }
}

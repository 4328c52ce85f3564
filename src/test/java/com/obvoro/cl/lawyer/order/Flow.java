/*
 * Shared steps for the order tests. Party makes raw HTTP calls to the test server with one
 * account's token, so the other side of a deal can act without a screen. The staging helpers chain
 * those calls in the order the server needs: case, quote, choice, signatures, payment, start,
 * completion, rating, and membership. The view helpers lay windows out tall, space taps in both
 * clocks with later(), and search the laid-out tree for text to tap or wait on. stored() reads
 * records straight from the server, so tests can wait on field values.
 */
package com.obvoro.cl.lawyer.order;

import static com.obvoro.cl.lawyer.AppRun.idle;
import static com.obvoro.cl.lawyer.AppRun.server;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.home.minepage.mycontract.MyContractActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.myxiezuocontract.MyXieZuoContractActivity;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;
import com.obvoro.cl.lawyer.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** Steps of the order tests: the other party acting on the server, and taps on lists and pads. */
final class Flow {
    private Flow() {
    }

    /** An account acting through its own server calls (its own token). */
    static final class Party {
        /**
         * token goes in the token header of every call; id is sent as the account's user id in
         * many requests.
         */
        final String phone, token, id;

        Party(String phone, String token, String id) {
            this.phone = phone;
            this.token = token;
            this.id = id;
        }

        JSONObject get(String path, String... kv) {
            StringBuilder q = new StringBuilder(path).append('?');
            try {
                // Reads kv as name, value pairs; an odd trailing name is dropped by the i + 1
                // bound. Only values are URL-encoded, and the query keeps a trailing &.
                for (int i = 0; i + 1 < kv.length; i += 2) q.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return call("GET", q.toString(), null);
        }

        JSONObject post(String path, String... kv) {
            JSONObject body = new JSONObject();
            try {
                // Pairs kv the same way into a JSON body, with every value sent as a string.
                for (int i = 0; i + 1 < kv.length; i += 2) body.put(kv[i], kv[i + 1]);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return call("POST", path, body.toString());
        }

        /** Answers data (or the whole answer) of a call the server must accept. */
        JSONObject ok(JSONObject answer) {
            // Fails with the whole answer as the message unless code is 200. It returns the full
            // answer, so callers take data out of it themselves.
            assertEquals(answer.toString(), 200, answer.optInt("code"));
            return answer;
        }

        private JSONObject call(String method, String path, String body) {
            try {
                // Any failure, including an HTTP error status (which makes getInputStream throw),
                // ends as an AssertionError. ok() therefore only sees bodies the server sent with
                // a success status.
                HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
                c.setRequestMethod(method);
                c.setRequestProperty("token", token);
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                try (InputStream in = c.getInputStream()) {
                    return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs an account in on the server (its phone receives the code). */
    static Party party(boolean lawyer) {
        String phone = AppRun.newPhone();
        // The account has no token or id yet; an empty token is enough to send the code and log
        // in.
        Party anon = new Party(phone, "", "");
        anon.ok(anon.get("ls/api/sendMsm", "phone", phone));
        // type "0" logs in as a lawyer and "1" as a user; the answer supplies the token and userId
        // for the new Party.
        JSONObject u = anon.ok(anon.get("ls/api/login", "telPhone", phone, "code", server().smsCode(phone), "type", lawyer ? "0" : "1"));
        return new Party(phone, u.optString("token"), u.optString("userId"));
    }

    /** The account signed in to the app, acting on the server. */
    static Party me() {
        // Reuses the app's logged-in token, so server calls act as the same account the screens
        // show.
        return new Party(AppRun.user().getTelPhone(), AppRun.user().getToken(), AppRun.user().getUserId());
    }

    /** A lawyer whose real-name check passed: field ids, years, place. */
    static Party verify(Party lawyer, String name, String fields, String years, String province, String city, String county) {
        // Sends every field in one update. The office name is derived from the lawyer's name, e.g.
        // 丙律师 gives 丙律师律所.
        lawyer.ok(lawyer.post("ls/api/user/updateuser", "id", lawyer.id, "realName", name, "province", province, "city", city,
                "county", county, "adeptDomain", fields, "officeName", name + "律所", "practiceNum", years, "cardFront", "f.png",
                "cardRear", "r.png", "certification", "c.png"));
        return lawyer;
    }

    static Party lawyer(String name) {
        // A new lawyer with the same verification data the tests give the signed-in lawyer.
        return verify(party(true), name, "1", "5", "北京市", "北京市", "东城区");
    }

    /** Fields of a complete paid case (budget range 2) of the case type, posted as the party. */
    static String[] caseFields(Party p, String course, String type, String... more) {
        String[] f = {"userId", p.id, "type", type, "adeptBusiness", "1", "workYears", "2", "scopePrice", "2", "lawyerArea", "北京市",
                "startTime", "2024-01-01", "endTime", "2024-02-01", "occurSite", "北京", "personName", "张三", "caseCourse", course,
                "expectResult", "追回欠款"};
        // Appends the extra pairs after the fixed ones; for example, a collaboration adds orderNum
        // with the base order's number.
        String[] all = java.util.Arrays.copyOf(f, f.length + more.length);
        System.arraycopy(more, 0, all, f.length, more.length);
        return all;
    }

    /** A published case of the user; answers {id, orderNum}. */
    static String[] postCase(Party user, String course, String type) {
        // The answer's data holds both the new case id and its orderNum.
        JSONObject c = user.ok(user.post("ls/api/litigate", caseFields(user, course, type))).optJSONObject("data");
        return new String[]{c.optString("id"), c.optString("orderNum")};
    }

    static String[] postCase(Party user, String course) {
        return postCase(user, course, "2");
    }

    static String quote(Party lawyer, String caseId, String price) {
        return lawyer.ok(lawyer.get("ls/api/litigatePrice/savePrice", "litigateId", caseId, "price", price, "description",
                "报价说明" + price, "lawyerId", lawyer.id)).optJSONObject("data").optString("id");
    }

    static void choose(Party user, String bidId) {
        user.ok(user.get("ls/api/litigatePrice/choice", "id", bidId));
    }

    /** Signs the contract of the bid on the server as that party. */
    static void sign(Party p, String bidId, boolean lawyerSide) {
        // type "0" signs on the lawyer's side and "1" on the user's; the bank fields are sent for
        // both sides.
        p.ok(p.post("ls/api/contract", "litigatePriceId", bidId, "userId", p.id, "type", lawyerSide ? "0" : "1", "name", "签约人",
                "legalPerson", "法人", "idCard", "110101199001011234", "address", "北京", "tel", "13800000000", "signature", "s.png",
                "cardName", "户名", "bank", "银行", "cardNum", "6222", "agencyItem", "代理", "agencyPermission", "一般代理"));
    }

    /** Tops up the wallet with WeChat Pay, the test's own call marking it paid. */
    static void recharge(Party p, String price) {
        // createOrder, then payOrder with payType 1, leaves the order unpaid; markPaid is what
        // credits it.
        String order = p.ok(p.get("ls/api/balance/recharge/createOrder", "price", price, "userId", p.id)).optJSONObject("data").optString("id");
        p.ok(p.get("ls/api/balance/recharge/payOrder", "orderid", order, "payType", "1", "userId", p.id));
        server().markPaid(order);
    }

    /** Pays the contract of the case from the wallet (recharged first). */
    static void payWallet(Party user, String caseId, String price) {
        // Recharges exactly the price first, so the wallet payment with payType 2 has just enough.
        recharge(user, price);
        String order = user.ok(user.get("ls/api/litigatePrice/createOrder", "litigateId", caseId)).optJSONObject("data").optString("id");
        user.ok(user.get("ls/api/litigatePrice/payOrder", "orderid", order, "payType", "2", "userId", user.id));
    }

    /**
     * The stages are ordered so that deal runs every step up to the one asked for. For example,
     * SIGNED chooses the bid and has both sides sign, but pays nothing.
     */
    static final int CHOSEN = 1, SIGNED = 2, PAID = 3, STARTED = 4, FINISHED = 5, CONFIRMED = 6, RATED = 7;
    static final String LP = "ls/api/litigatePrice/";

    /** A case of the user quoted by the lawyer and taken on the server up to the stage; answers {case id, bid id, orderNum}. */
    static String[] deal(Party user, Party lawyer, String price, int stage) {
        String[] c = postCase(user, "案件" + price);
        String bid = quote(lawyer, c[0], price);
        if (stage >= CHOSEN) choose(user, bid);
        if (stage >= SIGNED) {
            sign(user, bid, false);
            sign(lawyer, bid, true);
        }
        if (stage >= PAID) payWallet(user, c[0], price);
        if (stage >= STARTED) lawyer.ok(lawyer.get(LP + "startHandle", "litigateId", c[0]));
        // wancheng with type "0" is the lawyer's completion; type "1" on the next line is the
        // user's confirmation.
        if (stage >= FINISHED) lawyer.ok(lawyer.get(LP + "wancheng", "litigateId", c[0], "type", "0"));
        if (stage >= CONFIRMED) user.ok(user.get(LP + "wancheng", "litigateId", c[0], "type", "1"));
        if (stage >= RATED) user.ok(user.get(LP + "evaluate", "content", "很专业", "grade", "5.0", "lawyerId", lawyer.id,
                "litigateId", c[0], "userId", user.id));
        // Answers {case id, bid id, orderNum}; the tests use index 1 with stored() and index 2 to
        // find rows.
        return new String[]{c[0], bid, c[1]};
    }

    /** Membership bought with WeChat Pay, the test's own call marking it paid. */
    static void member(Party p) {
        // Takes the first listed plan and orders it at that plan's own vipType and price.
        JSONObject plan = p.get("ls/api/vip/memberList").optJSONArray("data").optJSONObject(0);
        String order = p.ok(p.get("ls/api/vip/createOrder", "userId", p.id, "vipType", plan.optString("vipType"), "price",
                plan.optString("price"))).optJSONObject("data").optString("id");
        p.ok(p.get("ls/api/vip/memberpay", "orderid", order, "type", "1"));
        server().markPaid(order);
    }

    /** A stored record's field. */
    static String stored(String id, String field) {
        try {
            // Record ids are numeric; an id that fails to parse, or a record that fails to parse,
            // becomes an AssertionError.
            return new JSONObject(server().record(Long.parseLong(id))).optString(field);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JSONObject balance(Party p) {
        return p.ok(p.get("ls/api/vip/balance", "userid", p.id)).optJSONObject("data");
    }

    /** The bytes served at the URL. */
    static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** Whether the view shows both texts, the first one first. */
    static boolean before(View root, String first, String second) {
        layout(root);
        List<String> t = AppRun.texts(root);
        // indexOf gives each text's first position in the tree's text list, so a duplicate later
        // on does not change the order test.
        return t.contains(first) && t.contains(second) && t.indexOf(first) < t.indexOf(second);
    }

    /**
     * Wall-clock time of the last spaced tap, shared by every tap in the process.
     */
    private static long lastTap;

    /**
     * Lets a little more than a second pass, on the app's clock and on the wall clock (the app ignores a second tap on a
     * view within a second of wall time).
     */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Sleeps whatever remains of 1100 ms since the last tap. For example, a tap 300 ms ago
        // means an 800 ms sleep, and one 2 s ago means none.
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastTap = System.currentTimeMillis();
    }

    static void press(Activity a, int id) {
        press(a.findViewById(id));
    }

    static void press(View v) {
        later();
        v.performClick();
        // Idles the main looper after the click so the work the click posted has run before the
        // next step.
        idle();
    }

    /** Waits for the toast, telling the last one shown if it does not come. */
    static void waitToast(String text) {
        try {
            AppRun.waitUntil(text, () -> text.equals(AppRun.toast()));
        } catch (AssertionError e) {
            // Rethrows with the last toast shown, so a failure says what appeared instead.
            throw new AssertionError("no toast " + text + ", the last one: " + AppRun.toast());
        }
    }

    /** Waits until the stored record's field has the value. */
    static void waitStored(String id, String field, String value) {
        try {
            AppRun.waitUntil(field, () -> value.equals(stored(id, field)));
        } catch (AssertionError e) {
            // Reports the value the field still holds, and the last toast, which often carries the
            // server's refusal.
            throw new AssertionError(field + " of " + id + " stays " + stored(id, field) + ", not " + value + "; last toast: " + AppRun.toast());
        }
    }

    /** Launcher, login as the role, privacy consent, membership bought and marked paid; the main screen. */
    static Activity signIn(boolean lawyer) {
        Activity main = logIn(lawyer);
        AppRun.makeMember(main);
        return main;
    }

    /** Launcher, login as the role, privacy consent; the main screen. */
    static Activity logIn(boolean lawyer) {
        // Must run before launch, so the new app builds its own preferences and event bus instead
        // of reusing the previous test's.
        freshProcess();
        AppRun.launch();
        Activity main = AppRun.login(AppRun.next(LoginActivity.class), AppRun.newPhone(), lawyer);
        // Accepts the privacy consent dialog that follows the login.
        AppRun.clickDialog(R.id.sure);
        return main;
    }

    /**
     * Robolectric gives each test a new app in the same process: the static caches of the preferences and of the event bus
     * would carry the last test's user and listeners over.
     */
    private static void freshProcess() {
        try {
            // Nulls the static fields by reflection; their names are those of the two classes, so
            // renaming a field there breaks this step.
            Field sp = SpUtil.class.getDeclaredField("sp");
            sp.setAccessible(true);
            sp.set(null, null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible view showing the text, under root (null if none). */
    static View find(View v, String text) {
        // Subtrees that are not VISIBLE are skipped entirely, so a hidden copy of the text is
        // never returned. The search is depth first and returns the first match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the view showing the text, or the list row / clickable parent holding it. */
    static void tap(View root, String text) {
        later();
        layout(root);
        View v = find(root, text);
        assertNotNull("a view showing " + text, v);
        // Climbs to the nearest ancestor with a click listener, but stops at a RecyclerView's
        // direct child, which is the row. If nothing on the way has a listener, the click lands on
        // the row or the top view.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView))
            v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Lays the window out tall, so that lists bind all their rows. */
    static void layout(View root) {
        idle();
        root = root.getRootView();
        // Keeps the real width when the window has one, otherwise 720. The height is forced to
        // 2400 px, well above the 1280 px of a 640dp screen at xhdpi, so lists bind more rows.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, 2400);
    }

    /** The shown page of a contract list (all, to sign, to pay, ...). */
    static View page(Activity list) {
        // Uses the pager's current item to pick the fragment. Only the two contract list
        // activities are handled; any other activity fails the cast.
        int i = ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem();
        List<? extends Fragment> pages = list instanceof MyContractActivity ? ((MyContractActivity) list).getFragments()
                : ((MyXieZuoContractActivity) list).getFragments();
        return pages.get(i).getView();
    }

    /** Waits until the shown page of the contract list shows the text. */
    static void waitPage(Activity list, String text) {
        AppRun.waitUntil(text, () -> {
            // Lays out again on every poll, because rows arrive only after the page's request
            // returns.
            layout(page(list));
            return find(page(list), text) != null;
        });
    }

    /** Waits until the window shows the text. */
    static void waitText(Activity a, String text) {
        AppRun.waitUntil(text, () -> {
            layout(a.getWindow().getDecorView());
            return find(a.getWindow().getDecorView(), text) != null;
        });
    }

    /** A finger stroke across the view. */
    static void stroke(View v) {
        // Down at (20,20), a move to (200,80) at 10 ms and up at (300,40) at 20 ms, in the view's
        // own coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 80, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300, 40, 0));
    }

    /** A PNG of the screen, only under native graphics (the scratch runs that look at screens). */
    static void shot(Activity a, String name) {
        // Does nothing under other graphics modes. A second of looper time runs first, so pending
        // posted work is done before the capture.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            layout(a.getWindow().getDecorView());
            AppRun.screenshot(a, name);
        }
    }
}

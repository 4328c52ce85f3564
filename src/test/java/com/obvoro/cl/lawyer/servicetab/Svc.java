/*
 * Static helpers for the service-tab tests, in three groups. The first starts the app as a
 * signed-in user of a role. The second finds, waits for and taps views; all of these poll through
 * AppRun.waitUntil while moving the main looper's clock, look only at visible views and match
 * texts exactly. The third makes accounts and data directly on the test server over HTTP, each
 * with its own token. me and collected read AppRun.user, so they need start to have signed someone
 * in first.
 */
package com.obvoro.cl.lawyer.servicetab;

import static com.obvoro.cl.lawyer.AppRun.clickDialog;
import static com.obvoro.cl.lawyer.AppRun.idle;
import static com.obvoro.cl.lawyer.AppRun.server;
import static com.obvoro.cl.lawyer.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jzvd.Jzvd;

/** Steps shared by the service-tab tests: a signed-in member, taps on list rows, the device's parts, other accounts. */
final class Svc {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Svc() {
    }

    /** Launcher, login as the role, privacy consent and (member) a membership bought and marked paid; answers the main screen. */
    static Activity start(boolean lawyer, boolean member) {
        // The launcher finishes itself, and the next screen must be the login.
        assertTrue(AppRun.launch().isFinishing());
        Activity main = AppRun.login(AppRun.next(LoginActivity.class), AppRun.newPhone(), lawyer);
        // Accepts the privacy consent dialog shown after login.
        clickDialog(R.id.sure);
        if (member) AppRun.makeMember(main);
        return main;
    }

    /** The main screen of a member on the service tab. */
    static Activity serviceTab(boolean lawyer) {
        Activity main = start(lawyer, true);
        // btm1_tv is the bottom-bar button of the service tab.
        AppRun.click(main, R.id.btm1_tv);
        return main;
    }

    /** Lets the main looper's clock run, so posted layouts and delayed work happen. */
    static void settle() {
        // Five steps of 50 ms move the clock by 250 ms in all, so work posted with a delay up to
        // that runs.
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    static TextView shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Waits until a visible view under root shows the text. */
    static TextView shows(View root, String text) {
        // A one-element array lets the lambda hand out the view it found, since a local captured
        // by a lambda must be effectively final.
        TextView[] found = new TextView[1];
        waitUntil("\"" + text + "\"", () -> {
            // Settling inside each poll lets layout and posted work move on between tries.
            settle();
            return (found[0] = find(root, text)) != null;
        });
        return found[0];
    }

    static TextView find(View v, String text) {
        // A view that is not visible hides its whole subtree, because the search returns before
        // looking at its children; EditText is left out so typed text never matches, and the first
        // match depth-first in child order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && !(v instanceof android.widget.EditText) && text.equals(String.valueOf(((TextView) v).getText()))) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void tapRow(Activity a, String text) {
        tapRow(a.getWindow().getDecorView(), text);
    }

    /** Taps the list row that shows the text, as a finger on that row would. */
    static void tapRow(View root, String text) {
        // Climbs to the row, a direct child of a RecyclerView; if no ancestor is one, the top
        // parent is not a View and the cast throws.
        View v = shows(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // performClick returns true only when a click listener ran, so a row that ignores taps
        // fails here.
        assertTrue(v.performClick());
        idle();
    }

    /** Taps the row and brings up the screen the app starts for it. */
    static <T extends Activity> T open(Activity a, String row, Class<T> screen) {
        tapRow(a, row);
        T next = AppRun.next(screen);
        // Lets the new screen lay out before it is returned.
        settle();
        return next;
    }

    /** The texts of the rows a list shows, one string a row. */
    static List<String> rows(RecyclerView list) {
        settle();
        List<String> out = new ArrayList<>();
        // Each row's texts are joined with "|", so a row showing a name, years and an office reads
        // as "name|years|office".
        for (int i = 0; i < list.getChildCount(); i++) out.add(String.join("|", AppRun.texts(list.getChildAt(i))));
        return out;
    }

    /** Waits until the list shows exactly these first texts of its rows. */
    static void listed(RecyclerView list, String... first) {
        List<String> want = java.util.Arrays.asList(first);
        List<String> got = new ArrayList<>();
        waitUntil("rows " + want, () -> {
            got.clear();
            // Keeps the part before the first "|"; with no expected texts the wait ends only when
            // the list has no rows.
            for (String r : rows(list)) got.add(r.split("\\|")[0]);
            return got.equals(want);
        });
    }

    /** Waits for the toast with this text. */
    static void toast(String text) {
        // Only the latest toast is compared, so an earlier toast with the text does not count.
        waitUntil("toast " + text, () -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The user answers the system's permission prompt with "allow". */
    static void allow(Activity a) {
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertNotNull("a permission request", req);
        // Grants in the shadow application, then calls the activity's callback with all zeros,
        // which is PERMISSION_GRANTED for every permission.
        shadowOf(AppRun.app()).grantPermissions(req.requestedPermissions);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[req.requestedPermissions.length]);
        settle();
    }

    static String file(String name) {
        // File urls share the API server's host, with sc-api/ swapped for fileserver/.
        return server().baseUrl().replace("sc-api/", "fileserver/") + name;
    }

    static byte[] get(String url) {
        // Reads the whole body; an I/O failure becomes an AssertionError so it fails the test.
        try (java.io.InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The device's media parts under a player the app set up: the GPU hands the player its surface, the decoder
     * takes the video the player names from the network, its length read from the MP4 header, and once the app has
     * started the player it reports the first frame drawn; waits until it plays. The clock stands still meanwhile:
     * moving it while the player's thread starts would let the player's position pass the report's.
     */
    static void decode(Jzvd player) {
        idle();
        String url = player.jzDataSource.getCurrentUrl().toString();
        byte[] mp4 = get(url);
        // ISO-8859-1 maps each byte to one char, so indexOf gives the byte offset of the box type;
        // skipping the type, version and flags, creation and modification times (4 bytes each, 16
        // in all) reaches the time scale.
        int box = new String(mp4, StandardCharsets.ISO_8859_1).indexOf("mvhd");
        ByteBuffer b = ByteBuffer.wrap(mp4, box + 16, 8); // version 0 "mvhd": time scale, then duration
        // A time scale of 1000 and a duration of 5000 give 5000 ms; multiplying as long keeps
        // duration times 1000 from overflowing int.
        int scale = b.getInt(), ms = (int) (b.getInt() * 1000L / scale);
        // Registers that duration for the url so the shadow player has media info for the source
        // the app sets.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(ms, 0));
        TextureView surface = (TextureView) player.textureViewContainer.getChildAt(0);
        // Without a GPU the TextureView never gets a surface, so the listener is called by hand
        // with a 64 by 36 texture.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 64, 36);
        android.media.MediaPlayer[] decoder = new android.media.MediaPlayer[1];
        // Waits for JZMediaSystem to create its MediaPlayer and bring it to STARTED; the cast
        // holds only for that media interface.
        waitUntil("the player started", () -> (decoder[0] = ((cn.jzvd.JZMediaSystem) player.mediaInterface).mediaPlayer) != null
                && shadowOf(decoder[0]).getState() == ShadowMediaPlayer.State.STARTED);
        // The first-frame report is what moves Jzvd to its playing state.
        shadowOf(decoder[0]).invokeInfoListener(android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        waitUntil("playing", () -> player.state == Jzvd.STATE_PLAYING);
    }

    /** Waits until no loading dialog is up, as a user waits for the spinner to go. */
    static void loaded() {
        waitUntil("the loading dialog gone", () -> {
            // Idles in each poll so the request behind the dialog can finish and dismiss it.
            idle();
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), "加载中") != null) return false;
            }
            return true;
        });
    }

    /** Draws a window that is not an activity's (a dialog) into target/screens/name.png. */
    static void screenshot(View root, String name) {
        // createBitmap rejects zero sizes, so a window that is not laid out is drawn as a 1 by 1
        // image; the target/screens folder must already exist.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File("target/screens", name + ".png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A shared link to a lawyer's page, opened on the phone: the app starts from it. */
    static Activity link(String lawyerId) {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.legal-service.example/lawyer?id=" + lawyerId));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Asks the package manager which activity takes the link, then makes the intent explicit
        // so Robolectric can start it.
        android.content.pm.ResolveInfo to = AppRun.app().getPackageManager().resolveActivity(link, 0);
        assertNotNull("an activity for the link", to);
        Activity opened = AppRun.start(link.setClassName(AppRun.app(), to.activityInfo.name));
        // Two rounds of settling give the activity the link starts time to come up.
        settle();
        settle();
        return opened;
    }

    // ---- other accounts, set up by the test's own server calls ----

    /** An account logged in by server calls: its id and token. */
    static final class Account {
        /**
         * The account's user id and login token, sent as the token header on each of its calls.
         */
        final String id, token;

        Account(String id, String token) {
            this.id = id;
            this.token = token;
        }

        JSONObject get(String path, String... params) {
            return call("GET", path, token, null, params);
        }

        JSONObject post(String path, String... fields) {
            try {
                JSONObject body = new JSONObject();
                // Fields go in name and value pairs; a trailing name without a value is dropped.
                for (int i = 0; i + 1 < fields.length; i += 2) body.put(fields[i], fields[i + 1]);
                return call("POST", path, token, body.toString());
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Account account(boolean lawyer) {
        String phone = AppRun.newPhone();
        // Asks for a login code for a fresh phone number and reads it back from the test server;
        // type "0" logs in a lawyer and "1" a user.
        call("GET", "ls/api/sendMsm", "", null, "phone", phone);
        JSONObject r = call("GET", "ls/api/login", "", null, "telPhone", phone, "code", server().smsCode(phone), "type", lawyer ? "0" : "1");
        // optString gives an empty string if the login answer lacks a field.
        return new Account(r.optString("userId"), r.optString("token"));
    }

    /** The signed-in user of the app, for the test's own calls. */
    static Account me() {
        return new Account(AppRun.user().getUserId(), AppRun.user().getToken());
    }

    /** A lawyer who passed the real-name check: name, fields (case type ids), years, region and position. */
    static Account lawyer(String name, String fields, String years, String province, String city, String county, String lon, String lat) {
        Account l = account(true);
        String pic = file("icon-1.png");
        // The office name is built from the lawyer's name, and one server picture stands for every
        // identity document and the photo.
        JSONObject r = l.post("ls/api/user/updateuser", "id", l.id, "realName", name, "province", province, "city", city, "county", county,
                "adeptDomain", fields, "officeName", name + "律师事务所", "practiceNum", years, "cardFront", pic, "cardRear", pic,
                "certification", pic, "photo", pic);
        // The update must answer with isReal "1", the passed real-name check the search and list
        // tests rely on.
        assertEquals(r.toString(), "1", r.optJSONObject("data").optString("isReal"));
        // Sends the lawyer's position to the server through this call.
        l.get("ls/api/administer", "userId", l.id, "longitude", lon, "latitude", lat);
        return l;
    }

    /** The account's membership, bought with WeChat Pay and marked paid by the test's own call to the server. */
    static void member(Account a) {
        // Buys the first plan the server lists: create the order, request the pay with type "1",
        // then mark it paid on the test server.
        JSONObject plan = a.get("ls/api/vip/memberList").optJSONArray("data").optJSONObject(0);
        String order = a.get("ls/api/vip/createOrder", "userId", a.id, "vipType", plan.optString("vipType"), "price", plan.optString("price"))
                .optJSONObject("data").optString("id");
        a.get("ls/api/vip/memberpay", "orderid", order, "type", "1");
        server().markPaid(order);
    }

    /** The lawyers the signed-in user has collected, as the server stores them. */
    static List<String> collected() {
        List<String> out = new ArrayList<>();
        // One page of up to 100 records is read, which covers the few collections a test makes.
        org.json.JSONArray rows = AppRun.api("ls/api/collect/collectList", "userId", AppRun.user().getUserId(), "page", "1", "limit", "100")
                .optJSONObject("page").optJSONArray("records");
        for (int i = 0; i < rows.length(); i++) out.add(rows.optJSONObject(i).optString("lawyerId"));
        return out;
    }

    /** A whole free order between a new user and the lawyer, ending in the user's rating (grade 1..5) and comment. */
    static void rate(Account lawyer, String grade, String comment) {
        Account u = account(false);
        // A free order (scopePrice "0" with a reason and certificate), so no payment step is
        // needed before the lawyer's zero-price bid.
        String caseId = u.post("ls/api/litigate", "userId", u.id, "type", "1", "scopePrice", "0", "freeReason", "困难", "certificate",
                file("icon-2.png"), "startTime", "2024-01-01", "endTime", "2024-02-01", "occurSite", "北京", "personName", "张三",
                "caseCourse", "经过", "expectResult", "诉求").optJSONObject("data").optString("id");
        String bid = lawyer.get("ls/api/litigatePrice/savePrice", "lawyerId", lawyer.id, "litigateId", caseId, "price", "0")
                .optJSONObject("data").optString("id");
        u.get("ls/api/litigatePrice/choice", "id", bid);
        String[] sign = {"litigatePriceId", bid, "name", "甲", "legalPerson", "甲", "idCard", "1", "address", "北京", "tel", "1", "signature",
                file("icon-2.png"), "cardName", "乙", "bank", "银行", "cardNum", "1", "agencyItem", "代理", "agencyPermission", "一般"};
        // Both sides sign the contract with the same fields, differing only by user id and type,
        // "1" for the user and "0" for the lawyer.
        u.post("ls/api/contract", concat(sign, "userId", u.id, "type", "1"));
        lawyer.post("ls/api/contract", concat(sign, "userId", lawyer.id, "type", "0"));
        lawyer.get("ls/api/litigatePrice/startHandle", "litigateId", caseId);
        // Both the lawyer and the user mark the case finished before the user's rating is
        // accepted.
        lawyer.get("ls/api/litigatePrice/wancheng", "litigateId", caseId);
        u.get("ls/api/litigatePrice/wancheng", "litigateId", caseId);
        JSONObject r = u.get("ls/api/litigatePrice/evaluate", "userId", u.id, "litigateId", caseId, "grade", grade, "content", comment);
        assertEquals(r.toString(), 200, r.optInt("code"));
    }

    /**
     * Appends b to a: {"x", "1"} and "y", "2" give {"x", "1", "y", "2"}.
     */
    private static String[] concat(String[] a, String... b) {
        String[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    static JSONObject call(String method, String path, String token, String json, String... params) {
        try {
            // A path starting with "/" goes to the server root by stripping "/sc-api/" from the
            // base, so "/im/login" reaches the chat service; other paths are relative to the API
            // base.
            String base = path.startsWith("/") ? server().baseUrl().replace("/sc-api/", "") : server().baseUrl();
            StringBuilder url = new StringBuilder(base).append(path).append('?');
            // Values are URL-encoded but names are not; a trailing "?" or "&" is left on the url.
            for (int i = 0; i + 1 < params.length; i += 2) url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("token", token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // An error status makes getInputStream throw, which the catch turns into an
            // AssertionError, as it does for a body that is not JSON.
            try (java.io.InputStream in = c.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

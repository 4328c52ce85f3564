/*
 * Test steps for the start scenarios, on top of AppRun's helpers: they take the app from a fresh
 * launch to a signed-in main screen, find and tap showing dialogs by their text, follow link spans
 * and manifest deep links, and reach the test server over HTTP as another device. Dialog and link
 * steps call idle so posted work settles before the next step looks. Server calls go through call,
 * which turns any failure into an AssertionError so the test fails at that step.
 */
package com.obvoro.cl.lawyer.start;

import static com.obvoro.cl.lawyer.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.service.IMService;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Steps of the start jobs: a signed-in main screen, dialogs by their text, links, deep links and a second device. */
final class Steps {
    private Steps() {
    }

    /** Fresh install: launcher, login as the role, privacy consent accepted, IM service up, location prompt declined. */
    static Activity signedIn(boolean lawyer) {
        launch();
        Activity main = login(next(LoginActivity.class), newPhone(), lawyer);
        clickDialog(R.id.sure);
        nextService(IMService.class);
        // The IM service signs in on its own, so the step polls the server until this user shows
        // online.
        waitUntil("IM login", () -> imOnline(user().getUserId()));
        click(shown("需要获取您的位置信息"), R.id.cancel);
        return main;
    }

    static boolean imOnline(String userId) {
        try {
            return get("im/status", null, "userId", userId).getJSONObject("data").getBoolean("online");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    static void later(long ms) {
        // Moves the main looper's clock forward by ms and runs what falls due, so delayed posts
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The showing dialog whose texts hold the given text, or null. */
    static Dialog shownOrNull(String text) {
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The texts of the dialog's views are joined with '|' and searched as one string; the
            // first showing match in the shown list wins.
            if (d.isShowing() && String.join("|", texts(d.getWindow().getDecorView())).contains(text)) return d;
        }
        return null;
    }

    static Dialog shown(String text) {
        Dialog d = shownOrNull(text);
        assertNotNull("a dialog showing " + text, d);
        return d;
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    /** Taps the link span of a text view that covers the given text. */
    static void clickLink(TextView view, String link) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(link);
        // Only the first occurrence of the link text is used, and exactly one ClickableSpan must
        // overlap it.
        ClickableSpan[] spans = text.getSpans(at, at + link.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
        idle();
    }

    /** The HTML a web screen was given to show (Robolectric's WebView keeps it but draws nothing). */
    static String page(com.tencent.smtt.sdk.WebView web) {
        android.webkit.WebView inner = (android.webkit.WebView) web.getView();
        waitUntil("the page", () -> shadowOf(inner).getLastLoadDataWithBaseURL() != null);
        return shadowOf(inner).getLastLoadDataWithBaseURL().data;
    }

    /** A link opened from outside (a browser or chat app): the host resolves it by the manifest and starts the screen. */
    static Activity openLink(String url) {
        newProcess();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Resolving through the package manager checks that the manifest really declares a filter
        // for the URL; the class is then set explicitly so start launches that activity.
        ResolveInfo ri = app().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("an activity for " + url, ri);
        intent.setClassName(app(), ri.activityInfo.name);
        return start(intent);
    }

    /** A GET of another device (no token or its own). */
    static JSONObject get(String path, String token, String... params) {
        return call("GET", path, token, null, params);
    }

    static JSONObject post(String path, String token, JSONObject body) {
        return call("POST", path, token, body);
    }

    private static JSONObject call(String method, String path, String token, JSONObject body, String... params) {
        try {
            // 'sc-api/' is cut from the base URL so each path names its own prefix. Parameters are
            // name, value pairs with encoded values, e.g. ("phone", "138") gives path?phone=138&;
            // a lone last name is dropped and the trailing '&' or '?' stays.
            StringBuilder url = new StringBuilder(server().baseUrl().replace("sc-api/", "")).append(path).append('?');
            for (int i = 0; i + 1 < params.length; i += 2) {
                url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("token", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on a status of 400 or above, so such a reply fails the step
            // instead of returning a body.
            return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** An account signed in on another device through the server (SMS code and login); answers the login data. */
    static JSONObject otherDevice(String phone, String type) throws Exception {
        get("sc-api/ls/api/sendMsm", null, "phone", phone);
        // The code comes from server() rather than an SMS; the sendMsm reply above is not checked.
        JSONObject u = get("sc-api/ls/api/login", null, "telPhone", phone, "code", server().smsCode(phone), "type", type);
        // Success is judged by code 200 in the body, not the HTTP status.
        assertEquals(200, u.getInt("code"));
        return u;
    }
}

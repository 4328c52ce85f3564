/*
 * Drives the whole app under Robolectric with static steps: setting up a run (server, fresh
 * statics, launcher), bringing up the activities and services the app starts, acting on screens
 * and dialogs, and reading their texts. Every activity built is kept with its ActivityController
 * in a weak map, so later lifecycle moves can reach it. Most steps end by idling the main looper,
 * and waitUntil repeats that until a condition holds, so replies from background threads reach the
 * UI. The server is tied to the current Robolectric application, which changes with each test.
 */
package com.obvoro.cl.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvoro.cl.lawyer.user.UserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.LawServer;

/**
 * Runs the app as its host would under Robolectric: the stand-in server on a free loopback port with the app
 * pointed at it, the launcher started with the real App, and each activity the app starts brought up in turn.
 */
public final class AppRun {
    /**
     * The current test's server; it is replaced when the application changes.
     */
    private static LawServer server;
    /**
     * The application that the server was last handed out for; a different one means a new test
     * has started.
     */
    private static Application served;
    /**
     * Counter added into newPhone, so two calls within the same microsecond still differ.
     */
    private static int phones;
    /**
     * Weak keys let finished activities be collected; resume, back and recreate accept only
     * activities built by start or recreate, since only those are stored here.
     */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.WeakHashMap<>();

    private AppRun() {
    }

    /**
     * The stand-in server of this test: each test starts on a fresh one (on the port of the one before, which the
     * app's clients keep), and the IM client of the test before, a process now gone, stops polling.
     */
    public static synchronized LawServer server() {
        // served differs from app() only after a test switch; within one test, repeated calls
        // return the same server without restarting it.
        if (server != null && served != app()) {
            org.robolectric.util.ReflectionHelpers.setField(com.youme.imsdk.YIMClient.getInstance(), "session", null);
            int port = server.port();
            server.stop();
            server = LawServer.start(port);
        }
        // The first start passes 0, so the server picks a free port; later restarts reuse that
        // port.
        if (server == null) server = LawServer.start(0);
        // test classes of another Robolectric sandbox hold their own server: the setting names this one
        System.setProperty("lawyer.baseUrl", server.baseUrl());
        served = app();
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no other test has used in this JVM. */
    public static synchronized String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static void waitUntil(String what, BooleanSupplier done) {
        // Polls every 15 ms and idles the main looper before each check, so posted results are
        // applied; the test fails after 20 s of wall-clock time, measured with nanoTime.
        long end = System.nanoTime() + 20_000_000_000L;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.nanoTime() > end) fail("timed out waiting for " + what);
            try {
                // The sleep gives background threads real time to finish between checks.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity as the host does. */
    public static Activity launch() {
        // The server and fresh statics are set up before the launcher starts, so the first screen
        // reads this test's base URL and preferences.
        server();
        newProcess();
        // loads the native graphics and its JNI constants on this thread, before Glide's threads do (they abort or hang there)
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        android.graphics.BitmapFactory.decodeByteArray(new byte[]{1}, 0, 1);
        // The launcher intent comes from the package manager, as a host would resolve it.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("launcher activity", intent);
        return start(intent);
    }

    /**
     * The app's statics as a new process has them: preferences read again from this run's files, a new event bus
     * (the last run's screens stay subscribed to the old one), the one-time launch and double-tap guards cleared.
     */
    public static void newProcess() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.obvoro.cl.lawyer.utils.SpUtil.class, "sp", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.obvoro.cl.lawyer.utils.AppUtils.class, "hasLaunch", false);
        // Jzvd's static player references are cleared as well, so no player from the last run
        // counts as current.
        com.obvoro.cl.lawyer.ui.main.MainActivity.onResumeTimes = 0;
        cn.jzvd.Jzvd.CURRENT_JZVD = null;
        cn.jzvd.Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
        cn.jzvd.JZMediaInterface.SAVED_SURFACE = null;
    }

    public static Activity start(Intent intent) {
        // The class is loaded from the intent's component name, so the intent must name its
        // component explicitly.
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, so the activity returned
            // is resumed and shown.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            // Registered so that resume, back and recreate can find the controller later.
            controllers.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds an activity anew, as when the screen turns; returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        // The old activity's key is removed and the new one is added, so the map holds only live
        // instances.
        ActivityController<? extends Activity> controller = controllers.remove(activity).recreate();
        controllers.put(controller.get(), controller);
        idle();
        return (T) controller.get();
    }

    /** Pauses and resumes an activity, as when the user comes back to it. */
    public static void resume(Activity activity) {
        controllers.get(activity).pause().resume();
        idle();
    }

    /** Finishes an activity as the back key would, and brings the one below back. */
    public static void back(Activity activity, Activity below) {
        controllers.get(activity).pause().stop().destroy();
        // below may be null when nothing lies under the finished activity; otherwise it is
        // restarted and then resumed.
        if (below != null) controllers.get(below).restart().resume();
        idle();
    }

    /**
     * The user takes a list to its end: its refresh layout loads more there (unless the app turned that off or marked the
     * last page), calling the app's load-more listener; waits until the app's loading dialog, when it shows one, is gone
     * and the layout is back at rest.
     */
    public static void pullUp(View layout) {
        SmartRefreshLayout l = (SmartRefreshLayout) layout;
        // The three values are checked in one string so a failure shows them all: "None true
        // false" means at rest, load-more enabled and more pages left.
        assertEquals("the list can load more", "None true false", l.getState() + " " + ReflectionHelpers.getField(l, "mEnableLoadMore")
                + " " + ReflectionHelpers.getField(l, "mFooterNoMoreData"));
        // setStateDirectLoading is private and is called by reflection with true; it puts the
        // layout into loading, which calls the app's load-more listener.
        ReflectionHelpers.callInstanceMethod(l, "setStateDirectLoading", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        idle(); // the loading dialog is up now, if the app shows one, or already gone with the page in
        // Dialogs that are no longer showing are ignored, so an earlier dismissed loading dialog
        // does not block; a dialog matches when its visible texts include the loading text.
        waitUntil("the next page", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("加载中")));
        atRest(l);
    }

    /** The user pulls a list down: its refresh layout refreshes it through the app's listener; waits until it rests. */
    public static void pullDown(View layout) {
        SmartRefreshLayout l = (SmartRefreshLayout) layout;
        // autoRefresh returns false when the layout will not start refreshing, and that fails the
        // test here.
        assertTrue("the list can refresh", l.autoRefresh());
        atRest(l);
    }

    /**
     * Waits while the app loads, and moves the clock while the layout itself moves (its pull, or its end once the app
     * has finished), until the layout is back in its resting state.
     */
    private static void atRest(SmartRefreshLayout l) {
        waitUntil("the list at rest", () -> {
            // In a state that is neither opening nor None, each poll also advances the clock 50
            // ms, so the layout's own motion finishes within the 20 s limit; while opening, only
            // the app's work is waited for.
            if (!l.getState().isOpening && l.getState() != RefreshState.None) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return l.getState() == RefreshState.None;
        });
    }

    /**
     * A GET to the stand-in server as the signed-in user (the user's token), for a test's own calls; answers the
     * parsed body.
     */
    public static org.json.JSONObject api(String path, String... params) {
        // Needs a signed-in user, whose token is read from user().
        return call("GET", path, user().getToken(), null, params);
    }

    /** A test's own request to the stand-in server: query params, the token when given, a JSON body when given. */
    public static org.json.JSONObject call(String method, String path, String token, org.json.JSONObject body, String... params) {
        try {
            // Each name and value pair is appended as name=value&, with the value URL-encoded in
            // UTF-8; e.g. ("a", "1 2") adds "a=1+2&". An odd last element is ignored, and the
            // trailing & or ? stays in the URL.
            StringBuilder url = new StringBuilder(server().baseUrl()).append(path).append('?');
            for (int i = 0; i + 1 < params.length; i += 2) {
                url.append(params[i]).append('=').append(java.net.URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            }
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url.toString()).openConnection();
            c.setRequestMethod(method);
            // The token goes in a request header named token, not in the query.
            if (token != null) c.setRequestProperty("token", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (java.io.OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws for error status codes, which turns into the AssertionError
            // below.
            try (java.io.InputStream in = c.getInputStream()) {
                return new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Buys the signed-in user's first membership plan with WeChat Pay, the test's own call to the server marking the
     * payment paid, and lets the main screen refresh the profile on resume (the membership gate then lets the user in).
     */
    public static void makeMember(Activity main) {
        try {
            // The first plan in data is taken, and its vipType and price are passed on to
            // createOrder.
            org.json.JSONObject plan = api("ls/api/vip/memberList").getJSONArray("data").getJSONObject(0);
            String orderId = api("ls/api/vip/createOrder", "userId", user().getUserId(), "vipType", plan.getString("vipType"),
                    "price", plan.getString("price")).getJSONObject("data").getString("id");
            api("ls/api/vip/memberpay", "orderid", orderId, "type", "1");
            // markPaid settles the order on the server only; the app learns of it on its next
            // profile fetch, hence the resume and the wait below.
            server().markPaid(orderId);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        resume(main);
        // Done when the user's vip field reads "1".
        waitUntil("membership", () -> "1".equals(user().getVip()));
    }

    /** Waits for the app to start an activity, checks it is the expected one and brings it up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand out the intent it took;
        // getNextStartedActivity removes the intent, so each start is seen only once.
        waitUntil("start of " + expected.getSimpleName(), () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        // Compared by class name, so a different screen fails the test before anything is built.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return (T) start(started[0]);
    }

    /** The intent of the next activity the app starts, without starting it (for screens of outside apps). */
    public static Intent nextIntent() {
        Intent[] started = new Intent[1];
        // Any started activity is taken, whatever its class, and none is built, so an intent for
        // another app's screen can be inspected.
        waitUntil("an activity start", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Brings up the service the app asked to start, as the host does. */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T nextService(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil("start of " + expected.getSimpleName(), () -> (started[0] = shadowOf(app()).getNextStartedService()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // create, then one startCommand with flags 0 and startId 1, as for a first start of the
        // service.
        T service = Robolectric.buildService(expected, started[0]).create().startCommand(0, 1).get();
        idle();
        return service;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The failure message names the id's resource entry; e.g. R.id.login shows as login.
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /**
     * Sets the text directly, without key events, and does not idle afterwards.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static Dialog dialog() {
        idle();
        // The latest dialog created, whether or not it is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", d);
        return d;
    }

    /** Clicks a view of the showing dialog that holds it, the one shown last first. */
    public static void clickDialog(int id) {
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, so when several showing dialogs hold the id, the top one is clicked;
        // dismissed dialogs are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) {
                v.performClick();
                idle();
                return;
            }
        }
        fail("no showing dialog holds " + app().getResources().getResourceEntryName(id));
    }

    public static String toast() {
        // Idles first, so a toast posted by the last action is included.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Texts of the visible views of a window, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // a refresh layout's header and footer lie outside it but while the user pulls
        if (v.getVisibility() != View.VISIBLE || v instanceof com.scwang.smart.refresh.layout.api.RefreshComponent) return;
        // Non-empty text is added as is; a hint is added only for an empty field, in brackets,
        // e.g. hint "phone" gives "[phone]", so tests can tell it from typed text.
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
            CharSequence h = ((TextView) v).getHint();
            if ((t == null || t.length() == 0) && h != null) out.add("[" + h + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth-first, with children in index order.
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Draws the activity's window into a PNG (needs native graphics on the test class). */
    public static File screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // A window that has not been laid out, with zero size, is drawn at 720x1280 instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        // Files go under target/screens, relative to the working directory; a second shot with the
        // same name overwrites the first.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * Logs in from the login screen as the app does: phone, SMS code (read from the server, as the phone would
     * receive it), agreement box, role, login button. Returns the main screen.
     */
    public static Activity login(Activity login, String phone, boolean lawyer) {
        type(login, R.id.account, phone);
        click(login, R.id.getSmsCode);
        // The code is read from the server's record for this phone once the app's request has
        // reached the server.
        waitUntil("the SMS code", () -> server().smsCode(phone) != null);
        type(login, R.id.psd, server().smsCode(phone));
        ((android.widget.CompoundButton) login.findViewById(R.id.agreeCheckBox)).setChecked(true);
        ((android.widget.CompoundButton) login.findViewById(lawyer ? R.id.lawyerLogin : R.id.userLogin)).setChecked(true);
        click(login, R.id.login);
        // Login must lead to MainActivity; any other next screen fails the test.
        return next(com.obvoro.cl.lawyer.ui.main.MainActivity.class);
    }

    public static UserInfo user() {
        // The app's current user as the UserInfo companion returns it; api, makeMember and the
        // membership wait read it.
        return UserInfo.Companion.getUser();
    }
}

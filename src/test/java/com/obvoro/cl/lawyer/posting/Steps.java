/*
 * Helpers shared by the posting tests, built on AppRun. signIn and freshInstall reset the static
 * state that Robolectric keeps between tests. find and tap walk the view tree by visible text, and
 * pick and confirm drive the wheels of the latest dialog. answerPictureSelector answers the
 * library's picker by handing its callback a result. Party, postCase and requests reach the server
 * and the app's request log directly. Most steps end with idle so that queued main-thread work
 * runs before the next step.
 */
package com.obvoro.cl.lawyer.posting;

import static com.obvoro.cl.lawyer.AppRun.app;
import static com.obvoro.cl.lawyer.AppRun.idle;
import static com.obvoro.cl.lawyer.AppRun.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Steps shared by the case-posting tests: signing in, picking in dialogs, answering the media pickers. */
final class Steps {
    private Steps() {
    }

    /** A fresh install: no saved session or consent, and no picker opened just before (state a previous test leaves in statics). */
    static void freshInstall() {
        // Removing the stored user and the consent key makes the next launch start signed out.
        com.obvoro.cl.lawyer.utils.SpUtil.remove("Key_UserInfo");
        com.obvoro.cl.lawyer.utils.SpUtil.remove("Key_yin_si_agree_v1");
        laterTap();
    }

    /** PictureSelector ignores an open within 800 ms of the last on the wall clock: the user's next tap comes later. */
    static void laterTap() {
        try {
            // Sets the static lastClickTime to 0 by reflection, so the 800 ms check compares the
            // wall clock against 0 and lets the next open through.
            java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Launcher, login as the role, privacy consent, membership bought and marked paid; the main screen. */
    static Activity signIn(String phone, boolean lawyer) {
        // freshInstall runs first so that a session saved by an earlier sign-in cannot skip the
        // login screen.
        freshInstall();
        AppRun.launch();
        Activity main = AppRun.login(AppRun.next(LoginActivity.class), phone, lawyer);
        // Closes the dialog shown after login with its sure button. The storage, camera and audio
        // permissions are granted so that the pickers and the recorder can open.
        AppRun.clickDialog(R.id.sure);
        AppRun.makeMember(main);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return main;
    }

    /** Waits for the toast an answer from the server brings. */
    static void toastShows(String text) {
        // Polls because the toast arrives only after the server's answer is handled
        // asynchronously; reading toast() straight after a click would return the previous toast.
        AppRun.waitUntil("the toast " + text, () -> text.equals(AppRun.toast()));
    }

    /** The visible view showing the text, under root. */
    static View find(View root, String text) {
        // Fails the test, with the text in the message, instead of returning null.
        View v = findIn(root, text);
        assertNotNull("a view showing " + text, v);
        return v;
    }

    private static View findIn(View v, String text) {
        // A subtree that is not VISIBLE is skipped whole, and the first match in depth-first child
        // order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matches the whole text, so "确定" does not match "确定(1/100)".
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findIn(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the list row (or the view itself outside lists) that shows the text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        // Climbs to the nearest ancestor with a click listener, stopping at a RecyclerView's
        // direct child, which is the row, or at the root. So a label inside a clickable row clicks
        // the row.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners())
            v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the child view of a list row. */
    static void tapRow(RecyclerView list, int position, int childId) {
        idle();
        // Measures the list 720 px wide and at most 4000 px tall, then lays it out, so that its
        // view holders exist before one is looked up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        h.itemView.findViewById(childId).performClick();
        idle();
    }

    /** In the picker dialog shown last: turns the first wheel to the item and confirms. */
    static void pick(String item) {
        // The one-element array lets the polling lambda hand the wheel it found back for use after
        // the wait.
        NumberPicker[] wheel = new NumberPicker[1];
        AppRun.waitUntil("a picker offering " + item, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Looks for the first visible NumberPicker in the latest showing dialog, and keeps
            // waiting until its displayed values include the item, which covers wheels whose
            // values the server fills after the dialog opens.
            wheel[0] = d != null && d.isShowing() ? wheel(d.getWindow().getDecorView()) : null;
            return wheel[0] != null && wheel[0].getDisplayedValues() != null && java.util.Arrays.asList(wheel[0].getDisplayedValues()).contains(item);
        });
        // Sets the wheel to the item's index among the displayed values, then taps 确定 through
        // confirm().
        wheel[0].setValue(java.util.Arrays.asList(wheel[0].getDisplayedValues()).indexOf(item));
        confirm();
    }

    /** Taps 确定 in the dialog shown last. */
    static void confirm() {
        // Waits until a dialog is showing, then taps its 确定 through tap, which climbs from the
        // text to its clickable ancestor.
        AppRun.waitUntil("a picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) return (NumberPicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    /** A small file of the given content under the test's storage. */
    static File file(String name, String content) {
        try {
            // Files go into a posting folder on external storage, which the file-selector step
            // taps by name. Writing the same name again overwrites the file, and PostCaseTest
            // relies on that to restore a deleted one.
            File dir = new File(android.os.Environment.getExternalStorageDirectory(), "posting");
            dir.mkdirs();
            File f = new File(dir, name);
            Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return f;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers the PictureSelector screen the app opened, as PictureSelector does when the user picks the files: its result
     * intent, read back by its own API, handed to the app's callback.
     */
    static void answerPictureSelector(String mime, File... files) {
        Intent opened = AppRun.nextIntent();
        // Checks that the app opened the WeChat-style picker activity, then builds one LocalMedia
        // per file with its path, real path, MIME type and size.
        assertEquals(com.luck.picture.lib.PictureSelectorWeChatStyleActivity.class.getName(), opened.getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setMimeType(mime);
            m.setSize(f.length());
            picked.add(m);
        }
        // Passes the list through PictureSelector's own putIntentResult and obtainMultipleResult
        // before the app's listener gets it. The click time is then reset so the next picker can
        // open.
        PictureSelectionConfig.listener.onResult(PictureSelector.obtainMultipleResult(PictureSelector.putIntentResult(picked)));
        idle();
        laterTap();
    }

    /** Bytes of a file the server serves. */
    static String fetch(String url) {
        // Reads the whole response as UTF-8, so that it compares directly with the text given to
        // file().
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Another party, signed in by the test's own calls to the server. */
    static final class Party {
        final String token, id;

        /**
         * Signs in by SMS: requests a code, reads it back from the test server, and logs in with
         * type "0" for a lawyer or "1" for a user. The token and id then authorize get and post.
         */
        Party(String phone, boolean lawyer) {
            AppRun.call("GET", "ls/api/sendMsm", null, null, "phone", phone);
            JSONObject in = AppRun.call("GET", "ls/api/login", null, null, "telPhone", phone, "code", server().smsCode(phone), "type", lawyer ? "0" : "1");
            token = in.optString("token");
            id = in.optString("userId");
        }

        JSONObject get(String path, String... params) {
            return AppRun.call("GET", path, token, null, params);
        }

        JSONObject post(String path, JSONObject body) {
            return AppRun.call("POST", path, token, body);
        }

        /** A lawyer's complete real-name details, which the server approves. */
        Party realName() throws Exception {
            // Posts the full set of profile fields in one update and returns this, so the call
            // chains after the constructor.
            post("ls/api/user/updateuser", new JSONObject().put("id", id).put("realName", "李律师").put("province", "北京市")
                    .put("adeptDomain", "3").put("officeName", "某律所").put("cardFront", "f.png").put("cardRear", "r.png").put("certification", "c.png"));
            return this;
        }
    }

    /** A complete paid case posted by the test's own call with the token; the stored case. */
    static JSONObject postCase(String token, String userId, String course) throws Exception {
        // Sends every field of a complete case and returns the data object, whose id and orderNum
        // the tests go on to use.
        return AppRun.call("POST", "ls/api/litigate", token, new JSONObject().put("userId", userId).put("type", "2").put("adeptBusiness", "3")
                .put("workYears", "2").put("scopePrice", "2").put("anType", "1").put("startTime", "2024-05-01").put("endTime", "2024-06-01")
                .put("occurSite", "北京市朝阳区").put("personName", "王五").put("caseCourse", course).put("expectResult", "追回欠款")
                .put("lawyerArea", "北京市")).getJSONObject("data");
    }

    /** The app's request log lines for the path. */
    static List<String> requests(String path) {
        List<String> out = new ArrayList<>();
        // Keeps the log lines that contain the path, in the order getRecords returns them; the
        // tests read the last line as the most recent request.
        for (String line : com.yc.netlib.utils.NetworkTool.getInstance().getRecords()) if (line.contains(path)) out.add(line);
        return out;
    }
}

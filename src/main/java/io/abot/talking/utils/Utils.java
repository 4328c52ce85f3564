/*
 * Static helpers shared by the call screens: blank-string and time formatting, connectivity and
 * foreground checks, a repeated-click guard, opening the app's settings page, de-duplicating users
 * and loading avatars. Only isInvalidClick keeps state, in two static fields shared by every
 * caller.
 */
package io.abot.talking.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.applp.talking.R;
import com.bumptech.glide.Glide;

import io.abot.talking.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * Shared by all views: the guard remembers only the last click, whichever view it came from.
     */
    private static long lastClickTime;
    private static int lastClickViewId;

    public static boolean isBlank(String s) {
        // Strings of only whitespace count as blank; e.g. "  " is blank.
        return s == null || s.trim().length() == 0;
    }

    /**
     * Seconds as "mm:ss", e.g. 228 -> "03:48" (minutes are not wrapped into hours).
     */
    public static String int2Time(int seconds) {
        // E.g. 3725 gives "62:05".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNetWork(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only the active network is checked; when Wi-Fi is active this returns false, even if
        // mobile data is also up.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * True for a second click on the same view within 1 s.
     */
    public static boolean isInvalidClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // A click on another view always passes and becomes the new reference; the time is reset
        // even on a rejected click. E.g. taps on one view at 0, 800 and 1600 ms: the first passes
        // and both later ones are rejected.
        boolean invalid = view.getId() == lastClickViewId && now - lastClickTime < 1000;
        lastClickViewId = view.getId();
        lastClickTime = now;
        return invalid;
    }

    /**
     * Opens this app's system settings page, where the user can grant the blocked permissions.
     */
    public static void gotoPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK is needed because the context passed in may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAppAtBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // A missing process list counts as background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts as foreground; every other importance counts
                // as background.
                return p.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No entry for this package also counts as background.
        return true;
    }

    /**
     * Keeps the first entry of each userID, in order; null entries are dropped.
     */
    public static List<UserInfo> parseNoRepeatUser(List<UserInfo> users) {
        List<UserInfo> out = new ArrayList<>();
        // users must not be null.
        for (UserInfo u : users) {
            if (u == null) continue;
            boolean seen = false;
            for (UserInfo o : out) {
                // Each entry scans the output so far, so the work grows with the square of the
                // list size. An entry whose userID is null never matches and is always kept.
                if (o.userID != null && o.userID.equals(u.userID)) {
                    seen = true;
                    break;
                }
            }
            if (!seen) out.add(u);
        }
        return out;
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // On a load failure the app icon is shown instead.
        Glide.with(context).load(url).error(R.mipmap.icon_app).into(imageView);
    }
}

/*
 * Helpers that act as a user would, on Robolectric views. Lookups walk the view tree depth first
 * and accept only shown views, because screens also hold hidden headers with the same ids; the
 * first match in child order wins. Each tap is followed by AppRun.idle, so the work it posted runs
 * before the test looks again. later and rowWith use real wall-clock sleeps: later for the
 * buttons' one-second guard, rowWith to poll a list for up to three seconds.
 */
package com.obvoro.cl.lawyer.homejobs;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.AppRun;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Steps as the user takes them: signing in, taps on what is shown (screens hold hidden headers with the same ids), list rows, map points. */
final class Steps {
    private Steps() {
    }

    /** From the launcher: logs in as the role, accepts the privacy policy, becomes a member (the test's own payment call). */
    static Activity signIn(boolean lawyer) {
        // The order matters: launch, log in from the login screen, accept the privacy dialog with
        // its sure button, then become a member.
        AppRun.launch();
        Activity main = AppRun.login(AppRun.next(LoginActivity.class), AppRun.newPhone(), lawyer);
        AppRun.clickDialog(R.id.sure);
        AppRun.makeMember(main);
        return main;
    }

    /** A lawyer signed in who also passed the real-name check (the form's own call), the profile refreshed on resume. */
    static Activity realLawyer() {
        Activity main = signIn(true);
        // The form goes through the test's own call with the app's token. resume makes the app
        // reload the profile, and the wait blocks until the app's user shows the passed check.
        Others.app().realName("孙律师");
        AppRun.resume(main);
        AppRun.waitUntil("the real-name state", () -> AppRun.user().getHasRealNameSuccess());
        return main;
    }

    static void tapText(View root, String text) {
        View v = withText(root, text);
        assertNotNull("shown text " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        AppRun.idle();
    }

    private static View withText(View root, String text) {
        // Only a full, exact match counts, not a substring; contentEquals compares any
        // CharSequence, styled text included.
        if (root instanceof android.widget.TextView && root.isShown() && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Lets a second pass: buttons ignore taps within a second (of the real clock) of the last one. */
    static void later() {
        try {
            // 1050 ms is just past the one-second guard.
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppRun.idle();
    }

    static View shown(View root, int id) {
        // The root itself is checked first, so a shown root with that id is returned.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void tap(Activity activity, int id) {
        View v = shown(activity.getWindow().getDecorView(), id);
        assertNotNull("shown view " + activity.getResources().getResourceEntryName(id), v);
        v.performClick();
        AppRun.idle();
    }

    /** The shown list's row at a position, once it is there. */
    static View row(Activity activity, int position) {
        View[] row = new View[1];
        AppRun.waitUntil("row " + position, () -> {
            RecyclerView list = (RecyclerView) shown(activity.getWindow().getDecorView(), R.id.recyclerView);
            // The holder is null until the row is laid out, so the wait retries until it appears.
            RecyclerView.ViewHolder h = list == null ? null : list.findViewHolderForAdapterPosition(position);
            // The row is stored inside the check so the method can return it after the wait.
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }

    /** The row of a list (within root) that shows a text, once it is there; null if none does after a short wait. */
    static View rowWith(View root, String text) {
        // The list is looked up once. If none is shown, the loop still waits the full three
        // seconds and then returns null.
        RecyclerView list = (RecyclerView) shown(root, R.id.recyclerView);
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            AppRun.idle();
            // Only rows currently attached are searched, not the whole adapter.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** A finger tap on the home map just above a place (markers stand on their point). */
    static void tapMap(Activity main, double lat, double lon) {
        TextureMapView map = main.findViewById(R.id.vs);
        // Turns the map point into screen pixels; the tap lands 10 px above it, on a marker
        // standing there.
        Point p = map.getMap().getProjection().toScreenLocation(new LatLng(lat, lon));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 10, 0));
        // The up event comes 60 ms after the down at the same spot, which makes a single tap.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, p.x, p.y - 10, 0));
        AppRun.idle();
    }
}

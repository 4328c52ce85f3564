/*
 * Shows short toasts using the App context and offers two time-window click throttles that share
 * one timestamp.
 */
package com.obvoro.cl.lawyer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obvoro.cl.lawyer.App;

public class ToastUtil {
    public Context mContext;
    private static long lastTime;

    public static void ShowShortToast(String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper lets callers on any thread show a toast.
        handler.post(() -> {
            Toast toast = Toast.makeText(App.getContext(), "", Toast.LENGTH_SHORT);
            toast.setText(msg);
            toast.show();
        });
    }

    /**
     * Unlike the String overload, this one builds and shows the toast on the calling thread.
     */
    public static void ShowShortToast(int msg) {
        String arg = App.getContext().getResources().getString(msg);
        Toast toast = Toast.makeText(App.getContext(), "", Toast.LENGTH_SHORT);
        toast.setText(arg);
        toast.show();
    }

    /**
     * Returns false when less than 1000 ms have passed since lastTime; lastTime is updated in
     * both cases. It shares lastTime with isFastClick2.
     */
    public static Boolean isFastClick() {
        if (System.currentTimeMillis() - lastTime < 1000) {
            lastTime = System.currentTimeMillis();
            return false;
        }
        lastTime = System.currentTimeMillis();
        return true;
    }

    /**
     * Works like isFastClick but with a 2000 ms window. For example, calls at t=0, 1500 and 3000
     * return true, then false, then false, because each call moves lastTime forward.
     */
    public static Boolean isFastClick2() {
        if (System.currentTimeMillis() - lastTime < 2000) {
            lastTime = System.currentTimeMillis();
            return false;
        }
        lastTime = System.currentTimeMillis();
        return true;
    }


}

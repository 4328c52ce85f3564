/*
 * Shared UI helpers for the call screens, with static state: the toasts shown so far and one
 * tracked alert dialog. Toasts are built on the main thread and kept until cancelAllToast runs.
 * showAlertDialog always replaces the tracked dialog.
 */
package com.xm.codetection.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

import io.abot.talking.custom.MyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Toasts, dialogs and screen size for the call screens. Toasts may be asked for from any thread.
 */
public class Util {
    /**
     * Y offset from the top used by showToast1; the call screens set it from their layout.
     */
    public static float toastHeight;
    private static final List<Toast> toasts = new ArrayList<>();
    private static AlertDialog alertDialog;

    public static void showToast(Context context, String msg) {
        show(context, msg, false);
    }

    /**
     * Like showToast, but shown at toastHeight from the top when that is set.
     */
    public static void showToast1(Context context, String msg) {
        show(context, msg, true);
    }

    private static void show(Context context, String msg, boolean atHeight) {
        // Posting to the main looper lets worker threads ask for toasts; the toast appears after
        // the main thread's current work.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The application context keeps the toast from holding on to the caller's activity.
            Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            // toastHeight is cut to whole pixels, e.g. 120.7 becomes 120; a value of 0 or less
            // keeps the default position.
            if (atHeight && toastHeight > 0) toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) toastHeight);
            toast.show();
            // The lock guards the list against cancelAllToast running on another thread.
            synchronized (toasts) {
                toasts.add(toast);
            }
        });
    }

    public static void cancelAllToast() {
        synchronized (toasts) {
            for (Toast toast : toasts) toast.cancel();
            toasts.clear();
        }
    }

    public static void showAlertDialog(Context context, String title, String msg,
                                       String positive, DialogInterface.OnClickListener positiveListener,
                                       String negative, DialogInterface.OnClickListener negativeListener) {
        // Only one alert is tracked; the previous one is closed before the new one takes its
        // place.
        cancelAlertDialog();
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setCancelable(false)
                .show();
    }

    public static void cancelAlertDialog() {
        if (alertDialog != null) {
            // The reference is cleared even when the dialog was already gone.
            if (alertDialog.isShowing()) alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * The other side is busy: one button ends the call, through either listener method.
     */
    public static void showBusyDialog(Context context, MyDialog.MyDialogListerner listener) {
        MyDialog dialog = new MyDialog(context, MyDialog.TYPE_TIP, "对方正忙，请稍后再拨");
        dialog.setListerner(listener);
        dialog.show();
    }

    public static void showNetworkErrDialog(Context context) {
        // Not stored in alertDialog, so cancelAlertDialog leaves it open; the null listener still
        // lets the button close it.
        new AlertDialog.Builder(context)
                .setMessage("网络连接失败，请检查网络后重试")
                .setPositiveButton("确定", null)
                .show();
    }

    public static Point getScreedSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The sizes follow the current orientation, so width and height swap on rotation.
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}

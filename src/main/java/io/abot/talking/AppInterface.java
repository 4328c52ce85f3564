/*
 * Callbacks the talking module needs from the host app: bringing the process to the front,
 * remembering which permissions were already requested, showing dialogs and toasts, setting
 * notification icons and delaying the overlay dialog.
 */
package io.abot.talking;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public interface AppInterface {

    /**
     * 把当前进程置顶
     */
    void bringTop();

    /**
     * 是否请求过该权限
     */
    boolean hasRequestedPermission(String permission);

    /**
     * 标记通知过被请求权限
     */
    void setRequestedPermission(String permission);

    /**
     * 展示对话框
     */
    void showDialog(final AppDialogInfo appDialogInfo);

    /**
     * 设置通知的图标
     */
    void setIconForNotification(final NotificationCompat.Builder builder);

    /**
     * 延迟showOverlayDialog出来
     */
    void delayOverlayDialog(boolean delay);

    /**
     * Plain mutable holder for the arguments of showDialog; every field except
     * canceledOnTouchOutside starts null, and that one starts false.
     */
    class AppDialogInfo {
        public Activity activity;
        public String title;
        public String message;
        public Runnable posListener;
        public Runnable negListener;
        public String posText;
        public String negText;
        public boolean canceledOnTouchOutside = false;
    }

    void toast(Context context, String tip);
}

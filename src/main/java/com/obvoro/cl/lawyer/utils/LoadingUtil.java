/*
 * Shows and hides one shared loading dialog, labelled "加载中", over whatever activity ToolAppManager
 * reports as current. Both calls post their work to the main looper. Callers on any thread
 * therefore have the dialog changes run on the UI thread, in the order they were posted. The
 * loadingBuildBean field is only read and written inside those posted tasks.
 */
package com.obvoro.cl.lawyer.utils;

import android.os.Handler;
import android.os.Looper;

import com.obvoro.cl.lawyer.dialogui.DialogUIUtils;
import com.obvoro.cl.lawyer.dialogui.bean.BuildBean;
import com.yc.toollib.tool.ToolAppManager;

public class LoadingUtil {
    /**
     * Holds the latest dialog. showLoading dismisses it before replacing it, so repeated shows
     * leave a single dialog on screen.
     */
    private BuildBean loadingBuildBean;

    private LoadingUtil() {
    }

    private static volatile LoadingUtil Instance = null;

    public static LoadingUtil getInstance() {
        if (Instance == null) {
            synchronized (LoadingUtil.class) {
                if (Instance == null) {
                    Instance = new LoadingUtil();
                }
            }
        }
        return Instance;
    }

    public synchronized void showLoading() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (loadingBuildBean != null && loadingBuildBean.dialog != null)
                    loadingBuildBean.dialog.dismiss();
                loadingBuildBean = DialogUIUtils.showLoading(ToolAppManager.getAppManager().currentActivity(), "加载中", true, true, false, false);
                loadingBuildBean.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    public synchronized void cancelLoading() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (loadingBuildBean != null && loadingBuildBean.dialog != null)
                    loadingBuildBean.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


}

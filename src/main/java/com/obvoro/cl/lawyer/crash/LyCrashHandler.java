/*
 * Registers a crash listener on the shared CrashHandler, and the listener restarts the app through
 * CrashToolUtils when it is asked to start again.
 */
package com.obvoro.cl.lawyer.crash;

import android.app.Application;

import com.yc.toollib.crash.CrashHandler;
import com.yc.toollib.crash.CrashListener;
import com.yc.toollib.crash.CrashToolUtils;

public class LyCrashHandler {

    /**
     * 初始化
     */
    public static void init(final Application application) {
        //初始化捕获
        CrashHandler.getInstance().init(application, new CrashListener() {
            @Override
            public void againStartApp() {
                // The anonymous listener captures the final application, so it can still use it
                // after init has returned.
                CrashToolUtils.reStartApp3(application);
            }

            @Override
            public void recordException(Throwable ex) {

            }
        });
    }

}

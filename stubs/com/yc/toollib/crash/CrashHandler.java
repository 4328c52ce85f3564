// Stand-in for yc toollib CrashHandler: the default uncaught-exception handler. It writes the crash to
// <files>/crashLogs, tells the listener, closes the activities, lets the listener restart the app and ends the process.
package com.yc.toollib.crash;

import android.app.Application;
import android.os.Process;

import com.yc.toollib.tool.ToolAppManager;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Application application;
    private CrashListener listener;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Application application, CrashListener listener) {
        this.application = application;
        this.listener = listener;
        ToolAppManager.getAppManager().register(application);
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    static File crashDir(Application application) {
        return new File(application.getFilesDir(), "crashLogs");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(new Date());
        File dir = crashDir(application);
        dir.mkdirs();
        try (PrintWriter w = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".txt")))) {
            w.println(time + "  thread: " + thread.getName());
            ex.printStackTrace(w);
        } catch (Exception ignored) {
        }
        if (listener != null) listener.recordException(ex);
        ToolAppManager.getAppManager().finishAllActivity();
        if (listener != null) listener.againStartApp();
        Process.killProcess(Process.myPid());
    }
}

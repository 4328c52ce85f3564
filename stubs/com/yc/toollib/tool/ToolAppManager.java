// Stand-in for yc toollib ToolAppManager: the stack of live activities (kept by the crash handler's life-cycle callbacks);
// the top one is the last resumed.
package com.yc.toollib.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class ToolAppManager {
    private static final ToolAppManager INSTANCE = new ToolAppManager();
    private final List<Activity> activityStack = new ArrayList<>();
    private Application registered;

    public static ToolAppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void register(Application application) {
        if (registered == application) return;
        registered = application;
        activityStack.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                addActivity(a);
            }

            public void onActivityResumed(Activity a) {
                addActivity(a);
            }

            public void onActivityDestroyed(Activity a) {
                removeActivity(a);
            }

            public void onActivityStarted(Activity a) {}

            public void onActivityPaused(Activity a) {}

            public void onActivityStopped(Activity a) {}

            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    public synchronized void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activityStack)) {
            if (a.getClass() == cls) {
                activityStack.remove(a);
                a.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity a : new ArrayList<>(activityStack)) a.finish();
        activityStack.clear();
    }

    public void AppExit() {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}

// Stand-in for yc toollib CrashToolUtils: restarting the app through its launch intent, and opening the crash list.
package com.yc.toollib.crash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public class CrashToolUtils {

    public static void reStartApp3(Application application) {
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
    }

    public static void startCrashListActivity(Context context) {
        Intent intent = new Intent(context, CrashListActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

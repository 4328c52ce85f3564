// Stand-in for the YouMe voice engine's YouMeManager: keeps the application context the engine works with.
package com.youme.voiceengine.mgr;

import android.content.Context;

public class YouMeManager {
    private static Context context;

    public static boolean Init(Context ctx) {
        context = ctx.getApplicationContext();
        return true;
    }

    public static Context getContext() {
        return context;
    }
}

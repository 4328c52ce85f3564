/*
 * Owns one overlay view, added to the WindowManager in onStartCommand and removed in onDestroy, so
 * every way of ending the overlay goes through stopSelf. Three things stop it: a missing overlay
 * permission on Android M and later, a tap on the overlay, and the resume of any ActivityParent
 * subclass, which the application-wide lifecycle callback registered in onCreate watches. Repeated
 * start commands reuse the view and only refresh its text from XUM's current chat status.
 */
package io.abot.talking.service;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.applp.talking.R;

import io.abot.talking.ActivityParent;
import io.abot.talking.XUM;
import io.abot.talking.bean.UserInfo;

/**
 * Started by XUM for an incoming call while the app is in the background: shows a small overlay
 * naming the caller; a tap opens the incoming call screen (unless the call has ended meanwhile).
 * The overlay goes away once any call screen is shown.
 */
public class FloatingService extends Service {
    private WindowManager windowManager;
    private View floatView;

    /**
     * Registered on the Application in onCreate and removed in onDestroy; only onActivityResumed
     * acts, and the other methods exist because the interface requires them.
     */
    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            // stopSelf leads to onDestroy, which removes the overlay view.
            if (activity instanceof ActivityParent) stopSelf();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept so that onDestroy removes the view through the same manager that added it.
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        getApplication().registerActivityLifecycleCallbacks(lifecycle);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android M on, an overlay window needs this permission, so without it the service
        // ends at once; START_NOT_STICKY keeps the system from restarting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // This guard keeps a second start command from adding a second overlay; later commands
        // only update the text below.
        if (floatView == null) {
            floatView = LayoutInflater.from(this).inflate(R.layout.layout_floating_call, null);
            floatView.setOnClickListener(v -> {
                // When XUM reports not busy, no call screen is opened; the overlay is stopped on
                // every tap either way.
                if (!XUM.getInstance().getChatStatusNotBusy()) {
                    XUM.getInstance().startVideoOrVoice();
                }
                stopSelf();
            });
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Android O and later take TYPE_APPLICATION_OVERLAY for app overlays; older releases
            // use TYPE_PHONE.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.TRANSLUCENT;
            // FLAG_NOT_FOCUSABLE leaves key input to the window underneath, while the overlay
            // still receives touches.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowManager.addView(floatView, params);
        }
        // When remoteUserInfo is null or has no nickName, only the tip is shown; otherwise the
        // nickname comes first and the tip sits on the line below it.
        UserInfo caller = XUM.getInstance().getCurrentChatStatus().remoteUserInfo;
        String tip = getString(R.string.tip_call_from_remote);
        ((TextView) floatView.findViewById(R.id.tv_floating_call)).setText(caller != null && caller.nickName != null ? caller.nickName + "\n" + tip : tip);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps the Application from holding this service through the callback after
        // it ends.
        getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
        if (floatView != null) {
            // floatView is still null when the permission check stopped the service before any
            // view was added, so removal is skipped then.
            windowManager.removeView(floatView);
            floatView = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface; the service acts only on start commands.
        return null;
    }
}

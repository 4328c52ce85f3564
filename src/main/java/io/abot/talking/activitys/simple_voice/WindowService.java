/*
 * Bound service that owns one floating overlay view and adds it to the WindowManager or removes it
 * on request. Callers drive it through MyBinder: they set the screen to return to, show or hide
 * the window, update its text, and close it, which also stops the service. showing tracks whether
 * the view is attached, so add and remove never run twice.
 */
package io.abot.talking.activitys.simple_voice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.applp.talking.R;

/**
 * Floating window of a voice or group call that is in the background: shows the call time (or
 * the waiting text) and brings the call screen back when tapped. Needs the overlay permission.
 */
public class WindowService extends Service {
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private View windowView;
    private TextView tvTime;
    private boolean showing = false;
    private Class goAct;
    private final MyBinder binder = new MyBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // From Android 8, apps may add overlays only as TYPE_APPLICATION_OVERLAY; earlier versions
        // use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input keeps going to the app underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        // Top-right corner, moved down a fifth of the screen height, e.g. 468 px on a screen 2340
        // px tall.
        params.y = getResources().getDisplayMetrics().heightPixels / 5;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Inflated with no parent, so the size comes from the WRAP_CONTENT in params and not from
        // the layout root's attributes.
        windowView = LayoutInflater.from(this).inflate(R.layout.layout_voice_window, null);
        tvTime = windowView.findViewById(R.id.tv_voice_window_time);
        windowView.setOnClickListener(v -> {
            hide();
            if (goAct != null) {
                Intent intent = new Intent(this, goAct);
                // A service has no task of its own, so NEW_TASK is required; REORDER_TO_FRONT
                // brings an existing call screen forward instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Removes the view so it is not left on screen after the service ends.
        hide();
        super.onDestroy();
    }

    private void show() {
        if (showing) return;
        // Without the overlay permission the call returns quietly and the window stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) return;
        windowManager.addView(windowView, params);
        showing = true;
    }

    private void hide() {
        if (!showing) return;
        windowManager.removeView(windowView);
        showing = false;
    }

    public class MyBinder extends Binder {
        /**
         * The call screen the window returns to.
         */
        public void setGoAct(Class goAct) {
            WindowService.this.goAct = goAct;
        }

        public void showFloatingWindow() {
            show();
        }

        public void hidFloatingWindow() {
            hide();
        }

        public void refresh(String text) {
            // Works while the window is hidden too, since the view exists from onCreate.
            tvTime.setText(text);
        }

        public void close() {
            hide();
            stopSelf();
        }
    }
}

/*
 * Base for voice-chat activities that keeps a started and bound WindowService, through whose
 * binder a floating window is shown while the activity is in the background and hidden when it
 * resumes. onCreate starts and binds the service, and MyServiceConnection stores the binder once
 * it connects. Calls that show the window use that binder, or start and bind the service again
 * while it is still null. A proximity wake lock is held between creation or restart and stop. Each
 * lifecycle override except onStop's early return only calls super when isInvalidStatus is set.
 */
package io.abot.talking.activitys.simple_voice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import io.abot.talking.ActivityParent;
import io.abot.talking.XUM;
import io.abot.talking.bean.ChatType;

public abstract class ActivityBase extends ActivityParent implements XUM.OnAckListener {
    protected final static String TAG = io.abot.talking.activitys.simple_video.ActivityBase.class.getSimpleName();
    /**
     * Created once and reused on later binds, so onDestroy unbinds the same connection object.
     */
    private MyServiceConnection serviceConnection;
    /**
     * 用于启动开启服务的binder
     */
    protected WindowService.MyBinder mybinder;
    /**
     * Only created on API 21 and above, so every use checks for null.
     */
    PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isInvalidStatus) {
            return;
        }
        safeStartService();
        if (Build.VERSION.SDK_INT >= 21) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The proximity lock turns the screen off while something is near the sensor; it is
            // held from here until onStop or onDestroy.
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "MC:XM");
            wakeLock.acquire();
        }
    }

    private void safeStartService() {
        Log.i(TAG, "start service");
        {
            // Reusing an existing connection keeps repeated calls from leaving several connections
            // that onDestroy cannot unbind.
            if (serviceConnection == null) {
                serviceConnection = new MyServiceConnection(this.getClass());
            }
            Intent intent = new Intent(this, WindowService.class);
            // Exceptions from starting or binding are caught and ignored, so mybinder stays null
            // and the next show request retries.
            try {
                startService(intent);
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onRestart() {
        if (isInvalidStatus) {
            super.onRestart();
            return;
        }
        super.onRestart();
        // Reacquires the lock that onStop released, but only if it exists and is not already held.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isInvalidStatus) {
            return;
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    protected void showOverlayDialog() {
        super.showOverlayDialog();
        // When permission was not being requested, the floating window is shown as the overlay
        // dialog appears; otherwise homeClick shows it.
        if (!flagGoPermission) {
            showFloatingWindow(getClass());
        }
    }

    protected void showNotificationBar() {
        super.showOverlayDialog();
    }

    @Override
    protected void homeClick() {
        if (flagGoPermission) {
            showFloatingWindow(getClass());
        }
    }


    @Override
    public void showFloatingWindow() {
        showFloatingWindow(getClass());
    }


    /**
     * With no binder yet, this only starts and binds the service and shows nothing until a later
     * call.
     */
    private void showFloatingWindow(Class clazz) {
        if (mybinder != null) {
            mybinder.showFloatingWindow();
            flowWindowRefreshTime();
            Log.i(TAG, "showFloatingWindow binder not null");
        } else {
            safeStartService();
        }
    }


    @Override
    protected void onResume() {
        if (isInvalidStatus) {
            super.onResume();
            return;
        }
        if (mybinder != null) {
            // Hidden before super.onResume so the floating window does not cover the activity once
            // it is back in front.
            mybinder.hidFloatingWindow();
        }
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        if (isInvalidStatus) {
            super.onDestroy();
            return;
        }
        if (mybinder != null) {
            // Closed and cleared before unbinding, so callbacks after this point see a null
            // binder.
            mybinder.close();
            mybinder = null;
        }
        Log.d(TAG, "-----------onDestroy-----------");
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
        stopMusic();
        talkingManger.onLeavedlAll();
        try {
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void exit(int tileNumID) {
        super.exit(tileNumID);
    }

    /**
     * Plays the end sound before leaving; exit itself plays nothing here.
     */
    public void exitWithEndMusic(int tileNumID) {
        playEndMusic();
        super.exit(tileNumID);
    }

    @Override
    protected ChatType getChatType() {
        return ChatType.VOICE;
    }

    public class MyServiceConnection implements ServiceConnection {
        private Class goAct;

        public MyServiceConnection(Class goActivity) {
            this.goAct = goActivity;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mybinder = (WindowService.MyBinder) service;
            // Passes the activity class given at construction to the binder.
            mybinder.setGoAct(goAct);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * 用于刷新时间
     */
    protected abstract void flowWindowRefreshTime();

}

/*
 * A base class for multi-user video call screens that marks the chat as a non-private video chat
 * and keeps a started-and-bound WindowService for the floating call window. On creation it starts
 * and binds the service. The connection stores the service binder in mybinder and passes it the
 * concrete activity class. Going home or asking for overlay permission shows the floating window
 * through that binder, and resuming hides it again. Subclasses supply the timer refresh that runs
 * once the floating window is shown. On destroy, every remote user is left before the service is
 * unbound.
 */
package io.abot.talking.activitys.multi_user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.applp.talking.R;
import com.youme.voiceengine.api;
import com.youme.voiceengine.video.EglBase;
import com.youme.voiceengine.video.RendererCommon;
import com.youme.voiceengine.video.SurfaceViewRenderer;

import im.youme.talk.video.PercentFrameLayout;

import io.abot.talking.ActivityParent;
import io.abot.talking.XUM;
import io.abot.talking.activitys.simple_video.VideoWindowService;
import io.abot.talking.activitys.simple_voice.WindowService;
import io.abot.talking.bean.CancelReason;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityBase extends ActivityParent {
    protected static final String TAG = io.abot.talking.activitys.simple_video.ActivityBase.class.getSimpleName();
    protected WindowService.MyBinder mybinder;
    private MyServiceConnection serviceConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the parent has marked this instance invalid, the chat status is left unchanged and
        // no service is started.
        if (isInvalidStatus) {
            return;
        }
        XUM.getInstance().chatStatus.setChatType(ChatType.VIDEO);
        XUM.getInstance().chatStatus.setPrivateChat(false);
        safeStartService();
    }

    private void safeStartService() {
        Log.i(TAG, "start service");
        if (serviceConnection == null) {
            // The connection is created once and reused, so later restarts from showFloatingWindow
            // bind with the same object that onDestroy unbinds.
            serviceConnection = new MyServiceConnection(getClass());
        }
        Intent windowService = new Intent(context, WindowService.class);
        try {
            // The service is started before it is bound, so it keeps running after this activity
            // unbinds. Failures of either call are swallowed and leave mybinder null.
            startService(windowService);
            bindService(windowService, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception ignore) {
        }
    }

    public class MyServiceConnection implements ServiceConnection {
        private Class goAct;

        public MyServiceConnection(Class goAct) {
            this.goAct = goAct;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // mybinder stays null until this callback arrives, so code that reads it right after
            // onCreate must handle null.
            mybinder = (WindowService.MyBinder) iBinder;
            // The service is given the concrete subclass (getClass() from safeStartService), so it
            // knows which activity the floating window should return to.
            mybinder.setGoAct(goAct);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // If the layout has a title bar, it is painted with the window's status bar colour, or
        // black below Lollipop where that colour can't be read.
        View view = findViewById(R.id.rl_title_bar);
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int color = getWindow().getStatusBarColor();
                Log.i("Color", "color:" + color);
                view.setBackgroundColor(color);
            } else {
                view.setBackgroundColor(Color.BLACK);
            }
        }
    }

    /**
     * Sizes the layout to the full 100×100 percent area and sets up the renderer on the engine's
     * shared EGL context. The renderer scales aspect-balanced, is not mirrored, uses hardware
     * scaling and is made visible.
     */
    protected static void initLayoutAndSuface(PercentFrameLayout layout, SurfaceViewRenderer localRender) {
        layout.setPosition(0, 0, 100, 100);
        localRender.init(EglBase.createContext(api.sharedEGLContext()), null);
        localRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
        localRender.setMirror(false);
        localRender.setEnableHardwareScaler(true /* enabled */);
        localRender.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showOverlayDialog() {
        // While flagGoPermission is set, the overlay dialog and floating window are deferred to
        // homeClick instead.
        if (flagGoPermission) {
            return;
        }
        super.showOverlayDialog();
        showFloatingWindow(ActivityMultTalk.class);
    }

    @Override
    protected void homeClick() {
        if (flagGoPermission) {
            super.showOverlayDialog();
            showFloatingWindow(ActivityMultTalk.class);
        }
    }

    protected void showFloatingWindow(Class targetAct) {
        // Without a binder, the window is not shown on this call; the service is only started and
        // bound again, so a later call can succeed.
        if (mybinder != null) {
            mybinder.showFloatingWindow();
            flowWindowRefreshTime();
            Log.i(TAG, "showFloatingWindow binder not null");
        } else {
            safeStartService();
        }
    }

    @Override
    public void showFloatingWindow() {
        showFloatingWindow(this.getClass());
    }

    @Override
    protected void onResume() {
        if (isInvalidStatus) {
            super.onResume();
            return;
        }
        // On returning to the call screen, the floating window is hidden.
        if (mybinder != null) {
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
        Log.d(TAG, "-----------onDestroy-----------");
        // Leaves every user through the talking manager before unbinding. Unbind errors, for
        // example when binding never succeeded, are ignored.
        talkingManger.onLeavedlAll();
        try {
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

    /**
     * Returns the non-null entries in order, for example [A, null, B] gives [A, B]. This suits
     * arrays with unused null slots, like the 15-slot participant array filled from the selection.
     */
    protected List<UserInfo> parseUsers(UserInfo[] users) {
        List<UserInfo> out = new ArrayList<>();
        for (UserInfo user : users) {
            if (user == null) {
                continue;
            }
            out.add(user);
        }
        return out;
    }

    @Override
    public void cancel1v1(CancelReason reason) {
    }

    protected void flowWindowClick(VideoWindowService service, View v) {

    }

    /**
     * Called only after the binder has shown the floating window, so subclasses can update the
     * call time it shows.
     */
    abstract void flowWindowRefreshTime();

    @Override
    protected boolean is1v1() {
        return false;
    }

}

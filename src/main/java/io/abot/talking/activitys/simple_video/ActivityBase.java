/*
 * Base activity for video call screens that manages two floating video views alongside the call.
 * On create it starts and binds VideoWindowService, and once the binder arrives it registers
 * itself as the service's click listener, so showFloatingWindow can ask the service to show its
 * system overlay with the remote video. Separately, onResume builds an in-app EasyFloat view once,
 * showActivityFlowView shows it and attaches the remote renderer, and taps on that view go to the
 * subclass's clickFlowView. switchVoice and onDestroy close the service window before the activity
 * goes away.
 */
package io.abot.talking.activitys.simple_video;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.applp.talking.R;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.xm.codetection.util.Util;
import com.youme.voiceengine.VideoRenderer;
import com.youme.voiceengine.api;
import com.youme.voiceengine.video.EglBase;
import com.youme.voiceengine.video.RendererCommon;
import com.youme.voiceengine.video.SurfaceViewRenderer;

import im.youme.talk.video.PercentFrameLayout;

import io.abot.talking.ActivityParent;
import io.abot.talking.XUM;
import io.abot.talking.bean.EventTypeEnum;
import io.abot.talking.bean.SwitchVoiceStatus;

public abstract class ActivityBase extends ActivityParent implements VideoWindowService.FlowWindowServiceListener {
    protected static final String TAG = "ActivityBase";
    /**
     * Created once by safeStartService and reused; onServiceDisconnected clears it so the next
     * start builds a new one.
     */
    protected MyServiceConnection serviceConnection;
    /**
     * Null until onServiceConnected; flowWindowClick uses it unchecked because it is reached
     * through the listener that is registered only once the binder exists.
     */
    protected VideoWindowService.MyBinder mybinder;
    /**
     * Builder for the in-app float, created once in initActivityFlowView; onResume uses its null
     * state to decide whether to build it.
     */
    EasyFloat.Builder efb;
    /**
     * Root of the float layout, assigned inside the setLayout callback, so it stays null until
     * EasyFloat has created the float; showActivityFlowView reads it right after showing.
     */
    private View mWindowViewEL;
    /**
     * User whose video showActivityFlowView attaches to the float; while it is null no renderer is
     * added.
     */
    protected String currentUserId_fl;
    public final String TAG_FL = "video_easy_float";
    /**
     * Filled from the screen size inside the setLayout callback.
     */
    int screenWidth;
    int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isInvalidStatus comes from ActivityParent; when set, the service is neither started nor
        // bound, and onDestroy mirrors this by skipping the close and unbind.
        if (isInvalidStatus) {
            return;
        }
        //启动并绑定悬浮窗服务
        safeStartService();
        Log.d(TAG, "====>base"+" onCreate");
    }

    /**
     * Starting the service as well as binding it keeps it running apart from this binding, while
     * binding is what delivers the MyBinder. Any exception from either call is swallowed, leaving
     * mybinder null, so a later showFloatingWindow call runs this again.
     */
    private void safeStartService() {
        Log.i(TAG, "start service");
        if (serviceConnection == null) {
            serviceConnection = new MyServiceConnection();
        }
        Intent intent = new Intent(context, VideoWindowService.class);
        try {
            startService(intent);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);//绑定服务,如果不绑定，将不会调用onServiceConnected
        } catch (Exception e) {
        }
    }

    @Override
    public void exit(int what) {
        super.exit(what);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The float is built once per activity instance; later resumes keep the existing builder.
        if (efb == null) {
            initActivityFlowView();
        }
    }

    public class MyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The cast holds because VideoWindowService returns its own MyBinder from onBind,
            // which works for a service running in this process.
            mybinder = (VideoWindowService.MyBinder) iBinder;
            // Registering this activity routes taps on the service's overlay to onClick and from
            // there to flowWindowClick.
            mybinder.setFlowWindowClickListener(ActivityBase.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the connection is dropped here; a later safeStartService creates a fresh one.
            serviceConnection = null;
        }
    }

    @Override
    public void onClick(VideoWindowService service, View view) {
        flowWindowClick(service, view);
    }

    /**
     * The default reaction to a tap on the service overlay is to remove that overlay; subclasses
     * can override it.
     */
    protected void flowWindowClick(VideoWindowService service, View view) {
        mybinder.hiddenFloatingWindow();
    }

    @Override
    public void showFloatingWindow() {
        //显示悬浮窗口
        if (mybinder != null) {
            // resetUserId adds the overlay window first and then attaches the current remote video
            // to it.
            mybinder.resetUserId(ActivityBase.this);
            Log.i(TAG, "showFloatingWindow binder not null");
        } else {
            // Not yet bound: this only starts and binds the service, so the overlay does not
            // appear during this call.
            safeStartService();
        }
    }

    protected void switchVoice(boolean talking, Class activity) {
        // All steps run on the UI thread because they touch the camera, views and activity
        // navigation.
        runOnUiThread(() -> {
            talkingManger.stopCamera();
            if (mybinder != null) {
                // close removes the overlay and stops the service, so no window is left showing
                // after the switch.
                mybinder.close();
            }
            isSwitchVoice = true;
            stopMusic();
            // Reports the SWITCH_VOICE event with the remote user's id before leaving this screen.
            XUM.getInstance().getRtcEventInterface().onOtherEvent(EventTypeEnum.SWITCH_VOICE.getCode(), 0, remoteUser.getUserID(), EventTypeEnum.SWITCH_VOICE.getMsg());
            Intent intent = new Intent(context, activity);
            intent.putExtra("act", "switch");
            // The target activity receives act=switch and a status code: TALKING when the call was
            // connected, CALLING otherwise.
            intent.putExtra("status", (talking ? SwitchVoiceStatus.TALKING : SwitchVoiceStatus.CALLING).getCode());
            if (talking) {
                // Elapsed call time travels only with a connected call.
                intent.putExtra("time", durationTime);
            }
            new Handler().postDelayed(() -> {
                // Inside the lambda this is still the activity, so its ack listener is
                // unregistered 100 ms later, after startActivity and finish have run.
                XUM.getInstance().unregisterAckListener(this);
            }, 100);
            startActivity(intent);
            // Zero enter and exit animations make the two screens swap without a visible
            // transition.
            overridePendingTransition(0, 0);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Matches onCreate: nothing was started or bound in the invalid state.
        if (isInvalidStatus) {
            super.onDestroy();
            return;
        }
        if (mybinder != null) {
            // Closing through the binder removes the overlay and stops the service before this
            // activity unbinds from it.
            mybinder.close();
            mybinder = null;
        }
        try {
            if (serviceConnection != null) {
                // unbindService throws if the connection was never registered, so the call is
                // wrapped and the exception ignored.
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
        }
        EasyFloat.dismiss(this, TAG_FL);
        super.onDestroy();
    }

    private void initActivityFlowView() {
        Log.i("XM-EF", "initActivityFlowView; efb:" + efb);
        if (efb == null) {
            // The builder keeps the float on the right and snaps it to a horizontal side after
            // dragging; EasyFloat runs the setLayout callback when it creates the float.
            efb = EasyFloat.with(context)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setGravity(Gravity.RIGHT, 0, 0)
                    .setLayout(R.layout.layout_vedio_activity, view -> {
                        Log.i("XM-EF", "setLayout");
                        mWindowViewEL = view;
                        PercentFrameLayout remoteVideoLayout = view.findViewById(R.id.remote_video_layout);
                        SurfaceViewRenderer mWindowVideoView = view.findViewById(R.id.remote_video_view);
                        screenWidth = Util.getScreedSize((Activity) context).x;
                        screenHeight = Util.getScreedSize((Activity) context).y;
                        // Size scales with a 1080-pixel reference width: on a 1080-wide screen
                        // width is 204, height 408 and radius 32.
                        int width = screenWidth * 204 / 1080;
                        int height = width * 2;
                        Log.i("XM-SIZE", "width:" + width + ", height:" + height);
                        int radius = width * 32 / 204;
                        // Applies radius margins and the computed size to the video layout, as
                        // done in refreshSize.
                        refreshSize(width, height, remoteVideoLayout);
                        // The renderer shares the voice engine's EGL context so it can draw frames
                        // produced by the engine.
                        mWindowVideoView.init(EglBase.createContext(api.sharedEGLContext()), null);
                        mWindowVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                        mWindowVideoView.setMirror(false);
                        mWindowVideoView.setEnableHardwareScaler(false);
                        mWindowVideoView.setVisibility(View.VISIBLE);
                        remoteVideoLayout.setVisibility(View.VISIBLE);
                        // Integer division truncates toward zero: with width 204, height 408 and
                        // radius 32 the call gets (-16, -8, 101, 101).
                        remoteVideoLayout.setPosition((-100 * radius / width) - 1, (-100 * radius / height) - 1, 101, 101);
                        Log.i("XM-SIZE", "VideoWindow w:" + width + ", h:" + height + ", scw:" + screenWidth + ", sch:" + screenHeight);
                    })
                    .registerCallbacks(new OnFloatCallbacks() {
                        private int mEndX;
                        private int mEndY;
                        private int mStartX;
                        private int mStartY;
                        // Click state for one gesture: set on ACTION_DOWN and cleared once the
                        // finger moves more than 50 pixels on either axis.
                        boolean isClick = false;

                        @Override
                        public void createdResult(boolean isCreated, String msg, View view) {
                            Log.i("XM-EF", "efb createdResult;");
                        }

                        @Override
                        public void show(View view) {
                            Log.i("XM-EF", "efb show;");

                        }

                        @Override
                        public void hide(View view) {
                            Log.i("XM-EF", "efb hide;");

                        }

                        @Override
                        public void dismiss() {
                            Log.i("XM-EF", "efb dismiss;");

                        }

                        @Override
                        public void touchEvent(View view, MotionEvent event) {
                            Log.i("XM-EF", "efb touch:" + event);
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    isClick = true;
                                    mStartX = (int) event.getRawX();
                                    mStartY = (int) event.getRawY();
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    mEndX = (int) event.getRawX();
                                    mEndY = (int) event.getRawY();
                                    // Example: down at (100, 100) and move to (160, 110) is a
                                    // 60-pixel horizontal shift, which counts as a drag.
                                    if (Math.abs(mStartX - mEndX) > 50 || Math.abs(mStartY - mEndY) > 50) {
                                        //拖拽了
                                        isClick = false;
                                        //什么都不做
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    // Only a gesture that never passed the 50-pixel threshold
                                    // reaches the subclass as a tap.
                                    if (isClick) {
                                        //点击
                                        clickFlowView();
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void drag(View view, MotionEvent event) {

                        }

                        @Override
                        public void dragEnd(View view) {

                        }
                    });
        }
    }

    /**
     * Called when the in-app float is tapped rather than dragged.
     */
    protected abstract void clickFlowView();

    /**
     * numberOrCompany is only logged. The float is shown if EasyFloat reports none showing, then
     * the percentTv background and renderer follow the camera permission: black with no video when
     * it is denied, transparent with the current user's stream when granted.
     */
    protected void showActivityFlowView(boolean numberOrCompany) {
        Log.i("XM-EF", "showActivityFlowView（）；flag:" + numberOrCompany);
        if (!EasyFloat.isShow())
            efb.show();
        SurfaceViewRenderer mWindowVideoView = mWindowViewEL.findViewById(R.id.remote_video_view);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //没有权限，纯黑背景
            mWindowViewEL.findViewById(R.id.percentTv).setBackgroundColor(Color.BLACK);
        } else {
            mWindowViewEL.findViewById(R.id.percentTv).setBackgroundColor(Color.TRANSPARENT);
            if (currentUserId_fl != null) {//渲染依赖于currentUserId_fl
                // Each call deletes and re-adds the render for currentUserId_fl, so repeated shows
                // rebind that user to this view.
                VideoRenderer.getInstance().deleteRender(currentUserId_fl);//先删除
                // Places this surface above other media surfaces so the small float is not drawn
                // behind a larger video view.
                mWindowVideoView.setZOrderMediaOverlay(true);
                VideoRenderer.getInstance().addRender(currentUserId_fl, mWindowVideoView);
            }
        }
    }

    /**
     * Changes the view's layout params in place: margins of width * 32 / 204 on all four sides
     * when they are RelativeLayout params, then the given width and height. A view without params
     * is left untouched.
     */
    private void refreshSize(int width, int height, View mPercentTv) {
        ViewGroup.LayoutParams lp = mPercentTv.getLayoutParams();
        //页面自适应设定
        if (lp != null) {
            int radius = width * 32 / 204;
            Log.i("XM-SIZE", "margin: " + radius);
            if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).setMargins(radius, radius, radius, radius);
                ((RelativeLayout.LayoutParams) lp).alignWithParent = true;

            }
            lp.width = width;
            lp.height = height;
        }
    }

    //退出，但有时间播放结束语
    public void exitWithEndMusic(int errorCode) {
        playEndMusic();
        super.exit(errorCode);
    }
}

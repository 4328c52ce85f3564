/*
 * Service that owns a system overlay window showing one remote user's video, driven by activities
 * through the MyBinder it returns from onBind. onCreate reads the screen size, prepares the window
 * parameters, inflates and sizes the layout and installs touch handling, but adds nothing to the
 * screen. resetUserId adds the window and attaches the renderer for ActivityVedioTalk.flowUserId;
 * the hide calls remove it, and close also stops the service. Drags move the window and snap it to
 * the nearer side, while taps go to the registered FlowWindowServiceListener.
 */
package io.abot.talking.activitys.simple_video;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.applp.talking.R;
import com.xm.codetection.util.Util;
import com.youme.voiceengine.VideoRenderer;
import com.youme.voiceengine.api;
import com.youme.voiceengine.video.EglBase;
import com.youme.voiceengine.video.RendererCommon;
import com.youme.voiceengine.video.VideoTextureViewRenderer;

import im.youme.talk.video.PercentFrameLayout;

import io.abot.talking.NotificationCenter;
import io.abot.talking.service.TalkingManger;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 创建悬浮窗口服务
 */

public class VideoWindowService extends Service {

    private final String TAG = this.getClass().getSimpleName();
    private WindowManager mWindowManager;
    /**
     * Inflated once in initView and added to or removed from the WindowManager as the window is
     * shown or hidden.
     */
    private View mWindowView;
    /**
     * Created and initialised on the first initVedio call that gets past its permission and user
     * checks, and reused after that.
     */
    private VideoTextureViewRenderer remote_video_view;
    private RelativeLayout mPercentTv;
    private PercentFrameLayout remote_video_layout;
    /**
     * True whenever the window is not attached; addWindowView2Window and removeWindowView keep it
     * in step with the WindowManager.
     */
    private boolean hiddenWindow = true;
    /**
     * Id currently rendered in the window, or empty after removeWindowView.
     */
    private String currentUserId;
    private MyBinder myBinder;
    /**
     * Shared by the initial add and by every drag update; x and y are screen offsets from the
     * top-left because gravity is LEFT|TOP.
     */
    private WindowManager.LayoutParams wmParams;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private FlowWindowServiceListener flowWindowServiceListener;
    private long preTime = -1;
    private LinearLayout ll_content;
    private LinearLayout ll_close_tip;
    /**
     * Registered with NotificationCenter while the window is in use; a message whose arg1 is 3001
     * reveals the close tip, and any exception from that is ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.arg1 == 3001) {
                try {
                    ll_close_tip.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
            return false;
        }
    });


    @Override
    public void onCreate() {
        super.onCreate();
        // The screen size must be known before initView, which derives the window size from the
        // width.
        screenWidth = Util.getScreedSize(this).x;
        screenHeight = Util.getScreedSize(this).y;
        Log.i(TAG, "LIFE onCreate");
        // Order matters: initClick needs the views from initView, and both run before any binder
        // call can add the window.
        initWindowParams();
        initView();
        initClick();
    }

    private void initWindowParams() {
        mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        wmParams = new WindowManager.LayoutParams();
        // The window type is chosen by SDK level, one value for Android O and later and another
        // before it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = 2038;
        } else {
            wmParams.type = 2002;
        }
        wmParams.format = -3;
        // The window never takes key focus, so input outside it keeps reaching the app beneath,
        // and it may show over the lock screen.
        wmParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Same sizing as in ActivityBase: margins of width * 32 / 204 on each side for RelativeLayout
     * params, then the given width and height; a view without params is skipped.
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

    private void initView() {
        mWindowView = LayoutInflater.from(getApplication()).inflate(R.layout.layout_vedio_window, null);
        ll_content = mWindowView.findViewById(R.id.ll_content);
        ll_close_tip = mWindowView.findViewById(R.id.ll_close_tip);
        // BigDecimal built from strings avoids binary rounding of the factors: on a 1080-pixel
        // screen width is 194 (from 194.4) and height 329 (from 329.8), both truncated by
        // intValue.
        int width = new BigDecimal(Integer.toString(screenWidth)).multiply(new BigDecimal(Double.toString(0.18))).intValue();
        int height = new BigDecimal(Integer.toString(width)).multiply(new BigDecimal(Double.toString(1.7))).intValue();
        PercentFrameLayout videoLayout = mWindowView.findViewById(R.id.remote_video_layout);
        View mWindowVideoView = mWindowView.findViewById(R.id.remote_video_view);
        Log.i("XM-SIZE", "width:" + width + ", height:" + height);
        // With width 194 the radius is 30, so the position below becomes (-16, -10, 101, 101)
        // after integer truncation.
        int radius = width * 32 / 204;
        refreshSize(width, height, videoLayout);
        videoLayout.setPosition((-100 * radius / width) - 1, (-100 * radius / height) - 1, 101, 101);
        // The video view gets the same size and margins as its container.
        refreshSize(width, height, mWindowVideoView);
        Log.i("XM-SIZE", "VideoWindow w:" + width + ", h:" + height + ", scw:" + screenWidth + ", sch:" + screenHeight);

        mPercentTv = mWindowView.findViewById(R.id.percentTv);
        // The binder is created here so onBind, which runs after onCreate, has one to return.
        myBinder = new MyBinder();
    }

    private void initVedio(ActivityBase activityBase) {
        // Without the camera permission the window keeps a black background and no stream is
        // attached.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //没有权限，纯黑背景
            mWindowView.findViewById(R.id.percentTv).setBackgroundColor(Color.BLACK);
            return;
        } else {
            mWindowView.findViewById(R.id.percentTv).setBackgroundColor(Color.TRANSPARENT);
        }
        // With no flow user set there is nothing to render, so the earlier render, if any, stays
        // in place.
        if (ActivityVedioTalk.flowUserId == null) {
            return;
        }

        if (remote_video_view == null) {
            remote_video_layout = mWindowView.findViewById(R.id.remote_video_layout);
            remote_video_view = mWindowView.findViewById(R.id.remote_video_view);
            remote_video_view.init(EglBase.createContext(api.sharedEGLContext()), null);
            remote_video_view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            remote_video_view.setMirror(false);
            remote_video_view.setVisibility(View.VISIBLE);
            // On Lollipop and later the texture view is clipped to a rounded outline of 16 dp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                remote_video_view.setOutlineProvider(new TextureVideoViewOutlineProvider(dip2px(TalkingManger.getInstance().getContext(), 16)));
                remote_video_view.setClipToOutline(true);
            }
        }
        remote_video_layout.setVisibility(View.VISIBLE);
        // The previous user's render is removed before the window is bound to the new id; an empty
        // id, as left by removeWindowView, skips this.
        if (!TextUtils.isEmpty(currentUserId)) {
            VideoRenderer.getInstance().deleteRender(currentUserId);
        }
        currentUserId = ActivityVedioTalk.flowUserId;
        VideoRenderer.getInstance().addRender(currentUserId, remote_video_view);
    }

    /**
     * Converts dp to pixels, rounding to nearest: 16 dp at density 2.75 gives 44 + 0.5 = 44.5,
     * cast down to 44.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void addWindowView2Window() {
        // The handler is registered on every call, even when the window is already shown or cannot
        // be shown; removeWindowView unregisters it.
        NotificationCenter.addNotifyHandler(handler);
        if (hiddenWindow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without overlay permission the call returns with hiddenWindow still true, so
                // nothing is added and a later call can try again.
                if (!Settings.canDrawOverlays(VideoWindowService.this)) {
                    return;
                }
            }
            hiddenWindow = false;
            if (mWindowView.getParent() == null) {
                // Starting x at the screen width places the window at the right edge.
                wmParams.x = screenWidth;//靠右显示
                try {
                    mWindowManager.addView(mWindowView, wmParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed addView restores the hidden state so a later call tries again.
                    hiddenWindow = true;
                    return;
                }
            }
            if (mWindowView.getVisibility() == View.GONE) {
                mWindowView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "LIFE onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeWindowView();
        Log.i(TAG, "LIFE onDestroy");
    }

    private void removeWindowView() {
        // Resets the background to the right-side shape, matching the right-edge position used
        // when the window is added again.
        ll_content.setBackgroundResource(R.drawable.white_circle_side_right_bg);
        NotificationCenter.removeNotifyHandler(handler);
        // Clearing the id makes the next initVedio skip deleteRender for the old user.
        currentUserId = "";
        // removeView runs only while the window is attached, so a second call or a call before any
        // add has no further effect on the WindowManager.
        if (mWindowView != null && !hiddenWindow) {
            Log.i(TAG, "removeView");
            mWindowManager.removeView(mWindowView);
            hiddenWindow = true;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "LIFE onBind");
        // Every client receives the same binder instance.
        return myBinder;
    }

    private int mStartX, mStartY, mEndX, mEndY;

    /**
     * Whether the current gesture is still a tap; written and read across the cases of the touch
     * listener.
     */
    boolean isClick = false;
    private void initClick() {
        mPercentTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Touching switches to the plain round background; the end of a drag picks
                        // a side-specific one.
                        ll_content.setBackgroundResource(R.drawable.white_circle_bg);
                        isClick = true;
                        preTime = new Date().getTime();
                        mStartX = (int) event.getRawX();
                        mStartY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mEndX = (int) event.getRawX();
                        mEndY = (int) event.getRawY();
                        // Past 50 pixels on either axis the gesture becomes a drag: the window is
                        // centred under the finger and the event is consumed.
                        if (needIntercept()) {
                            //拖拽了
                            isClick = false;
                            wmParams.x = (int) event.getRawX() - mWindowView.getMeasuredWidth() / 2;
                            wmParams.y = (int) event.getRawY() - mWindowView.getMeasuredHeight() / 2;
                            mWindowManager.updateViewLayout(mWindowView, wmParams);
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // After a drag the window snaps to the nearer side and the event is
                        // consumed, so the click listener never sees it. Example: screen 1080 and
                        // window 254 wide give siderLength 413; a release at x 300 puts the centre
                        // at 173, so x becomes 0 with the left-side background, while a release at
                        // x 900 gives x 826.
                        if (!isClick) {
                            int siderLength = (screenWidth - mWindowView.getMeasuredWidth()) / 2;
                            if ((int) event.getRawX() - mWindowView.getMeasuredWidth() / 2 <= siderLength) {
                                wmParams.x = 0;
                                ll_content.setBackgroundResource(R.drawable.white_circle_side_left_bg);
                            } else {
                                wmParams.x = siderLength * 2;
                                ll_content.setBackgroundResource(R.drawable.white_circle_side_right_bg);
                            }
                            wmParams.y = (int) event.getRawY() - mWindowView.getMeasuredHeight() / 2;
                            mWindowManager.updateViewLayout(mWindowView, wmParams);
                            return true;
                        }
                        break;
                }
                // Returning false lets the view's own touch handling run, which turns an undragged
                // gesture into the click handled below.
                return false;
            }
        });
        mPercentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set through MyBinder.
                if (flowWindowServiceListener != null) {
                    flowWindowServiceListener.onClick(VideoWindowService.this, view);
                }
            }
        });
    }

    private boolean needIntercept() {
        // Compares per axis, not by distance: a move of 40 pixels on each axis is not a drag.
        if (Math.abs(mStartX - mEndX) > 50 || Math.abs(mStartY - mEndY) > 50) {
            return true;
        }
        return false;
    }

    private boolean needInterceptUp() {
        // Straight-line variant of the threshold: moving 40 pixels on each axis gives about 56.6,
        // which is over 50.
        double distance = Math.sqrt(Math.pow(Math.abs(mStartX - mEndX), 2) + Math.pow(Math.abs(mStartY - mEndY), 2));
        Log.i(TAG, "up distance:" + distance);
        if (distance > 50) {
            return true;
        }
        return false;
    }

    public class MyBinder extends Binder {
        public void setFlowWindowClickListener(FlowWindowServiceListener flowWindowServiceListener) {
            VideoWindowService.this.flowWindowServiceListener = flowWindowServiceListener;
        }

        /**
         * Shows the window first and then attaches the current flow user's video; if the window
         * cannot be added, initVedio still runs.
         */
        public void resetUserId(ActivityBase activityBase) {
            addWindowView2Window();
            initVedio(activityBase);
        }

        /**
         * Both hide calls remove the window without stopping the service, so resetUserId can show
         * it again.
         */
        public void hidFloatingWindow() {
            removeWindowView();
        }

        public void hiddenFloatingWindow() {
            removeWindowView();
        }

        /**
         * Removes the window, then asks the service to stop itself.
         */
        public void close() {
            Log.i(TAG, "service close!");
            hiddenFloatingWindow();
            stopSelf();
        }
    }


    /**
     * Implemented by ActivityBase, which registers through setFlowWindowClickListener once bound.
     */
    public interface FlowWindowServiceListener {

        void onClick(VideoWindowService videoWindowService, View view);
    }
}

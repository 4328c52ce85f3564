/*
 * Base activity for call screens that ties one call's lifetime to the Android activity lifecycle.
 * onCreate first copies the local user, remote user and room id from the XUM singleton; if any is
 * missing or blank it finishes at once and sets isInvalidStatus, so onPause, onResume and
 * onDestroy skip their work. Otherwise it marks the chat ON_CALL and registers headset, Bluetooth,
 * screen/home and phone-state listeners plus a one-second network check timer, and onDestroy
 * undoes all of them. Subclasses supply headsetChange and hangUp, and both exit overloads end a
 * call by cancelling timers, resetting the shared chat state and finishing after an optional
 * toast. Two background threads poll once a second for a local reconnect timeout and a stale
 * remote heartbeat, and post their UI checks through runOnUiThread.
 */
package io.abot.talking;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.applp.talking.R;
import com.xm.codetection.util.TimerTaskHelper;
import com.xm.codetection.util.Util;

import io.abot.talking.activitys.multi_user.ActivityMultSelect;
import io.abot.talking.activitys.multi_user.ActivityMultTalk;
import io.abot.talking.activitys.simple_video.ActivityVedioTalk;
import io.abot.talking.activitys.simple_video.ActivityVedioTalkRec;
import io.abot.talking.activitys.simple_voice.ActivityVoiceTalk;
import io.abot.talking.activitys.simple_voice.ActivityVoiceTalkRec;
import io.abot.talking.activitys.simple_voice.PermissionUtils;
import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.CancelReason;
import io.abot.talking.bean.ChatState;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.TargetType;
import io.abot.talking.bean.UserInfo;
import io.abot.talking.service.TalkingManger;
import io.abot.talking.service.UserTalkState;
import io.abot.talking.utils.NetUtils;
import io.abot.talking.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 父类，
 */
@SuppressLint("NewApi")
public abstract class ActivityParent extends Activity implements XUM.OnAckListener {
    protected static final String TAG = ActivityParent.class.getSimpleName();
    /**
     * Shared call engine; onCreate gives it a main-looper Handler and then calls its init with
     * this activity.
     */
    protected TalkingManger talkingManger = TalkingManger.getInstance();

    private HeadsetPlugReceiver headsetPlugReceiver;

    /**
     * 移动到后台的标识
     */
    protected boolean isMoveToBack = false;
    /**
     * 结束标识,多线程中关闭多次
     */
    protected boolean isExit = false;

    /**
     * Read by the duration timer, exit, finishResumeApp and moveToFront to choose foreground or
     * background behaviour, such as updating the visible timer or calling the alternate refresh
     * hook.
     */
    protected boolean isPause = false;
    /**
     * 切换语音标识，若是，则onDestroy中不结束俩人通话
     */
    protected boolean isSwitchVoice = false;

    /**
     * Set to this in initData and used for toasts, notifications and the PendingIntent.
     */
    protected Context context;

    /**
     * Set by homeClick when the system reports a home key press.
     */
    protected boolean isPressHome = false;

    /**
     * Set by initData; when true onCreate returns before any registration, so the lifecycle
     * methods below must also skip their teardown.
     */
    protected boolean isInvalidStatus = false;
    /**
     * When false, the first timeout tick increments the counter without showing its toast.
     */
    protected boolean timeoutTipShow = true;

    /**
     * Set when requestPermissions launches the system dialog. While set, onUserLeaveHint does not
     * arm the overlay dialog and permissionOverlayCheck returns early.
     */
    protected boolean flagGoPermission = false;

    public String roomId; //房间号
    /**
     * These three fields are filled by initData. All must be non-null with non-blank IDs, or the
     * activity finishes straight away.
     */
    public UserInfo localUser;
    public UserInfo remoteUser; //对方用户


    /**
     * The two ids are distinct, so cancelNotify can remove the permission and in-call
     * notifications one by one, and re-posting either one replaces only its own earlier
     * notification.
     */
    private static final int NOTIFY_ID_PerOverlay = 20; //权限通知id
    private static final int NOTIFY_ID_TALKING = 21; //通话通知id
    /**
     * Created lazily by showNotify; cancelNotify does nothing while it is still null.
     */
    private NotificationManager manager;

    /**
     * Fetched in onCreate after initData. isHeadsetConnected dereferences it on its wired-device
     * path, so that check needs onCreate to have run.
     */
    protected AudioManager audioManager;

    /**
     * Its listener is removed in onDestroy with LISTEN_NONE.
     */
    private TelephonyManager tm;

    /**
     * Guards mReceiver so registerBT and unregisterBT each take effect at most once per pairing.
     */
    private boolean isRegisteredHeadsetReceiver = false;

    /**
     * Remembers the last Bluetooth headset state reported by mReceiver, so that turning the
     * adapter off reports a disconnect only if a headset had been reported connected.
     */
    boolean flagBTAU_Connected = false;

    /**
     * Handles each action in its own if block, and calls headsetChange on the main thread where
     * registered receivers run by default.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Log.i("XM-REC", "REC--" + action);

            // Reads the headset profile state from the adapter rather than from the intent. Any
            // state except STATE_DISCONNECTED, such as connecting or disconnecting, is reported as
            // connected.
            if (TextUtils.equals(action, BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                if (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothAdapter.STATE_DISCONNECTED) {
                    headsetChange(false);
                    flagBTAU_Connected = false;
                    Log.i("XM-REC", "STATE:OFF");
                } else {
                    headsetChange(true);
                    flagBTAU_Connected = true;
                    Log.i("XM-REC", "STATE:ON");
                }
            }
            if (TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra gives 0, which is not STATE_OFF, so nothing is reported. Other
                // adapter states fall through the switch unhandled.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        if (flagBTAU_Connected) {
                            flagBTAU_Connected = false;
                            headsetChange(false);
                        }
                        break;
                }
            }
            if (TextUtils.equals(action, Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    // Default 2 matches neither branch, so an unexpected value reports nothing;
                    // for example state=1 gives headsetChange(true) and state=0 gives
                    // headsetChange(false).
                    if (intent.getIntExtra("state", 2) == 0) {
                        headsetChange(false);
                    } else if (intent.getIntExtra("state", 2) == 1) {
                        headsetChange(true);
                    }
                }
            }
        }
    };

    /**
     * Subclass hook called with the new wired or Bluetooth headset state each time a receiver sees
     * a change.
     */
    protected abstract void headsetChange(boolean isConnected);

    /**
     * Subclass hook that ends the call; it is called with (tip_system_phone, 0) for a phone call,
     * (canceled, 0) from onDestroy, and (-1, 2) from the reconnect watcher's background thread.
     */
    protected abstract void hangUp(int tipMsgId, int type);

    /**
     * Default answer passed to onCallResult as the one-to-one flag; subclasses may return false.
     */
    protected boolean is1v1() {
        //初始化1v1、1+2
        return true;
    }

    /**
     * The flag is set only after registerReceiver succeeds, so a failed registration is logged and
     * a later call tries again.
     */
    protected void registerBT() {
        if (!isRegisteredHeadsetReceiver) {
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
                intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                registerReceiver(mReceiver, intentFilter);
                isRegisteredHeadsetReceiver = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the flag before unregistering, so a second call does nothing.
     */
    protected void unregisterBT() {
        if (isRegisteredHeadsetReceiver) {
            isRegisteredHeadsetReceiver = false;
            unregisterReceiver(mReceiver);
        }
    }

    private Timer netCheckTimer;

    /**
     * Cancels any earlier timer first so only one runs. The first tick comes after 1 s and then
     * every 1 s, each hopping from the Timer thread to the UI thread to call networkBad(0).
     */
    private void startNetworkCheckTimer() {
        cancelNetworkCheckTimer();
        netCheckTimer = new Timer();
        netCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        networkBad(0);
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is nulled and
     * startNetworkCheckTimer always builds a new one.
     */
    private void cancelNetworkCheckTimer() {
        if (netCheckTimer != null) {
            netCheckTimer.cancel();
            netCheckTimer = null;
        }
    }

    /**
     * Finishes with no transition animation. Unless paused, it asks the app interface to bring the
     * app to the top when no running task has ActivityMultSelect as its base.
     */
    protected void finishResumeApp() {
        Log.d(TAG, "finishResumeApp called");

        finish();
        overridePendingTransition(0, 0);
        boolean taskIsRunning = checkTaskExist(ActivityMultSelect.class);
        if (!isPause && !taskIsRunning) {
            XUM.getInstance().getAppInterface().bringTop();
        }
    }

    /**
     * Scans running tasks and matches when the class's simple name occurs past index 1 in the base
     * activity's short string. For example "{pkg/.ActivityMultSelect}" contains it well past index
     * 1, so it counts as running.
     */
    protected boolean checkTaskExist(Class cls) {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = mActivityManager.getRunningTasks(Integer.MAX_VALUE);
        boolean isAppRunning = false;
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).baseActivity.toShortString().indexOf(cls.getSimpleName()) > 1) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    /**
     * A null or blank value finishes the activity through finishResumeApp and sets
     * isInvalidStatus. finish only schedules the teardown, so onCreate still reads the flag
     * afterwards and returns early.
     */
    protected void initData() {
        context = this;
        localUser = XUM.getInstance().chatStatus.getCurrentUserInfo();
        remoteUser = XUM.getInstance().chatStatus.remoteUserInfo;
        roomId = XUM.getInstance().getChannalId();
        if (localUser != null && remoteUser != null && roomId != null) {
            if (Utils.isBlank(localUser.getUserID()) ||
                    Utils.isBlank(remoteUser.getUserID()) ||
                    Utils.isBlank(roomId)
            ) {
                Log.w(TAG, "finishResumeApp some required params were empty");
                finishResumeApp();
                isInvalidStatus = true;
            } else {
                isInvalidStatus = false;
            }
        } else {
            Log.w(TAG, "finishResumeApp localUser: " + localUser + " " +
                    "remoteUser: " + remoteUser + " " +
                    "roomId:" + roomId);
            finishResumeApp();
            isInvalidStatus = true;
        }
    }

    /**
     * Called when the phone goes off-hook, so the call ends with the system-phone tip and type 0.
     */
    private void breakByPhone() {
        Log.i("XM", "breakByPhone");
        hangUp(R.string.tip_system_phone, 0);
    }

    /**
     * Called on the UI thread once networkBad has counted ten disconnected checks; here it only
     * logs, and subclasses may override it.
     */
    protected void breakByNetworkError() {
        Log.i("XM", "breakByNetworkError");
    }

    /**
     * Reports wired headset plugs: state 0 gives false and 1 gives true. An intent without a state
     * extra, or with any other value, is ignored.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    headsetChange(false);
                    Log.i("XM-Headset", "HeadsetPlugReceiver connected : false");
                } else if (intent.getIntExtra("state", 0) == 1) {
                    headsetChange(true);
                    Log.i("XM-Headset", "HeadsetPlugReceiver connected : true");
                }
            }
        }
    }

    /**
     * Creates a new receiver on each call, and unregisterHeadsetReceiver removes only the latest
     * one, so the two must be called in pairs.
     */
    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, filter);
    }

    private void unregisterHeadsetReceiver() {
        unregisterReceiver(headsetPlugReceiver);
    }

    /**
     * initData must come first: on invalid data this returns before any registration, which
     * matches the early return in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        if (isInvalidStatus) {
            return;
        }
        Log.i("LIFE", "onCreate");
        // ON_CALL stays in place until exit or onDestroy sets CAN_ACCEPT_INVITE again.
        XUM.getInstance().chatStatus.setState(ChatState.ON_CALL);  //设置通话状态
        XUM.getInstance().setCurrentVcActivity(this);
        // Lets the handler below receive app-wide messages; it is removed in onDestroy.
        NotificationCenter.addNotifyHandler(handler);
        talkingManger.setMainHandler(new Handler(getMainLooper()));
        talkingManger.initPreOnCreate("428d8b14e2", this);

        registerHeadsetPlugReceiver();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Starts the per-second connectivity polling, which is cancelled in onDestroy or after ten
        // disconnected checks.
        startNetworkCheckTimer();
        try {
            Context otherAppsContext = this.getApplicationContext();

            PowerManager pow = (PowerManager) otherAppsContext.getSystemService(Context.POWER_SERVICE);
            boolean scr = pow.isScreenOn();
            Log.d("WakeScreen0", "screenOn: " + scr);
            if (!scr) {
                // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and the lock
                // is released at once. The window flags below then keep the screen on while this
                // activity shows.
                int value = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
                PowerManager.WakeLock wl = pow.newWakeLock(value, "bright");//保持屏幕常亮
                wl.acquire(10000);//点亮屏幕
                wl.release();//任务结束后释放
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // From API 27 the activity methods replace the lock-screen window flags;
        // FLAG_KEEP_SCREEN_ON is added on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            int flag = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD      //解锁，与软键盘有关
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED        //锁屏情况下显示
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON        //打开屏幕
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON        //一直点亮屏幕
                    ;
            getWindow().addFlags(flag);
        }

        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Signal strength changes are only logged; call-state changes can end the call through
        // breakByPhone.
        tm.listen(MyPhoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE);

        //注册home键监听
        IntentFilter homeFilter = new IntentFilter();
        // A screen on or off, or a system-dialog close with reason "homekey", reaches
        // homeAndLockReceiver; onDestroy unregisters it.
        homeFilter.addAction(Intent.ACTION_SCREEN_ON);
        homeFilter.addAction(Intent.ACTION_SCREEN_OFF);
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeAndLockReceiver, homeFilter);

        registerBT();
    }

    private PhoneStateListener MyPhoneListener = new PhoneStateListener() {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {

            // The level is printed and not used further.
            int lev = signalStrength.getLevel();
            System.out.println("XM mobile level==============" + lev);
        }


        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            Log.i("XM", "onCallStateChanged--" + "state:" + state + "; " + "phoneNumber:" + incomingNumber);
            switch (state) {
                // Only OFFHOOK ends the call; RINGING and IDLE are ignored, so an incoming ring
                // alone does not hang up.
                case TelephonyManager.CALL_STATE_OFFHOOK://手机拨号中或通话中，code=2
                    breakByPhone();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Switches on arg1, not what. 2001 exits with the camera error tip and 2002 calls finish
     * directly without exit's cleanup. Returning false lets the Handler's own handleMessage run
     * too.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.arg1) {
                case 2001:
                    exit(R.string.tip_init_local_camera_error);
                    break;
                case 2002:
                    Log.w(TAG, "finish MULT_ERROR_FINISH");
                    finish();
                    break;
            }
            return false;
        }
    });
    private BroadcastReceiver homeAndLockReceiver = new BroadcastReceiver() {

        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//表示按了home键,程序到了后台

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                // 按下Home键
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    Log.i("XM-LOCK", "--click home!");
                    if (!isPause && !isMoveToBack) {
                        permissionOverlayCheck();
                    }
                    homeClick();
                }
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                Log.i("XM-LOCK", "--on");
                // Screen on is reported as off=false and screen off as off=true to the subclass
                // hook.
                clickPowerKey(false);
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                Log.i("XM-LOCK", "--off");
                clickPowerKey(true);
            }
        }
    };

    /**
     * Keeps onStart from registering this listener again when the activity restarts.
     */
    private boolean hasRegisteredAckListener = false;

    /**
     * Subclasses may override; the base only records the press.
     */
    protected void homeClick() {
        isPressHome = true;
    }

    /**
     * power键的点击，子类可重写
     *
     * @param off true表示屏幕关闭，false表示屏幕点亮
     */
    protected void clickPowerKey(boolean off) {
    }

    @Override
    protected void onRestart() {
        Log.i("LIFE", "onRestart");
        super.onRestart();
    }

    /**
     * Armed by onUserLeaveHint, used once by onStop, and cleared by onResume.
     */
    protected boolean showOverlayDialog = false;

    /**
     * Registers the ack listener on the first start only. It then tells the app interface not to
     * delay the overlay dialog, undoing any true set by onPause or onStop.
     */
    @Override
    protected void onStart() {
        Log.i("LIFE", "onStart");
        super.onStart();
        if (!hasRegisteredAckListener) {
            hasRegisteredAckListener = true;
            XUM.getInstance().registerAckListener(this);
        }
        XUM.getInstance().getAppInterface().delayOverlayDialog(false);
    }

    /**
     * Skips the overlay handling for invalid, exiting or finishing activities. After
     * moveTaskToBack it asks for the overlay dialog and forces the app back to the top.
     */
    @Override
    protected void onPause() {
        if (isInvalidStatus || isExit || isFinishing()) {
            super.onPause();
            return;
        }
        super.onPause();
        Log.i("LIFE", "onPause");
        if (isMoveToBack) {
            delayShowOverlayDialogIfNeeded(true);
        }
    }

    /**
     * Acts only when the overlay permission is missing on API 23 or higher. Below 23 hasPermission
     * stays true and nothing happens.
     */
    private void delayShowOverlayDialogIfNeeded(boolean forceBringToFront) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            hasPermission = false;
        }

        if (!hasPermission) {
            XUM.getInstance().getAppInterface().delayOverlayDialog(true);
            if (forceBringToFront) {
                XUM.getInstance().getAppInterface().bringTop();
            }
        }
    }

    /**
     * Arms the overlay dialog for the coming onStop unless the call is exiting, finishing or
     * waiting on a permission request.
     */
    @TargetApi(14)
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.i("LIFE", "onUserLeaveHint");
        showOverlayDialog = !isExit && !isFinishing() && !flagGoPermission;
    }

    /**
     * Uses the flag once and never forces the app to the front, unlike the onPause path.
     */
    @Override
    protected void onStop() {
        Log.i("LIFE", "onStop");
        super.onStop();
        if (showOverlayDialog) {
            showOverlayDialog = false;
            delayShowOverlayDialogIfNeeded(false);
        }
    }

    /**
     * Clears an armed overlay flag when the user comes back before onStop used it.
     */
    @Override
    protected void onResume() {
        if (isInvalidStatus) {
            super.onResume();
            return;
        }
        super.onResume();
        Log.i("LIFE", "onResume");
        showOverlayDialog = false;
    }

    /**
     * Invalid activities registered nothing in onCreate, so unregistering here would fail; the
     * early return avoids that.
     */
    @Override
    protected void onDestroy() {
        if (isInvalidStatus) {
            super.onDestroy();
            return;
        }
        cancelNotify();
        unregisterReceiver(homeAndLockReceiver);
        unregisterBT();
        NotificationCenter.removeNotifyHandler(handler);
        cancelNetworkCheckTimer();

        unregisterHeadsetReceiver();

        Log.i("LIFE", "onDestroy");
        tm.listen(MyPhoneListener, PhoneStateListener.LISTEN_NONE);
        // hangUp runs only when no exit has happened yet and no switch to voice is under way.
        if (!isExit && !isSwitchVoice) {
            hangUp(R.string.canceled, 0);
        }
        super.onDestroy();
        // During a voice switch, the chat state, channel id and joined flag stay for the next call
        // screen.
        if (!isSwitchVoice) {
            XUM.getInstance().chatStatus.setState(ChatState.CAN_ACCEPT_INVITE); //可以接收邀请
            XUM.getInstance().setChannalId(null);
            XUM.getInstance().chatStatus.imJoined = false; //不在会话中
        }
        XUM.getInstance().unregisterAckListener(this);
    }

    /**
     * Checks Bluetooth first, and only STATE_CONNECTED counts here, unlike mReceiver. Adapter
     * errors are printed and the code falls through to the wired check.
     */
    protected boolean isHeadsetConnected() {

        try {
            if (BluetoothAdapter.getDefaultAdapter() != null) {
                if (BluetoothAdapter.STATE_CONNECTED == BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // From API 23 any wired headset, wired headphones or USB headset in the device list
        // counts. Older versions use isWiredHeadsetOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            for (AudioDeviceInfo device : devices) {
                if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    Log.i("XM-Headset", "isHeadsetConnected : true");
                    return true;
                }
            }
            ;
            Log.i("XM-Headset", "isHeadsetConnected : false");
            return false;
        } else {
            boolean connected = audioManager.isWiredHeadsetOn();
            Log.i("XM-Headset", "isHeadsetConnected : " + connected);
            return connected;
        }
    }

    public void showFloatingWindow() {

    }

    /**
     * 将activity移到屏幕最上面
     *
     * @param context
     * @param cls
     */
    public void moveToFront(Context context, Class cls) {
        Log.i("LIFE", "moveToFront[ isMoveToBack:" + isMoveToBack + ", isPause:" + isPause);
        if (isMoveToBack || isPause) {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(Integer.MAX_VALUE);
                if (list != null && !list.isEmpty()) {
                    $:
                    for (ActivityManager.RunningTaskInfo r : list) {
                        ComponentName componentName = r.baseActivity;
                        if (componentName != null) {
                            if (TextUtils.equals(cls.getName(), componentName.getClassName())) {
                                am.moveTaskToFront(r.id, ActivityManager.MOVE_TASK_WITH_HOME);
                                break $;
                            }
                        }
                    }
                }
            }
        } else {
            return;
        }
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        isMoveToBack = false;
    }

    /**
     * Ignores the nonRoot argument and passes true, so the task moves back even when this activity
     * is not its root. The flag is set before that happens.
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        isMoveToBack = true;
        Log.i("LIFE", "moveTaskToBack[ isMoveToBack:" + isMoveToBack + ", isPause:" + isPause);
        return super.moveTaskToBack(true);
    }

    protected void requestOverlayPermission() {
    }

    /**
     * Picks the notification text from the concrete subclass; other subclasses post nothing. The
     * one-to-one branches read remoteUser.nickName, so remoteUser must be set.
     */
    protected void showOverlayDialog() {
        if (this instanceof ActivityVoiceTalk || this instanceof ActivityVoiceTalkRec) {
            showTalking2BackNotify(remoteUser.nickName, getString(R.string.tip_notify_voice));
        } else if (this instanceof ActivityVedioTalk || this instanceof ActivityVedioTalkRec) {
            showTalking2BackNotify(remoteUser.nickName, getString(R.string.tip_notify_video));
        } else if (this instanceof ActivityMultTalk) {
            showTalking2BackNotify(getString(R.string.tip_notify_mult_title), getString(R.string.tip_notify_mult_msg));
        }
    }

    /**
     * One-shot listener: it removes itself on the first pre-draw and stores the view's Y minus 50
     * px as the toast height. Returning false cancels that single frame's draw.
     */
    protected void initToastY(final View view) {
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        Util.toastHeight = view.getY() - 50;
                        return false;
                    }
                });
    }

    /**
     * Owned by startTimeoutTimer and cancelTimeoutTimer, which always cancel it before replacing
     * it.
     */
    protected Timer timeOut;
    /**
     * Delay before the first timeout tick; the two periods below set the spacing of later ticks.
     */
    private final long TIMEOUT = 20 * 1000; //20秒

    private final long PERIODTIMEOUT = 40 * 1000; //之后每隔PERIODTIMEOUT执行一次
    private final long CALLEEPERIODTIMEOUT = 50 * 1000; //之后每隔CALLEEPERIODTIMEOUT执行一次

    /**
     * Cancels any earlier timer, which also resets times to 0. For a one-to-one call the ticks
     * fall at 20 s and then 70 s; otherwise at 20 s and 60 s.
     */
    protected void startTimeoutTimer(final boolean isVideo, final boolean is1v1) {
        cancelTimeoutTimer();
        timeOut = new Timer();
        timeOut.schedule(new TimerTask() {
            @Override
            public void run() {
                timerExcute(isVideo);
            }
        }, TIMEOUT, is1v1 ? CALLEEPERIODTIMEOUT : PERIODTIMEOUT);
    }

    /**
     * Counts timeout ticks; cancelTimeoutTimer resets it to 0, so a restarted timer shows the
     * first-tick toast again.
     */
    protected int times = 0;

    /**
     * The first tick only shows the timeout toast (if enabled) and counts it. The next tick sends
     * a private HANGUP command to the remote user, exits, and reports result 2 with the current
     * duration and participants. exit cancels this timer, so no third tick follows.
     */
    protected void timerExcute(final boolean isVideo) {
        runOnUiThread(() -> {
            if (times == 0) {
                times++;
                if (timeoutTipShow) {
                    Util.showToast(context, context.getString(R.string.tip_time_out));
                }
                return;
            }
            //请求command
            XUM.getInstance().getOnSendMessage().sendMessage(
                    XUM.getInstance().chatStatus.remoteUserInfo.userID, TargetType.Private, CMD_TYPE.SEND, CMD_TYPE_SUB.HANGUP,
                    XUM.getInstance().getChannalIdJson(), null);

            // In the background it exits silently. In the foreground a video call shows the
            // no-response tip, while a voice call passes -1 and finishes with no toast.
            if (isPause || isMoveToBack) {
                exit(-1);
            } else {
                exit(isVideo ? R.string.tip_talk_no_response : -1);
            }
            ChatType chatType = isVideo ? ChatType.VIDEO : ChatType.VOICE;
            XUM.getInstance().getRtcEventInterface()
                    .onCallResult(2, durationTime + "",
                            XUM.getInstance().getCurrentChatStatus().getCurrentUserInfo(),
                            XUM.getInstance().getCurrentChatStatus().getCurrentGroupChatParticipants().toArray(new UserInfo[0]),
                            XUM.getInstance().getChannalId(),
                            chatType, true);
        });

    }

    //显示通话通知
    protected void showTalking2BackNotify(String title, String msg) {
        Intent intent = new Intent(context, this.getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            showNotify(NOTIFY_ID_TALKING, title, msg, intent);
        }
    }

    //悬浮窗权限
    protected void permissionOverlayCheck() {
        if (flagGoPermission) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDrawOverlays = Settings.canDrawOverlays(this);
            if (!canDrawOverlays) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                ApplicationInfo applicationInfo = getApplicationInfo();
                String tickerText = getPackageManager().getApplicationLabel(applicationInfo).toString();
                String contentText = getString(R.string.tip_notify_request_overlay_permission);
                showNotify(NOTIFY_ID_PerOverlay, tickerText, contentText, intent);
            }
        }
    }

    /**
     * Creates the channel on each call on API 26 or higher; creating an existing channel id again
     * does not replace its importance. Auto-cancel removes the notification when tapped, and the
     * app interface sets the icon before build.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void showNotify(int id, String tickerText, String contentText, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        String CHANNEL_ONE_ID = "xxxID";
        String CHANNEL_ONE_NAME = "xxxname";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(notificationChannel);
        }

        long when = System.currentTimeMillis();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ONE_ID)
                .setContentTitle(tickerText)
                .setContentText(contentText)
                .setWhen(when)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        ;
        XUM.getInstance().getAppInterface().setIconForNotification(builder);
        Notification notification = builder
                .build();
        manager.notify(id, notification);
    }

    /**
     * Removes both notifications this class may post. Errors are swallowed, and nothing happens if
     * no notification was ever shown.
     */
    protected void cancelNotify() {
        try {
            if (manager != null) {
                manager.cancel(NOTIFY_ID_PerOverlay);
                manager.cancel(NOTIFY_ID_TALKING);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Resets the tick counter even when no timer exists, so the next startTimeoutTimer begins with
     * the toast tick.
     */
    protected void cancelTimeoutTimer() {
        times = 0;
        if (timeOut != null) {
            timeOut.cancel();
            timeOut = null;
        }
    }

    private TextView tvDutationTimer;
    /**
     * Seconds since startTimer began; it is not reset by startTimer, so a restarted timer keeps
     * counting from the old value.
     */
    protected int durationTime = 0; //通话时间
    protected int waitDurationTime = 0; //呼叫时间

    /**
     * A null view starts nothing. The shared TimerTaskHelper's previous task is cancelled first,
     * then every second on the UI thread the count grows by one and is shown, for example 65
     * formatted by int2Time.
     */
    protected void startTimer(TextView tvDuration) {
        if (tvDuration == null) {
            return;
        }
        tvDutationTimer = tvDuration;
        cancelTimer();
        TimerTaskHelper.getInstance().startTimer(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    durationTime++;
                    if (!isPause) {
                        tvDutationTimer.setText(Utils.int2Time(durationTime));
                    } else {
                        // While paused the formatted time goes to this hook instead of the
                        // TextView.
                        timerRefreshShirViewTime(Utils.int2Time(durationTime));
                    }
                });

            }
        }, 1000, 1000);
    }

    /**
     * Empty in the base; subclasses may show the time elsewhere while paused.
     */
    protected void timerRefreshShirViewTime(String time) {

    }

    /**
     * Cancels whatever task the shared TimerTaskHelper holds, not only the one this activity
     * started.
     */
    protected void cancelTimer() {
        TimerTaskHelper.getInstance().cancelTimer();
    }

    public void vibrateWhenConnected() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern: start at once, vibrate 300 ms, pause 200 ms, vibrate 300 ms; -1 means no
        // repeat.
        vibrator.vibrate(new long[]{0, 300, 200, 300}, -1);
    }

    /**
     * Cleanup, the 3001 broadcast and the state reset run on every call; only the first call plays
     * the end sound and finishes. A msgId above 0 shows that string and finishes 2 s later, and 0
     * or -1 finishes at once on the calling thread.
     */
    public void exit(int msgId) {
        Util.cancelAlertDialog();
        Log.w(TAG, "isExit-->exit(int):" + msgId);
        NotificationCenter.send2Handlers(3001);
        XUM.getInstance().chatStatus.setState(ChatState.CAN_ACCEPT_INVITE);
        runOnUiThread(() -> {
            XUM.getInstance().unregisterAckListener(ActivityParent.this);
        });
        XUM.getInstance().setCurrentVcActivity(null);
        cancelTimer();
        cancelTimeoutTimer();
        if (isExit) {
            return;
        }
        isExit = true;
        playEndMusic();

        if (msgId > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Util.showToast(context, getString(msgId));
                    // This Handler is created inside the UI-thread runnable, so the delayed finish
                    // also runs on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isPause) {
                                try {
                                    Util.cancelAllToast();
                                    finishResumeApp();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                finishResumeApp();
                            }
                        }
                    }, 2000);
                }
            });
        } else {
            if (!isPause) {
                try {
                    finishResumeApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                finishResumeApp();
            }
        }
    }

    /**
     * Unlike exit(int), this one also cancels notifications, does not broadcast 3001 and plays no
     * end sound. The delayed Handler is created on the calling thread, so a non-null message needs
     * a thread with a Looper.
     */
    public void exit(String msg) {
        Util.cancelAlertDialog();
        XUM.getInstance().chatStatus.setState(ChatState.CAN_ACCEPT_INVITE);
        runOnUiThread(() -> {
            XUM.getInstance().unregisterAckListener(ActivityParent.this);
            cancelNotify();
        });
        XUM.getInstance().setCurrentVcActivity(null);
        cancelTimer();
        cancelTimeoutTimer();
        Log.w(TAG, "isExit-->exit(String):" + isExit);
        if (isExit) {
            return;
        }
        isExit = true;

        if (msg != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    XUM.getInstance().getAppInterface().toast(context, msg);
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Foreground ends through finishResumeApp, which may bring the app to the top,
                    // while a paused activity just calls finish.
                    if (!isPause) {
                        try {
                            Util.cancelAllToast();
                            finishResumeApp();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.w(TAG, "finish exit called");
                        finish();
                    }
                }
            }, 2000);
        } else {
            if (!isPause) {
                try {
                    finishResumeApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.w(TAG, "finish exit called step 2");
                finish();
            }
        }
    }


    /**
     * get chat type of current call
     */
    protected ChatType getChatType() {
        // Default for onCallResult; subclasses return their own call type.
        return ChatType.VIDEO;
    }

    /**
     * call this method on any exit paths to depart
     */
    protected void onCallResult(int result, String reason) {
        // Reports with the fields copied in initData and only the remote user as participant. exit
        // does not clear these fields, so calling this after exit still reports the original room.
        XUM.getInstance().getRtcEventInterface().onCallResult(result, reason, localUser, new UserInfo[]{remoteUser}, roomId, getChatType(), is1v1());
    }

    /**
     * Each reason exits first and then reports its own code. For BLOCKED_BY_REMOTE_USER both
     * dialog buttons run the same exit-and-report step, so nothing is reported until the user taps
     * one.
     */
    public void cancel1v1(CancelReason reason) {
        if (reason == CancelReason.LOG_OUT) {
            exit(-1);
            onCallResult(reason.getCode(), "");
        } else if (reason == CancelReason.UNI_DIR_FRIEND) {
            exit(R.string.tip_network_break);
            onCallResult(reason.getCode(), "");
        } else if (reason == CancelReason.CALL_BLOCKED_USER) {
            exit(R.string.tip_network_break);
            onCallResult(reason.getCode(), "");
        } else if (reason == CancelReason.BLOCKED_BY_REMOTE_USER) {
            //已加入黑名单
            AppInterface.AppDialogInfo dialog = new AppInterface.AppDialogInfo();
            dialog.activity = ActivityParent.this;
            dialog.message = getString(R.string.tip_talk_bloked_by_peer);
            dialog.posListener = dialog.negListener = () -> {
                exit(R.string.tip_talk_net_error);
                onCallResult(reason.getCode(), "");
            };
            XUM.getInstance().getAppInterface().showDialog(dialog);
        } else {
            exit(-1);
            onCallResult(reason.getCode(), "");
        }
    }

    public void playWaitMusicOnEarphone() {
        try {
            // IOException is printed and swallowed, so a failure to play sound does not stop the
            // call flow. The earphone variants differ from the others only in the last argument.
            XUM.playBgMusic(context, R.raw.wait, true, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void playWaitMusic() {
        try {
            XUM.playBgMusic(context, R.raw.wait, true, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void playMultWaitMusicOnEarphone() {
        try {
            XUM.playMultBgMusic(context, R.raw.wait, true, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void playMultWaitMusic() {
        try {
            XUM.playMultBgMusic(context, R.raw.wait, true, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void playEndMusic() {
        try {
            // Uses the three-argument overload; exit(int) calls this once, on its first run only.
            XUM.playBgMusic(context, R.raw.end, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void playMultEndMusic() {
        try {
            XUM.playMultBgMusic(context, R.raw.end, false, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void stopMusic() {
        XUM.stopMusic();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to PermissionUtils first and then to the base Activity.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void checkPemission() {
    }

    public void cancelMeeting(String message) {
    }

    int badNetworkTime = 0;

    public static boolean isExternalInputMode;

    //网络监测进入
    private Thread localNetworkListener;
    /**
     * Also stops the reconnect watcher loop; stopNetworkReconnectingListener or a detected break
     * clears it.
     */
    private boolean isNetworkReconnecting;    //是否掉线
    private long lastReconnectingTime;   //掉线时长记录

    /**
     * Each of these two makes its toast show once per watcher run; stopNetworkReconnectingListener
     * resets both.
     */
    private boolean showLocalBadNetwork = false;     //是否提示本地网络质量不好
    private boolean isLocalNetworkBreak = false;     //是否本地网络断开连接

    public Thread recvHeartPacketThread;
    /**
     * Set by stopRecvHeartPacketThread and also by the reconnect watcher when it detects a local
     * break, which ends the heartbeat loop.
     */
    private boolean isRecvHeartPacketThreadExit;
    /**
     * Consecutive timer checks that found a strong Wi-Fi level but no connection.
     */
    int notNetworkCheckTimes = 0;


    /**
     * 网络判断控制
     *
     * @param flag 0 为定时检测，3 及以上不提示
     */
    protected void networkBad(int flag) {
        if (flag >= 3) {  //低网速 不提示
            notNetworkCheckTimes = 0;
            return;
        }

        if (flag == 0) {
            int level = NetUtils.getNetworkWifiLevel(this);
            if (level >= 3) {
                if (!Utils.isNetworkConnected(this)) {
                    if (notNetworkCheckTimes < 10) {
                        notNetworkCheckTimes++;
                    } else {
                        cancelNetworkCheckTimer();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                breakByNetworkError();
                            }
                        });
                        return;
                    }
                } else {
                    notNetworkCheckTimes = 0;
                }
                return;
            }
        } else if (!isMoveToBack && !isPause) {
            Util.showToast(context, getString(R.string.tip_network_bad));
        }
        notNetworkCheckTimes = 0;
    }


    /**
     * 根据时间字符串返回秒数
     *
     * @param time 03:48
     * @return
     */
    public long parseStr2Time(String time) {
        long timeSec = 0;
        try {
            time = time.trim();
            String[] timeArr = time.split(":");
            timeSec = (Long.parseLong(timeArr[0].trim())) * 60L + Long.parseLong(timeArr[1].trim());
        } catch (NumberFormatException e) {
        }
        return timeSec;
    }

    /**
     * 计算当前时间与开始时间的差
     *
     * @param startTimeMillis 开始时间（毫秒）
     * @return 秒
     */
    public long durationNowTime(long startTimeMillis) {
        // Integer division truncates, so 2999 ms ago gives 2.
        return (new Date().getTime() - startTimeMillis) / 1000;
    }

    /**
     * Records the start time and polls once a second. A UI-thread check toasts once at 15 s and
     * once at 30 s, and marks the break at 30 s. After a break the thread waits 2 s, stops both
     * loops and calls hangUp(-1, 2) on this background thread.
     */
    public void startNetworkReconnectingListener() {
        isNetworkReconnecting = true;

        lastReconnectingTime = System.currentTimeMillis();
        this.localNetworkListener = new Thread() {
            public void run() {
                while (isNetworkReconnecting) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    runOnUiThread(() -> {
                        long now = System.currentTimeMillis();
                        // The 30 s check runs before the 15 s check, so if the first check happens
                        // late, the break toast shows before the bad-network toast in the same
                        // pass.
                        if (now - lastReconnectingTime >= 30 * 1000 && !isLocalNetworkBreak) {
                            Util.showToast(context, getString(R.string.tip_network_break));
                            Log.d(TAG, "run:   " + getString(R.string.tip_network_break));
                            isLocalNetworkBreak = true;
                        }

                        if (now - lastReconnectingTime >= 15 * 1000 && !showLocalBadNetwork) {
                            Util.showToast(context, getString(R.string.tip_network_bad));
                            Log.d(TAG, "run:   " + getString(R.string.tip_network_bad));
                            showLocalBadNetwork = true;
                        }
                    });

                    if (isLocalNetworkBreak) {
                        try {
                            Thread.sleep(2 * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isRecvHeartPacketThreadExit = true;
                        isNetworkReconnecting = false;
                        hangUp(-1, 2);
                    }
                }
            }
        };
        this.localNetworkListener.start();

    }

    /**
     * Clearing the flag and interrupting wake the sleeping loop so it exits, and join waits up to
     * 1 s. Both toast flags are reset so the next watcher can show them again.
     */
    public void stopNetworkReconnectingListener() {
        if (this.localNetworkListener != null) {
            isNetworkReconnecting = false;
            try {
                this.localNetworkListener.interrupt();
                this.localNetworkListener.join(1000);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            this.localNetworkListener = null;
        }
        showLocalBadNetwork = false;
        isLocalNetworkBreak = false;
    }


    public boolean showRemoteNetworkBad = false;   //显示“不是掉线”
    /**
     * Set once 30 s pass without a heartbeat; the heartbeat loop then ends about 2 s later without
     * hanging up. stopRecvHeartPacketThread resets it.
     */
    public boolean showRemoteNetworkBreak = false;

    /**
     * 开始一条线程，监测是否正在掉线
     */
    public void startRecvHeartPacketThread() {
        isRecvHeartPacketThreadExit = false;
        this.recvHeartPacketThread = new Thread() {
            public void run() {
                Log.d(TAG, "startRecvHeartPacketThread");
                if (remoteUser == null || remoteUser.userID == null) {
                    Log.d(TAG, "startRecvHeartPacketThread ended becuase remoteUser not join");
                    return;
                }

                UserTalkState userTalkState = talkingManger.getUserIdUserStateMap().get(remoteUser.userID);
                if (userTalkState == null) {
                    userTalkState = talkingManger.createAndPutUserTalkState(remoteUser.userID, false);
                }
                userTalkState.lastRecvHeartPacket = System.currentTimeMillis();

                while (!isRecvHeartPacketThreadExit) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                    if (isRecvHeartPacketThreadExit) {
                        Log.d(TAG, "startRecvHeartPacketThread ended1");
                        break;
                    }
                    Log.d(TAG, "run:   recvHeartPacketListener");

                    // Remote checks are skipped while the local reconnect watcher runs, so a local
                    // outage does not set the remote flags.
                    if (!isRecvHeartPacketThreadExit && !isNetworkReconnecting) {
                        final UserTalkState userTalkState1 = userTalkState;
                        runOnUiThread(() -> {
                            long now = System.currentTimeMillis();
                            if (userTalkState1 != null) {
                                if (now - userTalkState1.lastRecvHeartPacket >= 15 * 1000 && !showRemoteNetworkBad) {
                                    showRemoteNetworkBad = true;
                                }
                                if (now - userTalkState1.lastRecvHeartPacket >= 30 * 1000 && !showRemoteNetworkBreak) {
                                    showRemoteNetworkBreak = true;
                                }
                            }
                        });
                    }

                    // The flag is set by a UI-thread post, so the loop sees it on a later pass,
                    // waits 2 s and then ends.
                    if (showRemoteNetworkBreak) {
                        try {
                            Thread.sleep(2 * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isRecvHeartPacketThreadExit = true;
                    }
                }//end while

                Log.d(TAG, "startRecvHeartPacketThread ended");
            }
        };
        this.recvHeartPacketThread.start();
    }

    /**
     * Stops and waits up to 1 s for the heartbeat thread, then clears both remote flags whether or
     * not a thread existed.
     */
    public void stopRecvHeartPacketThread() {
        if (this.recvHeartPacketThread != null) {
            isRecvHeartPacketThreadExit = true;
            try {
                this.recvHeartPacketThread.interrupt();
                this.recvHeartPacketThread.join(1000);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            this.recvHeartPacketThread = null;
        }
        showRemoteNetworkBad = false;    //显示“不是掉线”
        showRemoteNetworkBreak = false;
    }


    protected boolean isPermissionGranted(String permission) {
        boolean result = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        return result;

    }

    /**
     * An empty array returns true; the && short-circuit stops checking after the first denied
     * permission.
     */
    protected boolean isAllPermissionsGranted(String[] permissions) {
        //判断是否已经授权
        boolean isAllPermissionsGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            isAllPermissionsGranted = isAllPermissionsGranted && isPermissionGranted(permissions[i]);
        }
        return isAllPermissionsGranted;
    }

    /**
     * Requests only the denied ones, and only when canRequest is true, setting flagGoPermission
     * first. It returns whether all were already granted when called, not the outcome of the
     * request; an empty array returns true and requests nothing.
     */
    protected boolean requestPermissions(String[] permissions, int requestCode, boolean canRequest) {
        //判断是否已经授权
        List<String> requestPermissions = new ArrayList<>();
        boolean isAllPermissionsGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (!isPermissionGranted(permissions[i])) {
                requestPermissions.add(permissions[i]);
                isAllPermissionsGranted = false;
            }
        }
        //如果没有授权，进行
        if (!requestPermissions.isEmpty() && canRequest) {
            flagGoPermission = true;
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]),
                    requestCode);
        }
        return isAllPermissionsGranted;
    }

    /**
     * Counts a permission as blocked only when it is denied, was requested before according to the
     * app interface, and no rationale should be shown. A permission never requested is not
     * blocked.
     */
    protected boolean isPermissionBlocked(String permission) {
        boolean blocked = !isPermissionGranted(permission) &&
                hasRequestedPermission(permission) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                        this, permission);
        return blocked;
    }

    protected boolean hasRequestedPermission(String permission) {
        return XUM.getInstance().getAppInterface().hasRequestedPermission(permission);
    }

    /**
     * Records a request in the app interface; hasRequestedPermission reads that record, and
     * isPermissionBlocked depends on it.
     */
    protected void setRequestedPermission(String permission) {
        XUM.getInstance().getAppInterface().setRequestedPermission(permission);
    }
}

/*
 * Sets up process-wide state at startup: it stores the Application as a static context and
 * instance, then initialises shared preferences, the network tool and the crash handler. It also
 * registers a lifecycle callback that tracks foreground and background by counting started
 * activities, and it reports each switch through XUM and sticky EventBus posts. The third-party
 * SDKs (payment, XUM context, X5 web core, IM) wait until initThirdSdk is called, and its body
 * runs at most once per App instance.
 */
package com.obvoro.cl.lawyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.sc.pay.Pay;
import com.obvoro.cl.lawyer.crash.LyCrashHandler;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.SpUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.yc.netlib.utils.NetworkTool;
import com.youme.imsdk.YIMClient;

import io.abot.talking.XUM;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class App extends Application {

    /**
     * Guard for initThirdSdk: compareAndSet flips false to true for one caller only, so repeated
     * or concurrent calls skip the SDK setup.
     */
    private AtomicBoolean atomicBoolean = new AtomicBoolean(false);
    /**
     * Assigned in onCreate, so reads made before onCreate runs return null.
     */
    public static Context applicationContext;

    public static Context getContext() {
        return applicationContext;
    }

    //判断应用是前台还是后台
    public static boolean appIsFocuse = true;//默认应用启动即前台
    public static App Instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so the statics are already filled when the init calls below
        // run.
        applicationContext = this;
        Instance = this;
        //初始化Sp
        SpUtil.init(this);
        //注册生命周期
        registLifecycle();
        NetworkTool.getInstance().init(this);
        LyCrashHandler.init(this);

    }

    /**
     * onCreate does not call this; the caller chooses when the SDKs start. Pay is initialised
     * first, then XUM gets the context, then X5 and IM.
     */
    public void initThirdSdk() {
        if (atomicBoolean.compareAndSet(false, true)) {
            Log.e("第三方初始化", "initThirdSdk()");
            Pay.init(applicationContext);
            XUM.getInstance().setContext(applicationContext);
            initX5();
            initIM();// 初始化IM
        }
    }

    /**
     * Count of activities that are started but not yet stopped, changed only by the lifecycle
     * callbacks, which run on the main thread.
     */
    int mCount = 0;

    private void registLifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mCount++;
                // Only the change from 0 to 1 counts as coming to the foreground; starting a
                // second activity (count 2) fires nothing.
                if (mCount == 1) {
                    App.appIsFocuse = true;
                    XUM.getInstance().setAppIsBackGround(false);
                    // Sticky, so subscribers that register later still get the latest state
                    // string.
                    EventBus.getDefault().postSticky("前台");
                    LogUtils.error("从后台到前台");
                    LogUtils.error("YOUMEIM", "onResume");

                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mCount--;
                // Android starts the new activity before it stops the old one, so moving between
                // screens goes 1→2→1 and sends no background event; pressing home goes 1→0.
                if (mCount == 0) {
                    App.appIsFocuse = false;
                    LogUtils.error("从前台到后台");
                    XUM.getInstance().setAppIsBackGround(true);
                    EventBus.getDefault().postSticky("后台");

                    LogUtils.error("YOUMEIM", "onPause");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void initIM() {
        YIMClient.getInstance().init(this, "YOUR_YOUME_APP_KEY", "YOUR_YOUME_APP_SECRET", 0);

    }

    public void initX5() {
        // A one-element array lets the anonymous listener change it; both retry paths share it,
        // which caps total retries at 100.
        final int[] tryTime = {0};
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.d("TBS===X5加速：onDownloadFinish=" + i);
                // Any result other than 100 resets QbSdk and starts the download again; once
                // tryTime[0] reaches 100, retries stop.
                if (i != 100 && tryTime[0] < 100) {
                    tryTime[0]++;
                    QbSdk.reset(applicationContext);
                    TbsDownloader.startDownload(applicationContext);

                }
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.d("TBS===X5加速：onInstallFinish=" + i);
                // Same retry for install results other than 200, using the same shared counter.
                if (i != 200 && tryTime[0] < 100) {
                    tryTime[0]++;
                    QbSdk.reset(applicationContext);
                    TbsDownloader.startDownload(applicationContext);
                }
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.d("TBS===X5加速：onDownloadProgress=" + i);
            }
        });
        QbSdk.setDownloadWithoutWifi(true);

        // 在调用TBS初始化、创建WebView之前进行如下配置
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
                //x5內核初始化完成的回调，为true表示x5內核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                LogUtils.d("开启TBS===X5加速：" + b);
            }
        };

        // x5內核異步預加載
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
}

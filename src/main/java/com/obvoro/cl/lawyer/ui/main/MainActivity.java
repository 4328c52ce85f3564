/*
 * Hosts the four bottom tabs and makes start-up wait for privacy consent. onCreate checks a stored
 * consent flag. With it, third-party SDKs start, reward info is fetched, any deep link is handled
 * and the IM service starts. Without it, a consent dialog runs the same start-up on accept or ends
 * the process on decline. setFragment swaps the tab content through MainActivityFragmentManager,
 * tracked by fragmentId and mirrored by setBtnView and an EventBus post. onStart offers a
 * location-permission dialog at most once every three minutes, and each onResume refreshes user
 * info through MainPresenter.
 */
package com.obvoro.cl.lawyer.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.obvoro.cl.lawyer.App;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.chat.IMManager;
import com.obvoro.cl.lawyer.databinding.ActivityMainBinding;
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils;
import com.obvoro.cl.lawyer.service.IMService;
import com.obvoro.cl.lawyer.ui.home.homepage.HomeFragment;
import com.obvoro.cl.lawyer.ui.home.homepage.LawyerDetialActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.MineFragment;
import com.obvoro.cl.lawyer.ui.home.pricepage.PriceFragment;
import com.obvoro.cl.lawyer.ui.home.pricepage.PriceLawyerFragment;
import com.obvoro.cl.lawyer.ui.home.servicepage.ServiceFragment;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.AppUtils;
import com.obvoro.cl.lawyer.utils.ChooseAddressPickViewUtil;
import com.obvoro.cl.lawyer.utils.ImmersionBarUtils;
import com.obvoro.cl.lawyer.utils.MainActivityFragmentManager;
import com.obvoro.cl.lawyer.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * fragmentId starts at -1, so the first setFragment(0) is not skipped as a repeat of the current
 * tab.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements View.OnClickListener {

 // 0首页 1服务 2报价 3我的
    private int fragmentId = -1;

    // 上次请求位置
    public  long lastRequestLocationTime = 0;

    /**
     * True while the location dialog is on screen. It is set after showing and cleared by either
     * button, so calls made meanwhile do not stack a second dialog.
     */
    private boolean locationDialogIsShow = false;

    @Override
    public void setListener() {
        mRootView.btm0Tv.setOnClickListener(this);
        mRootView.btm1Tv.setOnClickListener(this);
        mRootView.btm2Tv.setOnClickListener(this);
        mRootView.btm3Tv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is requested again on every resume.
        onResumeTimes ++;
        mPresenter.httpUserInfo();
    }

    @Override
    public void getData() {
        mRootView.btm0Tv.setText("首页");
        mRootView.btm1Tv.setText("服务");
        mRootView.btm2Tv.setText("报价");
        mRootView.btm3Tv.setText("我的");

        // With fragmentId still at its initial -1, this call is not skipped and shows the home
        // tab.
        setFragment(0);
        // 初始化地址
        ChooseAddressPickViewUtil.init(this.getApplicationContext());
    }

    @Override
    public boolean showHeader() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragment manager gets the saved state and the frame_ly container before
        // super.onCreate, so it is ready before anything the base class runs.
        MainActivityFragmentManager.getInstance().initManager(savedInstanceState,R.id.frame_ly,this);
        super.onCreate(savedInstanceState);
        // The stored flag picks the path: with consent the start-up runs now, otherwise it waits
        // for the dialog's accept button.
        if(checkYinSiZheengCe()) {
            // 初始化第三方sdk
            App.Instance.initThirdSdk();
            getDaShangInfo();
            getIntentData(getIntent());
            // 启动IM服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, a service started this way is expected to call
                // startForeground shortly after; older versions take a plain start.
                startForegroundService(new Intent(this, IMService.class));
            } else {
                startService(new Intent(this, IMService.class));
            }
        }else{
            showYISIDialog();
        }
    }
    // 隐私政策突出显示提示
    private void showYISIDialog(){
        DialogUIUtils.showAgreeYinSiAlter(this, new DialogUIUtils.OnYinSiAlterClickListener() {
            @Override
            public void onSure() {
                // Storing the flag first means later launches take the direct path in onCreate and
                // requestLocationPermission passes its consent check.
                SpUtil.putBoolean("Key_yin_si_agree_v1", true);
                // Posted sticky so that a subscriber registering after this moment still receives
                // the consent event.
                EventBus.getDefault().postSticky("隐私政策已同意");
                Log.e("地图", "隐私政策已同意");
                // A failure during start-up is only printed, so the location request below still
                // runs.
                try{
                    // 初始化第三方sdk
                    App.Instance.initThirdSdk();
                    getDaShangInfo();
                    // 启动IM服务
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(MainActivity.this, IMService.class));
                    } else {
                        startService(new Intent(MainActivity.this, IMService.class));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                requestLocationPermission();
            }

            @Override
            public void onCancel() {
                // Declining ends the whole process; no consent is stored, so the dialog comes back
                // on the next launch.
                System.exit(0);
                MainActivity.this.finish();
            }
        });
    }
    private Boolean checkYinSiZheengCe(){
        return SpUtil.getBoolean("Key_yin_si_agree_v1",false);
    }
    // 获取打赏信息
    private void getDaShangInfo(){
        AppUtils.getDaShangInfo();
    }

    //    申请定位权限
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; the checks inside requestLocationPermission keep this from
        // prompting each time.
        requestLocationPermission();
    }
    public void requestLocationPermission(){
        // 60 * 3 * 1000 = 180000 ms. With the last dialog at t, a call at t + 100 s returns here
        // and one at t + 200 s goes on; the initial 0 lets the first call through.
        if (System.currentTimeMillis() - lastRequestLocationTime < 60 * 3 * 1000) {
            return;
        }
        if(!checkYinSiZheengCe()) return;
        if(locationDialogIsShow) return;
        // Users without a user id are never asked.
        if (TextUtils.isEmpty(UserInfo.Companion.getUser().getUserId())) return;
        if (AppUtils.checkPermissionsIsGranted(this,Manifest.permission.ACCESS_FINE_LOCATION)) return;
        // The dialog names the other party: lawyers see one role word, everyone else the other.
        String role = UserInfo.Companion.getUser().isLawyer() ? "客户": "律师";
        // The timestamp is set only once every check has passed, so calls that return early do not
        // restart the three-minute wait.
        lastRequestLocationTime  = System.currentTimeMillis();
        DialogUIUtils.showNormalAlter(this, "为了您能更方便的在地图上找到"+role+"，并进行业务对接，需要获取您的位置信息,您是否同意？", "", "拒绝","同意", false,
                false, new DialogUIUtils.OnNormalAlterClickListener() {
                    @Override
                    public void onSure() {
                        locationDialogIsShow = false;
                        mRootView.getRoot().postDelayed(() -> {
                            // On Android Q and later, background location is a separate
                            // permission, so it is added to the request there.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                AppUtils.requestPermission(null, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                            }else {
                                AppUtils.requestPermission(null, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                            }
                        },400);
                    }

                    @Override
                    public void onCancel() {
                        locationDialogIsShow = false;
                    }
                });
        locationDialogIsShow = true;
    }

    /**
     * Starts the main screen with a tab index, which onNewIntent reads and clamps to 0 to 3.
     */
    public static void startMainActivity(Activity context, int index){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.hasExtra("index")){
            int t = intent.getIntExtra("index",0);
            // Clamps to the four tabs: 7 becomes 3 and -2 becomes 0. An intent without the index
            // extra does not switch tabs.
            if(t<0) t = 0;
            if(t>3) t = 3;
            setFragment(t);
        }
        // The deep link is checked on every new intent, whether or not it carried an index.
        getIntentData(intent);
    }

    @Override
    public void onClick(View v) {
        // Tab buttons do nothing until the user is logged in; checkLogin shows its own prompt.
        if(!checkLogin()) return;
        if(v == mRootView.btm0Tv){
            setFragment( 0);
        }else if(v == mRootView.btm1Tv){
            setFragment( 1);
        }else if(v == mRootView.btm2Tv){
            setFragment( 2);
        }else if(v == mRootView.btm3Tv){
            setFragment( 3);
        }

    }

    private void getIntentData(Intent intent){
        Uri uri = intent.getData();
        if(uri != null){
            // A deep link opened while logged out sends the user to login and closes this screen
            // without opening the link.
            if(TextUtils.isEmpty(UserInfo.Companion.getUser().getUserId())){
               startActivity(new Intent(this, LoginActivity.class));
               finish();
                return;
            }
            try{
                // Takes the text between the first and second equals sign of the query, so id=123
                // yields 123. A missing query, or one without an equals sign, throws and ends in
                // the catch below.
                String lawyerId = uri.getQuery().split("=")[1];
                // The lawyer detail screen opens 300 ms later on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    LawyerDetialActivity.Companion.startActivity(MainActivity.this,lawyerId,null);
                },300);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On the price tab, back first closes that fragment's select view if it is showing. The
        // fragment class looked up matches the one setFragment created for this user's role.
        if(fragmentId == 2){
            if(UserInfo.Companion.getUser().isLawyer()){
                PriceLawyerFragment fragment = MainActivityFragmentManager.getInstance().getFragmentByClass(this, PriceLawyerFragment.class);
                if(fragment != null && fragment.isSelectViewIsShowing()){
                    fragment.hideSelectView();
                }else{
                    AppUtils.exitApp();
                }
            }else{
                PriceFragment fragment = MainActivityFragmentManager.getInstance().getFragmentByClass(this, PriceFragment.class);
                if(fragment != null && fragment.isSelectViewIsShowing()){
                    fragment.hideSelectView();
                }else{
                    AppUtils.exitApp();
                }
            }
        }else if (fragmentId == 0){
                AppUtils.exitApp();
        }else{
            AppUtils.exitApp();
        }
    }

    private void setFragment(int id) {
        // Re-selecting the current tab does nothing, so its fragment is not rebuilt; every real
        // switch creates a new fragment instance.
        if (id == fragmentId) {
            return;
        }

        // Each case records fragmentId and updates the buttons; only the mine tab, 3, passes false
        // for the status bar colour flag.
        switch (id) {
            case 0:
                MainActivityFragmentManager.getInstance().startFragment(new HomeFragment());
                this.fragmentId = 0;
                setBtnView(0);
                ImmersionBarUtils.INSTANCE.setStatusBarColorIsDark(this,true);
                break;
            case 1:
                MainActivityFragmentManager.getInstance().startFragment(new ServiceFragment());
                this.fragmentId = 1;
                setBtnView(1);
                ImmersionBarUtils.INSTANCE.setStatusBarColorIsDark(this,true);
                break;
            case 2:
                // The price tab's fragment depends on the user's role, which onBackPressed reads
                // again to find it.
                if(UserInfo.Companion.getUser().isLawyer()){
                    MainActivityFragmentManager.getInstance().startFragment(new PriceLawyerFragment());
                }else{
                    MainActivityFragmentManager.getInstance().startFragment(new PriceFragment());
                }

                this.fragmentId = 2;

                setBtnView(2);
                ImmersionBarUtils.INSTANCE.setStatusBarColorIsDark(this,true);
                break;
            case 3:
                MainActivityFragmentManager.getInstance().startFragment(new MineFragment());
                this.fragmentId = 3;
                setBtnView(3);
                ImmersionBarUtils.INSTANCE.setStatusBarColorIsDark(this,false);
                break;
        }
        // Posted for every call that passes the guard, for example tab-2 for the price tab.
        EventBus.getDefault().post("tab-"+id);
    }

    /**
     * Static, so it is shared by all instances and counts resumes for as long as the process
     * lives.
     */
    public static int onResumeTimes;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void setBtnView(int index){
        // Marks only the button at index as selected; an index such as -1 clears all four.
        mRootView.btm0Tv.setSelected(index == 0);
        mRootView.btm1Tv.setSelected(index == 1);
        mRootView.btm2Tv.setSelected(index == 2);
        mRootView.btm3Tv.setSelected(index == 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing this screen also logs out of the IM session.
        IMManager.INSTANCE.logout();
    }

    public boolean checkLogin(){
    // With no user id the prompt is shown and false is returned at once, before the user answers;
    // login opens only from the dialog's confirm button.
    if(TextUtils.isEmpty(UserInfo.Companion.getUser().getUserId())){
        DialogUIUtils.showNormalAlter(this, "您还没登录账号，请登录您的账号", "", "取消","前往登录", false,
                false, new DialogUIUtils.OnNormalAlterClickListener() {
                    @Override
                    public void onSure() {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
          return  false;
      }
      return true;
    }

    // 不保存持久化状态
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
}

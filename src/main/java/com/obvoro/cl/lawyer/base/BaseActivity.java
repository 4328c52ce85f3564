/*
 * Builds a shared shell for every activity screen. onCreate inflates activity_base with its
 * header, appends the subclass's view binding below it and sets up the status and navigation bars.
 * It then attaches a presenter as a lifecycle observer and calls the subclass hooks in a fixed
 * order: getIntentData, showHeader, setListener, getData. onResume can redirect users to
 * ClubInfoActivity and retry an IM login, and onActivityResult handles request code 10.
 */
package com.obvoro.cl.lawyer.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.ViewBindingUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.chat.IMManager;
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.MsgWebActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.WebContentActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.clubinfo.ClubInfoActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.systemsetting.SystemSettingActivity;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;
import com.obvoro.cl.lawyer.ui.login.splash.SplashActivity;
import com.obvoro.cl.lawyer.ui.main.MainActivity;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.ImmersionBarUtils;
import com.obvoro.cl.lawyer.utils.LoadingUtil;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.TUtil;
import com.obvoro.cl.lawyer.utils.ToastUtil;
import com.yc.toollib.tool.ToolAppManager;

import io.abot.talking.XUM;

/*基类Activity*/
public abstract class BaseActivity<T extends ViewBinding, M extends IBasePresenter> extends AppCompatActivity implements IBaseActivity {

    /**
     * Binding for the subclass layout, filled in onCreate; it stays null until super.onCreate
     * reaches the inflate step.
     */
    public T mRootView;
    public TextView mHeaderLeft;
    public TextView mHeaderTitle;
    public TextView mHeaderRight;
    public View mHeader;
    public M mPresenter;
    public Context mContext;
    public boolean isDestroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view or header field is assigned, so overrides should only read the
        // Intent here.
        getIntentData();
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 禁止横屏
        setContentView(R.layout.activity_base);
        // mRootLL already holds the header, so the subclass root added below is placed under it.
        LinearLayout rootView = this.findViewById(R.id.mRootLL);

        mRootView = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater()); // 按泛型参数T生成ViewBinding
        rootView.addView(mRootView.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mHeader = rootView.findViewById(R.id.header);
        mHeaderLeft = rootView.findViewById(R.id.btLeft);
        mHeaderTitle = rootView.findViewById(R.id.headerTitle);
        mHeaderRight = rootView.findViewById(R.id.btRight);

        // showHeader is called during onCreate, before setListener and getData, so overrides
        // cannot rely on state those set.
        mHeader.setVisibility(showHeader() ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.header).setVisibility(showHeader() ? View.VISIBLE : View.GONE);

        // 显示状态栏
        ImmersionBar.showStatusBar(this.getWindow());
        // 强行改变状态栏字体颜色
        ImmersionBar.with(this).navigationBarColor(R.color.black).keyboardEnable(true).init();
        ImmersionBarUtils.INSTANCE.setStatusBarColorIsDark(this, true);
        ImmersionBar.with(this)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> onKeyboardChanged(isPopup, keyboardHeight));

        // The null check below means subclasses whose presenter cannot be created get a null
        // mPresenter and must handle that themselves.
        mPresenter = (M) TUtil.getT(this, 1);    // 通过泛型参数创建Presenter
        if (mPresenter != null) {
            mPresenter.setView(this);
            // Registering as an observer lets BasePresenter's lifecycle methods run, including the
            // destroy handler that disposes its subscriptions.
            getLifecycle().addObserver(mPresenter);
        }
        // Both hooks run after the presenter is attached, so they can call into mPresenter.
        setListener();
        // The header back button goes through leftButtonClick, so subclasses override that method
        // to change the default onBackPressed.
        findViewById(R.id.btLeft).setOnClickListener(this::leftButtonClick);
        getData();
    }

    public abstract void setListener();

    /*获取Intent数据*/
    public void getIntentData() {
    }

    public abstract boolean showHeader(); // true-有返回键导航栏

    public abstract void getData();

    protected void leftButtonClick(View v) {
        onBackPressed();
    }

    public void onKeyboardChanged(boolean isPopup, int keyboardHeight) {
    }

    public void showToast(String content) {
        ToastUtil.ShowShortToast(content);
    }

    protected void onDestroy() {
        super.onDestroy();
        // isDestroy lets late callbacks see that the screen is gone; the shared loading dialog is
        // cancelled and the activity leaves the tool manager's list.
        isDestroy = true;
        LoadingUtil.getInstance().cancelLoading();
        ToolAppManager.getAppManager().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String activityName = this.getClass().getName();
        // A null vip value also fails this test. Example: vip "0" on any activity outside the
        // eight listed starts ClubInfoActivity and finishes the current one; ClubInfoActivity is
        // itself exempt, so it does not redirect again.
        if (!"1".equals(UserInfo.Companion.getUser().getVip()))
            if (!activityName.equals(SplashActivity.class.getName())
                    && !activityName.equals(LoginActivity.class.getName())
                    && !activityName.equals(MsgWebActivity.class.getName())
                    && !activityName.equals(MainActivity.class.getName())
                    && !activityName.equals(CommitSuccessActivity.class.getName())
                    && !activityName.equals(SystemSettingActivity.class.getName())
                    && !activityName.equals(WebContentActivity.class.getName())
                    && !activityName.equals(ClubInfoActivity.class.getName())) {
                startActivity(new Intent(this, ClubInfoActivity.class));
                finish();
            }
        // Login and splash screens are skipped, and the check only runs once
        // MainActivity.onResumeTimes exceeds 1, e.g. at 2.
        if (!activityName.equals(LoginActivity.class.getName())
                && !this.getClass().getName().equals(SplashActivity.class.getName())) {
            if (MainActivity.onResumeTimes > 1) {
                LogUtils.error("YOUMEIM", "检测是否需要重新登录IM");
                if (!IMManager.INSTANCE.getImIsLogin()) {
                    // The listener's empty failure handler means a failed login is ignored here.
                    IMManager.INSTANCE.login(new BaseListener.SimpleListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            result.booleanValue();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10) {
            // Below API 23, or if overlay permission is still not granted, nothing happens for
            // code 10.
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this.getApplicationContext())) {
                    XUM.getInstance().showFloatingWindow();
                }
            }
        }
        // super is called for every request code, so results still reach fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

}

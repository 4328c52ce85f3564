/*
 * Picks the first screen from the stored user during getData, then finishes itself; it shows no
 * header and sets no listeners.
 */
package com.obvoro.cl.lawyer.ui.login.splash;

import android.content.Intent;
import android.text.TextUtils;

import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.databinding.ActivitySplashBinding;
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity;
import com.obvoro.cl.lawyer.ui.main.MainActivity;
import com.obvoro.cl.lawyer.user.UserInfo;

/**
 * 启动页: a saved user goes on to the main screen, anyone else to the login screen.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashPresenter> {

    @Override
    public void setListener() {
    }

    @Override
    public boolean showHeader() {
        return false;
    }

    @Override
    public void getData() {
        // TextUtils.isEmpty treats a null id and an empty id alike, so both count as logged out.
        boolean loggedIn = !TextUtils.isEmpty(UserInfo.Companion.getUser().getUserId());
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        // Finishing removes the splash, so going back from the next screen does not return here.
        finish();
    }
}

/*
 * Binds SplashActivity to SplashModel through BasePresenter and adds no behaviour.
 */
package com.obvoro.cl.lawyer.ui.login.splash;

import com.obvoro.cl.lawyer.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashActivity, SplashModel> {
}

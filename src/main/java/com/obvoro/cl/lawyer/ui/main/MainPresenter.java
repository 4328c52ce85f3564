/*
 * Fetches the current user's profile through the model, using the saved user id, and stores the
 * answer through UserInfo, so screens reading UserInfo afterwards see the new values. The request
 * is registered with addSubscribe.
 */
package com.obvoro.cl.lawyer.ui.main;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.InfoMesBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.user.UserInfo;

public class MainPresenter extends BasePresenter<MainActivity, MainModel> {

    //刷新个人信息 (vip, 实名状态 ...)
    public void httpUserInfo() {
        addSubscribe(mModel.httpUserInfo(UserInfo.Companion.getUser().getUserId(), new AbsCallBack<InfoMesBean>() {
            @Override
            public void onSuccess(InfoMesBean infoMesBean) {
                UserInfo.Companion.saveUserInfoByInfoMesBean(infoMesBean);
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        }));
    }
}

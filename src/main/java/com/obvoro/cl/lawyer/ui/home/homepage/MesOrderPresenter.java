/*
 * Requests a page of order messages through the model and sends the outcome to the screen. A
 * failure passes the server message to setDataFail, and a success passes the records list from the
 * response's page object to setData.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.MesOrderBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.utils.LogUtils;

public class MesOrderPresenter extends BasePresenter<MesOrderActivity, MesOrderModel> {

    public void getHttpList(int page) {
        mModel.getHttpList(page, new AbsCallBack<MesOrderBean>() {
            @Override
            public void onFailed(String code, String msg) {
                mView.get().setDataFail(msg);
            }

            @Override
            public void onSuccess(MesOrderBean response) {
                LogUtils.d("-------- success: " + response);
                mView.get().setData(response.getPage().getRecords());
            }
        });
    }
}

/*
 * Fetches two unread counts, one for system notices and one for order messages, and registers both
 * requests with addSubscribe. Each count reaches the screen through the same getMesSystemNum
 * callback, tagged "system" or "order" so the screen can tell them apart.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.MesNumBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.ui.main.IMainPresenter;
import com.obvoro.cl.lawyer.utils.LogUtils;

public class MesPresenter extends BasePresenter<MesActivity, MesModel> implements IMainPresenter {

    public void httpGetSystemNum() {
        addSubscribe(mModel.httpGetSystemNum(new AbsCallBack<MesNumBean>() {
            @Override
            public void onFailed(String code, String msg) {
                // A failed request still reports, with a count of 0, so the screen gets a value
                // for this tag either way.
                mView.get().getMesSystemNum("system",0);
            }

            @Override
            public void onSuccess(MesNumBean response) {
                LogUtils.d("-----system---response: " + response);
                 mView.get().getMesSystemNum("system",response.data);
            }
        }));
    }

    public void httpGetOrderMesNum() {
        addSubscribe(mModel.httpGetOrderMesNum(new AbsCallBack<MesNumBean>() {
            @Override
            public void onFailed(String code, String msg) {
                mView.get().getMesSystemNum("order",0);
            }

            @Override
            public void onSuccess(MesNumBean response) {
                LogUtils.d("-----order---response: " + response);
                mView.get().getMesSystemNum("order",response.data);
            }
        }));
    }

    @Override
    public String getOtherPresenterMsg() {
        // Returns null, so this presenter offers no message through IMainPresenter.
        return null;
    }
}

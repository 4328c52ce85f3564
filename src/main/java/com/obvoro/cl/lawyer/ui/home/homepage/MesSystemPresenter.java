/*
 * Connects MesSystemActivity to MesSystemModel, registers every request with addSubscribe, and
 * turns each response into a call on the screen. The detail and single-read requests form a chain
 * driven by the screen's toDetial. A successful detail fetch calls toDetial("detial"), which
 * starts httpReadMes, and that request's success calls toDetial("read") to open the detail page.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.MesSystemBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.utils.LogUtils;

public class MesSystemPresenter extends BasePresenter<MesSystemActivity,MesSystemModel> {

    public void getHttpList(int page) {
       addSubscribe(mModel.getList(new AbsCallBack<MesSystemBean>() {
           @Override
           public void onFailed(String code, String msg) {
               mView.get().getDataFailed(code,msg);
           }

           @Override
           public void onSuccess(MesSystemBean response) {
               LogUtils.d("-------- success: " + response);
               mView.get().setData(response);
           }
       }));
    }

    public void readAll() {
        addSubscribe(mModel.readAll(new AbsCallBack<BaseResponse>() {
            @Override
            public void onFailed(String code, String msg) {
                // When marking all as read fails, only the message is shown, and the loaded items
                // keep their read flags.
                mView.get().showToast(msg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                LogUtils.d("-------- success: " + response);
                mView.get().readAllSuccess();

            }
        }));
    }

    public void getHttpDetial(String id) {
        addSubscribe(mModel.getHttpDetial(id, new AbsCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The detail body is not used here; a successful response only moves the chain on
                // to the read report.
                mView.get().toDetial("detial");
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        }));
    }

    public void httpReadMes(String id, String userId) {
        addSubscribe(mModel.httpReadMes(id, userId, new AbsCallBack<MesSystemBean>() {
            @Override
            public void onFailed(String code, String msg) {
                // A failed read report goes to getDataFailed, which stops the refresh indicators
                // and shows a toast, and the detail page is not opened.
                mView.get().getDataFailed(code,msg);
            }

            @Override
            public void onSuccess(MesSystemBean response) {
                LogUtils.d("-------- 消息已读: " + response);
                mView.get().toDetial("read");
            }
        }));
    }

}

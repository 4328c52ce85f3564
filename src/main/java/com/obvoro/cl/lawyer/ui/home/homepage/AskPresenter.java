/*
 * Passes the activity's requests to AskModel and hands each reply back through mView.get(). Case
 * types go to showTypeSelectList, list pages to setList or setDataFail, and name results to
 * setListByName, with a toast when the name search fails. A failed case type request is dropped,
 * leaving the filter grid as it was.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.LawyerListBean;
import com.obvoro.cl.lawyer.bean.LawyerListGet;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.utils.LogUtils;

public class AskPresenter extends BasePresenter<AskActivity, AskModel> {
    public void getTypeSelectList() {
        mModel.getTypeSelectList(new AbsCallBack<ListBean>() {
            @Override
            public void onSuccess(ListBean bean) {
                mView.get().showTypeSelectList(bean.getData());
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    public void getLawyerList(LawyerListGet param) {
        mModel.httpGetList(param, new AbsCallBack<LawyerListBean>() {
            @Override
            public void onSuccess(LawyerListBean bean) {
                LogUtils.d("-------list: " + bean.getMsg());
                // Only the records of the returned page reach the activity; paging state stays in
                // AskActivity.
                mView.get().setList(bean.getPage().getRecords());
            }

            @Override
            public void onFailed(String code, String msg) {
                // setDataFail stops the refresh spinners and rolls page back after a failed load
                // more.
                mView.get().setDataFail(msg);
            }
        });
    }

    public void getLawyerListByName(String name) {
        mModel.httpGetListByName(name, new AbsCallBack<LawyerListBean>() {
            @Override
            public void onSuccess(LawyerListBean bean) {
                mView.get().setListByName(bean.getPage().getRecords());
            }

            @Override
            public void onFailed(String code, String msg) {
                mView.get().showToast(msg);
            }
        });
    }
}

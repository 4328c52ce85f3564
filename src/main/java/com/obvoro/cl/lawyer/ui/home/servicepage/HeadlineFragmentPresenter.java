/*
 * Routes headline list requests from HeadLineFragment to HeadlineFragmentModel. It returns the
 * parsed HeadlineFragmentBean to setData, or the code and message to getDataFailed.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.utils.LogUtils;

public class HeadlineFragmentPresenter extends BasePresenter<HeadLineFragment,HeadlineFragmentModel> {

    public void getHttpList(int pageIndex, String getId) {
        mModel.getList(pageIndex, getId, new AbsCallBack<HeadlineFragmentBean>() {
            @Override
            public void onSuccess(HeadlineFragmentBean baseBean) {
                LogUtils.d("-------- success: " + baseBean);
                // baseBean is passed on without checks; setData does its own tests for null page
                // and records.
                mView.get().setData(baseBean);
            }

            @Override
            public void onFailed(String code, String msg) {
                mView.get().getDataFailed(code,msg);
            }
        });
    }

    public void getZFDetail(String id) {
        // The detail request is registered through addSubscribe, unlike the list request above.
        addSubscribe(mModel.getDetail(id, new AbsCallBack<String>() {
            @Override
            public void onSuccess(String baseBean) {

            }

            @Override
            public void onFailed(String code, String msg) {

            }
        }));
    }
}

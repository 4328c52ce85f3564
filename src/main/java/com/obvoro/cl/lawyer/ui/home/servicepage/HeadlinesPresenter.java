/*
 * Loads the headline group list through HeadlineFragmentModel and passes its paramgroupList to
 * HeadlinesActivity.setData, which builds the tabs. A failed request calls nothing on the view, so
 * no tabs are built.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.utils.LogUtils;

public class HeadlinesPresenter extends BasePresenter<HeadlinesActivity, HeadlineFragmentModel> {

    public void getHttpList() {

        mModel.getTitleList(new AbsCallBack<HeadlineTitleBean>() {
            @Override
            public void onSuccess(HeadlineTitleBean baseBean) {
                LogUtils.d("-------- success: " + baseBean);
                mView.get().setData(baseBean.getParamgroupList());
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }
}

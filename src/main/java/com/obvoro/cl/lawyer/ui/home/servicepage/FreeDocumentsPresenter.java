/*
 * Fetches document records matching a title and hands them to FreeDocumentsActivity. On success
 * the reused list field is cleared and refilled with the page records before being passed to
 * setData, which copies it; a failed request changes nothing on screen.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.net.AbsCallBack;

import java.util.ArrayList;
import java.util.List;

public class FreeDocumentsPresenter extends BasePresenter<FreeDocumentsActivity, FreeDocumentsModel> {
    List<FreeDocumentsBean.PageBean.RecordsBean> list = new ArrayList<>();

    public void getModelList(String title) {
        mModel.httpGetList(title, new AbsCallBack<FreeDocumentsBean>() {
            @Override
            public void onSuccess(FreeDocumentsBean response) {
                list.clear();
                list.addAll(response.getPage().getRecords());
                mView.get().setData(list);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

            }
        });
    }
}

/*
 * Relays three network requests from the price fragment to its model and routes each answer back
 * to the fragment: the case type list, the order number list and the offer list. Successful order
 * number and offer responses are unwrapped to their page records before being handed over, while
 * the type list passes on the response's data. Failures differ per request: the type list ignores
 * them, the order number list tells the fragment and shows the error text as a toast, and the
 * offer list passes the code and message to the fragment.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.bean.OrderListUserBean;
import com.obvoro.cl.lawyer.bean.RequirementNumberBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.ToastUtil;

import java.util.HashMap;

public class PriceFragmentPresenter extends BasePresenter<PriceFragment, PriceFragmentModel> {
    public void getTypeSelectList() {
        mModel.getTypeSelectList(new AbsCallBack<ListBean>() {
            @Override
            public void onSuccess(ListBean response) {
                mView.get().showTypeSelectList(response.getData());
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
            }
        });
    }

    public void getOrderNumList() {
        mModel.getOrderNumList(new AbsCallBack<RequirementNumberBean>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                mView.get().setOrderNumListFailed();
                ToastUtil.ShowShortToast(errorMsg);
            }

            @Override
            public void onSuccess(RequirementNumberBean response) {
                LogUtils.d("-------用户端报价 编号--response: " + response);
                mView.get().setOrderNumList(response.getPage().getRecords());

            }
        });
    }

    /**
     * The filter map and the home flag go to the model unchanged, so how they shape the query is
     * decided there.
     */
    public void getOfferList(HashMap<String, String> hashMap, boolean isHome) {
        mModel.getOfferList(hashMap, isHome, new AbsCallBack<OrderListUserBean>() {
            @Override
            public void onSuccess(OrderListUserBean response) {
                LogUtils.d("---------报价列表---response: " + response);
                mView.get().setOfferList(response.getPage().getRecords());
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                mView.get().getDataFailed(errorCode, errorMsg);
            }
        });
    }
}

/*
 * Issues the three GET requests behind the price page: case types for the filter grid, the current
 * user's requirement order numbers, and a page of offers whose parameters PriceFragment builds.
 * Each returns the Disposable of its request.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.bean.OrderListUserBean;
import com.obvoro.cl.lawyer.bean.RequirementNumberBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.user.UserInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class PriceFragmentModel extends BaseModel {

    public Disposable getTypeSelectList(AbsCallBack<ListBean> callBack) {
        // Case types are fetched with no parameters and without the loading flag.
        return RetrofitUtil.getInstance().requestGet("ls/api/caseType/caseTypeList", false, callBack);
    }

    public Disposable getOrderNumList(AbsCallBack<RequirementNumberBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // A single page of up to 1000 entries gets all of the user's order numbers in one call, as
        // long as there are no more than 1000.
        map.put("limit", "1000");
        map.put("page", "1");
        map.put("userId", UserInfo.Companion.getUser().getUserId());
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/getOrderNum", map, false, callBack);
    }

    public Disposable getOfferList(HashMap<String, String> map, boolean loading, AbsCallBack<OrderListUserBean> callBack) {
        // The loading flag comes from the caller, so silent reloads from events show no indicator.
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/litigatePriceList", map, loading, callBack);
    }
}

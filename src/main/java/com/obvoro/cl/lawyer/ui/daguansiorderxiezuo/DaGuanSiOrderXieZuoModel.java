/*
 * Each method here sends one backend request for the collaboration order screen through the shared
 * RetrofitUtil instance and returns its Disposable. The result reaches the caller only through the
 * callback it passes in, which lets the presenter keep and cancel every running request.
 */
package com.obvoro.cl.lawyer.ui.daguansiorderxiezuo;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.DaGuansiBody;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.bean.WorkYearsBean;
import com.obvoro.cl.lawyer.bean.XieZuoOrderBean;
import com.obvoro.cl.lawyer.bean.YuSuanScopeBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.net.RetrofitUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class DaGuanSiOrderXieZuoModel extends BaseModel {

    /**
     * Posts the whole body to the save endpoint. The callback is typed as the generic
     * BaseResponse, so the caller gets success or failure back, not the saved record.
     */
    public Disposable daGuanSiEdit(DaGuansiBody params, AbsCallBack<BaseResponse> callback) {
        return RetrofitUtil.getInstance().requestPost("ls/api/litigatePrice/saveXiezuo", params,true,callback);
    }

    public Disposable getYuSuanScope(AbsCallBack<YuSuanScopeBean> callback) {
        return RetrofitUtil.getInstance().requestGet("ls/api/banner/scope",true,callback);
    }

    public Disposable getWorkYears(AbsCallBack<WorkYearsBean> callback) {
        return RetrofitUtil.getInstance().requestGet("ls/api/year/yearList",true,callback);
    }

    public Disposable getAnJianType(AbsCallBack<ListBean> callback) {
        return RetrofitUtil.getInstance().requestGet("ls/api/caseType/caseTypeList",true,callback);
    }

    /**
     * Unlike the three lookups above, this GET and the detail GET pass a query map in place of the
     * boolean flag. The callback here is typed as String, which leaves the JSON parsing to the
     * presenter.
     */
    public Disposable getOrders(HashMap<String,String> params,AbsCallBack<String> callback) {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/xiezuoNum",params,callback);
    }

    public Disposable getOrderDetail(HashMap<String,String> params, AbsCallBack<XieZuoOrderBean> callback) {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/detailByNum",params,callback);
    }

}

/*
 * Issues the network calls behind the case-editing screen: one POST that sends an edited
 * DaGuansiBody and three GETs for lookup lists, all through the shared RetrofitUtil instance. The
 * lookup endpoints are the same as in DaGuansiModel. Each method returns the Disposable so the
 * presenter can register it, and results arrive only through the supplied callback.
 */
package com.obvoro.cl.lawyer.ui.daguansiorderedit;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.DaGuansiBody;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.bean.WorkYearsBean;
import com.obvoro.cl.lawyer.bean.YuSuanScopeBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.net.RetrofitUtil;

import io.reactivex.disposables.Disposable;

public class DaGuanSiOrderEditModel extends BaseModel {

    //修改案件
    public Disposable daGuanSiEdit(DaGuansiBody bean,AbsCallBack<BaseResponse> callBack){
        // The edited body goes to ls/api/litigatePrice/updateanjian and the reply is read only as
        // a BaseResponse, so no updated record reaches the callback.
        return RetrofitUtil.getInstance().requestPost("ls/api/litigatePrice/updateanjian", bean,true, callBack);
    }

    /**
     * 获取预算范围
     */
    public Disposable getYuSuanScope(AbsCallBack<YuSuanScopeBean> callBack){
        return RetrofitUtil.getInstance().requestGet("ls/api/banner/scope", true, callBack);
    }

    /**
     * 获取律师从业时长
     */
    public Disposable getWorkYears(AbsCallBack<WorkYearsBean> callBack){
        return RetrofitUtil.getInstance().requestGet("ls/api/year/yearList", true, callBack);
    }

    /**
     * 获取案件类型
     */
    public Disposable getAnJianType(AbsCallBack<ListBean> callBack){
        // Both getAnJianType and getAnJianType1 in the presenter go through this one request.
        return RetrofitUtil.getInstance().requestGet("ls/api/caseType/caseTypeList", true, callBack);
    }

}

/*
 * Issues the network calls behind the submission screen: one POST of a DaGuansiBody and three GETs
 * for lookup lists, all through the shared RetrofitUtil instance. Each method returns the
 * request's Disposable so the presenter can register it, and results reach the caller only through
 * the given callback.
 */
package com.obvoro.cl.lawyer.ui.daguansi;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.DaGuansiBody;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.bean.WorkYearsBean;
import com.obvoro.cl.lawyer.bean.YuSuanScopeBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.net.RetrofitUtil;

import io.reactivex.disposables.Disposable;

public class DaGuansiModel extends BaseModel {

    //提交打官司
    public Disposable daGuanSi(DaGuansiBody bean,AbsCallBack<BaseResponse> callBack){
        // The body is posted to ls/api/litigate and the reply is typed only as BaseResponse, so
        // the callback learns success or failure but no returned data.
        return RetrofitUtil.getInstance().requestPost("ls/api/litigate", bean,true, callBack);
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
        // Both presenter methods getAnJianType and getAnJianType1 use this single request.
        return RetrofitUtil.getInstance().requestGet("ls/api/caseType/caseTypeList", true, callBack);
    }

}

/*
 * Sends the GET request for the lawyer list with the LawyerListGet query object and returns the
 * Disposable, so the caller can track the request; the raw response arrives as a String.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.LawyerListGet;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;

import io.reactivex.disposables.Disposable;

public class GoldLawyerModel extends BaseModel {

    public Disposable httpGetList(LawyerListGet lawyerGet, AbsCallBack<String> callback){
        return RetrofitUtil.getInstance().requestGet("ls/api/user/videoList",lawyerGet, true,callback);
    }

}

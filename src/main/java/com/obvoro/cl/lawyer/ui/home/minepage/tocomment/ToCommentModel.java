/*
 * Sends the review map as query parameters of a GET to the evaluate endpoint with the loading flag
 * set, and returns the request's Disposable.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.tocomment;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ToCommentModel extends BaseModel {


    public Disposable httpSaveData(HashMap<String, String> params, AbsCallBack<String> callBack)
    {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/evaluate", params,true, callBack);
    }

}

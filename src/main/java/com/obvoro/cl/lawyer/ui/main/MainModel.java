/*
 * Fetches user info through RetrofitUtil for a given id, and getId supplies a fixed string.
 */
package com.obvoro.cl.lawyer.ui.main;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.InfoMesBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;

import io.reactivex.disposables.Disposable;

public class MainModel extends BaseModel {

    public Disposable httpUserInfo(String id, AbsCallBack<InfoMesBean> callBack){
        // Delegates to httpGetInfo with the flag true and returns its Disposable, so the caller
        // can dispose of the request.
        return RetrofitUtil.getInstance().httpGetInfo(id,true, callBack);
    }

    public String getId(){
        // Returns a constant; no state or request is involved.
        return "wenchang";
    }
}

/*
 * Builds the three GET requests behind the ask screen through RetrofitUtil: the case type list, a
 * filtered page of lawyers from a LawyerListGet object, and a search by lawyer name. Each returns
 * the Disposable of its request and reports through the given callback.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.LawyerListBean;
import com.obvoro.cl.lawyer.bean.LawyerListGet;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.user.UserInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AskModel extends BaseModel {

    public Disposable getTypeSelectList(AbsCallBack<ListBean> callBack){
        String url = "ls/api/caseType/caseTypeList";
        Disposable disposable = RetrofitUtil.getInstance().requestGet(url, true, callBack);
        return disposable;
    }

    public Disposable httpGetList(LawyerListGet param, AbsCallBack<LawyerListBean> callBack){
        String url = "ls/api/user/videoList";
        Disposable disposable = RetrofitUtil.getInstance().requestGet(url, param, true, callBack);
        return disposable;
    }

    /**
     * Name search sends the current user's id and coordinates with a single page of up to 1000
     * rows, so the screen does not page through its results.
     */
    public Disposable httpGetListByName(String name, AbsCallBack<LawyerListBean> callBack){
        HashMap<String, String> map = new HashMap<>();
        UserInfo userInfo = UserInfo.Companion.getUser();
        map.put("jingDu", userInfo.getLongitude());
        map.put("weiDu", userInfo.getLatitude());
        map.put("userId", userInfo.getUserId());
        map.put("name", name);
        map.put("page", 1 + "");
        map.put("limit", 1000 + "");

        String url = "ls/api/user/lawyerName";
        Disposable disposable = RetrofitUtil.getInstance().requestGet(url, map, true, callBack);
        return disposable;
    }
}

/*
 * Builds the GET requests for the headlines feature: the list of tab groups, one page of records
 * for a group, and a detail call by id. Each method returns the Disposable from RetrofitUtil, so
 * callers can track the request.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class HeadlineFragmentModel extends BaseModel {

    public Disposable getTitleList(AbsCallBack<HeadlineTitleBean> callBack){
        // The group list request sends an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        return RetrofitUtil.getInstance().requestGet("ls/api/politics/getList",map,true,callBack);
    }

    public Disposable getList(int pageIndex, String getId, AbsCallBack<HeadlineFragmentBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", getId);
        // Pages are fixed at 10 records. Example: pageIndex 2 with groupId g sends groupId=g,
        // limit=10 and page=2.
        map.put("limit", "10");
        map.put("page", pageIndex + "");
        LogUtils.d("-------- success: " + map.toString());
        return RetrofitUtil.getInstance().requestGet("ls/api/politics/politicsList", map, true, callBack);
    }

    public Disposable getDetail(String id, AbsCallBack<String> callBack){
        return RetrofitUtil.getInstance().getZFDetail(id,true,callBack);
    }

}

/*
 * Sends the title search for document templates to RetrofitUtil as a GET request and returns the
 * Disposable, so the caller can cancel the request.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class FreeDocumentsModel extends BaseModel {

    //文书模板, 按标题搜索
    public Disposable httpGetList(String title, AbsCallBack<FreeDocumentsBean> callBack) {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("title", title);
        // Always asks for page 1 with a limit of 1000; nothing here asks for a later page.
        paraMap.put("page", "1");
        paraMap.put("limit", "1000");
        return RetrofitUtil.getInstance().requestGet("ls/api/writ/writList", paraMap, true, callBack);
    }
}

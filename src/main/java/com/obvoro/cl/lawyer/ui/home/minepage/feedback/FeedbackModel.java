/*
 * Posts a FeedbackBean to the "ls/api/opinion" path through RetrofitUtil, and both presenters use
 * it.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.feedback;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.FeedbackBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.net.RetrofitUtil;

import io.reactivex.disposables.Disposable;

/**
 * 意见反馈
 */
public class FeedbackModel extends BaseModel {

    /**
     * Returns the Disposable from requestPost, which the presenters pass to addSubscribe; the
     * callback receives either the BaseResponse or an error code and message.
     */
    public Disposable feedBack(FeedbackBean bean, AbsCallBack<BaseResponse> mCallBack) {
        return RetrofitUtil.getInstance().requestPost("ls/api/opinion", bean, true, mCallBack);
    }

}

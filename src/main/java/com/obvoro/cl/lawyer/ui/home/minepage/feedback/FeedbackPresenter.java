/*
 * Sends feedback through FeedbackModel and reports the outcome to FeedbackActivity through
 * feedBackSuccess or feedBackFailed.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.feedback;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.FeedbackBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;

/**
 * 意见反馈
 */
public class FeedbackPresenter extends BasePresenter<FeedbackActivity, FeedbackModel> {

    /**
     * The Disposable of the request goes to addSubscribe, and each callback skips the screen when
     * mView.get() returns null, so a closed screen is not called.
     */
    public void feedBack(FeedbackBean bean) {
        addSubscribe(mModel.feedBack(bean, new AbsCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse res) {
                if (mView.get() != null) {
                    mView.get().feedBackSuccess(res);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                if (mView.get() != null) {
                    mView.get().feedBackFailed(code, msg);
                }
            }
        }));
    }
}

/*
 * Presenter tied to ShareActivity and the plain BaseModel; ShareActivity's shown code calls none
 * of its methods.
 */
package com.obvoro.cl.lawyer.ui.home.minepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.FeedbackBean;

public class SharePresenter extends BasePresenter<ShareActivity, BaseModel> {

    public void feedBack(FeedbackBean feedbackBean) {
    }
}

/*
 * Presenter tying MyBiddingActivity to MyBiddingModel; adds nothing to BasePresenter.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding

import com.obvoro.cl.lawyer.base.BasePresenter

class MyBiddingPresenter : BasePresenter<MyBiddingActivity, MyBiddingModel>() {
}

/*
 * Presenter for MyContractActivity that adds nothing to BasePresenter.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycontract

import com.obvoro.cl.lawyer.base.BasePresenter

class MyContractPresenter : BasePresenter<MyContractActivity, MyContractModel>()

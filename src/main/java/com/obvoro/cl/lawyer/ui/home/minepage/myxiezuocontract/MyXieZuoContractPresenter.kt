package com.obvoro.cl.lawyer.ui.home.minepage.myxiezuocontract

import com.obvoro.cl.lawyer.base.BasePresenter

/**
 * 合同的presenter
 *
 */

class MyXieZuoContractPresenter : BasePresenter<MyXieZuoContractActivity, MyXieZuoContractModel>() {
}

package com.obvoro.cl.lawyer.ui.home.minepage.myxiezuocontract

import com.obvoro.cl.lawyer.base.BaseModel

/**
 * 合同的model
 *
 */

class MyXieZuoContractModel : BaseModel() {

}

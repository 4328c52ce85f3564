/*
 * Empty model for the contract screen, adding nothing to BaseModel.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycontract

import com.obvoro.cl.lawyer.base.BaseModel

class MyContractModel : BaseModel()

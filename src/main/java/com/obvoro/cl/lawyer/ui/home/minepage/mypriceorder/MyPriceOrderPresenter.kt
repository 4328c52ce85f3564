/*
 * Ties MyPriceOrderActivity to MyPriceOrderModel through BasePresenter, with no logic of its own.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder

import com.obvoro.cl.lawyer.base.BasePresenter

class MyPriceOrderPresenter : BasePresenter<MyPriceOrderActivity, MyPriceOrderModel>()

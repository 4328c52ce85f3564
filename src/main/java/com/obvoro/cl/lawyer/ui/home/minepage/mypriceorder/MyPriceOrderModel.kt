/*
 * An empty BaseModel subclass that serves as this screen's model.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder

import com.obvoro.cl.lawyer.base.BaseModel

class MyPriceOrderModel : BaseModel()

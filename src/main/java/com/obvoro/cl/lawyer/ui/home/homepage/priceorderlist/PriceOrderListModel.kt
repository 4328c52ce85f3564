/*
 * Adds nothing to BaseModel and fills the model type slot of the pending-quote list presenter.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.priceorderlist

import com.obvoro.cl.lawyer.base.BaseModel

class PriceOrderListModel : BaseModel()

/*
 * Adds nothing to BasePresenter and binds PriceOrderListActivity to PriceOrderListModel.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.priceorderlist

import com.obvoro.cl.lawyer.base.BasePresenter

class PriceOrderListPresenter : BasePresenter<PriceOrderListActivity, PriceOrderListModel>()

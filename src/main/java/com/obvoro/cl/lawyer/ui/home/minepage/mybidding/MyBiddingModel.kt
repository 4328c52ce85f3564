/*
 * Model for the my-bids screen; adds nothing to BaseModel.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding

import com.obvoro.cl.lawyer.base.BaseModel

class MyBiddingModel : BaseModel() {
}

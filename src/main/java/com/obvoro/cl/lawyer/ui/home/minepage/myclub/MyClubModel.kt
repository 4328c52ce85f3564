/*
 * Adds nothing to BaseModel; it exists as the model type that MyClubPresenter is parameterised
 * with.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myclub

import com.obvoro.cl.lawyer.base.BaseModel

class MyClubModel : BaseModel() {
}

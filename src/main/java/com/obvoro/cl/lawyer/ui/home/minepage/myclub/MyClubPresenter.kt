/*
 * Declares no methods; it only supplies the presenter type that MyClubActivity is parameterised
 * with.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myclub

import com.obvoro.cl.lawyer.base.BasePresenter

class MyClubPresenter : BasePresenter<MyClubActivity, MyClubModel>() {

}

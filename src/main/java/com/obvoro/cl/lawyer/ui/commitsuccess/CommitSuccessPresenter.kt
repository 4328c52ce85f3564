/*
 * Empty presenter that links CommitSuccessActivity with CommitSuccessModel and adds no members.
 */
package com.obvoro.cl.lawyer.ui.commitsuccess

import com.obvoro.cl.lawyer.base.BasePresenter

class CommitSuccessPresenter : BasePresenter<CommitSuccessActivity, CommitSuccessModel>() {
}

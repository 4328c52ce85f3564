/*
 * Empty model for the commit-success screen; it adds nothing to BaseModel.
 */
package com.obvoro.cl.lawyer.ui.commitsuccess

import com.obvoro.cl.lawyer.base.BaseModel

class CommitSuccessModel : BaseModel() {
}

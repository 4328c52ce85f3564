/*
 * Forwards crash-log reads and clears to MyFileLog without changing the data.
 */
package com.obvoro.cl.lawyer.crash

import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.base.BaseModel

class CrashModel : BaseModel() {
    fun getCrash(listener: BaseListener<Map<Int, String>?>) {
        MyFileLog.getCrashMap(listener)
    }

    fun clearAllLog() {
        MyFileLog.clearAllLog()
    }

}

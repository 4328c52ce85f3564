/*
 * Binds each CrashBean's msg to an item_crash_msg row in the crash list.
 */
package com.obvoro.cl.lawyer.crash

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.CrashBean
import com.obvoro.cl.lawyer.view.AutoLinkStyleTextView

class CrashAdapter : BaseQuickAdapter<CrashBean, BaseViewHolder>(R.layout.item_crash_msg) {
    override fun convert(holder: BaseViewHolder, item: CrashBean) {
        holder.setText(R.id.msg, item.msg)
        val msg = holder.getView<AutoLinkStyleTextView>(R.id.msg)
        // Every bound row's AutoLinkStyleTextView is given the app package name through
        // setLinkTextValue.
        msg.setLinkTextValue("com.obvoro.cl.lawyer")
    }
}

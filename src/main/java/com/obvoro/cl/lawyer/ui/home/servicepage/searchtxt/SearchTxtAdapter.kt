/*
 * Binds each search record to a row whose layout the caller passes in. Only the title is shown, so
 * that layout must hold a view with the id tvTitle.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage.searchtxt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.ui.home.servicepage.HeadlineFragmentBean.PageBean.RecordsBean

/**
 * Titles of the law and case search results.
 */
class SearchTxtAdapter(layoutResId: Int) : BaseQuickAdapter<RecordsBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: RecordsBean) {
        holder.setText(R.id.tvTitle, item.title)
    }
}

/*
 * Binds each CommentBean to an item_my_comment row, showing content, score, creation time and id.
 * A null or empty grade is displayed as "--". The type field is always cleared to an empty string.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycomment

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.CommentBean

/**
 * 评价adapter
 */
class MyCommentAdapter :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_my_comment) {

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        var grade = item.grade
        // TextUtils.isEmpty is true for both null and "", so either shows as "平均评分--"; a grade of
        // "4.5" gives "平均评分4.5".
        if (TextUtils.isEmpty(grade)) {
            grade = "--"
        }
        holder.setText(R.id.tvCxt, item.content)
            .setText(R.id.tvScore, "平均评分$grade")
            .setText(R.id.tvTime, item.createTime)
            .setText(R.id.tvNum, "订单编号：" + item.id)
            .setText(R.id.tvType,"")
    }

}

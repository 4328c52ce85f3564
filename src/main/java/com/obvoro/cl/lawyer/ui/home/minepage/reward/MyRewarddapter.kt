/*
 * Fills each row of the item_reward layout from one reward history record. It sets the name,
 * price, remark and crtTime into four text views in a single chained call.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.reward

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.DashangHistoryBean

class MyRewarddapter : BaseQuickAdapter<DashangHistoryBean.DataBean, BaseViewHolder>(R.layout.item_reward) {
    override fun convert(holder: BaseViewHolder, item: DashangHistoryBean.DataBean) {
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvMoney, item.price)
            .setText(R.id.tvRemarks, item.remark)
            .setText(R.id.tvTime, item.crtTime)
    }
}

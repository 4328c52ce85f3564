/*
 * Binds each BaoJiaBean record to an item_price_order_item row, showing city, name, price,
 * distance, average score and the adeptDomain labels.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.BaoJiaBean
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.view.LabelsView

class PriceListAdapter : BaseQuickAdapter<BaoJiaBean.PageBean.RecordsBean, BaseViewHolder>(R.layout.item_price_order_item) {

    override fun convert(holder: BaseViewHolder, item: BaoJiaBean.PageBean.RecordsBean) {
        holder.setText(R.id.myLocation, AppUtils.getParamNullValue(item.city))
        holder.setText(R.id.name, AppUtils.getParamNullValue(item.realName))
        // Fixed text is joined around each value, so the price sits between 报价 and 元, and the
        // distance gets a Km suffix.
        holder.setText(R.id.price, "报价" + AppUtils.getParamNullValue(item.price) + "元")
        holder.setText(R.id.distanceTv, AppUtils.getParamNullValue(item.juli) + "Km")
        holder.setText(R.id.score, "平均评分" + AppUtils.getParamNullValue(item.grade))
        val adeptDomain = item.adeptDomain
        // Labels are added only when adeptDomain is non-empty; a value like "a,b" yields two
        // labels. An empty one clears what a recycled row showed.
        if (!TextUtils.isEmpty(adeptDomain)) {
            val labels = holder.getView<LabelsView>(R.id.labs)
            // split does not trim, so "a, b" gives the labels "a" and " b".
            labels.addLabs(adeptDomain.split(","))

        } else {
            holder.getView<LabelsView>(R.id.labs).addLabs(null)
        }


    }
}

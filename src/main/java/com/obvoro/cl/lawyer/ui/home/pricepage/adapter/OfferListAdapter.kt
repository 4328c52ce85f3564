/*
 * Binds each offer record into a row showing price, distance, city, name and average score, a
 * select button driven by two flags, and labels built from a comma-separated domain string. The
 * select button is registered for child clicks in init so the host can react to taps on it.
 * convert runs for every bind of a recycled holder, so the button's visibility is reset to VISIBLE
 * before the flag checks decide its final state.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.OrderListUserBean
import com.obvoro.cl.lawyer.view.LabelsView

class OfferListAdapter :
    BaseQuickAdapter<OrderListUserBean.PageBean.RecordsBean, BaseViewHolder>(R.layout.item_offfer_item) {

    init {
        addChildClickViewIds(R.id.tvSelect)

    }

    override fun convert(holder: BaseViewHolder, item: OrderListUserBean.PageBean.RecordsBean) {
        // A null grade shows "--" after the score prefix, so a record with price "200" and no
        // grade reads as the quote text with 200 and "平均评分--".
        holder.setText(R.id.price, "报价" + item.price + "元")
            .setText(R.id.distanceTv, item.juli + "km")
            .setText(R.id.myLocation, item.city)
            .setText(R.id.name, item.realName)
            .setText(R.id.tvScore,"平均评分"+ (item.grade?:"--"))

        var view = holder.getView<TextView>(R.id.tvSelect)
        // A recycled holder may still have the button GONE from an earlier hidden row, so it is
        // made visible first.
        view.visibility = View.VISIBLE
        // Only an isOrderChoice of exactly "0" shows the select text; any other value, null
        // included, falls to the choice check, where "0" hides the button and every other value
        // shows it as selected.
        if ("0" == item.isOrderChoice) {//未被用户选中
            view.text = "选择"
        } else {
            if ("0" == item.choice) {//代表放弃，隐藏
                view.visibility = View.GONE
            } else {//代表选中
                view.text = "已选中"
            }
        }

        // With an empty adeptDomain no labels are added, so the LabelsView is hidden rather than
        // showing whatever the recycled holder last showed.
        holder.getView<LabelsView>(R.id.hsv).visibility =
            if (TextUtils.isEmpty(item.adeptDomain)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(item.adeptDomain)) {
            // Each comma-separated part becomes one label, so "a,b,c" yields three labels in that
            // order.
            val tag: Array<String> = item.adeptDomain.split(",").toTypedArray()
            val s = ArrayList<String>()
            for (i in tag.indices) {
                s.add(tag[i])
            }
            holder.getView<LabelsView>(R.id.hsv)
                .addLabs(s, 10, R.color.color_777777, R.drawable.shape_hui_f6_2, 2, 3)
        }
        addChildClickViewIds()
    }
}

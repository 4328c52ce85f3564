/*
 * Binds pending-quote order beans to rows of item_price_list, the only item type it registers.
 * Each row shows the order number and type, a requirements line built from area, specialty and
 * years of practice, and a budget line. Taps on button1 are delivered through the adapter's
 * child-click listener.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.priceorderlist

import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.BidingItemBean
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.bidding.BiddingFragment

class PriceOrderListAdapter(data_: ArrayList<BidingItemBean>) : BaseMultiItemQuickAdapter<BidingItemBean, BaseViewHolder>() {

    init {
        addItemType(BiddingFragment.Type.TYPE2.mType, R.layout.item_price_list)
        setNewInstance(data_)

        addChildClickViewIds(R.id.button1)
    }

    override fun convert(holder: BaseViewHolder, item: BidingItemBean) {
        holder.setText(R.id.num, item.mData.orderNum)
        holder.setText(R.id.type1, item.mData.typeName)

        // For example, area "A", business "B" and years 3 and 5 give "A地区,擅长B,3-5年". If either
        // year is empty, the years part is skipped, giving "A地区,擅长B,". The trailing comma is then
        // cut, leaving "A地区,擅长B".
        var area = item.mData.lawyerArea ?: ""
        var skilled = item.mData.business ?: ""
        var minyear = "${item.mData.minyear ?: ""}-${item.mData.maxyear ?: ""}"
        val stbAll = java.lang.StringBuilder()

        if (!TextUtils.isEmpty(area)){
            stbAll.append("$area" + "地区,")
        }

        if (!TextUtils.isEmpty(skilled)){
            stbAll.append("擅长" + "$skilled" + ",")
        }

        if (!TextUtils.isEmpty(item.mData.minyear) && !TextUtils.isEmpty(item.mData.maxyear)){
            stbAll.append("$minyear" + "年")
        }

        var allBtString = stbAll.toString()

        if (!TextUtils.isEmpty(allBtString) && allBtString.endsWith(",")){
            allBtString = allBtString.substring(0,allBtString.length -1)
        }

        holder.setText(R.id.type2, allBtString)
        // A scopePrice of exactly "0" shows an unpaid budget. Any other value, including null,
        // shows the scope field instead.
        if (TextUtils.equals(item.mData.scopePrice, "0")) {
            holder.setText(R.id.moneyNum, "预算：无偿")
        } else {
            val text = String.format("预算：￥%s", item.mData.scope)
            holder.setText(R.id.moneyNum, text)
        }
    }
}

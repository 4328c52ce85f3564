/*
 * Renders bid orders in a multi-type list, picking the row layout by each item's mItemType, which
 * is an order status code from BiddingFragment.Type. Every row shows the order number, type name
 * and creation time. The pending-review layout also shows a colored review status, and the
 * awaiting-choice layout shows a people count. button1 is the only clickable child registered.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding.bidding

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.BidingItemBean

class BiddingAdapter : BaseMultiItemQuickAdapter<BidingItemBean, BaseViewHolder>() {
    /**
     * No layout is registered for TYPE1 (-1). The fragment only builds items with status 0 to 3,
     * so that type never reaches this adapter.
     */
    init {
        addItemType(BiddingFragment.Type.TYPE2.mType, R.layout.item_bidding_1)
        addItemType(BiddingFragment.Type.TYPE3.mType, R.layout.item_bidding_2)
        addItemType(BiddingFragment.Type.TYPE4.mType, R.layout.item_bidding_3)
        addItemType(BiddingFragment.Type.TYPE6.mType, R.layout.item_bidding_5)

        addChildClickViewIds(R.id.button1)
    }

    override fun convert(holder: BaseViewHolder, item: BidingItemBean) {
        holder.setText(R.id.num, item.mData.orderNum)
        holder.setText(R.id.type1, item.mData.typeName)
        holder.setText(R.id.type2, item.mData.createTime)
        when (item.mItemType) {
            BiddingFragment.Type.TYPE2.mType -> {
                // hstatus "1" shows approved in the main color and "2" shows rejected in red.
                // Anything else, null included, falls back to pending review.
                when (item.mData.hstatus) {
                    "1" -> {
                        holder.setText(R.id.status, "审核通过")
                        holder.setTextColorRes(R.id.status, R.color.color_main_color)
                    }
                    "2" -> {
                        holder.setText(R.id.status, "订单驳回")
                        holder.setTextColorRes(R.id.status, R.color.color_FF4545)
                    }
                    else -> {
                        holder.setText(R.id.status, "待审核")
                        holder.setTextColorRes(R.id.status, R.color.color_main_color)
                    }
                }

            }
            BiddingFragment.Type.TYPE3.mType -> {

            }
            BiddingFragment.Type.TYPE4.mType -> {
                holder.setText(R.id.peopleNum, item.mData.num)

            }
            BiddingFragment.Type.TYPE6.mType -> {

            }
        }
    }
}

/*
 * Fills each BidingItemBean into the same row layout, with item types 1 to 3 meaning quoting, won
 * and lost. The type sets the tab label, the price caption and the status view. For won orders,
 * contractStatus and the user's lawyer role together choose the status text, colour and
 * background. All rows then get the order number, a paid or free label, and a requirement summary
 * built from area, business and a year range.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.BidingItemBean
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.MyColorUtils

/**
 * 我的报价列表
 * 报价状态
 */
class MyPriceOrderListAdapter(data_: ArrayList<BidingItemBean>) :
    BaseMultiItemQuickAdapter<BidingItemBean, BaseViewHolder>(null) {

    /**
     * Read once in init, so a role change after the adapter is built does not reach the status
     * text.
     */
    val mUserInfo: UserInfo

    init {
        mUserInfo = UserInfo.getUser()
        addItemType(1, R.layout.item_my_order_price_list)
        addItemType(2, R.layout.item_my_order_price_list)
        addItemType(3, R.layout.item_my_order_price_list)
        // The list passed in becomes the adapter's data.
        setNewInstance(data_)
        // Taps on the status view go to the adapter's child-click listener, not to the item-click
        // listener.
        addChildClickViewIds(R.id.status)
    }

    override fun convert(helper: BaseViewHolder, item: BidingItemBean) {
        when (item.mItemType) {
            1 -> {
                helper.setText(R.id.type1, "报价中")
                helper.setGone(R.id.status, true).setText(R.id.status, "")
                    .setText(R.id.moneyNum, "我的报价： ￥${item.mData.price}")
            }
            2 -> {
                helper.setText(R.id.type1, "已中标")
                helper.setText(R.id.moneyNum, "最终价格： ￥${item.mData.price}")
                // A null contractStatus, or a value other than "0" to "3", leaves the status view
                // as it is.
                item.mData.contractStatus?.apply {
                    when (this) {
                        "0" -> {
                            helper.setText(R.id.status, "签署合同")
                                .setTextColor(R.id.status, MyColorUtils.getColorLy(R.color.white))
                                .getView<TextView>(R.id.status)
                                .setBackgroundResource(R.drawable.shape_button_bg_round)
                        }
                        "1" -> {
                            // Cases "1" and "2" mirror each other. The role decides which side
                            // sees the orange waiting text and which sees the rounded sign button.
                            if (mUserInfo.isLawyer()) {//律师：待用户签订
                                helper.setText(R.id.status, "待用户签订")
                                    .setTextColor(
                                        R.id.status,
                                        MyColorUtils.getColorLy(R.color.color_FF5E00)
                                    )
                                    .getView<TextView>(R.id.status).setBackgroundResource(0)
                            } else {
                                helper.setText(R.id.status, "签署合同")
                                    .setTextColor(
                                        R.id.status,
                                        MyColorUtils.getColorLy(R.color.white)
                                    )
                                    .getView<TextView>(R.id.status)
                                    .setBackgroundResource(R.drawable.shape_button_bg_round)
                            }
                        }
                        "2" -> {
                            if (mUserInfo.isLawyer()) {//律师：签署合同
                                helper.setText(R.id.status, "签署合同")
                                    .setTextColor(
                                        R.id.status,
                                        MyColorUtils.getColorLy(R.color.white)
                                    )
                                    .getView<TextView>(R.id.status)
                                    .setBackgroundResource(R.drawable.shape_button_bg_round)
                            } else {
                                helper.setText(R.id.status, "待用户签订")
                                    .setTextColor(
                                        R.id.status,
                                        MyColorUtils.getColorLy(R.color.color_FF5E00)
                                    )
                                    .getView<TextView>(R.id.status).setBackgroundResource(0)
                            }
                        }
                        "3" -> {
                            helper.setText(R.id.status, "订单已生效")
                                .setTextColor(R.id.status, MyColorUtils.getColorLy(R.color.color_35AD55))
                                .getView<TextView>(R.id.status).setBackgroundResource(0)
                        }
                    }
                }
            }
            3 -> {
                helper.setText(R.id.type1, "已丢单")
                helper.setText(R.id.moneyNum, "我的报价： ￥${item.mData.price}")
                // setGone(false) makes the status view visible with a red lost label, unlike type
                // 1, which hides it.
                helper.setGone(R.id.status, false).setText(R.id.status, "已丢单")
                    .setTextColor(R.id.status, MyColorUtils.getColorLy(R.color.color_E11117))
            }
        }
        helper.setText(R.id.num, item.mData.orderNum)
        //是否有偿
        if (TextUtils.equals("0", item.mData?.ftype)) {
            helper.setText(R.id.type4, "￥0")
            helper.setText(R.id.type3, "无偿")
        } else {
            helper.setText(R.id.type4, item.mData.scope)
            helper.setText(R.id.type3, "有偿")
        }
        val bolDirect = TextUtils.equals("0", item.mData.isChoice)

        val bol = TextUtils.equals("1", item.mData.choice)
        val bol00 = TextUtils.equals("0", item.mData.choice)
        var address = if (TextUtils.isEmpty(item.mData.lawyerArea)) "" else item.mData.lawyerArea!!
        var adept = if (TextUtils.isEmpty(item.mData.adeptBusiness)) ""
        else item.mData.adeptBusiness!!
        // With minyear "3" and maxyear "10" this gives "3-10", but it is appended only when both
        // are non-empty.
        var age = "${(if (TextUtils.isEmpty(item.mData.minyear)) "" else item.mData.minyear!!)}-" +
                if (TextUtils.isEmpty(item.mData.maxyear)) "" else item.mData.maxyear
        // With area "A", business "B" and no years, the pieces join to "A地区,擅长B,".
        val NEW_STRING = StringBuilder()
        if (!TextUtils.isEmpty(address)) {
            NEW_STRING.append("${address}地区,")
        }
        if (!TextUtils.isEmpty(adept)) {
            NEW_STRING.append("擅长${adept},")
        }
        if (!TextUtils.isEmpty(item.mData.minyear) && !TextUtils.isEmpty(item.mData.maxyear)) {
            NEW_STRING.append("${age}年")
        }
        var string = NEW_STRING.toString()

        // Only a trailing comma is removed, so "A地区,擅长B," becomes "A地区,擅长B". When years are
        // appended, the text ends with 年 and is left unchanged.
        if (!TextUtils.isEmpty(string) && string.endsWith(","))
            string = string.substring(0, string.lastIndex)

        helper.setText(R.id.type2, string)


    }


}

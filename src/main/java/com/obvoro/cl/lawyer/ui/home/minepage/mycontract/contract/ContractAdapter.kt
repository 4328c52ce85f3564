/*
 * Binds contract list rows, choosing a layout by the row's status type and setting which action
 * buttons show and what they say. For each row, convert first decides whether the current user
 * acts as the lawyer on that order. It then fills the shared fields and switches on the item type
 * to set button1 and button2. Clicks on both buttons are registered as child clicks, so whoever
 * listens to this adapter handles them.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycontract.contract

import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.ContractItemBean
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.AppUtils

class ContractAdapter : BaseMultiItemQuickAdapter<ContractItemBean, BaseViewHolder>() {

    /**
     * Read once at construction and used for the role check on every row.
     */
    val mUser = UserInfo.getUser()
    /**
     * Recomputed at the start of each convert, so it only describes the row currently being bound.
     */
    var mXuniJueSeIsLawyer = false

    /**
     * TYPE1 gets no layout here; each of the other types maps its mType to its own row layout.
     */
    init {
        addItemType(ContractFragment.Type.TYPE2.mType, R.layout.item_contract1)
        addItemType(ContractFragment.Type.TYPE3.mType, R.layout.item_contract2)
        addItemType(ContractFragment.Type.TYPE4.mType, R.layout.item_contract3)
        addItemType(ContractFragment.Type.TYPE5.mType, R.layout.item_contract4)
        addItemType(ContractFragment.Type.TYPE6.mType, R.layout.item_contract5)
        addItemType(ContractFragment.Type.TYPE7.mType, R.layout.item_contract6)
        addChildClickViewIds(R.id.button1, R.id.button2)
    }

    override fun convert(holder: BaseViewHolder, item: ContractItemBean) {
        // For collaboration orders (anType "0"), the user counts as lawyer only when their userId
        // equals the order's lawyerId, so even a non-lawyer account matching lawyerId takes the
        // lawyer side. Other orders use the account's own lawyer flag.
        mXuniJueSeIsLawyer = if (item.mData?.anType == "0") {
            mUser.userId == item.mData?.lawyerId
        } else {
            mUser.isLawyer()
        }

        holder.setText(R.id.num, "订单编号：${item.mData?.orderNum}")
        holder.setText(R.id.type1, AppUtils.getParamNullValue(item.mData?.name))
        holder.setText(R.id.type3, item.mData?.officeName.toString())
        // Any ftype other than "0", including null, shows as paid.
        holder.setText(R.id.type2, when (item.mData?.ftype) {
            "0" -> "无偿"
            else -> "有偿"
        })
        holder.setText(R.id.moneyNum, "￥：${item.mData?.price ?: "--"}")
        when (item.mItemType) {
            ContractFragment.Type.TYPE2.mType -> {
                // Status "0" shows button1 to both sides, "1" only to the non-lawyer and "2" only
                // to the lawyer, since setGone(true) hides. Other values leave button1 untouched.
                when (item.mData?.contractStatus) {
                    "0" -> {
                        holder.setText(R.id.status, "待双方签订")
                        holder.setGone(R.id.button1, false)
                    }
                    "1" -> {
                        holder.setText(R.id.status, "待用户签订")
                        holder.setGone(R.id.button1, mXuniJueSeIsLawyer)
                    }
                    "2" -> {
                        holder.setText(R.id.status, "待律师签订")
                        holder.setGone(R.id.button1, !mXuniJueSeIsLawyer)
                    }
                }
            }
            ContractFragment.Type.TYPE3.mType -> {
                if (mXuniJueSeIsLawyer) {
                    holder.setText(R.id.button1, "确认收款")
                    holder.setText(R.id.button2, "查看合同")
                    // The lawyer's confirm-receipt button shows only when payType is "3".
                    holder.setGone(R.id.button1, !TextUtils.equals(item.mData?.payType, "3"))
                }else{
                    holder.setText(R.id.button1, "立即支付")
                    holder.setGone(R.id.button1, false)
                }
            }
            ContractFragment.Type.TYPE4.mType -> {
                // The lawyer always sees button1, worded by xianStatus ("2" gives 开始处理). The other
                // party sees only button2.
                if (mXuniJueSeIsLawyer) {
                    holder.setGone(R.id.button1, false)
                    holder.setText(
                        R.id.button1,
                        if ((item.mData?.xianStatus == "2")) "开始处理" else "确认收款"
                    )
                    holder.setGone(R.id.button2, false)
                } else {
                    holder.setGone(R.id.button1, true)
                    holder.setGone(R.id.button2, false)
                }
            }
            ContractFragment.Type.TYPE5.mType -> {
                // The lawyer's button1 shows only at userStatus "1" and the other party's only at
                // "2", so for one row at most one side has it. button2 always shows.
                if (mXuniJueSeIsLawyer) {
                    if (item.mData?.userStatus == "1") {
                        holder.setText(R.id.button1, "任务完成")
                        holder.setGone(R.id.button1, false)
                    } else {
                        holder.setGone(R.id.button1, true)
                    }
                } else {
                    when (item.mData?.userStatus) {
                        "1" -> {
                            holder.setGone(R.id.button1, true)
                        }
                        "2" -> {
                            holder.setGone(R.id.button1, false)
                            holder.setText(R.id.button1, "确认完成")
                        }
                        "3" -> {
                            holder.setGone(R.id.button1, true)
                        }
                    }
                }
                holder.setGone(R.id.button2, false)
            }
            ContractFragment.Type.TYPE6.mType -> {
                // The lawyer is left without button1, while the other party is offered a review.
                if (mXuniJueSeIsLawyer) {
                    holder.setText(R.id.button1, "")
                    holder.setGone(R.id.button1, true)
                } else {
                    holder.setText(R.id.button1, "立即评价")
                    holder.setGone(R.id.button1, false)
                }
            }
        }
    }

}

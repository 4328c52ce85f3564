/*
 * Shows the contact screen: the presenter fetches phone, QQ and WeChat values, setDataInit writes
 * them into three TextViews, and onClick reads them back from those views rather than from a
 * stored bean. The phone entry starts a call through IntentUtil, and the QQ and WeChat entries are
 * copied through IntentUtil with a toast reporting the result. The views are the only shared
 * state, so a tap before the data arrives sees whatever text the layout holds.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.contactservice

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.KeFuBean
import com.obvoro.cl.lawyer.bean.Record
import com.obvoro.cl.lawyer.databinding.ActivityContactserviceBinding
import com.obvoro.cl.lawyer.utils.IntentUtil

class ContactServiceActivity : BaseActivity<ActivityContactserviceBinding, ContactServicePresenter>(),
    View.OnClickListener {


    /**
     * All three copy views share onClick below, which tells them apart by comparing the clicked
     * view with each one.
     */
    override fun setListener() {
        mRootView.tvCopy1.setOnClickListener(this)
        mRootView.tvCopy2.setOnClickListener(this)
        mRootView.tvCopy3.setOnClickListener(this)
    }

    override fun getData() {
        mPresenter.getData()
    }

    /**
     * Sets the title text before returning true to the base class.
     */
    override fun showHeader(): Boolean {
        mHeaderTitle.text = "联系客服"
        return true
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when(v) {
            mRootView.tvCopy2 -> {
                val phone = mRootView.tvNum2.text.toString()
                // An empty phone view, as left after a null tel, skips the call without a toast,
                // unlike the QQ and WeChat branches.
                if (!TextUtils.isEmpty(phone)) {
                    IntentUtil.callPhoneNormal(this@ContactServiceActivity, phone)
                }
            }
            mRootView.tvCopy1 -> {
                val qq = mRootView.tvNum1.text.toString()
                if (!TextUtils.isEmpty(qq)) {
                    val copy = IntentUtil.copyString(this@ContactServiceActivity, qq)
                    Toast.makeText(mContext, if (copy) "复制成功" else "复制失败", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(mContext, "没有QQ号", Toast.LENGTH_SHORT).show()
                }
            }
            mRootView.tvCopy3 -> {
                val wx = mRootView.tvNum3.text.toString()
                if (!TextUtils.isEmpty(wx)) {
                    val copy = IntentUtil.copyString(this@ContactServiceActivity, wx)
                    Toast.makeText(mContext, if (copy) "复制成功" else "复制失败", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(mContext, "没有微信号", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * A null data gives null for all three values, and TextView shows null as empty text, so a
     * later tap shows the missing-number toast.
     */
    fun setDataInit(bean: KeFuBean) {
        val data: Record? = bean.data
        mRootView.tvNum2.text = data?.tel
        mRootView.tvNum1.text = data?.qq
        mRootView.tvNum3.text = data?.wx
    }

    fun getDataFailed(code: String, msg: String?) {
    }
}

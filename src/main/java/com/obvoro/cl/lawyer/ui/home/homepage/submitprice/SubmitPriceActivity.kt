/*
 * Screen where a lawyer submits a price quote for a litigation case. getData reads the case id and
 * the client's intended price from the intent. When that price is "0" it switches to free mode,
 * then asks the presenter for the existing quote list, which comes back through
 * getPriceListSuccess or getPriceListFailed. The confirm button checks real-name status, the
 * amount (skipped in free mode) and the agreement box, then builds a map for submitPrice, whose
 * result comes back through submitSuccess or submitFailed.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.submitprice

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivitySubmitpriceBinding
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils
import com.obvoro.cl.lawyer.ui.home.homepage.MsgWebActivity
import com.obvoro.cl.lawyer.ui.home.homepage.orderdetailnotstart.OrderDetailNotStartActivity
import com.obvoro.cl.lawyer.ui.home.minepage.realnamecheck.RealNameCheckActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.yc.toollib.tool.ToolAppManager

/**
 * 报价
 */
class SubmitPriceActivity :
        BaseActivity<ActivitySubmitpriceBinding, SubmitPricePresenter>() {
    var mAdapter: OrderpriceAdapter? = null

    //诉讼案件id
    var mOrderNum: String = ""

    //委托人意向打赏金额
    var mScopePrice: String = ""

    //委托律师id
    var mLawyerId: String = ""

    override fun setListener() {
        mRootView.xieYi.setLinkTextValue("《报价协议》")
        mRootView.xieYi.setLinkTextColor(getColor(R.color.color_1668D3))
        // Only link position 0 opens the agreement page; any other position is ignored.
        mRootView.xieYi.setOnClickCallBack { position ->
            if (position == 0) {
                MsgWebActivity.start(this@SubmitPriceActivity, MsgWebActivity.TYPE.BAOJIA)
            }
        }
        mRootView.sure.clickCheckFast {
            // An unverified user gets a dialog instead of a request: confirming opens verification
            // and closes this screen, and cancelling does nothing.
            if (!UserInfo.getUser().hasRealNameSuccess) {
                DialogUIUtils.showNormalAlter(this@SubmitPriceActivity, "",
                        "请您先完成实名认证，然后可以接单并提供法律服务，谢谢", "取消", "实名认证", true, false,
                        object : DialogUIUtils.OnNormalAlterClickListener {
                            override fun onSure() {
                                startActivity(Intent(mContext, RealNameCheckActivity::class.java))
                                finish()
                            }

                            override fun onCancel() {

                            }
                        })
                return@clickCheckFast
            }
            if (!isFree()) {
                if (TextUtils.isEmpty(mRootView.money.text.toString())) {
                    showToast("请输入报价")
                    return@clickCheckFast
                }
                // Input that does not parse, such as "abc", becomes 0.0, so it is rejected the
                // same way as "0" or "-5".
                if ((mRootView.money.text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
                    showToast("请输入报价")
                    return@clickCheckFast
                }
            }
            if (!mRootView.agreeCheckBox.isChecked) {
                showToast("请先阅读并同意报价协议")
                return@clickCheckFast
            }
            val map = HashMap<String, String>()
            var price = "0".toDouble()
            try {
                price = mRootView.money.text.toString().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            map["litigateId"] = mOrderNum
            // Double.toString adds a decimal, so an input of "100" is sent as "100.0".
            map["price"] = price.toString()
            map["description"] = mRootView.des.text.toString().trim()
            // The lawyer id comes from the logged-in user, not from mLawyerId.
            map["lawyerId"] = UserInfo.getUser().userId

            mPresenter.submitPrice(map)
        }
    }

    override fun getData() {
        initRecyclerView()
        // A missing extra becomes an empty string, and an empty scopePrice is not "0", so the
        // screen stays in paid mode.
        mOrderNum = intent.getStringExtra("orderId") ?: ""
        mScopePrice = intent.getStringExtra("scopePrice") ?: ""
        mLawyerId = intent.getStringExtra("lawyerId") ?: ""
        // This runs after mScopePrice is read, because isFree depends on it; INVISIBLE hides the
        // notice but keeps its layout space.
        mRootView.notice.visibility = if (isFree()) View.VISIBLE else View.INVISIBLE
        mRootView.money.isEnabled = !isFree()
        if (isFree())
            mRootView.money.setText("--")
        // Asks for a single page of up to 2000 quotes for this case, with the filter fields sent
        // empty.
        val map = HashMap<String, String>()
        map["hstatus"] = "1"
        map["jingDu"] = UserInfo.getUser().Longitude
        map["limit"] = "2000"
        map["litigateId"] = mOrderNum
        map["page"] = "1"
        map["weiDu"] = UserInfo.getUser().Latitude
        map["adeptDomain"] = ""
        map["city"] = ""
        map["county"] = ""
        map["highNum"] = ""
        map["lowNum"] = ""
        map["province"] = ""
        mPresenter.getList(map)
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mAdapter = OrderpriceAdapter(R.layout.item_order_price)
        mRootView.priceListView.adapter = mAdapter
    }

    /**
     * apply returns its receiver true, and setting the title is a side effect.
     */
    override fun showHeader() = true.apply {
        mHeaderTitle.text = "报价"
    }

    fun getPriceListSuccess(response: OrderListBean) {
        response.page?.records?.let { records ->
            records.forEach {
                // Records are appended to the adapter's current data, creating a list first when
                // it is null; a null page or null records leaves the list unchanged.
                if (mAdapter?.data == null)
                    mAdapter?.setList(ArrayList())
                mAdapter?.data?.add(it)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    fun getPriceListFailed(code: String, msg: String?) {

    }

    fun submitSuccess(response: String) {
        showToast("报价成功")
        // Closes any open OrderDetailNotStartActivity as well as this screen.
        ToolAppManager.getAppManager().finishActivity(OrderDetailNotStartActivity::class.java)
        finish()
    }

    fun submitFailed(code: String, msg: String?) {
        // Only code "105" shows the server's message; every other code shows a generic failure
        // toast.
        if (TextUtils.equals(code, "105"))
            showToast(msg)
        else
            showToast("报价失败")
    }

    /**
     * 是否免费打赏
     */
    fun isFree(): Boolean {
        // Matches the exact string "0", so "0.00" or an empty value counts as paid.
        return TextUtils.equals(mScopePrice, "0")
    }

    companion object {
        /**
         * A null scopePrice reaches getData as "" and gives paid mode; with a null activity
         * nothing is started.
         */
        fun start(activity: Activity?, orderId: String, scopePrice: String?, lawyerId: String?) {
            val intent = Intent(activity, SubmitPriceActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("scopePrice", scopePrice)
            intent.putExtra("lawyerId", lawyerId)
            activity?.startActivity(intent)
        }
    }
}

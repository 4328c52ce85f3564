/*
 * Shows a paged list of contracts filtered by a status code, and turns taps on each row's buttons
 * into follow-up actions. newInstance stores the status code and a flag in the arguments. getData
 * reads them back and derives anType, which every list request carries. Requests go through
 * ContractPresenter, which calls back getContactSucces or getContactFailed; mPage and mTotal
 * decide whether rows are replaced or appended and whether load-more stays on. A successful start,
 * receipt or completion action reloads from page 1.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycontract.contract

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvoro.cl.lawyer.base.BaseFragment
import com.obvoro.cl.lawyer.bean.ContractItemBean
import com.obvoro.cl.lawyer.bean.DaGuansiBody
import com.obvoro.cl.lawyer.databinding.FragmentContractBinding
import com.obvoro.cl.lawyer.ui.home.homepage.CommentActivity
import com.obvoro.cl.lawyer.ui.home.minepage.tocomment.ToCommentActivity
import com.obvoro.cl.lawyer.ui.orderdetail.OrderDetailActivity
import com.obvoro.cl.lawyer.ui.pay.PayActivity
import com.obvoro.cl.lawyer.ui.sign.SignActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.utils.GsonUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import org.json.JSONObject

class ContractFragment : BaseFragment<FragmentContractBinding, ContractPresenter>(), OnItemClickListener,
    CoroutineScope by MainScope() {

    /**
     * mType is the status code sent as the list filter: -1 for the first entry, and 0 to 5, the
     * same range kept when parsing. mDes is not read in this file.
     */
    enum class Type(var mType: Int, var mDes: String) {
        TYPE1(-1, "全部"),
        TYPE2(0, "待签订"),
        TYPE3(1, "待付款"),
        TYPE4(2, "已付款"),
        TYPE5(3, "进行中"),
        TYPE6(4, "已完成"),
        TYPE7(5, "已评价")
    }

    companion object {

        fun newInstance(type: Type, isXieZuo: Boolean = false): ContractFragment {
            val data = Bundle()
            data.putInt("type", type.mType)
            data.putBoolean("isXieZuo", isXieZuo)
            val fragment = ContractFragment()
            fragment.arguments = data
            return fragment
        }
    }

    val adapter: ContractAdapter by lazy { ContractAdapter() }
    /**
     * Total record count from the last successful response, compared with the adapter size to end
     * load-more.
     */
    var mTotal: Int = 0
    /**
     * One-based page number, reset to 1 on refresh and raised before each load-more.
     */
    var mPage: Int = 1
    var mType: Int? = null
    var isXieZuo: Boolean = false
    /**
     * Stays -1 until getData sets it to 0 when isXieZuo is set and 1 otherwise.
     */
    var anType = -1

    /**
     * Every time the fragment becomes visible, the list is reloaded from page 1.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            getContactList(true, anType)
        }
    }

    override fun setListener() {
        initRecyclerView()
        mRootView.refreshLayout.setEnableRefresh(true)
        mRootView.refreshLayout.setEnableLoadMore(true)
        mRootView.refreshLayout.setOnRefreshListener { getContactList(true, anType) }
        // The page is raised before the request; getContactFailed lowers it again on failure, so
        // the next attempt asks for the same page.
        mRootView.refreshLayout.setOnLoadMoreListener {
            mPage++
            getContactList(false, anType)
        }

        // Actions are dispatched by the label of the clicked button
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position]
            // The child view is cast to TextView, so every clickable child view must be one.
            when ((view as TextView).text.toString()) {
                "开始处理" -> {
                    mPresenter.startDealOrder(bean.mData?.litigateId)
                }
                "查看合同" -> {
                    AppUtils.previewContact(bean.mData?.id)
                }
                "立即评价" -> {
                    val data = Intent(activity, ToCommentActivity::class.java)
                    data.putExtra("lawyerId", bean.mData?.lawyerId)
                    data.putExtra("litigateId", bean.mData?.litigateId)
                    startActivity(data)
                }
                "立即支付" -> {
                    try {
                        PayActivity.start(activity, bean.mData?.litigateId ?: "", (bean.mData?.price ?: "0").toDouble())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "签署合同" -> {
                    // Elvis binds tighter than ==, so the last argument is true only when anType
                    // is "0"; a null anType becomes "" and gives false.
                    SignActivity.startActivity(activity, bean.mData?.id ?: "", bean.mData?.lawyerId ?: "", bean.mData?.anType ?: "" == "0")
                }
                "查看评价" -> {
                    val data = Intent(activity, CommentActivity::class.java)
                    data.putExtra("id", bean.mData?.id)
                    data.putExtra("dataNum", "0")
                    data.putExtra("pageType", "heTong")
                    data.putExtra("lawyerId", bean.mData?.lawyerId)
                    data.putExtra("litigateId", bean.mData?.litigateId)
                    startActivity(data)
                }
                "确认收款" -> {
                    mPresenter.sureShoukuan(bean.mData?.litigateId)
                }
                "确认完成","任务完成" ->{
                    mPresenter.contactComplete(bean.mData?.litigateId)
                }
            }
        }
    }

    /**
     * Refresh resets to page 1; load-more relies on the listener having already raised mPage.
     */
    fun getContactList(refresh: Boolean, anType: Int) {
        if (refresh)
            mPage = 1
        mPresenter.getContactList(anType, mPage, mType, UserInfo.getUser().userId)
    }

    private fun initRecyclerView() {
        mRootView.recyclerView.apply {
            setAdapter(this@ContractFragment.adapter)
            this@ContractFragment.adapter.setOnItemClickListener(this@ContractFragment)
        }
    }

    override fun getData() {
        // Null arguments leave mType null, while a bundle without the key gives 0.
        mType = arguments?.getInt("type")
        isXieZuo = arguments?.getBoolean("isXieZuo") == true
        anType = if (isXieZuo) 0 else 1
    }

    /**
     * Passes the row's litigateId and id, or empty strings when missing, plus the whole row data.
     */
    override fun onItemClick(adapter_: BaseQuickAdapter<*, *>, view: View, position: Int) {
        OrderDetailActivity.startActivity(activity,
            this.adapter.data[position].mData?.litigateId ?: "",
            this.adapter.data[position].mData?.id ?: "",
            this.adapter.data[position].mData, false)

    }

    /**
     * Expects a body like {"page":{"records":[...],"total":n}}; if either key is missing, no rows
     * are added and mTotal keeps its old value.
     */
    fun getContactSucces(response: String) {
        val list = ArrayList<ContractItemBean>()
        try {
            val dataKey = "page"
            val recordsKey = "records"
            val mJson = JSONObject(response)
            if (mJson.has(dataKey) && mJson.getJSONObject(dataKey).has(recordsKey)) {
                val records = mJson.getJSONObject(dataKey).getJSONArray(recordsKey)
                mTotal = mJson.getJSONObject(dataKey).getInt("total")
                for (i in 0 until records.length()) {
                    val bean = GsonUtil.parseJsonToBean(records.get(i).toString(), DaGuansiBody::class.java)
                    // Statuses outside 0 to 5 are skipped, so a record with status 6 never shows.
                    // Rows parsed before an exception are still added, because the list is used
                    // after the catch.
                    if (bean.status.toInt() in 0..5) {
                        list.add(ContractItemBean(bean.status.toInt(), bean))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mPage == 1)
            adapter.data.clear()
        adapter.data.addAll(list)
        adapter.notifyDataSetChanged()
        // With mTotal 45 and 20 rows per page, page 2 leaves 40 rows and load-more stays on; page
        // 3 brings 45 and ends it.
        if (adapter.data.size >= mTotal) {
            mRootView.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mRootView.refreshLayout.finishLoadMore()
        }
        mRootView.refreshLayout.finishRefresh()

        // The empty text shows whenever the adapter holds no rows, including after a failed parse
        // of page 1.
        mRootView.tvEmpty.visibility = if (adapter.data.size > 0) View.GONE else View.VISIBLE
    }

    fun getContactFailed(code: String, msg: String?) {
        if (mPage > 1) mPage--
        mRootView.refreshLayout.finishLoadMore()
        mRootView.refreshLayout.finishRefresh()
    }

    /**
     * The three success handlers each reload from page 1, while failures of these actions only
     * show the server message.
     */
    fun sureShoukuanSucces(response: String) {
        mPage = 1
        getContactList(true, anType)
    }

    fun sureShoukuanFailed(code: String, msg: String?) {
        showToast(msg)
    }

    fun startSucces(response: String) {
        mPage = 1
        getContactList(true, anType)
    }

    fun startFailed(code: String, msg: String?) {
        showToast(msg)
    }

    fun completeSuccess(response: String) {
        mPage = 1
        getContactList(true, anType)
    }

    fun completeFailed(code: String, msg: String?) {
        showToast(msg)
    }

    override fun showHeader(): Boolean {
        return false
    }


}

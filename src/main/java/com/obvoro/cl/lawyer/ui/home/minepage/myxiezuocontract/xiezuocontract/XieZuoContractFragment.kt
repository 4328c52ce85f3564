/*
 * Lists collaboration orders of one status for the current user, with paging and pull-to-refresh,
 * and turns taps on each row's action buttons into navigation or presenter calls. The status code
 * arrives through the "type" argument set by newInstance and is read into mType by getData.
 * getContactList asks the presenter for page mPage, and the presenter reports back through the
 * Succes/Failed methods. Every successful action reloads from page 1. mPage and mTotal are shared
 * between these requests and the responses that fill the adapter.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myxiezuocontract.xiezuocontract

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvoro.cl.lawyer.base.BaseFragment
import com.obvoro.cl.lawyer.bean.ContractItemBean
import com.obvoro.cl.lawyer.bean.DaGuansiBody
import com.obvoro.cl.lawyer.databinding.FragmentXiezuocontractBinding
import com.obvoro.cl.lawyer.ui.home.homepage.CommentActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mycontract.contract.ContractAdapter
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

class XieZuoContractFragment :
        BaseFragment<FragmentXiezuocontractBinding, XieZuoContractPresenter>(), CoroutineScope by MainScope(),
        OnItemClickListener {

    companion object {
        /**
         * Stores the enum's numeric mType, not its ordinal, so TYPE1 yields -1.
         */
        fun newInstance(type: Type): XieZuoContractFragment {
            val fragment = XieZuoContractFragment()
            val bundle = Bundle()
            bundle.putInt("type", type.mType)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Total record count reported by the server. It is compared with the adapter size to decide
     * when to stop load-more.
     */
    var mTotal = 0
    var mType: Int? = null
    val adapter = ContractAdapter()


    override fun showHeader(): Boolean = false
    var mPage = 1

    override fun setListener() {
        initRecyclerView()
        mRootView.refreshLayout.setEnableRefresh(true)
        mRootView.refreshLayout.setEnableLoadMore(true)
        // A refresh restarts at page 1. Load-more advances mPage before requesting, so the
        // response handlers see the page just asked for.
        mRootView.refreshLayout.setOnRefreshListener { mPage = 1; getContactList(true) }
        mRootView.refreshLayout.setOnLoadMoreListener {
            mPage++
            getContactList(false)
        }
        // Actions are chosen by the tapped view's label text, so these strings must match the
        // labels shown on the buttons exactly. Labels that match no case do nothing.
        adapter.setOnItemChildClickListener { _, view, i ->
            val contactItemBean: ContractItemBean = adapter.data[i] as ContractItemBean
            val viewtext: String = (view as TextView).text.toString()
            when (viewtext) {
                "查看合同", -> {
                    AppUtils.previewContact(contactItemBean.mData?.id)
                }
                "开始处理", -> {
                    mPresenter.startDealOrder(contactItemBean.mData?.litigateId)
                }
                "查看合同模板", -> {
                    AppUtils.previewContact(contactItemBean.mData?.id, true)
                }
                "立即支付", -> {
                    try {
                        PayActivity.start(activity, contactItemBean.mData?.litigateId ?: "",
                                (contactItemBean.mData?.price ?: "0").toDouble())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                "查看评价", -> {
                    val intent = Intent(activity, CommentActivity::class.java)
                    intent.putExtra("id", contactItemBean.mData?.id)//合同id
                    intent.putExtra("dataNum", "0")
                    intent.putExtra("pageType", "heTong")
                    intent.putExtra("lawyerId", contactItemBean.mData?.lawyerId)//律师id
                    intent.putExtra("litigateId", contactItemBean.mData?.litigateId)//订单
                    startActivity(intent)
                }
                "确认收款" -> {
                    showToast("确认收款")
                    mPresenter.sureShoukuan(contactItemBean.mData?.litigateId)
                }
                "签署合同" -> {
                    SignActivity.startActivity(activity,
                            contactItemBean.mData?.id ?: "",
                            contactItemBean.mData?.lawyerId ?: "",
                            true

                    )
                }

                "任务完成", "确认完成" -> {
                    // The role code depends on the user's side: "0" when the order's lawyerId
                    // equals the logged-in userId, otherwise "1".
                    when {
                        contactItemBean.mData?.lawyerId == UserInfo.getUser().userId -> { //作为律师方
                            mPresenter.contactComplete(contactItemBean.mData?.litigateId, "0")
                        }
                        else -> { //作为客户方
                            mPresenter.contactComplete(contactItemBean.mData?.litigateId, "1")
                        }
                    }
                }
                "立即评价" -> {
                    val intent = Intent(activity, ToCommentActivity::class.java)
                    intent.putExtra("lawyerId", contactItemBean.mData?.lawyerId)//律师id
                    intent.putExtra("litigateId", contactItemBean.mData?.litigateId)//订单
                    startActivity(intent)

                }
            }
        }
    }


    /**
     * Each time the tab becomes visible it reloads from page 1, so switching tabs always
     * refetches.
     */
    override fun onFragmentVisibleChange(b: Boolean) {
        if (b) {
            getContactList(true)
        }
    }


    fun getContactList(refresh: Boolean) {
        // A refresh resets paging. A load-more keeps the mPage already advanced by the listener.
        if (refresh) {
            mPage = 1
        }
        mPresenter.getContactList(mPage,mType,UserInfo.getUser().userId)
    }

    private fun initRecyclerView() {
        mRootView.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    override fun getData() {
        mType = arguments?.getInt("type")
    }

    override fun onItemClick(adapter_: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Opens the detail screen with both ids (empty when missing) and the row's bean, flagged
        // as a collaboration order.
        val litigateId = (this.adapter.data[position] as ContractItemBean).mData?.litigateId?:""
        val id = (this.adapter.data[position] as ContractItemBean).mData?.id?:""
        OrderDetailActivity.startActivity(activity,litigateId = litigateId,id = id,oldData =
        (this.adapter.data[position] as ContractItemBean).mData,isXieZuo = true)

    }
    fun getContactSucces(response:String){
        val contractList = arrayListOf<ContractItemBean>()
        try {
            val jsonObject = JSONObject(response)
            // Expects page.records and page.total. A response without them leaves this page empty
            // and mTotal unchanged.
            if (jsonObject.has("page") && jsonObject.getJSONObject("page").has("records")) {
                val contactArry = jsonObject.getJSONObject("page").getJSONArray("records")
                mTotal = jsonObject.getJSONObject("page").getInt("total")
                for (j in 0 until contactArry.length()) {
                    val bean = GsonUtil.parseJsonToBean(contactArry.get(j).toString(), DaGuansiBody::class.java)
                    //只保留状态 0..5 的数据
                    if (bean.status.toInt() in 0..5) {
                        contractList.add(ContractItemBean(bean.status.toInt(), bean))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Page 1 replaces the list; later pages append.
        if (mPage == 1) adapter.data.clear()
        adapter.data.addAll(contractList)
        adapter.notifyDataSetChanged()
        // Once the shown rows reach mTotal, load-more is switched off; e.g. 20 rows of a total of
        // 20 shows no-more-data.
        if (adapter.data.size >= mTotal) {
            mRootView.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mRootView.refreshLayout.finishLoadMore()
        }
        mRootView.refreshLayout.finishRefresh()
        mRootView.tvEmpty.visibility = if (adapter.data.size > 0) View.GONE else View.VISIBLE
    }
    /**
     * Stops the spinners. A failed load-more steps mPage back, so the next attempt requests
     * that page again.
     */
    fun getContactFailed(code:String,msg:String?){
        if (mPage > 1) mPage--
        mRootView.refreshLayout.finishLoadMore()
        mRootView.refreshLayout.finishRefresh()
    }

    fun sureShoukuanSucces(response:String){
        // Reloads this tab from page 1 after the action succeeds, so the list is refetched after
        // the change.
        mPage=1
        getContactList(true)
    }
    /**
     * Failures only show the server message; the list is left as it is.
     */
    fun sureShoukuanFailed(code:String,msg:String?){
        showToast(msg)
    }

    fun startSucces(response:String){
        mPage=1
        getContactList(true)
    }

    fun startFailed(code:String,msg:String?){
        showToast(msg)
    }
    fun completeSuccess(response:String){
        mPage=1
        getContactList(true)
    }
    fun completeFailed(code:String,msg:String?){
        showToast(msg)
    }

    /**
     * mType is the status code sent with each list request. Values 0..5 match the statuses
     * getContactSucces keeps, and TYPE1 uses -1.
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


}

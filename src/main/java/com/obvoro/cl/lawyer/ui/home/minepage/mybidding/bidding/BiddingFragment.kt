/*
 * Shows one status tab of the user's bid orders as a paged, pull-to-refresh list. newInstance
 * stores the status code and collaboration flag in the arguments, and getList reads them back to
 * ask the presenter for a page. getDataListSuccess and getDataListFailed take the outcome, merge
 * rows into the adapter and close the refresh layout. mPage is the paging cursor: refresh resets
 * it, load-more advances it first, and failure rolls it back. Tapping a row opens the order
 * detail, and the row button either republishes an expired order or opens the detail.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding.bidding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseFragment
import com.obvoro.cl.lawyer.bean.BidingItemBean
import com.obvoro.cl.lawyer.bean.DaGuansiBody
import com.obvoro.cl.lawyer.databinding.FragmentBiddingBinding
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.fabiaoorderdetail.FaBiaoOrderDetailActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.GsonUtil
import org.json.JSONObject

class BiddingFragment : BaseFragment<FragmentBiddingBinding, BiddingPresenter>() {
    var isXieZuo = false//true是协作需求
    var mTotal = 0


    val adapter: BiddingAdapter = BiddingAdapter()//适配器
    var mPage = 1

    override fun setListener() {
        initRecyclerView()

        //刷新
        mRootView!!.refreshLayout.setEnableRefresh(true)
        mRootView!!.refreshLayout.setEnableLoadMore(true)
        mRootView!!.refreshLayout.setOnRefreshListener {
            //刷新
            mPage = 1
            getList(true)

        }
        mRootView!!.refreshLayout.setOnLoadMoreListener {
            //加载更多
            mPage++
            getList(false)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as BidingItemBean
            FaBiaoOrderDetailActivity.startActivity(activity, item.mData)
        }
        // Only button1 reacts. On an expired row (status 3) it republishes the order, and on an
        // awaiting-choice row (status 2) it opens the same detail screen as a row tap. Other
        // statuses ignore it.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as BidingItemBean
            if (item.mItemType == BiddingFragment.Type.TYPE6.mType) {
                when (view.id) {
                    R.id.button1 -> {
                        republish(item.mData.id)
                    }
                    else -> {}
                }
            }else if (item.mItemType == BiddingFragment.Type.TYPE4.mType) {
                when (view.id) {
                    R.id.button1 -> {
                        FaBiaoOrderDetailActivity.startActivity(activity, item.mData)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun republish(orderNum: String?) {
        val params = HashMap<String, String>()
        // The order's id is sent as orderId, and a null id is sent as an empty string.
        params["orderId"] = orderNum ?: ""
        mPresenter!!.republish(params)

    }

    private fun initRecyclerView() {
        mRootView!!.recyclerView.adapter = adapter

    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            getList(true)
        }

    }

    fun getList(isRefresh: Boolean) {
        if (isRefresh) {
            mPage = 1
        }
        // Status code and flag are read back from the arguments on each call, so a call from the
        // activity's onResume also works. A status of -1 asks for all orders. anType is "0" for
        // collaboration demands and "1" otherwise.
        mType = arguments?.getInt("type")
        isXieZuo = arguments?.getBoolean("isXieXuo", false) ?: false


        val params = HashMap<String, String>()

        params["page"] = "${mPage}"
        params["limit"] = "20"
        params["userId"] = UserInfo.getUser().userId
        params["xstatus"] = "$mType"
        params["anType"] = if (isXieZuo) "0" else "1"
        mPresenter!!.getDataList(params)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getDataListSuccess(response: String) {
        val list: ArrayList<BidingItemBean> = arrayListOf()
        try {
            val obj = JSONObject(response)
            if (obj.has("page")) {
                val pageObj = obj.getJSONObject("page")
                if (pageObj.has("records")) {
                    val array = pageObj.getJSONArray("records")

                    mTotal = pageObj.getInt("total")


                    for (j in 0 until array.length()) {
                        val jsonObject = array.get(j)
                        val item: DaGuansiBody = GsonUtil.parseJsonToBean(jsonObject.toString(), DaGuansiBody::class.java)
                        // Only records with status 0 to 3 become rows, and the status doubles as
                        // the row type. A non-numeric status throws and ends the loop, but the
                        // rows collected before it are still shown.
                        if (item.xstatus.toInt() in 0..3) {
                            val data = BidingItemBean(item.xstatus.toInt(), item)
                            list.add(data)
                        }

                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mPage == 1) {
            adapter.data.clear()
        }

        adapter.data.addAll(list)

        adapter.notifyDataSetChanged()
        // With 45 in total and 20 per page, the third page brings the count to 45, and load-more
        // is switched off.
        if (adapter.data.size >= mTotal) {
            mRootView!!.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mRootView!!.refreshLayout.finishLoadMore()
        }
        mRootView!!.refreshLayout.finishRefresh()
        // The empty hint is only updated for the first page, so an empty later page leaves it
        // hidden.
        if (mPage == 1) {
            mRootView!!.tvEmpty.visibility = if (list.size > 0) View.GONE else View.VISIBLE
        }


    }

    fun getDataListFailed(code: String, msg: String?) {
        if (mPage > 1) {
            mPage--
        }
        mRootView!!.refreshLayout.finishLoadMore()
        mRootView!!.refreshLayout.finishRefresh()

    }

    override fun getData() {


    }

    fun republishSuccess(response: String) {
        showToast("发布成功")
        mPage = 1
        getList(true)
    }

    fun republishFailed(code: String, msg: String?) {
        showToast(msg)
    }


    override fun showHeader(): Boolean {
        return false
    }

    //-1全部 0待审核 1已发布 2待选择 3已失效
    enum class Type constructor(var mType: Int, var mDes: String) {

        TYPE1(-1, "全部"),

        TYPE2(0, "待审核"),

        TYPE3(1, "已发布"),

        TYPE4(2, "待选择"),

        TYPE6(3, "已失效")

    }

    companion object {
        fun newInstance(type: BiddingFragment.Type, isXieXuo: Boolean=false): BiddingFragment {
            val fragment = BiddingFragment()
            val bundle = Bundle()
            bundle.putInt("type", type.mType)
            bundle.putBoolean("isXieXuo", isXieXuo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Last status code read by getList; null until the first call.
     */
    var mType: Int? = null


}

/*
 * Shows a paged, filterable list of collaboration orders and lets the user open an order or submit
 * a price. getList sends the current page and filters to the presenter, which calls back
 * getListSuccess or getListFailed. Those callbacks fill mDatas and stop the refresh layout's
 * indicators. Pull-to-refresh and getList2 reset mPage to 1, and load-more raises it. mPage must
 * therefore be set before getList runs, because getListSuccess reads it to choose between
 * replacing and appending rows.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.xiezuooeder

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.BidingItemBean
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.databinding.ActivityXiezuooederBinding
import com.obvoro.cl.lawyer.ui.home.ConditionBean
import com.obvoro.cl.lawyer.ui.home.homepage.orderdetailnotstart.OrderDetailNotStartActivity
import com.obvoro.cl.lawyer.ui.home.homepage.priceorderlist.PriceOrderListAdapter
import com.obvoro.cl.lawyer.ui.home.homepage.priceorderlistitem.PriceOrderListItemFragment
import com.obvoro.cl.lawyer.ui.home.homepage.submitprice.SubmitPriceActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.bidding.BiddingFragment
import com.obvoro.cl.lawyer.user.UserInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class XieZuoOederActivity : BaseActivity<ActivityXiezuooederBinding, XieZuoOederPresenter>() {

    /**
     * This list is passed to the adapter's constructor, and getListSuccess clears and appends to
     * it before calling notifyDataSetChanged.
     */
    val mDatas = ArrayList<BidingItemBean>()
    val mAdapter = PriceOrderListAdapter(mDatas)
    var mType = 2//0:我的挂单 1：抢单 2：协作需求
    /**
     * This is the 1-based page number sent as "page".
     */
    var mPage = 1
    /**
     * Every request copies these filter fields; getList2 overwrites them, but the instance is
     * never replaced.
     */
    val mTiaojian = ConditionBean()

    override fun setListener() {
        initRecycleView()

        mRootView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request so getList asks for the next page.
                mPage++
                getList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                getList()
            }
        })
    }

    /**
     * A null argument is ignored and the previous filters stay in force.
     */
    fun getList2(data: ConditionBean?) {
        if (data == null) return
        mTiaojian.type=data.type
        mTiaojian.scopePrice=data.scopePrice
        mTiaojian.address=data.address
        mTiaojian.time=data.time
        // Resetting to page 1 makes getListSuccess replace the old rows with the filtered results
        // instead of appending to them.
        mPage = 1
        getList()
    }


    /**
     * The result arrives later through the presenter at getListSuccess or getListFailed, not as a
     * return value.
     */
    fun getList() {
        val map = hashMapOf<String, String>()
        // This limit must match the 20 threshold in getListSuccess that detects the last page.
        map["limit"] = "20"//	每面数量	true	number
        map["page"] = mPage.toString()// 页数	true	number
        map["userId"] =UserInfo.getUser().userId
        // The filter's address is sent under the key occurSite.
        map["occurSite"]=mTiaojian.address
        map["scopePrice"]=mTiaojian.scopePrice
        map["time"]=mTiaojian.time
        map["type"]=mTiaojian.type

        mPresenter.getDataListXiezuo(map)
    }


    override fun getData() {
        getList()
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = "协作需求"
        return true
    }


    private fun initRecycleView() {
        val mRecycleView = mRootView.recyclerView
        mRecycleView.adapter = mAdapter

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The order's orderNum and true are passed to the detail screen.
                val item = mAdapter.data[position] as BidingItemBean
                OrderDetailNotStartActivity.startActivity(this@XieZuoOederActivity, item.mData.orderNum, true)
            }
        })

        // Only clicks on button1 are handled, and other child views do nothing.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.button1) {
                //报价
                val item = mAdapter.data[position] as BidingItemBean
                SubmitPriceActivity.start(
                        this@XieZuoOederActivity,
                        item.mData.id,
                        item.mData.scopePrice,
                        item.mData.lawyerId
                )
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append, with each record wrapped with TYPE2's
     * mType.
     */
    fun getListSuccess(response: OrderListBean) {
        if (mPage == 1) {
            mDatas.clear()
        }
        run {
            response.page?.records?.forEach {
                mDatas.add(BidingItemBean(BiddingFragment.Type.TYPE2.mType, it))
            }
        }

        // For example, 20 records leaves load-more enabled, while 7 records, or a null page or
        // records (counted as 0), marks no more data.
        if ((response.page?.records?.size ?: 0) < 20) {
            mRootView.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mRootView.refreshLayout.finishLoadMore()
        }
        // Both indicators are finished on every path, whichever gesture started the load.
        mRootView.refreshLayout.finishRefresh()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * On failure both indicators are stopped so the list stops spinning; the list is left
     * unchanged and a failed load-more steps mPage back.
     */
    fun getListFailed(code: String, msg: String?) {
        // The guard keeps mPage from dropping below 1 when the first page fails.
        if (mPage > 1) mPage--
        mRootView.refreshLayout.finishRefresh()
        mRootView.refreshLayout.finishLoadMore()
    }

    companion object {
        /**
         * This only builds a PriceOrderListItemFragment with "type" in its arguments and does not
         * touch the activity.
         */
        fun newInstance(type: Int): PriceOrderListItemFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = PriceOrderListItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

}

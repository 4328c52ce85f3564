/*
 * Shows one paged list of price orders, ordinary or collaboration depending on the type argument,
 * from which the lawyer can open an order or submit a price. Refresh, load-more, filter changes,
 * becoming visible and later resumes all go through getList, which builds the query from mPage and
 * mTiaojian and hands it to the presenter. Results come back through getListSuccess or
 * getListFailed, which update mDatas, mPage and the refresh layout.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.priceorderlistitem

import android.os.Bundle

import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseFragment
import com.obvoro.cl.lawyer.bean.BidingItemBean
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.databinding.FragmentPriceorderlistitemBinding
import com.obvoro.cl.lawyer.ui.home.ConditionBean
import com.obvoro.cl.lawyer.ui.home.homepage.orderdetailnotstart.OrderDetailNotStartActivity
import com.obvoro.cl.lawyer.ui.home.homepage.priceorderlist.PriceOrderListAdapter
import com.obvoro.cl.lawyer.ui.home.homepage.submitprice.SubmitPriceActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.bidding.BiddingFragment
import com.obvoro.cl.lawyer.user.UserInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 打官司订单列表
 */
class PriceOrderListItemFragment :
    BaseFragment<FragmentPriceorderlistitemBinding, PriceOrderListItemPresenter>() {

    val mDatas = ArrayList<BidingItemBean>()
    val mAdapter = PriceOrderListAdapter(mDatas)

    // 类型 1订单列表 2协作订单列表
    var mType = 1

    var mPage = 1

    companion object {
        /**
         * Stores the type in the arguments bundle under "type", where getData reads it back into
         * mType.
         */
        fun newInstance(type: Int): PriceOrderListItemFragment {
            val priceOrderListItemFragment = PriceOrderListItemFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            priceOrderListItemFragment.arguments = bundle
            return priceOrderListItemFragment
        }
    }

    override fun setListener() {
        initRecycleView()
        mRootView.apply {
            // Refresh restarts from page 1 while load-more asks for the next page; both reuse the
            // current filter held in mTiaojian.
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    mPage++
                    getList()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mPage = 1
                    getList()
                }
            })
        }
    }

    /**
     * 不显示头部
     */
    override fun showHeader(): Boolean {
        return false
    }


    /**
     * Filter conditions kept across requests, so refresh and load-more repeat the last filter
     * applied through getList2.
     */
    val mTiaojian = ConditionBean()

    /**
     * 按筛选条件从第一页重新加载
     */
    fun getList2(data: ConditionBean?) {
        if (data == null) return

        mTiaojian.type = data.type
        mTiaojian.scopePrice = data.scopePrice
        mTiaojian.address = data.address
        mTiaojian.time = data.time
        mPage = 1
        getList()
    }

    fun getList() {
        val params = HashMap<String, String>()
        // Page size 20 must match the threshold in getListSuccess that decides whether more pages
        // exist.
        params["limit"] = "20"
        params["page"] = mPage.toString()
        params["userId"] = UserInfo.getUser().userId
        params["occurSite"] = mTiaojian.address
        params["scopePrice"] = mTiaojian.scopePrice
        params["time"] = mTiaojian.time
        params["type"] = mTiaojian.type
        // Any mType other than 1 or 2 sends no request.
        when (mType) {
            1 -> {
                mPresenter.getDataList(params)
            }
            2 -> {
                // 查协作
                mPresenter.getDataListXiezuo(params)
            }
        }
    }

    override fun getData() {
        // The fallback to 1 applies only when there is no arguments bundle; newInstance always
        // sets the key.
        mType = arguments?.getInt("type") ?: 1
    }

    private fun initRecycleView() {
        mRootView.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            OrderDetailNotStartActivity.startActivity(activity, item.mData.orderNum, true)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Only clicks on button1 are handled; they open the price submission screen with
                // the record's id, price range and lawyer id.
                R.id.button1 -> {
                    val item = mAdapter.data[position]
                    val bean = item.mData
                    SubmitPriceActivity.start(activity, bean.id, bean.scopePrice, bean.lawyerId)
                }
            }
        }
    }

    fun getListSuccess(response: OrderListBean) {
        // Page 1 replaces the list and later pages are appended; a failed load-more steps mPage
        // back, so the next load-more asks for the same page again.
        if (mPage == 1) {
            mDatas.clear()
        }
        response.page?.records?.forEach {
            // Every record is wrapped with the TYPE2 item type from BiddingFragment, whatever
            // mType is.
            mDatas.add(BidingItemBean(BiddingFragment.Type.TYPE2.mType, it))
        }

        // A short page ends paging: with 20 records load-more stays enabled, while 7 records, or a
        // null page or record list counted as 0, shows no more data.
        if ((response.page?.records?.size ?: 0) < 20) {
            // 没数据了
            mRootView.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mRootView.refreshLayout.finishLoadMore()
        }
        mRootView.refreshLayout.finishRefresh()
        mAdapter.notifyDataSetChanged()
    }

    fun getListFailed(code: String, msg: String?) {
        if (mPage > 1) {
            mPage--
        }
        // Both indicators are stopped because the failure callback does not know whether a refresh
        // or a load-more started the request.
        mRootView.refreshLayout.finishRefresh()
        mRootView.refreshLayout.finishLoadMore()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        // Each time the fragment becomes visible it reloads from page 1 with the current filter.
        if (isVisible) {
            mPage = 1
            getList()
        }
    }

    var isFirstOnResume = true

    override fun onResume() {
        super.onResume()
        // 首次 onResume 不刷新，之后每次回到页面重新加载
        if (!isFirstOnResume) {
            mPage = 1
            getList()
        } else {
            isFirstOnResume = false
        }
    }
}

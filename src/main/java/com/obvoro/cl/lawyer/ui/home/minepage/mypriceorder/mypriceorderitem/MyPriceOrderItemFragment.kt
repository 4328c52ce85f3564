/*
 * Shows one page-by-page list of the current user's price orders, where the "type" argument (1, 2
 * or 3) picks which of three list requests is used. The filter in mTiaojian and the page number in
 * mPage go into getList, which builds the query and calls the matching presenter method. The
 * presenter hands each result back to getListSuccess or getListFailed, which fill mDatas and stop
 * the refresh layout's spinners. Reloads start from pull-to-refresh, load-more, every resume after
 * the first, the fragment becoming visible, or a new filter passed to getList2.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder.mypriceorderitem

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.obvoro.cl.lawyer.base.BaseFragment
import com.obvoro.cl.lawyer.bean.BidingItemBean
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.databinding.FragmentMypriceorderitemBinding
import com.obvoro.cl.lawyer.ui.home.ScreenOfferBean
import com.obvoro.cl.lawyer.ui.home.minepage.mybaojiaorderdetail.MyBaoJiaOrderDetailActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder.MyPriceOrderListAdapter
import com.obvoro.cl.lawyer.ui.sign.SignActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyPriceOrderItemFragment : BaseFragment<FragmentMypriceorderitemBinding, MyPriceOrderItemPresenter>() {

    companion object {
        /**
         * The type goes into the arguments Bundle, and getData reads it back into mType.
         */
        fun newInstance(type: Int): MyPriceOrderItemFragment {
            val fragment = MyPriceOrderItemFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * mDatas is the list the adapter shows, so getListSuccess changes it in place and then calls
     * notifyDataSetChanged.
     */
    val mDatas = arrayListOf<BidingItemBean>()
    val mAdapter = MyPriceOrderListAdapter(mDatas)
    /**
     * mType 1, 2 and 3 map to getDataList, getDataList1 and getDataList2; getData sets it and it
     * defaults to 1.
     */
    var mType = 1
    /**
     * mPage is one-based. Refresh, resume and a new filter set it to 1, load-more adds one, and a
     * failed load-more takes one away.
     */
    var mPage = 1
    /**
     * mTiaojian holds the current filter; getList2 writes it and every getList reads it.
     */
    val mTiaojian = ScreenOfferBean()
    override fun setListener() {
        initRecycleView()
        mRootView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                getList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
                getList()
            }
        })

    }

    override fun getData() {
        mType = arguments?.getInt("type") ?: 1
    }

    var isFirstOnResume = true

    // Reload on every resume except the first one
    override fun onResume() {
        super.onResume()
        if (isFirstOnResume.not()) {
            mPage = 1
            getList()
        } else
            isFirstOnResume = false
    }

    /**
     * Each time the fragment becomes visible, all five filter fields are set to empty strings and
     * page 1 is reloaded, so any filter set before is dropped.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            getList2(ScreenOfferBean().apply {
                type = ""
                time = ""
                minPrice = ""
                maxPrice = ""
                strSearch = ""
            })
        }
    }

    private fun initRecycleView() {
        val recyclerView = mRootView.recyclerView
        recyclerView.adapter = mAdapter
        // Tapping a row opens the detail screen for that row's mData.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            MyBaoJiaOrderDetailActivity.startActivity(activity,
                mAdapter.data[position].mData)
        }
        // A child click only opens SignActivity when the clicked view is a TextView whose trimmed
        // text equals the literal label. It passes the id, the lawyerId (or "" when null), and
        // true only when anType is "0".
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view is TextView) {
                val text = view.text.toString().trim()
                if (TextUtils.equals("签署合同", text)) {
                    SignActivity.startActivity(activity,
                        mAdapter.data[position].mData.id,
                        mAdapter.data[position].mData.lawyerId ?: "",
                        mAdapter.data[position].mData.anType == "0")
                }
            }
        }
    }


    override fun showHeader(): Boolean {
        return false
    }

    /**
     * A null filter is ignored. The five fields are copied into mTiaojian rather than keeping the
     * caller's object, and paging starts over at 1.
     */
    fun getList2(data: ScreenOfferBean?) {
        data ?: return
        mTiaojian.type = data.type
        mTiaojian.time = data.time
        mTiaojian.minPrice = data.minPrice
        mTiaojian.maxPrice = data.maxPrice
        mTiaojian.strSearch = data.strSearch
        mPage = 1
        getList()
    }

    /**
     * limit is fixed at 20, which is the same number getListSuccess checks. An mType outside 1..3
     * sends no request.
     */
    fun getList() {
        val map = HashMap<String, String>()
        map.apply {
            put("limit", "20")
            put("page", mPage.toString())
            put("userId", UserInfo.getUser().userId)
            put("lowPrice", mTiaojian.minPrice)
            put("highPrice", mTiaojian.maxPrice)
            put("time", mTiaojian.time)
            put("type", mTiaojian.type)
            put("strSearch", mTiaojian.strSearch)
        }
        when (mType) {
            1 -> mPresenter.getDataList(map)
            2 -> mPresenter.getDataList1(map)
            3 -> mPresenter.getDataList2(map)
        }
    }

    fun getListSuccess(response: OrderListBean) {
        // Page 1 replaces the list and later pages append to it. Each record is wrapped with the
        // current mType.
        if (mPage == 1) {
            mDatas.clear()
        }
        response.page?.records?.forEach {
            if (mType in 1..3) {
                mDatas.add(BidingItemBean(mType, it))
            }
        }
        // A page shorter than 20 ends paging: 7 records shows the no-more-data footer. A full page
        // of 20 keeps load-more open, even if it was the last page.
        if (response.page.records.size < 20) {
            mRootView.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mRootView.refreshLayout.finishLoadMore()
        }
        // finishRefresh and a finish-load-more call both run, so whichever spinner started the
        // request stops.
        mRootView.refreshLayout.finishRefresh()
        mAdapter.notifyDataSetChanged()
        // The empty view shows only when the whole list, not just this page, has no rows.
        if (mDatas.size > 0) {
            mRootView.tvEmpty.visibility = View.GONE
        } else {
            mRootView.tvEmpty.visibility = View.VISIBLE
        }

    }

    fun getListFailed(code: String, msg: String?) {
        // Ends both spinners; a failed load-more steps mPage back, so the next one asks for the
        // same page again.
        if (mPage > 1) mPage--
        mRootView.refreshLayout.finishRefresh()
        mRootView.refreshLayout.finishLoadMore()
    }


}

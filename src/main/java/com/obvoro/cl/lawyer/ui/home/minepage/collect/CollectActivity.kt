/*
 * Shows the user's collected lawyers as a paged list with pull-to-refresh and load-more. onResume
 * and onRefresh reset page to 1, onLoadMore advances it, and each then asks CollectPresenter for
 * that page. The presenter answers through setData or setDataFaile, and both read the shared page
 * field to decide whether to replace or append and whether to step back. The adapter is built on
 * the first successful result. A tap opens the lawyer detail screen for the bean at that position
 * in mData.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.collect

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.LawyerItemBean
import com.obvoro.cl.lawyer.databinding.ActivityRecyclerviewBinding
import com.obvoro.cl.lawyer.ui.home.homepage.AskAdapter
import com.obvoro.cl.lawyer.ui.home.homepage.LawyerDetialActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CollectActivity : BaseActivity<ActivityRecyclerviewBinding, CollectPresenter>(),
    OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Stays null until the first setData call creates it; later calls reuse the same instance.
     */
    private var mAdapter: AskAdapter? = null
    /**
     * Set before each request and read again in setData and setDataFaile to interpret the response
     * that arrives.
     */
    var page = 1
    /**
     * onItemClick indexes this list by adapter position, so it must keep the same items in the
     * same order as the adapter's own list.
     */
    private val mData = mutableListOf<LawyerItemBean>()

    override fun setListener() {
        initRecyclerView()
        mRootView.refreshLayout.setOnRefreshListener(this)
        mRootView.refreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * Nothing loads here; the first page is requested in onResume instead.
     */
    override fun getData() {
    }
    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        mRootView.recyclerView.layoutManager = manager
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen reloads from the first page, so the list is rebuilt rather
        // than kept.
        page = 1
        mPresenter.httpGetCollection(page)
    }


    /**
     * page is incremented before the request, and a failed load steps it back, so the next
     * load-more asks for that page again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        mPresenter.httpGetCollection(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mPresenter.httpGetCollection(page)
    }
    override fun showHeader(): Boolean {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mHeaderTitle.text = "我的收藏"
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33))
        mHeaderLeft.visibility = View.VISIBLE
        mHeaderRight.visibility = View.INVISIBLE
        return true
    }

    fun setData(list: List<LawyerItemBean>) {
        mRootView.refreshLayout.finishLoadMore()
        mRootView.refreshLayout.finishRefresh()
        // mData holds every page loaded so far; the adapter keeps a list of its own.
        if (page == 1) mData.clear()
        mData.addAll(list)
        // Creating the adapter here means the click listener is attached only once, however many
        // pages arrive.
        if (mAdapter == null) {
            mAdapter = AskAdapter("我的收藏")
            mRootView.recyclerView.adapter = mAdapter
            mAdapter!!.setOnItemClickListener(this)
        }
        // Example: page 1 returns 3 items, so both lists hold 3 and tvEmpty is hidden; page 2 then
        // returns 2 and both hold 5. An empty page 1 shows tvEmpty, and later pages leave it as it
        // is.
        if (page == 1) {
            mAdapter!!.setNewInstance(list.toMutableList())
            mRootView.tvEmpty.visibility = if (list.size > 0) View.GONE else View.VISIBLE
        } else {
            mAdapter!!.addData(list)
        }
        mAdapter!!.notifyDataSetChanged()
    }

    fun setDataFaile(msg: String?) {
        // page never drops below 1, and both indicators are closed whichever request failed.
        if (page > 1) page--
        mRootView.refreshLayout.finishLoadMore()
        mRootView.refreshLayout.finishRefresh()
        showToast(msg)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from mData, not from the adapter, so this relies on the two lists matching.
        val bean = mData[position]
        LawyerDetialActivity.startActivity(this, bean.lawyerId, bean)
    }
}

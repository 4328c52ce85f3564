/*
 * Lists the current user's comments in a pull-to-refresh list with paging. getData and onRefresh
 * reset page to 1, while onLoadMore advances it before asking MyCommentPresenter for that page.
 * The presenter calls back into setData or setDataFaile. Both of these read page to decide what
 * happens: replace or append on success, step back on failure. mData tracks what the adapter holds
 * and only decides whether the empty-text view is shown.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycomment

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.CommentBean
import com.obvoro.cl.lawyer.databinding.ActivityRecyclerviewBinding
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.LogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyCommentActivity : BaseActivity<ActivityRecyclerviewBinding, MyCommentPresenter>(),
    OnRefreshListener, OnLoadMoreListener {
    private lateinit var mAdapter: MyCommentAdapter
    /**
     * The page most recently requested, starting at 1. It stays 1 or more because setDataFaile
     * only steps back above 1.
     */
    var page = 1
    /**
     * Kept in step with the adapter's list so its size can drive the empty-state view.
     */
    private val mData: MutableList<CommentBean> = ArrayList()

    override fun setListener() {
        initRecyclerView()
        mRootView.refreshLayout.setOnRefreshListener(this)
        mRootView.refreshLayout.setOnLoadMoreListener(this)

    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        mRootView.recyclerView.setLayoutManager(manager)
        mAdapter = MyCommentAdapter()
        mRootView.recyclerView.setAdapter(mAdapter)
    }

    override fun getData() {
        page = 1
        mPresenter.getData(page, UserInfo.getUser().userId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mPresenter.getData(page, UserInfo.getUser().userId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // setDataFaile steps it back when the request fails.
        page++
        mPresenter.getData(page, UserInfo.getUser().userId)
    }

    override fun showHeader(): Boolean {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mHeaderTitle.text = "我的评论"
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33))
        mHeaderLeft.visibility = View.VISIBLE
        mHeaderRight.visibility = View.INVISIBLE
        return true
    }

    /**
     * Both refresh and load-more spinners stop first, so a null list still ends the loading
     * animation.
     */
    fun setData(list: ArrayList<CommentBean>?) {
        mRootView.refreshLayout.finishLoadMore()
        mRootView.refreshLayout.finishRefresh()
        if (list == null) return
        // Page 1 replaces all rows; for example, after onLoadMore set page to 2, the list is
        // appended instead.
        if (page == 1) {
            mData.clear()
            mAdapter.setNewInstance(list)
        } else {
            mAdapter.addData(list)
        }
        mData.addAll(list)
        LogUtils.d("------list: " + list.size)
        // Example: a first page returning zero records clears mData, so the empty text shows; an
        // empty page 2 leaves earlier rows and hides it.
        if (mData.size > 0) {
            mRootView.tvEmpty.visibility = View.GONE
        } else {
            mRootView.tvEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * If loading page 3 fails, page drops back to 2, so the next load-more requests 3 again; a
     * failed page 1 stays at 1.
     */
    fun setDataFaile(msg: String) {
        if (page > 1) page--
        mRootView.refreshLayout.finishLoadMore()
        mRootView.refreshLayout.finishRefresh()
        showToast(msg)
    }
}

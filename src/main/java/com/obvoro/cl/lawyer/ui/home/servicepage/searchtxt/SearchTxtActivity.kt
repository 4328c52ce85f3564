/*
 * Shows a searchable, paged list of text records fetched through SearchTxtPresenter, and opens a
 * tapped record's content in WebContentActivity. The page field is shared state: search, refresh
 * and getData reset it to 1, load more increments it before the request, and the presenter's
 * callbacks then call setData or refreshLayoutOver, which read page to decide between replacing
 * and appending, or whether to roll back. The "title" intent extra goes with every request and, in
 * the model, chooses which endpoint is queried.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage.searchtxt

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.databinding.ActivityRecycleSearchBinding
import com.obvoro.cl.lawyer.ui.home.homepage.WebContentActivity
import com.obvoro.cl.lawyer.ui.home.servicepage.HeadlineFragmentBean.PageBean.RecordsBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 列表搜索
 */
class SearchTxtActivity : BaseActivity<ActivityRecycleSearchBinding, SearchTxtPresenter>(),
    OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    private lateinit var mAdapter: SearchTxtAdapter
    private lateinit var layoutManager: LinearLayoutManager
    val mData: ArrayList<RecordsBean> = ArrayList<RecordsBean>()
    /**
     * One-based number of the page most recently requested; it must match the request in flight
     * for setData and refreshLayoutOver to act correctly.
     */
    var page = 1
    /**
     * Last submitted query; refresh and load more repeat it rather than reading the field, so text
     * typed but not submitted with the search button is ignored.
     */
    var searchTxt = ""
    var getTitle:String? = null


    override fun setListener() {
        initRecyclerView()
        getTitle = intent.getStringExtra("title")
        mHeaderTitle.text = getTitle
        mRootView.refreshLayout.setOnRefreshListener(this)
        mRootView.refreshLayout.setOnLoadMoreListener(this)
        mRootView.tvSearch.setOnClickListener {
            // A new search starts from page 1 so setData replaces the old results instead of
            // appending to them.
            page = 1
            searchTxt = mRootView.etSearch.text.toString()
            mPresenter.getData(page, searchTxt, getTitle)
        }

    }

    /**
     * Reloads the first page with the current query and title.
     */
    override fun getData() {
        page = 1
        mPresenter.getData(page, searchTxt, getTitle)
    }

    /**
     * 初始化recycleview
     */
    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(mContext)
        //设置RecyclerView 布局
        layoutManager.orientation = RecyclerView.VERTICAL
        mRootView.recyclerView.layoutManager = layoutManager
        // The adapter starts empty; rows arrive only through setData.
        mAdapter = SearchTxtAdapter(R.layout.item_txt)
        mRootView.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = "法律法规查询"
        mHeaderLeft.visibility = View.VISIBLE
        mHeaderRight.visibility = View.GONE
        return true
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request; if it fails, refreshLayoutOver steps it back, so a
        // failed load of page 3 leaves page at 2 and the next load more asks for 3 again. A null
        // title is sent as "" here, which the model treats the same as null.
        page++
        mPresenter.getData(page, searchTxt, getTitle?:"")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mPresenter.getData(page, searchTxt, getTitle)
    }

    /**
     * 设置数据源，查询成功
     */
    fun setData(list: ArrayList<RecordsBean>?) {
        if (list == null) return
        // Page 1 replaces the adapter's list; later pages append, so two pages of 10 show 20 rows.
        if (page == 1) {
            mAdapter.setNewInstance(list)
        } else {
            mAdapter.addData(list)
        }
        // Both indicators are finished because the same callback serves search, refresh and load
        // more.
        mRootView.refreshLayout.finishRefresh()
        mRootView.refreshLayout.finishLoadMore()
    }

    /**
     * 查询失败
     */
    fun refreshLayoutOver() {
        // The guard keeps page at 1 or more, so a failed first-page request never leaves it at 0.
        if (page > 1) page--
        mRootView.refreshLayout.finishRefresh()
        mRootView.refreshLayout.finishLoadMore()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The first row opens even with empty content; other rows open only when their content is
        // non-empty, passing title and content as intent extras.
        if (position == 0) {
            WebContentActivity.startActivity(this,
                mAdapter.data[position].content,
                mAdapter.data[position].title
            )
        }else{
            if (!TextUtils.isEmpty(mAdapter.data[position].content)){
                var intent = Intent(this, WebContentActivity::class.java);
                intent.putExtra("title",mAdapter.data[position].title)
                intent.putExtra("content",mAdapter.data[position].content)
                startActivity(intent)
            }
        }
    }


}

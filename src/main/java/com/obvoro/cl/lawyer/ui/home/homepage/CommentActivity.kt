/*
 * Shows a pageable list of comments for a lawyer or a contract. setListener reads the intent
 * extras, builds the list and asks CommentPresenter for page 1. Pull-to-refresh resets page to 1
 * and load-more increments it before each request. The presenter answers through setData, which
 * replaces the list on page 1 and appends otherwise, or through getDataFailed. The page field is
 * shared by these paths, so it must already hold the requested page when a reply arrives.
 */
package com.obvoro.cl.lawyer.ui.home.homepage

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.CommentBean
import com.obvoro.cl.lawyer.bean.LawyerItemBean
import com.obvoro.cl.lawyer.databinding.ActivityRecyclerviewBinding
import com.obvoro.cl.lawyer.utils.AppUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CommentActivity : BaseActivity<ActivityRecyclerviewBinding, CommentPresenter>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Selects the mode: "heTong" adds a contract filter and "lawyerDetial" adds a header with the
     * count.
     */
    var pageType: String =""
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var mAdapter: CommentAdapter
    private val mData: ArrayList<CommentBean> = java.util.ArrayList()
    /**
     * Without the renamed JVM getter, the property data would generate getData(), which would
     * clash with the overridden getData() below.
     */
    @get:JvmName("getData_2")
    var data: LawyerItemBean? = null
    var id: String? = null
    var page = 1
    /**
     * dataNum is only used for the count shown in the "lawyerDetial" header.
     */
    var dataNum = 0
    var lawyerId = ""//律师id
    var litigateId = ""//合同id

    override fun getData() {
    }

    override fun setListener() {
        findViewById<LinearLayout>(R.id.mRootLL).setBackgroundColor(getColor(R.color.color_window_bg_color))
        pageType = intent.getStringExtra("pageType").orEmpty()
        lawyerId = intent.getStringExtra("lawyerId").orEmpty()
        dataNum = intent.getIntExtra("dataNum", 0)
        // For any pageType other than "heTong", litigateId stays empty, so the request is not
        // limited to one contract.
        if (TextUtils.equals(pageType,"heTong")){
            litigateId = intent.getStringExtra("litigateId").orEmpty()
        }else if (TextUtils.equals(pageType,"lawyerDetial")){
            litigateId = ""
        }

        // initRecyclerView runs after pageType is read because the count header depends on it.
        initRecyclerView()
        page = 1
        mPresenter.getData(page,lawyerId,litigateId,pageType)
        mRootView.refreshLayout.setOnRefreshListener(this)
        mRootView.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mPresenter.getData(page,lawyerId,litigateId,pageType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, and getDataFailed steps it back if this load
        // fails.
        page++
        mPresenter.getData(page,lawyerId,litigateId,pageType)
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        mRootView.recyclerView.layoutManager = layoutManager
        mAdapter = CommentAdapter(R.layout.item_comment, 2)
        mRootView.recyclerView.adapter = mAdapter
        mRootView.recyclerView.isNestedScrollingEnabled = false
        val space = Space(this)
        // A newly created view has no layout params until it gets a parent, so the height is set
        // only after addHeaderView.
        mAdapter.addHeaderView(space)
        space.layoutParams.height = AppUtils.dp2px(10f)

        if (TextUtils.equals(pageType,"lawyerDetial")){
            val textView = TextView(this)
            // With a dataNum of 12, the header reads "律师评价（12）".
            textView.text = String.format("律师评价（%d）",dataNum)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            textView.setTextColor(getColor(R.color.text_item_33))
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            textView.setBackgroundColor(getColor(R.color.white))
            textView.setPadding(AppUtils.dp2px(15f), AppUtils.dp2px(16f), 0, AppUtils.dp2px(5f))
            mAdapter.addHeaderView(textView)
        }
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = getString(R.string.ly_comment_list)
        mHeaderRight.visibility = View.INVISIBLE
        return true
    }

    fun setData(data: java.util.ArrayList<CommentBean>?) {
        // Both indicators are stopped first so they finish even when data is null.
        mRootView.refreshLayout.finishLoadMore()
        mRootView.refreshLayout.finishRefresh()
        if (data == null) return
        // Page 1 replaces the list and later pages append to it; for example, 5 items followed by
        // a page-2 reply of 3 leaves 8 rows.
        if (page == 1)mData.clear()
        mData.addAll(data)
        mAdapter.setNewInstance(mData)
        mAdapter.notifyDataSetChanged()
        // The empty hint depends on the total number of rows held, not on whether the last page
        // came back empty.
        if (mData.size > 0) {
            mRootView.tvEmpty.visibility = View.GONE
        } else {
            mRootView.tvEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Stops the indicators and leaves the list as it was; a failed load-more steps the page
     * counter back.
     */
    fun getDataFailed(code: String?, msg: String?) {
        if (page > 1) page--
        mRootView.refreshLayout.finishLoadMore()
        mRootView.refreshLayout.finishRefresh()
    }

    companion object {
        /**
         * Packs the extras that setListener reads back under the same keys.
         */
        fun startActivity(activity: Activity, dataNum: Int, pageType: String,lawyerId :String,litigateId:String) {
            val intent = Intent(activity, CommentActivity::class.java)
            intent.putExtra("dataNum", dataNum)
            intent.putExtra("pageType", pageType)
            intent.putExtra("lawyerId", lawyerId)
            intent.putExtra("litigateId", litigateId)
            activity.startActivity(intent)
        }
    }
}

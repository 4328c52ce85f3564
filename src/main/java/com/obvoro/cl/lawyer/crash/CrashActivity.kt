/*
 * Lists the saved crash records with pull-to-refresh and no load-more. Opening the screen and each
 * pull ask the presenter to load. Its main-thread callbacks hide the loading indicator, end the
 * refresh and, on success, refill data, which is the list the adapter shows. The header's right
 * button clears all records and reloads after a delay.
 */
package com.obvoro.cl.lawyer.crash

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.CrashBean
import com.obvoro.cl.lawyer.databinding.ActivityRecyclerviewBinding
import com.obvoro.cl.lawyer.utils.LoadingUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CrashActivity : BaseActivity<ActivityRecyclerviewBinding, CrashActivityPresenter>(),
    OnRefreshListener {

    /**
     * The JvmName on the getter keeps this property's getter from clashing on the JVM with the
     * overridden getData method.
     */
    @get:JvmName("getCrashData") var data: MutableList<CrashBean> = mutableListOf()
    var mAdapter = CrashAdapter()

    override fun setListener() {
        initRecyclerView()
        mRootView.refreshLayout.setEnableLoadMore(false)
        mRootView.refreshLayout.setOnRefreshListener(this)
        mHeaderRight.setOnClickListener {
            LoadingUtil.getInstance().showLoading()
            mPresenter.clearAll()
            // The reload and the hiding of the loading indicator wait 3000 ms after clearAll.
            mRootView.refreshLayout.postDelayed({
                mPresenter.getCrash()
                LoadingUtil.getInstance().cancelLoading()
            }, 3000)
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this@CrashActivity)
        manager.orientation = RecyclerView.VERTICAL
        mRootView.recyclerView.layoutManager = manager
        // The adapter is handed this same list instance, so setCrashSuccess fills it in place and
        // only needs notifyDataSetChanged.
        mAdapter.setNewInstance(data)
        mRootView.recyclerView.adapter = mAdapter
    }

    override fun getData() {
        LoadingUtil.getInstance().showLoading()
        mPresenter.getCrash()
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = "错误日志"
        mHeaderRight.visibility = View.VISIBLE
        mHeaderRight.text = "清空所有记录"
        mHeaderLeft.text = ""
        return true
    }

    fun setCrashSuccess(crash: Map<Int, String>?) {
        LoadingUtil.getInstance().cancelLoading()
        mRootView.refreshLayout.finishRefresh()
        // A null result leaves the list as it was.
        if (crash != null) {
            data.clear()
            for (key in crash.keys) {
                // Each entry is inserted at the front, so the list shows the map's iteration order
                // reversed, and a missing value becomes an empty message.
                data.add(0, CrashBean(key, crash[key] ?: ""))
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    fun getCrashFailed() {
        LoadingUtil.getInstance().cancelLoading()
        mRootView.refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getCrash()
    }
}

/*
 * Shows the current user's reward history in a vertical list. getData asks the presenter to load
 * the history. The presenter then calls getHistorySuccess or getHistoryFailed, and both of these
 * stop the refresh indicator.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.reward

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.DashangHistoryBean
import com.obvoro.cl.lawyer.databinding.ActivityRecyclerviewBinding
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.utils.ToastUtil

class RewardActivity : BaseActivity<ActivityRecyclerviewBinding, RewardPresenter>() {
    private var mAdapter = MyRewarddapter()
    private val mData = mutableListOf<DashangHistoryBean.DataBean>()

    override fun setListener() {
        // The setListener hook is used only to attach the layout manager, and no listeners are set
        // here.
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        (mRootView as ActivityRecyclerviewBinding).recyclerView.layoutManager = layoutManager
    }


    override fun getData() {
        mPresenter.getHistory()
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = "我的打赏"
        return true
    }

    fun getHistorySuccess(response: DashangHistoryBean) {
        (mRootView as ActivityRecyclerviewBinding).refreshLayout.finishRefresh()
        // When data is null, the method returns after the refresh stops, and the list that is
        // already shown stays as it is.
        if (response.data == null) return
        // mData is cleared and refilled, so it holds only the latest response.
        mData.clear()
        mData.addAll(response.data)

        (mRootView as ActivityRecyclerviewBinding).recyclerView.adapter = mAdapter
        val view = View(this)
        mAdapter.addHeaderView(view)
        view.setBackgroundColor(getColor(R.color.color_eee))
        // The height is set after addHeaderView, because a new View has no layout params until it
        // is added to the header container.
        view.layoutParams.height = AppUtils.dp2px(1f)
        mAdapter.setNewInstance(mData)
    }

    fun getHistoryFailed(msg: String?) {
        (mRootView as ActivityRecyclerviewBinding).refreshLayout.finishRefresh()
        // Only the message reaches the toast, because the presenter drops the failure code.
        ToastUtil.ShowShortToast(msg)
    }
}

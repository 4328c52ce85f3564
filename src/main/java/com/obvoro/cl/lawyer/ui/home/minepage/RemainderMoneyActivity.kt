/*
 * Shows the wallet balance and its history list, with buttons that open RechargeActivity and
 * TixianActivity. Balance and history load together on getData and again on each pull-to-refresh.
 * Only the history callbacks, success or failure, stop the refresh indicator.
 */
package com.obvoro.cl.lawyer.ui.home.minepage

import android.content.Intent
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.BalanceHistoryBean
import com.obvoro.cl.lawyer.databinding.ActivityRemainderMoneyBinding
import com.obvoro.cl.lawyer.ui.adapter.QianbaoHistoryAdapter
import com.obvoro.cl.lawyer.ui.home.minepage.tixian.TixianActivity
import com.obvoro.cl.lawyer.utils.ToastUtil

class RemainderMoneyActivity :
    BaseActivity<ActivityRemainderMoneyBinding, RemainderMoneyPresenter>() {

    /**
     * History results replace this adapter's list; the adapter is attached in setListener.
     */
    var mAdapter = QianbaoHistoryAdapter(R.layout.item_qianbao)

    override fun setListener() {
        mRootView.recyclerView.adapter = mAdapter

        mRootView.recharge.setOnClickListener {
            startActivity(Intent(this, RechargeActivity::class.java))
        }

        mRootView.commit.setOnClickListener {
            startActivity(Intent(this, TixianActivity::class.java))
        }
        mRootView.refreshLayout.setOnRefreshListener {
            mPresenter.getBalance()
            mPresenter.getHistory()
        }
    }

    override fun getData() {

        mPresenter.getBalance()
        mPresenter.getHistory()
    }


    override fun showHeader(): Boolean {
        mHeaderTitle.text = getString(R.string.ly_remainder_money)
        return true
    }

    fun getBalanceSuccess(wallet: Double?) {
        // A null balance is shown as the text "null", because the nullable toString prints it;
        // 12.5 is shown as "12.5".
        mRootView.moneyNum.text = wallet.toString()
    }

    fun getBalanceHistorySuccess(response: BalanceHistoryBean) {
        mRootView.refreshLayout.finishRefresh()
        // A null data list leaves the rows already shown unchanged.
        response.data?.let {
            mAdapter.setNewInstance(it)
        }
    }

    fun getBalanceHistoryFailed(msg: String?) {
        mRootView.refreshLayout.finishRefresh()
        ToastUtil.ShowShortToast(msg)
    }
}

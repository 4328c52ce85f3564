/*
 * Shows collaboration orders in seven tabs, one list fragment per order status. The starting tab
 * comes from the "index" extra. The fragments list holds the fragments in the same order as the
 * pager adapter and the tab titles, so a tab index also picks the fragment that onResume asks to
 * reload.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myxiezuocontract

import android.app.Activity
import android.content.Intent

import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.databinding.ActivityMyxiezuocontractBinding
import com.obvoro.cl.lawyer.ui.home.minepage.mycontract.ContractFragmentAdapter
import com.obvoro.cl.lawyer.ui.home.minepage.myxiezuocontract.xiezuocontract.XieZuoContractFragment

class MyXieZuoContractActivity : BaseActivity<ActivityMyxiezuocontractBinding, MyXieZuoContractPresenter>() {
    companion object {
        /**
         * Callers pass the tab to select. The value is clamped later in initViewPager, so
         * out-of-range values are accepted here.
         */
        fun startActivity(activity: Activity?, index: Int, isXieZuo: Boolean = false) {
            val intent = Intent(activity, MyXieZuoContractActivity::class.java)
            intent.putExtra("index", index)
            activity?.startActivity(intent)
        }
    }
    override fun showHeader(): Boolean {
        mHeaderTitle.text = "协作订单"
        return true
    }
    val fragments = arrayListOf<XieZuoContractFragment>()


    override fun setListener() {

    }


    override fun getData() {
        initViewPager()
    }

    private fun initViewPager() {
        val action = intent.data
        val index = intent.getIntExtra("index", 0)
        // Clamps the index to the seven tab positions, e.g. 9 becomes 6 and -2 becomes 0.
        val initPage = if (index < 0) 0 else if (index > 6) 6 else index
        val tabTitle = listOf("全部", "待签订", "待付款", "已付款", "进行中", "已完成", "已评价")
        // This order must match tabTitle, since both lists are indexed by the same tab position.
        fragments.add(XieZuoContractFragment.newInstance(XieZuoContractFragment.Type.TYPE1))
        fragments.add(XieZuoContractFragment.newInstance(XieZuoContractFragment.Type.TYPE2))
        fragments.add(XieZuoContractFragment.newInstance(XieZuoContractFragment.Type.TYPE3))
        fragments.add(XieZuoContractFragment.newInstance(XieZuoContractFragment.Type.TYPE4))
        fragments.add(XieZuoContractFragment.newInstance(XieZuoContractFragment.Type.TYPE5))
        fragments.add(XieZuoContractFragment.newInstance(XieZuoContractFragment.Type.TYPE6))
        fragments.add(XieZuoContractFragment.newInstance(XieZuoContractFragment.Type.TYPE7))
        val adapter = ContractFragmentAdapter(supportFragmentManager)
        adapter.fragments.addAll(fragments)
        adapter.titles.addAll(tabTitle)
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        mRootView.viewPager.offscreenPageLimit = 2
        mRootView.viewPager.adapter = adapter
        mRootView.slidingTablayout.setViewPager(mRootView.viewPager)
        mRootView.slidingTablayout.currentTab = initPage
    }

    var isFirstResume = true
    override fun onResume() {
        super.onResume()
        // Skips the first resume, which follows creation. Each later resume reloads only the
        // visible tab from page 1, which relies on fragments keeping the same order as the tabs.
        if (isFirstResume) isFirstResume = false else {
            fragments[mRootView.slidingTablayout.currentTab].getContactList(true)
        }
    }

}

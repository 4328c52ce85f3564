/*
 * Shows contracts, or collaboration orders when the isXieZuo extra is set, as seven status tabs
 * over a view pager. startActivity passes the first tab and the mode as extras. showHeader reads
 * the mode, sets the title and derives anType. getData then builds one ContractFragment per tab in
 * title order. onResume reloads the fragment under the current tab with anType, skipping the first
 * resume.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycontract

import android.app.Activity
import android.content.Intent
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.databinding.ActivityMycontractBinding
import com.obvoro.cl.lawyer.ui.home.minepage.mycontract.contract.ContractFragment

//  我的合同
class MyContractActivity : BaseActivity<ActivityMycontractBinding, MyContractPresenter>() {

    /**
     * Holds the fragments in tab order, so a tab index is also an index into this list.
     */
    val fragments = ArrayList<ContractFragment>()
    var isFirstResume = true
    var isXieZuo = false
    var anType: Int = -1

    companion object {
        fun startActivity(activity: Activity?, index: Int, isXieZuo: Boolean = false) {
            val intent = Intent(activity, MyContractActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("isXieZuo", isXieZuo)
            activity?.startActivity(intent)
        }
    }

    override fun showHeader(): Boolean {
        isXieZuo = intent.getBooleanExtra("isXieZuo", false)
        mHeaderTitle.text = if (isXieZuo) "协作订单" else "我的合同"
        // Gives 1 for own contracts and 0 for collaboration orders; each reload in onResume passes
        // it on.
        anType = if (!isXieZuo) 1 else 0
        return true
    }

    override fun getData() {
        initViewPager()
    }

    override fun setListener() {
    }

    private fun initViewPager() {
        val uri = intent.data
        var index = intent.getIntExtra("index", 0)
        // Clamps the requested tab into 0..6, matching the seven titles; for example 9 becomes 6
        // and -1 becomes 0.
        if (index < 0) index = 0
        if (index > 6) index = 6
        val titles = listOf("全部", "待签订", "待付款", "已付款", "进行中", "已完成", "已评价")
        fragments.add(ContractFragment.newInstance(ContractFragment.Type.TYPE1, isXieZuo))
        fragments.add(ContractFragment.newInstance(ContractFragment.Type.TYPE2, isXieZuo))
        fragments.add(ContractFragment.newInstance(ContractFragment.Type.TYPE3, isXieZuo))
        fragments.add(ContractFragment.newInstance(ContractFragment.Type.TYPE4, isXieZuo))
        fragments.add(ContractFragment.newInstance(ContractFragment.Type.TYPE5, isXieZuo))
        fragments.add(ContractFragment.newInstance(ContractFragment.Type.TYPE6, isXieZuo))
        fragments.add(ContractFragment.newInstance(ContractFragment.Type.TYPE7, isXieZuo))

        val fragmentAdapter = ContractFragmentAdapter(supportFragmentManager)
        fragmentAdapter.fragments.addAll(fragments)
        fragmentAdapter.titles.addAll(titles)

        mRootView.viewPager.offscreenPageLimit = 2
        mRootView.viewPager.adapter = fragmentAdapter
        mRootView.slidingTablayout.setViewPager(mRootView.viewPager)
        mRootView.slidingTablayout.currentTab = index
    }

    override fun onResume() {
        super.onResume()
        // Only resumes after the first one reload the list, since the first resume follows initial
        // setup.
        if (!isFirstResume) {
            fragments[mRootView.slidingTablayout.currentTab].getContactList(true, anType)
        } else {
            isFirstResume = false
        }
    }
}

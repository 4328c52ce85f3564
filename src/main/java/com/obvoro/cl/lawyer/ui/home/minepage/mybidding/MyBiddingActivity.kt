/*
 * Hosts the "my bids" screen, or the collaboration-demand variant, as five swipeable
 * BiddingFragment tabs, one per order status. showHeader reads the isXieZuo flag and the starting
 * tab index from the launch intent. getData then builds the pages with that flag and selects the
 * clamped tab. onResume reloads the visible tab on every resume after the first.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding

import android.app.Activity
import android.content.Intent
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.databinding.ActivityMybiddingBinding
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.bidding.BiddingFragment

class MyBiddingActivity : BaseActivity<ActivityMybiddingBinding, MyBiddingPresenter>() {
    val fragments: ArrayList<BiddingFragment> = arrayListOf()
    var isFirstResume: Boolean = true//用来处理是否是第一次进入Activity
    var isXieZuo = false
    var mIndex = 0
    /**
     * Depends on showHeader having already copied the extras. The index is clamped to the page
     * range, so with five pages an index of 7 opens the last tab and -2 opens the first.
     */
    override fun getData() {
        initViewPager()
        if (mIndex < 0) {
            mIndex = 0
        }
        if (mIndex > fragments.size - 1) {
            mIndex = fragments.size - 1
        }
        mRootView!!.slidingTablayout.setCurrentTab(mIndex, false)
    }

    private fun initViewPager() {
        val bundle = intent
        val uri = bundle.data

        // Titles are matched to pages by position, so this order must stay in step with the
        // fragments added below.
        val mTitles = arrayOf("全部", "待审核", "已发布", "待选择", "已失效")
        fragments.add(BiddingFragment.newInstance(BiddingFragment.Type.TYPE1, isXieZuo))
        fragments.add(BiddingFragment.newInstance(BiddingFragment.Type.TYPE2, isXieZuo))
        fragments.add(BiddingFragment.newInstance(BiddingFragment.Type.TYPE3, isXieZuo))
        fragments.add(BiddingFragment.newInstance(BiddingFragment.Type.TYPE4, isXieZuo))
        fragments.add(BiddingFragment.newInstance(BiddingFragment.Type.TYPE6, isXieZuo))

        val adapter = BiddingFragmentAdapter(supportFragmentManager)
        adapter.fragments.addAll(fragments)
        adapter.titles.addAll(mTitles)
        // Keeps two pages on each side of the current one alive while swiping.
        mRootView!!.viewPager.offscreenPageLimit = 2
        mRootView!!.viewPager.adapter = adapter
        mRootView!!.slidingTablayout.setViewPager(mRootView!!.viewPager)
    }

    override fun setListener() {

    }

    override fun showHeader(): Boolean {
        isXieZuo = intent.getBooleanExtra("isXieZuo", false)
        mIndex = intent.getIntExtra("index", 0)
        mHeaderTitle.text = if (isXieZuo) "协作需求" else "我的发标"
        return true
    }


    companion object {
        fun startActivity(activity: Activity?, isXieZuo: Boolean = false, index: Int = 0) {
            val intent = Intent(activity, MyBiddingActivity::class.java)
            intent.putExtra("isXieZuo", isXieZuo)
            intent.putExtra("index", index)
            activity?.startActivity(intent)
        }
    }

    //刷新数据列表 并判断是第几次进入,第一次不刷新
    override fun onResume() {
        super.onResume()

        // (!isFirstResume)来处理是否是第一次进入该页面 刷新数据
        if (!isFirstResume) {
            val fragment = fragments[mRootView!!.slidingTablayout.currentTab]
            fragment.getList(true)
        } else {
            //第一次进入,不刷新
            isFirstResume = false
        }


    }

}

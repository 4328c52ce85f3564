/*
 * Screen listing orders that are waiting for a quote. A ViewPager holds two
 * PriceOrderListItemFragment pages (types 1 and 2) with tabs, and the header's right button
 * toggles a filter panel. The ConditionSelectorFragment panel is added once under the tag
 * "selector" and afterwards only shown or hidden. When a filter is chosen, it goes to whichever
 * page index was last recorded by the page listener, and then the panel closes. isSelectorShow and
 * the header button's selected state are set together, and the back key reads isSelectorShow to
 * close the panel before it leaves the screen.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.priceorderlist

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityPriceorderlistBinding
import com.obvoro.cl.lawyer.ui.home.ConditionBean
import com.obvoro.cl.lawyer.ui.home.ConditionSelectorFragment
import com.obvoro.cl.lawyer.ui.home.homepage.priceorderlistitem.PriceOrderListItemFragment

class PriceOrderListActivity : BaseActivity<ActivityPriceorderlistBinding, PriceOrderListPresenter>() {
    //是否展开
    var isSelectorShow = false
    var fragment1: PriceOrderListItemFragment? = null
    var fragment2: PriceOrderListItemFragment? = null
    /**
     * Last page reported by onPageSelected. It starts at 0 to match the first tab. A value of 0
     * routes filters to fragment1 and 1 routes them to fragment2.
     */
    var index = 0
    override fun showHeader(): Boolean {
        mHeaderTitle.text = "待报价订单"
        mHeaderRight.text = "筛选"
        mHeaderRight.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.selecter_price_select_bt,
            0,
            0,
            0
        )
        mHeaderRight.setTextColor(getColorStateList(R.color.selector_color_main_333))
        mHeaderRight.visibility = View.VISIBLE
        return true
    }

    override fun setListener() {
        // Taps within 500 ms are dropped. The new state is the inverse of the button's selected
        // flag, so each tap opens or closes the panel.
        mHeaderRight.clickCheckFast(500L) {
            showSelectorFragment(!mHeaderRight.isSelected)
        }
    }

    override fun onBackPressed() {
        if (isSelectorShow) {
            showSelectorFragment(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun getData() {
        initViewPager()
    }

    private fun initViewPager() {
        val fragments = mutableListOf<PriceOrderListItemFragment>()
        val titles: List<String> = listOf("客户直发", "律师协作")
        // Creation order fixes the page order, so type 1 pairs with the first title and type 2
        // with the second.
        fragment1 = PriceOrderListItemFragment.newInstance(1)
        fragment2 = PriceOrderListItemFragment.newInstance(2)
        fragments.add(fragment1!!)
        fragments.add(fragment2!!)
        val supportFragmentManager = supportFragmentManager
        val adapter = PriceOrderFragmentAdapter(supportFragmentManager)
        adapter.fragments.addAll(fragments)
        adapter.titles.addAll(titles)
        // A limit of 2 covers both pages, so neither page is destroyed while the other one is
        // shown.
        mRootView.viewPager.offscreenPageLimit = 2
        mRootView.viewPager.adapter = adapter
        mRootView.slidingTablayout.setViewPager(mRootView.viewPager)
        mRootView.slidingTablayout.currentTab = 0
        mRootView.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                index = position
            }

        })
    }


    fun showSelectorFragment(isSHow: Boolean) {
        isSelectorShow = isSHow
        mHeaderRight.isSelected = isSHow
        //获取事物管理器
        val fm = supportFragmentManager.beginTransaction()
        //通过tag查找碎片是否存在
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("selector")
        if (fragment == null) {
            fragment = ConditionSelectorFragment(object : BaseListener.SimpleListener<ConditionBean?>(){
                override fun onSuccess(t: ConditionBean?) {
                    super.onSuccess(t)
                    // An index outside 0 and 1 matches no branch. The filter is dropped, but the
                    // panel still closes.
                    when (index) {
                        0 -> {
                            fragment1?.getList2(t)
                        }
                        1 -> {
                            fragment2?.getList2(t)
                        }
                    }
                    showSelectorFragment(false)
                }
            })
            // On the first call, the add and the following show or hide go into the same
            // transaction and are committed together.
            fm.add(R.id.selectorLayout, fragment, "selector")
        }
        if (isSHow) {
            fm.show(fragment!!).commit()
            // The background overlay is shown and hidden together with the panel.
            mRootView.background.visibility = View.VISIBLE
        } else {
            fm.hide(fragment!!).commit()
            mRootView.background.visibility = View.GONE
        }

    }
}

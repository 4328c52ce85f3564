/*
 * Shows the user's quotes as three tabbed list pages and lets them filter the page they are
 * viewing. getData builds the three MyPriceOrderItemFragment pages and links them to a ViewPager
 * and tab strip, and onPageSelected keeps index on the visible page. The header's right button
 * opens or closes a ScreenOfferFragment overlay. When a filter result comes back, it goes to the
 * fragment for the current index through getList2, and the overlay then hides. Results that arrive
 * before initViewPager has run are dropped, because the fragment fields are still null.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityMypriceorderBinding
import com.obvoro.cl.lawyer.ui.home.ScreenOfferBean
import com.obvoro.cl.lawyer.ui.home.ScreenOfferFragment
import com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder.mypriceorderitem.MyPriceOrderItemFragment
import com.obvoro.cl.lawyer.utils.LogUtils

class MyPriceOrderActivity :
    BaseActivity<ActivityMypriceorderBinding, MyPriceOrderPresenter>() {

    /**
     * The current page position. It starts at 0 to match currentTab = 0, changes only in
     * onPageSelected, and picks which fragment gets a filter result.
     */
    var index = 0

    /**
     * These stay null until initViewPager runs. The safe calls in the filter callback then do
     * nothing.
     */
    var fragment1: MyPriceOrderItemFragment? = null
    var fragment2: MyPriceOrderItemFragment? = null
    var fragment3: MyPriceOrderItemFragment? = null

    /**
     * The inner run gives the Boolean true, which becomes the function's return value.
     */
    override fun showHeader() = mHeaderTitle.run {
        text = "我的报价"
        return@run mHeaderRight.run {
            text = "筛选"
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.selecter_price_select_bt,
                0,
                0,
                0
            )
            setTextColor(getColorStateList(R.color.selector_color_main_333))

            visibility = View.VISIBLE
            true
        }
    }

    override fun setListener() = mRootView.run {

        mHeaderRight.clickCheckFast {
            // isSelected flips each time, because showSelectorFragment writes the new state back
            // to mHeaderRight.
            showSelectorFragment(!mHeaderRight.isSelected)
        }
    }

    override fun getData() {

        initViewPager()
    }

    private fun initViewPager() {
        val fragments = ArrayList<MyPriceOrderItemFragment>()
        val titles = listOf("报价中", "已中标", "已丢单")

        fragment1 = MyPriceOrderItemFragment.newInstance(1)
        fragment2 = MyPriceOrderItemFragment.newInstance(2)
        fragment3 = MyPriceOrderItemFragment.newInstance(3)
        fragments.add(fragment1!!)
        fragments.add(fragment2!!)
        fragments.add(fragment3!!)

        val adapter = MyPriceOrderFragmentAdapter(supportFragmentManager)
        adapter.fragments.addAll(fragments)
        adapter.titles.addAll(titles)

        mRootView.run {
            viewPager.run {
                // With three pages the limit is 2, so every page stays alive and the fragment
                // fields always point at live instances that can take getList2.
                offscreenPageLimit = fragments.size - 1
                setAdapter(adapter)

                slidingTablayout
                    .setViewPager(viewPager)
                slidingTablayout.currentTab = 0
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        this@MyPriceOrderActivity.index = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
        }
    }


    var isSelectorShow = false

    fun showSelectorFragment(isSHow: Boolean) {
        isSelectorShow = isSHow
        mHeaderRight.isSelected = isSHow
        supportFragmentManager.beginTransaction().run {
            val tag = "selector"
            // Precedence binds also to the new ScreenOfferFragment only. The fragment is therefore
            // added to selectorLayout once, and later calls reuse it through the "selector" tag.
            val f = supportFragmentManager.findFragmentByTag(tag) ?: ScreenOfferFragment(
                object : BaseListener.SimpleListener<ScreenOfferBean?>() {

                    override fun onSuccess(t: ScreenOfferBean?) {
                        super.onSuccess(t)
                        LogUtils.d("-------t: ${t?.minPrice}\n -------index: $index")
                        when (index) {
                            0 -> {
                                fragment1?.getList2(t)
                            }
                            1 -> {
                                fragment2?.getList2(t)
                            }
                            2 -> {
                                fragment3?.getList2(t)
                            }
                        }
                        // The callback calls the method again with false, which hides the overlay
                        // and clears the header button's selected state.
                        showSelectorFragment(false)
                    }
                }
            ).also {
                add(R.id.selectorLayout, it, tag)
            }
            // On the first open, the add and the show go out in one transaction and one commit.
            if (isSHow) {
                show(f).commit()
                mRootView.background.visibility = View.VISIBLE
            } else {
                hide(f).commit()
                mRootView.background.visibility = View.GONE
            }
        }


    }
}

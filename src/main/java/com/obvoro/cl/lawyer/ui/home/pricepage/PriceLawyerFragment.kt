/*
 * Shows a lawyer's quotes as three tabbed pages and lays a filter panel over them. Each page is a
 * MyPriceOrderItemFragment built with status 1, 2 or 3. A page listener keeps index in step with
 * the visible tab. The EventBus "tab-2" refresh and each filter result go only to the page at
 * index. The filter panel is a single ScreenOfferFragment kept under the tag "selector", and
 * showSelectorFragment shows or hides it together with the button state and the background cover.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.base.BaseFragment
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.databinding.FragmentLawyerPriceorderBinding
import com.obvoro.cl.lawyer.ui.home.ScreenOfferBean
import com.obvoro.cl.lawyer.ui.home.ScreenOfferFragment
import com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder.MyPriceOrderFragmentAdapter
import com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder.MyPriceOrderPresenter
import com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder.mypriceorderitem.MyPriceOrderItemFragment
import com.obvoro.cl.lawyer.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 首页 报价单 律师
 */
class PriceLawyerFragment : BaseFragment<FragmentLawyerPriceorderBinding,MyPriceOrderPresenter>() {

    /**
     * Position of the selected tab, 0 to 2, written by onPageSelected; it starts at 0 to match
     * currentTab=0.
     */
    var index=0
    /**
     * These stay null until initViewPager runs, so the ?. calls in onEvent and in the filter
     * callback do nothing before then.
     */
    var fragment1: MyPriceOrderItemFragment?=null
    var fragment2: MyPriceOrderItemFragment?=null
    var fragment3: MyPriceOrderItemFragment?=null
    /**
     * Written only by showSelectorFragment and read from outside through isSelectViewIsShowing.
     */
    private var selectViewIsShowing = false
    val isSelectViewIsShowing: Boolean
        get() = selectViewIsShowing

    var isSelectorShow = false
    override fun setListener() {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // skipped when it already holds.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // While the panel is open the button is selected, so the negation turns each tap into open
        // or close.
        mRootView.btRight.clickCheckFast(500){
            showSelectorFragment(mRootView.btRight.isSelected.not())
        }
        mRootView.background.clickCheckFast(500){
            //拦截事件
        }

        mRootView.headerTitle.text="我的报价"
        mRootView.btRight.text="筛选"
        mRootView.btRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.selecter_price_select_bt,0,0,0)
        mRootView.btRight.setTextColor(activity?.getColorStateList(R.color.selector_color_main_333))
        mRootView.btRight.visibility=View.VISIBLE
    }

    override fun getData() {
        initViewPager()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(stringEvent: String?) {
        // Only this exact string causes a reload, and only the current page resets to page 1. For
        // example, with index 1 ("已中标") only fragment2 reloads.
        if (TextUtils.equals(stringEvent, "tab-2")) {
            when(index){
                0->{
                    fragment1?.mPage = 1
                    fragment1?.getList()
                }
                1->{
                    fragment2?.mPage = 1
                    fragment2?.getList()
                }
                2->{
                    fragment3?.mPage = 1
                    fragment3?.getList()
                }
            }
        }
    }

    /**
     * 显示标题头部
     */
    override fun showHeader(): Boolean {
        mHeaderLeft.visibility=View.GONE
        mHeaderTitle.text="我的报价"
        mHeaderRight.text="筛选"
        mHeaderRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.selecter_price_select_bt,0,0,0)
        mHeaderRight.setTextColor(activity?.getColorStateList(R.color.selector_color_main_333))
        mHeaderRight.visibility=View.VISIBLE
        return false
    }

    private fun initViewPager(){
        val fragments: MutableList<Fragment> = ArrayList()
        val titles = listOf("报价中", "已中标","已丢单")

        // The status arguments 1, 2 and 3 line up with the titles list in the same order.
        fragment1 = MyPriceOrderItemFragment.newInstance(1)
        fragment2=MyPriceOrderItemFragment.newInstance(2)
        fragment3=MyPriceOrderItemFragment.newInstance(3)
        fragments.add(fragment1!!)
        fragments.add(fragment2!!)
        fragments.add(fragment3!!)

        val adapter = MyPriceOrderFragmentAdapter(childFragmentManager)
        adapter.fragments.addAll(fragments)
        adapter.titles.addAll(titles)
        // With three pages, a limit of 2 keeps every page loaded whichever tab is shown.
        mRootView.viewPager.offscreenPageLimit=2
        mRootView.viewPager.adapter=adapter
        mRootView.slidingTablayout.setViewPager(mRootView.viewPager)
        mRootView.slidingTablayout.currentTab=0
        // This listener is the only writer of index, which decides which page receives refreshes
        // and filters.
        mRootView.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                index = position
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })


    }


    /**
     * 显示筛选弹窗
     * @param isSHow
     */
    fun showSelectorFragment(isSHow: Boolean){
        isSelectorShow=isSHow
        selectViewIsShowing = isSHow
        mRootView.btRight.isSelected=isSHow
        val transaction = childFragmentManager.beginTransaction()
        // The panel is reused by tag, so repeated calls never add a second copy. Only the first
        // call builds and adds it.
        var fragment: Fragment? = childFragmentManager.findFragmentByTag("selector")
        if (null == fragment) {

            // The callback hands the filter to the page at index and then closes the panel through
            // a nested call. That call finds the panel by tag instead of adding it again.
            fragment= ScreenOfferFragment(object : BaseListener.SimpleListener<ScreenOfferBean?>() {
                override fun onSuccess(t:ScreenOfferBean?) {
                    super.onSuccess(t)
                    LogUtils.d("-------t: ${t?.minPrice}\n -------index: $index")
                    when(index){
                        0->{
                            fragment1?.getList2(t)
                        }
                        1->{
                            fragment2?.getList2(t)
                        }
                        2->{
                            fragment3?.getList2(t)
                        }
                    }
                    showSelectorFragment(false)
                }
            })
            transaction.add(R.id.selectorLayout, fragment, "selector")
        }
        // If the first ever call passes false, the panel is added and hidden in the same
        // transaction.
        if (isSHow) {
            transaction.show(fragment).commit()
            mRootView.background.visibility=View.VISIBLE

        } else {
            transaction.hide(fragment).commit()
            mRootView.background.visibility=View.GONE
        }
    }



    /**
     * Closes the selector (the back key), which clears selectViewIsShowing.
     */
    fun hideSelectView() {
        // The left header view is also hidden and disabled before the panel closes.
        mHeaderLeft.visibility=View.INVISIBLE
        mHeaderLeft.isEnabled = false
        mRootView.background.visibility=View.GONE
        showSelectorFragment(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in setListener, so no events arrive once the view and
        // its pages are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}

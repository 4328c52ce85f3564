/*
 * Pages and tab titles come from two parallel public lists. getCount reads fragments only, so
 * titles must keep pace with it, or getPageTitle fails with IndexOutOfBoundsException.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Tab pages: fragments and titles are paired by index.
 */
class MyPriceOrderFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    val fragments = mutableListOf<Fragment>()
    val titles = mutableListOf<String>()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}

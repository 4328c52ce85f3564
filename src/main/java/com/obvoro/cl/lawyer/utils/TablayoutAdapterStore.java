/*
 * Feeds a pager with fragments and tab titles taken from two parallel lists held by reference.
 */
package com.obvoro.cl.lawyer.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TablayoutAdapterStore extends  FragmentPagerAdapter{
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public TablayoutAdapterStore(FragmentManager fm,List<String> strings, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = strings;
    }
    @Override
    public int getCount() {
        // The page count follows the fragment list, so the title list needs at least as many
        // entries.
        return mFragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if the titles are shorter than the fragments.
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}

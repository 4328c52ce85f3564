/*
 * Shows the headlines screen. It fetches the group list through HeadlinesPresenter and builds one
 * HeadLineFragment tab per group, titled with the group's name. showHeader styles the header, and
 * setListener also sets the header text from the title intent extra, so the title depends on which
 * of the two runs later.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.databinding.ActivityHeadlineBinding;
import com.obvoro.cl.lawyer.utils.TablayoutAdapterStore;

import java.util.ArrayList;
import java.util.List;

public class HeadlinesActivity extends BaseActivity<ActivityHeadlineBinding, HeadlinesPresenter> implements View.OnClickListener {

    private List<String> mTitles = new ArrayList<>();
    private String title = "";

    @Override
    public void setListener() {
        title = getIntent().getStringExtra("title");
        mHeaderTitle.setText(title);
    }

    @Override
    public void getData() {
        mPresenter.getHttpList();
    }

    /**
     * Titles and fragments are added in the same loop, so tab i shows group i's name and records.
     */
    public void setData(List<HeadlineTitleBean.ParamgroupListBean> data) {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            mTitles.add(data.get(i).getName());
            // Index i becomes the fragment's position argument, while the group id decides which
            // records it loads.
            mFragments.add(HeadLineFragment.newInstance(i, data.get(i).getGroupId()));
        }

        TablayoutAdapterStore pagerAdapterStore = new TablayoutAdapterStore(getSupportFragmentManager(), mTitles, mFragments);
        // One page is kept on each side of the current tab. Each HeadLineFragment reloads page 1
        // when it becomes visible, so switching tabs refreshes that list.
        mRootView.viewPager.setOffscreenPageLimit(1);
        mRootView.viewPager.setAdapter(pagerAdapterStore);
        // The tab layout is bound only after the pager has its adapter, and then it opens on the
        // first group.
        mRootView.slidingTablayout.setViewPager(mRootView.viewPager);
        mRootView.slidingTablayout.setCurrentTab(0);
    }


    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText("政法头条");
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }
}

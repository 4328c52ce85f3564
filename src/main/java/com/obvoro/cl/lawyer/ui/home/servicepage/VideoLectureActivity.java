/*
 * Shows a two-column grid of video lectures, fetched page by page and filtered by the trimmed text
 * in the search box. getData, refresh and the search button all reset page to 1 and call
 * VideoLecturePresenter.httpGetList; load-more advances page first. The presenter answers through
 * setData or setDataFailed. Both read the same page field to decide whether to replace or append
 * mData and whether to touch the empty view, so page must still hold the requested number when the
 * answer arrives. Tapping a cell opens VideoDetialActivity for that lecture.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.databinding.ActivityRecycleSearchBinding;
import com.obvoro.cl.lawyer.ui.home.servicepage.videodetial.VideoDetialActivity;
import com.obvoro.cl.lawyer.utils.RecycleGridSpaceDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoLectureActivity extends BaseActivity<ActivityRecycleSearchBinding, VideoLecturePresenter> implements View.OnClickListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Number of the page last requested, starting at 1; it is the only record of which page a
     * response belongs to.
     */
    private int page = 1;

    private VideoLectureAdapter mAdapter;

    /**
     * Collects every loaded record in display order; the adapter is handed this same list, so
     * clearing or appending here changes what the grid shows after the notify in setData.
     */
    private List<VideoLectureBean.PageBean.RecordsBean> mData = new ArrayList<>();

    @Override
    public void setListener() {
        initRecyclerView();

        mRootView.tvSearch.setOnClickListener(this);
        mRootView.refreshLayout.setOnRefreshListener(this);
        mRootView.refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecyclerView() {
        // Two vertical columns; the decoration below gets the dp_5 dimension in pixels and the
        // same column count of 2, so both counts must change together.
        mRootView.recyclerView.setLayoutManager(new GridLayoutManager(mRootView.recyclerView.getContext(),
                2, GridLayoutManager.VERTICAL, false));
        int mSpace = getResources().getDimensionPixelSize(R.dimen.dp_5);
        mRootView.recyclerView.addItemDecoration(new RecycleGridSpaceDecoration(mSpace,2));
    }

    @Override
    public void getData() {
        page = 1;
        // Starts over from page 1 with the current search text.
        mPresenter.httpGetList(page, mRootView.etSearch.getText().toString().trim());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.httpGetList(page, mRootView.etSearch.getText().toString().trim());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter moves forward before the request and is rolled back if the request
        // fails.
        page += 1;
        mPresenter.httpGetList(page, mRootView.etSearch.getText().toString().trim());
    }


    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText("视频讲座");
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
    public void onClick(View v) {
        // Searching restarts at page 1 so that setData clears the old results instead of appending
        // the filtered ones to them.
        if (v == mRootView.tvSearch) {
            page = 1;
            mPresenter.httpGetList(page, mRootView.etSearch.getText().toString().trim());
        }
    }

    public void setData(VideoLectureBean data) {
        // Both indicators are closed whichever one started the request, so one handler serves
        // refresh and load-more.
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        if (data != null && data.page != null && data.page.records != null) {
            // Page 1 replaces the list; a load-more appends its page to the earlier ones.
            if (page == 1) mData.clear();
            mData.addAll(data.page.records);

            // The adapter is created on the first successful response, which is why setDataFailed
            // has to allow for mAdapter being null.
            if (mAdapter == null) {
                mAdapter = new VideoLectureAdapter(R.layout.item_video_lecture);
                mRootView.recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);
            }
            // setNewInstance receives mData itself, and notifyDataSetChanged then redraws the
            // whole grid.
            mAdapter.setNewInstance(mData);
            mAdapter.notifyDataSetChanged();

            // Only a first page decides the empty view; an empty later page leaves it as it was,
            // since the earlier rows are still shown.
            if (page == 1) {
                mRootView.tvEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            }
        } else {
            // A null body, page or record list on page 1 shows the empty view and leaves mData
            // untouched; on later pages nothing changes, page included.
            if (page == 1) {
                mRootView.tvEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    public void setDataFailed(String msg) {
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        showToast(msg);
        // On page 1 the old rows stay on screen, so the empty view appears only when no adapter
        // exists yet or it holds no rows.
        if (page == 1) {
            mRootView.tvEmpty.setVisibility(mAdapter != null && mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            // Undoes the increment from onLoadMore: a failed request for page 3 sets page back to
            // 2, so the next load-more asks for 3 again.
            page--;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, VideoDetialActivity.class);
        // position indexes the adapter's list, which is mData; the detail screen gets the record
        // id under getId and the fixed type lecture.
        intent.putExtra("getId", mAdapter.getData().get(position).id);
        intent.putExtra("type", "lecture");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

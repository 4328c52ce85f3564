/*
 * Shows one tab of headlines: a paged RecyclerView of news records for a single group id, with
 * pull-to-refresh and load-more. setListener reads the group id from the fragment arguments and
 * builds the adapter over mData. Requests go through HeadlineFragmentPresenter, which calls back
 * setData or getDataFailed. The page counter is shared state: refresh and becoming visible reset
 * it to 1, load-more raises it, and setData uses it to choose between replacing and appending.
 * Tapping a row opens its content in WebContentActivity and sends a detail request; tapping an
 * image in a multi-image row opens the photo preview.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseFragment;
import com.obvoro.cl.lawyer.databinding.ActivityRecyclerviewBinding;
import com.obvoro.cl.lawyer.ui.home.homepage.WebContentActivity;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HeadLineFragment extends BaseFragment<ActivityRecyclerviewBinding, HeadlineFragmentPresenter> implements
        OnItemClickListener,
        HeadlineFragmentAdapter.IOnItemImagePreviewClickListener, OnRefreshListener, OnLoadMoreListener {

    private boolean hasCreat;
    private HeadlineFragmentAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initRecyclerView. setData edits it and then calls
     * notifyDataSetChanged, and the click handlers index into it by adapter position.
     */
    private List<HeadlineFragmentBean.PageBean.RecordsBean> mData = new ArrayList<>();

    /**
     * Group id sent with every list request. It stays empty unless arguments were set.
     */
    private String getId = "";
    /**
     * 1-based index of the most recently requested page.
     */
    private int page = 1;

    /**
     * The arguments carry the group id, which setListener reads back under the getId key.
     */
    public static HeadLineFragment newInstance(int pagePosition, String id) {
        HeadLineFragment fragment = new HeadLineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageNum", pagePosition);
        bundle.putString("getId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setListener() {
        hasCreat = true;

        Bundle args = getArguments();
        if (args != null) {
            getId = args.getString("getId");
        }

        initRecyclerView();
        mRootView.recyclerView.setBackgroundColor(this.getActivity().getResources().getColor(R.color.hui_f2));

        // The fragment handles both gestures itself, so refresh, load-more and visibility reloads
        // all share the page field.
        mRootView.refreshLayout.setOnRefreshListener(this);
        mRootView.refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public boolean showHeader() {
        return false;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRootView.recyclerView.setLayoutManager(manager);
        mAdapter = new HeadlineFragmentAdapter(mData);
        mRootView.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemImagePreviewListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes setData clear mData before adding the new records.
        page = 1;
        mPresenter.getHttpList(page, getId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is bumped before the request. A failed load-more steps it back in
        // getDataFailed, so the next load-more asks for the same page again.
        page++;
        mPresenter.getHttpList(page, getId);
    }

    public void setData(HeadlineFragmentBean data) {
        // Both indicators are stopped whichever gesture started the request, since either may be
        // running.
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();

        // A response without page or records leaves mData and the page counter unchanged.
        if (data != null && data.getPage() != null && data.getPage().getRecords() != null) {
            List<HeadlineFragmentBean.PageBean.RecordsBean> dataList = data.getPage().getRecords();
            for (HeadlineFragmentBean.PageBean.RecordsBean bean : dataList) {
                String img = bean.getImages();
                // Records with two or more comma-separated images get type 1, the grid layout; one
                // image or none gets type 0, the single cover. For example, "a.jpg,b.jpg" gives
                // type 1, and "a.jpg" or "a.jpg," gives type 0, because split drops a trailing
                // empty piece.
                if (!TextUtils.isEmpty(img) && img.split(",").length > 1) {
                    bean.setItemType(1);
                } else {
                    bean.setItemType(0);
                }
            }

            // Page 1 replaces the list and later pages append to it. Example: a refresh returning
            // 10 records followed by one load-more returning 10 leaves mData with 20.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(dataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void getDataFailed(String code, String msg) {
        // Only pages above 1 are stepped back, so page never falls below 1, even when a refresh
        // fails.
        if (page > 1) {
            page--;
        }
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
    }

    /**
     * Every time the fragment becomes visible it reloads from page 1.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Resetting page here drops any earlier load-more position, and setData then clears the
        // list when the response arrives.
        if (isVisible) {
            page = 1;
            mPresenter.getHttpList(page,getId);
            LogUtils.error("获取数据=" + getId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes mData directly, so mData must stay in step with what the adapter shows.
        WebContentActivity.startActivity(getActivity(), mData.get(position).getContent(), mData.get(position).getTitle());
        mPresenter.getZFDetail(mData.get(position).getId());
    }

    @Override
    public void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Previewed images can be saved to a BGAPhotoPickerDownload folder at the root of external
        // storage.
        File savaDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this.getActivity())
                // 保存图片的目录，如果传 null，则没有保存图片功能
                .saveImgDir(savaDir);
        // A single image is previewed alone. Several images are previewed as a set, opened at the
        // tapped index. With no items neither branch runs, and the builder is started with only
        // the save directory set.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    // 当前预览图片的索引
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

}

/*
 * Shows the current user's videos in a two-column grid, loaded page by page through the presenter
 * with pull-to-refresh and load-more. A header button switches the grid in and out of edit mode by
 * flipping isShow on every record. In edit mode the bottom button deletes the selected records
 * after confirmation. Otherwise it opens the editor to add a video. Edited or new records come
 * back through EventBus and are patched into the list. The page counter and modifyItemPosition are
 * shared between the click handlers and the network callbacks.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myvideo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.databinding.ActivityMyvideoBinding;
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.ui.home.minepage.myvideoedit.MyVideoEditActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureBean;
import com.obvoro.cl.lawyer.ui.home.servicepage.videodetial.VideoDetialActivity;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.RecycleGridSpaceDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVideoActivity extends BaseActivity<ActivityMyvideoBinding, MyVideoPresenter>
        implements OnItemChildClickListener, OnItemClickListener, View.OnClickListener {

    private MyVideoAdapter mAdapter;
    /**
     * One-based page number. Load-more increments it, while refresh, resume and a successful
     * delete reset it to 1. setData and getVideoFailed read it to decide which indicator to finish
     * and whether to clear the list.
     */
    private int page = 1;
    /**
     * Row last opened for editing, which onModifySuccess replaces when the edited record comes
     * back.
     */
    private int modifyItemPosition;
    /**
     * Accumulates the records of every loaded page and is handed to the adapter as its data.
     */
    private List<VideoLectureBean.PageBean.RecordsBean> mData = new ArrayList<>();

    @Override
    public void setListener() {
        // Must run first because it creates mAdapter, which onClick and setData use.
        initRecycleView();
        mRootView.tvAddDelete.setText("新建");
        mRootView.tvAddDelete.setOnClickListener(this);

        mRootView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getData(page);
        });
        mRootView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getData(page);
        });
    }

    @Override
    public void getData() {
        // Registration is guarded so a repeated call does not register twice, and it is what lets
        // onModifySuccess receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, for example after returning from
        // the editor.
        page = 1;
        mPresenter.getData(page);
    }

    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText("我的视频");
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.VISIBLE);
        mHeaderRight.setText("编辑");
        mHeaderRight.setOnClickListener(this);
        return true;
    }

    @Override
    public void onClick(View view) {
        // The header text itself holds the mode: "编辑" means browsing and "取消" means editing. The
        // bottom button's label is switched in step with it.
        if (view == mHeaderRight) {
            if (mHeaderRight.getText().toString().trim().equals("编辑")) {
                mHeaderRight.setText("取消");
                mRootView.tvAddDelete.setText("删除");

                // isShow makes the adapter show the select icon instead of the play icon on every
                // row.
                for (VideoLectureBean.PageBean.RecordsBean bean : mAdapter.getData()) {
                    bean.isShow = true;
                }
            } else if (mHeaderRight.getText().toString().trim().equals("取消")) {
                mHeaderRight.setText("编辑");
                mRootView.tvAddDelete.setText("新建");

                for (VideoLectureBean.PageBean.RecordsBean bean : mAdapter.getData()) {
                    bean.isShow = false;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // The same bottom button deletes in edit mode and creates a video otherwise, chosen by its
        // current label.
        if (view.getId() == R.id.tvAddDelete) {
            if (mRootView.tvAddDelete.getText().toString().trim().equals("删除")) {
                String getIds = "";
                // Joins the ids of the selected records with commas. For example, selected ids "3"
                // and "7" give "3,7".
                for (VideoLectureBean.PageBean.RecordsBean bean : mAdapter.getData()) {
                    if (bean.isSelectType) {
                        if (TextUtils.isEmpty(getIds))
                            getIds = bean.id;
                        else
                            getIds = getIds + "," + bean.id;
                    }
                }

                // With nothing selected no dialog is shown and no request is sent.
                if (TextUtils.isEmpty(getIds))
                    return;
                else {
                    String finalGetIds = getIds;
                    DialogUIUtils.showNormalAlter(MyVideoActivity.this, "确认删除选中项？", "", true, true, new DialogUIUtils.OnNormalAlterClickListener() {
                        @Override
                        public void onSure() {
                            mPresenter.delVideos(finalGetIds);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            } else {
                Intent intent = new Intent(this, MyVideoEditActivity.class);
                intent.putExtra("pageType", "add");
                startActivity(intent);
            }
        }
    }

    private void initRecycleView() {
        // The 5dp spacing is applied across two columns, matching the two-column grid.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_5);
        mRootView.recyclerView.addItemDecoration(new RecycleGridSpaceDecoration(space, 2));

        mAdapter = new MyVideoAdapter(R.layout.item_my_video);
        mRootView.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the record's selection flag and redraws only that row, so the icon's selected
        // state follows it.
        if (view.getId() == R.id.imgSelect) {
            mAdapter.getData().get(position).isSelectType = !mAdapter.getData().get(position).isSelectType;
            mAdapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.imgPlay) {
            // The play icon opens the detail screen with the record's id, a "myVideo" type and the
            // whole record passed as Serializable.
            Intent intent = new Intent(this, VideoDetialActivity.class);
            intent.putExtra("getId", mAdapter.getData().get(position).id);
            intent.putExtra("type", "myVideo");
            intent.putExtra("data", (Serializable) mAdapter.getData().get(position));
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Remembered so the edited record returned later replaces this row.
        modifyItemPosition = position;
        MyVideoEditActivity.start(this, "edit", mAdapter.getData().get(position));
    }

    /**
     * Delivered on the main thread, and only while the activity is registered between getData and
     * onDestroy.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onModifySuccess(VideoLectureBean.PageBean.RecordsBean bean) {
        List<VideoLectureBean.PageBean.RecordsBean> data = mAdapter.getData();
        // A new video (no id yet) is added at the top; an edited one replaces its row.
        if (TextUtils.isEmpty(bean.id)) {
            data.add(0, bean);
            mAdapter.notifyDataSetChanged();
            return;
        }
        data.remove(modifyItemPosition);
        data.add(modifyItemPosition, bean);
        mAdapter.notifyItemChanged(modifyItemPosition);
    }

    /**
     * Finishes the refresh indicator when page is 1 and the load-more indicator otherwise. With no
     * records it leaves the list as is and only updates the empty view. On page 1 it clears the
     * accumulated list before appending.
     */
    public void setData(VideoLectureBean lectureBean) {
        LogUtils.d("----------VideoLectureBean: " + (lectureBean != null && lectureBean.page != null && lectureBean.page.records != null
                ? lectureBean.page.records.size() : 0));
        if (page == 1) {
            mRootView.refreshLayout.finishRefresh();
        } else {
            mRootView.refreshLayout.finishLoadMore(true);
        }

        if (lectureBean == null || lectureBean.page == null || lectureBean.page.records == null) {
            mRootView.tvEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            return;
        }

        if (page == 1) {
            mData.clear();
        }
        mData.addAll(lectureBean.page.records);

        mAdapter.setNewInstance(mData);
        mAdapter.notifyDataSetChanged();
        mRootView.tvEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A failed load-more moves page back one, so the next attempt asks for the same page again.
     * For example, page 3 fails, page returns to 2, and the next load-more requests 3 again.
     */
    public void getVideoFailed(String failCode, String failMsg) {
        if (page == 1) {
            mRootView.refreshLayout.finishRefresh();
        } else {
            page--;
            mRootView.refreshLayout.finishLoadMore(false);
        }
        showToast(failMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in getData so the bus holds no reference after the screen
        // is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delete is only offered in edit mode, so the header reads "取消" here and the simulated click
     * returns to browsing and clears the isShow flags before page 1 reloads.
     */
    public void delVideoSuccess(BaseResponse response) {
        page = 1;
        mHeaderRight.performClick();
        mPresenter.getData(page);
    }

    public void delVideoFailed(String failCode, String failMsg) {
        showToast(failMsg);
    }
}

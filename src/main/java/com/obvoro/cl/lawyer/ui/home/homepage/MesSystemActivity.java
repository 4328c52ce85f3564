/*
 * Shows the system notice list with pull-to-refresh, load-more and a "mark all read" header
 * action. Tapping a row starts a chain: the presenter fetches the notice detail and calls back
 * toDetial("detial"), which reports the notice as read. That report's success calls
 * toDetial("read"), which opens WebContentActivity, and when that screen returns the list reloads
 * from page 1. The tapped index is kept in mPosition across these asynchronous steps, and "mark
 * all read" updates the loaded items in place once the server confirms.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.bean.MesSystemBean;
import com.obvoro.cl.lawyer.databinding.ActivityRecyclerviewBinding;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MesSystemActivity extends BaseActivity<ActivityRecyclerviewBinding, MesSystemPresenter> implements View.OnClickListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private MesSystemAdapter mAdapter;
    /**
     * Page counter passed to the presenter; refresh resets it to 1 and load-more adds one.
     */
    private int page = 1;
    private List<MesSystemBean.DataBean> mData = new ArrayList<>();
    /**
     * Index of the last tapped row, read by toDetial after the detail and read requests return; it
     * stays -1 until a row is tapped.
     */
    private int mPosition = -1;

    @Override
    public void setListener() {
        mRootView.refreshLayout.setOnRefreshListener(this);
        mRootView.refreshLayout.setOnLoadMoreListener(this);
        mHeaderRight.setOnClickListener(view -> mPresenter.readAll());
        initRecyclerView();
    }

    private void initRecyclerView(){
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRootView.recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new MesSystemAdapter(R.layout.item_mes_system);
        mRootView.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void getData() {
        mPresenter.getHttpList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getHttpList(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getHttpList(page);
    }

    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText("系统通知");
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.VISIBLE);
        mHeaderRight.setText("全部标记已读");
        mHeaderRight.setTextColor(getColor(R.color.color_main_color));
        return true;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    public void setData(MesSystemBean mesSystemBean) {
        // Both the refresh and load-more indicators are stopped on every response, whichever
        // gesture started the request.
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        // A null response or a null list leaves the current items and the empty view as they are.
        if (mesSystemBean != null && mesSystemBean.getData() != null) {
            List<MesSystemBean.DataBean> data = mesSystemBean.getData();
            // setNewInstance replaces the adapter's list with this response rather than adding to
            // it.
            mAdapter.setNewInstance(data);
            mData = data;
            // The empty-state text is shown only when the returned list has zero items.
            mRootView.tvEmpty.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void getDataFailed(String code, String msg) {
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        ToastUtil.ShowShortToast(msg);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mPosition = position;
        //先请求详情，成功后上报已读，再打开详情页
        mPresenter.getHttpDetial(mAdapter.getData().get(position).getId());
    }

    public void toDetial(String type) {
        if (TextUtils.equals(type,"detial")) {
            // Reached first, after the detail request succeeds: reports the tapped notice as read
            // for the current user.
            mPresenter.httpReadMes(mAdapter.getData().get(mPosition).getId(), UserInfo.Companion.getUser().getUserId());
        } else {
            Intent mIntent = new Intent(MesSystemActivity.this, WebContentActivity.class);
            mIntent.putExtra("title", "系统通知");
            mIntent.putExtra("content", mAdapter.getData().get(mPosition).getContent());
            mIntent.putExtra("cxtTitle", mAdapter.getData().get(mPosition).getTitle());
            mIntent.putExtra("time", mAdapter.getData().get(mPosition).getCreateTime());
            // Request code 257 marks the return from the detail page so that onActivityResult can
            // reload the list.
            startActivityForResult(mIntent, 257);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the detail page reloads from page 1, whatever the resultCode, so the
        // list picks up the read report sent before the page opened.
        if (requestCode == 257) {
            page = 1;
            mPresenter.getHttpList(page);
        }
    }

    public void readAllSuccess() {
        // Marks every loaded item as read ("1") locally, so the adapter hides each unread dot and
        // type label without a new request.
        for (MesSystemBean.DataBean dataBean : mAdapter.getData()) {
            dataBean.setIsdu("1");
        }
        mAdapter.notifyDataSetChanged();
    }
}

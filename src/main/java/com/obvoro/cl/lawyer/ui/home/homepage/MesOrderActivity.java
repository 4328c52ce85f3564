/*
 * Lists order status notifications with pull-to-refresh and load-more paging, and opens a target
 * screen when one is tapped. The page field tracks the last requested page: getData and onRefresh
 * reset it to 1, onLoadMore advances it, and the presenter answers with setData or setDataFail.
 * setData replaces the list on page 1 and appends on later pages, keeping mData alongside the
 * adapter's data. onItemClick reads the tapped entry's type to pick the destination.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.bean.MesOrderBean;
import com.obvoro.cl.lawyer.bean.event.PriceJumpEvent;
import com.obvoro.cl.lawyer.databinding.ActivityRecyclerviewBinding;
import com.obvoro.cl.lawyer.ui.home.minepage.RemainderMoneyActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.MyBiddingActivity;
import com.obvoro.cl.lawyer.ui.main.MainActivity;
import com.obvoro.cl.lawyer.ui.orderdetail.OrderDetailActivity;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MesOrderActivity extends BaseActivity<ActivityRecyclerviewBinding, MesOrderPresenter> implements View.OnClickListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    private MesOrderAdapter mAdapter;
    /**
     * One-based; compared with 1 in setData to choose between replacing and appending.
     */
    int page = 1;
    private List<MesOrderBean.PageBean.OrderBean> mData = new ArrayList<>();

    @Override
    public void setListener() {
        mRootView.refreshLayout.setOnRefreshListener(this);
        mRootView.refreshLayout.setOnLoadMoreListener(this);
        mHeaderRight.setOnClickListener(view -> {

        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRootView.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void getData() {
        page = 1;
        mPresenter.getHttpList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getHttpList(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page is incremented before the response arrives; a failed load steps it back.
        page++;
        mPresenter.getHttpList(page);
    }

    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText("订单状态通知");
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.GONE);
        mHeaderRight.setText("全部标记已读");
        mHeaderRight.setTextColor(getColor(R.color.color_main_color));
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    public void setDataFail(String message) {
        // Only steps back above page 1, so a failed refresh leaves the counter at 1; both spinners
        // stop since either action may have been pending.
        if (page > 1) page--;
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        ToastUtil.ShowShortToast(message);
    }

    public void setData(List<MesOrderBean.PageBean.OrderBean> data) {
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        // A null list still stops the spinners but leaves the list and page as they are.
        if (data == null) return;
        // The adapter is created on the first non-null response and kept, so the click listener is
        // attached once.
        if (mAdapter == null) {
            mAdapter = new MesOrderAdapter(R.layout.item_mes_order);
            mRootView.recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }
        if (page == 1) {
            mData.clear();
            mAdapter.setNewInstance(data);
            // separate copy so later pages are not added twice to the adapter's list
            mData = new ArrayList<>(data);
            // The empty hint is only updated on page 1; appending only adds rows to a list already
            // shown.
            mRootView.tvEmpty.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            mData.addAll(data);
            // E.g. page 2 with 10 items adds them after page 1's rows in both lists.
            mAdapter.addData(data);
        }
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 线索类型 1：线索分派 2：线索到账 3：线索确权 4：议价分派 5：议价流拍
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from the adapter's own data rather than mData, by position.
        MesOrderBean.PageBean.OrderBean item = (MesOrderBean.PageBean.OrderBean) mAdapter.getData().get(position);
        // These are separate ifs, but a type matches at most one; unlisted types do nothing.
        if (TextUtils.equals(item.type, "1")) {
            if (UserInfo.Companion.getUser().isLawyer()) {    //律师跳竞价中的线索议价
                MyBiddingActivity.Companion.startActivity(this, true, 3);
            } else {            //跳线索管理的竞价中
                MainActivity.startMainActivity(this, 2);
                // For non-lawyers the jump target is passed as a sticky event posted 300 ms later
                // on the main thread; being sticky, it still reaches a subscriber that registers
                // after the post. The lambda keeps item, so its fields are read after finish().
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        EventBus.getDefault().postSticky(new PriceJumpEvent(item.orderNum, item.orderid)), 300);
                finish();
            }
        }
        if (TextUtils.equals(item.type, "2")) {   //跳用户的余额页面

            startActivity(new Intent(mContext, RemainderMoneyActivity.class));
        }
        if (TextUtils.equals(item.type, "3")) {
            // Types 3, 4 and 5 all open the same order detail with the entry's orderid and
            // priceid.
            OrderDetailActivity.Companion.startActivity(this, item.orderid, item.priceid, null, false);
        }
        if (TextUtils.equals(item.type, "4")) {
            OrderDetailActivity.Companion.startActivity(this, item.orderid, item.priceid, null, false);
        }
        if (TextUtils.equals(item.type, "5")) {
            OrderDetailActivity.Companion.startActivity(this, item.orderid, item.priceid, null, false);
        }
    }
}

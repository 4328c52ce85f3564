/*
 * Shows a paged list of lawyers with pull-to-refresh and load-more. A single page counter drives
 * every request: refresh resets it to 1, load-more raises it, and httpGetData builds the query
 * from the current user's id and coordinates plus that page and a fixed size of 10. The presenter
 * answers with setList, which replaces the list on page 1 and appends otherwise, or with
 * setDataFailed. mData mirrors the adapter's items so a tap can open the matching lawyer's detail
 * screen.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.bean.LawyerItemBean;
import com.obvoro.cl.lawyer.bean.LawyerListGet;
import com.obvoro.cl.lawyer.databinding.ActivityRecyclerviewBinding;
import com.obvoro.cl.lawyer.ui.home.homepage.LawyerDetialActivity;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 金牌律师专栏（律师列表）
 */
public class GoldLawyerActivity extends BaseActivity<ActivityRecyclerviewBinding, GoldLawyerPresenter> implements View.OnClickListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private GoldLawyerAdapter mAdapter;
    /**
     * One-based number of the last requested page.
     */
    private int page = 1;
    private List<LawyerItemBean> mData = new ArrayList<>();

    @Override
    public void setListener() {
        initRecyclerView();
        mRootView.refreshLayout.setOnRefreshListener(this);
        mRootView.refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRootView.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void getData() {
        httpGetData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        httpGetData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page goes up before the request; setDataFailed steps it back.
        page = page + 1;
        httpGetData();
    }

    private void httpGetData() {
        LawyerListGet whereArgs = new LawyerListGet();
        whereArgs.userId = UserInfo.Companion.getUser().getUserId();
        whereArgs.hstatus = "1";
        whereArgs.jingDu = UserInfo.Companion.getUser().getLongitude();//当前位置的经度
        whereArgs.weiDu = UserInfo.Companion.getUser().getLatitude();//当前位置的纬度
        // Every request asks for 10 lawyers; the remaining filters are sent as empty strings.
        whereArgs.limit = "" + 10;
        whereArgs.page = "" + page;
        whereArgs.province = "";
        whereArgs.city = "";
        whereArgs.county = "";
        whereArgs.lowNum = "";
        whereArgs.highNum = "";
        whereArgs.adeptDomain = "";
        mPresenter.getLawyerList(whereArgs);
    }


    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText("金牌律师专栏");
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.INVISIBLE);
        return true;
    }


    public void setList(List<LawyerItemBean> data) {
        // Both indicators are finished before the null check, so the spinner stops even when no
        // list arrives.
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();

        if (data == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new GoldLawyerAdapter(R.layout.item_gold_lawyer);
            mRootView.recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }
        if (page == 1) {
            // keep a separate list so later pages are not added twice
            mData = new ArrayList<>(data);
            mAdapter.setNewInstance(data);
        } else {
            // Later pages append to both lists; after a full page 2 of 10 following page 1's 10,
            // mData holds 20 and items 10 to 19 come from page 2.
            mData.addAll(data);
            mAdapter.addData(data);
        }
        // The empty notice is only updated on page 1, so an empty later page leaves the list and
        // the notice as they were.
        if (page == 1)
            mRootView.tvEmpty.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Finishes both indicators; a failed load-more steps the page number back.
     */
    public void setDataFailed(String msg) {
        // Example: at page 2, a load-more asks for page 3; if that fails the counter returns to 2,
        // so the next load-more asks for page 3 again.
        if (page > 1) page--;
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        showToast(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from mData at the adapter position and opens the detail screen with the bean's id,
        // or its lawyerId when the id is empty.
        LawyerItemBean bean = mData.get(position);
        LawyerDetialActivity.Companion.startActivity(this, TextUtils.isEmpty(bean.getId()) ? bean.getLawyerId() : bean.getId(), bean);
    }

    @Override
    public void onClick(View v) {
    }
}

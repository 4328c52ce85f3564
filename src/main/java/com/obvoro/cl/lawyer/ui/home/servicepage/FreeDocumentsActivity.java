/*
 * Lists document records in a two-column grid with a search box. The first load asks the presenter
 * for records with an empty title, and the search button repeats the request with the typed text.
 * Either way the presenter answers through setData, which refills the grid and toggles the empty
 * notice. Tapping a card opens WebFileActivity with the record's title and file address.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.databinding.ActivityRecycleSearchBinding;
import com.obvoro.cl.lawyer.ui.home.homepage.webfile.WebFileActivity;
import com.obvoro.cl.lawyer.utils.RecycleGridSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class FreeDocumentsActivity extends BaseActivity<ActivityRecycleSearchBinding, FreeDocumentsPresenter> implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    private FreeDocumentsAdapter mAdapter;
    /**
     * The adapter's backing list; setData refills it in place so the adapter keeps the same
     * instance.
     */
    private List<FreeDocumentsBean.PageBean.RecordsBean> mData = new ArrayList<>();

    @Override
    public void setListener() {
        mRootView.tvSearch.setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRootView.recyclerView.setLayoutManager(new GridLayoutManager(mRootView.recyclerView.getContext(), 2, RecyclerView.VERTICAL, false));
        int dp_5 = getResources().getDimensionPixelSize(R.dimen.dp_5);
        // Passes the same column count of 2 as the grid layout manager.
        mRootView.recyclerView.addItemDecoration(new RecycleGridSpaceDecoration(dp_5, 2));
    }

    @Override
    public void getData() {
        // Starts with an empty title; the search button later sends the typed text instead.
        mPresenter.getModelList("");
    }

    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText("免费文书");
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
        if (v == mRootView.tvSearch) {
            mPresenter.getModelList(mRootView.etSearch.getText().toString());
        }
    }

    public void setData(List<FreeDocumentsBean.PageBean.RecordsBean> data) {
        // A null list is ignored, so the grid and the empty notice keep whatever the previous
        // response showed.
        if (data == null) {
            return;
        }
        // The presenter passes its own list, which it clears on its next response, so the records
        // are copied into mData rather than kept by reference.
        mData.clear();
        mData.addAll(data);
        // The adapter is created on the first result only, so the click listeners are attached
        // once.
        if (mAdapter == null) {
            mAdapter = new FreeDocumentsAdapter(R.layout.item_free_documents);
            mRootView.recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemChildClickListener(this);
        }
        mAdapter.setNewInstance(mData);
        mAdapter.notifyDataSetChanged();
        if (mData.isEmpty()) {
            mRootView.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mRootView.tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's data, which is mData, so it lines up with the tapped
        // card.
        String file = mAdapter.getData().get(position).getFile();
        String title = mAdapter.getData().get(position).getTitle();
        Intent intent = new Intent(this, WebFileActivity.class);
        intent.putExtra("title", "免费文书");
        intent.putExtra("fileName", title);
        intent.putExtra("url", file);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }
}

/*
 * Screen that lists lawyers ten per page, with a sort radio group, a drop-down filter panel (case
 * types, location, year range) and a search by lawyer name. Every list request is built in
 * httpGetData from the current sort code, filters and page, sent through AskPresenter, and
 * answered in setList or setDataFail, while name searches go through getLawyerListByName and land
 * in setListByName. The main list lives in the adapter's own data list, which offerListBeans also
 * refers to. Name results are swapped in as a separate list and swapped back when the search box
 * is emptied or a normal load completes. setListener creates both adapters, so it must run before
 * any callback touches them, and onResume reloads page one each time the screen comes back.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.bean.CaseBean;
import com.obvoro.cl.lawyer.bean.LawyerItemBean;
import com.obvoro.cl.lawyer.bean.LawyerListGet;
import com.obvoro.cl.lawyer.chat.IMManager;
import com.obvoro.cl.lawyer.databinding.ActivityAskBinding;
import com.obvoro.cl.lawyer.dialogui.bean.TieBean;
import com.obvoro.cl.lawyer.ui.home.pricepage.adapter.CaseTypeAdapter;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.AppUtils;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.ToastUtil;
import com.obvoro.cl.lawyer.utils.area.CityJsonBean;
import com.obvoro.cl.lawyer.utils.area.CityJsonHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for button clicks, sort changes, item taps in both lists, and
 * pull-to-refresh or load-more, so each callback below branches on which view or adapter fired it.
 */
public class AskActivity extends BaseActivity<ActivityAskBinding, AskPresenter> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Case types shown in the filter grid; mSelectAdapter renders this same list, so flags toggled
     * here show after a notify, and httpGetData reads the selected flags from it.
     */
    private List<CaseBean> selectData = new ArrayList<>();
    /**
     * Refers to the adapter's own data list (set in initRecyclerView), so clear and addAll in
     * setList change what the adapter shows without a new instance; it keeps the main list while
     * name results are displayed.
     */
    private List<LawyerItemBean> offerListBeans;
    private CaseTypeAdapter mSelectAdapter;
    private AskAdapter mAdapter;
    /**
     * Holds name search results; it is handed to the adapter in place of offerListBeans until the
     * main list is restored.
     */
    private List<LawyerItemBean> offerListBeansByName = new ArrayList<>();
    private List<TieBean> orderList = new ArrayList<TieBean>();
    /**
     * True while the filter panel is open; the back key and the header back button then close the
     * panel instead of leaving.
     */
    private boolean selectViewIsShowing = false;
    private AskActivity mContext = null;
    /**
     * Province, city and county tables for the location picker, filled asynchronously by
     * CityJsonHandler; until they arrive showPickerView does nothing.
     */
    private ArrayList<CityJsonBean> options1Item;
    private ArrayList<ArrayList<String>> options2Item;
    private ArrayList<ArrayList<ArrayList<String>>> options3Item;
    /**
     * Chosen location sent with each list request; empty strings when no location is picked or
     * after reset.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mCounty = "";
    private String title = "";
    /**
     * 1-based page number of the main list; reset to 1 for any new query and stepped by load-more.
     */
    private int page = 1;
    /**
     * True while the list shows name search results; refresh and load-more then only end their
     * spinner, and the next setList or an emptied search box puts the main list back.
     */
    private boolean currentListDataIsTopSearchByName = false;
    /**
     * Sort codes sent as hstatus, one per sort radio button; Type_Rank holds the current one and
     * starts at the first.
     */
    private String Type_Zong = "1";
    private String Type_Juli = "2";
    private String Type_Score = "3";
    private String Type_Rank = Type_Zong;

    /**
     * The title set here is replaced by the intent's title in setListener.
     */
    @Override
    public boolean showHeader() {
        mHeaderTitle.setText(R.string.ly_i_want_to_consult);
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    public void getData() {
        mPresenter.getTypeSelectList();
    }

    @Override
    public void setListener() {
        mContext = this;

        // The title is read before initRecyclerView because AskAdapter is created with it.
        title = getIntent().getStringExtra("title");
        mHeaderTitle.setText(title);

        resetSelectView();

        initRecyclerView();
        CityJsonHandler.create().initJsonData(new CityJsonHandler.ICityJsonListener() {
            @Override
            public void onCityList(ArrayList<CityJsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
                mContext.options1Item = options1Items;
                mContext.options2Item = options2Items;
                mContext.options3Item = options3Items;
            }
        });

        // The price header holding the sort buttons is shown only when the intent title contains
        // the checked substring.
        if (title.contains("找律师")) {
            mRootView.priceHeader.setVisibility(View.VISIBLE);
        } else {
            mRootView.priceHeader.setVisibility(View.GONE);
        }

        mRootView.selectView.chooseLocation.setOnClickListener(this);
        // Checking the first sort button before the group gets its listener selects the default
        // sort without firing onCheckedChanged, so no request is sent here; the first load comes
        // from onResume.
        mRootView.priceCondition1.performClick();
        mRootView.selectRG.setOnCheckedChangeListener(this);
        mRootView.selectCB.setOnClickListener(this);
        mRootView.selectView.reset.setOnClickListener(this);
        mRootView.selectView.sure.setOnClickListener(this);
        mSelectAdapter.setOnItemClickListener(this);


        mRootView.refreshLayout.setOnRefreshListener(this);
        mRootView.refreshLayout.setOnLoadMoreListener(this);

        // 搜索
        mRootView.search.setOnClickListener(v -> {
            // The search button and the keyboard search action run the same steps: a blank query
            // only shows a toast, otherwise the flag is set so that refresh and paging stop, and
            // the name request is sent.
            String mContent = mRootView.editKey.getText().toString().trim();
            if (!TextUtils.isEmpty(mContent)) {
                currentListDataIsTopSearchByName = true;
                mPresenter.getLawyerListByName(mContent);
                mRootView.editKey.clearFocus();
            } else {
                showToast("请输入律师姓名");
            }
        });

        // Only the search action is handled; returning false leaves the event to default handling
        // as well.
        mRootView.editKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppUtils.hideSoftKeyboard(this);
                String mContent = mRootView.editKey.getText().toString().trim();
                if (!TextUtils.isEmpty(mContent)) {
                    currentListDataIsTopSearchByName = true;
                    mPresenter.getLawyerListByName(mContent);
                    mRootView.editKey.clearFocus();
                } else {
                    showToast("请输入律师姓名");
                }
            }
            return false;
        });

        mRootView.editKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box while name results are shown restores the main list and its
                // empty view; the setText("") in setList also lands here, after the flag is
                // already false.
                if (currentListDataIsTopSearchByName && TextUtils.isEmpty(mRootView.editKey.getText().toString().trim())) {
                    if (offerListBeans != null) {
                        mAdapter.setNewInstance(offerListBeans);
                        mRootView.tvEmpty.setVisibility(offerListBeans.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    currentListDataIsTopSearchByName = false;
                }
            }
        });
    }


    /**
     * The filter grid shows case types three per row; offerListBeans is taken from the new
     * AskAdapter so both refer to the same list.
     */
    private void initRecyclerView() {
        mSelectAdapter = new CaseTypeAdapter(selectData);
        mRootView.selectView.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRootView.selectView.recyclerView.setAdapter(mSelectAdapter);

        // 底部列表
        mAdapter = new AskAdapter(title);
        offerListBeans = mAdapter.getData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRootView.recyclerView.setLayoutManager(layoutManager);
        mRootView.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Builds the request from current state: user id and coordinates, sort code, page size 10,
     * page, location, the two year fields as typed, and the ids of checked case types joined with
     * commas, so checked ids 3 and 7 give "3,7" and none give an empty string.
     */
    private void httpGetData() {
        LawyerListGet param = new LawyerListGet();
        param.userId = UserInfo.Companion.getUser().getUserId();
        param.hstatus = Type_Rank;
        param.jingDu = UserInfo.Companion.getUser().getLongitude();
        param.weiDu = UserInfo.Companion.getUser().getLatitude();
        param.limit = "10";
        param.page = page + "";
        String select = "";
        for (CaseBean bean : selectData) {
            if (bean.isSelect()) {
                if (TextUtils.isEmpty(select))
                    select += bean.getId();
                else
                    select += "," + bean.getId();
            }
        }
        param.province = mProvince;
        param.city = mCity;
        param.county = mCounty;
        param.lowNum = mRootView.selectView.minYearEt.getText().toString();
        param.highNum = mRootView.selectView.maxYearEt.getText().toString();
        param.adeptDomain = select;

        mPresenter.getLawyerList(param);
    }

    /**
     * Sets the filter checkbox to a quarter of the screen width after 16dp is taken off; on a
     * 1080px screen where 16dp is 48px this gives (1080 - 48) / 4 = 258px. Posting runs the change
     * after the current setup pass.
     */
    private void resetSelectView() {
        int[] wh = AppUtils.getWidthAndHeight(mContext);
        mRootView.selectCB.post(() -> {
            ViewGroup.LayoutParams layoutParams = mRootView.selectCB.getLayoutParams();
            layoutParams.width = (int) ((wh[0] - AppUtils.dp2px(16)) / 4);
            mRootView.selectCB.setLayoutParams(layoutParams);
        });
    }


    /**
     * Pull-to-refresh reloads page 1 of the main list; in name search mode there is nothing to
     * reload, so the spinner is just closed after 2000 ms.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (currentListDataIsTopSearchByName)
            mRootView.refreshLayout.finishRefresh(2000);
        else {
            page = 1;
            httpGetData();
        }
    }

    /**
     * Load-more asks for the next page; setDataFail steps page back if that request fails, so page
     * 3 failing leaves page at 2 and the next pull asks for 3 again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (currentListDataIsTopSearchByName)
            mRootView.refreshLayout.finishLoadMore(2000);
        else {
            page++;
            httpGetData();
        }
    }

    /**
     * Back closes an open filter panel first and finishes the activity only when the panel is
     * closed; the event is reported as not handled in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectViewIsShowing) {
                hideSelectView();
                mRootView.selectCB.setSelected(false);
            } else
                finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads page 1 every time the screen comes to the front, including the first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        httpGetData();
    }

    @Override
    public void onClick(View v) {
        // The checkbox toggles the filter panel, keeping its selected state in step with the
        // panel.
        if (v == mRootView.selectCB) {
            if (selectViewIsShowing) {
                hideSelectView();
                mRootView.selectCB.setSelected(false);
            } else {
                // Clearing the sort group reports a cleared check to onCheckedChanged, which
                // reloads page 1 with the same sort code; selectCB is not selected yet, so that
                // callback does not close the panel being opened.
                mRootView.selectRG.clearCheck();
                mRootView.selectView.getRoot().setVisibility(View.VISIBLE);
                selectViewIsShowing = true;
                mRootView.background.setVisibility(View.VISIBLE);
                mRootView.selectCB.setSelected(true);
            }
        } else if (v == mRootView.selectView.chooseLocation) {
            showPickerView();
        } else if (v == mRootView.selectView.reset) {
            // Reset clears the location, both year fields and every case type flag but sends no
            // request; the list changes only when sure is pressed.
            mCity = "";
            mProvince = "";
            mCounty = "";
            mRootView.selectView.chooseLocation.setText("");
            mRootView.selectView.minYearEt.setText("");
            mRootView.selectView.maxYearEt.setText("");
            for (CaseBean bean : selectData) {
                bean.setSelect(false);
            }
            mSelectAdapter.notifyDataSetChanged();
        } else if (v == mRootView.selectView.sure) {
            // Sure closes the panel and reloads from page 1 with the filters as they now stand.
            hideSelectView();
            page = 1;
            httpGetData();
        }
    }

    /**
     * The header back button follows the same rule as the back key.
     */
    @Override
    protected void leftButtonClick(View v) {
        if (selectViewIsShowing) {
            hideSelectView();
            mRootView.selectCB.setSelected(false);
        } else
            finish();
    }


    /**
     * Hides the panel and its dimmed background; callers that opened it from selectCB unset its
     * selected state themselves.
     */
    public void hideSelectView() {
        mRootView.selectView.getRoot().setVisibility(View.GONE);
        mRootView.background.setVisibility(View.GONE);
        selectViewIsShowing = false;
    }

    /**
     * Maps the checked button to its sort code and reloads page 1; an id that matches no button,
     * such as a cleared group, keeps the current code but still reloads. Picking a sort while the
     * panel is open also closes it.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == mRootView.priceCondition1.getId()) {
            Type_Rank = Type_Zong;
        } else if (checkedId == mRootView.priceCondition2.getId()) {
            Type_Rank = Type_Juli;
        } else if (checkedId == mRootView.priceCondition3.getId()) {
            Type_Rank = Type_Score;
        }
        page = 1;
        httpGetData();
        if (mRootView.selectCB.isSelected()) {
            hideSelectView();
            mRootView.selectCB.setSelected(false);
        }
    }

    /**
     * Taps in the filter grid toggle that case type in place; taps in the lawyer list open the
     * detail screen for the item in whichever list the adapter holds now, main or name results.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof CaseTypeAdapter) {
            selectData.get(position).setSelect(!selectData.get(position).isSelect());
            mSelectAdapter.notifyItemChanged(position);
        } else if (adapter instanceof AskAdapter) {
            LawyerItemBean tieBean = mAdapter.getData().get(position);
            LawyerDetialActivity.Companion.startActivity(this, tieBean.getLawyerId(), tieBean);
        }
    }


    /**
     * Both spinners are stopped because the same callback serves refresh and load-more.
     */
    public void setDataFail(String msg) {
        if (page > 1) page--;
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        ToastUtil.ShowShortToast(msg);
    }


    /**
     * Takes a page of lawyers: page 1 replaces offerListBeans, later pages append to it, and a
     * null list leaves the data as is. It also sets the index from which queryOnline checks online
     * status.
     */
    public void setList(List<LawyerItemBean> list) {
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        LogUtils.d("-------list: " + (list == null ? 0 : list.size()));
        int mStartIndex = 0;
        if (list != null) {
            if (page == 1) {
                offerListBeans.clear();
            }
            // Starts at the last item held before this page, or 0 when empty; with 10 items
            // already shown and 10 more arriving this gives 9.
            mStartIndex = offerListBeans.size() - 1;
            mStartIndex = mStartIndex < 0 ? 0 : mStartIndex;
            offerListBeans.addAll(list);
            if (!currentListDataIsTopSearchByName) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setNewInstance(offerListBeans);
                currentListDataIsTopSearchByName = false;
                mStartIndex = 0;
            }
        }
        // The empty view is decided only on page 1; an empty later page keeps the rows already
        // loaded visible.
        if (page == 1) mRootView.tvEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
        // Clearing the search box after every load keeps it in step with the main list now shown.
        mRootView.editKey.setText("");
        this.mStartIndex = mStartIndex;
    }

    /**
     * Next index queryOnline will check; written by setList and advanced by each successful status
     * reply.
     */
    int mStartIndex = 0;

    /**
     * Checks online status one lawyer at a time from mStartIndex: each reply updates that row only
     * if its stored state differs, then advances and calls itself, ending once the index passes
     * the list end or the activity is destroyed. The walk continues only from onSuccess.
     */
    public void queryOnline() {
        if (mStartIndex >= 0 && mStartIndex <= offerListBeans.size() - 1 && !isDestroy) {
            IMManager.INSTANCE.queryUserOnLineStatus(offerListBeans.get(mStartIndex).getId(), new BaseListener.SimpleListener<Boolean>() {
                @Override
                public void onSuccess(Boolean b) {
                    // The reply can arrive after the screen is gone, so it stops before touching
                    // the list.
                    if (isDestroy) return;
                    // 绑定在线状态，1代表离线，0代表在线
                    boolean whichisdyna = TextUtils.equals("0", offerListBeans.get(mStartIndex).getOnlineType());
                    if (b != whichisdyna) {
                        LogUtils.error("在线状态", offerListBeans.get(mStartIndex) + "=" + (b ? "在线" : "离线"));
                        offerListBeans.get(mStartIndex).setOnlineType(b ? "0" : "1");
                        mAdapter.notifyItemChanged(mStartIndex);
                    }
                    mStartIndex++;
                    queryOnline();
                }
            });
        }
    }

    /**
     * Shows name search results in place of the main list without touching offerListBeans, so the
     * main list can be restored later; the refresh spinners are closed too.
     */
    public void setListByName(List<LawyerItemBean> list) {
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        offerListBeansByName.clear();
        offerListBeansByName.addAll(list);
        mAdapter.setNewInstance(offerListBeansByName);
        mAdapter.notifyDataSetChanged();
        mRootView.tvEmpty.setVisibility(offerListBeansByName.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the filter grid with a fresh set of case types, all unchecked; a null list empties the
     * grid.
     */
    public void showTypeSelectList(List<CaseBean> list) {
        if (list != null)
            for (CaseBean bean : list)
                bean.setSelect(false);
        selectData.clear();
        if (list != null) {
            selectData.addAll(list);
        }
        mSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the three-level location picker as a bottom dialog and does nothing until the city
     * data has loaded. The chosen indexes pick the province, then the city within that province,
     * then the county within that city, and their joined text is shown on the location field.
     */
    private void showPickerView() {// 弹出选择器（省市区三级联动）
        if (options1Item == null || options2Item == null || options3Item == null)
            return;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mProvince = options1Item.get(options1).getPickerViewText();
                mCity = options2Item.get(options1).get(option2);
                mCounty = options3Item.get(options1).get(option2).get(options3);
                String tx = mProvince + mCity + mCounty;
                mRootView.selectView.chooseLocation.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .isDialog(true)//是否显示为对话框样式
                .build();


        pvOptions.setPicker(options1Item, options2Item, options3Item);
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {

            // The dialog content spans the full width at the bottom, the window slides in, and the
            // screen behind is dimmed only lightly.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvOptions.show();
    }
}

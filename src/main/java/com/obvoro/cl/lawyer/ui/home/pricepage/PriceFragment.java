/*
 * Shows the offers made on one of the user's requirement orders, with sorting, filtering and paged
 * loading. getData loads the case types and order numbers; setOrderNumList then picks the first
 * order and calls httpGetData, which builds the query from sort code, filters, page and order id
 * and hands it to the presenter. Replies come back through setOfferList or getDataFailed. page and
 * xuQiuNumId are shared by every trigger (sort change, filter confirm, order pick,
 * pull-to-refresh, load-more, EventBus events), and each trigger resets or advances page before
 * requesting. EventBus is registered only after a load finishes and is unregistered when the
 * fragment is hidden or its view is destroyed.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.StringEvent;
import com.obvoro.cl.lawyer.base.BaseFragment;
import com.obvoro.cl.lawyer.bean.BaoJiaDetailBean;
import com.obvoro.cl.lawyer.bean.CaseBean;
import com.obvoro.cl.lawyer.bean.OrderListUserBean;
import com.obvoro.cl.lawyer.bean.event.PriceJumpEvent;
import com.obvoro.cl.lawyer.databinding.FragmentPriceBinding;
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils;
import com.obvoro.cl.lawyer.dialogui.bean.TieBean;
import com.obvoro.cl.lawyer.dialogui.listener.DialogUIItemListener;
import com.obvoro.cl.lawyer.ui.home.pricepage.adapter.CaseTypeAdapter;
import com.obvoro.cl.lawyer.ui.home.pricepage.adapter.OfferListAdapter;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.AppUtils;
import com.obvoro.cl.lawyer.utils.ChooseAddressPickViewUtil;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceFragment extends BaseFragment<FragmentPriceBinding, PriceFragmentPresenter> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {


    /**
     * Case types shown in the filter grid; their select flags are read by httpGetData to build
     * adeptDomain.
     */
    private List<CaseBean> selectData = new ArrayList<>();
    private CaseTypeAdapter mSelectAdapter;
    private OfferListAdapter mOfferListAdapter;
    /**
     * Requirement orders offered in the bottom sheet; an empty list makes the order selector fetch
     * them instead.
     */
    private List<TieBean> orderList = new ArrayList<>();
    private Context mContext = null;
    private boolean selectViewIsShowing;
    private String mProvince = "";
    private String mCity = "";
    private String mCounty = "";
    /**
     * The very list the offer adapter holds (taken from getData()), so changes here must be
     * followed by a notify call.
     */
    private List<OrderListUserBean.PageBean.RecordsBean> offerListBeans;
    /**
     * One-based page of the offer list; 1 means the next reply replaces the list, higher values
     * mean it is appended.
     */
    private int page = 1;
    /**
     * Id of the chosen requirement order; while empty, httpGetData sends nothing and shows the
     * empty view.
     */
    private String xuQiuNumId = "";
    private String Type_Zong = "1";     //综合排名
    private String Type_Juli = "2";     //距离排名
    private String Type_Score = "3";     //评分排名
    /**
     * Sort code sent as "hstatus"; the default is the combined ranking.
     */
    private String Type_Rank = Type_Zong;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setListener() {
        mContext = getContext();
        // Adapters must exist before the listeners below are attached to them, so both set-up
        // calls come first.
        resetSelectView();
        initRecyclerView();
        // Runs before selectRG gets its checked-change listener, so this first check starts no
        // request; getData does the first load.
        mRootView.priceCondition1.performClick();
        mRootView.orderNum.setOnClickListener(this);
        mRootView.changeTv.setOnClickListener(this);
        mRootView.lab.setOnClickListener(this);
        mRootView.selectView.chooseLocation.setOnClickListener(this);
        mRootView.selectRG.setOnCheckedChangeListener(this);
        mRootView.selectCB.setOnClickListener(this);
        mRootView.selectView.reset.setOnClickListener(this);
        mRootView.selectView.sure.setOnClickListener(this);
        mSelectAdapter.setOnItemClickListener(this);
        mRootView.refreshLayout.setOnRefreshListener(this);
        mRootView.refreshLayout.setOnLoadMoreListener(this);
        mOfferListAdapter.setOnItemClickListener(this);
        mOfferListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvSelect) {
                OrderListUserBean.PageBean.RecordsBean recordsBean = offerListBeans.get(position);
                // Only a record whose choice is "0" can be chosen; any other value just shows a
                // toast.
                if ("0".equals(recordsBean.getChoice())) {
                    showSureChoosePriceDialog(recordsBean);
                } else {
                    showToast("您已经选择过该报价，请勿重复选择。");
                }
            }
        });
    }

    private void initRecyclerView() {
        mSelectAdapter = new CaseTypeAdapter(selectData);
        mRootView.selectView.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRootView.selectView.recyclerView.setAdapter(mSelectAdapter);
        mOfferListAdapter = new OfferListAdapter();
        offerListBeans = mOfferListAdapter.getData();
        LinearLayoutManager mGridLayoutManager = new LinearLayoutManager(getContext());
        mGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRootView.recyclerView.setLayoutManager(mGridLayoutManager);
        mRootView.recyclerView.setAdapter(mOfferListAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads the order numbers, which picks the first order and reloads
        // offers; when hidden, events are no longer received until a load finishes again.
        if (!hidden) {
            mPresenter.getOrderNumList();
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void getData() {
        mPresenter.getTypeSelectList();
        mPresenter.getOrderNumList();
        // page is reset here for the offer load that follows the order-number reply.
        page = 1;
    }


    @Override
    public boolean showHeader() {
        mHeaderTitle.setText(R.string.ly_offer);
        mHeaderLeft.setText("");
        mHeaderLeft.setVisibility(View.INVISIBLE);
        mHeaderLeft.setEnabled(false);
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // A successful offer choice elsewhere or a switch to this tab reloads page 1 without a
        // loading indicator.
        if (TextUtils.equals(msg, StringEvent.INSTANCE.getBAO_JIA_CHOICE_SUCCESS())) {
            page = 1;
            httpGetData(false);
        } else if (TextUtils.equals(msg, "tab-2")) {
            page = 1;
            httpGetData(false);
        }
    }

    /**
     * Sticky, so a jump posted before registration is delivered as soon as registerEventBus runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveNewOrderNum(PriceJumpEvent event) {
        String orderId = event.orderId;
        String orderNum = event.orderNum;
        mRootView.orderNum.setText(orderNum);
        xuQiuNumId = orderId;
        page = 1;
        httpGetData(true);
        // Removing the sticky event stops it being delivered again on the next registration, which
        // would override a later order choice.
        EventBus.getDefault().removeStickyEvent(event);
    }

    private void resetSelectView() {
        // Width and height are read now, but layout params are changed in a posted task so the
        // check box has been laid out.
        int[] widthAndHeight = AppUtils.getWidthAndHeight(mWeakRefActivity.get());

        mRootView.selectCB.post(() -> {
            ViewGroup.LayoutParams layoutParams = mRootView.selectCB.getLayoutParams();
            // The box takes a quarter of the screen width minus 16dp; with a 1080px screen and
            // 16dp as 48px, the width is (1080 - 48) / 4 = 258px.
            int width = (widthAndHeight[0] - AppUtils.dp2px(16.0F)) / 4;
            layoutParams.width = width;
            mRootView.selectCB.setLayoutParams(layoutParams);
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        httpGetData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, and a failed load-more lowers it again.
        page++;
        httpGetData(true);
    }

    @Override
    public void onClick(View v) {
        // Three views share the order selector; picking an order sets its id, resets to page 1 and
        // reloads.
        if (v == mRootView.changeTv || v == mRootView.orderNum || v == mRootView.lab) {
            if (orderList.isEmpty()) {
                mPresenter.getOrderNumList();
            } else {
                DialogUIUtils.showMdBottomSheet(mWeakRefActivity.get(), true, "", orderList,
                        1, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        mRootView.orderNum.setText(text);
                        page = 1;
                        xuQiuNumId = "" + orderList.get(position).getId();
                        httpGetData(true);
                    }
                }).show();
            }
        } else if (v == mRootView.selectCB) {
            // Toggles the filter panel; the check box's selected state and the header's left view
            // follow the panel.
            if (selectViewIsShowing) {
                hideSelectView();
                mHeaderLeft.setVisibility(View.INVISIBLE);
                mHeaderLeft.setEnabled(false);
                mRootView.selectCB.setSelected(false);
            } else {
                // clearCheck fires onCheckedChanged with -1, which matches no sort option and, as
                // selectCB is not yet selected, closes nothing.
                mRootView.selectRG.clearCheck();
                mRootView.selectView.getRoot().setVisibility(View.VISIBLE);
                selectViewIsShowing = true;
                mHeaderLeft.setVisibility(View.VISIBLE);
                mHeaderLeft.setEnabled(true);
                mRootView.background.setVisibility(View.VISIBLE);
                mRootView.selectCB.setSelected(true);
            }
        } else if (v == mRootView.selectView.chooseLocation) {
            showPickerView();
        } else if (v == mRootView.selectView.reset) {
            // Reset only clears the location, year range and case type flags; nothing is requested
            // until the user confirms.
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
            hideSelectView();
            mHeaderLeft.setVisibility(View.INVISIBLE);
            mHeaderLeft.setEnabled(false);
            // A filter change starts its results from the first page.
            page = 1;
            httpGetData(true);
        }
    }

    /**
     * Does not clear selectCB's selected state; callers that need that do it themselves.
     */
    public void hideSelectView() {
        mHeaderLeft.setVisibility(View.INVISIBLE);
        mHeaderLeft.setEnabled(false);
        mRootView.selectView.getRoot().setVisibility(View.GONE);
        mRootView.background.setVisibility(View.GONE);
        selectViewIsShowing = false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each sort option stores its code and reloads from page 1.
        if (checkedId == mRootView.priceCondition1.getId()) {
            Type_Rank = Type_Zong;
            page = 1;
            httpGetData(true);

        } else if (checkedId == mRootView.priceCondition2.getId()) {
            Type_Rank = Type_Juli;
            page = 1;
            httpGetData(true);

        } else if (checkedId == mRootView.priceCondition3.getId()) {
            Type_Rank = Type_Score;
            page = 1;
            httpGetData(true);

        }

        // Picking a sort option while the filter panel is open also closes the panel.
        if (mRootView.selectCB.isSelected()) {
            hideSelectView();
            mHeaderLeft.setVisibility(View.INVISIBLE);
            mHeaderLeft.setEnabled(false);
            mRootView.selectCB.setSelected(false);
        }
    }

    public void httpGetData(boolean loading) {
        // With no order chosen, refresh is stopped, load-more is marked as having no more data and
        // the empty view is shown.
        if(TextUtils.isEmpty(xuQiuNumId)){
            mRootView.refreshLayout.finishRefreshWithNoMoreData();
            mRootView.refreshLayout.finishRefresh();
            mRootView.tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        String adeptDomain = "";
        // Builds a comma-separated list of the selected case type ids; with ids 3 and 7 selected
        // it is "3,7", with none it is "".
        for (CaseBean caseBean : selectData) {
            if (caseBean.isSelect()) {
                if (TextUtils.isEmpty(adeptDomain)) {
                    adeptDomain += caseBean.getId();
                } else {
                    adeptDomain += "," + caseBean.getId();
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("hstatus", Type_Rank);
        // Longitude goes into "jingDu" and latitude into "weiDu".
        map.put("jingDu", UserInfo.Companion.getUser().getLongitude());
        map.put("weiDu", UserInfo.Companion.getUser().getLatitude());
        // Page size is fixed at 20 offers per request.
        map.put("limit", "20");
        map.put("page", page + "");
        map.put("litigateId", xuQiuNumId);
        map.put("adeptDomain", adeptDomain);
        // The year bounds are sent as typed, and as "" when the fields are empty.
        map.put("highNum", mRootView.selectView.maxYearEt.getText().toString());
        map.put("lowNum", mRootView.selectView.minYearEt.getText().toString());
        map.put("city", mCity);
        map.put("county", mCounty);
        map.put("province", mProvince);
        LogUtils.d("-------list: " + map.toString());
        mPresenter.getOfferList(map, loading);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // One listener serves both adapters, so the adapter type decides between toggling a case
        // type and opening an offer.
        if (adapter instanceof CaseTypeAdapter) {
            selectData.get(position).setSelect(!selectData.get(position).isSelect());
            mSelectAdapter.notifyItemChanged(position);
        } else if (adapter instanceof OfferListAdapter) {
            OrderListUserBean.PageBean.RecordsBean recordsBean = offerListBeans.get(position);
            // The offer's id is passed with two flags: whether its ftype is "0" and whether its
            // isChoice is "1".
            PriceDetailActivity.Companion.startActivity(getActivity(),
                    recordsBean.getId(),
                    "0".equals(recordsBean.getFtype()),
                    "1".equals(recordsBean.getIsChoice()));
        }
    }

    public void setOfferList(List<OrderListUserBean.PageBean.RecordsBean> lists) {
        // Both indicators are stopped, since the reply may answer either a refresh or a load-more.
        mRootView.refreshLayout.finishLoadMore();
        mRootView.refreshLayout.finishRefresh();
        // A null list leaves the shown offers as they are.
        if (lists != null) {
            if (page == 1) {
                offerListBeans.clear();
            }
            offerListBeans.addAll(lists);
            mOfferListAdapter.notifyDataSetChanged();
        }
        // The empty view is only decided on page 1, so an empty page 2 keeps the list and hides
        // nothing.
        if (page == 1) {
            mRootView.tvEmpty.setVisibility(lists != null && lists.size() > 0 ? View.GONE : View.VISIBLE);
        }
        // Registering after a load lets pending sticky jumps and reload events arrive only once
        // the list has data to replace.
        registerEventBus();

    }

    public void getDataFailed(String msg, String error) {
        registerEventBus();
        // A failed page 1 just stops the refresh; a failed later page undoes the load-more step,
        // so failing on page 3 returns page to 2 and the next load-more asks for 3 again.
        if (page == 1) {
            mRootView.refreshLayout.finishRefresh();
        } else {
            page--;
            mRootView.refreshLayout.finishLoadMore(false);
        }
        showToast(error);

    }

    public void showTypeSelectList(List<CaseBean> data) {
        // Incoming case types are all unselected before they replace the grid; a null list empties
        // the grid.
        if (data != null) {
            for (CaseBean datum : data) {
                datum.setSelect(false);
            }
        }
        selectData.clear();
        if (data != null) {
            selectData.addAll(data);
        }
        mSelectAdapter.notifyDataSetChanged();
    }

    public void setOrderNumList(List<TieBean> data) {
        // A null list keeps the previous orders; each entry's title is set to its order number so
        // the bottom sheet shows it.
        if (data != null) {
            orderList.clear();
            for (TieBean OrderNumBean : data) {
                OrderNumBean.setTitle(OrderNumBean.getOrderNum());
                orderList.add(OrderNumBean);
            }
        }
        // Any non-empty reply selects the first order and reloads offers, replacing an earlier
        // pick; with no orders only EventBus is registered, since httpGetData would otherwise show
        // the empty view without a request.
        if (!orderList.isEmpty()) {
            mRootView.orderNum.setText(orderList.get(0).getOrderNum());
            xuQiuNumId = "" + orderList.get(0).getId();
            page = 1;
            httpGetData(true);
        } else {
            registerEventBus();
        }
    }

    public boolean isSelectViewIsShowing() {
        return selectViewIsShowing;
    }


    private void showPickerView() {
        // The picked parts are stored for the query, and the label joins them with no separator.
        ChooseAddressPickViewUtil.INSTANCE.showPickerView((province, city, county) -> {
            mProvince = province;
            mCity = city;
            mCounty = county;
            String strCity = province + city + county;
            mRootView.selectView.chooseLocation.setText(strCity);
        }, getActivity());
    }


    /**
     * Confirming builds a BaoJiaDetailBean from the list record and opens ChoosePriceActivity with
     * it; cancelling does nothing.
     */
    private void showSureChoosePriceDialog(OrderListUserBean.PageBean.RecordsBean recordsBean) {
        DialogUIUtils.showNormalAlter(getActivity(),
                getString(R.string.ly_notice),
                getString(R.string.ly_choose_price_notice_msg),
                false,
                false, new DialogUIUtils.OnNormalAlterClickListener() {

                    @Override
                    public void onSure() {
                        BaoJiaDetailBean detailBean = new BaoJiaDetailBean();
                        BaoJiaDetailBean.DataBean dataBean = new BaoJiaDetailBean.DataBean();
                        detailBean.data = dataBean;
                        dataBean.photo = recordsBean.getPhoto();
                        dataBean.telPhone = recordsBean.getTelPhone();
                        dataBean.realName = recordsBean.getRealName();
                        // workYears is filled from the record's practiceNum.
                        dataBean.workYears = recordsBean.getPracticeNum();
                        dataBean.officeName = recordsBean.getOfficeName();
                        dataBean.grade = recordsBean.getGrade();
                        // price and lawyerId are turned into strings by concatenation with "".
                        dataBean.price = "" + recordsBean.getPrice();
                        dataBean.description = recordsBean.getDescription();
                        dataBean.adeptDomain = recordsBean.getAdeptDomain();
                        ChoosePriceActivity.Companion.
                                startActivity(getActivity(),
                                        recordsBean.getId(),
                                        detailBean,
                                        "0".equals(recordsBean.getFtype()),
                                        recordsBean.getLawyerId() + "");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops events from reaching a fragment whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * A failed order-number load still registers EventBus, so jump and reload events can come in.
     */
    public void setOrderNumListFailed() {
        registerEventBus();
    }


    private void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, and several load callbacks call
        // this, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

/*
 * Drives the home tab. getData sets the texts, asks for the banner and starts the map once consent
 * is stored. refresh runs whenever the tab is resumed or shown and asks the presenter for
 * role-specific totals and unread counts, which come back through the public methods. initMap
 * swaps the ViewStub for a TextureMapView and starts location updates. The first good location
 * saves the position, centres the map and loads markers, whose clicks open a role-specific card.
 * The map is created late, so every lifecycle forward checks it for null.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvoro.cl.lawyer.base.BaseFragment;
import com.obvoro.cl.lawyer.bean.LawyerItemBean;
import com.obvoro.cl.lawyer.bean.LawyerListBean;
import com.obvoro.cl.lawyer.bean.OrderListBean;
import com.obvoro.cl.lawyer.bean.event.IMMessageNorReadEvent;
import com.obvoro.cl.lawyer.chat.chat.ChatActivity;
import com.obvoro.cl.lawyer.chat.chatlist.ChatListActivity;
import com.obvoro.cl.lawyer.databinding.DialogHomeMarkerInfoLawyerBinding;
import com.obvoro.cl.lawyer.databinding.DialogHomeMarkerInfoUserBinding;
import com.obvoro.cl.lawyer.databinding.FragmentHomeBinding;
import com.obvoro.cl.lawyer.net.BannerResponse;
import com.obvoro.cl.lawyer.net.Record;
import com.obvoro.cl.lawyer.ui.home.homepage.priceorderlist.PriceOrderListActivity;
import com.obvoro.cl.lawyer.ui.home.minepage.xiezuooeder.XieZuoOederActivity;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.GsonUtil;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;
import com.obvoro.cl.lawyer.utils.MapUtils;
import com.obvoro.cl.lawyer.utils.SpUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 首页: map of nearby lawyers (for users) or clients (for lawyers), banner, message counts and,
 * for lawyers, the order halls. The map replaces the ViewStub once the privacy policy is accepted.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeFragmentPresenter>
        implements View.OnClickListener, TencentLocationListener {

    /**
     * Kept apart because each type arrives in its own callback; the badge shows their sum, and
     * MesActivity receives both.
     */
    private int mesSystemNum = 0;
    private int mesOrderNum = 0;
    /**
     * Null until initMap runs, and initMap creates it at most once per fragment instance.
     */
    private TextureMapView mMapView;
    private TencentLocationManager mLocationManager;
    /**
     * First good location; once set, later updates are ignored.
     */
    private LatLng mLocation;

    @Override
    public boolean showHeader() {
        return false;
    }

    @Override
    public void setListener() {
        mRootView.btRight.setOnClickListener(this);
        mRootView.view1.setOnClickListener(this);
        mRootView.view2.setOnClickListener(this);
        mRootView.imgAsk.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because registering a subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void getData() {
        mRootView.headerTitle.setText("首页");
        mRootView.btRight.setText("消息");
        mRootView.title1.setText("待报价订单");
        mRootView.title2.setText("协作需求");
        mPresenter.getBanner();
        // Without the stored agreement the map waits for the sticky event in onEvent.
        if (SpUtil.getBoolean("Key_yin_si_agree_v1", false)) {
            initMap();
        }
    }

    // 角色相关的入口和各类数量
    private void refresh() {
        // Non-lawyers see none of the order entries or their counts. The views are set on each
        // refresh, so a role change shows on the next resume.
        boolean lawyer = UserInfo.Companion.getUser().isLawyer();
        for (View v : new View[]{mRootView.view1, mRootView.view2, mRootView.itemIv1, mRootView.itemIv2,
                mRootView.title1, mRootView.title2, mRootView.des1, mRootView.des2, mRootView.next1,
                mRootView.tvNumOrder, mRootView.line1, mRootView.line2}) {
            v.setVisibility(lawyer ? View.VISIBLE : View.GONE);
        }
        if (lawyer) {
            // Requests only lawyers make: the quote-order count and the totals of both lists.
            mPresenter.httpGetOrderNum();
            mPresenter.getDataListUsers(listParams());
            mPresenter.getDataListXiezuo(listParams());
        }
        mPresenter.httpGetSystemNum();
        mPresenter.httpGetOrderMesNum();
        mPresenter.getImNotReadMsg();
    }

    /**
     * First page of 20 for the current user; only the total from the response is shown.
     */
    private HashMap<String, String> listParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("limit", "20");
        map.put("page", "1");
        map.put("userId", UserInfo.Companion.getUser().getUserId());
        return map;
    }

    private void initMap() {
        // getData and the sticky consent event can both call this; the check keeps a single map.
        if (mMapView != null) return;
        ViewStub vs = mRootView.vs;
        ViewGroup parent = (ViewGroup) vs.getParent();
        // The map takes the stub's place, id and layout params, so the parent lays it out where
        // the stub was, and lookups by that id find it.
        int index = parent.indexOfChild(vs);
        parent.removeView(vs);
        mMapView = new TextureMapView(getActivity());
        mMapView.setId(vs.getId());
        parent.addView(mMapView, index, vs.getLayoutParams());
        mMapView.getMap().setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The marker's snippet is read back as JSON of a LawyerItemBean; a null result
                // opens no dialog.
                showMarkerDialog(GsonUtil.parseJsonToBean(marker.getSnippet(), LawyerItemBean.class));
                // true marks the click as handled.
                return true;
            }
        });
        // A map created after the fragment resumed has missed onStart and onResume, so they are
        // called here; later lifecycle calls reach it through the forwards below.
        if (isResumed()) {
            mMapView.onStart();
            mMapView.onResume();
        }
        mLocationManager = TencentLocationManager.getInstance(getActivity());
        TencentLocationRequest request = TencentLocationRequest.create();
        // Asks for a location every 3000 ms until the first good one arrives.
        request.setInterval(3000);
        // Results come on the main looper, so onLocationChanged can touch the map directly.
        mLocationManager.requestLocationUpdates(request, this, Looper.getMainLooper());
    }

    // 首次定位成功: 保存位置, 加载附近的点
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Failed results are ignored and updates keep coming.
        if (error != TencentLocation.ERROR_OK || mLocation != null) return;
        // Updates stop after the first good location.
        mLocationManager.removeUpdates(this);
        mLocation = new LatLng(location.getLatitude(), location.getLongitude());
        UserInfo user = UserInfo.Companion.getUser();
        user.setLongitude(String.valueOf(location.getLongitude()));
        user.setLatitude(String.valueOf(location.getLatitude()));
        UserInfo.Companion.saveUser(user);
        mPresenter.httpSaveLoaction(user.getLongitude(), user.getLatitude());
        // Centred on the location at zoom 15, with no tilt or bearing.
        mMapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLocation, 15f, 0f, 0f)));
        // Markers are loaded only after mLocation is set, so getMarkersSuccess always has it to
        // pass on.
        mPresenter.getLawyerOrUserMarkers();
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    public void getMarkersSuccess(String response) {
        LawyerListBean bean = GsonUtil.parseJsonToBean(response, LawyerListBean.class);
        // Also returns when the map was never created.
        if (bean == null || bean.getPage() == null || bean.getPage().getRecords() == null || mMapView == null) return;
        List<LatLng> positions = new ArrayList<>();
        List<LawyerItemBean> lawyers = new ArrayList<>();
        for (LawyerItemBean item : bean.getPage().getRecords()) {
            try {
                // Both coordinates are parsed before anything is added. A record with a missing or
                // bad coordinate joins neither list, so positions stays index-aligned with
                // lawyers.
                positions.add(new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude())));
                lawyers.add(item);
            } catch (Exception e) {
                // 没有位置的不显示
            }
        }
        MapUtils.INSTANCE.showMarker(positions, mLocation, lawyers, mMapView.getMap());
    }

    public void getMarkersFailed(String code, String msg) {
    }

    private void showMarkerDialog(LawyerItemBean bean) {
        if (bean == null || getActivity() == null) return;
        Dialog dialog = new Dialog(getActivity());
        // The real name is preferred; an empty one falls back to the pet name.
        String name = TextUtils.isEmpty(bean.getRealName()) ? bean.getPetName() : bean.getRealName();
        // A lawyer tapping a client gets a chat card; a user tapping a lawyer gets the lawyer's
        // profile card.
        if (UserInfo.Companion.getUser().isLawyer()) {
            DialogHomeMarkerInfoUserBinding b = DialogHomeMarkerInfoUserBinding.inflate(getLayoutInflater());
            ImageLoadUtil.loadImage(b.photo, bean.getPhoto());
            b.name.setText(name);
            b.sure.setOnClickListener(v -> {
                dialog.dismiss();
                // A null name or photo is passed as an empty string.
                ChatActivity.Companion.startActivity(getActivity(), bean.getId(), name == null ? "" : name,
                        bean.getPhoto() == null ? "" : bean.getPhoto());
            });
            dialog.setContentView(b.getRoot());
        } else {
            DialogHomeMarkerInfoLawyerBinding b = DialogHomeMarkerInfoLawyerBinding.inflate(getLayoutInflater());
            ImageLoadUtil.loadImage(b.photo, bean.getPhoto());
            b.name.setText(name);
            b.workYear.setText(bean.getPracticeNum());
            b.company.setText(bean.getOfficeName());
            b.score.setText(bean.getGrade());
            if (!TextUtils.isEmpty(bean.getAdeptYewu())) {
                // Specialties are comma-separated: "a,b" gives two labels.
                b.labs.addLabs(Arrays.asList(bean.getAdeptYewu().split(",")));
            }
            b.cancel.setOnClickListener(v -> dialog.dismiss());
            b.sure.setOnClickListener(v -> {
                dialog.dismiss();
                LawyerDetialActivity.Companion.startActivity(getActivity(), bean.getId(), bean);
            });
            dialog.setContentView(b.getRoot());
        }
        dialog.show();
    }

    public void showBanner(BannerResponse response) {
        List<String> images = new ArrayList<>();
        if (response != null && response.getPage() != null && response.getPage().getRecords() != null) {
            for (Record record : response.getPage().getRecords()) {
                if (record != null) images.add(record.getImg());
            }
        }
        // The banner is started even with no images.
        mRootView.bannerHome.setImages(images).start();
    }

    // type "system" 系统通知, 其他为订单通知
    public void getMesSystemNum(String type, int num) {
        if (TextUtils.equals(type, "system")) {
            // Each call replaces one count and redraws the sum: system 3, then order 2, shows 5,
            // and the badge hides at 0.
            mesSystemNum = num;
        } else {
            mesOrderNum = num;
        }
        int total = mesSystemNum + mesOrderNum;
        mRootView.tvNum.setText(String.valueOf(total));
        mRootView.tvNum.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
    }

    public void getOrderNumSuccess(int num) {
        mRootView.tvNumOrder.setText(String.valueOf(num));
        mRootView.tvNumOrder.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    public void getList1Success(OrderListBean response) {
        // Shows the server's total, not the 20 loaded; a missing page leaves the old text.
        if (response.page != null) mRootView.des1.setText("共" + response.page.total + "单");
    }

    public void getList1Failed() {
    }

    public void getList2Success(OrderListBean response) {
        if (response.page != null) mRootView.des2.setText("共" + response.page.total + "单");
    }

    public void getList2Failed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveImNotReadMsg(IMMessageNorReadEvent event) {
        mRootView.tvNumAsk.setText(String.valueOf(event.num));
        // The badge hides when nothing is unread.
        mRootView.tvNumAsk.setVisibility(event.num > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sticky, so a consent event posted before this fragment registered is still delivered when it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (TextUtils.equals(event, "隐私政策已同意")) {
            initMap();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mRootView.btRight) {
            Intent intent = new Intent(getActivity(), MesActivity.class);
            // Both unread counts travel to MesActivity as extras.
            intent.putExtra("mesSystemNum", mesSystemNum);
            intent.putExtra("mesOrderNum", mesOrderNum);
            startActivity(intent);
        } else if (v == mRootView.view1) {
            startActivity(new Intent(getActivity(), PriceOrderListActivity.class));
        } else if (v == mRootView.view2) {
            startActivity(new Intent(getActivity(), XieZuoOederActivity.class));
        } else if (v == mRootView.imgAsk) {
            startActivity(new Intent(getActivity(), ChatListActivity.class));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not run when a hidden fragment is shown again, so the counts are refreshed
        // here.
        if (!hidden) refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMapView != null) mMapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) mMapView.onResume();
        // A hidden tab skips the refresh; onHiddenChanged does it when the tab is shown.
        if (!isHidden()) refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMapView != null) mMapView.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates and destroys the map together with the view; EventBus is released
        // here because onViewCreated registers it.
        if (mLocationManager != null) mLocationManager.removeUpdates(this);
        if (mMapView != null) mMapView.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

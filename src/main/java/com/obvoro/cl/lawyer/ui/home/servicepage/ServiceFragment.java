/*
 * Shows the service screen as a list of titled sections, each holding a grid of tiles. getData
 * asks the presenter to load the sections, and the presenter calls setServicesUi with the result.
 * A tile tap comes back through onServiceItemClick, where the tile's id picks the screen to open.
 * For ids 16 to 18 the link URL is kept in a field: while it is empty, the presenter fetches it
 * and then calls openBrowser, which stores it so later taps open the page without a request.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvoro.cl.lawyer.base.BaseFragment;
import com.obvoro.cl.lawyer.chat.chatlist.ChatListActivity;
import com.obvoro.cl.lawyer.databinding.ActivityRecyclerviewBinding;
import com.obvoro.cl.lawyer.ui.daguansi.DaGuanSiActivity;
import com.obvoro.cl.lawyer.ui.daguansiorderxiezuo.DaGuanSiOrderXieZuoActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.AskActivity;
import com.obvoro.cl.lawyer.ui.home.homepage.WebActivity;
import com.obvoro.cl.lawyer.ui.home.servicepage.searchtxt.SearchTxtActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务
 */
public class ServiceFragment extends BaseFragment<ActivityRecyclerviewBinding, ServiceFragmentPresenter>
        implements ServiceFragmentRecyclerViewAdapter.OnServiceItemClickListener {
    /**
     * The adapter is built on this exact list instance, so setServicesUi changes its contents in
     * place and never reassigns the field.
     */
    private List<ServiceItemEntity> mServices = new ArrayList<>();
    private ServiceFragmentRecyclerViewAdapter mAdapter;

    /**
     * Link URLs cached for tile ids 16, 17 and 18; an empty string means not fetched yet. Only
     * openBrowser fills them, and they last as long as this fragment instance.
     */
    private String urlJinRong = "";
    private String urlBaoXian = "";
    private String urlSiFa = "";

    @Override
    public void setListener() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Pull-to-refresh and load-more are both off, so the refresh layout only wraps the list;
        // the data is loaded once through getData.
        mRootView.refreshLayout.setEnableRefresh(false);
        mRootView.refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mWeakRefActivity.get());
        mRootView.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void getData() {
        mPresenter.getServicesList();
    }

    public void setServicesUi(List<ServiceItemEntity> result) {
        // A null result leaves the current list and adapter as they were.
        if (result == null) {
            return;
        }
        // Clearing and refilling keeps the list the adapter already holds; assigning a new list to
        // the field would leave the adapter showing the old one.
        mServices.clear();
        mServices.addAll(result);
        // The adapter is created on the first non-null result and reused afterwards;
        // notifyDataSetChanged then redraws the list for both the first load and any later load.
        if (mAdapter == null) {
            mAdapter = new ServiceFragmentRecyclerViewAdapter(mServices);
            mAdapter.setOnServiceItemClickListener(this);
            mRootView.recyclerView.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean showHeader() {
        mHeaderTitle.setText("服务");
        mHeaderLeft.setVisibility(View.INVISIBLE);
        mHeaderRight.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    public void onServiceItemClick(View view, ServiceItemEntity entity, int position) {
        // position is the index inside the tapped section's own listItems, because the nested grid
        // reports its own positions. The id comes from the server; an id with no case here, such
        // as 12, does nothing on tap.
        int id = entity.listItems.get(position).id;
        switch (id) {
            case 1:
                // Ids 1 to 5 open DaGuanSiActivity with the types shifted by one: id 1 gives TYPE2
                // and id 5 gives TYPE6.
                DaGuanSiActivity.startActivity(getActivity(),DaGuanSiActivity.GuanSiType.TYPE2 );
                break;
            case 2:
                DaGuanSiActivity.startActivity(getActivity(),DaGuanSiActivity.GuanSiType.TYPE3 );
                break;
            case 3:
                DaGuanSiActivity.startActivity(getActivity(),DaGuanSiActivity.GuanSiType.TYPE4 );
                break;
            case 4:
                DaGuanSiActivity.startActivity(getActivity(),DaGuanSiActivity.GuanSiType.TYPE5 );
                break;
            case 5:
                DaGuanSiActivity.startActivity(getActivity(),DaGuanSiActivity.GuanSiType.TYPE6 );
                break;
            case 6: // 免费文书
                startActivity(new Intent(getActivity(), FreeDocumentsActivity.class));
                break;
            case 7: // 精准找律师
                Intent intent3 = new Intent(getActivity(), AskActivity.class);
                intent3.putExtra("title", "精准找律师");
                startActivity(intent3);
                break;
            case 8: // 视频课堂
                startActivity(new Intent(getActivity(), VideoLectureActivity.class));
                break;
            case 9: // 案件检索
                Intent intent4 = new Intent(getActivity(), SearchTxtActivity.class);
                intent4.putExtra("title", "案件检索");
                startActivity(intent4);

                break;
            case 10: // 法律法规查询
                Intent intent5 = new Intent(getActivity(), SearchTxtActivity.class);
                intent5.putExtra("title", "法律法规查询");
                startActivity(intent5);
                break;
            case 11:
                DaGuanSiOrderXieZuoActivity.startActivity(getActivity(), null);
                break;
            case 13: // 金牌律师
                startActivity(new Intent(getActivity(), GoldLawyerActivity.class));
                break;
            case 14:
                startActivity(new Intent(getActivity(), ChatListActivity.class));
                break;
            case 15: // 政法头条
                Intent intent6 = new Intent(getActivity(), HeadlinesActivity.class);
                intent6.putExtra("title", "政法头条");
                startActivity(intent6);
                break;
            case 16: // 外链1 金融服务
                // With no cached URL the tap only sends the request, and the page opens later from
                // the presenter's success callback. If the request fails, nothing opens and the
                // cache stays empty, so the next tap tries again.
                if (TextUtils.isEmpty(urlJinRong)) {
                    mPresenter.httpGetWailianUrl("1");
                } else {
                    openBrowser("1", urlJinRong);
                }
                break;
            case 17: // 外链2 保险服务
                if (TextUtils.isEmpty(urlBaoXian)) {
                    mPresenter.httpGetWailianUrl("2");
                } else {
                    openBrowser("2", urlBaoXian);
                }
                break;
            case 18: // 外链3 司法鉴定
                if (TextUtils.isEmpty(urlSiFa)) {
                    mPresenter.httpGetWailianUrl("3");
                } else {
                    openBrowser("3", urlSiFa);
                }
                break;
        }

    }

    /**
     * Called both from a tap with a cached URL and from the presenter with a fetched one. The id
     * "1", "2" or "3" picks the cache field and the title; any other id caches nothing and sends
     * an empty title.
     */
    public void openBrowser(String id, String url) {
        String title = "";
        if (TextUtils.equals(id, "1")) {
            urlJinRong = url;
            title = "金融服务";
        } else if (TextUtils.equals(id, "2")) {
            urlBaoXian = url;
            title = "保险服务";
        } else if (TextUtils.equals(id, "3")) {
            urlSiFa = url;
            title = "司法鉴定";
        }
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", title);
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        intent.putExtra("url", url);
        startActivity(intent);
    }
}

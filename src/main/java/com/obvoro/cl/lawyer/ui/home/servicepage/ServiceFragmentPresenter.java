/*
 * Sits between ServiceFragment and ServiceFragmentModel and reaches the fragment through
 * mView.get(). getServicesList copies the model's sections into its own list and hands that list
 * to the view. httpGetWailianUrl fetches a link for a tile id, reads the JSON reply, and either
 * asks the view to open the URL or shows the server's message.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFragmentPresenter extends BasePresenter<ServiceFragment, ServiceFragmentModel> {

    /**
     * Holds the last loaded sections, which getListByType searches.
     */
    private List<ServiceItemEntity> list = new ArrayList<>();

    public void getServicesList() {
        mModel.getServicesList(new BaseListener<List<ServiceItemEntity>>() {
            @Override
            public void onSuccess(List<ServiceItemEntity> result) {
                // The fragment gets this same list and copies it into its own mServices.
                list.clear();
                list.addAll(result);
                mView.get().setServicesUi(list);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Returns the tiles of the first section whose type matches, or a new empty list when no
     * section matches. A title entry has type 0 and null listItems, so asking for type 0 returns
     * null. The model gives all tile sections type 1, so types 2 and 3 get an empty list.
     */
    public List<ServiceItemEntity.ListItem> getListByType(int type) {
        for (ServiceItemEntity item : list) {
            if (item.getItemType() == type) {
                return item.listItems;
            }
        }
        return new ArrayList<>();
    }

    public void httpGetWailianUrl(final String id) {
        Disposable getWailianUrl = mModel.httpGetWailianUrl(id, new AbsCallBack<String>() {
            @Override
            public void onFailed(String code, String msg) {
                ToastUtil.ShowShortToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.d("-------response: " + result);
                try {
                    // The reply must look like {"code", "msg", "data": {"url"}}. Because "msg" is
                    // read before the code check, a missing "msg" fails even when the code is 200.
                    // Any missing key throws a JSONException, which is only printed, so no page
                    // opens and no message is shown.
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String url = data.getString("url");
                        mView.get().openBrowser(id, url);
                    } else {
                        ToastUtil.ShowShortToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Registers the request with the base presenter.
        addSubscribe(getWailianUrl);
    }
}

/*
 * Connects MineFragmentModel to the MineFragment view: it asks the model for menu entries and
 * remote data, then pushes the results to the view. The menu entries are kept in one list that
 * getServices exposes. Each network request's Disposable goes to addSubscribe. None of the
 * requests does anything on failure, so the view keeps whatever it showed before.
 */
package com.obvoro.cl.lawyer.ui.home.minepage;

import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.BalanceBean;
import com.obvoro.cl.lawyer.bean.InfoMesBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragmentPresenter extends BasePresenter<MineFragment, MineFragmentModel> {
    /**
     * The same list instance is kept for the presenter's lifetime. It is cleared and refilled
     * rather than replaced, so a reference obtained from getServices sees later updates.
     */
    private List<MineItemEntity.ListItem> services = new ArrayList<>();


    public void getServiceList() {
        mModel.getServiceList(new BaseListener<List<MineItemEntity.ListItem>>() {
            @Override
            public void onSuccess(List<MineItemEntity.ListItem> listItems) {
                // Clearing first stops repeated calls from duplicating entries. A null result
                // leaves the list empty, but the view is still refreshed.
                services.clear();
                if (listItems != null) {
                    services.addAll(listItems);
                }
                mView.get().setServiceUi(services);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect the
     * presenter's state.
     */
    public List<MineItemEntity.ListItem> getServices() {
        return services;
    }


    /**
     * This disposable is passed to addSubscribe, like the two requests below.
     */
    public void httpGetDetial(String userId) {
        addSubscribe(mModel.httpGetDetial(userId, new AbsCallBack<InfoMesBean>() {
            @Override
            public void onSuccess(InfoMesBean infoMesBean) {
                // The stored user is updated before the view is told to refresh, so the refresh
                // happens after the save.
                UserInfo.Companion.saveUserInfoByInfoMesBean(infoMesBean);
                mView.get().setData();
            }

            @Override
            public void onFailed(String code, String message) {

            }
        }));
    }

    public void httpGetCollection() {
        addSubscribe(mModel.httpGetCollection(new AbsCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.d("-----收藏数量: " + data);
                try {
                    JSONObject object = new JSONObject(data);
                    // The raw body is parsed here, and only a code of 200 reaches the view. For
                    // example, {"code":200,"data":5} calls setDataCollection("5"), because
                    // getString converts the number. A missing key throws JSONException, which is
                    // caught and only printed.
                    if (object.getInt("code") == 200) {
                        String s = object.getString("data");
                        mView.get().setDataCollection(s);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String code, String message) {

            }
        }));
    }

    public void getBalance() {
        addSubscribe(mModel.getBalance(UserInfo.Companion.getUser().getUserId(), new AbsCallBack<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean balanceBean) {
                try {
                    UserInfo user = UserInfo.Companion.getUser();
                    // Any exception thrown here, including a null data object, is caught below and
                    // only printed. In that case the balance is neither saved nor shown.
                    double balance = balanceBean.getData().getBalance();
                    // The balance is saved to the stored user before the view is touched, so it is
                    // kept even if the view is gone.
                    user.setBalance(balance);
                    UserInfo.Companion.saveUser(user);
                    // The view reference can be empty by the time the response arrives, so it is
                    // checked before use.
                    if (mView.get() != null) {
                        mView.get().getBalanceSuccess(balance);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String code, String message) {

            }
        }));
    }

}

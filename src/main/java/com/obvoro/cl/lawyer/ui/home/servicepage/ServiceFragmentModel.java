/*
 * Builds the service sections from the server's group list, calling a lawyer endpoint or a user
 * endpoint depending on the current user. For each group it adds a title entry, sorts the group's
 * children into three tile lists by their groupId, and then adds a section entry that wraps the
 * list matching the group's own groupId. The listener is called only when the response and its
 * data are non-null; a failed request calls nothing. A default icon is chosen from each tile's id,
 * and a separate request fetches a link URL as a raw string.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.ServiceFragmentItemBeanUser;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.GsonUtil;
import com.obvoro.cl.lawyer.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceFragmentModel extends BaseModel {

    public void getServicesList(final BaseListener<List<ServiceItemEntity>> listener) {
        // These three lists are created once per call and shared by every group in the response.
        // Section entries hold references to them, not copies. So a section shows the children
        // with its groupId from all groups, even groups read after it. For example, if group A
        // (groupId 2) and group B (groupId 3) each have a child with groupId 2, A's section shows
        // both children.
        List<ServiceItemEntity> services = new ArrayList<>();
        List<ServiceItemEntity.ListItem> normalList = new ArrayList<>();
        List<ServiceItemEntity.ListItem> userList = new ArrayList<>();
        List<ServiceItemEntity.ListItem> otherList = new ArrayList<>();
        // The two branches differ only in the endpoint and in the isLawyer flag set on each tile.
        if(UserInfo.Companion.getUser().isLawyer()) {
            RetrofitUtil.getInstance().requestGet("ls/api/serve/getLawyer", new AbsCallBack<ServiceFragmentItemBeanUser>() {
                @Override
                public void onSuccess(ServiceFragmentItemBeanUser result) { //获取服务项接口
                    if (result != null && result.data != null) {
                        LogUtils.error("服务列表", GsonUtil.objectToJson(result.data));
                        for (int i = 0; i < result.data.size(); i++) {
                            ServiceFragmentItemBeanUser.DataBean bean = result.data.get(i);
                            // Type 0 is TYPE_TITLE, so the adapter draws this as a heading showing
                            // the group's name.
                            services.add(new ServiceItemEntity(0, bean.name, -1));
                            if (bean.children != null) {
                                for (int j = 0; j < bean.children.size(); j++) {
                                    ServiceFragmentItemBeanUser.DataBean.ChildrenBean child = bean.children.get(j);
                                    // child.icon is stored as the tile's image source, and the
                                    // next call sets its fallback icon from the id.
                                    ServiceItemEntity.ListItem item = new ServiceItemEntity.ListItem(child.name, child.icon, child.id, true);
                                    setDefaultIconRes(item);

                                    // A child whose groupId is not 2, 3 or 4 is not added to any
                                    // list.
                                    if(child.groupId == 2) {
                                        normalList.add(item);
                                    } else if(child.groupId == 3) {
                                        userList.add(item);
                                    } else if(child.groupId == 4) {
                                        otherList.add(item);
                                    }



                                }
                            }
                            // All three lists are wrapped with type 1, and the adapter draws types
                            // 1 to 3 the same way. A group whose groupId is not 2, 3 or 4 gets a
                            // title and no tiles.
                            if(bean.groupId ==2 ) {
                                services.add(new ServiceItemEntity(1, normalList));
                            } else if(bean.groupId ==3 ) {
                                services.add(new ServiceItemEntity(1, userList));
                            }else if(bean.groupId ==4 ) {
                                services.add(new ServiceItemEntity(1, otherList));
                            }

                        }

                        // The listener receives the services only after every group has been
                        // processed, so the shared lists are complete when shown.
                        if (listener != null) {
                            listener.onSuccess(services);
                        }
                    }
                }

                // An empty failure handler means the listener gets no callback, so the screen
                // keeps whatever it showed before.
                @Override
                public void onFailed(String code, String msg) {
                }
            });
        } else {
            // Same building steps as the lawyer branch, with isLawyer set to false on each tile.
            RetrofitUtil.getInstance().requestGet("ls/api/serve/getUser", new AbsCallBack<ServiceFragmentItemBeanUser>() {
                @Override
                public void onSuccess(ServiceFragmentItemBeanUser result) { //获取服务项接口
                    if (result != null && result.data != null) {
                        LogUtils.error("服务列表", GsonUtil.objectToJson(result.data));
                        for (int i = 0; i < result.data.size(); i++) {
                            ServiceFragmentItemBeanUser.DataBean bean = result.data.get(i);
                            services.add(new ServiceItemEntity(0, bean.name, -1));
                            if (bean.children != null) {
                                for (int j = 0; j < bean.children.size(); j++) {
                                    ServiceFragmentItemBeanUser.DataBean.ChildrenBean child = bean.children.get(j);
                                    ServiceItemEntity.ListItem item = new ServiceItemEntity.ListItem(child.name, child.icon, child.id, false);
                                    setDefaultIconRes(item);

                                    if(child.groupId == 2) {
                                        normalList.add(item);
                                    } else if(child.groupId == 3) {
                                        userList.add(item);
                                    } else if(child.groupId == 4) {
                                        otherList.add(item);
                                    }

                                }
                            }
                            if(bean.groupId ==2 ) {
                                services.add(new ServiceItemEntity(1, normalList));
                            } else if(bean.groupId ==3 ) {
                                services.add(new ServiceItemEntity(1, userList));
                            }else if(bean.groupId ==4 ) {
                                services.add(new ServiceItemEntity(1, otherList));
                            }

                        }

                        if (listener != null) {
                            listener.onSuccess(services);
                        }
                    }
                }

                @Override
                public void onFailed(String code, String msg) {
                }
            });
        }
    }

    /**
     * Maps a tile id to a bundled icon. The icon numbers do not follow the ids: 13 gives
     * icon_service_9 and 9 gives icon_service_15. Ids with no match, such as 12, keep the int
     * default of 0.
     */
    public void setDefaultIconRes(ServiceItemEntity.ListItem item) {
        if (item.id == 1) {
            item.defResId = R.mipmap.icon_service_1;
        } else if (item.id == 2) {
            item.defResId = R.mipmap.icon_service_2;
        } else if (item.id == 3) {
            item.defResId = R.mipmap.icon_service_3;
        } else if (item.id == 4) {
            item.defResId = R.mipmap.icon_service_4;
        } else if (item.id == 5) {
            item.defResId = R.mipmap.icon_service_5;
        } else if (item.id == 6) { // 免费文书
            item.defResId = R.mipmap.icon_service_6;
        } else if (item.id == 7) { // 精准找律师
            item.defResId = R.mipmap.icon_service_7;
        } else if (item.id == 8) { // 视频课堂
            item.defResId = R.mipmap.icon_service_8;
        } else if (item.id == 13) { // 金牌律师
            item.defResId = R.mipmap.icon_service_9;
        } else if (item.id == 14) {
            item.defResId = R.mipmap.icon_service_10;
        } else if (item.id == 15) { // 政法头条
            item.defResId = R.mipmap.icon_service_11;
        } else if (item.id == 16) { // 金融服务
            item.defResId = R.mipmap.icon_service_12;
        } else if (item.id == 17) { // 保险服务
            item.defResId = R.mipmap.icon_service_13;
        } else if (item.id == 18) { // 司法鉴定
            item.defResId = R.mipmap.icon_service_14;
        } else if (item.id == 9) { // 案件检索
            item.defResId = R.mipmap.icon_service_15;
        } else if (item.id == 10) { //法律法规查询
            item.defResId = R.mipmap.icon_service_16;
        } else if (item.id == 11) {
            item.defResId = R.mipmap.icon_service_17;
        }
    }

    /**
     * The id goes out as the query parameter "id". The returned Disposable lets the caller
     * register the request, and the presenter parses the raw response string.
     */
    public Disposable httpGetWailianUrl(String id, AbsCallBack<String> callback) {
        HashMap params = new HashMap<>();
        params.put("id", id);
        LogUtils.d("-------- success: " + params.toString());
        Disposable getWailianUrl = RetrofitUtil.getInstance().requestGet("ls/api/banner/wailian", params, true, callback);
        return getWailianUrl;
    }
}

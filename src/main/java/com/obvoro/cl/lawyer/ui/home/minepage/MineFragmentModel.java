/*
 * Builds the menu entries for the personal page and starts that page's network requests, for the
 * presenter to consume. The menu is built locally from the stored user, with no network call, and
 * it depends on whether that user is a lawyer. Non-lawyers get four entries with ids 1 to 4, and
 * lawyers get six with ids 5 to 10. Both then get ids 11 and 12. Each request method forwards to
 * RetrofitUtil and returns its Disposable, so the caller can track the request.
 */
package com.obvoro.cl.lawyer.ui.home.minepage;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.BalanceBean;
import com.obvoro.cl.lawyer.bean.InfoMesBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFragmentModel extends BaseModel {

    /**
     * Builds the list synchronously and hands it to onSuccess before returning; onFailed is never
     * called. With a null listener the list is built and then discarded.
     */
    public void getServiceList(BaseListener<List<MineItemEntity.ListItem>> baseListener) {

        List<MineItemEntity.ListItem> items = new ArrayList<>();

        UserInfo user = UserInfo.Companion.getUser();
        // Every entry also stores the same isLawyer flag, so each row carries the role it was
        // built for.
        if (!user.isLawyer()) {
            items.add(new MineItemEntity.ListItem("我的发标", R.mipmap.ic_public5_normal, 1, user.isLawyer()));
            items.add(new MineItemEntity.ListItem("我的咨询", R.mipmap.ic_public5_normal, 2, user.isLawyer()));
            items.add(new MineItemEntity.ListItem("我的打赏", R.mipmap.ic_public5_normal, 3, user.isLawyer()));
            items.add(new MineItemEntity.ListItem("我的评论", R.mipmap.ic_public5_normal, 4, user.isLawyer()));
        } else {
            items.add(new MineItemEntity.ListItem("我的报价", R.mipmap.ic_public5_normal, 5, user.isLawyer()));
            items.add(new MineItemEntity.ListItem("我的视频", R.mipmap.ic_public5_normal, 6, user.isLawyer()));
            items.add(new MineItemEntity.ListItem("协作需求", R.mipmap.ic_public5_normal, 7, user.isLawyer()));
            items.add(new MineItemEntity.ListItem("协作订单", R.mipmap.ic_public5_normal, 8, user.isLawyer()));
            items.add(new MineItemEntity.ListItem("我的沟通", R.mipmap.ic_public5_normal, 9, user.isLawyer()));
            items.add(new MineItemEntity.ListItem("用户分享", R.mipmap.ic_public5_normal, 10, user.isLawyer()));
        }
        // These two are added after either branch, so they always come last. For example, a lawyer
        // gets 8 entries and a non-lawyer gets 6.
        items.add(new MineItemEntity.ListItem("联系客服", R.mipmap.ic_public5_normal, 11, user.isLawyer()));
        items.add(new MineItemEntity.ListItem("意见反馈", R.mipmap.ic_public5_normal, 12, user.isLawyer()));


        if (baseListener != null) {
            baseListener.onSuccess(items);
        }
    }

    public Disposable httpGetDetial(String userId, AbsCallBack<InfoMesBean> callBack) {
        LogUtils.d("-----个人中心信息");
        return RetrofitUtil.getInstance().httpGetInfo(userId, true, callBack);
    }

    public Disposable httpGetCollection(AbsCallBack<String> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // Unlike the other two requests, the user id is read from the stored user rather than
        // passed in by the caller.
        map.put("userId", UserInfo.Companion.getUser().getUserId());
        return RetrofitUtil.getInstance().requestGet("ls/api/collect/getCount", map, callBack);
    }

    public Disposable getBalance(String userId, AbsCallBack<BalanceBean> callBack) {
        return RetrofitUtil.getInstance().getBalance(userId, false, callBack);
    }
}

/*
 * Builds the requests behind the video list screen and returns each as a Disposable so the caller
 * can track it. getList sends a GET with the page, the current user's id and a fixed limit of 20
 * per page. delVideos passes the comma-joined id string straight to the delete request.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myvideo;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureBean;
import com.obvoro.cl.lawyer.user.UserInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MyVideoModel extends BaseModel {

    public Disposable getList(int page, AbsCallBack<VideoLectureBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("userId", UserInfo.Companion.getUser().getUserId());
        map.put("limit", "20");

        return RetrofitUtil.getInstance().requestGet("ls/api/video/myvideoList", map, true, callBack);
    }

    public Disposable delVideos(String moduleId, AbsCallBack<BaseResponse> callBack) {
        return RetrofitUtil.getInstance().requestDelVideos(moduleId, true, callBack);
    }
}

/*
 * Builds the query for one page of the video list, sends it as a GET through RetrofitUtil and
 * returns the Disposable of the call.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class VideoLectureModel extends BaseModel {


    /**
     * type is sent as the title filter, and page is turned into text, so page 2 goes out as page=2
     * with limit=20.
     */
    public Disposable httpGetList(int page, String type, AbsCallBack<VideoLectureBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "20");
        map.put("title", type);
        return RetrofitUtil.getInstance().requestGet("ls/api/video/videoList", map, true, callBack);
    }
}

/*
 * Wraps the network calls for the video edit screen. update sends the record to "ls/api/video"
 * through RetrofitUtil.requestPut, and getVideoDetail forwards to RetrofitUtil.getVideoDetail.
 * Both return the request's Disposable, which the caller owns.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myvideoedit;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureBean;

import io.reactivex.disposables.Disposable;

public class MyVideoEditModel extends BaseModel {

    public Disposable update(VideoLectureBean.PageBean.RecordsBean videoLectureBean, AbsCallBack<VideoLectureBean.PageBean.RecordsBean> callback) {
        return RetrofitUtil.getInstance().requestPut(
                "ls/api/video",
                videoLectureBean,
                true,
                callback
        );
    }

    public Disposable getVideoDetail(String userId, AbsCallBack<VideoLectureBean.PageBean.RecordsBean> callback) {
        return RetrofitUtil.getInstance().getVideoDetail(
                userId,
                true,
                callback
        );
    }
}

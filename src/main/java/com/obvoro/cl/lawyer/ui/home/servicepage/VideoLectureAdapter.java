/*
 * Binds each video lecture record to the item layout the caller passes in: title and lecturer name
 * as text, the cover as a rounded image and the head photo as a plain image, both loaded through
 * ImageLoadUtil.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;

public class VideoLectureAdapter extends BaseQuickAdapter<VideoLectureBean.PageBean.RecordsBean, BaseViewHolder> {
    public VideoLectureAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoLectureBean.PageBean.RecordsBean item) {
        helper.setText(R.id.tvTitle,item.title).setText(R.id.tvName,item.realName);
        ImageView img = helper.getView(R.id.imgCover);
        ImageView head = helper.getView(R.id.imgHead);
        // The 3 is the corner rounding handed to ImageLoadUtil; the head photo on the next line is
        // loaded without rounding.
        ImageLoadUtil.loadUrlRoundImage(img, item.coverPic, 3);
        ImageLoadUtil.loadImage(head,item.photo);
    }

}

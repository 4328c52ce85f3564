/*
 * Binds each video record to a grid cell with its title and rounded cover. In edit mode it shows a
 * selection icon, and otherwise a play icon.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myvideo;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureBean;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;

public class MyVideoAdapter extends BaseQuickAdapter<VideoLectureBean.PageBean.RecordsBean, BaseViewHolder> {
    public MyVideoAdapter(int layoutResId) {
        super(layoutResId);
        // Only these two views report to onItemChildClick. A tap elsewhere on the cell goes to
        // onItemClick.
        addChildClickViewIds(R.id.imgSelect, R.id.imgPlay);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoLectureBean.PageBean.RecordsBean item) {
        helper.setText(R.id.tvTitle, item.title);
        ImageView imgCover = helper.getView(R.id.imgCover);
        ImageLoadUtil.loadUrlRoundImage(imgCover, item.coverPic, 3);

        ImageView imgSelect = helper.getView(R.id.imgSelect);
        ImageView imgPlay = helper.getView(R.id.imgPlay);
        // isShow chooses edit mode. Inside it, isSelectType drives the icon's selected state,
        // which the drawable can use to show checked or unchecked.
        if (item.isShow) {
            if (item.isSelectType) {
                imgSelect.setSelected(true);
            } else {
                imgSelect.setSelected(false);
            }
            imgSelect.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
        } else {
            imgSelect.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        }
    }
}

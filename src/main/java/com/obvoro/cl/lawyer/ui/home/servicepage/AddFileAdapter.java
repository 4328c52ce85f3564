/*
 * Draws a mixed list of video, voice and file attachments, choosing the row by each entity's item
 * type: 0 and 2 share the item_video layout and 1 uses item_voice. Within types 0 and 2, an entity
 * with an empty id is the add tile, shown with the add placeholder and no delete button, while any
 * other entity shows its delete button. Taps on the cover, the delete icon and the delete text are
 * registered as child clicks, so they reach whatever child click listener is set on the adapter.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;

import java.util.List;

/**
 * 添加文件
 */
public class AddFileAdapter extends BaseMultiItemQuickAdapter<FreeLegalVideoEntity, BaseViewHolder> {

    public AddFileAdapter(List<FreeLegalVideoEntity> data) {
        super(data);
        addItemType(0, R.layout.item_video);
        addItemType(1, R.layout.item_voice);
        addItemType(2, R.layout.item_video);
        addChildClickViewIds(R.id.imgDelete, R.id.imgCover, R.id.tvDelete);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeLegalVideoEntity item) {
        switch (item.getItemType()) {
            case 0:
                ImageView imgCover = (ImageView) helper.getView(R.id.imgCover);
                ImageView imgDelete = (ImageView) helper.getView(R.id.imgDelete);
                TextView tvName = (TextView) helper.getView(R.id.tvName);
                // Types 0 and 2 use the same layout, so type 0 hides the name that type 2 shows;
                // setting it on every bind keeps a recycled row from carrying over the other
                // type's state.
                tvName.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.getId())) {
                    //添加
                    imgDelete.setVisibility(View.GONE);
                    ImageLoadUtil.loadLocalImage(imgCover, R.mipmap.ic_picture_add);
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadImage(imgCover, item.getImgCover());
                }
                addChildClickViewIds(R.id.imgDelete, R.id.imgCover);
                break;
            case 1:
                helper.setText(R.id.tvDuration, item.getDuration());
                addChildClickViewIds(R.id.tvDelete);
                break;
            case 2:
                ImageView imgView = (ImageView) helper.getView(R.id.imgCover);
                ImageView imgViewDelete = (ImageView) helper.getView(R.id.imgDelete);
                TextView itemTvName = (TextView) helper.getView(R.id.tvName);
                itemTvName.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvName, item.getName());
                if (TextUtils.isEmpty(item.getId())) {
                    //添加
                    imgViewDelete.setVisibility(View.GONE);
                    ImageLoadUtil.loadLocalImage(imgView, R.mipmap.ic_picture_add);
                } else {
                    imgViewDelete.setVisibility(View.VISIBLE);
                    // A real file row gets a plain colour as its image rather than a loaded cover.
                    imgView.setImageResource(R.color.hui_f8);
                }
                addChildClickViewIds(R.id.imgDelete, R.id.imgCover);
                break;
        }
    }
}

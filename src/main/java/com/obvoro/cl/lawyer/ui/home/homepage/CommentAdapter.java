/*
 * Binds each CommentBean to a review row: name, text, time, avatar through ImageLoadUtil, and a
 * star rating parsed from the grade string. A divider line is hidden on the first comment row,
 * which the constructor's headnum places at layout position 1 instead of 0.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.CommentBean;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    /**
     * Only its sign is read: any positive value hides the divider at positions 0 and 1, otherwise
     * only at 0.
     */
    private int getHeadNum = 0;

    public CommentAdapter(int layoutResId,int headnum) {
        super(layoutResId);
        this.getHeadNum = headnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {

        helper.setText(R.id.tvName,item.getUserPetName())
                .setText(R.id.tvcxt,item.getContent())
                .setText(R.id.tvTime,item.getCreateTime());
        ImageLoadUtil.loadImage((ImageView) helper.getView(R.id.imgHead), item.getUserPhoto());
        MaterialRatingBar view = (MaterialRatingBar) helper.getView(R.id.ratingbar);
        // Grade must be a numeric string; null or empty shows no stars, other non-numeric text
        // throws from parseFloat and aborts binding this row.
        view.setRating(TextUtils.isEmpty(item.getGrade()) ? 0f : Float.parseFloat(item.getGrade()));
        // Makes the bar display-only so touches cannot change the shown grade.
        view.setIsIndicator(true);
        View viewLine = helper.getView(R.id.viewLine);
        // Layout position counts every RecyclerView row, headers included; e.g. with headnum 1 the
        // first comment sits at 1 and loses its divider, while the second sits at 2 and keeps it.
        int layoutPosition = helper.getLayoutPosition();
        if(getHeadNum>0){
            if(layoutPosition==0||layoutPosition==1){
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        } else {
            if(layoutPosition==0){
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Binds one LawyerItemBean to a list row: name, practice years, score and distance text, a row of
 * tag labels, and two images loaded from the same photo URL. An empty practice number, grade or
 * juli value is shown as "--", so the fixed text around each value still appears.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.LawyerItemBean;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;
import com.obvoro.cl.lawyer.view.LabelsView;

import java.util.ArrayList;

public class GoldLawyerAdapter extends BaseQuickAdapter<LawyerItemBean, BaseViewHolder> {

    public GoldLawyerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, LawyerItemBean item) {
        // Example: a practiceNum of "5" is placed between the fixed prefix and suffix. An empty
        // practiceNum puts "--" there instead.
        holder.setText(R.id.tvName, item.getRealName())
                .setText(R.id.tvYears, "从业" + (TextUtils.isEmpty(item.getPracticeNum()) ? "--" : item.getPracticeNum()) + "年")
                .setText(R.id.tvScore, "评分" + (TextUtils.isEmpty(item.getGrade()) ? "--" : item.getGrade()))
                .setText(R.id.tvDistance, (TextUtils.isEmpty(item.getJuli()) ? "--" : item.getJuli()) + "Km");

        // adeptYewu is split on commas, giving one label per piece, so "a,b" gives two labels. An
        // empty string gives a single empty label, because split returns one empty element.
        String[] getTags = item.getAdeptYewu().split(",");
        ArrayList<String> labTags = new ArrayList<>();
        for (int i = 0; i < getTags.length; i++) {
            labTags.add(getTags[i].toString());
        }
        LabelsView labelsView = (LabelsView) holder.getView(R.id.hsv);
        labelsView.addLabs(labTags, 10, R.color.color_777777, R.drawable.shape_hui_f6_2, 2, 3);

        ImageView imgCover = (ImageView) holder.getView(R.id.imgCover);
        ImageView imgHead = (ImageView) holder.getView(R.id.imgHead);
        // The same photo URL feeds both views: the cover goes through the rounded-image loader and
        // the head image through the plain loader.
        ImageLoadUtil.loadUrlRoundImage(imgCover, item.getPhoto(), 3);
        ImageLoadUtil.loadImage(imgHead, item.getPhoto());
    }
}

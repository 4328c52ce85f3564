/*
 * Binds headline records to two row layouts chosen by each record's item type. Type 0 loads one
 * cover image; type 1 fills a nine-photo grid from the comma-separated images string. The adapter
 * acts as the grid's delegate and forwards image taps to the registered
 * IOnItemImagePreviewClickListener, which HeadLineFragment implements to open a preview.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;
import com.obvoro.cl.lawyer.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeadlineFragmentAdapter extends BaseMultiItemQuickAdapter<HeadlineFragmentBean.PageBean.RecordsBean, BaseViewHolder> implements BGANinePhotoLayout.Delegate {

    private IOnItemImagePreviewClickListener mListener;

    public HeadlineFragmentAdapter(List<HeadlineFragmentBean.PageBean.RecordsBean> data) {
        super(data);
        // These type values must match the ones HeadLineFragment.setData assigns: 0 for at most
        // one image, 1 for several.
        addItemType(0, R.layout.item_headline_1);
        addItemType(1, R.layout.item_headline_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadlineFragmentBean.PageBean.RecordsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvCxt, item.getBrief())
                .setText(R.id.tvTime, item.getCreateTime());
        
        if (item.getItemType() == 0){     //一张图内容
            // The whole images string is used as one URL here, which matches setData giving type 0
            // only when splitting yields one piece or none.
            ImageView imgCover = (ImageView) helper.getView(R.id.imgCover);
            ImageLoadUtil.loadImage(imgCover, item.getImages());
        }else if (item.getItemType() == 1){  //多张图布局

            BGANinePhotoLayout mNineLayout = (BGANinePhotoLayout) helper.getView(R.id.photoNine);
            String images = item.getImages();
            // Rows are reused, so visibility is set in both branches; otherwise a row could keep
            // the visibility from its previous record.
            if (TextUtils.isEmpty(images)) {
                mNineLayout.setVisibility(View.GONE);
            } else {
                mNineLayout.setVisibility(View.VISIBLE);
                // Example: "a.jpg,b.jpg,c.jpg" becomes a three-item list for the grid.
                String[] imgUrls = images.split(",");
                LogUtils.d("TAG", "------" + imgUrls.length);
                List<String> urlList = new ArrayList<>();
                Collections.addAll(urlList, imgUrls);

                // The delegate is set on every bind, so taps on a reused grid still reach this
                // adapter.
                mNineLayout.setDelegate(this);
                mNineLayout.setData((ArrayList<String>) urlList);
            }
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Taps are dropped while no listener is registered.
        if (mListener != null){
            mListener.onPreview(ninePhotoLayout,view,position,model,models);
        }
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnItemImagePreviewListener(IOnItemImagePreviewClickListener listener){
        this.mListener = listener;
    }

    /**
     * Callback for grid image taps. It receives the grid, the tapped view, its index, its URL and
     * the full URL list.
     */
    public interface IOnItemImagePreviewClickListener{
        void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}

/*
 * Binds each service tile: it sets the label from msg and loads the icon from ResId, passing
 * defResId for both of the last two image-loader arguments. Only view type 0 is registered, and
 * ListItem returns 0 for its type.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;

import java.util.List;

public class ServiceItemAdapter extends BaseMultiItemQuickAdapter<ServiceItemEntity.ListItem, BaseViewHolder> {

    public ServiceItemAdapter(List<ServiceItemEntity.ListItem> data) {
        super(data);
        addItemType(0, R.layout.item_icon_with_bottom_txt);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemEntity.ListItem item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 0:
                helper.setText(R.id.msg, item.msg);

                ImageView iconV = helper.getView(R.id.icon);
                ImageLoadUtil.loadImage(iconV, item.ResId,item.defResId,item.defResId);
                break;
        }
    }
}

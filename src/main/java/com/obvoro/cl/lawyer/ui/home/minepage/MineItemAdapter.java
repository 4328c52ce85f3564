/*
 * Binds menu ListItem rows for the personal page using BaseRecyclerViewAdapterHelper's multi-type
 * adapter. Only TYPE_TITLE is registered, mapped to item_mine_bottom. ListItem always reports that
 * type, so every row uses this one layout.
 */
package com.obvoro.cl.lawyer.ui.home.minepage;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;

import java.util.List;

public class MineItemAdapter extends BaseMultiItemQuickAdapter<MineItemEntity.ListItem, BaseViewHolder> {

    public MineItemAdapter(List<MineItemEntity.ListItem> data) {
        super(data);
        addItemType(MineItemEntity.TYPE_TITLE, R.layout.item_mine_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItemEntity.ListItem item) {
        switch (item.getItemType()) {
            case MineItemEntity.TYPE_TITLE:
                // Only the label text is bound; the item's ResId, id and isLawyer values are not
                // used here.
                helper.setText(R.id.msg, item.msg);
                break;

            default:
                break;
        }
    }
}

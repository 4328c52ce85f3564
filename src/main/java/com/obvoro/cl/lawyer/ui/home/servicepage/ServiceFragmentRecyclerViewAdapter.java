/*
 * Draws the outer list, where each entry is either a title row or a section row. A section row
 * holds a nested four-column grid backed by ServiceItemAdapter and that section's listItems. A
 * tile tap is passed to the listener together with the section entity and the tile's index in that
 * section.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;

import java.util.List;

public class ServiceFragmentRecyclerViewAdapter extends BaseMultiItemQuickAdapter<ServiceItemEntity, BaseViewHolder> {
    private OnServiceItemClickListener onServiceItemClickListener;

    public ServiceFragmentRecyclerViewAdapter(List<ServiceItemEntity> data) {
        super(data);
        // The three section types share one layout and one binding branch, so the type the model
        // picks does not change how a section looks.
        addItemType(ServiceItemEntity.TYPE_TITLE, R.layout.item_title_simple);
        addItemType(ServiceItemEntity.TYPE_LIST_NORMAL, R.layout.item_list_service_fragment);
        addItemType(ServiceItemEntity.TYPE_LIST_SELF, R.layout.item_list_service_fragment);
        addItemType(ServiceItemEntity.TYPE_LIST_OTHER, R.layout.item_list_service_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemEntity item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case ServiceItemEntity.TYPE_TITLE:
                helper.setText(R.id.lab, item.msg);
                break;
            case ServiceItemEntity.TYPE_LIST_NORMAL:
            case ServiceItemEntity.TYPE_LIST_SELF:
            case ServiceItemEntity.TYPE_LIST_OTHER:
                RecyclerView recyclerView = helper.getView(R.id.listV);
                // A new layout manager and grid adapter are created on every bind, so after
                // notifyDataSetChanged each grid is rebuilt from the entity's current listItems.
                recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 4));
                ServiceItemAdapter adapter = new ServiceItemAdapter(item.listItems);
                recyclerView.setAdapter(adapter);

                // The listener field is read at tap time, so a listener set after binding still
                // gets the taps.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (onServiceItemClickListener != null) {
                        onServiceItemClickListener.onServiceItemClick(view, item, position);
                    }
                });
                break;
        }
    }

    public void setOnServiceItemClickListener(OnServiceItemClickListener onServiceItemClickListener) {
        this.onServiceItemClickListener = onServiceItemClickListener;

    }

    public interface OnServiceItemClickListener {
        void onServiceItemClick(View view, ServiceItemEntity entity, int position);
    }
}

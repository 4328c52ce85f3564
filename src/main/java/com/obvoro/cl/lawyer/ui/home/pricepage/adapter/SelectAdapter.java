/*
 * Binds the same PricePageSelectBean fields to the same item_select_price row as PriceItemAdapter:
 * under type 1 the label takes msg, and isSelect both shows or hides the check icon and sets the
 * label's selected state. Any other item type is left untouched by convert.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.PricePageSelectBean;

import java.util.List;

public class SelectAdapter extends BaseMultiItemQuickAdapter<PricePageSelectBean, BaseViewHolder> {

    public SelectAdapter(List<PricePageSelectBean> data) {
        super(data);
        addItemType(1, R.layout.item_select_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, PricePageSelectBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.selectName, item.msg);
                helper.setVisible(R.id.selectIV, item.isSelect);
                helper.findView(R.id.selectName).setSelected(item.isSelect);
                break;
        }
    }
}

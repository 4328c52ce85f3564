/*
 * Shows PricePageSelectBean entries in the item_select_price row as item type 1, reading the
 * public msg and isSelect fields directly: msg becomes the label, and isSelect toggles both the
 * check icon and the label's selected state. Items whose type is not 1 fall through convert
 * without being filled.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.PricePageSelectBean;

import java.util.List;

public class PriceItemAdapter extends BaseMultiItemQuickAdapter<PricePageSelectBean, BaseViewHolder> {

    public PriceItemAdapter(List<PricePageSelectBean> data) {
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

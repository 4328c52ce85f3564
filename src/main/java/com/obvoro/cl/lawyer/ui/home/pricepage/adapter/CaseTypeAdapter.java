/*
 * Binds case beans to the item_select_price row under item type 1: the name fills the text, the
 * check icon shows only when the bean is selected, and the name view's selected state follows the
 * same flag. Items of any other type match no case in convert and get no data.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.CaseBean;

import java.util.List;

public class CaseTypeAdapter extends BaseMultiItemQuickAdapter<CaseBean, BaseViewHolder> {

    public CaseTypeAdapter(List<CaseBean> data) {
        super(data);
        addItemType(1, R.layout.item_select_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.selectName, item.getName());
                helper.setVisible(R.id.selectIV, item.isSelect());
                helper.findView(R.id.selectName).setSelected(item.isSelect());
                break;
        }
    }
}

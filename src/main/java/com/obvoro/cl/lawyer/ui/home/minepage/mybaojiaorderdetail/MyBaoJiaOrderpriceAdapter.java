/*
 * Binds each quote record to a list row, showing its price after a yuan sign and its creation
 * time.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybaojiaorderdetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.BaoJiaBean;

public class MyBaoJiaOrderpriceAdapter extends BaseQuickAdapter<BaoJiaBean.PageBean.RecordsBean, BaseViewHolder> {
    public MyBaoJiaOrderpriceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaoJiaBean.PageBean.RecordsBean item) {
        try {
            // A null price is printed as the text "null" by the %s format, and any exception here
            // is caught and printed so the time below is still set.
            holder.setText(R.id.price, String.format("￥ %s", item.price));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.time, item.createTime);
    }
}

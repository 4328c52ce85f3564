/*
 * Binds each DaGuansiBody in the list to a row with its price, shown after a yuan sign, and its
 * creation time; the caller supplies the row layout.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.submitprice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.DaGuansiBody;

public class OrderpriceAdapter extends BaseQuickAdapter<DaGuansiBody, BaseViewHolder> {


    public OrderpriceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaGuansiBody item) {
        //金额
        try {
            // %s accepts any value and prints null as "null". A failure here is only logged, so
            // the time below is still set.
            helper.setText(R.id.price, String.format("￥ %s", item.price));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //时间
        helper.setText(R.id.time, item.createTime);
    }

}

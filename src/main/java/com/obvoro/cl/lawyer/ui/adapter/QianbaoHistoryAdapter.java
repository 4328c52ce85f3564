/*
 * Binds each balance-history entry to its row, showing its name, its time and its price with a
 * sign chosen from its status.
 */
package com.obvoro.cl.lawyer.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.BalanceHistoryBean;

public class QianbaoHistoryAdapter extends BaseQuickAdapter<BalanceHistoryBean.DataBean, BaseViewHolder> {


    public QianbaoHistoryAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceHistoryBean.DataBean item) {
        helper.setText(R.id.tvName,item.name);
        helper.setText(R.id.tvTime,item.crtTime);
        // A status of "0" prefixes "-", "1" prefixes "+", and anything else, null included, adds
        // no sign; e.g. status "1" and price 20 shows "+20".
        helper.setText(R.id.tvMoney,("0".equals(item.status) ? "-" : ("1".equals(item.status) ?"+":""))+ item.price);
    }



}

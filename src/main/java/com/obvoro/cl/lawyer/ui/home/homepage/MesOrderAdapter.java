/*
 * Binds each order message to a list row. Content, order number with its label, and creation time
 * go into three text views, and the indicator dot is hidden only when the item's status is "1".
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.MesOrderBean;

public class MesOrderAdapter extends BaseQuickAdapter<MesOrderBean.PageBean.OrderBean, BaseViewHolder> {

    public MesOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesOrderBean.PageBean.OrderBean item) {
        helper.setText(R.id.tvTitle, item.getContent())
                .setText(R.id.tvOrderNum,"订单号："+item.getOrderNum())
                .setText(R.id.tvTime,item.getCreateTime());

        TextView mView = helper.getView(R.id.tvPoint);
        // TextUtils.equals accepts null, so a null status or any value other than "1" keeps the
        // dot visible.
        if (TextUtils.equals(item.getStatus(),"1")) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Binds each system notice to a list row with its title, brief text and time. The unread dot and
 * the type label are shown only while the item's read flag is "0".
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.bean.MesSystemBean;
import com.obvoro.cl.lawyer.utils.LogUtils;

public class MesSystemAdapter extends BaseQuickAdapter<MesSystemBean.DataBean, BaseViewHolder> {

    public MesSystemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesSystemBean.DataBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvCxt,item.getBrief())
                .setText(R.id.tvTime,item.getCreateTime());
        //1代表已读；0代表未读
        TextView mView = helper.getView(R.id.tvPoint);
        TextView tvType = helper.getView(R.id.tvType);
        LogUtils.d("-----------是否已读："+item.getIsdu());
        // Only an exact "0" counts as unread, and "1", null or any other value hides both views.
        // readAllSuccess depends on this when it sets every item to "1".
        if (TextUtils.equals(item.getIsdu(),"0")) {
            mView.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
        } else {
            mView.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
        }
    }
}

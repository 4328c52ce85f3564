/*
 * Binds each MyPoiBean to a list row showing its POI title and address, and tints the row when the
 * item is selected.
 */
package com.obvoro.cl.lawyer.chat.selectlocationinmap

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.MyPoiBean
import com.obvoro.cl.lawyer.utils.MyColorUtils

class AddressListAdapter(
    data: MutableList<MyPoiBean>,
) : BaseQuickAdapter<MyPoiBean, BaseViewHolder>(R.layout.item_address_list, data) {
    override fun convert(holder: BaseViewHolder, item: MyPoiBean) {
        holder.setText(R.id.title, item.mPoi.title)
        holder.setText(R.id.des, item.mPoi.address)
        // The background is set on every bind, so a recycled row that showed a selected item goes
        // back to transparent.
        holder.getView<View>(R.id.root)
            .setBackgroundColor(MyColorUtils.getColorLy(if (item.isSelect) R.color.color_tie_select else R.color.transparent))
    }


}

/*
 * Binds one lawyer per row of the item_ask list. convert fills in the name, years, score and
 * distance text and colours an online badge. It shows or hides the badge and the distance
 * according to the mTitle given at construction, loads the head photo, and fills the label row
 * with business tags or, when there are none, domain tags. The adapter keeps no state except
 * mTitle, so every value shown comes from that row's LawyerItemBean.
 */
package com.obvoro.cl.lawyer.ui.home.homepage

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.LawyerItemBean
import com.obvoro.cl.lawyer.utils.ImageLoadUtil
import com.obvoro.cl.lawyer.view.LabelsView
import com.obvoro.cl.lawyer.splitBy

/**
 * mTitle is read on every bind, so changing it only affects rows bound after the change.
 */
class AskAdapter(var mTitle:String) : BaseQuickAdapter<LawyerItemBean, BaseViewHolder>(R.layout.item_ask) {
    override fun convert(holders: BaseViewHolder, item: LawyerItemBean) {
        // An empty practiceNum or grade is shown as 0; for example, a blank practiceNum gives
        // "从业0年".
        val years = if (TextUtils.isEmpty(item.practiceNum)) "0" else item.practiceNum
        val score = if (TextUtils.isEmpty(item.grade)) "0" else item.grade
        holders.setText(R.id.tvName, item.realName)
                .setText(R.id.tvYears, "从业" + years + "年")
                .setText(R.id.tvScore, "评分" + score)
                .setText(R.id.tvDistance, item.juli+"Km")
        val onlineView = holders.getView<TextView>(R.id.tvOnLine)
        val tvDistance = holders.getView<TextView>(R.id.tvDistance)
        val layoutPosition = holders.layoutPosition

        // Only an onlineType of exactly "0" counts as online; null, empty or any other value is
        // drawn with the offline colour and text.
        if (TextUtils.equals(item.onlineType,"0")){
            onlineView.background.setTint(context.resources.getColor(R.color.color_green))
            onlineView.text="在线"
        }else{
            onlineView.background.setTint(context.resources.getColor(R.color.color_ac))
            onlineView.text="离线"
        }

        //控制在我的界面隐藏地址
        when(mTitle){
            "我要咨询"-> {onlineView.visibility = View.VISIBLE }
            "我的收藏"-> {onlineView.visibility = View.GONE
                tvDistance.visibility = View.GONE}
            else->{onlineView.visibility = View.GONE}
        }

        ImageLoadUtil.loadImage(holders.getView(R.id.imgHead), item.photo, R.mipmap.ly_icon_default_photo, R.mipmap.ly_icon_default_photo)

        //tags不为空(也就是业务list不为空)获取業務adept_yewu 展示
        if (!TextUtils.isEmpty(item.adeptYewu)) {
            val hsv = holders.getView<LabelsView>(R.id.hsv)
            val tags = item.adeptYewu.splitBy(",")
            val tagList: MutableList<String> = ArrayList()
            for (tag in tags) {
                tagList.add(tag)
            }
            hsv.addLabs(tagList, 10, R.color.color_777777, R.drawable.shape_hui_f6_2, 2, 3)
            //业务为空就获取领域adept_domain展示
        }else if (!TextUtils.isEmpty(item.adeptDomain)){
            val hsv = holders.getView<LabelsView>(R.id.hsv)
            val tags = item.adeptDomain.splitBy(",")
            val tagList: MutableList<String> = ArrayList()
            for (tag in tags) {
                tagList.add(tag)
            }
            hsv.addLabs(tagList, 10, R.color.color_777777, R.drawable.shape_hui_f6_2, 2, 3)
        } else {
            holders.getView<LabelsView>(R.id.hsv).addLabs(ArrayList<String>(), 10, R.color.color_777777, R.drawable.shape_hui_f6_2, 2, 3)
        }

        addChildClickViewIds(R.id.photo)
    }
}

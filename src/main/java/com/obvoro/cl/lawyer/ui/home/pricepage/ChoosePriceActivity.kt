/*
 * Shows one lawyer's quote so the user can confirm a final price, then sends that choice to the
 * server. getData reads the extras that startActivity writes and fills the views from the passed
 * quote bean. It also asks the presenter for fresh lawyer detail, which arrives later through
 * setData(InfoMesBean.DataBean) and overwrites the profile views. Tapping the confirm button sends
 * the quote id and the price field's text through the presenter. chooseSuccess broadcasts an
 * EventBus event, opens the success screen and closes this one, while chooseFailed only shows the
 * message.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.StringEvent
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.bean.BaoJiaDetailBean
import com.obvoro.cl.lawyer.bean.InfoMesBean
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.databinding.ActivityPriceChooseBinding
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.ImageLoadUtil
import org.greenrobot.eventbus.EventBus

class ChoosePriceActivity: BaseActivity<ActivityPriceChooseBinding, ChoosePricePresenter>(), View.OnClickListener {

    var id : String ?= null
    private var data: BaoJiaDetailBean? = null

    var mIsFree = false
    var lawyerId: String = ""
    companion object {
        /**
         * The extra keys written here must match the ones getData reads. The bean goes through the
         * Serializable overload, matching the getSerializableExtra call used to read it back.
         */
        fun startActivity(activity: Activity, id: String?, data: BaoJiaDetailBean?, isFree: Boolean, LawyerId : String) {
            val intent = Intent(activity, ChoosePriceActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("data", data)
            intent.putExtra("isFree", isFree)
            intent.putExtra("LawyerId", LawyerId)
            activity.startActivity(intent)
        }
    }

    fun getData_2(): BaoJiaDetailBean? {
        return data
    }

    fun setData(data: BaoJiaDetailBean?) {
        this.data = data
    }

    override fun setListener() {
        mRootView!!.sure.setOnClickListener(this)
    }
    override fun getData() {
        if (intent.hasExtra("data")) {
            try {
                // A missing or wrongly typed bean makes the cast throw; the exception is caught
                // and printed, data stays null, and every view below falls back to its placeholder
                // text.
                data = intent.getSerializableExtra("data") as BaoJiaDetailBean
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (intent.hasExtra("id")) {
            try {
                id = intent.getStringExtra("id")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        lawyerId = intent.getStringExtra("LawyerId") ?: ""
        // Without a LawyerId extra, the bean's lawyerId is used. When data or its lawyerId is
        // null, toString gives the text "null", which is not empty, so the check below still
        // passes.
        if(TextUtils.isEmpty(lawyerId))
        {
            lawyerId = data?.data?.lawyerId.toString()
        }

        if(!TextUtils.isEmpty(lawyerId)){
            // The response is applied asynchronously by setData(InfoMesBean.DataBean), after the
            // bean values set below are already showing.
            mPresenter!!.httpGetDetial(lawyerId)
        }
        mIsFree = intent.getBooleanExtra("isFree", false)
        ImageLoadUtil.loadImage(mRootView!!.circleBg, data?.data?.photo ?: "")
        mRootView!!.name.text = data?.data?.realName ?: "--"
        mRootView!!.workYear.text = data?.data?.workYears ?: "--"
        mRootView!!.company.text = data?.data?.officeName ?: "--"

        mRootView!!.score.text = data?.data?.grade ?: "--"
        // The price defaults to "0" when the bean has none. In free mode the field is disabled, so
        // this prefilled value is exactly what confirm sends.
        mRootView!!.price.setText(data?.data?.price ?: "0")
        if (mIsFree) {
            mRootView!!.price.isEnabled = false
            mRootView!!.lab1.text = "最终报价（无偿订单不可修改）："
        } else {
            mRootView!!.price.isEnabled = true
            mRootView!!.lab1.text = "最终报价："
        }
        mRootView!!.priExplain.text = data?.data?.description ?: "无"
        val adeptDomain = data?.data?.adeptDomain
        if (!TextUtils.isEmpty(adeptDomain)) {
            // adeptDomain is a comma-separated list, and each piece becomes one label; for
            // example, "a,b" gives two labels.
            mRootView!!.labs.addLabs(adeptDomain!!.split(","))
        }

        // The lawyer id is passed as the phone-number argument. A true result shows green "online"
        // text; false or null shows grey "offline" text.
        IMManager.queryUserOnLineStatusByPhoneNum(lawyerId, object : BaseListener.SimpleListener<Boolean>() {
            override fun onSuccess(t: Boolean?) {
                if (t == true) {
                    mRootView.state.text = "在线"
                    mRootView.state.background.setTint(resources.getColor(R.color.color_green))
                } else {
                    mRootView.state.text = "离线"
                    mRootView.state.background.setTint(resources.getColor(R.color.color_ac))
                }
            }
        })
    }

    /**
     * The presenter calls this with the lawyer detail response. It fills work years from
     * practiceNum and the labels from adeptYewu. It leaves the price text and description
     * untouched and only disables the price again for free orders.
     */
    fun setData(bean: InfoMesBean.DataBean?) {
        ImageLoadUtil.loadImage(mRootView!!.circleBg, bean?.photo ?: "")
        mRootView!!.name.text = bean?.realName ?: "--"
        mRootView!!.workYear.text = bean?.practiceNum ?: "--"
        mRootView!!.company.text = bean?.officeName ?: "--"
        mRootView!!.score.text = bean?.grade ?: "--"
        if (mIsFree) {
            mRootView!!.price.isEnabled = false
        }
        val adeptDomain = bean?.adeptYewu
        if (!TextUtils.isEmpty(adeptDomain)) {
            mRootView!!.labs.addLabs(adeptDomain!!.split(","))
        }
    }
    override fun showHeader(): Boolean {
        mHeaderTitle.text = getString(R.string.ly_choose_price2)
        mHeaderRight.visibility = View.INVISIBLE
        return true
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the confirm button is registered in setListener, so this is the only branch.
            mRootView.sure -> {
                // The price is sent as typed. An empty field makes the model leave the price
                // parameter out.
                mPresenter.chooseBaoJia(id, mRootView.price.text.toString())
            }
        }
    }

    /**
     * 确认报价成功
     * @param response
     */
    fun chooseSuccess(response: String) {
        showToast("确认成功")
        // 通知报价已被选定
        EventBus.getDefault().post(StringEvent.BAO_JIA_CHOICE_SUCCESS)
        CommitSuccessActivity.startActivityForSignActivity(this, id ?: "", UserInfo.getUser().isLawyer(), lawyerId)
        finish()
    }

    fun chooseFailed(code: String, msg: String?) {
        // The screen stays open on failure, so the user can edit the price and confirm again.
        showToast(msg)
    }
}

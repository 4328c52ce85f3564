/*
 * Shows one price quote in detail. getData reads the quote id and two flags from the launch intent
 * and asks the presenter to fetch the quote. When the fetch succeeds, getDetailsSuccess stores the
 * bean and fills the views. The stored bean is then used by two buttons: the contact button opens
 * a chat with the quote's lawyer, and the choose button, after a confirmation dialog, passes the
 * bean on to ChoosePriceActivity. Until the fetch succeeds the bean is null, so taps before then
 * use fallback values.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.BaoJiaDetailBean
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.chat.chat.ChatActivity
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityPriceDetileBinding
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils
import com.obvoro.cl.lawyer.utils.LogUtils

class PriceDetailActivity : BaseActivity<ActivityPriceDetileBinding, PriceDetailPresenter>(),
    View.OnClickListener {
    companion object {
        /**
         * The extra keys must match the ones getData reads. Passing hasChoice as true makes the
         * choose button show a toast instead of the dialog.
         */
        fun startActivity(activity: Activity, id: String, isFreeOrder: Boolean, hasChoice: Boolean,) {
            val intent = Intent(activity, PriceDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isFree", isFreeOrder)
            intent.putExtra("hasChoice", hasChoice)
            activity.startActivity(intent)
        }
    }

    /**
     * Nullable because getStringExtra may return null. It stays the empty string when the intent
     * has no "id" extra.
     */
    var id: String? = ""

    var mIsFree = false
    var hasChoice = false
    /**
     * Null until getDetailsSuccess or setData assigns it. Every read uses safe calls, so the views
     * and buttons fall back to default values meanwhile.
     */
    private var data: BaoJiaDetailBean? = null

    fun setData(data: BaoJiaDetailBean?) {
        this.data = data
    }

    override fun setListener() {
        mRootView.choosePrice.setOnClickListener(this)
        mRootView.seeOther.setOnClickListener(this)
        mRootView.backTv.clickCheckFast{
            finish()
        }
        mRootView.contact.clickCheckFast{
            val imid =  IMManager.getIMID(data?.data?.lawyerId.toString())
            val realName = data?.data?.realName ?:"律师"
            val photo = data?.data?.photo ?: ""
            ChatActivity.startActivity(this, imid, realName, photo)
        }
    }

    override fun getData() {
        if (intent != null) {
            if (intent.hasExtra("id")) {
                id = intent.getStringExtra("id")
            }
        }
        mIsFree = intent.getBooleanExtra("isFree", false)
        hasChoice = intent.getBooleanExtra("hasChoice", false)
        // The id falls back to "" so the presenter always gets a non-null string. The result
        // arrives later through getDetailsSuccess or getDetailsFailed.
        mPresenter.getDeatils(id ?: "")
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = getString(R.string.ly_price_detail)
        // INVISIBLE hides the right header view but keeps its space in the layout.
        mHeaderRight.visibility = View.INVISIBLE
        return true
    }

    override fun onClick(v: View?) {
        if (v == mRootView.choosePrice) {
            // Stops a second selection of a quote that is already chosen. Only the choose button
            // checks this flag.
            if (hasChoice){
                showToast("报价已选择，请勿重复选择。")
                return
            }
            showSureChoosePriceDialog()
        } else if (v == mRootView.seeOther) {
            finish()
        }
    }

    private fun showSureChoosePriceDialog() {
        DialogUIUtils.showNormalAlter(this,
            getString(R.string.ly_notice),
            getString(R.string.ly_choose_price_notice_msg),
            false,
            false,
            object : DialogUIUtils.OnNormalAlterClickListener {
                // Passes the current id, bean and free flag on, then finishes, so going back skips
                // this screen.
                override fun onSure() {
                    var lawyerId: Int? = data?.data?.lawyerId
                    ChoosePriceActivity.startActivity(this@PriceDetailActivity, id, data, mIsFree, lawyerId.toString())
                    finish()
                }

                override fun onCancel() {

                }
            })
    }

    fun getDetailsFailed(code: String, msg: String?) {

    }

    /**
     * Called by the presenter on success. It replaces the stored bean and refreshes every bound
     * view.
     */
    fun getDetailsSuccess(response: BaoJiaDetailBean) {
        data = response
        updateUi()
    }

    private fun updateUi() {
        LogUtils.d("---------orderNum: ${data?.data?.orderNum}")
        mRootView.priceId.text = String.format(getString(R.string.ly_order_id_lab), data?.data?.orderNum ?:"")
        mRootView.card.myLocation.text = data?.data?.city ?: "--"
        mRootView.card.name.text = data?.data?.realName ?:"--"
        // Missing values show "--" after the fixed label, so a null price shows the label followed
        // by "--".
        mRootView.card.price.text = ("报价" + (data?.data?.price ?:"--"))
        // The unit is appended directly, so juli "3.2" shows "3.2Km".
        mRootView.card.distanceTv.text = ((data?.data?.juli ?:"--") + "Km")
        mRootView.card.tvScore.text = ("平均评分" + (data?.data?.grade ?:"--"))
        mRootView.priExplain.text = data?.data?.description ?: "--"

        // 擅长领域
        if (!TextUtils.isEmpty(data?.data?.adeptDomain)) {
            // adeptDomain is split on commas, so "a,b" gives two labels. The call is skipped when
            // the value is null or empty.
            mRootView.card.hsv.addLabs(
                data?.data?.adeptDomain?.split(","),
                10,
                R.color.color_777777,
                R.drawable.shape_hui_f6_2,
                2,
                3
            )
        }
    }
}

/*
 * Runs the membership purchase screen: three plan rows each carry a price, and the user picks one
 * plan and one payment method (WeChat, Alipay or wallet). Tapping pay takes the chosen plan's
 * price and asks the presenter to create an order. creatPaySuccess then sends the order id down
 * the route of the checked radio button. pay() hands gateway replies to the Pay library, whose
 * success, failed and cancel callbacks return here as PayResultListener. payType is shared by the
 * plan clicks, the pay button and checkWallet, and the wallet option's enabled state is recomputed
 * whenever the plan, the balance or the prices change.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.clubinfo

import com.sc.pay.Pay
import com.sc.pay.PayPlatform
import com.sc.pay.PayResultListener
import com.sc.pay.bean.WxPayBean
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.RespCreatOrder
import com.obvoro.cl.lawyer.bean.RespMemberPrice
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityClubinfoBinding
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.ImmersionBarUtils
import com.obvoro.cl.lawyer.utils.LogUtils
import com.obvoro.cl.lawyer.utils.ToastUtil
import org.json.JSONObject

class ClubInfoActivity : BaseActivity<ActivityClubinfoBinding, ClubInfoPresenter>(), PayResultListener {

    /**
     * Index of the selected plan row, 0, 1 or 2 for payItem1 to payItem3; the pay button also
     * sends it to createBuyMemberOrder.
     */
    var payType = 0
    /**
     * Price of the plan last submitted; -1 means no valid choice and stops the pay button.
     */
    var selectPrice = "-1".toDouble()

    override fun setListener() {
        ImmersionBarUtils.setStatusBarColorIsDark(this, false)

        mRootView.btLeft.clickCheckFast {
            finish()
        }
        mRootView.payItem1.clickCheckFast(200) {
            mRootView.payItem1.setSelect(true)
            mRootView.payItem2.setSelect(false)
            mRootView.payItem3.setSelect(false)
            // Only the first row also resets the payment method to Alipay; the other two rows
            // leave it unchanged.
            mRootView.ali.performClick()
            payType = 0

            mRootView.qianBao.isEnabled = UserInfo.getUser().balance ?: "0".toDouble() >= mRootView.payItem1.price
        }
        mRootView.payItem2.clickCheckFast(200) {
            mRootView.payItem1.setSelect(false)
            mRootView.payItem2.setSelect(true)
            mRootView.payItem3.setSelect(false)
            payType = 1

            mRootView.qianBao.isEnabled = UserInfo.getUser().balance ?: "0".toDouble() >= mRootView.payItem2.price
        }
        mRootView.payItem3.clickCheckFast(200) {
            mRootView.payItem1.setSelect(false)
            mRootView.payItem2.setSelect(false)
            mRootView.payItem3.setSelect(true)
            payType = 2

            mRootView.qianBao.isEnabled = UserInfo.getUser().balance ?: "0".toDouble() >= mRootView.payItem3.price
        }

        mRootView.pay.clickCheckFast {
            // Pay.init runs on every tap, ahead of the order request, so it has run before pay()
            // uses Pay.getINSTANCE().
            Pay.init(this)

            // Maps payType to the matching row's price, and any other value to -1; for example
            // payType 1 with payItem2.price 398.0 gives 398.0.
            selectPrice = when (payType) {
                0 -> {
                    mRootView.payItem1.price
                }
                1 -> {
                    mRootView.payItem2.price
                }
                2 -> {
                    mRootView.payItem3.price
                }
                else -> {
                    "-1".toDouble()
                }
            }

            // A negative price ends the tap without creating an order.
            if (selectPrice < 0) return@clickCheckFast

            mPresenter.createBuyMemberOrder(selectPrice, payType)
        }
    }

    override fun getData() {
        mRootView.payItem1.setTitle("一年")
        mRootView.payItem2.setTitle("两年")
        mRootView.payItem3.setTitle("三年")

        // This runs the first row's click handler, so the screen starts on plan 0 with its
        // selection and wallet check applied, before any prices or balance have arrived.
        mRootView.payItem1.performClick()

        mRootView.ali.performClick()

        // Balance and prices are requested together; updateUserBlank and updatePrice both call
        // checkWallet, so the wallet option reflects whichever result comes last.
        mPresenter.getUserBlank()
        mPresenter.getVipPrice()
    }

    override fun showHeader(): Boolean {
        mRootView.headerTitle.text = "会员中心"
        return false
    }

    override fun success(platform: PayPlatform?) {
        buyVipSuccess()
    }

    /**
     * Failure and cancellation show the same toast and keep the screen open, so the user can try
     * again.
     */
    override fun failed(platform: PayPlatform?, msg: String?) {
        ToastUtil.ShowShortToast("支付失败")
    }

    override fun cancel(platform: PayPlatform?) {
        ToastUtil.ShowShortToast("支付失败")
    }

    /**
     * The checked radio button picks the route for the new order: WeChat sends gateway type 1,
     * Alipay type 2, and wallet goes to buyVipByWall; with nothing checked, nothing happens.
     */
    fun creatPaySuccess(response: RespCreatOrder) {
        LogUtils.error("支付信息", response.msg)
        when (mRootView.payMethodRg.checkedRadioButtonId) {
            R.id.wx -> {
                mPresenter.buyVip(response.data.id, 1)
            }
            R.id.ali -> {
                mPresenter.buyVip(response.data.id, 2)
            }

            R.id.qianBao -> {
                mPresenter.buyVipByWall(response.data.id)
            }
        }
    }


    /**
     * Shows balance b, stores it on the saved user so later wallet checks read it, then rechecks
     * the wallet option.
     */
    fun updateUserBlank(b: Double) {
        mRootView.qianBaoMoney.text = "账户余额：$b"

        //更新用户余额
        val user = UserInfo.getUser()
        user.balance = b
        UserInfo.saveUser(user)
        checkWallet()
    }

    fun updatePrice(response: RespMemberPrice) {
        // Only the first three entries are used, in order; extra entries are ignored, and with
        // fewer entries the remaining rows keep their old price.
        response.data.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    mRootView.payItem1.price = item.price
                }
                1 -> {
                    mRootView.payItem2.price = item.price
                }
                2 -> {
                    mRootView.payItem3.price = item.price
                }
            }
        }
        checkWallet()
    }

    // The plan is selected before its price and the balance arrive: the wallet is checked again once they do.
    private fun checkWallet() {
        // Any payType other than 0 or 1 falls to payItem3.
        val item = when (payType) { 0 -> mRootView.payItem1; 1 -> mRootView.payItem2; else -> mRootView.payItem3 }
        mRootView.qianBao.isEnabled = UserInfo.getUser().balance ?: "0".toDouble() >= item.price
    }

    fun buyVipSuccess() {
        val user = UserInfo.getUser()
        // The saved user is marked VIP here, before the success screen opens and this one
        // finishes.
        user.vip = "1"
        UserInfo.saveUser(user)

        CommitSuccessActivity.startActivity(
            this,
            "购买成功",
            R.mipmap.icon_commit_success,
            "恭喜您，购买成功",
            0
        )
        finish()
    }

    /**
     * For type 1 the reply's data field is itself a JSON string whose WeChat fields are copied
     * into WxPayBean; for type 2 data goes to Alipay unchanged. Any other type does nothing. A
     * missing field throws, and the exception is only printed, so no payment starts and no toast
     * shows.
     */
    fun pay(response: String, type: Int) {
        if (type == 1) {
            LogUtils.error("微信支付", response)
            try {
                val data = JSONObject(response).getString("data")
                val json = JSONObject(data)
                val wxBean = WxPayBean()
                wxBean.appid = json.getString("appId")
                wxBean.noncestr = json.getString("nonceStr")
                wxBean.timestamp = json.getString("timeStamp")
                wxBean.partnerid = json.getString("partnerId")
                wxBean.prepayid = json.getString("prepayId")
                wxBean.sign = json.getString("sign")

                Pay.getINSTANCE().payByWx(wxBean, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (type == 2) {
            try {
                val data = JSONObject(response).getString("data")
                LogUtils.error("支付宝支付", data)

                Pay.getINSTANCE().payByAli(this, data, this)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

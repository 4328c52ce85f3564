/*
 * Lets the user pay an order by one of four methods and drives the payment flow. start puts
 * orderNum and price into the Intent, and getData reads them, shows the price and fetches the
 * wallet balance. Pressing pay records the chosen method in payType and asks PayPresenter to
 * create a payment order. creatPayOrderSuccess then either requests payment data (methods 1 to 3)
 * or calls payXianXia (method 4). getPayInfoSuccess hands that data to the wx or ali SDK, whose
 * outcome comes back through the PayResultListener methods.
 */
package com.obvoro.cl.lawyer.ui.pay

import android.app.Activity
import android.content.Intent
import com.sc.pay.Pay
import com.sc.pay.PayPlatform
import com.sc.pay.PayResultListener
import com.sc.pay.bean.WxPayBean
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.CreatPayOrderBean
import com.obvoro.cl.lawyer.bean.RespBlank
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityPayBinding
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.ImmersionBarUtils
import com.obvoro.cl.lawyer.utils.LogUtils
import org.json.JSONObject

class PayActivity : BaseActivity<ActivityPayBinding, PayPresenter>(), PayResultListener {

    companion object {
        fun start(activity: Activity?,orderNum: String,price: Double) {
            activity?.startActivity(Intent(activity, PayActivity::class.java).apply {
                putExtra("orderNum",orderNum)
                putExtra("price",price)
            })
        }
    }

    /**
     * Sent as litigateId when the payment order is created; it stays empty if the Intent had no
     * orderNum.
     */
    var mOrderNum = ""
    var mPrice = 0.0
    /**
     * 1 wx, 2 ali, 3 qianBao, 4 xianXia, matching the radio buttons. It must be set before
     * creatPayOrder, because both result handlers branch on it.
     */
    var payType = 1

    override fun setListener() {
        ImmersionBarUtils.setStatusBarColorIsDark(this,false)
        mRootView.btLeft.clickCheckFast {
            finish()
        }
        mRootView.pay.clickCheckFast {
            // With no radio button checked, the id matches none of the four, so payType keeps its
            // last value; on a first press that is the initial 1.
            payType = when(mRootView.payMethodRg.checkedRadioButtonId) {
                mRootView.wx.id -> 1
                mRootView.ali.id -> 2
                mRootView.qianBao.id -> 3
                mRootView.xianXia.id -> 4
                else -> payType
            }
            mPresenter.creatPayOrder(mOrderNum)
        }
    }

    override fun getData() {
        mOrderNum = intent.getStringExtra("orderNum")?:""
        mPrice = intent.getDoubleExtra("price",0.0)
        mRootView.lab1.text = "￥$mPrice"
        getUserMoney()
    }

    override fun showHeader(): Boolean {
        mRootView.headerTitle.text = "立即支付"
        return false
    }

    fun payXianXiaSuccess(response: String) {
        showToast("支付成功")
        finish()
    }

    fun payXianXiaFailed(code: String, msg: String?) {
        showToast(msg)
    }

    fun creatPayOrderSuccess(response: CreatPayOrderBean) {
        // Methods 1 to 3 request payment data for the new order's id. Method 4 goes through
        // payXianXia with a fixed payType of "3" and the stored userId, skipping the minus-one
        // mapping that pay applies.
        when(payType) {
            1,2,3 ->{
                mPresenter.pay(response.data.id,payType)
            }
            4 -> {
                val id = response.data.id
                val type = "3"
                val userId = UserInfo.getUser().userId
                mPresenter.payXianXia(id,type,userId)
            }
        }
    }

    fun creatPayOrderFailed(code: String, msg: String?) {
        showToast(msg)
    }

    fun getPayInfoSuccess(response: String) {
        when(payType) {
            1 -> {
                try {
                    // The data field is read as a string and parsed again as its own JSON object.
                    // A missing key throws, and the catch only prints it, so no toast appears.
                    val info = JSONObject(response).getString("data")
                    val json = JSONObject(info)
                    val bean = WxPayBean()
                    bean.appid = json.getString("appId")
                    bean.noncestr =  json.getString("nonceStr")
                    bean.timestamp = json.getString("timeStamp")
                    bean.partnerid =  json.getString("partnerId")
                    bean.prepayid =  json.getString("prepayId")
                    bean.sign =  json.getString("sign")
                    Pay.getINSTANCE().payByWx(bean,this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                try {
                    val info = JSONObject(response).getString("data")
                    LogUtils.error("支付宝支付", info)
                    Pay.getINSTANCE().payByAli(this, info, this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Wallet payment has no SDK step, so a successful payOrder response is treated as
            // paid.
            3 -> {
                showToast("支付成功")
                finish()
            }
        }
    }

    override fun success(platform: PayPlatform?) {
        showToast("支付成功")
        finish()
    }

    override fun failed(platform: PayPlatform?, msg: String?) {
        showToast("支付失败")
    }

    override fun cancel(platform: PayPlatform?) {
        showToast("取消支付")
    }

    fun getUserMoney() {
        RetrofitUtil.getInstance().requestGet("ls/api/vip/balance", HashMap<String, String>().apply {
            this["userid"] = UserInfo.getUser().userId
        }, false, object : AbsCallBack<RespBlank>() {
            override fun onSuccess(response: RespBlank) {
                // The fetched balance is saved into the stored user before the UI is updated.
                val user = UserInfo.getUser()
                user.balance = response.data.balance
                UserInfo.saveUser(user)
                // The wallet option is enabled only when the balance covers the price; for
                // example, a balance of 80.0 against a price of 100.0 disables it.
                mRootView.qianBao.isEnabled = response.data.balance >= mPrice
                mRootView.qianBaoMoney.text = "账户余额： ${user.balance}"
            }

            override fun onFailed(code: String, msg: String?) {
            }
        })
    }
}

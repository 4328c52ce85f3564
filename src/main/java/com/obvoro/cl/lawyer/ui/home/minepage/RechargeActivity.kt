/*
 * Lets the user enter a recharge amount, pick a payment method and pay, handing the server's
 * payment data to the Pay SDK. A click on pay stores the method in payType and calls createOrder.
 * The presenter then calls back createOrderSuccess, which requests payment info for the new order
 * id. payInfoSuccess parses that info and starts the WeChat or Alipay flow. The SDK reports the
 * outcome through success, failed or cancel. payType is the only state kept between the click and
 * the order coming back.
 */
package com.obvoro.cl.lawyer.ui.home.minepage

import android.text.Editable
import android.text.TextWatcher
import com.sc.pay.Pay
import com.sc.pay.PayPlatform
import com.sc.pay.PayResultListener
import com.sc.pay.bean.WxPayBean
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.RespCreatOrder
import com.obvoro.cl.lawyer.databinding.ActivityRechargeBinding
import com.obvoro.cl.lawyer.fileselectorlib.utils.LogUtils
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity
import com.obvoro.cl.lawyer.utils.ToastUtil
import org.json.JSONObject

class RechargeActivity : BaseActivity<ActivityRechargeBinding,RechargeActivityPresenter>(), TextWatcher, PayResultListener {





    /**
     * The text watcher keeps the amount label in step with the input. Any checked button other
     * than wx, or none at all (-1), gives payType 2.
     */
    override fun setListener() {
        mRootView.rechargeMoneyNum.addTextChangedListener(this)
        mRootView.pay.setOnClickListener {
            payType=if(mRootView.payMethodRg.checkedRadioButtonId==R.id.wx){
                1
            }else{
                2
            }
            createOrder()

        }
    }

    /**
     * payType is read in createOrderSuccess, so it must be set before createOrder starts the
     * request. A second click before the order returns overwrites it.
     */
    var payType=1
    private fun createOrder(){
       // The input is trimmed, so an empty or non-numeric entry such as "12a" returns with no
       // request sent. An entry of " 12.5 " becomes 12.5.
       val money=mRootView.rechargeMoneyNum.text.trim().toString()
        if(money.isEmpty()){
            return
        }
        mPresenter.createOrder(money.toDoubleOrNull() ?: return)
    }

    override fun getData() {

    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text=getString(R.string.ly_recharge)
        return true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // This runs after every edit, even when the field has been cleared, and fills the format
        // with the trimmed raw text.
        mRootView.moneyNum.text=String.format(getString(R.string.ly_money_with_sign),mRootView.rechargeMoneyNum.text.toString().trim())
    }

    fun createOrderSuccess(response: RespCreatOrder) {
      LogUtils.error("支付信息",response.msg)
        // The pay type sent always equals payType, so 1 goes to the WeChat branch of
        // payInfoSuccess and 2 goes to Alipay.
        when(payType){
            1->{
                mPresenter.pay(response.data.id,1)
            }
            2->{
                mPresenter.pay(response.data.id,2)
            }
        }
    }

    /**
     * type is the value captured when pay was called, not the current payType.
     */
    fun payInfoSuccess(response: String, type: Int) {
        if(type==1){
            //微信支付
            com.obvoro.cl.lawyer.utils.LogUtils.error("微信支付", response)
            try {
                val   jsonObject: JSONObject = JSONObject(response)
                // For WeChat, "data" is read as a string and parsed again as its own JSON object.
                // Any missing key throws before the SDK is called.
                var dataJson:String= jsonObject.getString("data")
                var payInfo: JSONObject = JSONObject(dataJson)
                val payBean: WxPayBean = WxPayBean()
                payBean.appid = payInfo.getString("appId")
                payBean.noncestr = payInfo.getString("nonceStr")
                payBean.timestamp = payInfo.getString("timeStamp")
                payBean.partnerid = payInfo.getString("partnerId")
                payBean.prepayid = payInfo.getString("prepayId")
                payBean.sign = payInfo.getString("sign")
                Pay.getINSTANCE().payByWx(payBean, this)
            }catch (e:Exception){
                // A parse error is only printed, so no pay callback fires and the user gets no
                // message.
                e.printStackTrace()
            }
        }else if(type==2){
            //支付宝
            try {
                var jsonObject: JSONObject = JSONObject(response)
                // For Alipay, the "data" string goes to the SDK unchanged.
                var payStr=jsonObject.getString("data")
                com.obvoro.cl.lawyer.utils.LogUtils.error("支付宝支付", payStr)
                Pay.getINSTANCE().payByAli(this,payStr,this)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }

    override fun success(platform: PayPlatform?) {
        CommitSuccessActivity.startActivity(this,"充值成功",
            R.mipmap.icon_commit_success,"恭喜您，充值成功",3)
        // Finishing the activity means that going back skips this form.
        finish()
    }

    override fun failed(platform: PayPlatform?, msg: String?) {
        // Failure and cancel only show a toast, and the screen stays open so the user can pay
        // again.
        ToastUtil.ShowShortToast("充值失败")
    }

    override fun cancel(platform: PayPlatform?) {
        ToastUtil.ShowShortToast("取消支付")
    }
}

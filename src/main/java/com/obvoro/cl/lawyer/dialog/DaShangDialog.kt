/*
 * Lets the user tip a lawyer through WeChat Pay, Alipay or their account balance, all inside a
 * full-screen dialog. onViewCreated checks the lawyer id, wires the buttons and fetches the latest
 * balance. The confirm button sets the shared payType field from the checked radio button and then
 * calls createOrder. When the order is created, its callback reads payType to choose a path. Types
 * 1 and 2 go to daShang, which fetches payment parameters and hands them to Pay with payListener.
 * Type 3 goes to daShangByQianBao, which makes a single balance-pay request.
 */
package com.obvoro.cl.lawyer.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.sc.pay.Pay
import com.sc.pay.PayPlatform
import com.sc.pay.PayResultListener
import com.sc.pay.bean.WxPayBean
import com.obvoro.cl.lawyer.bean.RespBlank
import com.obvoro.cl.lawyer.bean.RespCreatOrder
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.DialogDashanglBinding
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.ImmersionBarUtils
import com.obvoro.cl.lawyer.utils.LogUtils
import com.obvoro.cl.lawyer.utils.ToastUtil
import org.json.JSONObject

/**
 * mLawyerId is required; onViewCreated closes the dialog at once when it is null or empty, and
 * createOrder sends it as lawyerId.
 */
class DaShangDialog(var mLawyerId:String?) : DialogFragment() {

    /** The framework's constructor for a dialog it restores; the lawyer id comes back from the saved state. */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a restored instance reads the saved id; on first creation the constructor argument
        // is kept.
        if (savedInstanceState != null) mLawyerId = savedInstanceState.getString("lawyerId")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate, or a restored dialog loses its lawyer id
        // and closes itself.
        outState.putString("lawyerId", mLawyerId)
    }


    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: DialogDashanglBinding
    // 1 微信 2 支付宝 3 余额
    var payType = 1

    /**
     * Shared by the WeChat and Alipay paths. Only success closes the dialog; failure and cancel
     * just show a toast, so the user can try again.
     */
    val payListener = object : PayResultListener {
        override fun success(platform: PayPlatform) {
            ToastUtil.ShowShortToast("打赏成功")
            dismiss()
        }


        override fun failed(platform: PayPlatform, msg: String) {
            ToastUtil.ShowShortToast("打赏失败")
        }

        override fun cancel(platform: PayPlatform) {
            ToastUtil.ShowShortToast("取消打赏")
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogDashanglBinding.inflate(inflater)
        return viewBinding.root
    }

    @SuppressLint("NewApi")
    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so Pay is initialised before the confirm button can start any
        // payment.
        Pay.init(context?.applicationContext)
        val dialog: Dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // Reaches a framework-internal field by reflection to clear the
                    // semi-transparent status bar tint; any failure is swallowed and the system
                    // tint stays.
                    val decorViewClazz = Class.forName("com.android.internal.policy.DecorView")
                    val field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor")
                    field.isAccessible = true
                    field.setInt(window.decorView, Color.TRANSPARENT) //改为透明
                } catch (e: Exception) {
                }
            }
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            // Window attributes are edited on a copy and written back, so the full-screen size,
            // gravity and animation take effect.
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            lp.windowAnimations = android.R.style.Animation_InputMethod
            window.attributes = lp
        }
        this.isCancelable = true
        ImmersionBarUtils.setStatusBarColorIsDark(this, true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.error("打赏的id",mLawyerId)
        // Without a lawyer id no order can be built, so the dialog closes before any listener is
        // wired.
        if(mLawyerId.isNullOrEmpty()){
            ToastUtil.ShowShortToast("发生异常")
            dismiss()
            return
        }
        viewBinding.header.headerTitle.text = "打赏律师"
        viewBinding.header.btLeft.clickCheckFast {
            dismiss()
        }
        // Shows the cached balance until the request below replaces the text.
        viewBinding.qianBaoMoney.text = "账户余额： ${UserInfo.getUser().balance}"
        viewBinding.cancel.setOnClickListener {
            dismiss()
        }
        viewBinding.sure.setOnClickListener {
            // Empty or non-numeric input becomes 0.0; for example "12.5" gives 12.5 and "" gives
            // 0.0.
            val money = viewBinding.num.text.toString().toDoubleOrNull() ?: "0".toDouble()
            val payMethod = viewBinding.payMethodRg.checkedRadioButtonId
            // With no radio button checked the id is -1, which matches no branch, so the click
            // does nothing.
            when (payMethod) {
                viewBinding.wx.id -> {
                    // payType must be set before createOrder because the asynchronous order
                    // callback reads this field.
                    payType = 1
                    createOrder(money)
                }

                viewBinding.ali.id -> {
                    payType = 2
                    createOrder(money)
                }

                viewBinding.qianBao.id -> {
                    // Only more than the balance is refused. A null balance counts as 0,
                    // so then every amount above 0 is refused.
                    if(money>(UserInfo.getUser().balance ?: "0".toDouble())){
                        Toast.makeText(context,"余额不足",Toast.LENGTH_SHORT).show()
                    }else{
                        payType = 3
                        createOrder(money)
                    }
                }
            }
        }

        //获取最新的余额
        val map = HashMap<String, String>()
        map["userid"] = UserInfo.getUser().userId

        // On success the user is saved with the new balance and the label becomes "￥ <balance>";
        // on failure the cached figure stays.
        RetrofitUtil.getInstance()
            .requestGet("ls/api/vip/balance", map,false, object : AbsCallBack<RespBlank>() {
                override fun onSuccess(data: RespBlank) {
                    val user = UserInfo.getUser()
                    user.balance = data.data.balance
                    UserInfo.saveUser(user)
                    viewBinding.qianBaoMoney.text = "￥ ${user.balance}"
                }

                override fun onFailed(code: String, s: String?) {

                }

            })
    }

    private fun createOrder(money: Double) {
        val map = HashMap<String, String>()
        // The Double is formatted with Kotlin's toString, so an input of 10 is sent as "10.0".
        map["price"] = "$money"
        map["description"] = viewBinding.des.text.toString()
        // The empty fallback is not reached in practice, because onViewCreated already returned on
        // a null or empty id.
        map["lawyerId"] = mLawyerId ?: ""
        map["userId"] = UserInfo.getUser().userId
        RetrofitUtil.getInstance()
            .requestGet("ls/api/reward/rewardOrder", map,true, object : AbsCallBack<RespCreatOrder>() {
                override fun onSuccess(data: RespCreatOrder) {
                    LogUtils.error("支付信息",data.msg)
                    // payType is read when the response arrives, so it holds the value from the
                    // most recent confirm click.
                    when(payType){
                        1,2->{
                            daShang(data.data.id)
                        }

                        3->{
                            daShangByQianBao(data.data.id)
                        }
                    }
                }

                // A failed order is ignored silently: no toast, and the dialog stays open.
                override fun onFailed(code: String, s: String?) {

                }

            })
    }


    fun daShang(orderId:String) {
        val map = HashMap<String, String>()
        map["orderid"] = "$orderId"
        // payType, 1 or 2 here, is sent as type, and the same value chooses the parsing branch
        // below.
        map["type"] = "$payType"
        RetrofitUtil.getInstance()
            .requestGet("ls/api/reward/memberpay", map, true,object : AbsCallBack<String>() {
                override fun onSuccess(data: String) {
                    if (payType == 1) {
                        LogUtils.error("微信支付",data)
                        try {
                            // The response's "data" field is itself a JSON string and is parsed a
                            // second time. Any missing key throws, is caught, and only prints a
                            // stack trace, with no toast shown.
                            val dataStr = JSONObject(data).getString("data")
                            val jsonObject = JSONObject(dataStr)
                            val wxPayBean = WxPayBean()
                            wxPayBean.appid = jsonObject.getString("appId")
                            wxPayBean.noncestr = jsonObject.getString("nonceStr")
                            wxPayBean.timestamp = jsonObject.getString("timeStamp")
                            wxPayBean.partnerid = jsonObject.getString("partnerId")
                            wxPayBean.prepayid = jsonObject.getString("prepayId")
                            wxPayBean.sign = jsonObject.getString("sign")
                            Pay.getINSTANCE().payByWx(wxPayBean, payListener)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else if (payType == 2) {
                        try {
                            val dataStr = JSONObject(data).getString("data")
                            LogUtils.error("支付宝支付",dataStr)
                            // The "data" string is passed to Alipay unchanged as the order
                            // information.
                            Pay.getINSTANCE().payByAli(activity, dataStr, payListener)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                // Shows the server's message text directly.
                override fun onFailed(code: String, msg: String?) {
                    ToastUtil.ShowShortToast(msg)
                }
            })
    }


    fun daShangByQianBao(orderId:String) {
        val map = HashMap<String, String>()
        map["orderid"] = "$orderId"
        RetrofitUtil.getInstance().requestGet("ls/api/reward/balancepay", map,true, object : AbsCallBack<String>() {

            // This path does not use payListener; it shows its own toast and closes the dialog on
            // success.
            override fun onSuccess(data: String) {
                ToastUtil.ShowShortToast("打赏成功")
                dismiss()
            }

            override fun onFailed(code: String, msg: String?) {
                ToastUtil.ShowShortToast("打赏失败")
            }
        })
    }


}

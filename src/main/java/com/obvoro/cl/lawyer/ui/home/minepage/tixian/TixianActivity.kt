/*
 * Runs the withdrawal screen. getData asks the presenter for the balance, and the value handed to
 * getBalanceSuccess is kept in mWalletNum and shown in the label. Submitting checks the form
 * against that balance and passes the amount, name, user id and account to the presenter, which
 * reports back through tixianSuccess or tixianFailed. A text watcher keeps the amount to two
 * decimals.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.tixian

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.example.zhouwei.library.CustomPopWindow
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.databinding.ActivityTixianBinding
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.AppUtils

class TixianActivity : BaseActivity<ActivityTixianBinding, TixianPresenter>(){

    /**
     * Stays 0.0 until getBalanceSuccess runs, so any positive amount is rejected before the
     * balance arrives.
     */
    var mWalletNum: Double = 0.0

    override fun setListener() {
        mRootView.commit.setOnClickListener {
            val num = mRootView.moneyNum.text.toString()
            val name = mRootView.name.text.toString()
            val account = mRootView.aliAcc.text.toString()
            // Checks run in the order amount, account, name and stop at the first failure. An
            // amount that is not a number reuses the empty-amount message, and with a balance of
            // 50.0 an input of 60 is refused.
            if(num.isEmpty()){
                showToast("请输入提现金额")
                return@setOnClickListener
            }else{
                val parseDouble = num.toDoubleOrNull()
                if (parseDouble == null){
                    showToast("请输入提现金额")
                    return@setOnClickListener
                }
                if (parseDouble > mWalletNum){
                    showToast("提现金额不能大于余额")
                    return@setOnClickListener
                }
            }
            if (account.isEmpty()){
                showToast("请输入提现账户")
                return@setOnClickListener
            }
            if (name.isEmpty()){
                showToast("请输入提现账户真实姓名")
                return@setOnClickListener
            }
            // The amount is sent re-parsed as a Double string, so 5 becomes 5.0 and 12.5 stays
            // 12.5.
            mPresenter.tixian(num.toDouble().toString(), name, UserInfo.getUser().userId, account)
        }

        mRootView.notice.setOnClickListener {
            val contentView = TextView(this)
            contentView.setBackgroundResource(R.drawable.shape_bg_white_rad4)
            contentView.setPadding(AppUtils.dp2px(5f), AppUtils.dp2px(12f), AppUtils.dp2px(5f), AppUtils.dp2px(12f))
            contentView.text = "手续费说明手续费说明手续费说明手续费说明手续费说明手续费说费说明手续费说明手续费说明手续费说明"
            val popWindow = CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView) //显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f) //控制亮度
                .create()
            // The fee note pops up 20 pixels below the notice button, over a dimmed background.
            popWindow.showAsDropDown(mRootView.notice, 0, 20)
        }

        mRootView.moneyNum.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var numStr = mRootView.moneyNum.text.toString()
                if (numStr.contains(".")){
                    if (numStr.substringAfter(".").length > 2) {
                        // Cuts the input to two decimals, so 3.456 becomes 3.45. setText fires
                        // this watcher again, but the second pass finds two decimals and stops.
                        // The cursor is then moved to the end.
                        mRootView.moneyNum.setText(numStr.substringBefore(".") + "." + numStr.substringAfter(".").substring(0,2))
                        mRootView.moneyNum.setSelection(mRootView.moneyNum.text.length)
                    }
                }
            }

        })
    }

    override fun getData() {
        mPresenter.getBalance()
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = getString(R.string.ly_tixian)
        return true
    }

    fun getBalanceSuccess(wallet: Double?){
        // A null balance is stored as 0.0, which blocks every positive withdrawal.
        mWalletNum = wallet?.toDouble()?:0.0
        mRootView.lab1.text = String.format("可提现余额：%s", wallet.toString())
    }

    fun tixianSuccess(){
        CommitSuccessActivity.startActivity(this, "提交成功", R.mipmap.icon_commit_success, "恭喜您，您的提现订单提交成功，我们会加快审核", 3)
        finish()
    }

    fun tixianFailed(){
        showToast("申请失败，请稍后再试")
    }
}

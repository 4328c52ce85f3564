/*
 * Runs the settings screen. getData asks the presenter for the settings records, which return
 * through setData into mData, and the about, agreement and privacy rows look up their text there
 * to open WebContentActivity. Logout goes through the presenter, which calls getLogout only after
 * a successful reply. Account cancellation only shows a notice and returns to login.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.systemsetting

import android.content.Intent
import android.text.TextUtils
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.SystemSetBean
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.databinding.ActivitySystemsettingBinding
import com.obvoro.cl.lawyer.ui.home.homepage.WebContentActivity
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.showLoading
import com.obvoro.cl.lawyer.cancelLoading
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils
import com.obvoro.cl.lawyer.ui.main.MainActivity
import com.yc.toollib.tool.ToolAppManager

class SystemSettingActivity : BaseActivity<ActivitySystemsettingBinding, SystemSettingPresenter>(){

    /**
     * Null until setData gets a complete response, so tapping a content row before the list
     * arrives does nothing.
     */
    var mData: List<SystemSetBean.PageBean.RecordsBean>? = null

    override fun setListener() {
        mRootView.logOut.setOnClickListener {
            mPresenter.httpLogout()
        }
        mRootView.about.setOnClickListener {
            toDetialActivity("关于我们")
        }
        mRootView.xieYi.setOnClickListener {
            toDetialActivity("用户协议")
        }
        mRootView.yinSi.setOnClickListener {
            toDetialActivity("隐私政策")
        }
        // No request is made here: the loading spinner shows for 1500 ms, then the notice dialog
        // appears and the spinner is closed.
        mRootView.zhuXiao.setOnClickListener {
            showLoading(this)
            mRootView.zhuXiao.postDelayed({
                DialogUIUtils.showNormalAlter(this, "提示","您的注销申请已提交，我们会在三个工作日内完成账号下数据的清理工作。", "", "知道了", false, false
                    , object :DialogUIUtils.OnNormalAlterClickListener{
                        override fun onSure() {
                            // MainActivity is finished explicitly before login opens, so it is not
                            // left in the back stack under the login screen.
                            ToolAppManager.getAppManager().finishActivity(MainActivity::class.java)
                            startActivity(Intent(this@SystemSettingActivity, LoginActivity::class.java))
                            finish()
                        }

                        override fun onCancel() {

                        }

                    })
                cancelLoading(this)

            }, 1500)
        }
        mRootView.versionMsg.text = AppUtils.getVersionName(this)
    }

    /**
     * The title doubles as the record type to match. Every record is scanned with no break, so if
     * two share a type the later content wins, and an empty content or no match opens nothing.
     */
    fun toDetialActivity(title: String){
        var content: String = ""
        if (mData != null){
            mData!!.forEach {
                if (TextUtils.equals(it.type, title)){
                    content = it.content
                }
            }
        }
        if (!TextUtils.isEmpty(content)){
            var intent = Intent(this, WebContentActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("content", content)
            startActivity(intent)
        }
    }

    private fun logoutIM() {
        IMManager.logout()
    }

    override fun getData() {
        mPresenter.getHttpList(1)
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = getString(R.string.ly_system_setting)
        return true
    }

    fun setData(data: SystemSetBean?){
        // A response missing page or records leaves the earlier mData in place rather than
        // clearing it.
        if (data != null && data.page != null && data.page.records != null){
            mData = data.page.records
        }
    }

    fun getLogout(){
        // Activities in the task are closed first, then the chat session is ended, then login is
        // started.
        finishAffinity()
        logoutIM()
        startActivity(Intent(this, LoginActivity::class.java))
    }
}

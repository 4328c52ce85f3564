/*
 * Shows a confirmation screen whose header title, icon, message and button action come from Intent
 * extras written by the two companion launchers. getData copies those extras into the fields and
 * views, using defaults for any that are missing. The button handler from setListener then uses
 * mIndex to open the main screen or the signing screen, and finishes this activity. The handler
 * depends on getData having already run: until then mIndex stays 0, so the button goes to the main
 * screen.
 */
package com.obvoro.cl.lawyer.ui.commitsuccess

import android.app.Activity
import android.content.Intent
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.databinding.ActivityCommitsuccessBinding
import com.obvoro.cl.lawyer.ui.main.MainActivity
import com.obvoro.cl.lawyer.ui.sign.SignActivity

@Suppress("PLUGIN_WARNING")
class CommitSuccessActivity : BaseActivity<ActivityCommitsuccessBinding, CommitSuccessPresenter>() {

    var mTitle: String = ""


    /**
     * Holds -1 until getData stores the icon extra, or icon_commit_success if that extra is
     * missing.
     */
    var mIconResId: Int = -1


    var mMsg: String = ""


    /**
     * Route code, expected to be one of the companion constants. Any value outside 0..4 matches no
     * branch, so the button only finishes the activity.
     */
    var mIndex = 0

    companion object {
        /**
         * 0 跳转至首页相关
         */
        const val index_To_MainActivity0 = 0

        /**
         * 1 跳转至首页相关
         */
        const val index_To_MainActivity1 = 1

        /**
         * 2 跳转至首页相关
         */
        const val index_To_MainActivity2 = 2

        /**
         * 3 跳转至首页相关
         */
        const val index_To_MainActivity3 = 3

        /**
         * 4 立即签署合同
         */
        const val index_To_SignActivity = 4

        /**
         * Generic launcher that writes no id extras. If it is passed index 4, SignActivity opens
         * with an empty id and an empty contractLawyerId.
         */
        fun startActivity(activity: Activity, title: String, iconResId: Int, msg: String, index: Int) {
            val intent = Intent(activity, CommitSuccessActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("iconResId", iconResId)
            intent.putExtra("msg", msg)
            intent.putExtra("index", index)
            activity.startActivity(intent)
        }

        /**
         * The extra keys written here must match the ones setListener reads back for index 4.
         */
        fun startActivityForSignActivity(activity: Activity, id: String, isXieZuo: Boolean, contractLawyerId: String) {
            val intent = Intent(activity, CommitSuccessActivity::class.java)
            intent.putExtra("title", "提交成功")
            intent.putExtra("iconResId", R.mipmap.icon_commit_success)
            intent.putExtra("msg", "感谢您选择该报价，为加快效率，请线上签署合同，立即开启打官司或进行下一步")
            intent.putExtra("index", index_To_SignActivity)
            intent.putExtra("id", id)
            intent.putExtra("isXieZuo", isXieZuo)
            intent.putExtra("contractLawyerId", contractLawyerId)
            activity.startActivity(intent)
        }
    }


    override fun setListener() {
        mRootView.backToHome.setOnClickListener {
            when (mIndex) {
                index_To_MainActivity0,
                index_To_MainActivity1,
                index_To_MainActivity2,
                index_To_MainActivity3 -> {
                    // Passes the route code on unchanged, for example index 2 gives
                    // startMainActivity(this, 2).
                    MainActivity.startMainActivity(this, mIndex)
                }
                index_To_SignActivity -> {
                    try {
                        val id = intent.getStringExtra("id") ?: ""
                        val isXieZuo = intent.getBooleanExtra("isXieZuo", false)
                        val contractLawyerId = intent.getStringExtra("contractLawyerId") ?: ""
                        // The argument order differs from the extra order: contractLawyerId comes
                        // before isXieZuo.
                        SignActivity.startActivity(this, id, contractLawyerId, isXieZuo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Runs for every index, including unmatched ones, after any navigation.
            finish()
        }
    }

    override fun getData() {
        try {
            mTitle = intent.getStringExtra("title") ?: getString(R.string.ly_commit_success)
            mHeaderTitle.text = mTitle
            mMsg = intent.getStringExtra("msg") ?: "恭喜你，提交成功"
            mRootView.msg.text = mMsg
            mIconResId = intent.getIntExtra("iconResId", R.mipmap.icon_commit_success).also {
                mRootView.icon.setImageResource(it)
            }
            // A missing index defaults to 0, the first main-screen route.
            mIndex = intent.getIntExtra("index", index_To_MainActivity0)
            // Only index 4 relabels the button; other indexes keep the layout's text.
            if (mIndex == index_To_SignActivity) {
                mRootView.backToHome.text = "立即签署合同"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * getData also writes mHeaderTitle, so whichever of the two runs last decides the shown title.
     */
    override fun showHeader(): Boolean {
        mHeaderTitle.text = getString(R.string.ly_commit_success)
        return true
    }
}

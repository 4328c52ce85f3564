/*
 * Shows the membership page: the join button's label and enabled state follow the cached user's
 * vip flag, and a cover image comes from a GET request sent straight through RetrofitUtil.
 * MyClubPresenter plays no part in that request. Tapping the button opens ClubInfoActivity.
 * Because getData disables the button for members, only non-members can reach that screen from
 * here.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myclub

import android.content.Intent

import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.databinding.ActivityMyclubBinding
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.ui.home.minepage.clubinfo.ClubInfoActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.ImageLoadUtil

import java.util.HashMap

import org.json.JSONObject

class MyClubActivity : BaseActivity<ActivityMyclubBinding, MyClubPresenter>() {

    override fun setListener() {
        mRootView.sure.clickCheckFast {
            startActivity(Intent(this, ClubInfoActivity::class.java))
        }
    }

    override fun getData() {
        // Only the exact string "1" counts as a member; any other value, including null, takes the
        // non-member branch and keeps the button enabled.
        if (UserInfo.getUser().vip == "1") {//是会员
            mRootView.sure.text = "您已是会员"
            mRootView.sure.isEnabled = false
        } else {
            mRootView.sure.text = "成为会员"
            mRootView.sure.isEnabled = true
        }
        // The cover image loads for members and non-members alike.
        getCoverPic()
    }

    private fun getCoverPic() {
        val map = HashMap<String, String>()
        map["userid"] = UserInfo.getUser().userId
        RetrofitUtil.getInstance()
            .requestGet("ls/api/huiyuan/detail", map, false, object:AbsCallBack<String>(){
                override fun onSuccess(response: String) {
                    try {
                        // Reads data.img from the reply. A missing key or malformed JSON throws,
                        // is caught below, and leaves the image view as it was.
                        val coverPic = JSONObject(response).getJSONObject("data").getString("img")
                        ImageLoadUtil.loadImage(mRootView.clubPic, coverPic)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failed request is ignored, with no message or retry, so the image simply stays
                // unset.
                override fun onFailed(code: String, msg: String?) {

                }
            })
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = "我的会员"
        return true
    }
}

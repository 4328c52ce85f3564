/*
 * Edits the signed-in user's profile: it fills the views and the region fields from the stored
 * UserInfo user, then lets the user pick an avatar, a region and a self-introduction. On save, a
 * newly picked image is uploaded first and its returned URL goes into the InfoBody that the
 * presenter saves with httpSave. The infoBean instance is shared between the introduction dialog,
 * setSelfJieShao and the save step. The lab9 button calls getUserInfo, and either result opens the
 * real-name check screen with request code 262, whose return reruns setData.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.userInfo

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.InfoBody
import com.obvoro.cl.lawyer.bean.InfoMesBean
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityUserinfoBinding
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.ui.home.minepage.realnamecheck.RealNameCheckActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.ChooseAddressPickViewUtil
import com.obvoro.cl.lawyer.utils.ImageLoadUtil
import com.obvoro.cl.lawyer.utils.LoadingUtil
import com.obvoro.cl.lawyer.utils.PicSelectorUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

/*个人资料*/
class UserInfoActivity : BaseActivity<ActivityUserinfoBinding, UserInfoAcPresenter>() {

    /**
     * Avatar URL sent on save; setData fills it from the stored user, and only a successful upload
     * replaces it.
     */
    var headUrl = ""

    /**
     * Region parts start from the stored user, are overwritten by the address picker and are sent
     * as province, city and county.
     */
    var mProvince = ""
    var mCity = ""
    var mArea = ""
    /**
     * Local path of a newly picked image; while it is empty, save skips the upload.
     */
    var mPhotoFilePath: String = ""

    override fun setListener() {

        mRootView.lab9.clickCheckFast {
            mPresenter.getUserInfo(UserInfo.getUser().userId)
        }

        mRootView.photo.clickCheckFast {
            //相册选择
            PicSelectorUtils.selectPic(this, 1, false, object : PicSelectorUtils.SelectListener {
                override fun onSuccess(list: MutableList<LocalMedia>?) {
                    // The picker is limited to one image, so only the first item is used; the
                    // preview changes at once, but headUrl keeps the old URL until the upload
                    // succeeds.
                    if (list!!.isNotEmpty()) {
                        mPhotoFilePath = list[0].realPath
                        Glide.with(this@UserInfoActivity).load(list[0].realPath).centerCrop().into(mRootView.photo)
                    }
                }
            })
        }

        mRootView.tvSave.clickCheckFast {
            //修改用户资料
            if (!TextUtils.isEmpty(mPhotoFilePath)) {
                val file = File(mPhotoFilePath)
                //加载上传文件Loading
                LoadingUtil.getInstance().showLoading()

                RetrofitUtil.getInstance().uploadFile(file, object : RetrofitUtil.UpLoadFileListener {
                    // On failure the save still runs with the previous headUrl, so the other edits
                    // are kept and the avatar stays unchanged.
                    override fun failed(errorMsg: String) {
                        Log.e("上传文件失败", errorMsg)
                        LoadingUtil.getInstance().cancelLoading()
                        upDataUserInfo()

                        runOnUiThread {
                            showToast("头像上传失败")
                        }

                    }

                    override fun success(response: ArrayList<String>) {
                        LoadingUtil.getInstance().cancelLoading()
                        // An empty URL list closes the loading indicator without saving or showing
                        // a message.
                        if (response.isNotEmpty()) {
                            headUrl = response[0]
                            upDataUserInfo()
                        }
                    }

                    override fun progress(

                            currentUploadFilePosition: Int,
                            currentFileProgress: Double,
                            progress: Double
                    ) {
                    }
                })

            } else {
                upDataUserInfo()
            }

        }
        mRootView.lab6.clickCheckFast {
            //选择地区
            DialogUIUtils.showChooseAddressPickView(this, object : ChooseAddressPickViewUtil.ChooseAddressListener {

                override fun onSelect(province: String?, city: String?, area: String?) {
                    // The !! asserts that the picker never passes null for any of the three parts.
                    mProvince = province!!
                    mCity = city!!
                    mArea = area!!
                    mRootView.tvArea.text = "$province$city$area"
                }
            })
        }

        mRootView.lab10.clickCheckFast {
            selfIntroduction()
        }

        mPresenter.httpGetDetial()

        // Fills every view from UserInfo and also notifies IM and EventBus listeners.
        setData()
    }

    /**
     * Kept for the life of the activity, so a self-introduction set by the dialog or by
     * setSelfJieShao stays until the next save; the other fields are rewritten on each save.
     */
    val infoBean = InfoBody()
    fun upDataUserInfo() {
        val name = mRootView.etName.text.toString().trim()
        val phone = mRootView.etPhone.text.toString().trim()
        // A blank nickname stops before any request, even after a photo upload has already set
        // headUrl.
        if (TextUtils.isEmpty(name)) {
            showToast("请填写昵称")
            return
        }
        infoBean.id = UserInfo.getUser().userId
        infoBean.petName = name
        infoBean.photo = headUrl
        infoBean.telPhone = phone
        infoBean.province = mProvince
        infoBean.city = mCity
        infoBean.county = mArea
        // Only lawyers send the résumé text; for other users the field is left as it was.
        if (UserInfo.getUser().isLawyer()) {
            infoBean.curriculumVitae = mRootView.lvLi.text.toString()
        }
        infoBean.type = UserInfo.getUser().type
        mPresenter.httpSave(infoBean)
    }

    override fun getData() {
        val isLawyer = UserInfo.getUser().isLawyer()
        mProvince = UserInfo.getUser().province
        mCity = UserInfo.getUser().city
        mArea = UserInfo.getUser().county
        mRootView.tvArea.text = mProvince + mCity + mArea
        // Hides the lawyer-only section for users who are not lawyers.
        mRootView.lawyerItem.visibility = if (isLawyer) View.VISIBLE else View.GONE
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = getString(R.string.ly_base_msg)
        return true
    }

    fun setData() {

        // Rereads every value from UserInfo, which discards unsaved edits and any region picked on
        // screen.
        headUrl = UserInfo.getUser().avatar
        ImageLoadUtil.loadImage(mRootView.photo, headUrl)
        mRootView.etName.setText(UserInfo.getUser().userName)
        mRootView.etPhone.setText(UserInfo.getUser().telPhone)
        //律师简历
        mRootView.lvLi.setText(UserInfo.getUser().curriculumVitae)
        mProvince = UserInfo.getUser().province
        mCity = UserInfo.getUser().city
        mArea = UserInfo.getUser().county
        mRootView.tvArea.text = mProvince + mCity + mArea
        IMManager.upDataIMUserInfo()

        // Posts the plain string "userinfoUpdate" as the event for its subscribers.
        EventBus.getDefault().post("userinfoUpdate")
    }

    fun getUserInfoSuccess() {
        // Request code 262 is the one onActivityResult matches to reload the profile.
        startActivityForResult(Intent(this, RealNameCheckActivity::class.java), 262)
    }

    fun getUserInfoFailed(code: String, msg: String?) {
        showToast(msg)
        startActivityForResult(Intent(this, RealNameCheckActivity::class.java), 262)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for any result code, including a cancelled check.
        when (requestCode) {
            262 -> {
                setData()
            }
        }
    }

    //自我介绍
    fun selfIntroduction() {
        val mView = LayoutInflater.from(this).inflate(R.layout.dialog_input, null)
        val dialog = DialogUIUtils.showCustomAlert(this, mView).show()
        val subject = mView.findViewById<EditText>(R.id.subject)
        // The dialog opens with the current introduction and puts the cursor at the end of the
        // text.
        subject.setText(infoBean.selfintroduction)
        subject.setSelection(subject.text.length)
        mView.findViewById<View>(R.id.cancel).setOnClickListener {
            //设置不能获取焦点
            subject.setFocusableInTouchMode(false)
            //设置不可编辑
            subject.setEnabled(false)
            dialog.dismiss()
        }
        mView.findViewById<View>(R.id.done).setOnClickListener {
            //设置不能获取焦点
            subject.setFocusableInTouchMode(false)
            //设置不可编辑
            subject.setEnabled(false)
            val cont = subject.text.toString()
            // Empty text keeps the dialog open and leaves the earlier introduction unchanged.
            if (cont.isNotEmpty()) {
                infoBean.selfintroduction = cont
                dialog.dismiss()
            }
        }
    }

    fun setSelfJieShao(data: InfoMesBean.DataBean?) {
        // Null data or a null introduction is stored as an empty string.
        infoBean.selfintroduction = data?.selfintroduction ?: ""
    }
}

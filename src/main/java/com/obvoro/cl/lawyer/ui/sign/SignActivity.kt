/*
 * Collects one party's contract details and a hand-drawn signature, then submits them through the
 * presenter. Tapping the signature image hides the keyboard, rotates to landscape and shows the
 * drawing layout. Confirming rotates back and finishes the drawing, and the SignatureView callback
 * stores the image path and shows a preview. Submitting first uploads that image with RetrofitUtil
 * and then validates the form and sends the returned path in saveContact. The role worked out in
 * getData decides the labels, the extra bank and agency fields, and the type sent to the server.
 */
package com.obvoro.cl.lawyer.ui.sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.Glide
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivitySignBinding
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.utils.FileUtil
import com.obvoro.cl.lawyer.utils.LogUtils
import com.obvoro.cl.lawyer.utils.MyColorUtils
import com.obvoro.cl.lawyer.view.SignatureView
import java.io.File

class SignActivity : BaseActivity<ActivitySignBinding, SignPresenter>() {

    /**
     * True while the landscape signing layout is showing; leftButtonClick reads it to decide
     * whether back closes that layout or the screen.
     */
    var isInSign = false
    var mIsXieZuo = false

    var id:String = ""
    /**
     * Base64 of the saved signature image, overwritten each time a drawing is completed.
     */
    var mSignNameBase64: String = ""
    /**
     * Local path of the latest signature image; it stays empty until a drawing is completed, and
     * uploadSignPic stops while it is empty.
     */
    var mSignFilePath: String = ""
    var mContractLawyerId: String = ""

    /**
     * Read once when the activity is constructed, so later account changes are not seen here.
     */
    val mUser = UserInfo.getUser()

    //虚拟的角色是否是律师
    var mXuniJueSeIsLawyer = false

    override fun setListener() {
       // The keyboard is hidden before rotating so that it does not stay over the full-screen
       // drawing area.
       mRootView.signImg.clickCheckFast {
           hideSoftKeyboard(this)
           requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
           mRootView.signLayout.visibility = View.VISIBLE
           mHeaderTitle.text = "签名"
           isInSign = true
       }
        // leftButtonClick runs first and, because isInSign is true, only leaves sign mode;
        // signCompleted then saves the drawing and fires the callback.
        mRootView.signSure.clickCheckFast {
            leftButtonClick(null)

            mRootView.signView.signCompleted()
        }

        mRootView.submit.clickCheckFast {
            uploadSignPic() //提交之前先上传出去

        }


        // Runs once per completed signature with the saved file's path.
        mRootView.signView.setSignatureCallBack(object :SignatureView.ISignatureCallBack{
            override fun onSignCompeleted(view: View?, bitmap: Bitmap, filePath: String) {
                LogUtils.error("签名路径：${filePath}")
                LogUtils.error("签名宽度：${bitmap.width}")
                LogUtils.error("签名高度：${bitmap.height}")
                mSignFilePath = filePath
                Glide.with(mContext).load(filePath)
                    .skipMemoryCache(false)
                    .centerInside()
                    .into(mRootView.signImg)

                mRootView.signTv.visibility = View.INVISIBLE

                // The Base64 is built by decoding the saved file again, not from the callback
                // bitmap, which is recycled on the next line.
                mSignNameBase64 = FileUtil.bitmapToBase64(BitmapFactory.decodeFile(filePath))
                bitmap.recycle()
            }
        })

        //预览合同
        mHeaderRight.clickCheckFast {
            AppUtils.previewContact(null,true)
        }
    }


    /**
     * The window token comes from the focused view, so with no focused view there is nothing to
     * hide.
     */
    fun hideSoftKeyboard(activity: Activity) {
        val currentFocus = activity.currentFocus
        //有获取焦点的view时才隐藏
        if (currentFocus != null) {
            //拿到InputMethodManager
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
            imm.hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Both the header back button and the system back key come here: in sign mode they return to
     * the portrait form, otherwise they close the screen.
     */
    override fun leftButtonClick(v: View?) {

        if (isInSign) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            mHeaderTitle.text = "签署合同"
            isInSign = false
            mRootView.signLayout.visibility = View.GONE
        } else {
            // Calls super directly, because this class's onBackPressed routes back into this
            // method and would loop.
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        leftButtonClick(null)
    }

    override fun getData() {
        id = intent.getStringExtra("id") ?: ""
        mContractLawyerId = intent.getStringExtra("contractLawyerId") ?: ""
        // A missing string extra becomes an empty string, and a missing flag becomes false.
        mIsXieZuo = intent.getBooleanExtra("isXieZuo",false)

        //虚拟的角色是否是律师
        mXuniJueSeIsLawyer=
            if(mIsXieZuo){
                // In collaboration mode the lawyer role depends on matching ids, for example
                // userId "12" with contractLawyerId "12" gives true; otherwise the account's own
                // isLawyer decides.
                mUser.userId == mContractLawyerId
            }else{
                mUser.isLawyer()
            }

        // The lawyer side is labelled 乙方 and shows the bank and agency fields; the other side is
        // labelled 甲方.
        mRootView.lawyerView.visibility = if(mXuniJueSeIsLawyer)View.VISIBLE else View.GONE

        mRootView.title1.text = if(mXuniJueSeIsLawyer)"乙方信息填写" else "甲方信息填写"
        mRootView.lab1.text = if(mXuniJueSeIsLawyer)"乙方" else "甲方"
        mRootView.lab3.text = if(mXuniJueSeIsLawyer)"法人身份证" else "身份证号"

        mRootView.title2.text = if(mXuniJueSeIsLawyer)"乙方代表签字" else "甲方代表签字"
        mRootView.signTv.text = if(mXuniJueSeIsLawyer)"乙方代表签字" else "甲方代表签字"
    }

    /**
     * Checks the required fields in order and stops at the first empty one with a toast, so no
     * request is sent; email and fax may be empty.
     */
    fun saveContact(signFilePath: String) {
        val params = HashMap<String, String>()

        params["litigatePriceId"] = id
        params["userId"] = UserInfo.getUser().userId

        if (mRootView.part1Name.text.toString().isEmpty()) {
            showToast("请输入姓名")
            return
        }
        params["name"] = mRootView.part1Name.text.toString()

        if (mRootView.part2Name.text.toString().isEmpty()) {
            showToast("请输入法定代表人")
            return
        }
        params["legalPerson"] = mRootView.part2Name.text.toString()

        if (mRootView.idNum.text.toString().isEmpty()) {
            showToast("请输入身份证号")
            return
        }
        params["idCard"] = mRootView.idNum.text.toString()

        if (mRootView.address.text.toString().isEmpty()) {
            showToast("请输入地址信息")
            return
        }
        params["address"] = mRootView.address.text.toString()
        params["email"] = mRootView.youbian.text.toString()

        if (mRootView.phone.text.toString().isEmpty()) {
            showToast("请输入电话")
            return
        }
        params["tel"] = mRootView.phone.text.toString()
        params["fax"] = mRootView.fax.text.toString()

        // Holds the server path returned by the upload, not the local file path.
        params["signature"] = signFilePath



        // Type "0" adds five required lawyer fields; type "1" sends only the common fields.
        if(mXuniJueSeIsLawyer){
            params["type"] = "0"

            if (mRootView.name2.text.toString().isEmpty()) {
                showToast("请输入户名")
                return
            }
            params["cardName"] = mRootView.name2.text.toString()

            if (mRootView.bankName.text.toString().isEmpty()) {
                showToast("请输入开户行")
                return
            }
            params["bank"] = mRootView.bankName.text.toString()

            if (mRootView.bankAcc.text.toString().isEmpty()) {
                showToast("请输入账号")
                return
            }
            params["cardNum"] = mRootView.bankAcc.text.toString()

            if (mRootView.dailiMsg.text.toString().isEmpty()) {
                showToast("请输入代理事项")
                return
            }
            params["agencyItem"] = mRootView.dailiMsg.text.toString()

            if (mRootView.dailiPermission.text.toString().isEmpty()) {
                showToast("请输入代理权限")
                return
            }
            params["agencyPermission"] = mRootView.dailiPermission.text.toString()
        }else{ //当前是甲方签名
            params["type"] = "1"
        }

        LogUtils.error(params.toString())
        mPresenter.saveContact(params)
    }

    //上传签名图片
    private fun uploadSignPic() {
        // Nothing is uploaded until a signature has been drawn.
        if (TextUtils.isEmpty(mSignFilePath)) {
            showToast("请签名")
            return
        }

        RetrofitUtil.getInstance()
            .uploadFile(File(mSignFilePath), object : RetrofitUtil.UpLoadFileListener {
                // Only the first returned path is used; a null or empty list leaves the form
                // unsubmitted.
                override fun success(response: ArrayList<String>?) {
                    response?.let {
                        if (it.isNotEmpty())
                            saveContact(it.first())
                    }
                }

                override fun failed(errorMsg: String?) {
                }

                override fun progress(
                    currentUploadFilePosition: Int,
                    currentFileProgress: Double,
                    progress: Double
                ) {
                }
            })
    }

    /**
     * Returning true lets the base class show the header; the right button opens the contract
     * template preview.
     */
    override fun showHeader(): Boolean {
        mHeaderTitle.text = "签署合同"
        mHeaderRight.text = "预览合同模板"
        mHeaderRight.visibility = View.VISIBLE
        mHeaderRight.setTextColor(MyColorUtils.getColorLy(R.color.color_main_color))

        return true
    }

    /**
     * Reached after a successful save; it shows a toast and closes the screen.
     */
    fun signSuccess(response: String) {
        showToast("签署成功")
        finish()
    }

    /**
     * Shows the server's message and keeps the form open so it can be submitted again.
     */
    fun signFailed(code: String, msg: String?) {
        showToast(msg)
    }


    companion object {
        fun startActivity(
            activity: Activity?,
            id: String,
            contractLawyerId: String,
            isXieZuo: Boolean = false
        ) {
            // A null activity starts nothing; isXieZuo defaults to false.
            if (activity == null) return
            val intent = Intent(activity, SignActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isXieZuo", isXieZuo)
            intent.putExtra("contractLawyerId", contractLawyerId)

            activity.startActivity(intent)
        }
    }
}

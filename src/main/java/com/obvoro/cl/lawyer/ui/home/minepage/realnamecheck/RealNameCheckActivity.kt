/*
 * Runs a real-name verification form that can be edited and resubmitted. getData fills the fields
 * and the status banner from the stored UserInfo. The address picker sets the residence, and a
 * multi-choice dialog, built from the list the presenter returns to getAnjianTypeSuccess, sets the
 * expertise ids. The commit button starts a fixed chain: uploadImage sends an optional avatar,
 * then uploadZhengJian checks the form and uploads the three certificate images, then commitInfo
 * builds an InfoBody for the presenter. The steps share state through the local-path and
 * remote-URL fields below, and each asynchronous step calls the next one from its callback.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.realnamecheck

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.InfoBody
import com.obvoro.cl.lawyer.bean.ListBean
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityRealnamecheckBinding
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils
import com.obvoro.cl.lawyer.dialogui.listener.DialogUIListener
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.ChooseAddressPickViewUtil
import com.obvoro.cl.lawyer.utils.ImageLoadUtil
import com.obvoro.cl.lawyer.utils.LoadingUtil
import com.obvoro.cl.lawyer.utils.MyColorUtils
import com.obvoro.cl.lawyer.utils.PicSelectorUtils
import java.io.File

class RealNameCheckActivity : BaseActivity<ActivityRealnamecheckBinding, RealNameCheckPresenter>(){
    
    /**
     * Local file paths hold the images picked in this session. The matching Http fields hold the
     * URLs the upload returns. getData never fills the three card paths, so a resubmission needs
     * all three cards picked again.
     */
    var mPhotoFilePath = ""
    var mIdCard1PicPath = ""
    var mIdCard2PicPath = ""
    var mIdCard3PicPath = ""
    /**
     * getData seeds this with the stored avatar URL. When no new avatar is uploaded, or its upload
     * fails, the previous avatar is submitted again.
     */
    var mPhotoFilePathHttp = ""
    var mIdCard1PicPathHttp = ""
    var mIdCard2PicPathHttp = ""
    var mIdCard3PicPathHttp = ""
    /**
     * getData and the address picker set these residence parts. checkParams only requires province
     * to be non-empty.
     */
    var county=""
    var city=""
    var province=""
    /**
     * The ids and names are comma-joined in the same order as the dialog, for example "4,6" and
     * "A,C". The ids go to the server and the names are only displayed.
     */
    var mSelectAnJianTypeIds = ""
    var mSelectAnJianTypeNames = ""
    /**
     * The user is read once when the activity is constructed and used by getData. commitInfo calls
     * UserInfo.getUser() again for the name, id and type.
     */
    val user: UserInfo =UserInfo.getUser()

    override fun setListener() {
        mRootView.photo.clickCheckFast{
            // Only the first returned media item is used. An empty or null result keeps the
            // previous photo and path.
            PicSelectorUtils.selectPic(this,1,false,
                object : PicSelectorUtils.SelectListener {
                    override fun onSuccess(list: List<LocalMedia>?) {

                        if(!list.isNullOrEmpty()){
                            mPhotoFilePath = list[0].realPath
                            Glide.with(this@RealNameCheckActivity).load(list[0].realPath).centerCrop().into(mRootView.photo)
                        }

                    }

                })
        }

        mRootView.lab7.clickCheckFast{
            DialogUIUtils.showChooseAddressPickView(this,object :
                ChooseAddressPickViewUtil.ChooseAddressListener {
                override fun onSelect(province_: String, city_: String, county_: String) {
                    province=province_
                    city=city_
                    county=county_
                    // The three parts are joined with no separator for display. The separate
                    // fields are what get submitted.
                    mRootView.address.setText(province+city+county)
                }

            })
        }

        //身份证正面
        mRootView.clickCard1.clickCheckFast{
            PicSelectorUtils.selectPic(this,1,false,
                object : PicSelectorUtils.SelectListener {
                    override fun onSuccess(list: List<LocalMedia>?) {

                        if(!list.isNullOrEmpty()){
                            mIdCard1PicPath = list[0].realPath
                            Glide.with(this@RealNameCheckActivity).load(mIdCard1PicPath).centerCrop().into(mRootView.card1)
                        }

                    }

                })
        }

        //身份证反面
        mRootView.clickCard2.clickCheckFast{
            PicSelectorUtils.selectPic(this,1,false,
                object : PicSelectorUtils.SelectListener {
                    override fun onSuccess(list: List<LocalMedia>?) {

                        if(!list.isNullOrEmpty()){
                            mIdCard2PicPath = list[0].realPath
                            Glide.with(this@RealNameCheckActivity).load(mIdCard2PicPath).centerCrop().into(mRootView.card2)
                        }

                    }

                })
        }

        //资格证
        mRootView.clickCard3.clickCheckFast{
            PicSelectorUtils.selectPic(this,1,false,
                object : PicSelectorUtils.SelectListener {
                    override fun onSuccess(list: List<LocalMedia>?) {

                        if(!list.isNullOrEmpty()){
                            mIdCard3PicPath = list[0].realPath
                            Glide.with(this@RealNameCheckActivity).load(mIdCard3PicPath).centerCrop().into(mRootView.card3)
                        }

                    }

                })
        }

        mRootView.lab8.clickCheckFast{
            // This only starts the request. The dialog opens later, from getAnjianTypeSuccess when
            // the presenter reports the list.
            mPresenter.getAnJianType()
        }

        mRootView.commit.clickCheckFast{
            // This entry point for submission always tries the avatar first, and validation only
            // happens later inside uploadZhengJian.
            uploadImage()
        }
    }

    /**
     * A missing avatar file skips straight to the certificate step. An avatar upload failure also
     * moves on to that step, after a toast, so the avatar is never required for submission.
     */
    private fun uploadImage(){

        val files1: MutableList<File> = mutableListOf()
        val file1 = File(mPhotoFilePath)
        if(!file1.exists()){
            uploadZhengJian()
            return
        }
        files1.add(file1)

        //1。上传头像
        LoadingUtil.getInstance().showLoading()

        RetrofitUtil.getInstance().uploadFiles(
            files1, object : RetrofitUtil.UpLoadFileListener {
                override fun success(response: java.util.ArrayList<String>?) {
                    // A null response leaves the avatar URL as an empty string rather than keeping
                    // the stored one.
                    mPhotoFilePathHttp = response?.get(0) ?:""

                    LoadingUtil.getInstance().cancelLoading()

                    // The loading indicator is hidden before the next step shows its own.
                    uploadZhengJian()

                }

                override fun failed(errorMsg: String?) {
                    LoadingUtil.getInstance().cancelLoading()
                    uploadZhengJian()
                    showToast("头像上传失败")
                }

                override fun progress(
                    currentUploadFilePosition: Int,
                    currentFileProgress: Double,
                    progress: Double


                ) {
                }
            }
        )

    }

    /**
     * Validation runs here rather than in uploadImage, so an invalid form can still have had its
     * avatar uploaded. The three files are sent in a fixed order: front, rear, certificate.
     */
    fun uploadZhengJian(){
        if(!checkParams())return
        //先上传图片
        val files: MutableList<File> = mutableListOf()
        val file1 = File(mIdCard1PicPath)
        val file2 = File(mIdCard2PicPath)
        val file3 = File(mIdCard3PicPath)

        files.add(file1)
        files.add(file2)
        files.add(file3)
        LoadingUtil.getInstance().showLoading()

        RetrofitUtil.getInstance().uploadFiles(
            files, object : RetrofitUtil.UpLoadFileListener {
                override fun success(response: java.util.ArrayList<String>?) {
                    LoadingUtil.getInstance().cancelLoading()

                    // The returned URLs are matched to the images by position. Any response that
                    // does not have exactly three entries ends the chain quietly, and nothing is
                    // submitted.
                    if(response!=null && response.size==3){
                        mIdCard1PicPathHttp = response[0]
                        mIdCard2PicPathHttp= response[1]
                        mIdCard3PicPathHttp= response[2]
                        // doSave
                        commitInfo()
                    }
                }

                // On failure the chain stops after hiding the loading indicator, and the user sees
                // no message.
                override fun failed(errorMsg: String?) {
                    LoadingUtil.getInstance().cancelLoading()


                }

                override fun progress(
                    currentUploadFilePosition: Int,
                    currentFileProgress: Double,
                    progress: Double


                ) {
                }
            }
        )
    }

    /**
     * The checks run in this order, and only the first missing item is reported before returning
     * false. The image checks test the local paths, not the previously stored server images.
     */
    private fun checkParams(): Boolean {

        if(TextUtils.isEmpty(mRootView.name.text.toString().trim())){
            showToast("请输入真实姓名")
            return false
        }

        if(TextUtils.isEmpty(province)){
            showToast("请选择常住地")
            return false
        }

        if(TextUtils.isEmpty(mSelectAnJianTypeIds)){
            showToast("请选择擅长领域")
            return false
        }
        if(TextUtils.isEmpty(mRootView.company.text.toString())){
            showToast("请填写所在事务所")
            return false
        }

        if (TextUtils.isEmpty(mIdCard1PicPath)) {
            showToast("请上传身份证正面图片")
            return false
        }
        if (TextUtils.isEmpty(mIdCard2PicPath)) {
            showToast("请上传身份证反面图片")
            return false
        }
        if (TextUtils.isEmpty(mIdCard3PicPath)) {
            showToast("请上传资格证图片")
            return false
        }
        return true
    }


    /**
     * This repeats the image checks on the remote URLs, which catches an upload that answered with
     * three entries but an empty one among them.
     */
    private fun commitInfo(){

        if (TextUtils.isEmpty(mIdCard1PicPathHttp)) {
            showToast("请上传身份证正面图片")
            return
        }
        if (TextUtils.isEmpty(mIdCard2PicPathHttp)) {
            showToast("请上传身份证反面图片")
            return
        }
        if (TextUtils.isEmpty(mIdCard3PicPathHttp)) {
            showToast("请上传资格证图片")
            return
        }
        // Every InfoBody field is taken from the form or the session state, and the residence and
        // expertise come from fields rather than from the displayed text.
        val infoBody = InfoBody()
        infoBody.petName =UserInfo.getUser().userName
        infoBody.realName = mRootView.name.text.toString().trim()
        infoBody.id = UserInfo.getUser().userId
        infoBody.telPhone = mRootView.phone.text.toString()
        infoBody.qualificationNum = mRootView.number.text.toString()
        infoBody.practiceNum = mRootView.workYear.text.toString()
        infoBody.curriculumVitae = mRootView.lvLi.text.toString()
        infoBody.province = province
        infoBody.city = city
        infoBody.county = county
        infoBody.adeptDomain = mSelectAnJianTypeIds
        infoBody.officeName=mRootView.company.text.toString()
        infoBody.job = mRootView.pos.text.toString()

        //上传返回
        infoBody.photo = mPhotoFilePathHttp
        infoBody.cardFront = mIdCard1PicPathHttp
        infoBody.cardRear = mIdCard2PicPathHttp
        infoBody.certification = mIdCard3PicPathHttp
        infoBody.type = UserInfo.getUser().type

        // The presenter reports the outcome back through submitSuccess.
        mPresenter.submitRealCheckInfo(infoBody)

    }

    /**
     * getData fills the form from the stored profile. The phone field is disabled, so the stored
     * number is what gets submitted.
     */
    override fun getData() {
        county=user.county
        city =user.city
        province = user.province
        mRootView.phone.setText(user.telPhone)
        mRootView.name.setText(user.getRealName())
        mRootView.lvLi.setText(user.curriculumVitae)
        mRootView.number.setText(user.getQualificationNum())
        mRootView.workYear.setText(user.getPracticeNum())
        mRootView.address.setText(user.province+user.city+user.county)
        mRootView.goodAt.setText(user.getAdeptYewu())
        if(!TextUtils.isEmpty(user.getAdeptDomain())){
            // Appending "" turns the getter's value into a String. The ids are only taken when
            // non-empty, so checkParams still asks for an expertise choice.
            mSelectAnJianTypeIds=user.getAdeptDomain()+""
        }
        if(!TextUtils.isEmpty(user.getAdeptYewu())){
            mSelectAnJianTypeNames=user.getAdeptYewu()+""
        }

        mRootView.company.setText(user.getOfficeName())
        mRootView.pos.setText(user.getJob())
        // Stored card images are only displayed and never put into the local path fields.
        if(!TextUtils.isEmpty(user.getCardFront())){
            ImageLoadUtil.loadImage(mRootView.card1,user.getCardFront())
        }
        if(!TextUtils.isEmpty(user.getCardRear())){
            ImageLoadUtil.loadImage(mRootView.card2,user.getCardRear())
        }

        if(!TextUtils.isEmpty(user.getCertification())){
            ImageLoadUtil.loadImage(mRootView.card3,user.getCertification())
        }
        mRootView.phone.isEnabled=false
        mPhotoFilePathHttp= user.avatar
        ImageLoadUtil.loadImage(mRootView.photo,user.avatar,R.mipmap.ly_icon_default_photo, R.mipmap.ly_icon_default_photo)

        // A null status hides the banner. A value other than the three handled ones leaves the
        // banner and commit button as the layout defines them.
        var status = user.getStatus()
        if (status == null) {
            mRootView.resultLayout.visibility = View.GONE
        } else {
            when (status) {
                "0" -> {
                    //0审核中 1驳回 2通过
                    mRootView.resultLayout.setBackgroundColor(
                        MyColorUtils.getColorLy(R.color.color_406BF4))
                    mRootView.txt1.text = "审核中请耐心等待"
                    mRootView.txt2.visibility = View.GONE
                    mRootView.commit.visibility = View.GONE
                }
                "1" -> {
                    mRootView.resultLayout.setBackgroundColor(
                        MyColorUtils.getColorLy(R.color.color_FF4F4F))
                    mRootView.txt1.text = "订单驳回"
                    mRootView.txt2.text = user.getReason()
                    mRootView.txt2.visibility = View.VISIBLE
                    // A rejected application shows the reason and re-enables commit so the form
                    // can be resubmitted. The other two states hide the commit button.
                    mRootView.commit.visibility = View.VISIBLE
                }
                "2" -> {
                    mRootView.resultLayout.setBackgroundColor(
                        MyColorUtils.getColorLy(R.color.color_24BE76))
                    mRootView.txt1.text = "恭喜您，审核已经通过"
                    mRootView.txt2.visibility = View.GONE
                    mRootView.commit.visibility = View.GONE

                }
            }

        }

    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = "实名认证"
        return true
    }

    /**
     * Passes result code 263 to the caller and closes the screen after a successful submission.
     */
    fun submitSuccess(response: String){
        showToast("提交成功")
        setResult(263)
        finish()
    }

    /**
     * The option names keep the order of response.data, which lets the chosen indexes map straight
     * back to the ids in onGetChoose.
     */
    fun getAnjianTypeSuccess(response: ListBean){
        val items: ArrayList<String> = ArrayList()
        if(response.data!=null && response.data.isNotEmpty()){
            response.data.forEach {
                items.add(it.name)
            }
        }
        // All choices start unchecked, so the previous selection is not pre-ticked and must be
        // picked again.
        DialogUIUtils.showMdMultiChoose(
            this, "请选择擅长业务", items.toTypedArray(),
            BooleanArray(items.size),
            object : DialogUIListener {
                // For example, with items A, B, C, ids 4, 5, 6 and states true, false, true, the
                // loop builds "4,6," and "A,C,". The trailing comma is then trimmed to give "4,6"
                // and "A,C". Choosing nothing clears both fields.
                override fun onGetChoose(states: BooleanArray?) {
                    var idsTmp = ""
                    var namesTmp = ""

                    states?.forEachIndexed { index, b ->
                        if (b) {
                            namesTmp+=items[index]+","
                            idsTmp+=response.data.get(index).id+","
                        }
                    }
                    if(idsTmp.endsWith(",")){
                        idsTmp =idsTmp.substring(0,idsTmp.length-1)
                    }
                    if(namesTmp.endsWith(",")){
                        namesTmp =namesTmp.substring(0,namesTmp.length-1)
                    }
                    mSelectAnJianTypeIds = idsTmp
                    mSelectAnJianTypeNames = namesTmp
                    mRootView.goodAt.setText(mSelectAnJianTypeNames)
                }
                override fun onPositive() {

                }

                override fun onNegative() {

                }

            }).show()


    }

    /**
     * A failed fetch of the expertise list does nothing here, so no dialog opens.
     */
    fun getAnjianTypeFailed(code: String, msg: String?){

    }

    
}

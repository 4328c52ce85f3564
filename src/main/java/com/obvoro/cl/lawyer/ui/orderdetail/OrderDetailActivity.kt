/*
 * Shows one order's details and turns its state into the actions the current account may take.
 * onResume asks the presenter for the order by litigateId, and the presenter calls
 * getContactInfoSuccess. That callback stores the order in mContactInfo, works out the viewer's
 * role and the other party, fills the text fields, sets the sign and check buttons by status and
 * role, and refills the image, video, audio and file lists. Button taps go through jumpByMsg,
 * which picks an action from the button's current label; most presenter success callbacks reload
 * the order. setListener must create the three adapters before any order data arrives, because
 * they are lateinit.
 */
package com.obvoro.cl.lawyer.ui.orderdetail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.bean.ContactInfoBean
import com.obvoro.cl.lawyer.bean.DaGuansiBody
import com.obvoro.cl.lawyer.bean.MediaBean
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.chat.chat.ChatActivity
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityOrderdetailBinding
import com.obvoro.cl.lawyer.splitBy
import com.obvoro.cl.lawyer.ui.FilePreviewActivity
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter
import com.obvoro.cl.lawyer.ui.home.homepage.CommentActivity
import com.obvoro.cl.lawyer.ui.home.homepage.webfile.WebFileActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mycontract.contract.ContractFragment
import com.obvoro.cl.lawyer.ui.home.minepage.tocomment.ToCommentActivity
import com.obvoro.cl.lawyer.ui.pay.PayActivity
import com.obvoro.cl.lawyer.ui.sign.SignActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.utils.AudioMediaManager
import com.obvoro.cl.lawyer.utils.ImageLoadUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * Handles child clicks for all three file lists and receives AudioMediaManager callbacks to mark
 * which audio row is playing.
 */
class OrderDetailActivity : BaseActivity<ActivityOrderdetailBinding, OrderDetailPresenter>(), OnItemChildClickListener,
    AudioMediaManager.MediaManagerLyListener {
    /**
     * These three adapters are assigned only in initRecyclerView, so touching them before
     * setListener runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mImageAdapter: SelectedFileAdapter
    private lateinit var mVideoAdapter: SelectedFileAdapter
    private lateinit var mAudioAdapter: SelectedFileAdapter
    /**
     * This key is sent to getOrderInfo on every resume. If it is null or empty, getData shows a
     * toast, but the request is still made.
     */
    private var mLitigateId: String? = null
    /**
     * This id goes only to SignActivity and AppUtils.previewContact. Order actions use
     * mContactInfo.data.id instead.
     */
    private var mId: String? = null
    private var mOldData: DaGuansiBody? = null
    private var mAudioMediaManager: AudioMediaManager? = null
    /**
     * Holds the row last tapped for playback so that onAudioStartPlay can mark that row. It is not
     * reset when playback stops.
     */
    private var currentAudioPlayPosition = 0
    /**
     * Stays null until the first getContactInfoSuccess. Every later read goes through safe calls,
     * so a tap before loading passes null ids to the presenter.
     */
    private var mContactInfo: ContactInfoBean? = null
    /**
     * Read from the intent in getData. It selects the branches in getOtherIMMsg, in the role check
     * in getContactInfoSuccess and in the completion code sent by jumpByMsg.
     */
    var mIsXieZuo = false

    //协作的时候角色  true,为律师   false未用户
    var mXuniJueSeIsLawyer = false
    /**
     * UserInfo.getUser() is called once, when this activity instance is constructed.
     */
    val mUser = UserInfo.getUser()

    //另一方IMID
    var otherIMID = ""
    var otherNam = "--"
    var otherAvatar = "--"

    companion object {
        /**
         * The extras written here are read back by getData under the same keys, and oldData is
         * read with getSerializableExtra. A null activity makes this call do nothing.
         */
        fun startActivity(activity: Activity?, litigateId: String, id: String, oldData: DaGuansiBody? = null, isXieZuo: Boolean = false) {
            val intent = Intent(activity, OrderDetailActivity::class.java).apply {
                putExtra("litigateId", litigateId)
                putExtra("id", id)
                putExtra("oldData", oldData)
                putExtra("isXieZuo", isXieZuo)
            }
            activity?.startActivity(intent)
        }
    }


    /**
     * Picks the other party of the order. With mIsXieZuo set, a viewer whose userId matches the
     * order's userId is shown the lawyer, and anyone else is shown the user. Otherwise the choice
     * follows the account type. The isEmpty fallback only catches an empty string, because ?:
     * already replaced null. For example, a lawyer account without mIsXieZuo and a null username
     * gets "" and then userpetname, while the mIsXieZuo user branch turns a null username into
     * "--" and never reaches userpetname.
     */
    fun getOtherIMMsg() {

        var imId: String? = null
        if (mIsXieZuo) {
            if (mContactInfo?.data?.userId == mUser.userId) {
                imId = mContactInfo?.data?.lawyerId
                otherIMID = IMManager.getIMID(imId)
                otherNam = mContactInfo?.data?.lawyername ?: "--"
                otherAvatar = mContactInfo?.data?.lawyerphoto ?: ""
            } else {

                imId = mContactInfo?.data?.userId
                otherIMID = IMManager.getIMID(imId)
                otherAvatar = mContactInfo?.data?.userphoto ?: ""
                otherNam = mContactInfo?.data?.username ?: "--"
                if (TextUtils.isEmpty(otherNam)) {
                    otherNam = mContactInfo?.data?.userpetname ?: "--"
                }
            }
        } else {
            if (mUser.isLawyer()) {
                imId = mContactInfo?.data?.userId
            } else {
                imId = mContactInfo?.data?.lawyerId
            }
            otherIMID = IMManager.getIMID(imId)


            if (mUser.isLawyer()) {
                otherNam = mContactInfo?.data?.username ?: ""
                otherAvatar = mContactInfo?.data?.userphoto ?: ""
                if (TextUtils.isEmpty(otherNam)) {
                    otherNam = mContactInfo?.data?.userpetname ?: "--"
                }

            } else {

                otherNam = mContactInfo?.data?.lawyername ?: "--"
                otherAvatar = mContactInfo?.data?.lawyerphoto ?: ""
            }
        }
    }


    /**
     * initRecyclerView must run first, because the last three lines register this activity on the
     * adapters it creates.
     */
    override fun setListener() {

        initRecyclerView()

        // Both the avatar and the contact row resolve the other party again before opening chat,
        // so they use the latest mContactInfo. The avatar passes 1000L to clickCheckFast, and the
        // contact row uses its default.
        mRootView.photo.clickCheckFast(1000L) {
            getOtherIMMsg()
            ChatActivity.startActivity(this@OrderDetailActivity, otherIMID, otherNam, otherAvatar)
        }

        mRootView.contact.clickCheckFast {
            getOtherIMMsg()
            ChatActivity.startActivity(this@OrderDetailActivity, otherIMID, otherNam, otherAvatar)
        }

        // The sign and check buttons carry no action of their own. jumpByMsg matches on the label
        // set in getContactInfoSuccess, so a label string and its case in jumpByMsg must stay
        // identical.
        mRootView.sign.clickCheckFast {
            val msg = mRootView.sign.text.toString()
            jumpByMsg(msg)

        }
        mRootView.check.clickCheckFast {
            val msg = mRootView.check.text.toString()
            jumpByMsg(msg)
        }

        mImageAdapter.setOnItemChildClickListener(this)
        mVideoAdapter.setOnItemChildClickListener(this)
        mAudioAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Each adapter starts with its own empty list. getContactInfoSuccess later clears and refills
     * adapter.data in place.
     */
    private fun initRecyclerView() {
        val mImageList = mutableListOf<MediaBean>()
        val mVideoList = mutableListOf<MediaBean>()
        val mAudioList = mutableListOf<MediaBean>()
        mImageAdapter = SelectedFileAdapter(mImageList)
        mVideoAdapter = SelectedFileAdapter(mVideoList)
        mAudioAdapter = SelectedFileAdapter(mAudioList)
        mRootView.recyclerViewImage.adapter = mImageAdapter
        mRootView.recyclerViewVideo.adapter = mVideoAdapter
        mRootView.recyclerViewAudio.adapter = mAudioAdapter
    }

    /**
     * Runs the intent reads before the audio manager exists. A missing litigateId only shows a
     * toast and does not stop the screen.
     */
    override fun getData() {
        mLitigateId = intent.getStringExtra("litigateId")
        mId = intent.getStringExtra("id")
        mOldData = intent.getSerializableExtra("oldData") as DaGuansiBody?
        mIsXieZuo = intent.getBooleanExtra("isXieZuo", false)
        if (mLitigateId.isNullOrEmpty()) {
            showToast("获取litigateId失败")
        }
        initMediaManagerLy()
    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = "订单详情"
        return true
    }

    /**
     * Registers this activity as the listener before initRecord, so the play callbacks reach
     * onAudioStartPlay and onAudioStopPlay.
     */
    private fun initMediaManagerLy() {
        mAudioMediaManager = AudioMediaManager()
        mAudioMediaManager!!.setMediaManagerLyListener(this)
        mAudioMediaManager!!.initRecord()
    }

    /**
     * A click on R.id.image previews and a click on R.id.imgDelete deletes, so one click does only
     * one of these. Image rows with mItemType 2 and video rows with mItemType 3 are ignored. Rows
     * built in getContactInfoSuccess use 11, 12 and 13, so they pass this check, and audio rows
     * are not checked at all.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val id = view.id
        val isPreview = view.id == R.id.image
        val isDelete = id == R.id.imgDelete
        if (adapter === mImageAdapter) {
            if (mImageAdapter.data[position].mItemType == 2) return
            if (isDelete) {
                //删除
                mImageAdapter.data.removeAt(position)
                mImageAdapter.notifyDataSetChanged()
            }
            if (isPreview) {
                //预览图片
                FilePreviewActivity.startActivityPic(this, mImageAdapter.data[position].mLocalMedia)
                // Overrides the window transition with the picture selector's configured preview
                // enter animation and a fade-in.
                overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation,
                    R.anim.picture_anim_fade_in)
            }
        } else if (adapter === mVideoAdapter) {
            if (mVideoAdapter.data[position].mItemType == 3) return
            if (isDelete) {
                //删除
                mVideoAdapter.data.removeAt(position)
                mVideoAdapter.notifyDataSetChanged()
            }
            if (isPreview) {
                //播放视频
                FilePreviewActivity.startActivityVideo(this, mVideoAdapter.data[position].mLocalMedia ?: LocalMedia())
                overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation,
                    R.anim.picture_anim_fade_in)
            }
        } else if (adapter === mAudioAdapter) {
            if (isDelete) {
                mAudioAdapter.data.removeAt(position)
                mAudioAdapter.notifyDataSetChanged()
            }
            if (isPreview) {
                // The position is stored before playAudio so that the start callback marks this
                // row.
                currentAudioPlayPosition = position
                mAudioMediaManager?.playAudio(mAudioAdapter.data[position].mLocalMedia.realPath)
            }
        }

    }

    /**
     * Reloads on every return to the screen, for example from the pay or comment screens, so the
     * status and buttons show the latest server state.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getOrderInfo(mLitigateId)
    }

    override fun onRecordStart() {
    }

    override fun onRecordFinish(item: MediaBean?) {
    }

    /**
     * Marks only the stored row as playing. With three rows and position 1, the flags become
     * false, true, false.
     */
    override fun onAudioStartPlay() {
        for (i in mAudioAdapter.data.indices) {
            mAudioAdapter.data[i].playing = (currentAudioPlayPosition == i)
        }
        mAudioAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the playing flag on every row.
     */
    override fun onAudioStopPlay() {
        for (i in mAudioAdapter.data.indices) {
            mAudioAdapter.data[i].playing = false
        }
        mAudioAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a playing attachment and lets go of the player and of this screen as its listener.
        mAudioMediaManager?.release()
    }


    /**
     * The order of steps matters here: the response is stored and the role computed before
     * getOtherIMMsg runs, and both must finish before the avatar and name are shown.
     */
    fun getContactInfoSuccess(response: ContactInfoBean) {
        mContactInfo = response
        if (mIsXieZuo) {
            mXuniJueSeIsLawyer = mUser.userId == response.data.lawyerId
        } else {
            mXuniJueSeIsLawyer = mUser.isLawyer()
        }
        getOtherIMMsg()

        ImageLoadUtil.loadImage(mRootView.photo,
            otherAvatar,
            R.mipmap.ly_icon_default_photo,
            R.mipmap.ly_icon_default_photo)

        // With mIsXieZuo set, the label is "联系律师" whatever the account type.
        if (mIsXieZuo) {
            mRootView.company.text = "联系律师"
        } else {
            mRootView.company.text = if (mUser.isLawyer()) {
                "联系用户"
            } else {
                "联系律师"
            }
        }
        mRootView.name.text = otherNam
        mRootView.time.text = "${AppUtils.getParamNullValue(mContactInfo?.data?.startTime)} 一 ${AppUtils.getParamNullValue(mContactInfo?.data?.endTime)}"
        mRootView.address.text = AppUtils.getParamNullValue(mContactInfo?.data?.occurSite)
        mRootView.people.text = AppUtils.getParamNullValue(mContactInfo?.data?.personName)
        mRootView.process.text = AppUtils.getParamNullValue(mContactInfo?.data?.caseCourse)
        mRootView.result.text = AppUtils.getParamNullValue(mContactInfo?.data?.expectResult)
        mRootView.num.text = AppUtils.getParamNullValue(mContactInfo?.data?.orderNum)


        // Only the strings "0" to "5" have a label. Any other value, null included, shows "--".
        var status = "--"
        when (mContactInfo?.data?.status) {
            "0" -> status = "待签订"
            "1" -> status = "待付款"
            "2" -> status = "已付款"
            "3" -> status = "进行中"
            "4" -> status = "已完成"
            "5" -> status = "已评价"
        }
        mRootView.status.text = status

        // This screen is refilled on every resume, and the branches below only hide views. These
        // resets stop a view hidden for an earlier status from staying hidden.
        mRootView.timeServiceStart.visibility = View.VISIBLE
        mRootView.lab39.visibility = View.VISIBLE

        mRootView.timeServiceEnd.visibility = View.VISIBLE
        mRootView.lab310.visibility = View.VISIBLE

        mRootView.lab37.visibility = View.VISIBLE
        mRootView.timePay.visibility = View.VISIBLE

        mRootView.lab38.visibility = View.VISIBLE
        mRootView.timeSign.visibility = View.VISIBLE

        // Status is parsed with toInt(), so a non-numeric status string throws here, while a null
        // status skips every branch and leaves the defaults set above. The branches match
        // ContractFragment.Type values, not the "0".."5" labels used for the status text above.
        when (mContactInfo?.data?.status?.toInt()) {
            // For the lawyer role, the sign button shows when contractStatus is "2" or "0"; for
            // the other role, when it is "1" or "0". For example, contractStatus "1" hides it from
            // the lawyer role and shows it to the other role.
            ContractFragment.Type.TYPE2.mType -> {
                //已签约

                mRootView.cl3.visibility = View.GONE
                mRootView.check.visibility = View.GONE
                val contractStatus = mContactInfo?.data?.contractStatus?:""
                if (mXuniJueSeIsLawyer) {
                    //律师签的时候1为已经签约,0为没签,用户反着来,其余为错误状态
                    //甲乙角色在这块刚好反了
                    if (contractStatus == "2" || contractStatus == "0") {
                        mRootView.sign.visibility = View.VISIBLE
                    } else {
                        mRootView.sign.visibility = View.GONE
                    }
                } else {
                    if (contractStatus == "1" || contractStatus == "0") {
                        mRootView.sign.visibility = View.VISIBLE
                    } else {
                        mRootView.sign.visibility = View.GONE
                    }
                }

                mRootView.sign.text = "签署合同"
                mRootView.check.text = "查看合同模板"
            }
            // Hides the service and payment times. Only the non-lawyer role sees the pay button.
            ContractFragment.Type.TYPE3.mType -> {
                //待托管
                mRootView.timeServiceStart.visibility = View.GONE
                mRootView.lab39.visibility = View.GONE
                mRootView.timeServiceEnd.visibility = View.GONE
                mRootView.lab310.visibility = View.GONE
                mRootView.lab37.visibility = View.GONE
                mRootView.timePay.visibility = View.GONE

                mRootView.sign.text = "立即支付"
                mRootView.check.text = "查看合同"
                mRootView.check.visibility = View.VISIBLE
                if (mXuniJueSeIsLawyer) {
                    mRootView.sign.visibility = View.GONE
                } else {
                    mRootView.sign.visibility = View.VISIBLE
                }
            }
            // The lawyer role's sign label depends on xianStatus: "2" gives "开始处理", and any other
            // value gives "确认收款". Both map to different presenter calls in jumpByMsg. The check
            // label is not set in the lawyer branch.
            ContractFragment.Type.TYPE4.mType -> {
                //已托管
                mRootView.timeServiceStart.visibility = View.GONE
                mRootView.lab39.visibility = View.GONE
                mRootView.timeServiceEnd.visibility = View.GONE
                mRootView.lab310.visibility = View.GONE


                if (mXuniJueSeIsLawyer) {
                    mRootView.sign.visibility = View.VISIBLE

                    if (mContactInfo?.data?.xianStatus == "2") {
                        mRootView.sign.text = "开始处理"
                    } else {
                        mRootView.sign.text = "确认收款"
                    }
                    mRootView.check.visibility = View.VISIBLE
                } else {
                    mRootView.sign.visibility = View.GONE

                    mRootView.check.visibility = View.VISIBLE
                    mRootView.check.text = "查看合同"
                }
            }
            // The lawyer role sees the sign button only when userStatus is "1". The other role
            // sees it only for "2". A userStatus other than "1", "2" or "3" leaves the other
            // role's sign visibility as it was before.
            ContractFragment.Type.TYPE5.mType -> {
                //进行中
                mRootView.timeServiceEnd.visibility = View.GONE
                mRootView.lab310.visibility = View.GONE
                val userStatus = mContactInfo?.data?.userStatus
                if (mXuniJueSeIsLawyer) {
                    if (userStatus == "1") {
                        mRootView.sign.text = "任务完成"
                        mRootView.sign.visibility = View.VISIBLE
                    } else {
                        mRootView.sign.visibility = View.GONE
                    }
                } else {
                    when (userStatus) {
                        "1" -> {
                            mRootView.sign.visibility = View.GONE
                        }
                        "2" -> {
                            mRootView.sign.visibility = View.VISIBLE
                            mRootView.sign.text = "确认完成"
                        }
                        "3" -> {
                            mRootView.sign.visibility = View.GONE
                        }
                    }
                }
                mRootView.check.visibility = View.VISIBLE
                mRootView.check.text = "查看合同"
            }
            // Only the non-lawyer role sees the sign button here.
            ContractFragment.Type.TYPE6.mType -> {
                //已完成
                if (mXuniJueSeIsLawyer) {
                    //用户可评价
                    mRootView.sign.visibility = View.GONE
                } else {
                    mRootView.sign.visibility = View.VISIBLE
                }
                mRootView.sign.text = "立即评价"
                mRootView.check.text = "查看合同"
            }
            // This branch changes labels only; visibility is left as it was before.
            ContractFragment.Type.TYPE7.mType -> {
                //已评价
                mRootView.sign.text = "查看评价"
                mRootView.check.text = "查看合同"
            }
        }


        // Only a scopePrice of exactly "0" selects "无偿". Any other value, null included, selects
        // "有偿".
        mRootView.orderType.text = if (mContactInfo?.data?.scopePrice == "0") {
            "无偿"
        } else {
            "有偿"
        }

        mRootView.orderPrice.text = mContactInfo?.data?.price
        mRootView.timeHappen.text = mContactInfo?.data?.createTime
        mRootView.timeSure.text = mContactInfo?.data?.confirmTime
        mRootView.timePay.text = mContactInfo?.data?.paymentTime
        mRootView.timeSign.text = mContactInfo?.data?.signTime
        mRootView.timeServiceStart.text = mContactInfo?.data?.serviceStartTime
        mRootView.timeServiceEnd.text = mContactInfo?.data?.serviceEndTime


        // Each field is a comma-separated list of paths split into separate entries.
        val imageList = splitBy(mContactInfo?.data?.img, ",")
        val videoList = splitBy(mContactInfo?.data?.video, ",")
        val audioList = splitBy(mContactInfo?.data?.audio, ",")
        val fileList = splitBy(mContactInfo?.data?.file, ",")

        // Clearing before adding keeps repeated reloads from duplicating rows. Server files get
        // the item types 11, 12 and 13 and canDel set to false.
        mImageAdapter.data.clear()
        imageList.forEach {
            LocalMedia().let { loc ->
                loc.realPath = it
                MediaBean(loc, 11).let { bean ->
                    bean.canDel = false
                    mImageAdapter.data.add(bean)
                }
            }
        }
        mImageAdapter.notifyDataSetChanged()

        mVideoAdapter.data.clear()
        videoList.forEach {
            LocalMedia().let { loc ->
                loc.realPath = it
                MediaBean(loc, 12).let { bean ->
                    bean.canDel = false
                    mVideoAdapter.data.add(bean)
                }
            }
        }
        mVideoAdapter.notifyDataSetChanged()

        mAudioAdapter.data.clear()
        // Collects the audio paths in the same order as the adapter rows, so the durations
        // returned for this list line up with the rows by index.
        val list = mutableListOf<String>()
        audioList.forEach {
            LocalMedia().let { loc ->
                loc.realPath = it
                list.add(it)
                MediaBean(loc, 13).let { bean ->
                    bean.canDel = false
                    mAudioAdapter.data.add(bean)
                }
            }
        }
        mAudioAdapter.notifyDataSetChanged()

        // The result arrives asynchronously and is dropped once the activity is destroyed. The
        // comma-separated durations are applied by index, and the loop stops at the row count. For
        // example, three durations for two rows fill rows 0 and 1 and then return.
        mAudioMediaManager?.getAudioTimes(list, object : BaseListener.SimpleListener<String>() {
            override fun onSuccess(response: String?) {
                if (isDestroy) return
                if (response != null) {
                    val timeList = splitBy(response, ",")
                    for (i in timeList.indices) {
                        if (i >= mAudioAdapter.data.size) return
                        val obj: MediaBean = mAudioAdapter.data[i]
                        val playtime = AudioMediaManager.formatAudioTime(timeList[i])
                        obj.audioDuration = playtime
                        mAudioAdapter.notifyItemChanged(i)
                    }
                }
            }
        })


        // The tag adapter is replaced only when there are files, so an empty list leaves the tags
        // already shown. Each tag shows the text after the last "/", for example "b.pdf" from
        // ".../a/b.pdf", and opens the full path in WebFileActivity with downloading turned off.
        if (fileList.isNotEmpty()) {
            mRootView.otherFiles.adapter = object : TagAdapter<String>(fileList) {
                override fun getView(parent: FlowLayout?, position: Int, spot: String?): View {
                    val inflate = LayoutInflater.from(mContext).inflate(R.layout.label_show_blue, mRootView.otherFiles, false)
                    inflate.findViewById<TextView>(R.id.msg).text = spot?.substringAfterLast("/")

                    inflate.findViewById<TextView>(R.id.msg).clickCheckFast {
                        Intent(this@OrderDetailActivity, WebFileActivity::class.java).apply {
                            putExtra("title", "文件预览")
                            putExtra("url", spot)
                            putExtra("ifDownload", false)
                            startActivity(this)
                        }
                    }
                    return inflate
                }
            }
        }
    }


    /**
     * Reloads the order by mContactInfo.data.id rather than mLitigateId.
     */
    fun sureShoukuanSucces(response: String) {
        mPresenter.getOrderInfo(mContactInfo?.data?.id)
    }

    fun sureShoukuanFailed(code: String, msg: String?) {

    }

    /**
     * Maps a button label to its action. Completion sends "0" for the lawyer role and "1"
     * otherwise when mIsXieZuo is set, and otherwise sends the account's mType.
     */
    fun jumpByMsg(msg: String) {
        when (msg) {
            "任务完成", "确认完成" -> {
                if (mIsXieZuo) {
                    if (mXuniJueSeIsLawyer) {
                        mPresenter.contactComplete(mContactInfo?.data?.id, "0")
                    } else {
                        mPresenter.contactComplete(mContactInfo?.data?.id, "1")
                    }
                } else {
                    mPresenter.contactComplete(mContactInfo?.data?.id, mUser.mType)
                }
            }
            "签署合同" -> {
                // Signing needs loaded order data. It passes mId, the lawyerId and whether anType
                // equals "0", then closes this screen, so the next visit reloads.
                if (mContactInfo == null) {
                    return
                }
                SignActivity.startActivity(this, mId ?: "", mContactInfo?.data?.lawyerId ?: "", mContactInfo?.data?.anType == "0")
                finish()
            }
            "确认收款" -> {
                mPresenter.sureShoukuan(mContactInfo?.data?.id)
            }
            "立即评价" -> {
                startActivity(Intent(this@OrderDetailActivity,
                    ToCommentActivity::class.java).apply {
                    putExtra("lawyerId", mContactInfo?.data?.lawyerId)
                    putExtra("litigateId", mContactInfo?.data?.id)
                })
            }
            "开始处理" -> {

                // The result comes back through startSucces or startFailed.
                mPresenter.startDealOrder(mContactInfo?.data?.id)
            }
            "查看合同" -> {
                // Opens the contract for mId. The template label calls the same method with true
                // as a second argument.
                AppUtils.previewContact(mId)
            }
            "立即支付" -> {
                val id = mContactInfo?.data?.id
                if (TextUtils.isEmpty(id)) {
                    showToast("获取订单信息错误")
                    return
                }
                try {
                    PayActivity.start(this, mContactInfo?.data?.id ?: "", (mContactInfo?.data?.price ?: "0").toDouble())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "查看评价" -> {
                //跳转到评价
                val intent = Intent(this, CommentActivity::class.java)
                // The comment screen receives the order id together with mLitigateId from the
                // intent, and the fixed values "0" and "heTong".
                intent.putExtra("id", mContactInfo?.data?.id)
                intent.putExtra("dataNum", "0")
                intent.putExtra("pageType", "heTong")
                intent.putExtra("lawyerId", mContactInfo?.data?.lawyerId)
                intent.putExtra("litigateId", mLitigateId)
                startActivity(intent)
            }
            "查看合同模板" ->
                AppUtils.previewContact(mId, true)
        }
    }

    /**
     * Reloads the order so that the buttons show the new state after processing starts.
     */
    fun startSucces(response: String) {
        mPresenter.getOrderInfo(mContactInfo?.data?.id)
    }

    /**
     * Shows the server message and leaves the screen unchanged.
     */
    fun startFailed(code: String, msg: String?) {
        showToast(msg)
    }

    /**
     * Reloads the order after completion so that the status and buttons move on.
     */
    fun completeSuccess(response: String) {
        mPresenter.getOrderInfo(mContactInfo?.data?.id)
    }

    /**
     * Shows the server message; the order is not reloaded.
     */
    fun completeFailed(code: String, msg: String?) {
        showToast(msg)
    }
}

/*
 * Shows one order's details, read-only, with an optional button to go on to quoting. getData reads
 * the order number and button flag from the intent and asks the presenter for the order. The
 * presenter answers through getOrderDetailSuccess, which stores the result in mData and fills the
 * text fields, the image, video and audio lists, and the file tags. Taps on list rows go through
 * onItemChildClick, which previews images and videos or plays audio through AudioMediaManager. The
 * player reports back through onAudioStartPlay and onAudioStopPlay, which redraw the audio rows.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.orderdetailnotstart

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.DaGuansiBody
import com.obvoro.cl.lawyer.bean.MediaBean
import com.obvoro.cl.lawyer.bean.XieZuoOrderBean
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityOrderdetailnotstartBinding
import com.obvoro.cl.lawyer.splitBy
import com.obvoro.cl.lawyer.ui.FilePreviewActivity
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter
import com.obvoro.cl.lawyer.ui.home.homepage.submitprice.SubmitPriceActivity
import com.obvoro.cl.lawyer.ui.home.homepage.webfile.WebFileActivity
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.utils.AudioMediaManager
import com.obvoro.cl.lawyer.utils.PicSelectorUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * Acts as the child-click listener for all three media adapters and as the listener for audio
 * recording and playback events.
 */
class OrderDetailNotStartActivity :
    BaseActivity<ActivityOrderdetailnotstartBinding, OrderDetailNotStartPresenter>(),
    OnItemChildClickListener,
    AudioMediaManager.MediaManagerLyListener {

    /**
     * initRecyclerView must run first, because the three lateinit adapters are read below to
     * attach this activity as their click listener.
     */
    override fun setListener() {
        initRecyclerView()

        // The button does nothing until the order has loaded into mData. After that, it closes
        // this screen and opens SubmitPriceActivity with the order's id, scopePrice and lawyerId.
        mRootView.sure.clickCheckFast {
            mData?.run {
                finish()
                SubmitPriceActivity.start(this@OrderDetailNotStartActivity, id, scopePrice, lawyerId)
            }
        }

        // 适配器点击事件
        mImageAdapter.setOnItemChildClickListener(this)
        mVideoAdapter.setOnItemChildClickListener(this)
        mAudioAdapter.setOnItemChildClickListener(this)
    }

    private fun initRecyclerView() {
        mImageAdapter = SelectedFileAdapter(ArrayList())
        mVideoAdapter = SelectedFileAdapter(ArrayList())
        mAudioAdapter = SelectedFileAdapter(ArrayList())
        mRootView.recyclerViewImage.adapter = mImageAdapter
        mRootView.recyclerViewVideo.adapter = mVideoAdapter
        mRootView.recyclerViewAudio.adapter = mAudioAdapter
    }

    /**
     * A missing "orderNum" extra becomes an empty string. A missing "showButton" extra counts as
     * false, so the quote button stays hidden.
     */
    override fun getData() {
        val orderNum = intent.getStringExtra("orderNum") ?: ""
        // 是否显示发起报价的按钮
        mShowButton = intent.getBooleanExtra("showButton", false)
        mRootView.sure.visibility = if(!mShowButton) View.GONE else View.VISIBLE

        // The request only starts loading here; the views are filled later, when the presenter
        // calls getOrderDetailSuccess.
        getOrderDetail(orderNum)

        initMediaManagerLy()
    }

    private fun getOrderDetail(orderNum: String) {
        mPresenter.getOrderDetail(orderNum)
    }

    /**
     * Every text field goes through AppUtils.getParamNullValue, so null fields of mData, or a null
     * mData, are handed to that helper rather than shown directly.
     */
    private fun setOrderMsg() {
        mRootView.orderNum.text = AppUtils.getParamNullValue(mData?.orderNum)
        // The start and end times share one field, joined by a separator.
        mRootView.time.text = AppUtils.getParamNullValue(mData?.startTime) + " 一 " + AppUtils.getParamNullValue(mData?.endTime)
        mRootView.address.text = AppUtils.getParamNullValue(mData?.occurSite)
        mRootView.people.text = AppUtils.getParamNullValue(mData?.personName)
        mRootView.process.text = AppUtils.getParamNullValue(mData?.caseCourse)
        mRootView.result.text = AppUtils.getParamNullValue(mData?.expectResult)

        mRootView.num.text = AppUtils.getParamNullValue(mData?.orderNum)
        mRootView.orderPrice.text = AppUtils.getParamNullValue(mData?.price)
        // Only a scopePrice of exactly "0" gives the first label. Any other value, including null,
        // gives the second.
        mRootView.orderType.text = if(mData?.scopePrice == "0") "无偿" else "有偿"
        mRootView.timeHappen.text = AppUtils.getParamNullValue(mData?.createTime)
        mRootView.timeSure.text = AppUtils.getParamNullValue(mData?.confirmTime)
        mRootView.timePay.text = AppUtils.getParamNullValue(mData?.paymentTime)
        mRootView.timeSign.text = AppUtils.getParamNullValue(mData?.signTime)
        mRootView.timeServiceStart.text = AppUtils.getParamNullValue(mData?.serviceStartTime)
        mRootView.timeServiceEnd.text = AppUtils.getParamNullValue(mData?.serviceEndTime)

        // Status codes "0" to "5" each map to their own label. Any other value, or null, shows
        // "--".
        mRootView.status.text = when(mData?.status) {
            "0" -> "待签订"
            "1" -> "待付款"
            "2" -> "已付款"
            "3" -> "进行中"
            "4" -> "已完成"
            "5" -> "已评价"
            else -> "--"
        }
        // Each media field is a comma-separated string turned into a list by splitBy. A null field
        // leaves its list null, and that section is skipped.
        val imageList = mData?.img?.splitBy(",")
        val videoList = mData?.video?.splitBy(",")
        val audioList = mData?.audio?.splitBy(",")
        val fileList = mData?.file?.splitBy(",")

        // Rows are appended to whatever the adapter already holds, so each call adds to the rows
        // already shown. Each row gets item type 11 and canDel set to false.
        imageList?.forEach {
            val localMedia = LocalMedia()
            localMedia.run {
                realPath = it
            }
            val bean = MediaBean(localMedia, 11)
            bean.canDel = false
            mImageAdapter.data.add(bean)
        }
        mImageAdapter.notifyDataSetChanged()

        videoList?.forEach {
            val localMedia = LocalMedia()
            localMedia.run {
                realPath = it
            }
            val bean = MediaBean(localMedia, 12)
            bean.canDel = false
            mVideoAdapter.data.add(bean)
        }
        mVideoAdapter.notifyDataSetChanged()

        audioList?.forEach {
            val localMedia = LocalMedia()
            localMedia.run {
                realPath = it
            }
            val bean = MediaBean(localMedia, 13)
            bean.canDel = false
            mAudioAdapter.data.add(bean)
        }
        mAudioAdapter.notifyDataSetChanged()

        // 文件单独显示
        fileList?.run {
            // Files are shown as tags in a flow layout rather than in a list. Each tag's view is
            // inflated with its parent given but not attached, so the FlowLayout can add it
            // itself.
            mRootView.otherFiles.adapter = object : TagAdapter<String>(AppUtils.listToArray(this)) {
                override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                    val label = LayoutInflater.from(mContext).inflate(R.layout.label_show_blue, mRootView.otherFiles, false)
                    // The tag shows only the part after the last slash, so "dir/report.pdf" shows
                    // as "report.pdf". Tapping the tag opens WebFileActivity with the full path
                    // and downloading turned off.
                    label.findViewById<TextView>(R.id.msg).text = t?.substringAfterLast("/")
                    label.findViewById<TextView>(R.id.msg).clickCheckFast {
                        val intent = Intent(this@OrderDetailNotStartActivity, WebFileActivity::class.java)
                        intent.putExtra("title", "文件预览")
                        intent.putExtra("url", t)
                        intent.putExtra("ifDownload", false)
                        startActivity(intent)
                    }
                    return label
                }
            }
        }
    }

    /**
     * Returning true shows the shared header, and its title is set here.
     */
    override fun showHeader(): Boolean {
        mHeaderTitle.text = "订单详情"
        return true
    }

    /**
     * Holds the "showButton" intent extra and is set in getData.
     */
    private var mShowButton = false

    // ---------------------------------------------- 请求结果回调 ----------------------------------------------
    fun getOrderDetailSuccess(response: XieZuoOrderBean){
        // The response's data replaces mData before setOrderMsg runs, because every field in
        // setOrderMsg is read from mData.
        mData = response.data
        setOrderMsg()
    }

    fun getOrderDetailFailed(code: String, msg: String?) {

    }

    /**
     * Creates the audio manager, registers this activity to receive its callbacks, and then calls
     * initRecord.
     */
    private fun initMediaManagerLy() {
        mAudioMediaManager = AudioMediaManager()
        mAudioMediaManager?.setMediaManagerLyListener(this)
        mAudioMediaManager?.initRecord()
    }

    // ---------------------------------------------- 录音与播放回调 ----------------------------------------------
    override fun onRecordStart() {
    }

    /**
     * The recording is ignored if either the media or its LocalMedia is null.
     */
    override fun onRecordFinish(media: MediaBean?) {
        if (media == null || media.mLocalMedia == null) {
            return
        }
        // Updating the adapter happens inside runOnUiThread, so the list and its redraw change on
        // the main thread.
        runOnUiThread {
            mAudioAdapter.data.add(media)
            mAudioAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks only the row at currentAudioPlayPosition as playing. For example, with three rows and
     * position 1, the flags become false, true, false.
     */
    override fun onAudioStartPlay() {
        for (i in 0 until mAudioAdapter.data.size) {
            mAudioAdapter.data[i].playing = currentAudioPlayPosition == i
        }
        mAudioAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the playing flag on every audio row.
     */
    override fun onAudioStopPlay() {
        for (i in 0 until mAudioAdapter.data.size) {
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
     * Set in onItemChildClick just before playAudio, so that onAudioStartPlay can tell which row
     * started. It starts at 0.
     */
    private var currentAudioPlayPosition = 0

    // ---------------------------------------------- 列表点击事件 ----------------------------------------------
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tapped child is either the delete icon or the image, and never both, so at most one of
        // the branches below acts on it.
        val isDelete = view.id == R.id.imgDelete
        val isPreview = view.id == R.id.image

        // The adapter that sent the tap is compared with the three fields to pick the branch.
        when(adapter) {
            mImageAdapter -> {
                // An image row with item type 2 opens the picker. Any other row is deleted or
                // previewed, depending on which child was tapped.
                if(mImageAdapter.data[position].mItemType == 2) {
                    selectPic()
                } else {
                    if(isDelete) {
                        mImageAdapter.data.removeAt(position)
                        mImageAdapter.notifyDataSetChanged()
                    }
                    if(isPreview) {
                        FilePreviewActivity.startActivityPic(this, mImageAdapter.data[position].mLocalMedia)
                        overridePendingTransition(
                            PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation,
                            R.anim.picture_anim_fade_in
                        )
                    }
                }
            }
            // Follows the same pattern as the image branch, with item type 3 opening the video
            // picker. A null LocalMedia is replaced with an empty one before preview.
            mVideoAdapter -> {
                if(mVideoAdapter.data[position].mItemType == 3) {
                    selectVideo()
                } else {
                    if(isDelete) {
                        mVideoAdapter.data.removeAt(position)
                        mVideoAdapter.notifyDataSetChanged()
                    }
                    if(isPreview) {
                        FilePreviewActivity.startActivityVideo(this, mVideoAdapter.data[position].mLocalMedia ?: LocalMedia())
                        overridePendingTransition(
                            PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation,
                            R.anim.picture_anim_fade_in
                        )
                    }
                }
            }
            mAudioAdapter -> {
                if(isDelete) {
                    mAudioAdapter.data.removeAt(position)
                    mAudioAdapter.notifyDataSetChanged()
                }
                if(isPreview) {
                    // The position has to be stored before playback starts, because
                    // onAudioStartPlay reads it to mark the playing row.
                    currentAudioPlayPosition = position
                    mAudioMediaManager?.playAudio(mAudioAdapter.data[position].mLocalMedia.realPath)
                }
            }
        }
    }

    /**
     * The audio manager is nullable and only exists after initMediaManagerLy. The adapters are
     * lateinit and are assigned in initRecyclerView.
     */
    private var mAudioMediaManager: AudioMediaManager? = null
    private lateinit var mImageAdapter: SelectedFileAdapter
    private lateinit var mVideoAdapter: SelectedFileAdapter
    private lateinit var mAudioAdapter: SelectedFileAdapter
    private var mData: DaGuansiBody? = null

    /**
     * Type 2 goes to the image list and type 3 goes to the video list. Any other type is ignored.
     */
    private fun addImageVideoFileItem(mediaBean: MediaBean, type: Int) {
        when(type) {
            2 -> {
                // Inserting at size - 1 places the item before the current last row, so that last
                // row stays at the end.
                mImageAdapter.data.add(mImageAdapter.data.size - 1, mediaBean)
                mImageAdapter.notifyDataSetChanged()
            }
            3 -> {
                mVideoAdapter.data.add(mVideoAdapter.data.size - 1, mediaBean)
                mVideoAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 选择图片
     */
    private fun selectPic() {
        // The second argument is false for the image picker and true for the video picker in
        // selectVideo. Each picked item becomes a type-11 bean.
        PicSelectorUtils.selectPic(this, false,object : PicSelectorUtils.SelectListener {
            override fun onSuccess(result: MutableList<LocalMedia>) {
                for (item in result) {
                    val bean = MediaBean(item, 11)
                    // 最后数据项为选择按钮，选择结果插入到它之前，保证选择按钮始终在末尾
                    addImageVideoFileItem(bean, 2)
                }
            }
        })
    }

    /**
     * 选择视频
     */
    private fun selectVideo() {
        // Each picked video becomes a type-12 bean and is inserted before the last row of the
        // video list.
        PicSelectorUtils.selectPic(this, true,object : PicSelectorUtils.SelectListener {
            override fun onSuccess(result: MutableList<LocalMedia>) {
                for (item in result) {
                    val bean = MediaBean(item, 12)
                    // 最后数据项为选择按钮，选择结果插入到它之前，保证选择按钮始终在末尾
                    addImageVideoFileItem(bean, 3)
                }
            }
        })
    }

    companion object {
        /**
         * The extra keys "orderNum" and "showButton" must match the keys read in getData.
         */
        fun startActivity(context: Activity?, orderNum: String, showBaoJiaButton: Boolean) {
            val intent = Intent(context, OrderDetailNotStartActivity::class.java)
            intent.putExtra("orderNum", orderNum)
            intent.putExtra("showButton", showBaoJiaButton)
            // The activity is started only when a non-null context is passed.
            context?.startActivity(intent)
        }
    }
}

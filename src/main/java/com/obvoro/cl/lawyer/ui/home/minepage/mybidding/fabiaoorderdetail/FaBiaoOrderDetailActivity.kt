/*
 * Shows one published order passed in through the intent and lets the user bid on it, cancel it,
 * open its edit screen, or browse its attachments and the bids it has received. getData reads the
 * order, fills the text fields and the image, video and audio lists, and asks the presenter for
 * the bid list; the presenter answers through getPriceListSuccess, cancelSuccess and the failure
 * callbacks. The three media adapters are built in setListener via initRecyclerView, and
 * setOrderMsg adds rows to them, so setListener has to run before getData. Audio rows are played
 * through an AudioMediaManager that reports back through the start and stop play callbacks.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding.fabiaoorderdetail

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
import com.obvoro.cl.lawyer.bean.BaoJiaBean
import com.obvoro.cl.lawyer.bean.DaGuansiBody
import com.obvoro.cl.lawyer.bean.MediaBean
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityFabiaoorderdetailBinding
import com.obvoro.cl.lawyer.splitBy
import com.obvoro.cl.lawyer.ui.FilePreviewActivity
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter
import com.obvoro.cl.lawyer.ui.daguansiorderedit.DaGuanSiOrderEditActivity
import com.obvoro.cl.lawyer.ui.home.homepage.submitprice.SubmitPriceActivity
import com.obvoro.cl.lawyer.ui.home.homepage.webfile.WebFileActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.PriceListAdapter
import com.obvoro.cl.lawyer.ui.home.pricepage.PriceDetailActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.utils.AudioMediaManager
import com.obvoro.cl.lawyer.utils.PicSelectorUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.ArrayList
import java.util.HashMap

class FaBiaoOrderDetailActivity : BaseActivity<ActivityFabiaoorderdetailBinding, FaBiaoOrderDetailPresenter>(),
    OnItemChildClickListener, AudioMediaManager.MediaManagerLyListener {

    private lateinit var mAudioAdapter: SelectedFileAdapter
    /**
     * Row index of the audio item last asked to play, read by onAudioStartPlay to mark which row
     * shows as playing.
     */
    private var currentAudioPlayPosition = 0
    /**
     * Stays null if the intent has no "data" extra or the cast fails; every reader goes through
     * safe calls and falls back to "" or "--".
     */
    private var mData: DaGuansiBody? = null //订单数据
    private lateinit var mImageAdapter: SelectedFileAdapter
    private lateinit var mVideoAdapter: SelectedFileAdapter
    private var mAudioMediaManager: AudioMediaManager? = null
    private var mPriceListAdapter = PriceListAdapter()//报价列表


    override fun setListener() {
        initRecyclerView()
        //投标
        mRootView.sure.clickCheckFast {
            mData?.let {
                val id = it.id
                val scopePrice = it.scopePrice
                SubmitPriceActivity.start(this, id, scopePrice, it.lawyerId)
            }
        }
        //取消订单
        mRootView.cancel.clickCheckFast {
            mData?.let {
                val map = HashMap<String, String>()
                // A null id is sent as an empty string, so the request map never holds a null
                // value.
                map["orderId"] = mData?.id ?: ""

                mPresenter!!.cancelOrder(map)
            }
        }
        //报价点击
        mPriceListAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.equals(mData?.xstatus, "3")) {
                showToast("订单已失效")
            } else {
                val bean: BaoJiaBean.PageBean.RecordsBean = mPriceListAdapter.data[position]
                PriceDetailActivity.startActivity(this, bean.id, mData?.ftype == "0", false)
            }
        }
        //编辑
        mRootView.sure.clickCheckFast {
            // finish() only marks this screen to close, so the edit screen can still be started
            // from this context on the next line.
            finish()
            DaGuanSiOrderEditActivity.startActivity(this, mData)
        }

        mImageAdapter.setOnItemChildClickListener(this)
        mVideoAdapter.setOnItemChildClickListener(this)
        mAudioAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Each adapter gets its own fresh list, so items added later to one media type never show up
     * in another.
     */
    private fun initRecyclerView() {
        val tempImage = ArrayList<MediaBean>()
        val tempVideo = ArrayList<MediaBean>()
        val tempAudio = ArrayList<MediaBean>()
        mImageAdapter = SelectedFileAdapter(tempImage)
        mVideoAdapter = SelectedFileAdapter(tempVideo)
        mAudioAdapter = SelectedFileAdapter(tempAudio)

        mRootView.recyclerViewImage.adapter = mImageAdapter
        mRootView.recyclerViewVideo.adapter = mVideoAdapter
        mRootView.recyclerViewAudio.adapter = mAudioAdapter

        mRootView.priceListView.adapter = mPriceListAdapter
    }




    override fun getData() {
        // The audio manager is created before setOrderMsg runs, because setOrderMsg passes it the
        // audio paths to read their durations.
        initMediaManagerLy()
        if (intent.hasExtra("data")) {
            try {
                // A cast failure is caught below and only printed, which leaves mData as it was
                // and the order fields showing "--".
                val data = intent.getSerializableExtra("data") as DaGuansiBody?
                mData = data
                // Only when anType is "0" is the lawyer block shown, with the year range built as
                // min, separator, max from the two raw values.
                if (data?.anType == "0") {
                    mRootView.layXieZuo.visibility = View.VISIBLE
                    mRootView.lawyerAddress.text = mData?.lawyerArea.orEmpty()
                    mRootView.lawyerYear.text =
                        "${AppUtils.getParamNullValue(mData?.minyear)}一${AppUtils.getParamNullValue(mData?.maxyear)}"

                    mRootView.lawyerYeWu.text = AppUtils.getParamNullValue(mData?.business)
                } else {
                    mRootView.layXieZuo.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }



        if (TextUtils.equals(mData?.xstatus, "3")) {
            //过期
            mRootView.bottomBt.visibility=View.GONE
        }

        setOrderMsg() //订单信息
        getPrice() //报价列表
    }

    //获取报价列表
    private fun getPrice() {
        val map = HashMap<String, String?>()
        map["hstatus"] = "1"
        map["jingDu"] = UserInfo.getUser().Longitude
        map["limit"] = "2000"
        map["litigateId"] = mData?.id ?: ""
        map["page"] = "1"
        map["weiDu"] = UserInfo.getUser().Latitude
        map["adeptDomain"] = ""
        map["city"] = ""
        map["county"] = ""
        map["highNum"] = ""
        map["lowNum"] = ""
        map["province"] = ""

        mPresenter!!.getPriceList(map)
    }

    /**
     * Order text fields fall back to "--" when missing, and hstatus "2" is the only case where the
     * top reason banner shows.
     */
    private fun setOrderMsg() {
        if (TextUtils.equals(mData?.hstatus, "2")) {
            mRootView.topView.visibility = View.VISIBLE
            mRootView.reason.text = mData?.reason
        } else {
            mRootView.topView.visibility = View.GONE
        }

        mRootView.orderNum.text = mData?.orderNum ?: "--"
        mRootView.time.text = "${mData?.startTime ?: "--"} 一 ${mData?.endTime ?: "--"}"
        mRootView.address.text = mData?.occurSite ?: "--"
        mRootView.people.text = mData?.personName ?: "--"
        mRootView.process.text = mData?.caseCourse ?: "--"
        mRootView.result.text = mData?.expectResult ?: "--"

        //转换所有文件
        val img: ArrayList<String>? = mData?.img?.splitBy(",")
        val video: ArrayList<String>? = mData?.video?.splitBy(",")
        val audio: ArrayList<String>? = mData?.audio?.splitBy(",")
        val file: ArrayList<String>? = mData?.file?.splitBy(",")

        img?.forEach {
            val itemImage = LocalMedia()
            itemImage.realPath = it
            val bean=MediaBean(itemImage, 11)
            // Rows built from the order are marked as not deletable, unlike rows the pickers add
            // below.
            bean.canDel=false
            mImageAdapter.data.add(bean)
        }
        mImageAdapter.notifyDataSetChanged()

        video?.forEach {
            val itemImage = LocalMedia()
            itemImage.realPath = it
            val bean=MediaBean(itemImage, 12)
            bean.canDel=false
            mVideoAdapter.data.add(bean)
        }
        mVideoAdapter.notifyDataSetChanged()

        // audioList keeps the paths in the same order as the audio adapter rows, so the durations
        // returned later can be matched up by index.
        val audioList = ArrayList<String>()
        audio?.forEach {
            val localMedia = LocalMedia()
            localMedia.realPath = it
            audioList.add(it)
            val bean=MediaBean(localMedia, 13)
            bean.canDel=false
            mAudioAdapter.data.add(bean)

        }
        mAudioAdapter.notifyDataSetChanged()
        mAudioMediaManager?.getAudioTimes(
            audioList,
            object : BaseListener.SimpleListener<String?>() {
                override fun onSuccess(response: String?) {
                    // The duration lookup can finish after the screen is gone, so the result is
                    // dropped instead of touching a destroyed view.
                    if (isDestroy) {
                        return
                    }
                    if (response != null) {
                        // Durations come back as one comma-separated string in path order, and the
                        // nth value goes to the nth audio row; with three rows and a reply of
                        // "3,5", rows 0 and 1 are updated and row 2 keeps its old duration.
                        val times = response.splitBy(",")
                        var flag = 0
                        for (time in times) {
                            // The adapter can hold fewer rows than the reply has values, because
                            // rows may have been removed, so the loop stops at the adapter's end.
                            if (flag >= mAudioAdapter.data.size) return
                            mAudioAdapter.data[flag].audioDuration =
                                AudioMediaManager.formatAudioTime(time)
                            mAudioAdapter.notifyItemChanged(flag)
                            flag++
                        }
                    }
                }
            })
        // Other files appear as tags in the flow layout, each labelled with the part of the path
        // after its last slash.
        if (file != null && file.isNotEmpty()) {
            mRootView.otherFiles.apply {
                adapter = object : TagAdapter<String>(AppUtils.listToArray(file)) {
                    override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                        val view: View = LayoutInflater.from(mContext)
                            .inflate(R.layout.label_show_blue, mRootView.otherFiles, false)
                        val msg = view.findViewById<TextView>(R.id.msg)
                        msg.text = s?.substringAfterLast("/")
                        // A tap opens the file's full path in the web preview screen, with
                        // downloading turned off.
                        msg.clickCheckFast {
                            val intent = Intent(this@FaBiaoOrderDetailActivity, WebFileActivity::class.java)
                            intent.putExtra("title","文件预览")
                            intent.putExtra("url",s)
                            intent.putExtra("ifDownload",false)
                            startActivity(intent)
                        }

                        return view
                    }
                }
            }
        }
    }


    /**
     * Sets the header title and returns true so the shared header is shown.
     */
    override fun showHeader(): Boolean {
        mHeaderTitle.text = "订单详情"
        return true
    }

    private fun initMediaManagerLy() {
        mAudioMediaManager = AudioMediaManager()
        mAudioMediaManager?.let {
            // The manager calls back into this screen for record and playback events, so the
            // listener is set before initRecord.
            it.setMediaManagerLyListener(this)
            it.initRecord()
        }
    }

    /**
     * One handler serves all three media lists; the view id picks the action, imgDelete removes
     * the row and image previews or plays it.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val deleteFlag: Boolean = view.id == R.id.imgDelete //是否删除
        val previewFlag: Boolean = view.id == R.id.image //是否预览
        if (adapter == mImageAdapter) {
            // Item type 2 in the image list and type 3 in the video list stand for the add tile,
            // so tapping it opens a picker instead of a preview; rows built in this class use
            // types 11, 12 and 13.
            if ((mImageAdapter.data[position] as MediaBean).mItemType == 2) {
                //生成新的选择
                selectPic()
            } else {
                // Delete and preview are two separate checks rather than an if and else, and a
                // view's id can match only one of them.
                if (deleteFlag) {
                    mImageAdapter.data.removeAt(position)
                    mImageAdapter.notifyDataSetChanged()
                }
                if (previewFlag) {
                    FilePreviewActivity.startActivityPic(
                        this,
                        (mImageAdapter.data[position] as MediaBean).mLocalMedia
                    )
                    overridePendingTransition(
                        PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation,
                        R.anim.picture_anim_fade_in
                    )
                }
            }
        } else if (adapter == mVideoAdapter) {
            if ((mVideoAdapter.data[position] as MediaBean).mItemType == 3) {
                //生成新的选择
                selectVideo()
            } else {
                if (deleteFlag) {
                    mVideoAdapter.data.removeAt(position)
                    mVideoAdapter.notifyDataSetChanged()
                }
                if (previewFlag) {
                    FilePreviewActivity.startActivityVideo(
                        this,
                        (mVideoAdapter.data[position] as MediaBean).mLocalMedia ?: LocalMedia()
                    )
                    overridePendingTransition(
                        PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation,
                        R.anim.picture_anim_fade_in
                    )
                }
            }
        } else if (adapter == mAudioAdapter) {
            if (deleteFlag) {
                mAudioAdapter.data.removeAt(position)
                mAudioAdapter.notifyDataSetChanged()
            }
            if (previewFlag) {
                currentAudioPlayPosition = position
                // The path is only looked up when a manager exists, and playAudio is skipped
                // through the safe call otherwise.
                val audioPath = mAudioMediaManager?.let {
                    (mAudioAdapter.data[position] as MediaBean).mLocalMedia.realPath
                }
                mAudioMediaManager?.playAudio(audioPath)
            }
        }
    }

    /**
     * 添加图片视频文件
     *
     * @param media     数据
     * @param fileType  文件类型：2为图片，3为视频
     */
    private fun addImageVideoFileItem(media: MediaBean, fileType: Int) {
        // New items go in just before the last row, which keeps a trailing row at the end of the
        // list; fileType 2 goes to images and 3 to videos, and any other value is ignored.
        if (fileType == 2) {
            mImageAdapter.data.add(mImageAdapter.data.size - 1, media)
            mImageAdapter.notifyDataSetChanged()
        } else if (fileType == 3) {
            mVideoAdapter.data.add(mVideoAdapter.data.size - 1, media)
            mVideoAdapter.notifyDataSetChanged()
        }
    }

    //选择图片
    private fun selectPic() {
        // The boolean picks the media kind, false for images here and true for videos in
        // selectVideo; each chosen item is added as type 11 or 12.
        PicSelectorUtils.selectPic(this, false, object : PicSelectorUtils.SelectListener {
            override fun onSuccess(result: List<LocalMedia>) {
                result.forEach { addImageVideoFileItem(MediaBean(it, 11), 2) }
            }
        })
    }

    private fun selectVideo() {
        PicSelectorUtils.selectPic(this, true, object : PicSelectorUtils.SelectListener {
            override fun onSuccess(result: List<LocalMedia>) {
                result.forEach { addImageVideoFileItem(MediaBean(it, 12), 3) }
            }
        })
    }

    //开始录制
    override fun onRecordStart() {

    }

    override fun onRecordFinish(media: MediaBean?) {
        // Recordings without media are dropped, and the add runs on the UI thread because the
        // callback may come from another thread.
        if (media?.mLocalMedia == null) return
        runOnUiThread {
            mAudioAdapter.data.add(media)
            mAudioAdapter.notifyDataSetChanged()
        }
    }

    override fun onAudioStartPlay() {
        // Exactly one row is flagged as playing; with three rows and currentAudioPlayPosition 1
        // the flags become false, true, false.
        for (i in 0 until mAudioAdapter.data.size) {
            mAudioAdapter.data[i].playing =
                currentAudioPlayPosition == i
        }
        mAudioAdapter.notifyDataSetChanged()
    }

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
     * Records are appended to whatever the adapter already holds, so a second successful call
     * would add the same bids again.
     */
    fun getPriceListSuccess(response: BaoJiaBean) {
        if (response.page != null) {
            if (response.page.records != null) {
                val list: MutableList<BaoJiaBean.PageBean.RecordsBean> =
                    response.page.records
                for (record in list) {
                    mPriceListAdapter.data.add(record)
                }
                mPriceListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A failed bid-list load is left unhandled, so the list stays as it was.
     */
    fun getPriceListFailed(code: String, msg: String?) {
    }

    /**
     * The screen closes once the order is cancelled, after showing a confirmation toast.
     */
    fun cancelSuccess() {
        showToast("取消成功")
        finish()
    }

    fun cancelFailed(code: String, msg: String?) {
        // The server's message is shown as is, and the screen stays open.
        showToast(msg)
    }


    companion object {
        /**
         * The order goes in under the "data" key that getData reads, so the order class must be
         * Serializable; a null activity means nothing is started.
         */
        fun startActivity(activity: Activity?, data: DaGuansiBody) {
            val intent = Intent(activity, FaBiaoOrderDetailActivity::class.java)
            intent.putExtra("data", data)
            activity?.startActivity(intent)
        }
    }
}

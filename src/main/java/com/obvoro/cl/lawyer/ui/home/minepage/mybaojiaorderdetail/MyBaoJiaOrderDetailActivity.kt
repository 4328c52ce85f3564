/*
 * Shows one litigation order with its case details, attached media and the list of lawyers'
 * quotes, and drives a single bottom button through the order's signing, payment, handling,
 * completion and review steps. The order passed in the intent is drawn at once, and its order
 * number is sent to the presenter. getOrderDetailSuccess swaps in the server's copy, redraws it
 * and asks for the quote list. getPriceListSuccess pulls the current user's own quote into
 * myPrice, which setBottomViewUI combines with the order status and the user's role to pick the
 * button's label and visibility. A tap passes that label to jumpByMsg, and actions that change the
 * order reload it through getOrderDetail.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybaojiaorderdetail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.BaoJiaBean
import com.obvoro.cl.lawyer.bean.DaGuansiBody
import com.obvoro.cl.lawyer.bean.MediaBean
import com.obvoro.cl.lawyer.bean.XieZuoOrderBean
import com.obvoro.cl.lawyer.databinding.ActivityMybaojiaorderdetailBinding
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.splitBy
import com.obvoro.cl.lawyer.ui.FilePreviewActivity
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter
import com.obvoro.cl.lawyer.ui.home.homepage.CommentActivity
import com.obvoro.cl.lawyer.ui.home.homepage.webfile.WebFileActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mycontract.contract.ContractFragment
import com.obvoro.cl.lawyer.ui.home.minepage.tocomment.ToCommentActivity
import com.obvoro.cl.lawyer.ui.home.pricepage.PriceDetailActivity
import com.obvoro.cl.lawyer.ui.pay.PayActivity
import com.obvoro.cl.lawyer.ui.sign.SignActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.utils.AudioMediaManager
import com.obvoro.cl.lawyer.utils.PicSelectorUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 *订单详情页面
 */
class MyBaoJiaOrderDetailActivity :
    BaseActivity<ActivityMybaojiaorderdetailBinding, MyBaoJiaOrderDetailPresenter>(),
    OnItemChildClickListener,
    AudioMediaManager.MediaManagerLyListener {


    /**
     * Builds the screen's intent. The order goes under the key "data", the same key getData checks
     * and reads back with getSerializableExtra.
     */
    companion object {
        fun startActivity(activity: Activity?, data: DaGuansiBody) {
            val intent = Intent(activity, MyBaoJiaOrderDetailActivity::class.java)
            intent.putExtra("data", data)
            activity?.startActivity(intent)
        }
    }

    /**
     * The order shown. It starts as the intent's copy and is replaced by the server's version in
     * getOrderDetailSuccess. Every read is null-tolerant because it stays null if the extra is
     * absent or unreadable.
     */
    private var mData: DaGuansiBody? = null

    /**
     * The three adapters, one per media kind, are lateinit and created in initRecyclerView.
     * setOrderMsg and the click and audio callbacks touch them, so initRecyclerView must run
     * before any of those, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mImageAdapter: SelectedFileAdapter
    private lateinit var mVideoAdapter: SelectedFileAdapter
    private lateinit var mAudioAdapter: SelectedFileAdapter
    private var mAudioMediaManager: AudioMediaManager? = null
    /**
     * Index in the audio list of the clip last asked to play. onAudioStartPlay uses it to flag
     * exactly that row as playing.
     */
    private var currentAudioPlayPosition: Int = 0
    /**
     * The current user's own quote on this order, found in getPriceListSuccess. While it is null,
     * setBottomViewUI is never reached and the button keeps its layout state.
     */
    var myPrice: BaoJiaBean.PageBean.RecordsBean? = null
    private var mPriceListAdapter = MyBaoJiaOrderpriceAdapter(R.layout.item_order_price)
    /**
     * Read once when the activity is created. Its userId, role, coordinates and mType feed the
     * quote query, the button rules and the completion call.
     */
    val user = UserInfo.getUser()

    override fun setListener() {
        initRecyclerView()
        // The button's visible text doubles as the command. jumpByMsg compares it to fixed labels,
        // so changing a label in setBottomViewUI without changing jumpByMsg makes the tap do
        // nothing.
        mRootView.sure.clickCheckFast {
            jumpByMsg(mRootView.sure.text.toString())
        }

        //报价列表
        mPriceListAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.equals(mData?.xstatus, "3")) {
                showToast("订单已失效")
                return@setOnItemClickListener
            }
            // The third argument is true only for an order whose ftype is "0", the same test that
            // shows a price of ￥0 in setBottomViewUI.
            PriceDetailActivity.startActivity(
                this,
                mPriceListAdapter.data[position].id,
                mData?.ftype == "0",
                false
            )
        }

        // All three media lists route child-view taps to onItemChildClick, which tells them apart
        // by comparing the adapter.
        mImageAdapter.setOnItemChildClickListener(this)
        mVideoAdapter.setOnItemChildClickListener(this)
        mAudioAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Each adapter starts with an empty list. setOrderMsg later fills the adapter's own data list
     * in place.
     */
    private fun initRecyclerView() {
        val imagePaths = mutableListOf<MediaBean>()
        val videoPaths = mutableListOf<MediaBean>()
        val audioPaths = mutableListOf<MediaBean>()
        mImageAdapter = SelectedFileAdapter(imagePaths)
        mVideoAdapter = SelectedFileAdapter(videoPaths)
        mAudioAdapter = SelectedFileAdapter(audioPaths)

        mRootView.recyclerViewImage.adapter = mImageAdapter
        mRootView.recyclerViewVideo.adapter = mVideoAdapter
        mRootView.recyclerViewAudio.adapter = mAudioAdapter
        mRootView.priceListView.adapter = mPriceListAdapter
    }

    override fun getData() {
        // A missing or wrongly typed extra leaves mData null. The cast failure is caught and
        // printed, no detail request is sent, and the screen still draws with "--" placeholders.
        if (intent.hasExtra("data")) {
            try {
                mData = intent.getSerializableExtra("data") as DaGuansiBody?
                mPresenter.getOrderDetail(mData?.orderNum ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Hides the whole bottom bar for xstatus "3", so no action button can be reached on that
        // order.
        if (TextUtils.equals(mData?.xstatus, "3")) {
            mRootView.bottomBt.visibility = View.GONE
        }
        // Draws the intent's copy right away. The server copy redraws the same views when
        // getOrderDetailSuccess arrives.
        setOrderMsg()
        initMediaManagerLy()
    }

    private fun getPrice() {
        // Asks for up to 2000 quotes on one page, in effect the whole list. jingDu gets the user's
        // longitude and weiDu the latitude. The empty region, domain and price filters are still
        // sent as keys.
        mPresenter.getPriceList(HashMap<String, String?>().apply {
            put("hstatus", "1")
            put("jingDu", user.Longitude)
            put("limit", "2000")
            // The filter is the order's id, so this must run after mData holds the server copy,
            // which getOrderDetailSuccess ensures by setting mData first.
            put("litigateId", mData?.id ?: "")
            put("page", "1")
            put("weiDu", user.Latitude)
            put("adeptDomain", "")
            put("city", "")
            put("county", "")
            put("highNum", "")
            put("lowNum", "")
            put("province", "")
        })
    }

    private fun setOrderMsg() {
        // hstatus "2" reveals the top banner with the order's reason text. Any other value hides
        // it, so a redraw also clears a stale banner.
        if (mData?.hstatus == "2") {
            mRootView.topView.visibility = View.VISIBLE
            mRootView.reason.text = mData?.reason
        } else {
            mRootView.topView.visibility = View.GONE
        }
        mRootView.orderNum.text = mData?.orderNum ?: "--"
        mRootView.lawyerAddress.text = AppUtils.getParamNullValue(mData?.lawyerArea)
        mRootView.lawyerYears.text =
            "${AppUtils.getParamNullValue(mData?.minyear)} 一 ${AppUtils.getParamNullValue(mData?.maxyear)}年"
        mRootView.lawyerYeWu.text = AppUtils.getParamNullValue(mData?.business)
        mRootView.time.text = "${mData?.startTime ?: "--"} 一 ${mData?.endTime ?: "--"}"
        mRootView.address.text = "${mData?.occurSite ?: "--"}"
        mRootView.people.text = "${mData?.personName ?: "--"}"
        mRootView.process.text = "${mData?.caseCourse ?: "--"}"
        mRootView.result.text = "${mData?.expectResult ?: "--"}"
        // Comma-separated path strings for each media kind. A null field gives a null list, so the
        // matching forEach adds nothing and that adapter ends empty.
        val img = mData?.img?.splitBy(",")
        val video = mData?.video?.splitBy(",")
        val audio = mData?.audio?.splitBy(",")
        val file = mData?.file?.splitBy(",")
        // Clearing before refilling keeps the second pass from getOrderDetailSuccess from doubling
        // the rows. Items get types 11, 12 and 13 and canDel false, as display-only entries.
        mImageAdapter.data.clear()
        img?.forEach {
            val media = LocalMedia().apply { realPath = it }
            mImageAdapter.data.add(MediaBean(media, 11).apply { canDel = false })
        }
        mImageAdapter.notifyDataSetChanged()

        mVideoAdapter.data.clear()
        video?.forEach {
            val media = LocalMedia().apply { realPath = it }
            mVideoAdapter.data.add(MediaBean(media, 12).apply { canDel = false })
        }
        mVideoAdapter.notifyDataSetChanged()

        mAudioAdapter.data.clear()
        audio?.forEach {
            val media = LocalMedia().apply { realPath = it }
            mAudioAdapter.data.add(MediaBean(media, 13).apply { canDel = false })
        }
        mAudioAdapter.notifyDataSetChanged()
        // Only a non-empty file list replaces the tag adapter. Otherwise the adapter set earlier,
        // if any, stays.
        if (!file.isNullOrEmpty()) {
            mRootView.otherFiles.adapter =
                object : TagAdapter<String>(AppUtils.listToArray(file)) {
                    override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                        val tvLabs: View = LayoutInflater.from(mContext).inflate(
                            R.layout.label_show_blue,
                            mRootView.otherFiles, false
                        )
                        (tvLabs.findViewById<TextView>(R.id.msg) as TextView).text =
                            s?.substringAfterLast("/")
                        (tvLabs.findViewById<TextView>(R.id.msg) as TextView).clickCheckFast {
                            val intent1 = Intent(this@MyBaoJiaOrderDetailActivity, WebFileActivity::class.java)
                            intent1.putExtra("title", "文件预览")
                            intent1.putExtra("url", s)
                            intent1.putExtra("ifDownload", false)
                            startActivity(intent1)
                        }
                        return tvLabs
                    }
                }
        }
    }

    /**
     * Chooses the bottom button from three inputs: whether the user's quote has choice "1", the
     * order status matched against ContractFragment.Type codes, and whether the user is a lawyer.
     * The label and visible, enabled state set first are the defaults for any status that matches
     * no branch, including a null status.
     */
    private fun setBottomViewUI() {
        if (myPrice?.choice == "1") {//已经抢单
            mRootView.finalPrice.text = "￥" + (myPrice?.price ?: "--")
            mRootView.sure.text = "签署合同"
            mRootView.sure.visibility = View.VISIBLE
            mRootView.sure.isEnabled = true
            when (mData?.status?.toInt()) {//订单状态
                ContractFragment.Type.TYPE2.mType -> {//待签署--是否进入合同签署页面还有自己的合同状态决定
                    // A lawyer sees the sign button for contractStatus "0" or "2", a client for
                    // "0" or "1". For example, a client with "2" gets no button. A missing status
                    // counts as empty, which hides it for both.
                    val contractStatus: String = myPrice?.contractStatus ?: ""
                    if (user.isLawyer()) {
                        if (TextUtils.equals(contractStatus,"2") || TextUtils.equals(contractStatus,"0")) {
                            mRootView.sure.visibility = View.VISIBLE
                        } else {
                            mRootView.sure.visibility = View.GONE
                        }
                    } else {
                        if (TextUtils.equals(contractStatus,"1") || TextUtils.equals(contractStatus,"0")) {
                            mRootView.sure.visibility = View.VISIBLE
                        } else {
                            mRootView.sure.visibility = View.GONE
                        }
                    }

                    mRootView.sure.text = "签署合同"
                }
                ContractFragment.Type.TYPE3.mType -> {//待支付
                    mRootView.sure.text = "立即支付"
                    if (user.isLawyer()) {
                        mRootView.sure.visibility = View.GONE
                    } else {
                        mRootView.sure.visibility = View.VISIBLE
                    }
                }
                ContractFragment.Type.TYPE4.mType -> {//未托管
                    if (user.isLawyer()) {
                        mRootView.sure.visibility = View.VISIBLE
                        // For the lawyer, xianStatus "2" turns the button into the start-handling
                        // step. Any other value asks to confirm that payment was received.
                        if (mData?.xianStatus == "2"){
                            mRootView.sure.text = "开始处理"
                        }else{
                            mRootView.sure.text = "确认收款"
                        }
                    } else {
                        mRootView.sure.visibility = View.GONE
                    }
                }
                ContractFragment.Type.TYPE5.mType -> {//托管中
                    if (user.isLawyer()) {
                        if (mData?.userStatus == "1") {
                            mRootView.sure.text = "任务完成"
                            mRootView.sure.visibility = View.VISIBLE
                        } else {
                            mRootView.sure.visibility = View.GONE
                        }
                    } else {
                        // The client sees the confirm button only for userStatus "2". "1" and "3"
                        // hide it, and any other value leaves the visibility set at the top of
                        // this method.
                        when (mData?.userStatus ?: "") {
                            "1" -> {
                                mRootView.sure.visibility = View.GONE
                            }
                            "2" -> {
                                mRootView.sure.visibility = View.VISIBLE
                                mRootView.sure.text = "确认完成"
                            }
                            "3" -> {
                                mRootView.sure.visibility = View.GONE
                            }
                        }
                    }
                }

                ContractFragment.Type.TYPE6.mType -> {//已完成
                    if (user.isLawyer()) {
                        mRootView.sure.visibility = View.GONE
                    } else {
                        mRootView.sure.visibility = View.VISIBLE
                    }
                    mRootView.sure.text = "立即评价"
                }

                ContractFragment.Type.TYPE7.mType -> {//已评价
                    // Keeps the default visibility from the top of the method, so both roles can
                    // open the reviews.
                    mRootView.sure.text = "查看评价"
                }
            }
        } else {
            // Without a chosen quote by this user, the button keeps its space in the layout but is
            // invisible and disabled. ftype "0" shows ￥0 and any other value shows ￥--.
            mRootView.finalPrice.text =
                if (mData?.ftype == "0") "￥0" else "￥--"
            mRootView.sure.visibility = View.INVISIBLE
            mRootView.sure.isEnabled = false
        }
    }

    /**
     * Sets the header title as a side effect of apply and returns true.
     */
    override fun showHeader() = true.apply {
        mHeaderTitle.text = "订单详情"
    }

    /**
     * Creates a new AudioMediaManager and registers this screen for its record and playback
     * callbacks. onDestroy releases it.
     */
    private fun initMediaManagerLy() {
        mAudioMediaManager = AudioMediaManager()
        mAudioMediaManager?.setMediaManagerLyListener(this)
        mAudioMediaManager?.initRecord()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped view id decides the action: imgDelete removes the row, and image previews or
        // plays it.
        val isDel = view.id == R.id.imgDelete
        val isDetail = view.id == R.id.image
        if (adapter == mImageAdapter) {
            // Item type 2 in the image list, and 3 in the video list, open the picker instead of
            // the preview. Rows built by setOrderMsg and by the pickers carry 11 and 12.
            if (mImageAdapter.data[position].mItemType == 2) {
                selectPic()
            } else {//删除或预览图片
                if (isDel) {
                    // Removal only edits the local list; nothing here sends it to the server.
                    mImageAdapter.data.removeAt(position)
                    mImageAdapter.notifyDataSetChanged()
                }
                if (isDetail) {
                    FilePreviewActivity.startActivityPic(this, mImageAdapter?.data?.get(position)?.mLocalMedia)
                    // Uses the picture library's preview enter animation with a fade-in for the
                    // previewed file.
                    overridePendingTransition(
                        PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation,
                        R.anim.picture_anim_fade_in
                    )
                }

            }
        } else if (adapter == mVideoAdapter) {
            if (mVideoAdapter.data[position].mItemType == 3) {
                selectVideo()
            } else {//删除或预览视频
                if (isDel) {
                    mVideoAdapter.data.removeAt(position)
                    mVideoAdapter.notifyDataSetChanged()
                }
                if (isDetail) {
                    FilePreviewActivity.startActivityVideo(this, mVideoAdapter?.data?.get(position)?.mLocalMedia ?: LocalMedia())
                    overridePendingTransition(
                        PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation,
                        R.anim.picture_anim_fade_in
                    )
                }

            }
        } else if (adapter == mAudioAdapter) {//删除或播放语音
            if (isDel) {
                mAudioAdapter.data.removeAt(position)
                mAudioAdapter.notifyDataSetChanged()
            }
            if (isDetail) {
                // The position must be stored before playAudio, because onAudioStartPlay reads it
                // to decide which row is shown as playing.
                currentAudioPlayPosition = position
                mAudioMediaManager?.playAudio(mAudioAdapter.data[position].mLocalMedia.realPath);
            }

        }
    }

    /**
     * Inserts the new item at size - 1, just before the current last item, so whatever entry sits
     * last stays last. Type 2 targets images and 3 targets videos; other values are ignored.
     */
    private fun addImageVideoFileItem(mediaBean: MediaBean, type: Int) {
        when (type) {
            2 -> {
                mImageAdapter.data?.add(mImageAdapter.data.size - 1, mediaBean)
                mImageAdapter.notifyDataSetChanged()
            }
            3 -> {
                mVideoAdapter.data?.add(mVideoAdapter.data.size - 1, mediaBean)
                mVideoAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun selectPic() {
        PicSelectorUtils.selectPic(
            this,
            false,
            object : PicSelectorUtils.SelectListener {
                override fun onSuccess(selected: MutableList<LocalMedia>) {
                    selected.forEach {
                        // Each picked image becomes a display item of type 11 in the image list.
                        addImageVideoFileItem(MediaBean(it, 11), 2)
                    }
                }
            })
    }

    private fun selectVideo() {
        // Same picker with true as its second argument. Picked files become type 12 items in the
        // video list.
        PicSelectorUtils.selectPic(
            this,
            true,
            object : PicSelectorUtils.SelectListener {
                override fun onSuccess(selected: MutableList<LocalMedia>) {
                    selected.forEach {
                        addImageVideoFileItem(MediaBean(it, 12), 3)
                    }
                }

            })
    }

    override fun onRecordStart() {
    }

    override fun onRecordFinish(media: MediaBean?) {
        // A result without media is dropped. The list change and notify are posted with
        // runOnUiThread, so they run on the main thread.
        if (media?.mLocalMedia == null) return
        runOnUiThread {
            mAudioAdapter.data.add(media)
            mAudioAdapter.notifyDataSetChanged()
        }
    }

    override fun onAudioStartPlay() {
        // Sets playing on the row at currentAudioPlayPosition and clears it on every other row, so
        // at most one row is marked. With three rows and position 1, only row 1 turns true.
        val size = mAudioAdapter.data.size
        for (i in 0 until size) {
            mAudioAdapter.data[i].playing = currentAudioPlayPosition == i
        }
        mAudioAdapter.notifyDataSetChanged()
    }

    override fun onAudioStopPlay() {
        // Clears the flag on every row when playback stops.
        val size = mAudioAdapter.data.size
        for (i in 0 until size) {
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
     * A record whose lawyerId equals the current user is this user's own quote: it fills the top
     * card and bottom button instead of joining the list. Other records replace the list, so a
     * reload does not repeat them.
     */
    fun getPriceListSuccess(response: BaoJiaBean) {
        val records = response.page?.records ?: return
        mPriceListAdapter.data.clear()
        records.forEach {
            if (user.userId == it.lawyerId) {
                myPrice = it
                setMyPriceUI()
                setBottomViewUI()
            } else {
                mPriceListAdapter.data.add(it)
            }
        }
        // The empty view counts only other lawyers' quotes, so a list holding just the user's own
        // quote still shows it.
        if (mPriceListAdapter.data.isNullOrEmpty()) {
            mRootView.emptyView.visibility = View.VISIBLE
        } else {
            mRootView.emptyView.visibility = View.GONE
        }
        mPriceListAdapter.notifyDataSetChanged()
    }

    private fun setMyPriceUI() {
        // Fills the card of the user's own quote, with "--" for a missing price, distance or
        // grade. Skills come as a comma-separated adeptDomain and are added as labels only when it
        // is non-empty.
        mRootView.myLocation.text = myPrice?.city
        mRootView.name.text = myPrice?.realName
        mRootView.price.text = "报价" + (myPrice?.price ?: "--")
        mRootView.distanceTv.text = "${myPrice?.juli ?: "--"}Km"
        mRootView.score.text = "平均评分" + (myPrice?.grade ?: "--")
        if (!TextUtils.isEmpty(myPrice?.adeptDomain)) {
            mRootView.labs.addLabs(
                myPrice?.adeptDomain?.split(","), 10, R.color.color_777777,
                R.drawable.shape_hui_f6_2, 2, 3
            )
        }
    }

    fun getPriceListFailed(code: String, msg: String?) {

    }

    /**
     * Leaves the screen after a successful cancel.
     */
    fun cancelSuccess() {
        showToast("取消成功")
        finish()
    }

    fun cancelFailed(code: String, msg: String?) {
        showToast(msg)
    }

    fun getOrderDetailSuccess(response: XieZuoOrderBean) {
        // Replaces mData with the server copy before getPrice, since the quote query reads
        // mData.id, and then redraws the order.
        mData = response.data
        getPrice()
        setOrderMsg()
    }

    fun jumpByMsg(msg: String) {
        when (msg) {
            "签署合同" -> {
                // Opens signing with the user's quote id, the order's lawyer id and whether anType
                // is "0", then closes this screen.
                SignActivity.startActivity(
                    this,
                    myPrice?.id ?: "",
                    mData?.lawyerId ?: "",
                    mData?.anType == "0"
                )
                finish()
            }
            "立即支付" -> {
                if (TextUtils.isEmpty(mData?.id)) {
                    showToast("获取订单信息错误")
                    return
                }
                try {
                    PayActivity.start(
                        this,
                        mData?.id ?: "",
                        mData?.price?.toDouble() ?: 0.00
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "确认收款" -> {
                // The receive and start calls report back through sureShoukuanSucces or
                // startSucces, which reload the order so the button moves to its next step.
                mPresenter.sureShoukuan(mData?.id)
            }
            "开始处理" -> {
                mPresenter.startDealOrder(mData?.id)
            }

            "确认完成" -> {
                // For anType "0", the role code is "0" when the order's lawyerId is this user and
                // "1" otherwise. Other types pass the user's mType. The "任务完成" branch below sends
                // the same codes.
                if (mData?.anType == "0") {
                    if (mData?.lawyerId == user.userId) {
                        mPresenter.contactComplete(mData?.id, "0")
                    } else {
                        mPresenter.contactComplete(mData?.id, "1")
                    }

                } else {
                    mPresenter.contactComplete(mData?.id, user.mType)
                }
            }
            "任务完成" -> {
                if (mData?.anType == "0") {
                    if (mData?.lawyerId == user.userId) {
                        mPresenter.contactComplete(mData?.id, "0")
                    } else {
                        mPresenter.contactComplete(mData?.id, "1")
                    }
                } else {
                    mPresenter.contactComplete(mData?.id, user.mType)
                }
            }
            "立即评价" -> {
                // The review screen gets the order's lawyerId and the order id, passed as
                // litigateId.
                val intent1 = Intent(this, ToCommentActivity::class.java)
                intent1.putExtra("lawyerId",mData?.lawyerId)
                intent1.putExtra("litigateId",mData?.id)
                startActivity(intent1)
            }
            "查看评价" -> {
                val intent1 = Intent(this, CommentActivity::class.java)
                // Here litigateId comes from the order's own litigateId field, not from its id as
                // in the review branch above.
                intent1.putExtra("id",mData?.id)
                intent1.putExtra("dataNum","0")
                intent1.putExtra("pageType","heTong")
                intent1.putExtra("lawyerId", mData?.lawyerId)
                intent1.putExtra("litigateId", mData?.litigateId)
                startActivity(intent1)
            }
            "查看合同" -> {
                AppUtils.previewContact(mData?.id)
            }

            "查看合同模板" -> {
                AppUtils.previewContact(mData?.id,true)
            }
        }
    }

    /**
     * Success for receive, start and complete each refetches the order by number. That reload
     * redraws the order and reloads quotes, which updates the bottom button.
     */
    fun sureShoukuanSucces(response: String) {
        mPresenter.getOrderDetail(mData?.orderNum ?: "")
    }

    /**
     * Failure is silent here, unlike startFailed and completeFailed, which show the message.
     */
    fun sureShoukuanFailed(code: String, msg: String?) {

    }

    fun startSucces(response: String) {
        mPresenter.getOrderDetail(mData?.orderNum ?: "")
    }

    fun startFailed(code: String, msg: String?) {
        showToast(msg)
    }

    fun completeSuccess(response: String) {
        mPresenter.getOrderDetail(mData?.orderNum ?: "")
    }

    fun completeFailed(code: String, msg: String?) {
        showToast(msg)
    }
}

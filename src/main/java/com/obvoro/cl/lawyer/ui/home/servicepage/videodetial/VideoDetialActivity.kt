/*
 * Shows one video: getData sends the id to the presenter, and the two public callbacks then fill
 * the screen or show a toast. The Jzvd player is set up from the record's video and cover, the
 * intro HTML goes into a WebView, and the detail images are listed through SelectedFileAdapter.
 * Playback stops on pause. The back key goes to the player first, and the activity closes only
 * when the player does not consume it.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage.videodetial

import android.view.View
import cn.jzvd.Jzvd
import com.luck.picture.lib.entity.LocalMedia
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.MediaBean
import com.obvoro.cl.lawyer.databinding.ActivityVideodetialBinding
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter
import com.obvoro.cl.lawyer.ui.home.homepage.WebContentActivity
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureBean
import com.obvoro.cl.lawyer.utils.ImageLoadUtil

/**
 * 视频详情: player, title, play count, the lawyer who uploaded it, the intro text and detail images.
 * Started with the video id in the "getId" extra.
 */
class VideoDetialActivity : BaseActivity<ActivityVideodetialBinding, VideoDetialPresenter>() {

    private val mImageAdapter = SelectedFileAdapter(ArrayList())

    override fun showHeader(): Boolean {
        mHeaderTitle.text = "视频详情"
        return true
    }

    override fun setListener() {
        mRootView.recyclerViewImage.adapter = mImageAdapter
        // The shared lawyer card hides distance and online status on this screen.
        mRootView.include1.tvDistance.visibility = View.GONE
        mRootView.include1.tvOnLine.visibility = View.GONE
    }

    override fun getData() {
        // A missing extra becomes an empty id, so the request still goes out instead of failing on
        // null.
        mPresenter.getVideoDetail(intent.getStringExtra("getId") ?: "")
    }

    fun getVideoInfoSuccess(data: VideoLectureBean.PageBean.RecordsBean?) {
        // A null record leaves the screen as laid out, with no message.
        if (data == null) return
        mRootView.tvTitle.text = data.title
        // Missing numbers fall back to "0"; for example, a null playNum shows 0次播放.
        mRootView.tvLookNum.text = "${data.playNum ?: "0"}次播放"
        mRootView.tvVideoJieshao.text = "视频介绍"
        mRootView.videoView.setUp(data.video, data.title)
        ImageLoadUtil.loadImage(mRootView.videoView.posterImageView, data.coverPic)
        WebContentActivity.loadContent(mRootView.webView, data.content ?: "")

        mRootView.include1.tvName.text = data.realName
        mRootView.include1.tvYears.text = "从业${data.practiceNum ?: "0"}年"
        mRootView.include1.tvScore.text = "评分${data.grade ?: "0"}"
        ImageLoadUtil.loadImage(mRootView.include1.imgHead, data.photo)
        // adeptDomain is comma-separated: "a,b" is passed on as two labels, and a null or empty
        // value adds none.
        if (!data.adeptDomain.isNullOrEmpty()) {
            mRootView.include1.hsv.addLabs(data.adeptDomain.split(","))
        }

        // Cleared first, so a repeated success replaces the images instead of adding to them.
        mImageAdapter.data.clear()
        // Empty pieces from stray commas are dropped, so "a.jpg,,b.jpg" gives two images.
        data.detailImg?.split(",")?.filter { it.isNotEmpty() }?.forEach {
            val localMedia = LocalMedia()
            localMedia.realPath = it
            val bean = MediaBean(localMedia, MediaBean.TYPE_MEDIA_IMAGE)
            bean.canDel = false
            mImageAdapter.data.add(bean)
        }
        // One full refresh after the loop, because items were added to the data list directly and
        // not through the adapter's add methods.
        mImageAdapter.notifyDataSetChanged()
    }

    fun getVideoInfoFailed(code: String, msg: String?) {
        showToast(msg ?: "获取视频失败")
    }

    override fun onPause() {
        super.onPause()
        // Stops every Jzvd player once the screen leaves the foreground, so sound does not go on
        // behind other screens.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // true means Jzvd handled the key itself, and the activity stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }
}

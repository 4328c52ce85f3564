/*
 * Shows one lawyer's profile, reviews and collection state, and opens share, chat and the full
 * review list. setListener reads the lawyer id and the LawyerItemBean from the intent and builds
 * the list; getData then fires the detail, first review page and review count requests plus an IM
 * online-status lookup. The presenter returns results through setData, setCommentList, setDataNum,
 * collectionHttp and httpToastMes, in no fixed order. collectionType is the state shared between
 * setData, onClick and collectionHttp: "0" means not collected, and any other value is the id used
 * to cancel.
 */
package com.obvoro.cl.lawyer.ui.home.homepage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.bean.CommentBean
import com.obvoro.cl.lawyer.bean.InfoMesBean
import com.obvoro.cl.lawyer.bean.LawyerItemBean
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.chat.chat.ChatActivity
import com.obvoro.cl.lawyer.databinding.ActivityLawyerDetialBinding
import com.obvoro.cl.lawyer.share.ShareFragment
import com.obvoro.cl.lawyer.utils.ImageLoadUtil
import com.obvoro.cl.lawyer.utils.ToastUtil

class LawyerDetialActivity : BaseActivity<ActivityLawyerDetialBinding, LawyerDetialPresenter>(),
    View.OnClickListener {

    /**
     * Taken from the "lawyerId" extra, or from data.id when that is empty; it stays empty if
     * neither is present. Every request, the IM lookups and CommentActivity use it.
     */
    var lawyerId: String = ""

    // The getter is renamed so it does not clash with getData() from BaseActivity
    @get:JvmName("getData_2")
    var data: LawyerItemBean? = null

    /**
     * After setData this holds the detail's shouchang as text. collectionHttp sets it to "1" right
     * after an add, until the refreshed detail replaces it with the real id.
     */
    var collectionType: String = "0"

    /**
     * Assigned in initRecyclerView; calling setCommentList before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: CommentAdapter

    /**
     * Backing list given to the adapter, cleared and refilled on each setCommentList.
     */
    private val mData: ArrayList<CommentBean> = arrayListOf()

    /**
     * Review total from setDataNum; it stays 0 until the count request answers.
     */
    private var dataNum = 0

    /**
     * getData resets this to 1, and only that page is requested here.
     */
    var page = 1
    private lateinit var layoutManager: LinearLayoutManager


    override fun setListener() {

        mRootView.tvCommentTotal.setOnClickListener(this)
        mRootView.imgCollection.setOnClickListener(this)
        mRootView.sure.setOnClickListener(this)

        lawyerId = intent?.getStringExtra("lawyerId") ?: ""
        data = intent.getSerializableExtra("data") as LawyerItemBean?
        if (TextUtils.isEmpty(lawyerId)) {
            // Example: no "lawyerId" extra but data.id is "12", so lawyerId becomes "12".
            lawyerId = data?.id ?: ""
        }

        initRecyclerView()

    }

    /**
     * A missing practiceNum or grade shows "0", and a missing introduction or CV shows the
     * placeholder text.
     */
    fun setData(detial: InfoMesBean.DataBean?) {

        ImageLoadUtil.loadImage(mRootView.imgHead, detial?.photo)
        mRootView.name.text = detial?.realName
        mRootView.name.text = detial?.realName

        val tempStr = if (TextUtils.isEmpty(detial?.practiceNum)) {
            "0"
        } else {
            detial?.practiceNum
        }
        mRootView.workYear.text = tempStr

        mRootView.company.text = detial?.officeName

        val tempStr2 = if (TextUtils.isEmpty(detial?.grade)) {
            "0"
        } else {
            detial?.grade
        }
        mRootView.score.text = tempStr2

        // Only the offline case is set here. The IM callback in getData also sets the badge, so
        // whichever answer comes last wins.
        if (TextUtils.equals(detial?.online, "0")) {
            mRootView.state.text = "离线"
            mRootView.state.background.setTint(resources.getColor(R.color.color_ac))
        }

        val yewuStr = detial?.adeptYewu

        if (!TextUtils.isEmpty(yewuStr)) {
            // Example: "a,b" gives the labels "a" and "b".
            val split = yewuStr?.split(",")
            val labList = arrayListOf<String>()
            split?.forEach {
                labList.add(it)
            }
            mRootView.hsv.addLabs(labList)
        }

        if (TextUtils.isEmpty(detial?.selfintroduction)) {
            mRootView.tvjianJie.text = "暂无数据"
        } else {
            mRootView.tvjianJie.text = detial?.selfintroduction
        }
        if (TextUtils.isEmpty(detial?.curriculumVitae)) {
            mRootView.selfjianJie.text = "暂无数据"
        } else {
            mRootView.selfjianJie.text = detial?.curriculumVitae
        }

        // A value of "0" shows the empty icon. Any other non-empty value shows the selected icon
        // and is kept for httpCollectionCancel.
        collectionType = detial?.shouchang.toString()
        if (!TextUtils.isEmpty(collectionType)) {
            if (TextUtils.equals(collectionType, "0")) {
                mRootView.imgCollection.setImageDrawable(resources.getDrawable(R.mipmap.ic_collection))
            } else {
                mRootView.imgCollection.setImageDrawable(resources.getDrawable(R.mipmap.ic_collection_select))
            }
        }
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRootView.recyclerView.layoutManager = layoutManager
        mAdapter = CommentAdapter(R.layout.item_comment, 0)
        mRootView.recyclerView.adapter = mAdapter
        // The list does not handle nested scrolling itself, so it moves with its scrolling parent.
        mRootView.recyclerView.isNestedScrollingEnabled = false
    }


    /**
     * Uses the lawyerId from setListener. The four calls are independent, and their callbacks can
     * arrive in any order.
     */
    override fun getData() {
        mPresenter.httpGetDetial(lawyerId)

        page = 1
        mPresenter.httpGetCommentList(page,lawyerId)

        mPresenter.httpCommentNum(lawyerId)

        IMManager.queryUserOnLineStatusByPhoneNum(
            lawyerId,
            object : BaseListener.SimpleListener<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    // A null result counts as offline, the same as false.
                    if (t == true) {
                        mRootView.state.text = "在线"
                        mRootView.state.background.setTint(resources.getColor(R.color.color_green))
                    } else {
                        mRootView.state.text = "离线"
                        mRootView.state.background.setTint(resources.getColor(R.color.color_ac))
                    }
                }
            }
        )


    }

    override fun showHeader(): Boolean {
        mHeaderTitle.text = getString(R.string.ly_lawyer_detial)
        mHeaderRight.visibility = View.VISIBLE

        val m1 = resources.getDrawable(R.mipmap.ic_share)
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have zero size.
        m1.setBounds(0, 0, m1.minimumWidth, m1.minimumHeight)

        mHeaderRight.setCompoundDrawables(null, null, m1, null)
        mHeaderRight.visibility = View.VISIBLE
        mHeaderRight.setOnClickListener(this)
        return true

    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {

        if (v == mHeaderRight) {

            // Shares the bean from the intent, which may be null.
            val shareFragment = ShareFragment(data)
            shareFragment.show(supportFragmentManager, "share")

        } else if (v == mRootView.imgCollection) {

            if (collectionType == "0") {
                mPresenter.httpCollection(lawyerId)
            } else {
                // Cancel is keyed by the collection id, the detail's shouchang.
                mPresenter.httpCollectionCancel(collectionType)
            }

        } else if (v == mRootView.sure) {

            // The chat target comes from lawyerId, but the name and photo come from the intent
            // bean, so they are empty when the bean is absent.
            val id = IMManager.getIMID(lawyerId)
            var name = data?.realName ?: ""
            var photo = data?.photo ?: ""
            ChatActivity.startActivity(this, id, name, photo)
        } else if (v == mRootView.tvCommentTotal) {
            // Passes dataNum, which is 0 if the count has not yet arrived.
            CommentActivity.startActivity(this, dataNum, "lawyerDetial", lawyerId, "")
        }

    }

    fun httpToastMes(mes: String) {
        ToastUtil.ShowShortToast(mes)
    }

    fun collectionHttp(type: String) {
        // Any type other than "addCollection" is handled as a cancel.
        if (TextUtils.equals(type, "addCollection")) {
            collectionType = "1"
            mRootView.imgCollection.setImageDrawable(resources.getDrawable(R.mipmap.ic_collection_select))
            mPresenter.httpGetDetial(lawyerId) // the new collection id comes back as the detail's shouchang
        } else {
            collectionType = "0"
            mRootView.imgCollection.setImageDrawable(resources.getDrawable(R.mipmap.ic_collection))
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDataNum(num: Int) {
        dataNum = num
        // Example: num 5 gives "评价（5）".
        mRootView.tvCommentNum.text = "评价（$num）"
    }

    /**
     * A null list keeps the current items; otherwise the contents are replaced.
     */
    fun setCommentList(list: java.util.ArrayList<CommentBean>?) {
        if (list==null) {
            return
        }
        mData.clear()
        mData.addAll(list)
        mAdapter.setNewInstance(mData)
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * lawyerId may be null; setListener then falls back on data's id.
         */
        fun startActivity(activity: Activity, lawyerId: String?, data: LawyerItemBean?) {
            var intent = Intent(activity, LawyerDetialActivity::class.java)
            intent.putExtra("lawyerId", lawyerId)
            intent.putExtra("data", data)
            activity.startActivity(intent)
        }
    }
}

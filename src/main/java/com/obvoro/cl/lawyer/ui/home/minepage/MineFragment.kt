/*
 * Builds the "mine" tab of the home screen: a header with avatar, name, masked phone, VIP badge,
 * balance and collection count, a row of order shortcuts, and a vertical service list. The header
 * is filled from the cached UserInfo and refreshed when an EventBus string event arrives. Balance,
 * collection count and the service list come through the presenter, and the fragment shows them
 * with getBalanceSuccess, setDataCollection and setServiceUi. Clicks on header views go through
 * onClick, and clicks on service rows go through onItemClick, which switches on the item id.
 */
package com.obvoro.cl.lawyer.ui.home.minepage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvoro.cl.lawyer.App
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseFragment
import com.obvoro.cl.lawyer.chat.chatlist.ChatListActivity
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.crash.CrashActivity
import com.obvoro.cl.lawyer.databinding.FragmentMineBinding
import com.obvoro.cl.lawyer.test.TestCompressorActivity
import com.obvoro.cl.lawyer.ui.home.minepage.collect.CollectActivity
import com.obvoro.cl.lawyer.ui.home.minepage.contactservice.ContactServiceActivity
import com.obvoro.cl.lawyer.ui.home.minepage.feedback.FeedbackActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mybidding.MyBiddingActivity
import com.obvoro.cl.lawyer.ui.home.minepage.myclub.MyClubActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mycomment.MyCommentActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mycontract.MyContractActivity
import com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder.MyPriceOrderActivity
import com.obvoro.cl.lawyer.ui.home.minepage.myvideo.MyVideoActivity
import com.obvoro.cl.lawyer.ui.home.minepage.myxiezuocontract.MyXieZuoContractActivity
import com.obvoro.cl.lawyer.ui.home.minepage.reward.RewardActivity
import com.obvoro.cl.lawyer.ui.home.minepage.systemsetting.SystemSettingActivity
import com.obvoro.cl.lawyer.ui.home.minepage.userInfo.UserInfoActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.ImageLoadUtil
import com.yc.netlib.ui.NetRequestActivity
import com.yc.toollib.crash.CrashToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<FragmentMineBinding, MineFragmentPresenter>(), View.OnClickListener, OnItemClickListener {

    /**
     * Backing list handed to MineItemAdapter; setServiceUi mutates this same instance so the
     * adapter sees the new rows.
     */
    private val mServices = mutableListOf<MineItemEntity.ListItem>()
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mAdapter: MineItemAdapter
    override fun setListener() {
        // Must run before mAdapter.setOnItemClickListener below, because mAdapter is lateinit and
        // reading it earlier throws UninitializedPropertyAccessException.
        initRecyclerView()
        mRootView.item1.setOnClickListener(this)
        mRootView.item2.setOnClickListener(this)
        mRootView.item3.setOnClickListener(this)
        mRootView.item4.setOnClickListener(this)
        mRootView.item5.setOnClickListener(this)
        mRootView.item6.setOnClickListener(this)
        mRootView.allOrder.setOnClickListener(this)
        mRootView.set.setOnClickListener(this)
        mRootView.moneyNum.setOnClickListener(this)
        mRootView.lab1.setOnClickListener(this)
        mAdapter.setOnItemClickListener(this)
        mRootView.viewInfo.setOnClickListener(this)
        mRootView.photo.setOnClickListener(this)
        mRootView.name.setOnClickListener(this)
        mRootView.phone.setOnClickListener(this)
        mRootView.viewCollect.setOnClickListener(this)
        // Uses the clickCheckFast extension with its own lambda instead of this fragment's
        // onClick.
        mRootView.club.clickCheckFast(listener = {
            startActivity(Intent(mContext,MyClubActivity::class.java))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered guard keeps EventBus from throwing when the view is created again while
        // the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering with the view stops userInfoUpDate from touching mRootView after the
        // binding's views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRootView.recyclerView.layoutManager = layoutManager
        mAdapter = MineItemAdapter(mServices)
        mRootView.recyclerView.adapter = mAdapter

        // Turns off nested scrolling so the list scrolls with its parent instead of on its own.
        mRootView.recyclerView.isNestedScrollingEnabled = false
    }

    override fun getData() {
        // Lawyer accounts hide both the collection count and its label, and other users show them.
        mRootView.collectionNum.visibility = if (UserInfo.getUser().isLawyer()) View.GONE else View.VISIBLE
        mRootView.collectionNumLab.visibility = if (UserInfo.getUser().isLawyer()) View.GONE else View.VISIBLE
        mPresenter.getServiceList()
        // setData reads only the locally cached user, so the header shows at once before any
        // presenter result arrives.
        setData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the collection count and balance are fetched again after
        // returning from any opened activity.
        mPresenter.httpGetCollection()
        mPresenter.getBalance()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Show and hide switching does not call onResume, so becoming visible again reloads the
        // header, service list, user detail and collection count here.
        if (!hidden) {
            getData()
            mPresenter.httpGetDetial(UserInfo.getUser().userId)
            mPresenter.httpGetCollection()
        }
    }

    fun setDataCollection(getNum: String) {
        mRootView.collectionNum.text = getNum
    }

    /**
     * Fills the header from UserInfo.getUser(). It is called from getData and again on the
     * "userinfoUpdate" event.
     */
    fun setData() {
        val url = UserInfo.getUser().avatar
        ImageLoadUtil.loadImage(mRootView.photo, url)
        mRootView.name.text = UserInfo.getUser().userName
        // The badge appears only when vip is exactly the string "1", and any other value,
        // including empty, hides it.
        mRootView.memberIcon.visibility = if (UserInfo.getUser().vip == "1") View.VISIBLE else View.GONE
        // Replaces characters 3 to 6 with four stars, so "12345678901" becomes "123****8901". It
        // needs telPhone to be at least 7 characters, or replaceRange throws
        // IndexOutOfBoundsException.
        val phone = UserInfo.getUser().telPhone.replaceRange(3, 7, "****")
        mRootView.phone.text = phone
    }

    override fun showHeader(): Boolean {
        mHeader.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.color_main_color))
        mHeaderTitle.text = "我的"
        // INVISIBLE keeps the side slots' space so the title stays centred.
        mHeaderLeft.visibility = View.INVISIBLE
        mHeaderRight.visibility = View.INVISIBLE
        return false
    }

    override fun onClick(v: View) {
        // Matches the clicked view against the bound views. Views with no branch fall through and
        // nothing happens.
        when (v) {

            // The amount and its label both open RemainderMoneyActivity.
            mRootView.moneyNum, mRootView.lab1 -> {
                startActivity(Intent(mContext, RemainderMoneyActivity::class.java))
            }
            mRootView.item1 -> {
                // item1 to item6 pass 1 to 6 to MyContractActivity.startActivity, and allOrder
                // passes 0.
                MyContractActivity.startActivity(activity,1)
            }
            mRootView.item2 -> {
                MyContractActivity.startActivity(activity,2)

            }

            mRootView.item3 -> {
                MyContractActivity.startActivity(activity,3)

            }

            mRootView.item4 -> {
                MyContractActivity.startActivity(activity,4)

            }

            mRootView.item5 -> {
                MyContractActivity.startActivity(activity,5)

            }

            mRootView.item6 -> {
                MyContractActivity.startActivity(activity,6)
            }

            mRootView.allOrder -> {
                MyContractActivity.startActivity(activity,0)
            }

            mRootView.set -> {
                startActivity(Intent(mContext, SystemSettingActivity::class.java))
            }
            mRootView.viewInfo -> {
                startActivity(Intent(mContext, UserInfoActivity::class.java))
            }
            mRootView.viewCollect -> {
                startActivity(Intent(mContext, CollectActivity::class.java))
            }
        }

    }

    /**
     * 设置服务列表ui
     */
    fun setServiceUi(list: List<MineItemEntity.ListItem>) {
        // Clears and refills instead of assigning a new list, because the adapter keeps the
        // reference it was built with.
        mServices.clear()
        mServices.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so setData can update views even when
     * the post comes from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userInfoUpDate(key: String) {
        // The fragment receives every String posted on the default EventBus, but only
        // "userinfoUpdate" acts. Other strings are ignored.
        when (key) {
            "userinfoUpdate" -> {
                setData()
            }
        }
    }


    fun getBalanceSuccess(wallet: Double) {
        // Shows the Double's default text, so 12.5 shows as "12.5" and 100.0 as "100.0".
        mRootView.moneyNum.text = wallet.toString()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Looks up the id in the presenter's list at the clicked position, so that list must hold
        // the same order and size as mServices or the lookup can pick the wrong item or go out of
        // range. Ids with no branch do nothing.
        when (mPresenter.getServices()[position].id) {
            //我的招标
            1 -> {
                // Ids 1 and 7 open the same bidding screen, differing only by the false or true
                // flag.
                MyBiddingActivity.startActivity(activity,false)
            }
            //我的沟通
            2 -> {
                startActivity(Intent(activity, ChatListActivity::class.java))
            }
            //我的悬赏
            3 -> {
                startActivity(Intent(mContext, RewardActivity::class.java))
            }
            //我的评论
            4 -> {
                startActivity(Intent(mContext, MyCommentActivity::class.java))
            }
            //我的定价
            5 -> {
                startActivity(Intent(mContext, MyPriceOrderActivity::class.java))
            }
            //我的视频
            6 -> {
                startActivity(Intent(mContext, MyVideoActivity::class.java))
            }
            //我的协作
            7 -> {
                MyBiddingActivity.startActivity(activity,true)
            }
            //我的协作
            8 -> {
                // Opens the collaboration contract list with 0 and true as its arguments.
                MyXieZuoContractActivity.startActivity(activity,0,true)
            }
            //我的沟通
            9 -> {
                val intent = Intent(mContext, ChatListActivity::class.java)
                // Id 9 opens the same chat list as id 2 but passes a "title" extra.
                intent.putExtra("title", "我的沟通")
                startActivity(intent)
            }
            //推荐好友
            10 -> {
                startActivity(Intent(mContext, ShareActivity::class.java))
            }
            //联系客服
            11 -> {
                startActivity(Intent(mContext, ContactServiceActivity::class.java))
            }
            //产品反馈
            12 -> {
                startActivity(Intent(mContext, FeedbackActivity::class.java))
            }

            //崩溃日志列表
            907 -> {
                // Ids 907 to 910 open debugging screens: the crash log list, the network request
                // log, a crash test page and an image compression test page.
                CrashToolUtils.startCrashListActivity(activity)
            }
            //网络请求记录
            908 -> {
                NetRequestActivity.start(activity)
            }
            //崩溃测试页
            909 -> {
                startActivity(Intent(activity, CrashActivity::class.java))
            }
            //图片压缩测试页
            910 -> {
                startActivity(Intent(activity, TestCompressorActivity::class.java))
            }
        }
    }


}

package com.obvoro.cl.lawyer.chat.chatlist

import android.view.View
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.bean.ContactsSessionInfoBean
import com.obvoro.cl.lawyer.bean.IMUserInfo
import com.obvoro.cl.lawyer.chat.chat.ChatActivity
import com.obvoro.cl.lawyer.databinding.ActivityChatlistBinding
import com.obvoro.cl.lawyer.user.UserInfo
import com.youme.imsdk.ContactsSessionInfo
import com.youme.imsdk.YIMMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatListActivity : BaseActivity<ActivityChatlistBinding, ChatListPresenter>() {

    private val mDataList: MutableList<ContactsSessionInfoBean> = mutableListOf()
    private val mAdapter: ChatListAdapter = ChatListAdapter(mDataList)

    override fun getData() {

    }

    override fun setListener() {
        initRecyclerView()

        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mDataList[position]
            val strContactID = bean.mContact.strContactID
            ChatActivity.startActivity(this, strContactID, bean.mContactName, bean.mContactAvatar)
        }
    }

    private fun initRecyclerView() {
        val recyclerView = mRootView.recyclerView
        recyclerView.adapter = mAdapter
    }

    override fun showHeader(): Boolean {
        val title = if (intent.hasExtra("title")){
            intent.getStringExtra("title") ?: ""
        } else{
            ""
        }
        mHeaderTitle.text = if (UserInfo.getUser().isLawyer()) "待回复咨询" else "我的咨询"
        if (title.isNotEmpty()){
            mHeaderTitle.text = title
        }
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(message: YIMMessage) {
        mRootView.root.post {
            mPresenter.getContacts()
        }
    }

    fun fillContacts(list: ArrayList<ContactsSessionInfo>?) {
        val contactId: MutableList<Int> = mutableListOf()
        if (list == null) {
            mRootView.tvEmpty.visibility = View.VISIBLE
            return
        }
        list.forEach {
            if (it.strContactID == UserInfo.getUser().imId) return@forEach
            val idx = mDataList.indexOfFirst {bean->
                it.strContactID == bean.mContact.strContactID
            }
            if (idx != -1) {
                //数据中已经有了
                val bean = mDataList[idx]
                bean.mContact = it
            }else{
                mDataList.add(ContactsSessionInfoBean(it, it.strContactID, ""))
                contactId.add(mDataList.size - 1)
            }
        }

        mAdapter.notifyDataSetChanged()
        if (mAdapter.data.size > 0) {
            mRootView.tvEmpty.visibility = View.GONE
        } else {
            mRootView.tvEmpty.visibility = View.VISIBLE
        }

        //更换最新数据
        contactId.forEach {
            val strContactID = mDataList[it].mContact.strContactID
            mPresenter.queryContactInfo(strContactID)
        }
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    fun updateContactInfo(data: IMUserInfo?) {
        var i = 0
        data?.let {
            mDataList.forEach {
                if (data.id == it.mContact.strContactID) {
                    it.mContactName = data.nickName ?: it.mContact.strContactID
                    it.mContactAvatar = data.photo ?: ""
                    mAdapter.notifyItemChanged(i)
                }
                i++
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getContacts()
    }
}

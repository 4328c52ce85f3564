/*
 * Shows the message center: two tappable rows for system and order notifications with count
 * badges, plus an IM chat row that only non-lawyers see. Badge counts start from intent extras,
 * are refreshed by the presenter on every onResume, and are written back through getMesSystemNum.
 * The IM unread badge is re-queried from IMManager on resume and whenever an IMMessageNorReadEvent
 * arrives. That event handling needs the EventBus registration made in setListener and undone in
 * onDestroy.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.bean.event.IMMessageNorReadEvent;
import com.obvoro.cl.lawyer.chat.IMManager;
import com.obvoro.cl.lawyer.chat.chatlist.ChatListActivity;
import com.obvoro.cl.lawyer.databinding.ActivityMesBinding;
import com.obvoro.cl.lawyer.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MesActivity extends BaseActivity<ActivityMesBinding, MesPresenter> implements View.OnClickListener {

    int mesSystemNum = 0;
    int mesOrderNum = 0;

    @Override
    public void setListener() {
        // The check avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRootView.clSystem.setOnClickListener(this);
        mRootView.clOrder.setOnClickListener(this);
        // Extras default to 0; these values only show once getMesSystemNum runs, which rewrites
        // both badges.
        mesSystemNum = getIntent().getIntExtra("mesSystemNum", 0);
        mesOrderNum = getIntent().getIntExtra("mesOrderNum", 0);
        if (UserInfo.Companion.getUser().isLawyer()) {
            mRootView.chatOrder.setVisibility(View.GONE);
        } else {
            mRootView.chatOrder.setVisibility(View.VISIBLE);
        }
        mRootView.chatOrder.setOnClickListener(v -> startActivity(new Intent(this, ChatListActivity.class)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveImNotReadMsg(IMMessageNorReadEvent event) {
        // The event's own count is not read; the badge is set from a fresh IMManager query.
        IMManager.INSTANCE.getNotReadMsgNum(new BaseListener.SimpleListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer == 0) {
                    // INVISIBLE keeps the badge's space in the layout, unlike the GONE used for
                    // the other two badges.
                    mRootView.tvPointOrder1.setVisibility(View.INVISIBLE);
                } else {
                    mRootView.tvPointOrder1.setVisibility(View.VISIBLE);
                    mRootView.tvPointOrder1.setText("" + integer);
                }
            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three badges are refreshed each time the screen returns, including after the system
        // or order list opened from here closes.
        mPresenter.httpGetSystemNum();
        mPresenter.httpGetOrderMesNum();
        IMManager.INSTANCE.getNotReadMsgNum(new BaseListener.SimpleListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer == 0) {
                    mRootView.tvPointOrder1.setVisibility(View.INVISIBLE);
                } else {
                    mRootView.tvPointOrder1.setVisibility(View.VISIBLE);
                    mRootView.tvPointOrder1.setText("" + integer);
                }
            }
        });
    }

    public void getMesSystemNum(String type, int num) {
        if(TextUtils.equals(type,"system")){
            // Any type other than "system" counts as order. Both badges are rewritten on each
            // call, e.g. intent order 3 then a system reply of 2 shows 2 and 3 until the order
            // reply arrives.
            mesSystemNum = num;
        } else {
            mesOrderNum = num;
        }
        mRootView.tvPointSystem.setText(mesSystemNum+"");
        mRootView.tvPointOrder.setText(mesOrderNum+"");
        if(mesSystemNum>0){
            mRootView.tvPointSystem.setVisibility(View.VISIBLE);
        } else {
            mRootView.tvPointSystem.setVisibility(View.GONE);
        }
        if(mesOrderNum>0){
            mRootView.tvPointOrder.setVisibility(View.VISIBLE);
        } else {
            mRootView.tvPointOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText("消息通知");
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        if (v == mRootView.clSystem) {
            // Both lists open with request code 153; onActivityResult does only the default
            // handling, so counts refresh through onResume.
            startActivityForResult(new Intent(this, MesSystemActivity.class), 153);
        }
        if (v == mRootView.clOrder) {
            startActivityForResult(new Intent(this, MesOrderActivity.class), 153);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Hosts a test screen that binds to IMService, receives IM messages through EventBus and appends
 * each text message to a vertical list as its own TextView. The send handler checks its inputs in
 * a fixed order before going further. The video picker maps each chosen file to an output path
 * beside it and passes both paths to compressor. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.obvoro.cl.lawyer.test;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.obvoro.cl.lawyer.databinding.ActivityTestBinding;
import com.obvoro.cl.lawyer.service.IMService;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.PicSelectorUtils;
import com.obvoro.cl.lawyer.utils.ToastUtil;
import com.youme.imsdk.YIMMessage;
import com.youme.imsdk.YIMMessageBodyText;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestCompressorActivity extends AppCompatActivity {

    /**
     * Null until onServiceConnected runs, which happens after bindService returns, so code must
     * not assume it is set during onCreate.
     */
    private IMService.MyBinder myBinder;
    /**
     * Starts false, and send stops at the first check while it stays false.
     */
    private boolean isLogin;
    private ActivityTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered once the layout is set, because the subscription is sticky and a message
        // posted earlier is delivered during register; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        //绑定IM服务
        Intent intent = new Intent(this, IMService.class);
        // BIND_AUTO_CREATE starts IMService if it is not already running, so the binding works
        // without a separate startService call.
        bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast only holds if IMService returns its MyBinder from onBind.
                myBinder = (IMService.MyBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, BIND_AUTO_CREATE);


    }

    public void login(View view) {

    }


    public void send(View view) {
        String msg = binding.msg.getText().toString().trim();
        // The checks run as login, then message, then receiver ID. A logged-out user gets the
        // login toast even when both fields are empty, and because the text is trimmed,
        // whitespace-only input counts as empty.
        if (!isLogin) {
            ToastUtil.ShowShortToast("请先登录");
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.ShowShortToast("不能发送空消息");
            return;
        }

        String recervID = binding.acc2.getText().toString().trim();
        if (TextUtils.isEmpty(recervID)) {
            ToastUtil.ShowShortToast("对方ID不能为空");
            return;
        }

    }

    /**
     * 文本消息显示
     *
     * @param msg
     */
    private void addMsgView(String msg) {
        // Each call adds another view at the end of msgLL, and nothing here removes them, so the
        // list grows with every message.
        TextView tv = new TextView(this);
        tv.setText(msg);
        binding.msgLL.addView(tv);
    }

    public void selectVideo(View view) {
        PicSelectorUtils.selectPic(this, true, new PicSelectorUtils.SelectListener() {
            @Override
            public void onSuccess(List<LocalMedia> result) {
                for (LocalMedia localMedia : result) {
                    String realPath = localMedia.getRealPath();
                    final File file = new File(realPath);
                    // Selected items whose path no longer exists are skipped silently.
                    if (file.exists()) {
                        // The output goes in the same directory with a prefixed name, for example
                        // /sdcard/DCIM/a.mp4 becomes /sdcard/DCIM/compressor_480_a.mp4.
                        File file1 = new File(file.getParentFile(), "compressor_480_" + file.getName());
                        compressor(realPath,file1.getAbsolutePath());
                    }
                }
            }
        });
    }

    private void compressor(String realPath, String absolutePath) {

    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which addMsgView needs because it
     * changes views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMsg(YIMMessage o) {
        // Only type 1 is handled, and its body is cast to YIMMessageBodyText. Every other message
        // type is ignored.
        if (1 == o.getMessageType()) {
            addMsgView(((YIMMessageBodyText) o.getMessageBody()).getMessageContent());
            LogUtils.error("YOUMEIM", "接收到一条文本消息： " + ((YIMMessageBodyText) o.getMessageBody()).getMessageContent() + ",消息ID：" + o.getMessageID());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the destroyed activity and could keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a shareable layout and lets the user either send it as an image to WeChat or save it to
 * the device. Both actions draw the current shareLayout into a new Bitmap at the moment of the
 * click. The erweima image is loaded into erWeiMa when the listeners are set up. getData does
 * nothing.
 */
package com.obvoro.cl.lawyer.ui.home.minepage;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.databinding.DialogShareFragment2Binding;
import com.obvoro.cl.lawyer.share.ShareUtils;
import com.obvoro.cl.lawyer.utils.BitmapUtil;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;

public class ShareActivity extends BaseActivity<DialogShareFragment2Binding, SharePresenter> {

    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText("分享APP");
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {
        // The snapshot is taken on each click, so it reflects whatever the layout shows at that
        // moment.
        mRootView.shareWx.setOnClickListener(v ->
                ShareUtils.shareImageToWx(ShareActivity.this, BitmapUtil.loadBitmapFromView(mRootView.shareLayout), 0));

        mRootView.download.setOnClickListener(v -> {
            // The view is drawn on the main thread, where views must be read, and only the file
            // save is handed to AsyncTask's shared thread pool.
            Bitmap bitmap = BitmapUtil.loadBitmapFromView(mRootView.shareLayout);
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                // Devices on API 29 and above use saveBitmapQ; older devices use saveBitmap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10
                    BitmapUtil.saveBitmapQ(ShareActivity.this, bitmap);
                } else {
                    BitmapUtil.saveBitmap(ShareActivity.this, bitmap, "qzdj", 0);
                }
                // Runs after either save path finishes and frees the bitmap's pixels, so the
                // bitmap cannot be used after this point.
                bitmap.recycle();
            });
        });
        ImageLoadUtil.loadImage(mRootView.erWeiMa, R.mipmap.erweima);
    }
}

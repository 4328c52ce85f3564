/*
 * Shows a contract page in a WebView, loaded from the url intent extra. The header's right button
 * downloads a PDF named after the litigateId extra into the FileUtil.SDPath folder. Extras are
 * read in setListener and showHeader, and getData then either loads the page or closes the screen
 * when the url is empty. The isInDownload flag is set by the background download and read by the
 * button handler, which shows a toast instead of starting a new download while the flag is true.
 */
package com.obvoro.cl.lawyer.ui.home;

import android.Manifest;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.databinding.ActivityWebBinding;
import com.obvoro.cl.lawyer.net.BaseUrlConfig;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.ui.home.homepage.WebPresenter;
import com.obvoro.cl.lawyer.utils.AppUtils;
import com.obvoro.cl.lawyer.utils.FileUtil;
import com.obvoro.cl.lawyer.utils.LoadingUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;

/**
 * 文件预览：网页地址
 */
public class ContactPreviewActivity extends BaseActivity<ActivityWebBinding, WebPresenter> implements View.OnClickListener{

    /**
     * Filled from intent extras in setListener. getStringExtra can return null, and
     * TextUtils.isEmpty treats null the same as an empty string in getData and
     * downloadContractToSd.
     */
    private String url = "";
    private String title = "";
    private String litigateId = "";

    @Override
    public void setListener() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        litigateId = getIntent().getStringExtra("litigateId");
        mHeaderTitle.setText(title);

        mHeaderRight.setOnClickListener(view -> {
            // isInDownload only turns true once the background task starts, so it guards only
            // downloads that are already under way.
            if (isInDownload) {
                showToast("下载中");
            } else {
                downloadContractToSd();
            }
        });
    }

    @Override
    public void getData() {
        // A null or empty url closes the screen before the WebView is ever set up.
        if (TextUtils.isEmpty(url)) {
            showToast("地址无效");
            finish();
            return;
        }
        initWeb(url);
    }

    private Boolean isMuBan=false;
    private Boolean isInDownload=false;
    @Override
    public boolean showHeader() {
        // When isMuBan is true the right header button is hidden, so downloadContractToSd cannot
        // be reached from the header.
        isMuBan = getIntent().getBooleanExtra("isMuBan",false);
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText(title);
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(isMuBan?View.GONE:View.VISIBLE);
        mHeaderRight.setText("合同下载");
        mHeaderRight.setTextColor(getColor(R.color.color_main_color));
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initWeb(String url) {
        mRootView.webView.getSettings().setDefaultTextEncodingName("utf-8");
        mRootView.webView.getSettings().setJavaScriptEnabled(true);
        mRootView.webView.setWebViewClient(new WebViewClient() {

            // Loads every link the page navigates to in this same WebView, and returns true to
            // mark the navigation as handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mRootView.webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {

    }

    private void downloadContractToSd() {
        // Without a litigateId neither the file name nor the server path can be built, so it stops
        // before asking for permission.
        if (TextUtils.isEmpty(litigateId)) {
            showToast("缺少参数");
            return;
        }
        AppUtils.requestPermission(new BaseListener.SimpleListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    // Creates the folder if needed. If mkdirs fails, the folder still does not
                    // exist, file1 stays null and the user sees the failure toast.
                    String path = FileUtil.SDPath;
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file1 = null;
                    if (file.exists()) {
                        file1 = new File(file, litigateId + ".pdf");
                    }
                    if (file1 == null) {
                        showToast("保存失败");
                        return;
                    }
                    // Deletes any earlier copy with the same name before the download starts.
                    file1.delete();
                    // Builds the download url from the base url with sc-api/ removed, followed by
                    // fileserver, a separator and litigateId.pdf. For example, base X/sc-api/ and
                    // id 7 give X/fileserver/7.pdf.
                    String url = BaseUrlConfig.getBaseUrl().replace("sc-api/", "") + "fileserver" + File.separator + litigateId + ".pdf";
                    // A final copy of file1 that the lambda can capture, since file1 is assigned
                    // twice above.
                    File file2 = file1;
                    // Runs the blocking download on a background pool and posts the UI work back
                    // with runOnUiThread.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(()->{
                        try {
                            isInDownload = true;
                            RetrofitUtil.getInstance().downFileHttpUrlConnection(url, file2);
                            isInDownload = false;
                            // If the activity was destroyed in the meantime, the loading cancel
                            // and the success toast are skipped.
                            if (isDestroy) return;
                            runOnUiThread(()->{
                                LoadingUtil.getInstance().cancelLoading();
                                Toast.makeText(getApplicationContext(), "成功保存到【文件管理/手机文件/律师】目录中", Toast.LENGTH_LONG).show();
                            });
                        } catch (IOException e) {
                            // Clears the flag on IOException so that the button can start another
                            // download.
                            isInDownload = false;
                            runOnUiThread(()->{
                                LoadingUtil.getInstance().cancelLoading();
                                showToast("保存失败");
                            });
                            e.printStackTrace();
                        }
                    });
                } else {
                    // Reached when the storage permission request reports false, so nothing is
                    // downloaded.
                    showToast("获取权限失败");
                }

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}

/*
 * Downloads the document named by the intent's "url" extra into app storage and previews it with a
 * TbsReaderView; audio and video URLs go to FilePreviewActivity instead. getData reads the extras,
 * shows a loading indicator and calls saveFile1. saveFile1 downloads on a pool thread, then on the
 * UI thread hides the loading and calls previewFile. The downloaded file is kept in fileApp. After
 * a storage permission is granted, the download button copies it to FileUtil.SDPath under the
 * "fileName" extra plus the URL's extension.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.webfile;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.databinding.ActivityWebfileBinding;
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.ui.FilePreviewActivity;
import com.obvoro.cl.lawyer.utils.AppUtils;
import com.obvoro.cl.lawyer.utils.FileUtil;
import com.obvoro.cl.lawyer.utils.LoadingUtil;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebFileActivity extends BaseActivity<ActivityWebfileBinding, WebFilePresenter> implements View.OnClickListener, TbsReaderView.ReaderCallback {


    /**
     * Shows or hides the download button; it is true both by default and when the extra is absent.
     */
    private boolean ifDownload = true;
    private String pageType = "";
    private String mGetUrl = "";
    private String mFileName = "";
    /**
     * A new reader is created on every previewFile call; onDestroy stops only the latest one.
     */
    private TbsReaderView mTbsReaderView;//用于显示文件内容的浏览器
    /**
     * Set only once a download finishes. If the copy is asked for before then, the null source
     * makes the stream constructor throw, and the failure dialog is shown.
     */
    private File fileApp;
    private boolean fileAppDownloadOk = false;


    @Override
    public void setListener() {
        mRootView.btnDownload.setOnClickListener(this);

    }

    @Override
    public void getData() {
        Intent intent = getIntent();
        ifDownload = intent.getBooleanExtra("ifDownload", true);
        pageType = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        mFileName = intent.getStringExtra("fileName");
        mGetUrl = url;
        // The header shows the file name only when the URL contains "/"; mFileName may be null.
        if (url != null && url.contains("/")) mHeaderTitle.setText(mFileName);
        // An empty URL stops here with a toast, before any loading indicator is shown.
        if (TextUtils.isEmpty(mGetUrl)) {
            showToast("地址无效");
            return;
        }

        // endsWith is case-sensitive, so a name ending in ".MP4" goes down the document path.
        if (mGetUrl.endsWith(".mp3") || mGetUrl.endsWith(".aac") || mGetUrl.endsWith(".wav") || mGetUrl.endsWith(".mp4")) {
            //音视频文件，走播放逻辑
            FilePreviewActivity.startActivityFile(this, mGetUrl);
            // Finishing removes this screen, so it does not stay behind the player with nothing to
            // show.
            finish();
            return;
        }

        mRootView.btnDownload.setVisibility(ifDownload ? View.VISIBLE : View.GONE);


        LoadingUtil.getInstance().showLoading();//显示loading
        String SDPathApp = FileUtil.SDPathApp;//文件存储的路径
        saveFile1(mGetUrl, SDPathApp);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnDownload) {
            AppUtils.requestPermission(new BaseListener.SimpleListener<Boolean>() {
                @Override
                public void onSuccess(Boolean param) {
                    super.onSuccess(param);
                    // The copy runs only when the callback reports the permissions granted.
                    if (param) {
                        copyFileToSd();
                    } else {
                        showToast("获取权限失败");
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void copyFileToSd() {
        String path = FileUtil.SDPath;
        File parentFile = new File(path);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        File file = null;
        if (parentFile.exists()) {
            // Example: fileName "contract" and a URL ending "docs/b.pdf" give "contract.pdf". With
            // no dot in the URL, lastIndexOf gives -1 and the whole URL becomes the extension.
            file = new File(parentFile, mFileName + "." + (mGetUrl.substring(mGetUrl.lastIndexOf(".") + 1)));
        }
        // file stays null only when mkdirs could not create the folder.
        if (file == null) {
            showToast("文件保存失败，请检查存储权限后再试");
            return;
        }
        // Any earlier copy is deleted so the new copy replaces it. The first branch below runs
        // only when that delete left the file in place.
        file.delete();
        if (file.exists()) {
            DialogUIUtils.showNormalAlter(this, "保存成功",
                    "文件已成功保存到【文件管理/手机文件/律师】目录中", "", "知道了", true,
                    true, new DialogUIUtils.OnNormalAlterClickListener() {
                        @Override
                        public void onCancel() {
                            ;
                        }

                        @Override
                        public void onSure() {
                            ;
                        }
                    });
        } else {
            // mCopyFile calls back on its worker thread, so the dialog is posted to the UI thread.
            mCopyFile(fileApp, file, new BaseListener.SimpleListener<Boolean>() {
                @Override
                public void onSuccess(Boolean param) {
                    runOnUiThread(() -> {
                        DialogUIUtils.showNormalAlter(WebFileActivity.this, param ? "保存成功" : "保存失败",
                                param ? "文件已成功保存到【文件管理/手机文件/律师】目录中" : "文件保存失败，请检查存储权限后再试", "", "知道了", true,
                                true, new DialogUIUtils.OnNormalAlterClickListener() {
                                    @Override
                                    public void onCancel() {
                                        ;
                                    }

                                    @Override
                                    public void onSure() {
                                        ;
                                    }
                                });
                    });
                }
            });
        }
    }

    /**
     * Copies on AsyncTask.THREAD_POOL_EXECUTOR in 1 MB chunks; for example, a 2.5 MB file is read
     * as 1 MB, 1 MB and 0.5 MB, then read returns -1. The listener, which may be null, is called
     * on that worker thread: true on success, false on any exception.
     */
    public void mCopyFile(File sourceFile, File targetFile, BaseListener.SimpleListener<Boolean> listener) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                //新建文件输入流
                FileInputStream input = new FileInputStream(sourceFile);
                //新建文件输出流
                FileOutputStream output = new FileOutputStream(targetFile);
                //缓冲数组
                byte[] b = new byte[1024 * 1024];
                int len;
                while ((len = input.read(b)) > 0) {
                    output.write(b, 0, len);
                }
                input.close();
                output.close();
                LogUtils.d("-----复制成功");
                if (listener != null) listener.onSuccess(true);
            } catch (Exception e) {
                LogUtils.d("-----复制文件异常", e.toString());
                if (listener != null) listener.onSuccess(false);
            }
        });
    }

    @Override
    public boolean showHeader() {
        // Starts with an empty title; getData may then set it to the file name.
        mHeaderTitle.setText("");
        return true;
    }

    /**
     * 保存文件
     *
     * @param url      下载的url
     * @param dirPath  下载到哪里
     */
    private void saveFile1(String url, String dirPath) {
        // The local name is the URL's last segment after File.separator, for example
        // "files/docs/a.pdf" gives "a.pdf". The file is always downloaded again, never reused from
        // an earlier download.
        File parentFile = new File(dirPath);
        //若父文件夹不存在则新建文件夹
        if (!parentFile.exists()) parentFile.mkdirs();
        // mkdirs can fail without throwing, so existence is checked again before downloading.
        if (!parentFile.exists()) {
            LoadingUtil.getInstance().cancelLoading();
            showToast("文件下载失败");
            return;
        }
        String fileName = url.substring(url.lastIndexOf(File.separator) + 1);
        File file = new File(parentFile, fileName);
        file.delete();//不管存不存在都删除重新下载
        // Reached only when the delete above could not remove the file; that existing copy is
        // previewed without downloading.
        if (file.exists()) {//如果文件已经存在则直接预览
            LoadingUtil.getInstance().cancelLoading();
            previewFile(file.getAbsolutePath());
            fileApp = file;
        } else {//要保存的文件不存在,则开线程下载然后保存
            // Only IOException is caught here, so the loading indicator is cleared on that failure
            // path.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                try {
                    RetrofitUtil.getInstance().downFileHttpUrlConnection(url, file);
                    // Returning on isDestroy skips fileApp and every UI call once the screen is
                    // torn down during the download.
                    if (isDestroy) return;
                    // fileApp is set before the UI work is posted, so the copy button can use it
                    // as soon as the preview shows.
                    fileApp = file;
                    runOnUiThread(() -> {
                        LoadingUtil.getInstance().cancelLoading();
                        previewFile(file.getAbsolutePath());
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    if (isDestroy) return;
                    runOnUiThread(() -> {
                        LoadingUtil.getInstance().cancelLoading();
                        showToast("文件下载失败");
                    });
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) ;
        else {
            if (intent.getData() == null) ;
            else {
                // 接收外部文件时的路径，单个文件
                getData();
            }
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object obj1, Object obj2) {

    }

    @Override
    protected void onDestroy() {
        if (mRootView.webViewFile != null)
            mRootView.webViewFile.destroy();
        super.onDestroy();
        if (mTbsReaderView != null) mTbsReaderView.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks webViewFile's history and only then falls through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mRootView.webViewFile != null && mRootView.webViewFile.canGoBack()) {
                mRootView.webViewFile.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 该方法实现预览文件的主体功能，传递文件路径到浏览器中。
     */
    private void previewFile(String savePath) {
        LogUtils.d("----------000: " + savePath);
        mRootView.filePreView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(savePath)) {
            File file = new File(savePath);
            if (file.exists()) {//判断一下文件是否存在
                LogUtils.error("------选择文件222：" + savePath);
                //传递文件路径到浏览类，进行文件的显示
                //第一个参数是上下文对象，第二个是本类实现的ReaderCallback接口。
                mTbsReaderView = new TbsReaderView(this, this);
                mRootView.filePreView.addView(mTbsReaderView
                        , new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                Bundle bundle = new Bundle();//用来传递本地文件的路径
                bundle.putString("filePath", savePath);
                bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
                boolean bool = mTbsReaderView.preOpen(getFileType(savePath), false);//文件格式，以及判断是否格式支持。
                if (bool) {//支持此格式就进行传递和显示。
                    mTbsReaderView.openFile(bundle);//通过TbsReaderView 打开路径
                }
            }
        }
    }

    //根据路径获取文件格式
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }

        int i = paramString.lastIndexOf('.');

        if (i <= -1) {
            return str;
        }

        str = paramString.substring(i + 1);

        return str;
    }


}

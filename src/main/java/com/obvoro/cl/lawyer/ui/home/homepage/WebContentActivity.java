/*
 * Shows an HTML fragment from the launching intent in a WebView, with an optional title-and-time
 * block above it. The static startActivity puts the "content" and "title" extras. setListener
 * reads them, plus the optional "cxtTitle" and "time". getData then sets up the WebView and loads
 * the content with an image-sizing style in front of it. initWeb uses the content field, so
 * setListener must have read the extras before getData runs.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.databinding.ActivityWebContentBinding;

public class WebContentActivity extends BaseActivity<ActivityWebContentBinding, WebPresenter> implements View.OnClickListener {

    /**
     * Both fields are overwritten from the intent in setListener, and getStringExtra gives null
     * for an absent extra, so the empty default only holds until then.
     */
    private String content = "";
    private String title = "";

    /**
     * Only "content" and "title" are put here, so screens opened through this helper always hide
     * the title-and-time group.
     */
    public static void startActivity(Activity mContext, String content, String title) {
        Intent intent = new Intent(mContext, WebContentActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    public void setListener() {
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        String cxtTitle = getIntent().getStringExtra("cxtTitle");
        String time = getIntent().getStringExtra("time");

        // cxtTitle and time come only from callers that build the intent themselves; a null or
        // empty cxtTitle hides the whole group, so time is shown only alongside it.
        if (!TextUtils.isEmpty(cxtTitle)) {
            mRootView.tvTitle.setText(cxtTitle);
            mRootView.tvTime.setText(time);
            mRootView.group.setVisibility(View.VISIBLE);
        } else {
            mRootView.group.setVisibility(View.GONE);
        }

        mHeaderTitle.setText(title);
    }


    @Override
    public void getData() {
        initWeb();

    }


    @Override
    public boolean showHeader() {
        mHeaderTitle.setText(title);
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Put in front of every loaded fragment, so images shrink to at most the WebView's width and
     * keep their aspect ratio through height auto.
     */
    public static String ImageLimit = "<style>\n" +
            " \n" +
            "img{\n" +
            " max-width:100%;\n" +
            "height:auto;\n" +
            "}\n" +
            " \n" +
            "</style>";

    private void initWeb() {
        mRootView.webView.getSettings().setDefaultTextEncodingName("utf-8");
        mRootView.webView.getSettings().setJavaScriptEnabled(true);
        //设置Web视图
        mRootView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        loadContent(mRootView.webView, content);
    }

    /**
     * The fragment is loaded with a null base URL. A null content is joined by Java string
     * concatenation as the literal text "null".
     */
    public static void loadContent(WebView webView, String content) {
        webView.loadDataWithBaseURL(null, ImageLimit + content, "text/html", "utf-8", null);
    }

    @Override
    public void onBackPressed() {
        // The first loaded fragment is the root of the history, so back leaves the screen only
        // once every followed link has been popped.
        if (mRootView.webView.canGoBack()) {
            mRootView.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}

/*
 * Opens a web page in the WebView, taking the address and header title from the Intent's "url" and
 * "title" extras. When no URL is supplied, it falls back to a fixed agreement address.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.databinding.ActivityWebBinding;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebActivity extends BaseActivity<ActivityWebBinding, WebPresenter> implements View.OnClickListener {
    private String url = "";
    private String title = "";

    @Override
    public void setListener() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        mHeaderTitle.setText(title);
    }

    @Override
    public void getData() {

        // An absent or empty url extra switches to the built-in default address.
        if (TextUtils.isEmpty(url)) {
            url = "https://api.example/sc-api/api/xieyi/getxieyi?type=6&appid=YOUR_APP_ID";
        }
        initWeb(url);
    }

    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText(title);
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.INVISIBLE);

        return true;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void initWeb(String url) {
        // JavaScript is enabled, and text defaults to UTF-8 for pages that declare no encoding.
        WebSettings ws = mRootView.webView.getSettings();
        ws.setDefaultTextEncodingName("utf-8");
        ws.setJavaScriptEnabled(true);
        mRootView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mRootView.webView.loadUrl(url);
    }
}

/*
 * Shows one of five fixed documents, fetched from the server as HTML: about us, version info, user
 * agreement, privacy policy or quote agreement. start turns the chosen TYPE into an int extra from
 * 1 to 5. getData reads that value back, picks the matching endpoint and header title, and
 * requests the JSON. It then loads the JSON's data.content field into the WebView with the
 * WebContentActivity.ImageLimit string prepended.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.databinding.ActivityWebBinding;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

public class MsgWebActivity extends BaseActivity<ActivityWebBinding, WebPresenter> implements View.OnClickListener {
    private String apiUrl,title;
    private int type;

    public enum TYPE {
        ABOUT,
        VERSION_INFO,
        YONGHU_XIEYI,
        YINSI_ZHENGCE,
        BAOJIA;
    }

    /**
     * Each TYPE constant maps to a fixed int: ABOUT 1, VERSION_INFO 2, YONGHU_XIEYI 3,
     * YINSI_ZHENGCE 4, BAOJIA 5. The switch in getData depends on this mapping, so both must
     * change together.
     */
    public static void start(Activity activity, TYPE type) {
        Intent intent = new Intent(activity, MsgWebActivity.class);
        if (type == TYPE.ABOUT) {
            intent.putExtra("type", 1);
        } else if (type == TYPE.VERSION_INFO) {
            intent.putExtra("type", 2);
        } else if (type == TYPE.YONGHU_XIEYI) {
            intent.putExtra("type", 3);
        } else if (type == TYPE.YINSI_ZHENGCE) {
            intent.putExtra("type", 4);
        } else if (type == TYPE.BAOJIA) {
            intent.putExtra("type", 5);
        }
        activity.startActivity(intent);
    }


    @Override
    public void setListener() {

    }

    @Override
    public void getData() {
        // A missing extra defaults to 1, the about page, and a value outside 1–5 leaves apiUrl and
        // title unset.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                // The id in each endpoint equals the type value; for example, type 3 requests id=3
                // under the user agreement title.
                apiUrl = "ls/api/banner/xieyi?id=1";
                title = "关于我们";
                break;
            case 2:
                apiUrl = "ls/api/banner/xieyi?id=2";
                title = "版本信息";
                break;
            case 3:
                apiUrl = "ls/api/banner/xieyi?id=3";
                title = "用户协议";
                break;
            case 4:
                apiUrl = "ls/api/banner/xieyi?id=4";
                title = "隐私政策";
                break;
            case 5:
                apiUrl = "ls/api/banner/xieyi?id=5";
                title = "报价协议";
                break;
        }

        // The title is set again here because it is only known once the switch has run.
        mHeaderTitle.setText(title);

        RetrofitUtil.getInstance().requestGet(apiUrl, new AbsCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Expects a JSON object whose data object holds the HTML in content. A missing
                    // field or invalid JSON throws, the stack trace is only printed, and nothing
                    // is loaded.
                    String htmls = new JSONObject(response).getJSONObject("data").getString("content");
                    // The ImageLimit string goes in front of the server HTML, and the document is
                    // loaded with no base URL as UTF-8 text/html.
                    mRootView.webView.loadDataWithBaseURL(null, WebContentActivity.ImageLimit + htmls, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // A failed request is only logged with the server message, so the WebView gets no
                // content.
                Log.e("获取信息失败", msg);
            }
        });


    }

    @Override
    public boolean showHeader(){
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

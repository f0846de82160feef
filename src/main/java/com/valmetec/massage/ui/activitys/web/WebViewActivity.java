/*
 * Shows a web page under a title bar whose back action closes the screen. onCreate sets the layout
 * and then calls intn, which looks up the views, picks the title and address from the intent's
 * "flag" extra, starts the load and then configures the WebView settings. The "url" extra is the
 * whole address when flag matches none of the three known values, and a query value in the "kefu"
 * branch.
 */
package com.valmetec.massage.ui.activitys.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.bz.commonlib.widget.TitleBarView;
import com.valmetec.massage.R;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.title_bar)
    public TitleBarView title_bar;
    @BindView(R.id.webView)
    public WebView webView;
    /**
     * Both start empty and are overwritten in intn; flag becomes null when the intent carries no
     * "flag" extra.
     */
    public String flag = "";
    public String url = "";

    /**
     * Looks up its views with findViewById, so it must run after setContentView, as onCreate
     * arranges.
     */
    public void intn() {
        title_bar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.webView);
        // Only the back action does anything; both right-side callbacks are left empty.
        title_bar.setOnBarClick(new TitleBarView.OnBarClickListener() {
            @Override
            public void onGoBackClick() {
                finish();
            }

            @Override
            public void onRightIconClick() {

            }

            @Override
            public void onRightTextClick() {

            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        flag = getIntent().getStringExtra("flag");
        // Calling equals on the literal keeps a null flag from throwing; a missing or unrecognised
        // flag falls through to the final branch.
        if ("xuke".equals(flag)) {
            title_bar.setTitle("用户许可协议");
            url = "https://www.massage-service.example/html/used.html";
        } else if ("yinsi".equals(flag)) {
            title_bar.setTitle("隐私协议");
            url = "https://www.massage-service.example/html/privacy.html";
        } else if ("kefu".equals(flag)) {
            title_bar.setTitle("联系客服");
            // Here the "url" extra is not an address; it is appended as the visitorId query value.
            url = "https://im3f7eb39.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID&visitorId=" + getIntent().getStringExtra("url");
        } else {
            // No title is shown, and the address is taken entirely from the caller's "url" extra.
            title_bar.setTitle("");
            url = getIntent().getStringExtra("url");
        }
        webView.loadUrl(url);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webView 的大小
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // LOAD_NO_CACHE makes each load fetch from the network instead of using the HTTP cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);


        mWebSettings.setDomStorageEnabled(true); // 打开本地存储供JS调用

        mWebSettings.setJavaScriptEnabled(true); // 设置JS可用

        mWebSettings.setBlockNetworkImage(false);

        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);

        // Built-in zoom controls work together with setSupportZoom(true), which enables pinch zoom
        // in the page.
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before intn, because intn's view lookups search this layout.
        setContentView(R.layout.activity_web_view);
        intn();
    }
}

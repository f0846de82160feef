/*
 * Shows the same consent dialog layout as SecretDialog, but fills it from a different string
 * resource and also binds a title view, which it clears. onCreate inflates R.layout.dialog_secret,
 * binds the views and calls initView. initView sizes the window, links the first and last 《…》
 * ranges in the text, and loads a web page. Agree and quit taps reach the listener as 1 and 0
 * through onViewClicked, and the dialog leaves closing to that listener.
 */
package com.valmetec.massage.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;

import com.example.app.listener.ItemClickListener;
import com.example.app.util.DimenUtil;

public class SecretDialog2 extends Dialog{
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.quit)
    public TextView quit;
    @BindView(R.id.agree)
    public TextView agree;
    @BindView(R.id.content_view)
    public TextView contentView;
    @BindView(R.id.web)
    public WebView web;
    /**
     * Set through setOnDataClick. While it is null, onViewClicked ignores taps.
     */
    public ItemClickListener<Integer> onDataClick;

    public SecretDialog2(@NonNull Context context) {
        super(context, R.style.dialog_style_white);
    }

    /**
     * Runs from onCreate after binding; title, contentView and web must already be set.
     */
    public void initView(){
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.gravity= Gravity.CENTER;
        attributes.width= ViewGroup.LayoutParams.MATCH_PARENT;
        // The window height is the screen height minus four status-bar heights; a 2000 px screen
        // with a 60 px bar gives 1760 px.
        attributes.height= DimenUtil.getScreenHeight(getContext())-4*DimenUtil.getStatusBarHeight(getContext());
        getWindow().setAttributes(attributes);
        // The dialog cannot be cancelled, so only the listener's reaction to the buttons can close
        // it.
        setCancelable(false);


        // The bound title is cleared, so whatever text the layout gives it is not shown.
        title.setText("");
        String str = getContext().getResources().getString(R.string.massagist_txt);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // This link passes empty strings for both arguments to Skip.toWebViewActivity.
                Skip.getInstance().toWebViewActivity(getContext(),"","");
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Skip.getInstance().toWebViewActivity(getContext(),"yinsi","");
            }
        };
        // The range spans from the first 《 up to and including the first 》, since the end bound is
        // exclusive. A missing 《 gives -1, which setSpan rejects.
        builder.setSpan(clickableSpan,str.indexOf("《"),str.indexOf("》")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Unlike SecretDialog, no colour spans are added, so both links keep ClickableSpan's
        // default link colour and underline.
        builder.setSpan(clickableSpan2,str.lastIndexOf("《"),str.lastIndexOf("》")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the TextView pass taps to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        contentView.setText(builder);

        WebViewClient webViewClient = new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("webView","页面加载完成:"+url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.e("webView","页面开始加载:"+url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The handler is cancelled on a certificate error, so that page does not load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("webView",""+url);
                // Returning the default false keeps navigation inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        web.setWebViewClient(webViewClient);

        WebSettings settings = web.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        web.loadUrl("https://www.app-host.example/html/privacy.html");

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_secret);
        // Requires setContentView first, and R.layout.dialog_secret must contain R.id.title, since
        // the binding treats it as required.
        ButterKnife.bind(this);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.gravity= Gravity.CENTER;
        attributes.width= ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height= getHeight();
        getWindow().setAttributes(attributes);
        initView();
    }

    public int getHeight(){
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }


    // Reports 1 when the user agrees and 0 when the user quits.
    @OnClick({R.id.agree, R.id.quit})
    public void onViewClicked(View view) {
        // The code is only reported; the dialog stays open until the listener acts.
        switch (view.getId()) {
            case R.id.agree:
                if (onDataClick != null) {
                    onDataClick.itemClick(1);
                }
                break;
            case R.id.quit:
                if (onDataClick != null) {
                    onDataClick.itemClick(0);
                }
                break;
        }
    }

    public void setOnDataClick(ItemClickListener<Integer> onDataClick) {
        this.onDataClick = onDataClick;
    }
}

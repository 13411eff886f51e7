/*
 * Shows one recipe as a web page. onCreate finds the WebView and calls initData, which sets up the
 * WebView and loads HEALTH_RECIPE with the recipe_id taken from the "_id" extra. The pause, resume
 * and destroy callbacks are forwarded to the WebView.
 */
package com.galneren.xiaoitv.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.Apis;

public class HealthRecipeActivity extends XiaoiTVSwitchActivity {
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_recipe);
        webview = (WebView)findViewById(R.id.video_webview);
        setTitle("健康食谱");
        initData();
    }

    /**
     * JavaScript and DOM storage are turned on for the loaded page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        Intent intent = getIntent();
        WebSettings ws = webview.getSettings();
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(false);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setSupportMultipleWindows(false);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even a stale one, and
        // goes to the network only otherwise.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Reload plain http links over https
                if(url.startsWith("http://")) {
                    webview.loadUrl(url.replace("http://", "https://"));
                    return true;
                }
                // Any other scheme, including https, is left for the WebView to load itself.
                return false;
            }
        });
        // If the "_id" extra is absent, getStringExtra gives null and the query becomes
        // recipe_id=null.
        webview.loadUrl(Apis.HEALTH_RECIPE + "?recipe_id=" + intent.getStringExtra("_id"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's own processing along with the activity.
        webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown and must not be used after
        // this.
        webview.destroy();
    }
}

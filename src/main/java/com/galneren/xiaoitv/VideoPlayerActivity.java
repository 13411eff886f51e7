/*
 * Plays a video by showing a web page in a WebView. onCreate inflates the layout and then calls
 * initData, which sets up the WebView and loads a play URL built from the "_apid" intent extra. A
 * text mask covers the view until the page finishes loading. The lifecycle overrides pass pause,
 * resume and destroy on to the WebView.
 */
package com.galneren.xiaoitv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galneren.xiaoitv.activity.XiaoiTVSwitchActivity;
import com.galneren.xiaoitv.common.Apis;

/**
 * @para WebView:视频播放控制器
 */
public class VideoPlayerActivity extends XiaoiTVSwitchActivity {
    private WebView videoWebview;
    private TextView videoMask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.happy_video_play_content);
        videoWebview=(WebView)findViewById(R.id.video_webview);
        videoMask=(TextView)findViewById(R.id.video_mask);
       initData();
    }

    @SuppressWarnings("deprecation")
    public void initData() {
        Intent    intent = getIntent();
        WebSettings ws = videoWebview.getSettings();
        //缩放声明
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(false);
        ws.setLoadWithOverviewMode(true);
        //视频播放
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setSupportMultipleWindows(false);
        // Cached resources are used whenever present, even if they have expired; the network is
        // used only when nothing is cached.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置Web视图
        videoWebview.setWebChromeClient(new WebChromeClient());
        videoWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire more than once, and hiding the mask again each time does
                // no harm.
                videoMask.setVisibility(View.INVISIBLE);
            }
        });
        // A missing "_apid" extra becomes the text "null" through string concatenation, giving
        // "...&apid=null".
        videoWebview.loadUrl(Apis.SMALL_VIDEO_PLAY + "?_ap=1&apid=" + intent.getStringExtra("_apid"));
    }
    @Override
    public void onPause()
    {
        super.onPause();
       videoWebview.onPause();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        videoWebview.onResume();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        videoWebview.destroy();
    }

}

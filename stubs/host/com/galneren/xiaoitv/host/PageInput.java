/*
 * Run input "page:": the web engine (which Robolectric's WebView does not have) loads the page
 * last asked of each WebView on the front screen: it fetches that URL, sent to the API server
 * stand-in as the app's HTTP is, prints the status and the page, and tells the WebView's client
 * that the page has finished loading.
 */
package com.galneren.xiaoitv.host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

public class PageInput implements Host.Input {
    @Override
    public void apply(Host host, String args) throws Exception {
        Activity a = host.top();
        if (a == null) {
            return;
        }
        List<WebView> views = new ArrayList<>();
        find(a.getWindow().getDecorView(), views);
        for (WebView w : views) {
            String url = shadowOf(w).getLastLoadedUrl();
            if (url == null) {
                continue;
            }
            Request request = new Request.Builder().url(OkHttpUtils.resolve(url)).build();
            // A fresh OkHttpClient sends no WebView cookies or User-Agent.
            try (Response r = new OkHttpClient().newCall(request).execute()) {
                System.out.println("[page] " + url + " -> " + r.code() + " " + (r.body() == null ? "" : r.body().string()));
            }
            WebViewClient client = shadowOf(w).getWebViewClient();
            if (client != null) {
                // A real WebView renders the fetched page and calls onPageStarted first; here the
                // body is only printed and only onPageFinished is called.
                client.onPageFinished(w, url);
            }
        }
    }

    private static void find(View v, List<WebView> out) {
        if (v instanceof WebView) {
            out.add((WebView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                find(g.getChildAt(i), out);
            }
        }
    }
}

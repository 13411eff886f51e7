/*
 * Stand-in for okhttputils' PostFormBuilder: the params become a form body.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Always a url-encoded form here; okhttputils goes multipart with files.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    protected Request request() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            body.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
        }
        return new Request.Builder().url(OkHttpUtils.resolve(url)).tag(tag).post(body.build()).build();
    }
}

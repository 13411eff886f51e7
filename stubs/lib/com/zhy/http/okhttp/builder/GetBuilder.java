/*
 * Stand-in for okhttputils' GetBuilder: the params become the query.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request request() {
        // Unlike okhttputils, the host may be replaced here by the API_PROPERTY server.
        HttpUrl.Builder b = OkHttpUtils.resolve(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            b.addQueryParameter(p.getKey(), p.getValue());
        }
        return new Request.Builder().url(b.build()).tag(tag).get().build();
    }
}

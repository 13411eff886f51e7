/*
 * Stand-in for okhttputils' Callback (com.zhy.http.okhttp.callback), which is not available here.
 * OkHttpUtils calls parseNetworkResponse on OkHttp's thread and the other methods on the main
 * thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike okhttputils' Callback, there is no progress hook and no hook to validate the reply;
 * OkHttpUtils fails non-2xx replies itself.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** The callback of a request sent with execute(null): it reads and drops the reply. */
    public static <T> Callback<T> none() {
        return new Callback<T>() {
            @Override
            public T parseNetworkResponse(Response response, int id) {
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(T response, int id) {
            }
        };
    }
}

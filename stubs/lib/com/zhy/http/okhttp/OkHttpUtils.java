/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which is not available here: the
 * request builders the app calls, handed on to OkHttp 3, with every callback run on the main
 * thread. The setting API_PROPERTY (a system property such as http://127.0.0.1:8080) points all
 * requests at that server, keeping each request's path and query.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    /** System property naming the API server every request goes to, e.g. http://127.0.0.1:8080. */
    public static final String API_PROPERTY = "xiaoitv.api";

    private static OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** The url with its scheme, host and port replaced by the API_PROPERTY server, when set. */
    public static HttpUrl resolve(String url) {
        // okhttputils has no such redirect. Here, when API_PROPERTY is set, only the scheme, host
        // and port are swapped, so the path and query of the given url are kept.
        HttpUrl target = HttpUrl.get(url);
        String api = System.getProperty(API_PROPERTY);
        if (api == null || api.isEmpty()) {
            return target;
        }
        HttpUrl server = HttpUrl.get(api);
        return target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Runs request; a null callback just sends it. Canceled calls report nothing. */
    public <T> void execute(final Request request, Callback<T> callback) {
        final Callback<T> cb = callback != null ? callback : Callback.<T>none();
        // Always 0 in this stub, where okhttputils passes the id set on the request.
        final int id = 0;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onBefore(request, id);
            }
        });
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // A canceled call reports nothing here. okhttputils hands failures to onError even
                // for canceled calls, and reports a response that arrives after cancel as an
                // error.
                if (!call.isCanceled()) {
                    deliverError(cb, call, e, id);
                }
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(cb, call, new IOException("HTTP " + response.code()), id);
                        return;
                    }
                    final T result = cb.parseNetworkResponse(response, id);
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResponse(result, id);
                            cb.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(cb, call, e, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void deliverError(final Callback<T> cb, final Call call, final Exception e, final int id) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onError(call, e, id);
                cb.onAfter(id);
            }
        });
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }
}

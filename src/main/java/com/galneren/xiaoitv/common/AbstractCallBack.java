/*
 * Adapts the okhttp-utils Callback to BaseBean responses. onBefore and onAfter drive a
 * ProgressAble, and parseNetworkResponse turns the body into the bean class with Gson. onResponse
 * then routes the result to success, fail or error according to the bean's own isSuccess flag.
 * Transport failures arrive in onError and also end in error. Subclasses must implement success
 * and may override fail and error.
 */
package com.galneren.xiaoitv.common;

import com.google.gson.Gson;
import com.galneren.xiaoitv.bean.BaseBean;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description : 请求的抽象封装对象
 */
public abstract class AbstractCallBack<T extends BaseBean> extends Callback<T> {

    // 加载、取消对话框的工具
    protected ProgressAble progressAble;
    protected Class<T>     clazz;

    public AbstractCallBack(ProgressAble progressAble) {
        this.progressAble = progressAble;
        if (this.progressAble == null) {
            // 为空时自动使用空对象
            this.progressAble = new VoidProgress();
        }
        // Reads T from the immediate superclass: an anonymous new
        // AbstractCallBack<TvBindBean>(p){...} yields TvBindBean.class. When that superclass is
        // not parameterized, clazz stays null.
        Type t = getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType) {
            clazz = ((Class) ((ParameterizedType) t).getActualTypeArguments()[0]);
        }
    }

    /**
     * Takes the target class explicitly instead of reading it from the generic superclass.
     */
    public AbstractCallBack(ProgressAble progressAble, Class<T> clazz, int type) {
        this.progressAble = progressAble;
        if (this.progressAble == null) {
            this.progressAble = new VoidProgress();
        }
        this.clazz = clazz;
    }

    @Override
    public void onBefore(Request request, int id) {
        progressAble.onStart();
    }

    @Override
    public void onAfter(int id) {
        progressAble.onEnd();
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body into one string and maps it onto clazz in a single pass.
        return new Gson().fromJson(response.body().string(), clazz);
    }

    @Override
    public void onResponse(T response, int id) {
        // A null bean goes to error with a bare exception and skips both tips.
        if (response == null) {
            error(new Exception(), id);
        } else if (response.isSuccess()) {
            progressAble.tip(response.getMsg());
            success(response, id);
        } else {
            progressAble.tipFail(response.getCode(), response.getMsg());
            fail(response, id);
        }
    }

    /**
     * 正确的返回处理
     *
     * @param response 响应的数据
     * @param id
     */
    public abstract void success(T response, int id);

    /**
     * 失败的返回处理
     *
     * @param response
     * @param id
     */
    public void fail(T response, int id) {
    }

    public void error(Exception e, int id) {
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        progressAble.tipError("请求失败", e);
        error(e, id);
    }
}

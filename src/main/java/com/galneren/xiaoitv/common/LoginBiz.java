/*
 * Logs the device in and keeps the resulting session in static fields that any code can read
 * through the getters. A caller creates an instance with a listener, usually through obtain, then
 * calls doLogin. doLogin sends a guest login when CompactUtils reports the device as unsupported
 * and a normal login otherwise; both post the device ids and use a callback from callback(). On
 * success the static session is overwritten and the listener is told; failures are reported as
 * unbind or login failure. The fields are static, so the most recent successful login from any
 * instance wins.
 */
package com.galneren.xiaoitv.common;

import android.content.Context;

import com.galneren.xiaoitv.bean.LoginBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

public class LoginBiz {

    /**
     * uid and fid stay 0 until a login succeeds, so getUid and getFid return "0" before then.
     */
    private static int uid = 0;
    private static int fid = 0;
    /**
     * Stays null until the first successful login.
     */
    private static String imtoken = null;
    private static String cityName = null;
    protected static boolean guest = false;
    protected Context context = null;
    protected LoginStatusLisner loginStatusLisner;

    public interface LoginStatusLisner {
        void onLoginSuccess();

        void onLoginFail();

        void onDeviceUnBind();
    }

    public LoginBiz(Context context, LoginStatusLisner loginStatusLisner) {
        this.context = context;
        this.loginStatusLisner = loginStatusLisner;
    }

    public static String getCityName() {
        return cityName;
    }

    public static String getImtoken() {
        return imtoken;
    }

    public static boolean isGuest() {
        return guest;
    }

    public static String getUid() {
        return String.valueOf(uid);
    }

    public static String getFid() {
        return String.valueOf(fid);
    }

    /**
     * Each call returns a new instance; only the Context and listener are per instance.
     */
    public static LoginBiz obtain(Context context, LoginStatusLisner loginStatusLisner) {
        return new LoginBiz(context, loginStatusLisner);
    }

    public void doLogin() {
        if (!CompactUtils.isSupported(context)) {
            doGuestLogin();
        } else {
            OkHttpUtils.post().url(Apis.LOG_URL).addParams("did", Utils.cdid(context)).addParams("xydid", CompactUtils.xyDid(context)).build().execute(callback());
        }
    }

    public void doGuestLogin() {
        OkHttpUtils.post().url(Apis.LOG_URL).addParams("did", Utils.cdid(context)).addParams("xydid", CompactUtils.xyDid(context)).addParams("guest", "1").build().execute(callback());
    }

    /**
     * A new callback is built for each request and reports to this instance's listener, which may
     * be null.
     */
    public Callback<LoginBean> callback() {


        return new AbstractCallBack<LoginBean>(null) {
            @Override
            public void success(LoginBean response, int id) {

                // The session fields are overwritten one at a time before the listener is called,
                // so the listener sees the complete new session.
                imtoken = response.getImtoken();
                uid = response.getUid();
                fid = response.getFid();
                cityName = response.getCity();
                // Guest only when the server returns exactly the string "1"; any other value,
                // including null, clears the flag.
                guest = "1".equals(response.getGuest());
                if (loginStatusLisner != null) {
                    loginStatusLisner.onLoginSuccess();
                }
            }

            @Override
            public void fail(LoginBean response, int id) {
                // Code "400" (device unbound) is reported as such; any other failure is a login
                // failure.
                String code = response.getCode();
                //返回400已解绑
                if ("400".equals(code)) {
                    if (loginStatusLisner != null) {
                        loginStatusLisner.onDeviceUnBind();
                    }
                } else if (loginStatusLisner != null) {
                    loginStatusLisner.onLoginFail();
                }
            }

            // Request errors are always reported as an ordinary login failure, never as an unbind.
            @Override
            public void onError(Call call, Exception e, int id) {

                if (loginStatusLisner != null) {
                    loginStatusLisner.onLoginFail();
                }
            }
        };
    }

}

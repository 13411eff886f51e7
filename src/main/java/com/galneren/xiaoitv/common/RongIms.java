/*
 * Links the app to the RongCloud IM SDK through a singleton. On creation it registers itself as
 * the user and group info provider and forwards every received message to the default EventBus.
 * User info is resolved asynchronously: getUserInfo returns null at once and starts a profile
 * request, whose result is pushed into the SDK cache. connect opens the IM connection with a
 * token; if the SDK rejects the token, reGetToken fetches a new one for LoginBiz's uid and
 * reconnects. Static helpers turn prefixed IM ids into server ids and open a private chat screen.
 */
package com.galneren.xiaoitv.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galneren.xiaoitv.bean.RefreshTokenBean;
import com.galneren.xiaoitv.bean.UserProfileBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RongIms implements RongIM.UserInfoProvider, RongIM.GroupUserInfoProvider {
    /**
     * Built by init or getInstance. The Context from the first of those calls is kept for the
     * instance's lifetime.
     */
    private static RongIms mRongCloudInstance;
    private Context mContext;

    /**
     * Listeners are registered here, so they take effect as soon as the instance is constructed.
     */
    public RongIms(Context context) {

        this.mContext = context;
        initListener();
        initCall();

    }

    private void initCall() {
    }

    /**
     * True when "t_" appears anywhere in the id: "t_42" gives true and "u_42" gives false. Ids
     * that Utils.empty rejects give false.
     */
    public static boolean isDeviceRuid(String ruid) {
        if (Utils.empty(ruid)) {
            return false;
        }
        return ruid.contains("t_");
    }

    /**
     * Returns the piece after the first underscore: "u_42" gives "42", "42" stays "42". With more
     * underscores only the second piece is kept, so "u_4_2" gives "4".
     */
    public static String ruid2ouid(String ruid) {

        if (Utils.empty(ruid)) {
            return null;
        }
        if (ruid.contains("_")) {
            return ruid.split("_")[1];
        }
        return ruid;
    }

    /**
     * Uses the same rules as ruid2ouid, applied to group ids.
     */
    public static String rgid2ogid(String rgid) {

        if (Utils.empty(rgid)) {
            return null;
        }
        if (rgid.contains("_")) {
            return rgid.split("_")[1];
        }
        return rgid;
    }

    /**
     * 启动单聊界面。
     *
     * @param context      应用上下文。
     * @param targetUserId 要与之聊天的用户 Id。
     * @param title        聊天的标题。
     */
    public static void startPrivateChat(Context context, String targetUserId, String title, String avatar) {
        // A null Context or an empty target id is a caller error and throws before any other
        // check.
        if (context == null || TextUtils.isEmpty(targetUserId)) {
            throw new IllegalArgumentException();
        }
        // A guest gets a toast, and no chat screen is opened.
        if (LoginBiz.isGuest()) {
            Toast.makeText(context, "游客用户不可发起聊天，请绑定盒子", Toast.LENGTH_SHORT).show();
            return;
        }
        // Throws if the RongCloud context has not been set up yet.
        if (RongContext.getInstance() == null) {
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        }

        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName)
                .buildUpon().appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title).build();


        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The avatar travels as an intent extra, not in the URI.
        intent.putExtra("avatar", avatar);

        context.startActivity(intent);

    }

    /**
     * 初始化单例。
     */
    public static void init(Context context) {
        // init and getInstance build the same singleton; whichever runs first keeps its Context,
        // and later calls ignore theirs.
        if (mRongCloudInstance == null) {
            synchronized (RongIms.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new RongIms(context);
                }
            }
        }
    }

    public static RongIms getInstance(Context context) {
        if (mRongCloudInstance == null) {
            synchronized (RongIms.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new RongIms(context);
                }
            }
        }
        return mRongCloudInstance;
    }

    private void initListener() {
        // The second argument enables the SDK's user info caching, which fetchUserInfo later fills
        // through refreshUserInfoCache.
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupUserInfoProvider(this, true);
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {

            @Override
            public boolean onReceived(Message message, int left) {
                // Posts the Message object itself, so subscribers must listen for the Message
                // type.
                EventBus.getDefault().post(message);
                return false;
            }
        });

    }

    @Override
    public UserInfo getUserInfo(String userId) {
        fetchUserInfo(userId);
        Log.d("IMS", userId);

        return null;
    }

    private void fetchUserInfo(final String userId) {

        if (Utils.empty(userId)) return;

        // The IM id is converted to the server uid for the request. The cached UserInfo keeps the
        // original IM id so the SDK can match it.
        String ouid = RongIms.ruid2ouid(userId);

        OkHttpUtils.get().url(Apis.API_USER_PROFILE).addParams("uid", ouid).build().
                execute(new Callback<UserProfileBean>() {

                    @Override
                    public UserProfileBean parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the body once and parses the JSON with Gson.
                        return new Gson().fromJson(response.body().string(), UserProfileBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(UserProfileBean response, int id) {
                        if (response.isSuccess()) {
                            Uri avatar = null;
                            // A missing profile ends quietly. A missing avatar still caches the
                            // nickname, with a null portrait.
                            if (response.getProfile() == null) {
                                return;
                            }
                            if (response.getProfile().getAvatar() != null) {
                                avatar = Uri.parse(response.getProfile().getAvatar());
                            }
                            UserInfo infos = new UserInfo(userId, response.getProfile().getNick(), avatar);
                            RongIM.getInstance().refreshUserInfoCache(infos);
                            Log.e("RongIms", userId);
                        }
                    }
                });
    }

    /**
     * 建立与融云服务器的连接
     */
    public void connect(String token) {
        // An empty token makes no connection attempt.
        if (!Utils.empty(token)) {
            RongIMClient.connect(token, getConnectCallback());
        }
    }

    /**
     * 连接融云服务器接口回调
     */
    public RongIMClient.ConnectCallback getConnectCallback() {

        return new RongIMClient.ConnectCallback() {
            // A rejected token triggers a token refresh and a reconnect.
            @Override
            public void onTokenIncorrect() {
                //重新获取token连接服务器

                reGetToken();
            }

            @Override
            public void onSuccess(String userId) {
                Log.d("RongIms", "onSuccess" + userId);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("RongIms", "ConnectCallback connect onError-ErrorCode=" + errorCode);
            }
        };
    }

    public void reGetToken() {

        // Posts LoginBiz's current uid as "duid"; before any login this is "0".
        OkHttpUtils.post().addParams("duid", LoginBiz.getUid()).url(Apis.API_IMTOKEN).build().execute(new Callback<RefreshTokenBean>() {
            @Override
            public RefreshTokenBean parseNetworkResponse(Response response, int id) throws Exception {
                return new Gson().fromJson(response.body().string(), RefreshTokenBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(RefreshTokenBean response, int id) {

                String imToken = response.getImtoken();
                if (!Utils.empty(imToken)) {

                    // Reconnects with its own callback. If the new token is rejected again,
                    // reGetToken runs again, so the refresh repeats until a token is accepted, the
                    // request fails or the server returns an empty token.
                    RongIM.connect(imToken, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            reGetToken();
                            Log.e("RongIms", "reToken still Incorrect");
                        }

                        @Override
                        public void onSuccess(String userId) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e("RongIms", "reToken occur error ErrorCode =" + errorCode);
                        }
                    });
                }
            }
        });
    }

    @Override
    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        Log.d("IMS", groupId);
        return null;
    }
}

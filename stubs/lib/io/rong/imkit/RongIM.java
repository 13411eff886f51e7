/* Stand-in for the Rong IMKit's RongIM (not available here): the kit's entry point over the
 * in-process IM cloud (io.rong.imlib.RongIMClient): init, message type and item provider
 * registration, info providers and caches, the conversation store's queries, and starting the
 * conversation screen through the rong://<package>/conversation/<type>?targetId=&title= intent. */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import io.rong.common.MainThread;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.widget.provider.BuiltInProviders;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIM {
    private static final RongIM instance = new RongIM();

    public interface UserInfoProvider {
        /** Return the user at once, or null and call refreshUserInfoCache when it is known. */
        UserInfo getUserInfo(String userId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    private RongIM() {
    }

    /** Sets the kit up in this process and registers the built-in text, voice and image messages. */
    public static void init(Context context) {
        // No app key is read or checked here, unlike the real init, which takes it from the
        // manifest's meta-data.
        RongContext.init(context);
        registerMessageType(TextMessage.class);
        registerMessageType(VoiceMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageTemplate(new BuiltInProviders.TextMessageItemProvider());
        registerMessageTemplate(new BuiltInProviders.VoiceMessageItemProvider());
        registerMessageTemplate(new BuiltInProviders.ImageMessageItemProvider());
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Registers the provider for the content class its @ProviderTag names. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.registerMessageTemplate(provider);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        RongContext.setGroupUserInfoProvider(provider, isCacheGroupUserInfo);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /** The newest count messages of the conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  final RongIMClient.ResultCallback<List<Message>> callback) {
        final List<Message> messages = RongIMClient.getLatestMessages(type, targetId, count);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(messages);
            }
        });
    }

    public int getUnreadCount(Conversation.ConversationType type, String targetId) {
        return RongIMClient.getUnreadCount(type, targetId);
    }

    /** Sends a message as the logged-in user into its conversation's store. */
    public void sendMessage(Message message, RongIMClient.ResultCallback<Message> callback) {
        // The real kit's sendMessage also takes push content and push data and reports through a
        // send callback; this stub takes only the result callback.
        RongIMClient.sendMessage(message, callback);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.putUserInfo(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongContext.putGroupInfo(group);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    private void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Stand-in internal (StandInRun.reset): forgets cached user and group info. */
    static void clearCaches() {
        RongContext.clearCaches();
    }
}

/* Stand-in for the Rong IM SDK's RongIMClient (not available here). The IM cloud is in-process:
 * this class is the connection (a token logs in as the user it was issued to), the registry of
 * message types by @MessageTag, and the per-conversation message store (sent messages, messages a
 * run delivers, unread counts). Callbacks and listeners are called on the main looper, later, as
 * the real SDK does. A run feeds it through io.rong.imkit.StandInRun. */
package io.rong.imlib;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.common.MainThread;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final String TAG = "RongIMClient";

    public enum ErrorCode {
        PARAMETER_ERROR, NOT_CONNECTED
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        /** The cloud refused the token; the app should fetch a new one. */
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        /** left: how many more received messages follow in this batch (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTING, CONNECTED, DISCONNECTED, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    /** Stand-in internal: who issued the tokens (the app's server) and to which IM user. */
    public interface TokenIssuer {
        /** The IM user the token was issued to; null for a token never issued or expired. */
        String userOf(String token);
    }

    /** Stand-in internal: told of every message stored (sent or received), on the main looper. */
    public interface StoreObserver {
        void onMessageStored(Message message);
    }

    private static String currentUserId;
    private static ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private static final Set<String> refusedTokens = new HashSet<>();
    private static TokenIssuer tokenIssuer;
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final Map<String, List<Message>> store = new HashMap<>();
    private static final Map<String, Integer> unread = new HashMap<>();
    private static final List<StoreObserver> observers = new ArrayList<>();
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;
    private static int nextMessageId = 1;

    /** Logs in with token as the user it was issued to; a token not issued, expired or refused by
     * the run fails with onTokenIncorrect. */
    public static void connect(final String token, final ConnectCallback callback) {
        if (token == null || token.length() == 0) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        final String userId;
        final boolean refused;
        synchronized (RongIMClient.class) {
            userId = tokenIssuer == null || refusedTokens.contains(token) ? null : tokenIssuer.userOf(token);
            refused = userId == null;
            if (refused) {
                currentUserId = null;
                status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
            } else {
                currentUserId = userId;
                status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
            }
        }
        Log.d(TAG, "connect " + (refused ? "refused" : "as " + userId));
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                if (refused) {
                    notifyStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    if (callback != null) callback.onTokenIncorrect();
                } else {
                    notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    if (callback != null) callback.onSuccess(userId);
                }
            }
        });
    }

    private static void notifyStatus(ConnectionStatusListener.ConnectionStatus s) {
        ConnectionStatusListener listener = statusListener;
        if (listener != null) listener.onChanged(s);
    }

    public static synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public static synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public static synchronized void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static synchronized void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Registers a content class under its @MessageTag value, so received bodies can be decoded. */
    public static synchronized void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        types.put(tag.value(), type);
    }

    /** Builds a registered content from its encoded body; null for an unknown object name. */
    public static MessageContent decode(String objectName, byte[] body) {
        Class<? extends MessageContent> type;
        synchronized (RongIMClient.class) {
            type = types.get(objectName);
        }
        if (type == null) {
            Log.e(TAG, "unregistered message type " + objectName);
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) body);
        } catch (Exception e) {
            throw new IllegalStateException("cannot decode " + objectName, e);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    /** Stores a message when its type is persisted and counts it when received and counted. */
    private static synchronized void keep(Message message) {
        int flag = flagOf(message.getContent());
        message.setMessageId(nextMessageId++);
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        message.setObjectName(tag == null ? null : tag.value());
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        String k = key(message.getConversationType(), message.getTargetId());
        List<Message> list = store.get(k);
        if (list == null) {
            list = new ArrayList<>();
            store.put(k, list);
        }
        list.add(message);
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
            Integer n = unread.get(k);
            unread.put(k, n == null ? 1 : n + 1);
        }
    }

    private static void tellObservers(Message message) {
        List<StoreObserver> copy;
        synchronized (RongIMClient.class) {
            copy = new ArrayList<>(observers);
        }
        for (StoreObserver o : copy) {
            o.onMessageStored(message);
        }
    }

    /** Sends a message: stamped with the logged-in user and kept in its conversation. */
    public static void sendMessage(final Message message, final ResultCallback<Message> callback) {
        final String sender = getCurrentUserId();
        if (sender == null) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
                }
            });
            return;
        }
        message.setSenderUserId(sender);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        keep(message);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                tellObservers(message);
                if (callback != null) callback.onSuccess(message);
            }
        });
    }

    /** A message arriving from the cloud (given by a run): kept, then observers and the app's listener. */
    public static Message receive(Conversation.ConversationType type, String targetId, String senderUserId,
                                  MessageContent content) {
        final Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentTime(System.currentTimeMillis());
        keep(message);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                tellObservers(message);
                OnReceiveMessageListener listener;
                synchronized (RongIMClient.class) {
                    listener = receiveListener;
                }
                if (listener != null) listener.onReceived(message, 0);
            }
        });
        return message;
    }

    /** The conversation's stored messages, oldest first. */
    public static synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = store.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** The newest count messages of the conversation, newest first. */
    public static synchronized List<Message> getLatestMessages(Conversation.ConversationType type, String targetId,
                                                               int count) {
        List<Message> all = getHistoryMessages(type, targetId);
        List<Message> latest = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && latest.size() < count; i--) {
            latest.add(all.get(i));
        }
        return latest;
    }

    public static synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        Integer n = unread.get(key(type, targetId));
        return n == null ? 0 : n;
    }

    public static synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        unread.remove(key(type, targetId));
    }

    public static synchronized void addStoreObserver(StoreObserver observer) {
        observers.add(observer);
    }

    public static synchronized void removeStoreObserver(StoreObserver observer) {
        observers.remove(observer);
    }

    /** Run input: connecting with this token will fire onTokenIncorrect. */
    public static synchronized void refuseToken(String token) {
        refusedTokens.add(token);
    }

    /** Run input: the app's server that issues the tokens connect checks. */
    public static synchronized void setTokenIssuer(TokenIssuer issuer) {
        tokenIssuer = issuer;
    }

    /** Run input: forget the connection, tokens, messages and unread counts (registered types and
     * the app's listeners stay, as they are set once per process). */
    public static synchronized void reset() {
        currentUserId = null;
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        refusedTokens.clear();
        store.clear();
        unread.clear();
    }
}

/* Stand-in for the Rong IMKit's RongContext (not available here): the kit's application context
 * (null until RongIM.init), the user / group / group-user info caches filled by the app's
 * providers and refresh calls, and the message item providers by content class. */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.common.MainThread;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private static RongIM.UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static RongIM.GroupUserInfoProvider groupUserInfoProvider;
    private static boolean cacheGroupUserInfo;

    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Set<String> usersAsked = new HashSet<>();
    private static final Map<String, Group> groups = new HashMap<>();
    private static final Map<String, GroupUserInfo> groupUsers = new HashMap<>();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private static final List<Runnable> infoWatchers = new ArrayList<>();

    private RongContext(Context base) {
        super(base);
    }

    static synchronized void init(Context context) {
        if (instance == null) {
            instance = new RongContext(context.getApplicationContext());
        }
    }

    /** Null until RongIM.init has run. */
    public static synchronized RongContext getInstance() {
        return instance;
    }

    static synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cache) {
        userInfoProvider = provider;
        cacheUserInfo = cache;
    }

    static synchronized void setGroupUserInfoProvider(RongIM.GroupUserInfoProvider provider, boolean cache) {
        groupUserInfoProvider = provider;
        cacheGroupUserInfo = cache;
    }

    /**
     * The cached user, else asks the app's provider once per id: what it returns at once is used
     * (and cached when caching is on); a later refreshUserInfoCache fills the cache.
     */
    public UserInfo getUserInfoFromCache(String userId) {
        if (userId == null) return null;
        RongIM.UserInfoProvider provider;
        synchronized (RongContext.class) {
            UserInfo cached = users.get(userId);
            if (cached != null || userInfoProvider == null || usersAsked.contains(userId)) {
                return cached;
            }
            usersAsked.add(userId);
            provider = userInfoProvider;
        }
        UserInfo info = provider.getUserInfo(userId);
        if (info != null) {
            synchronized (RongContext.class) {
                if (cacheUserInfo) users.put(userId, info);
            }
        }
        return info;
    }

    public Group getGroupInfoFromCache(String groupId) {
        synchronized (RongContext.class) {
            return groupId == null ? null : groups.get(groupId);
        }
    }

    /** The cached nickname of userId in groupId, else what the app's group user provider returns. */
    public GroupUserInfo getGroupUserInfoFromCache(String groupId, String userId) {
        String k = groupId + "/" + userId;
        RongIM.GroupUserInfoProvider provider;
        synchronized (RongContext.class) {
            GroupUserInfo cached = groupUsers.get(k);
            if (cached != null || groupUserInfoProvider == null) return cached;
            provider = groupUserInfoProvider;
        }
        GroupUserInfo info = provider.getGroupUserInfo(groupId, userId);
        if (info != null) {
            synchronized (RongContext.class) {
                if (cacheGroupUserInfo) groupUsers.put(k, info);
            }
        }
        return info;
    }

    static void putUserInfo(UserInfo info) {
        synchronized (RongContext.class) {
            users.put(info.getUserId(), info);
        }
        infoChanged();
    }

    static void putGroupInfo(Group group) {
        synchronized (RongContext.class) {
            groups.put(group.getId(), group);
        }
        infoChanged();
    }

    private static void infoChanged() {
        final List<Runnable> copy;
        synchronized (RongContext.class) {
            copy = new ArrayList<>(infoWatchers);
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                for (Runnable r : copy) r.run();
            }
        });
    }

    /** Stand-in internal: run (on the main looper) whenever cached user or group info changes. */
    public static synchronized void addInfoWatcher(Runnable watcher) {
        infoWatchers.add(watcher);
    }

    public static synchronized void removeInfoWatcher(Runnable watcher) {
        infoWatchers.remove(watcher);
    }

    static synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        templates.put(tag.messageContent(), provider);
    }

    /** The provider registered for this content class, or null. */
    public synchronized IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    /** Forgets cached user and group info (a run's reset). */
    static synchronized void clearCaches() {
        users.clear();
        usersAsked.clear();
        groups.clear();
        groupUsers.clear();
    }
}

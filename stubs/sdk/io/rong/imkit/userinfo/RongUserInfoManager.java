// Stand-in for the RongCloud IM SDK, which no registry serves: the kit's user profile cache, with
// the app's provider asked for ids it does not know.
package io.rong.imkit.userinfo;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private UserDataProvider.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProvided = isCacheUserInfo;
    }

    /** The cached profile; otherwise the provider's answer (cached if so set), or null. */
    public UserInfo getUserInfo(String userId) {
        UserDataProvider.UserInfoProvider asked;
        synchronized (this) {
            UserInfo cached = cache.get(userId);
            if (cached != null || provider == null) {
                return cached;
            }
            asked = provider;
        }
        UserInfo provided = asked.getUserInfo(userId);
        if (provided != null && cacheProvided) {
            refreshUserInfoCache(provided);
        }
        return provided;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        cache.put(userInfo.getUserId(), userInfo);
    }
}

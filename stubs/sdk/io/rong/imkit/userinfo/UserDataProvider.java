// Stand-in for the RongCloud IM SDK, which no registry serves: holds the user-info provider type.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    public interface UserInfoProvider {
        /** Asked for ids the cache does not know; may return null and refresh the cache later. */
        UserInfo getUserInfo(String userId);
    }
}

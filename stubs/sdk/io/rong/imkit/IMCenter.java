// Stand-in for the RongCloud IM SDK, which no registry serves: the IM kit facade. connect() signs
// the user of an IM token ("im:" + userId, parsed in io.rong.imlib.ImStore) into the in-process IM
// service; disconnect() signs out.
package io.rong.imkit;

import android.app.Application;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imlib.ImStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.InitOption;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private static String appKey;
    private static ConversationClickListener conversationClickListener;

    public static void init(Application application, String appKey, InitOption option) {
        IMCenter.appKey = appKey;
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /** Signs in the token's user; an empty or malformed token fails with RC_CONN_TOKEN_EXPIRE. */
    public void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        String userId = ImStore.userIdOf(token);
        if (appKey == null) {
            ImStore.post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT));
        } else if (userId == null) {
            ImStore.post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE));
        } else {
            ImStore.connect(userId);
            ImStore.post(() -> {
                callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            });
        }
    }

    public void disconnect() {
        ImStore.disconnect();
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }
}

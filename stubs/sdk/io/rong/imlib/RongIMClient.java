// Stand-in for the RongCloud IM SDK, which no registry serves: the legacy IM client (blacklist,
// remove conversation, logout) over the in-process store (io.rong.imlib.ImStore), and the connect
// callback types.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The connected user stops receiving messages from userId. */
    public void addToBlacklist(String userId, OperationCallback callback) {
        String me = ImStore.connectedUserId();
        if (me == null) {
            if (callback != null) {
                ImStore.post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            }
            return;
        }
        ImStore.addToBlacklist(me, userId);
        if (callback != null) {
            ImStore.post(callback::onSuccess);
        }
    }

    /** Deletes the connected user's conversation with targetId; reports whether there was one. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String me = ImStore.connectedUserId();
        if (me == null) {
            ImStore.post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        boolean removed = ImStore.removeConversation(me, type, targetId);
        ImStore.post(() -> callback.onSuccess(removed));
    }

    public void logout() {
        ImStore.disconnect();
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode e);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode e);
    }

    public enum ConnectionErrorCode {
        /** The token is empty or not a valid IM token. */
        RC_CONN_TOKEN_EXPIRE,
        /** The IM service was not initialised (IMCenter.init), so nothing can be reached. */
        RC_CONNECT_TIMEOUT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ErrorCode {
        /** No user is connected. */
        IPC_DISCONNECT
    }
}

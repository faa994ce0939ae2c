// Stand-in for the RongCloud IM SDK, which no registry serves: the core client, reading the
// connected user's conversations from the in-process store (io.rong.imlib.ImStore).
package io.rong.imlib;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /** No effect: the IM service runs in this process anyway. */
    public void enableSingleProcess(boolean singleProcess) {
    }

    /** Conversations of the given types, latest first; pinned ones are not kept, so topPriority changes nothing. */
    public void getConversationListByPage(IRongCoreCallback.ResultCallback<List<Conversation>> callback, long timestamp,
                                          int count, boolean topPriority, Conversation.ConversationType... types) {
        String me = ImStore.connectedUserId();
        if (me == null) {
            ImStore.post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT));
            return;
        }
        Set<Conversation.ConversationType> typeSet = EnumSet.noneOf(Conversation.ConversationType.class);
        Collections.addAll(typeSet, types);
        List<Conversation> list = ImStore.conversations(me, typeSet, timestamp, count);
        ImStore.post(() -> callback.onSuccess(list));
    }

    /** The conversation with targetId, or null when there is none. */
    public void getConversation(Conversation.ConversationType type, String targetId,
                                IRongCoreCallback.ResultCallback<Conversation> callback) {
        String me = ImStore.connectedUserId();
        if (me == null) {
            ImStore.post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT));
            return;
        }
        Conversation conversation = ImStore.conversation(me, type, targetId);
        ImStore.post(() -> callback.onSuccess(conversation));
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        ImStore.addListener(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        ImStore.removeListener(listener);
    }
}

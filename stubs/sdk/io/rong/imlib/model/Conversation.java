// Stand-in for the RongCloud IM SDK, which no registry serves: a conversation as the IM store
// reports it (a fresh copy per query: the app writes display values into the title, channel id,
// object name and draft slots).
package io.rong.imlib.model;

public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    private final Message message;
    private final long receivedTime;
    private int unreadMessageCount;
    private String conversationTitle;
    private String channelId;
    private String objectName;
    private String draft;

    /**
     * Only PRIVATE and GROUP exist in this stub, while the SDK's ConversationType also has kinds
     * such as CHATROOM and SYSTEM.
     */
    public enum ConversationType {
        PRIVATE, GROUP
    }

    public Conversation(ConversationType conversationType, String targetId, Message message, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.message = message;
        this.receivedTime = message == null ? 0 : message.getSentTime();
        this.unreadMessageCount = unreadMessageCount;
    }

    public String getTargetId() {
        return targetId;
    }

    public Message getMessage() {
        return message;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}

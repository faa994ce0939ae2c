// Stand-in for the RongCloud IM SDK, which no registry serves: conversation screen settings. The
// history count is how many stored messages ConversationFragment shows on opening; the remote
// count has no effect here (there is no remote history).
package io.rong.imkit.config;

public class ConversationConfig {
    private int conversationHistoryMessageCount = 10;
    private int conversationRemoteMessageCount = 10;

    public int getConversationHistoryMessageCount() {
        return conversationHistoryMessageCount;
    }

    public void setConversationHistoryMessageCount(int count) {
        conversationHistoryMessageCount = count;
    }

    public void setConversationRemoteMessageCount(int count) {
        conversationRemoteMessageCount = count;
    }
}

// Stand-in for the RongCloud IM SDK, which no registry serves: the kit's chat screen. It shows the
// connected user's messages with the conversation named in the activity's intent
// (RouteUtils.TARGET_ID / CONVERSATION_TYPE), the latest ConversationConfig history count of them,
// adds messages as they arrive, and sends text typed into its input with the "发送" button. Each row
// shows the sender's portrait (loaded by the kit image engine; a tap goes to onUserPortraitClick)
// and "name：text".
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.ImStore;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ConversationFragment extends Fragment {
    private final List<Message> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String targetId;
    private Conversation.ConversationType type;

    private final OnReceiveMessageWrapperListener receiver = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            String me = ImStore.connectedUserId();
            if (me != null && message.getTargetId().equals(targetId)) {
                ImStore.clearUnread(me, type, targetId);
                show(message);
            }
        }
    };

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String typeName = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        type = typeName == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(typeName);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<String>(requireContext(), 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Message message = shown.get(position);
                UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                LinearLayout row = new LinearLayout(getContext());
                ImageView portrait = new ImageView(getContext());
                int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
                row.addView(portrait, new LinearLayout.LayoutParams(size, size));
                if (sender != null && sender.getPortraitUri() != null) {
                    RongConfigCenter.featureConfig().getKitImageEngine().loadConversationPortrait(getContext(),
                            sender.getPortraitUri().toString(), portrait, message);
                }
                // Only a tap on the portrait is passed on; this stub never calls
                // onUserPortraitLongClick, which the SDK's chat screen calls on a long press of a
                // portrait.
                portrait.setOnClickListener(v -> {
                    ConversationClickListener listener = IMCenter.getConversationClickListener();
                    if (listener != null) {
                        listener.onUserPortraitClick(requireContext(), type, sender, targetId);
                    }
                });
                TextView text = new TextView(getContext());
                text.setText(getItem(position));
                row.addView(text);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ConversationClickListener listener = IMCenter.getConversationClickListener();
            if (listener != null) {
                listener.onMessageClick(requireContext(), view, shown.get(position));
            }
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            ConversationClickListener listener = IMCenter.getConversationClickListener();
            return listener != null && listener.onMessageLongClick(requireContext(), view, shown.get(position));
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The input bar is a bare text field and button, so only text can be sent, whereas the
        // SDK's input area also offers emoji, voice and plugin entries.
        LinearLayout bar = new LinearLayout(requireContext());
        EditText input = new EditText(requireContext());
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            String me = ImStore.connectedUserId();
            if (text.isEmpty() || me == null || targetId == null) {
                return;
            }
            Message sent = ImStore.send(me, targetId, TextMessage.obtain(text));
            if (sent != null) {
                input.setText("");
                show(sent);
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);

        String me = ImStore.connectedUserId();
        if (me != null && targetId != null) {
            List<Message> all = ImStore.messages(me, type, targetId);
            int count = RongConfigCenter.conversationConfig().getConversationHistoryMessageCount();
            for (Message message : all.subList(Math.max(0, all.size() - count), all.size())) {
                show(message);
            }
            ImStore.clearUnread(me, type, targetId);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        ImStore.addListener(receiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        ImStore.removeListener(receiver);
    }

    private void show(Message message) {
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        String name = sender == null || sender.getName() == null || sender.getName().isEmpty()
                ? message.getSenderUserId() : sender.getName();
        String body;
        // Only text content is shown as words; images and voice get a bracketed label and any
        // other content an empty body, where the SDK draws each message type in its own view.
        if (message.getContent() instanceof TextMessage) {
            body = ((TextMessage) message.getContent()).getContent();
        } else if (message.getContent() instanceof ImageMessage) {
            body = "[图片]";
        } else if (message.getContent() instanceof VoiceMessage) {
            body = "[语音]";
        } else {
            body = "";
        }
        shown.add(message);
        adapter.add(name + "：" + body);
    }
}

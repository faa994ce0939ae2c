// Stand-in for the RongCloud IM SDK, which no registry serves: the in-process IM service behind
// the client stand-ins. It holds the connected user, every user's conversations (kept in memory,
// both sides of each message), every user's blacklist and the receive listeners. A message sent to
// a user is stored on both sides; the listeners hear it, on the main thread, when the receiver is
// the connected user. A test makes a message arrive with send(otherUserId, connectedUserId, ...).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;

public final class ImStore {
    /** IM tokens have the form "im:" + userId (issued by the app's backend stand-in). */
    private static final String TOKEN_PREFIX = "im:";

    /** owner user id -> (conversation key -> that owner's side of the conversation) */
    private static final Map<String, Map<String, Side>> SIDES = new HashMap<>();
    /** owner user id -> users whose messages the owner refuses */
    private static final Map<String, Set<String>> BLACKLISTS = new HashMap<>();
    private static final List<OnReceiveMessageWrapperListener> LISTENERS = new ArrayList<>();
    private static String connectedUserId;

    private static class Side {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Side(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        Conversation toConversation() {
            return new Conversation(type, targetId, messages.isEmpty() ? null : messages.get(messages.size() - 1), unread);
        }
    }

    private ImStore() {
    }

    /** The user id an IM token stands for, or null for an empty or malformed token. */
    public static String userIdOf(String token) {
        if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
            return null;
        }
        return token.substring(TOKEN_PREFIX.length());
    }

    /** Forgets every conversation, blacklist, listener and the connection, as a new IM service would. */
    public static synchronized void reset() {
        SIDES.clear();
        BLACKLISTS.clear();
        LISTENERS.clear();
        connectedUserId = null;
    }

    public static synchronized void connect(String userId) {
        connectedUserId = userId;
    }

    public static synchronized void disconnect() {
        connectedUserId = null;
    }

    public static synchronized String connectedUserId() {
        return connectedUserId;
    }

    public static synchronized void addListener(OnReceiveMessageWrapperListener listener) {
        LISTENERS.add(listener);
    }

    public static synchronized void removeListener(OnReceiveMessageWrapperListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * Sends a private message from one user to another. Returns the sender's copy, or null when
     * the receiver has the sender on its blacklist (nothing is stored then).
     */
    public static Message send(String fromUserId, String toUserId, MessageContent content) {
        Message sent;
        Message received;
        List<OnReceiveMessageWrapperListener> hearing;
        synchronized (ImStore.class) {
            if (blacklist(toUserId).contains(fromUserId)) {
                return null;
            }
            long now = System.currentTimeMillis();
            Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
            sent = new Message(type, toUserId, fromUserId, content, now);
            side(fromUserId, type, toUserId).messages.add(sent);
            received = new Message(type, fromUserId, fromUserId, content, now);
            Side in = side(toUserId, type, fromUserId);
            in.messages.add(received);
            in.unread++;
            if (!toUserId.equals(connectedUserId)) {
                return sent;
            }
            hearing = new ArrayList<>(LISTENERS);
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (OnReceiveMessageWrapperListener listener : hearing) {
                    listener.onReceivedMessage(received, new ReceivedProfile());
                }
            }
        });
        return sent;
    }

    /** The owner's conversations of the given types, latest first, older than before (0: any). */
    public static synchronized List<Conversation> conversations(String ownerId, Set<Conversation.ConversationType> types,
                                                                long before, int count) {
        List<Conversation> list = new ArrayList<>();
        for (Side side : sides(ownerId).values()) {
            Conversation conversation = side.toConversation();
            if (types.contains(side.type) && (before <= 0 || conversation.getReceivedTime() < before)) {
                list.add(conversation);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getReceivedTime(), a.getReceivedTime()));
        return list.size() > count ? new ArrayList<>(list.subList(0, count)) : list;
    }

    public static synchronized Conversation conversation(String ownerId, Conversation.ConversationType type, String targetId) {
        Side side = sides(ownerId).get(key(type, targetId));
        return side == null ? null : side.toConversation();
    }

    public static synchronized boolean removeConversation(String ownerId, Conversation.ConversationType type, String targetId) {
        return sides(ownerId).remove(key(type, targetId)) != null;
    }

    public static synchronized List<Message> messages(String ownerId, Conversation.ConversationType type, String targetId) {
        Side side = sides(ownerId).get(key(type, targetId));
        return side == null ? new ArrayList<>() : new ArrayList<>(side.messages);
    }

    public static synchronized void clearUnread(String ownerId, Conversation.ConversationType type, String targetId) {
        Side side = sides(ownerId).get(key(type, targetId));
        if (side != null) {
            side.unread = 0;
        }
    }

    public static synchronized void addToBlacklist(String ownerId, String userId) {
        blacklist(ownerId).add(userId);
    }

    /** Whether ownerId has userId on the blacklist, as the IM server tells the app's backend. */
    public static synchronized boolean isBlacklisted(String ownerId, String userId) {
        return blacklist(ownerId).contains(userId);
    }

    /** Runs the callback on the main thread, as the SDK delivers its results. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static Map<String, Side> sides(String ownerId) {
        Map<String, Side> sides = SIDES.get(ownerId);
        if (sides == null) {
            sides = new HashMap<>();
            SIDES.put(ownerId, sides);
        }
        return sides;
    }

    private static Side side(String ownerId, Conversation.ConversationType type, String targetId) {
        Side side = sides(ownerId).get(key(type, targetId));
        if (side == null) {
            side = new Side(type, targetId);
            sides(ownerId).put(key(type, targetId), side);
        }
        return side;
    }

    private static Set<String> blacklist(String ownerId) {
        Set<String> blacklist = BLACKLISTS.get(ownerId);
        if (blacklist == null) {
            blacklist = new HashSet<>();
            BLACKLISTS.put(ownerId, blacklist);
        }
        return blacklist;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }
}

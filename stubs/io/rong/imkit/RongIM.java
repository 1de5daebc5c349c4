package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RongCloud's IMKit (stubs/): the IM service can't be had here. connect accepts a
 * non-empty token; the current user and the messages sent are kept in memory.
 */
public class RongIM {
    private static final RongIM instance = new RongIM();
    /** "type:targetId" of each conversation, to its messages as "sender: text" */
    private final Map<String, List<String>> conversations = new LinkedHashMap<>();
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;

    public static RongIM getInstance() {
        return instance;
    }

    /** A new connect signs the last user out; with no server to ask, the token stands for the user. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        instance.currentUserInfo = null;
        if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(token);
        }
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public Map<String, List<String>> getConversations() {
        return conversations;
    }

    public List<String> getMessages(Conversation.ConversationType type, String targetId) {
        return conversations.getOrDefault(type.getName() + ":" + targetId, Collections.<String>emptyList());
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, String text) {
        String sender = currentUserInfo == null ? ""
                : messageAttachedUserInfo ? currentUserInfo.getName() : currentUserInfo.getUserId();
        conversations.computeIfAbsent(type.getName() + ":" + targetId, k -> new ArrayList<>()).add(sender + ": " + text);
    }
}

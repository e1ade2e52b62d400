// Stand-in for the Easemob Kefu SDK's ChatManager (com.hyphenate.chat), an outside customer-service chat. It keeps
// each conversation's messages in memory: a sent message joins the conversation with its receiver, and asking for an
// evaluation makes the service answer with an invitation message that carries its rating scale. Listeners hear of
// received messages on the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.EvaluationInfo;
import com.hyphenate.helpdesk.model.MessageHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatManager {

    public interface MessageListener {
        void onMessage(List<Message> messages);
    }

    private final ChatClient client;
    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new ArrayList<>();

    ChatManager(ChatClient client) {
        this.client = client;
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversation with this service number, created empty when there is none yet. */
    public Conversation getConversation(String id) {
        Conversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new Conversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void sendMessage(Message message) {
        message.setFrom(client.currentUserName());
        getConversation(message.conversationId()).addMessage(message);
    }

    public Message getMessage(String msgId) {
        for (Conversation conversation : conversations.values()) {
            for (Message message : conversation.getAllMessages()) {
                if (message.messageId().equals(msgId)) {
                    return message;
                }
            }
        }
        return null;
    }

    public void asyncSendInviteEvaluationMessage(String toUser, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Message invitation = Message.createTxtReceiveMessage("请对我的服务做出评价", toUser, client.currentUserName());
            invitation.setAttribute(MessageHelper.ATTR_EVAL_REQUEST, new EvaluationInfo());
            receive(invitation);
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    private void receive(Message message) {
        getConversation(message.conversationId()).addMessage(message);
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessage(Collections.singletonList(message));
        }
    }
}

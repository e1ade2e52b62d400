// Stand-in for the Easemob Kefu SDK's Conversation (com.hyphenate.chat): the messages exchanged with one service
// number, kept in memory in the order they were sent or received.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Message> messages = new ArrayList<>();

    public List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    void addMessage(Message message) {
        messages.add(message);
    }
}

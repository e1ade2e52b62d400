// Stand-in for the Easemob Kefu SDK's Message (com.hyphenate.chat): one chat message, with its type, direction,
// body, sender, receiver and attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Message {

    public enum Type {
        TXT, IMAGE, VOICE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final String msgId = UUID.randomUUID().toString();
    private final Type type;
    private final Direct direct;
    private final EMMessageBody body;
    private String from;
    private final String to;
    private final Map<String, Object> attributes = new HashMap<>();

    private Message(Type type, Direct direct, EMMessageBody body, String from, String to) {
        this.type = type;
        this.direct = direct;
        this.body = body;
        this.from = from;
        this.to = to;
    }

    public static Message createTxtSendMessage(String content, String to) {
        return new Message(Type.TXT, Direct.SEND, new EMTextMessageBody(content), null, to);
    }

    public static Message createImageSendMessage(String filePath, String to) {
        return new Message(Type.IMAGE, Direct.SEND, new EMImageMessageBody(filePath), null, to);
    }

    static Message createTxtReceiveMessage(String content, String from, String to) {
        return new Message(Type.TXT, Direct.RECEIVE, new EMTextMessageBody(content), from, to);
    }

    public String messageId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody body() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    /** The other party: the receiver of a sent message, the sender of a received one. */
    String conversationId() {
        return direct == Direct.SEND ? to : from;
    }
}

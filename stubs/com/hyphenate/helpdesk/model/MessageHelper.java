// Stand-in for the Easemob Kefu SDK's MessageHelper (com.hyphenate.helpdesk.model): tells an evaluation invitation
// from a plain message, hands out its rating scale, and records the user's evaluation on it.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;

public class MessageHelper {
    /** The message attribute that holds an invitation's EvaluationInfo. */
    public static final String ATTR_EVAL_REQUEST = "weichat.evaluation";

    public enum MessageExtType {
        EvaluationMsg, None
    }

    public static MessageExtType getMessageExtType(Message message) {
        return getEvalRequest(message) != null ? MessageExtType.EvaluationMsg : MessageExtType.None;
    }

    /** The invitation's EvaluationInfo, or null when the message is no evaluation invitation. */
    public static EvaluationInfo getEvalRequest(Message message) {
        Object value = message == null ? null : message.getAttribute(ATTR_EVAL_REQUEST);
        return value instanceof EvaluationInfo ? (EvaluationInfo) value : null;
    }

    public static void sendEvalMessage(Message message, String content, EvaluationInfo.Degree degree,
                                       List<EvaluationInfo.TagInfo> tags, Callback callback) {
        EvaluationInfo info = getEvalRequest(message);
        if (info == null || degree == null) {
            callback.onError(-1, info == null ? "not an evaluation invitation" : "no degree chosen");
            return;
        }
        info.evaluate(degree, content, tags);
        callback.onSuccess();
    }
}

// Stand-in for the Easemob Kefu SDK's leave-message manager (com.hyphenate.chat), an outside service: it takes the
// tickets of a logged-in user and keeps them in memory, where getLeaveMsgs() lists them.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.ValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class LeaveMsgManager {
    private final ChatClient client;
    private final List<String> leaveMsgs = new ArrayList<>();

    LeaveMsgManager(ChatClient client) {
        this.client = client;
    }

    public void createLeaveMsg(String body, String projectId, String targetUser, ValueCallBack<String> callback) {
        if (!client.isLoggedInBefore()) {
            callback.onError(ChatClient.USER_NOT_LOGIN, "not logged in");
            return;
        }
        leaveMsgs.add(body);
        callback.onSuccess(body);
    }

    /** The ticket bodies (JSON) taken so far, oldest first. */
    public List<String> getLeaveMsgs() {
        return new ArrayList<>(leaveMsgs);
    }
}

// Stand-in for the Easemob Kefu SDK's ChatClient (com.hyphenate.chat), an outside customer-service chat. It keeps the
// logged-in account (in shared preferences once init(Context) has run, so it outlives the process like the SDK's
// login) and hands out the chat and leave-message managers, whose data live in memory. Results are reported at once
// on the calling thread.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_NOT_LOGIN = 201;

    private static final String KEY_USER = "user";
    private static final ChatClient instance = new ChatClient();

    private SharedPreferences prefs;
    private String currentUser;
    private ChatManager chatManager = new ChatManager(this);
    private LeaveMsgManager leaveMsgManager = new LeaveMsgManager(this);

    public static ChatClient getInstance() {
        return instance;
    }

    /** Starts the client for this app process: the stored login comes back, conversations start empty. */
    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hyphenate_chat", Context.MODE_PRIVATE);
        currentUser = prefs.getString(KEY_USER, null);
        chatManager = new ChatManager(this);
        leaveMsgManager = new LeaveMsgManager(this);
    }

    public void login(String userName, String password, Callback callback) {
        if (TextUtils.isEmpty(userName)) {
            callback.onError(INVALID_USER_NAME, "user name is empty");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(INVALID_PASSWORD, "password is empty");
            return;
        }
        setCurrentUser(userName);
        callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String currentUserName() {
        return currentUser;
    }

    public void logout(boolean unbindToken, Callback callback) {
        setCurrentUser(null);
        callback.onSuccess();
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public LeaveMsgManager leaveMsgManager() {
        return leaveMsgManager;
    }

    private void setCurrentUser(String user) {
        currentUser = user;
        if (prefs != null) {
            prefs.edit().putString(KEY_USER, user).apply();
        }
    }
}

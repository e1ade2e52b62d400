/*
 * Lazily creates one shared helper whose init hands the given context to the ChatClient singleton
 * of the chat SDK; apart from its own instance it keeps no state.
 */
package net.caldetia.pro.common;

import android.content.Context;

import com.hyphenate.chat.ChatClient;

/**
 * 客服（环信 kefu）聊天客户端初始化
 */
public class ChatClientHelper {

    private static ChatClientHelper instance;

    private ChatClientHelper() {
    }

    public static ChatClientHelper getInstance() {
        if (instance == null) {
            synchronized (ChatClientHelper.class) {
                if (instance == null) {
                    instance = new ChatClientHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化聊天客户端，在 Application.onCreate 中调用
     */
    public void init(Context context) {
        ChatClient.getInstance().init(context);
    }
}

// Stand-in for the Kefu EaseUI kit's ChatFragment (com.hyphenate.helpdesk.easeui.ui), the customer-service chat
// screen. Its views are built in code: a title bar, the MessageList of the conversation with the service number given
// in the argument "extra_service_im_number", and the EaseChatInputMenu (its id is the app's R.id.input_menu). Typed
// text is sent into the conversation; the extend menu item ITEM_PICTURE picks a picture and sends it; received
// messages (the service's evaluation invitations) show up as they arrive.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.helpdesk.easeui.widget.EaseChatInputMenu;
import com.hyphenate.helpdesk.easeui.widget.MessageList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ChatFragment extends Fragment {
    protected static final int ITEM_PICTURE = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    private static final String EXTRA_SERVICE_IM_NUMBER = "extra_service_im_number";

    public interface EaseChatFragmentListener {
        void onAvatarClick(String username);

        /** Return true when the click is handled. */
        boolean onMessageBubbleClick(Message message);

        void onMessageBubbleLongClick(Message message);

        /** Return true when the click is handled; otherwise the fragment handles ITEM_PICTURE. */
        boolean onExtendMenuItemClick(int itemId, View view);

        CustomChatRowProvider onSetCustomChatRowProvider();

        void onMessageSent();
    }

    protected String toChatUsername;
    protected EaseChatInputMenu inputMenu;
    protected MessageList messageList;
    protected EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    protected EaseChatFragmentListener chatFragmentListener;
    private TextView titleBar;

    private final ChatManager.MessageListener messageListener = messages -> messageList.refreshSelectLast();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleBar.setPadding(padding, padding, padding, padding);
        root.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageList = new MessageList(context);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context);
        inputMenu.setId(context.getResources().getIdentifier("input_menu", "id", context.getPackageName()));
        root.addView(inputMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        toChatUsername = args != null ? args.getString(EXTRA_SERVICE_IM_NUMBER) : null;
        initView();
        setUpView();
    }

    protected void initView() {
        extendMenuItemClickListener = (itemId, view) -> {
            if (chatFragmentListener != null && chatFragmentListener.onExtendMenuItemClick(itemId, view)) {
                return;
            }
            if (itemId == ITEM_PICTURE) {
                selectPicFromLocal();
            }
        };
        registerExtendMenuItem();
        inputMenu.init();
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
    }

    protected void setUpView() {
        titleBar.setText(toChatUsername);
        messageList.init(toChatUsername,
                chatFragmentListener != null ? chatFragmentListener.onSetCustomChatRowProvider() : null,
                new MessageList.MessageListItemClickListener() {
                    @Override
                    public boolean onBubbleClick(Message message) {
                        return chatFragmentListener != null && chatFragmentListener.onMessageBubbleClick(message);
                    }

                    @Override
                    public void onBubbleLongClick(Message message) {
                        if (chatFragmentListener != null) {
                            chatFragmentListener.onMessageBubbleLongClick(message);
                        }
                    }
                });
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /** Adds the extend menu's items (none here; a subclass registers its own through inputMenu). */
    protected void registerExtendMenuItem() {
    }

    public void setChatFragmentListener(EaseChatFragmentListener chatFragmentListener) {
        this.chatFragmentListener = chatFragmentListener;
    }

    protected void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    protected void sendTextMessage(String content) {
        sendMessage(Message.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(Message.createImageSendMessage(imagePath, toChatUsername));
    }

    protected void sendMessage(Message message) {
        ChatClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
        if (chatFragmentListener != null) {
            chatFragmentListener.onMessageSent();
        }
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCAL && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            sendPicByUri(data.getData());
        }
    }

    /** Copies the picked picture into the cache dir and sends that file. */
    protected void sendPicByUri(Uri uri) {
        File file = new File(getContext().getCacheDir(), "chat_image_" + System.currentTimeMillis());
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("ChatFragment", "cannot read picture " + uri, e);
            return;
        }
        sendImageMessage(file.getAbsolutePath());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
    }
}

// Stand-in for the Kefu EaseUI kit's MessageList (com.hyphenate.helpdesk.easeui.widget): a list of one conversation's
// messages, each shown by the row the CustomChatRowProvider gives for it (or the kit's ChatRowText). refresh()
// reloads the conversation from ChatClient's chat manager.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowText;

import java.util.ArrayList;
import java.util.List;

public class MessageList extends ListView {

    public interface MessageListItemClickListener {
        /** Return true when the click is handled; otherwise the row's own onBubbleClick runs. */
        boolean onBubbleClick(Message message);

        void onBubbleLongClick(Message message);
    }

    private final List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private String conversationId;
    private CustomChatRowProvider rowProvider;
    private MessageListItemClickListener itemClickListener;

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    public void init(String conversationId, CustomChatRowProvider rowProvider, MessageListItemClickListener itemClickListener) {
        this.conversationId = conversationId;
        this.rowProvider = rowProvider;
        this.itemClickListener = itemClickListener;
        setAdapter(adapter);
        refresh();
    }

    public void refresh() {
        messages.clear();
        messages.addAll(ChatClient.getInstance().chatManager().getConversation(conversationId).getAllMessages());
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        if (!messages.isEmpty()) {
            setSelection(messages.size() - 1);
        }
    }

    private final class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return rowProvider != null ? rowProvider.getCustomChatRowTypeCount() + 1 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            int type = rowProvider != null ? rowProvider.getCustomChatRowType(getItem(position)) : 0;
            return Math.max(type, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = getItem(position);
            ChatRow row = (ChatRow) convertView;
            if (row == null && getItemViewType(position) > 0) {
                row = rowProvider.getCustomChatRow(message, position, this);
            }
            if (row == null) {
                row = new ChatRowText(parent.getContext(), message, position, this);
            }
            row.setUpView(message, position, itemClickListener);
            return row;
        }
    }
}

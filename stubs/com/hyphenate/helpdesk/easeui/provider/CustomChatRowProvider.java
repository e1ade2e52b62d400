// Stand-in for the Kefu EaseUI kit (com.hyphenate.helpdesk.easeui): lets the app supply its own chat rows. Row types
// are 1 .. getCustomChatRowTypeCount(); a type of 0 or less (or a null row) leaves the message to the kit's text row.
package com.hyphenate.helpdesk.easeui.provider;

import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;

public interface CustomChatRowProvider {

    int getCustomChatRowTypeCount();

    int getCustomChatRowType(Message message);

    ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter);
}

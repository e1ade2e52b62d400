// Stand-in for the Kefu EaseUI kit's ChatRow (com.hyphenate.helpdesk.easeui.widget.chatrow): the base of a message
// row in the chat list (a LinearLayout). The constructor calls onInflatView() then onFindViewById(), so a subclass
// adds its views to this row there (fields they set must not have initialisers). The list calls setUpView for each
// message the row shows (rows are reused), which calls onSetUpView(); a click on bubbleLayout (when a subclass sets
// it) goes to the list's listener and, unless that handles it, to onBubbleClick().
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.MessageList;

public abstract class ChatRow extends LinearLayout {
    protected Context context;
    protected LayoutInflater inflater;
    protected BaseAdapter adapter;
    protected Message message;
    protected int position;
    protected View bubbleLayout;
    protected MessageList.MessageListItemClickListener itemClickListener;

    public ChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        onInflatView();
        onFindViewById();
    }

    public void setUpView(Message message, int position, MessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        onSetUpView();
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(v -> {
                if (this.itemClickListener == null || !this.itemClickListener.onBubbleClick(this.message)) {
                    onBubbleClick();
                }
            });
            bubbleLayout.setOnLongClickListener(v -> {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onBubbleLongClick(this.message);
                }
                return true;
            });
        }
    }

    /** Adds the row's views to this row (inflater.inflate(layout, this) or views built in code). */
    protected abstract void onInflatView();

    /** Finds the views added by onInflatView. */
    protected abstract void onFindViewById();

    /** Shows {@link #message} in the views. */
    protected abstract void onSetUpView();

    /** A click on bubbleLayout that the list's listener left alone. */
    protected void onBubbleClick() {
    }
}

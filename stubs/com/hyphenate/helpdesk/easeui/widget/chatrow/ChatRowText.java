// Stand-in for the Kefu EaseUI kit's text row (com.hyphenate.helpdesk.easeui.widget.chatrow): shows a message's text
// (or its type, for a message without text), at the right for sent messages and at the left for received ones.
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

public class ChatRowText extends ChatRow {
    private TextView contentView;

    public ChatRowText(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        addView(new TextView(context));
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) getChildAt(0);
        bubbleLayout = contentView;
    }

    @Override
    protected void onSetUpView() {
        setGravity(message.direct() == Message.Direct.SEND ? Gravity.END : Gravity.START);
        contentView.setText(message.body() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.body()).getMessage() : message.getType().name());
    }
}

/*
 * Draws a text message as a rounded bubble whose side and colours follow the message direction.
 * onInflatView builds the TextView once, onFindViewById gives it to the base as the bubble, and
 * onSetUpView fills it for the row's message. Subclasses change what is shown by overriding
 * getContentText, and reuse dp and the protected contentView.
 */
package net.caldetia.pro.widget.chatRow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;

/**
 * A text message in a bubble: blue at the right when sent, white at the left when received.
 */
public class CustomTextChatRow extends ChatRow {

    // Set in onInflatView, which the super constructor calls, so no initialiser here.
    protected TextView contentView;

    public CustomTextChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        setOrientation(VERTICAL);
        int padding = dp(10);
        setPadding(padding, padding / 2, padding, padding / 2);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(padding, dp(8), padding, dp(8));
        // Bubbles wrap at two thirds of the screen width, for example 720 px on a 1080 px wide
        // screen, so long text breaks into several lines.
        contentView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 2 / 3);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
        bubbleLayout = contentView;
    }

    @Override
    protected void onSetUpView() {
        // Gravity, background and text colour are set again on every setup, since each one depends
        // on the direction.
        boolean send = message.direct() == Message.Direct.SEND;
        setGravity(send ? Gravity.END : Gravity.START);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(dp(8));
        bubble.setColor(send ? Color.parseColor("#3881ea") : Color.WHITE);
        contentView.setBackground(bubble);
        contentView.setTextColor(send ? Color.WHITE : Color.parseColor("#333333"));
        contentView.setText(getContentText());
    }

    /**
     * The text shown in the bubble.
     */
    protected String getContentText() {
        // A body that is not a text body gives an empty bubble rather than null.
        return message.body() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.body()).getMessage() : "";
    }

    /**
     * Same rounding as in the picture row: 8 dp at density 1.5 is 12 + 0.5 = 12.5, cut to 12.
     */
    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

package net.caldetia.pro.widget.chatRow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.EvaluationInfo;
import com.hyphenate.helpdesk.model.MessageHelper;

import net.caldetia.pro.widget.dialog.ChatCommentDialog;

/**
 * The service's invitation to rate the session: its text, and under it a "评价" button that opens
 * ChatCommentDialog. Once rated the button shows "已评价" with the chosen degree and is disabled.
 */
public class ChatRowEvaluation extends CustomTextChatRow {

    // Set in onInflatView, which the super constructor calls, so no initialiser here.
    private TextView evaluateView;

    public ChatRowEvaluation(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        super.onInflatView();
        evaluateView = new TextView(context);
        evaluateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        evaluateView.setTextColor(Color.WHITE);
        evaluateView.setPadding(dp(16), dp(6), dp(16), dp(6));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(6);
        addView(evaluateView, params);
    }

    @Override
    protected void onSetUpView() {
        super.onSetUpView();
        EvaluationInfo info = MessageHelper.getEvalRequest(message);
        EvaluationInfo.Degree degree = info == null ? null : info.getEvaluatedDegree();
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setColor(Color.parseColor(degree == null ? "#3881ea" : "#cccccc"));
        evaluateView.setBackground(background);
        evaluateView.setText(degree == null ? "评价" : "已评价：" + degree.getName());
        evaluateView.setEnabled(degree == null);
        evaluateView.setOnClickListener(v -> new ChatCommentDialog(context, message.messageId(), message.getFrom()).show());
    }
}

// Stand-in for Android-AlertView 1.0.3: a dialog with an optional title and message and a row of buttons (the
// cancel button first, then the destructive and the other buttons). A press dismisses the dialog and reports the
// button's position to the OnItemClickListener, -1 for cancel; the OnDismissListener hears every dismissal.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style {
        Alert
    }

    private static final int CANCEL_POSITION = -1;

    private final Dialog dialog;
    private OnDismissListener onDismissListener;

    /**
     * The style argument is ignored here, and every AlertView is built as a centered alert dialog,
     * whereas the library uses the style to choose between an alert layout and an action-sheet
     * layout.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        if (msg != null) {
            TextView msgView = new TextView(context);
            msgView.setText(msg);
            msgView.setGravity(Gravity.CENTER);
            msgView.setPadding(0, padding / 2, 0, padding / 2);
            root.addView(msgView);
        }
        List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        int count = buttons.size() + (cancel != null ? 1 : 0);
        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(count <= 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.addView(buttonBar);
        if (cancel != null) {
            addButton(buttonBar, cancel, CANCEL_POSITION, onItemClickListener);
        }
        for (int i = 0; i < buttons.size(); i++) {
            addButton(buttonBar, buttons.get(i), i, onItemClickListener);
        }
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        });
    }

    private void addButton(LinearLayout bar, String text, final int position, final OnItemClickListener listener) {
        Button button = new Button(bar.getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(this, position);
            }
            dismiss();
        });
        boolean horizontal = bar.getOrientation() == LinearLayout.HORIZONTAL;
        bar.addView(button, new LinearLayout.LayoutParams(horizontal ? 0 : LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, horizontal ? 1 : 0));
    }

    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

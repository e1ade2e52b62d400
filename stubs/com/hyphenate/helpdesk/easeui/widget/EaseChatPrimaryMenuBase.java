// Stand-in for the Kefu EaseUI kit's EaseChatPrimaryMenuBase (com.hyphenate.helpdesk.easeui.widget): the base of a
// chat input bar (text box, send button, "+" button). A subclass builds its own views and tells the listener when
// the user sends text or toggles the extend menu; EaseChatInputMenu sets the listener in init().
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EaseChatPrimaryMenuBase extends RelativeLayout {

    public interface EaseChatPrimaryMenuListener {
        /** The user sends this text. */
        void onSendBtnClicked(String content);

        /** The user shows or hides the extend menu (pictures, leave a message, rate). */
        void onToggleExtendClicked();
    }

    protected EaseChatPrimaryMenuListener listener;

    public EaseChatPrimaryMenuBase(Context context) {
        super(context);
    }

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }
}

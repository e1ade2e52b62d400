// Stand-in for the Kefu EaseUI kit's EaseChatInputMenu (com.hyphenate.helpdesk.easeui.widget): the chat's input area,
// built in code: the primary menu (the app's own, set with setCustomPrimaryMenu before init()) over the extend menu,
// which is hidden until the primary menu toggles it. Text sent from the primary menu goes to the input menu listener.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private final FrameLayout primaryMenuContainer;
    private final FrameLayout extendMenuContainer;
    private final EaseChatExtendMenu extendMenu;
    private EaseChatPrimaryMenuBase primaryMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenuContainer = new FrameLayout(context);
        addView(primaryMenuContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        extendMenuContainer = new FrameLayout(context);
        extendMenuContainer.setVisibility(GONE);
        extendMenu = new EaseChatExtendMenu(context);
        extendMenuContainer.addView(extendMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(extendMenuContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCustomPrimaryMenu(EaseChatPrimaryMenuBase primaryMenu) {
        this.primaryMenu = primaryMenu;
    }

    /** Puts the primary menu in place; later calls do nothing. */
    public void init() {
        if (primaryMenu == null || primaryMenu.getParent() != null) {
            return;
        }
        primaryMenuContainer.addView(primaryMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        primaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public void onToggleExtendClicked() {
                extendMenuContainer.setVisibility(extendMenuContainer.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatExtendMenu getExtendMenu() {
        return extendMenu;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, int viewId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, viewId, listener);
    }
}

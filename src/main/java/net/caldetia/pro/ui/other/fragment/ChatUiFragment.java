/*
 * Customises the helpdesk chat screen built on the library's ChatFragment. initView installs a
 * custom primary input menu before the base view setup runs, and greys the message list. It also
 * subscribes to a "commentSuccess" RxBus event that refreshes the list, and onDestroy unsubscribes
 * under the same key. The extend menu is restyled and given picture, leave-message and appraise
 * items, and clicks are routed through this fragment as its own listener. An inner provider maps
 * voice, text, evaluation and image messages to custom chat row classes, with separate ids for
 * sent and received.
 */
package net.caldetia.pro.ui.other.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.MessageHelper;

import net.caldetia.pro.R;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.other.activity.LeaveWordActivity;
import net.caldetia.pro.utils.DimensUtil;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.widget.CustomEaseChatPrimaryMenu;
import net.caldetia.pro.widget.chatRow.ChatRowEvaluation;
import net.caldetia.pro.widget.chatRow.CustomImgChatRow;
import net.caldetia.pro.widget.chatRow.CustomTextChatRow;
import net.caldetia.pro.widget.chatRow.CustomVoiceChatRow;

import rx.Observable;

public class ChatUiFragment extends ChatFragment implements ChatFragment.EaseChatFragmentListener {
    //文本 包括评价消息
    public static final int MESSAGE_TYPE_SENT_TXT = 1;
    /**
     * Each received id is its sent id plus one, so every message kind has a consecutive
     * sent/received pair.
     */
    public static final int MESSAGE_TYPE_RECV_TXT = MESSAGE_TYPE_SENT_TXT + 1;

    //语音
    public static final int MESSAGE_TYPE_SENT_VOICE = 3;
    public static final int MESSAGE_TYPE_RECV_VOICE = MESSAGE_TYPE_SENT_VOICE + 1;

    //图片消息
    public static final int MESSAGE_TYPE_SENT_IMAGE = 5;
    public static final int MESSAGE_TYPE_RECV_IMAGE = MESSAGE_TYPE_SENT_IMAGE + 1;


    //自定义评价
    public static final int MESSAGE_TYPE_SENT_EVAL = 7;
    /**
     * Ids 1 to 8 all stay below the row type count of 13 that the provider reports.
     */
    public static final int MESSAGE_TYPE_RECV_EVAL = MESSAGE_TYPE_SENT_EVAL + 1;

    // extend menu items
    private static final int ITEM_MESSAGE = 11;
    /**
     * Ids passed to registerExtendMenuItem and matched again in onExtendMenuItemClick.
     */
    private static final int ITEM_APPRAISE = 12;

    /**
     * Handle from RxBus.register, kept so onDestroy can unregister the same stream under the same
     * key.
     */
    private Observable<String> mCommentSuccess;

    @Override
    protected void initView() {
        inputMenu = getView().findViewById(R.id.input_menu);

        // Inflated without a parent, so its layout params come only from its own root. The layout
        // root must be a CustomEaseChatPrimaryMenu, or the cast on the next step fails.
        View chatPrimaryMenu = LayoutInflater.from(getContext()).inflate(R.layout.chat_primary_menu,null);

        inputMenu.setCustomPrimaryMenu((CustomEaseChatPrimaryMenu) chatPrimaryMenu);

        // The custom menu is set and initialised before super.initView runs.
        inputMenu.init();
        super.initView();

        initMessage();

        hideTitleBar();

        // Any non-null comment string refreshes the message list; a null value does nothing.
        mCommentSuccess = RxBus.getInstance().register("commentSuccess", String.class);
        mCommentSuccess.subscribe((comment)->{
            if (comment != null){
                messageList.refresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the RxBus would keep the subscription, and its refresh callback, after the
        // fragment is gone.
        RxBus.getInstance().unregister("commentSuccess",mCommentSuccess);
    }

    @Override
    protected void setUpView() {
        // Registered before the base setup runs, so the base class already has this listener and
        // this fragment's row provider while it builds the view.
        setChatFragmentListener(this);
        super.setUpView();
    }

    /**
     * 初始化
     */
    private void initMessage() {
        messageList.setBackgroundColor(Color.parseColor("#ededed"));
    }

    @Override
    protected void registerExtendMenuItem() {
        // The grid's parent container is styled as well as the grid. Its 30dp bottom padding is
        // converted to pixels for the current screen density.
        View extendMenu = (View) inputMenu.getExtendMenu().getParent();
        extendMenu.setBackgroundColor(Color.parseColor("#f6f6f6"));
        extendMenu.setPadding(0,0,0, DimensUtil.dp2px(getContext(),30));
        inputMenu.getExtendMenu().setNumColumns(3);
        inputMenu.getExtendMenu().setBackgroundColor(Color.parseColor("#f6f6f6"));
        //picture item, id 2
        inputMenu.registerExtendMenuItem(R.string.chat_img, R.drawable.chat_picture_selector, ITEM_PICTURE, R.id.chat_menu_pic,extendMenuItemClickListener);
        // Both extra items use the base class's extendMenuItemClickListener, so their clicks
        // arrive in onExtendMenuItemClick.
        inputMenu.registerExtendMenuItem(R.string.chat_message, R.drawable.ic_chat_message, ITEM_MESSAGE, R.id.chat_menu_message,extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.chat_appraise, R.drawable.ic_chat_appraise, ITEM_APPRAISE, R.id.chat_menu_appraise,extendMenuItemClickListener);
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Ids other than these two, such as the picture item, pass through without action here,
        // and every path returns false.
        switch (itemId){
            case ITEM_MESSAGE:
                // Casts the host activity to BaseActivity, so this fragment only works inside a
                // BaseActivity.
                StartActivityUtil.startActivity((BaseActivity) getActivity(), LeaveWordActivity.class);
                break;
            case ITEM_APPRAISE:
                // Sends an invite-evaluation message to the current chat partner; such messages
                // come back as text rows with the EvaluationMsg type and are drawn by
                // ChatRowEvaluation.
                ChatClient.getInstance().chatManager().asyncSendInviteEvaluationMessage(toChatUsername,null);
                break;
        }
        return false;
    }

    @Override
    public void onAvatarClick(String username) {
        //头像点击事件

    }

    @Override
    public boolean onMessageBubbleClick(Message message) {
        //消息框点击事件，demo这里不做覆盖，如需覆盖，return true
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(Message message) {
        //消息框长按

    }

    @Override
    public CustomChatRowProvider onSetCustomChatRowProvider() {
        return new DemoCustomChatRowProvider();
    }

    @Override
    public void onMessageSent() {
        //消息发送回调
        messageList.refreshSelectLast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 with RESULT_OK triggers a refresh; other codes and results are left
        // to the base class.
        if (resultCode == Activity.RESULT_OK) { //If response is normal.
            switch (requestCode) {
                case 5:
                    messageList.refresh();
                    break;
            }
        }
    }
    /**
     * 自定义chatrow类型.
     */
    private final class DemoCustomChatRowProvider implements CustomChatRowProvider {
        /**
         * For example, a received voice message gives 4, a sent evaluation text gives 7 and a
         * received image gives 6. Any other message type gives -1.
         */
        @Override
        public int getCustomChatRowType(Message message) {
            if(message.getType() == Message.Type.VOICE){
                return message.direct() == Message.Direct.RECEIVE ?
                        MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;
            }else if(message.getType() == Message.Type.TXT){
                MessageHelper.MessageExtType extType = MessageHelper.getMessageExtType(message);
                switch (extType){
                    case EvaluationMsg:
                        return message.direct() == Message.Direct.RECEIVE ?
                                MESSAGE_TYPE_RECV_EVAL : MESSAGE_TYPE_SENT_EVAL;
                    default:
                        return message.direct() == Message.Direct.RECEIVE ?
                                MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
                }
            }else if(message.getType() == Message.Type.IMAGE){
                return message.direct() == Message.Direct.RECEIVE ?
                        MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;
            }
            return -1;
        }

        @Override
        public ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter) {
            // Uses the same type tests as getCustomChatRowType, so each id returned there has a
            // matching row class here. Any other message type gets null.
            if(message.getType() == Message.Type.IMAGE){
                return new CustomImgChatRow(getActivity(), message, position, adapter);
            }else if(message.getType() == Message.Type.VOICE){
                return new CustomVoiceChatRow(getActivity(), message, position, adapter);
            }else if(message.getType() == Message.Type.TXT){
                MessageHelper.MessageExtType extType = MessageHelper.getMessageExtType(message);
                switch (extType){
                    case EvaluationMsg:
                        return new ChatRowEvaluation(getActivity(), message, position, adapter);
                    default:
                        return new CustomTextChatRow(getActivity(),message, position, adapter);
                }
            }
            return  null;
        }

        @Override
        public int getCustomChatRowTypeCount() {
            return 13;
        }
    }

}

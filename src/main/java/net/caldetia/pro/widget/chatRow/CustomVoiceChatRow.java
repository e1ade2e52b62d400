package net.caldetia.pro.widget.chatRow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.chat.Message;

import java.io.IOException;

import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.utils.audiorecordutil.MediaHelper;

/**
 * A voice message: the bubble shows its length, e.g. "语音 5″". A tap plays it, a tap while it plays
 * stops it.
 */
public class CustomVoiceChatRow extends CustomTextChatRow {

    // The message whose recording is playing, shared by all voice rows since one player plays.
    private static Message sPlayingMessage;

    public CustomVoiceChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected String getContentText() {
        int length = message.body() instanceof EMVoiceMessageBody ? ((EMVoiceMessageBody) message.body()).getLength() : 0;
        return (message == sPlayingMessage ? "播放中 " : "语音 ") + length + "″";
    }

    @Override
    protected void onBubbleClick() {
        if (message == sPlayingMessage) {
            MediaHelper.stop();
            sPlayingMessage = null;
        } else if (message.body() instanceof EMVoiceMessageBody) {
            try {
                MediaHelper.playSound(((EMVoiceMessageBody) message.body()).getLocalUrl(), mp -> {
                    sPlayingMessage = null;
                    adapter.notifyDataSetChanged();
                });
                sPlayingMessage = message;
            } catch (IOException e) {
                sPlayingMessage = null;
                ToastUtil.showShortToast("播放错误");
            }
        }
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows a picture message as a 120 dp square thumbnail, cropped to fill, loaded by Glide from the
 * message's local file. The ChatRow hooks are overridden in turn: onInflatView builds the
 * ImageView, onFindViewById hands it to the base as the bubble, onSetUpView aligns it and loads
 * the picture, and onBubbleClick opens the full-screen viewer with the same path.
 */
package net.caldetia.pro.widget.chatRow;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;

import net.caldetia.pro.ui.other.ShareDataDisplayImgActivity;

/**
 * A picture message as a thumbnail, at the right when sent and at the left when received. A tap
 * shows the picture full screen.
 */
public class CustomImgChatRow extends ChatRow {

    // Set in onInflatView, which the super constructor calls, so no initialiser here.
    private ImageView imageView;

    public CustomImgChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        setOrientation(VERTICAL);
        int padding = dp(10);
        setPadding(padding, padding / 2, padding, padding / 2);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(dp(120), dp(120)));
    }

    @Override
    protected void onFindViewById() {
        // The thumbnail itself is the bubble view given to the base; there is no separate bubble
        // container around it.
        bubbleLayout = imageView;
    }

    @Override
    protected void onSetUpView() {
        // The row is a vertical LinearLayout, so its gravity moves the thumbnail to the sender's
        // side.
        setGravity(message.direct() == Message.Direct.SEND ? Gravity.END : Gravity.START);
        Glide.with(context).load(getImagePath()).into(imageView);
    }

    @Override
    protected void onBubbleClick() {
        Intent intent = new Intent(context, ShareDataDisplayImgActivity.class);
        // The viewer receives the same local path the thumbnail was loaded from, under the key
        // "fileUrl".
        intent.putExtra("fileUrl", getImagePath());
        context.startActivity(intent);
    }

    /**
     * Only the local file path is read; a body that is not an image body gives null.
     */
    private String getImagePath() {
        return message.body() instanceof EMImageMessageBody ? ((EMImageMessageBody) message.body()).getLocalUrl() : null;
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, cut to 26.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Binds each BlushAnswerInfo into an answer row. The row shows the author's avatar, name and
 * title, an agree button whose color and icon follow vote_flag, a comment count, and either text
 * content or a voice duration depending on answer_type. Clicks on the agree button, the avatar and
 * the "more" view go through the adapter's child-click listener, so the hosting screen handles
 * what those taps do.
 */
package net.caldetia.pro.ui.main.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.data.main.protocol.BlushAnswerInfo;
import net.caldetia.pro.utils.DateUtils;
import net.caldetia.pro.utils.GlideUtils;
import net.caldetia.pro.widget.CircleImageView;

public class BlushDetailAdapter extends BaseQuickAdapter<BlushAnswerInfo,BaseViewHolder> {

    /**
     * Takes a raw List, which BaseQuickAdapter treats as a list of BlushAnswerInfo for every row.
     */
    public BlushDetailAdapter(@Nullable List data) {
        super(R.layout.item_blush_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlushAnswerInfo item) {
        CircleImageView commentHead = holder.getView(R.id.head);
        TextView commentName = holder.getView(R.id.name);
        TextView commentUserDec = holder.getView(R.id.user_desc);
        TextView zanBtn = holder.getView(R.id.agreee);
        TextView txt_content = holder.getView(R.id.content);
        TextView txtVoiceTime = holder.getView(R.id.audio_time);
        TextView comment = holder.getView(R.id.tv_comment);
        RelativeLayout voiceView = holder.getView(R.id.rl_audio);
        GlideUtils.setHead(mContext,item.getUser_info().getAvatar_file(), commentHead);
        // The name falls back from true_name to user_name and then to an empty string. Setting the
        // empty string clears any name left over from a recycled row.
        if (!TextUtils.isEmpty(item.getUser_info().getTrue_name())) {
            commentName.setText(item.getUser_info().getTrue_name());
        } else if (!TextUtils.isEmpty(item.getUser_info().getUser_name())) {
            commentName.setText(item.getUser_info().getUser_name());
        } else {
            commentName.setText("");
        }
        if (TextUtils.isEmpty(item.getUser_info().getTitle())) {
            commentUserDec.setVisibility(View.GONE);
        } else {
            commentUserDec.setVisibility(View.VISIBLE);
            commentUserDec.setText(item.getUser_info().getTitle());
        }
        // A vote_flag of 0 gets the normal icon and the first color. Any other value gets the
        // pressed icon and the second color.
        if (item.getVote_flag() == 0) {
            zanBtn.setTextColor(Color.parseColor("#8790a4"));
            zanBtn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_zan_normal), null, null, null);
        } else {
            zanBtn.setTextColor(Color.parseColor("#3881ea"));
            zanBtn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_zan_pressed), null, null, null);
        }
        // An empty or null agree count is shown as "0".
        zanBtn.setText(TextUtils.isEmpty(item.getAgree_count()) ? "0" : item.getAgree_count());
        comment.setText(item.getComment_count()+ " 条评论");
        // Only answer_type 1 is treated as text. Every other value shows the voice block with its
        // duration formatted by DateUtils.timeFormat.
        if (item.getAnswer_type() == 1) {
            txt_content.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.GONE);
            txt_content.setText(item.getAnswer_content_text());
        } else {
            txt_content.setVisibility(View.GONE);
            voiceView.setVisibility(View.VISIBLE);
            txtVoiceTime.setText(DateUtils.timeFormat(item.getVoice_time()));
        }
        // These three ids are registered for child clicks, so taps on them reach the adapter's
        // item-child-click listener together with the row position.
        holder.addOnClickListener(R.id.agreee)
                .addOnClickListener(R.id.head)
                .addOnClickListener(R.id.more);
    }
}

/*
 * Binds each UserCommentInfo to item_user_fragment_comment, filling in an avatar loaded through
 * Glide, a display name, the evaluation text and a star rating. Both the avatar and the name come
 * from the nested user_info, so every item needs a non-null user_info.
 */
package net.caldetia.pro.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.data.main.protocol.UserCommentInfo;
import net.caldetia.pro.widget.CircleImageView;

public class UserCommentAdapter extends BaseQuickAdapter<UserCommentInfo, BaseViewHolder> {
    public UserCommentAdapter(@Nullable List<UserCommentInfo> data) {
        super(R.layout.item_user_fragment_comment,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserCommentInfo item) {
        CircleImageView head=helper.getView(R.id.head);
        TextView name=helper.getView(R.id.name);
        RatingBar rtb=helper.getView(R.id.rating_bar);
        TextView content=helper.getView(R.id.content);

        // A null or empty avatar path skips the Glide request.
        if (!TextUtils.isEmpty(item.getUser_info().getAvatar_file())) {
            Glide.with(mContext).load(item.getUser_info().getAvatar_file()).into(head);
        }
        //判断是否实名认证
        if(!TextUtils.isEmpty(item.getUser_info().getTrue_name())){
            name.setText(item.getUser_info().getTrue_name());
        }else if(!TextUtils.isEmpty(item.getUser_info().getUser_name())){
            name.setText(item.getUser_info().getUser_name());
        }

        if(!TextUtils.isEmpty(item.getEvaluation())){
            content.setText(item.getEvaluation());
        }

        if(!TextUtils.isEmpty(item.getSatisfaction())){
            // Float.valueOf parses the satisfaction string, so "4.5" sets a rating of 4.5, and a
            // non-numeric value throws NumberFormatException.
            rtb.setRating(Float.valueOf(item.getSatisfaction()));
        }
    }
}

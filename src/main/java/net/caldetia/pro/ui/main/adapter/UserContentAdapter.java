/*
 * Turns user content records into list rows through the multi-type support of
 * BaseMultiItemQuickAdapter. Each record's item type picks one of two layouts, and convert then
 * fills it. Both layouts use the same view ids and the same binding steps: a header showing the
 * last answerer or else the item's own author, a content text, an optional image, and four
 * counters. Most optional views are set to VISIBLE or GONE on every bind, because the library
 * reuses row views. After the type-specific binding, the avatar is registered for child clicks.
 */
package net.caldetia.pro.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.data.main.protocol.UserContentInfo;
import net.caldetia.pro.utils.GlideUtils;
import net.caldetia.pro.widget.CircleImageView;

/**
 * Adapter for records whose getItemType value is 1 (question layout) or 2 (article layout).
 */
public class UserContentAdapter extends BaseMultiItemQuickAdapter<UserContentInfo, BaseViewHolder> {

    /**
     * The list is handed to the library as a raw List. Each addItemType call links a type value to
     * the layout inflated for rows of that type.
     */
    public UserContentAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_fragment_user_content_ques);
        addItemType(2, R.layout.item_fragment_user_content_article);
    }

    /**
     * Called by the library for each row it binds. The helper may hold views already filled for a
     * different record, which is why optional views have their visibility set each time.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserContentInfo item) {
        // The type value chooses both the layout that was inflated and the branch that fills it,
        // so these cases must match the values registered in the constructor.
        switch (item.getItemType()) {
            case 1:
                RelativeLayout rlHead = helper.getView(R.id.rl_head);
                CircleImageView head = helper.getView(R.id.head);
                TextView name = helper.getView(R.id.name);
                TextView userDesc = helper.getView(R.id.user_desc);
                TextView tvShell = helper.getView(R.id.tv_shell);
                TextView tvCollect = helper.getView(R.id.tv_collect);
                TextView tvComment = helper.getView(R.id.tv_comment);
                TextView tvAtten = helper.getView(R.id.tv_atten);

                TextView tvContent = helper.getView(R.id.tv_content);
                ImageView ivContent = helper.getView(R.id.iv_content);
                // Hides the whole header row when there is no author to show from either source.
                if (item.getLast_answer() == null && item.getUser_info() == null) {
                    rlHead.setVisibility(View.GONE);
                } else {
                    rlHead.setVisibility(View.VISIBLE);
                    // The last answer's author is preferred over the item's own author. For
                    // example, a question with a last answer by one user and user_info for another
                    // shows the answerer's avatar, name and title.
                    if (item.getLast_answer() != null && item.getLast_answer().getUser_info() != null) {
                        // The answerer's avatar goes through GlideUtils.setHead, while the item
                        // author's avatar further down is loaded with Glide directly.
                        GlideUtils.setHead(mContext, item.getLast_answer().getUser_info().getAvatar_file(), head);
                        // The name is true_name when it is non-empty and falls back to user_name
                        // otherwise.
                        if (!TextUtils.isEmpty(item.getLast_answer().getUser_info().getTrue_name())) {
                            name.setText(item.getLast_answer().getUser_info().getTrue_name());
                        } else if (!TextUtils.isEmpty(item.getLast_answer().getUser_info().getUser_name())) {
                            name.setText(item.getLast_answer().getUser_info().getUser_name());
                        }
                        // The title line is collapsed with GONE when empty, so a reused row does
                        // not keep the previous record's title.
                        if (!TextUtils.isEmpty(item.getLast_answer().getUser_info().getTitle())) {
                            userDesc.setVisibility(View.VISIBLE);
                            userDesc.setText(item.getLast_answer().getUser_info().getTitle());
                        } else {
                            userDesc.setVisibility(View.GONE);
                        }
                    } else if (item.getUser_info() != null) {
                        // This branch runs only when the last answer is missing or has no author,
                        // and the item has its own user_info.
                        Glide.with(mContext).load(item.getUser_info().getAvatar_file()).into(head);
                        if (!TextUtils.isEmpty(item.getUser_info().getTrue_name())) {
                            name.setText(item.getUser_info().getTrue_name());
                        } else if (!TextUtils.isEmpty(item.getUser_info().getUser_name())) {
                            name.setText(item.getUser_info().getUser_name());
                        }
                        if (!TextUtils.isEmpty(item.getUser_info().getTitle())) {
                            userDesc.setVisibility(View.VISIBLE);
                            userDesc.setText(item.getUser_info().getTitle());
                        } else {
                            userDesc.setVisibility(View.GONE);
                        }
                    }
                }

                // A non-empty title replaces the question content
                if (!TextUtils.isEmpty(item.getQuestion_content())) {
                    // Question text is written first so that a non-empty title, checked next, can
                    // overwrite it.
                    tvContent.setText(item.getQuestion_content());
                }
                if (!TextUtils.isEmpty(item.getTitle())) {
                    tvContent.setText(item.getTitle());
                }
                // The content image is shown and loaded only when article_img is non-empty, and
                // collapsed otherwise.
                if (!TextUtils.isEmpty(item.getArticle_img())) {
                    ivContent.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(item.getArticle_img()).into(ivContent);
                } else {
                    ivContent.setVisibility(View.GONE);
                }
                // Counters are strings, and only emptiness is tested. A shell value of "0" is
                // still shown as "0贝壳", while null or "" hides the view.
                if (!TextUtils.isEmpty(item.getShell())) {
                    tvShell.setVisibility(View.VISIBLE);
                    // Each counter's text is the raw string with a fixed Chinese unit label
                    // appended.
                    tvShell.setText(item.getShell() + "贝壳");
                } else {
                    tvShell.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getFavorite_count())) {
                    tvCollect.setVisibility(View.VISIBLE);
                    tvCollect.setText(item.getFavorite_count() + "条收藏");
                } else {
                    tvCollect.setVisibility(View.GONE);
                }
                // The answer count takes precedence over comments, and both share one view. With
                // answer_count "3" and comments "5", the view reads "3条回答". The comment label
                // appears only when answer_count is null or empty.
                if (!TextUtils.isEmpty(item.getAnswer_count())) {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText(item.getAnswer_count() + "条回答");
                } else if (!TextUtils.isEmpty(item.getComments())) {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText(item.getComments() + "条评论");
                } else {
                    tvComment.setVisibility(View.GONE);
                }
                // The focus count is shown with its own suffix and hidden when empty.
                if (!TextUtils.isEmpty(item.getFocus_count())) {
                    tvAtten.setVisibility(View.VISIBLE);
                    tvAtten.setText(item.getFocus_count() + "人关注");
                } else {
                    tvAtten.setVisibility(View.GONE);
                }

                break;
            // The article layout is bound with the same ids and the same rules as the question
            // layout. A change to one case usually needs the same change in the other.
            case 2:
                RelativeLayout rlHead1 = helper.getView(R.id.rl_head);
                CircleImageView head1 = helper.getView(R.id.head);
                TextView name1 = helper.getView(R.id.name);
                TextView userDesc1 = helper.getView(R.id.user_desc);
                TextView tvShell1 = helper.getView(R.id.tv_shell);
                TextView tvCollect1 = helper.getView(R.id.tv_collect);
                TextView tvComment1 = helper.getView(R.id.tv_comment);
                TextView tvAtten1 = helper.getView(R.id.tv_atten);

                TextView tvContent1 = helper.getView(R.id.tv_content);
                ImageView ivContent1 = helper.getView(R.id.iv_content);
                // As in the question layout, the header is hidden only when both the last answer
                // and the item's own author are missing.
                if (item.getLast_answer() == null && item.getUser_info() == null) {
                    rlHead1.setVisibility(View.GONE);
                } else {
                    rlHead1.setVisibility(View.VISIBLE);
                    // The item's own author is used when there is no last answer or it carries no
                    // author.
                    if (item.getLast_answer() != null && item.getLast_answer().getUser_info() != null) {
                        GlideUtils.setHead(mContext, item.getLast_answer().getUser_info().getAvatar_file(), head1);
                        if (!TextUtils.isEmpty(item.getLast_answer().getUser_info().getTrue_name())) {
                            name1.setText(item.getLast_answer().getUser_info().getTrue_name());
                        } else if (!TextUtils.isEmpty(item.getLast_answer().getUser_info().getUser_name())) {
                            name1.setText(item.getLast_answer().getUser_info().getUser_name());
                        }
                        if (!TextUtils.isEmpty(item.getLast_answer().getUser_info().getTitle())) {
                            userDesc1.setVisibility(View.VISIBLE);
                            userDesc1.setText(item.getLast_answer().getUser_info().getTitle());
                        } else {
                            userDesc1.setVisibility(View.GONE);
                        }
                    } else if (item.getUser_info() != null) {
                        // Loads the item author's avatar straight into the header image, without
                        // the helper used for the last answerer.
                        Glide.with(mContext).load(item.getUser_info().getAvatar_file()).into(head1);
                        if (!TextUtils.isEmpty(item.getUser_info().getTrue_name())) {
                            name1.setText(item.getUser_info().getTrue_name());
                        } else if (!TextUtils.isEmpty(item.getUser_info().getUser_name())) {
                            name1.setText(item.getUser_info().getUser_name());
                        }
                        if (!TextUtils.isEmpty(item.getUser_info().getTitle())) {
                            userDesc1.setVisibility(View.VISIBLE);
                            userDesc1.setText(item.getUser_info().getTitle());
                        } else {
                            userDesc1.setVisibility(View.GONE);
                        }
                    }
                }

                // Same order as the question case: a non-empty title overwrites question_content.
                if (!TextUtils.isEmpty(item.getQuestion_content())) {
                    tvContent1.setText(item.getQuestion_content());
                }
                if (!TextUtils.isEmpty(item.getTitle())) {
                    tvContent1.setText(item.getTitle());
                }
                // Article rows show an image only when article_img is non-empty.
                if (!TextUtils.isEmpty(item.getArticle_img())) {
                    ivContent1.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(item.getArticle_img()).into(ivContent1);
                } else {
                    ivContent1.setVisibility(View.GONE);
                }
                // The shell counter is hidden when the value is empty and otherwise gets its unit
                // suffix.
                if (!TextUtils.isEmpty(item.getShell())) {
                    tvShell1.setVisibility(View.VISIBLE);
                    tvShell1.setText(item.getShell() + "贝壳");
                } else {
                    tvShell1.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getFavorite_count())) {
                    tvCollect1.setVisibility(View.VISIBLE);
                    tvCollect1.setText(item.getFavorite_count() + "条收藏");
                } else {
                    tvCollect1.setVisibility(View.GONE);
                }
                // The answer count again wins over the comment count for the shared view.
                if (!TextUtils.isEmpty(item.getAnswer_count())) {
                    tvComment1.setVisibility(View.VISIBLE);
                    tvComment1.setText(item.getAnswer_count() + "条回答");
                } else if (!TextUtils.isEmpty(item.getComments())) {
                    tvComment1.setVisibility(View.VISIBLE);
                    tvComment1.setText(item.getComments() + "条评论");
                } else {
                    tvComment1.setVisibility(View.GONE);
                }
                // The focus count is shown only when non-empty.
                if (!TextUtils.isEmpty(item.getFocus_count())) {
                    tvAtten1.setVisibility(View.VISIBLE);
                    tvAtten1.setText(item.getFocus_count() + "人关注");
                } else {
                    tvAtten1.setVisibility(View.GONE);
                }

                break;
            // Rows of any other type get no binding here, but still reach the click registration
            // below.
            default:

                break;
        }
        // Registered after the switch, so every bound row's avatar sends its clicks to the
        // adapter's item-child click listener, whatever the item type.
        helper.addOnClickListener(R.id.head);
    }
}

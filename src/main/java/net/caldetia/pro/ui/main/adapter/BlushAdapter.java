/*
 * Binds each BlushInfo into a row of a BaseQuickAdapter list. convert looks up the row's views,
 * then fills in the expert-avatar strip, the time, one of two vote layouts and a status-tagged
 * title. show_type picks the layout: "1" passes the raw support counts to setType1 for one shared
 * bar, "2" passes percentage strings to setType2 for two separate bars, and any other value hides
 * both. Rows are recycled, so each branch sets visibility or text explicitly rather than relying
 * on what the row held before.
 */
package net.caldetia.pro.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.data.main.protocol.BlushInfo;
import net.caldetia.pro.utils.DimensUtil;
import net.caldetia.pro.utils.GlideUtils;
import net.caldetia.pro.utils.TagTextView;

public class BlushAdapter extends BaseQuickAdapter<BlushInfo,BaseViewHolder> {
    /**
     * Every row inflates item_blush_fragment, and the list is handed straight to BaseQuickAdapter,
     * which owns it from then on.
     */
    public BlushAdapter(@Nullable List<BlushInfo> data) {
        super(R.layout.item_blush_fragment,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlushInfo item) {
        LinearLayout linAvatar = helper.getView(R.id.lin_top_Avatar);
        FrameLayout images = helper.getView(R.id.frame_images);
        TextView txtAvatar = helper.getView(R.id.answer_top_title);
        TagTextView title = helper.getView(R.id.title);
        TextView time = helper.getView(R.id.time);
        TextView type1left = helper.getView(R.id.left_ratio_type1);
        TextView type1Right = helper.getView(R.id.right_ratio_type1);
        ProgressBar progressBarType1 = helper.getView(R.id.progress_type1);
        TextView title_1 = helper.getView(R.id.title_left_type1);
        TextView title_2 = helper.getView(R.id.title_right_type1);

        TextView type2left = helper.getView(R.id.left_title);
        TextView type2left_ratio = helper.getView(R.id.left_ratio);
        ProgressBar progressBarleft = helper.getView(R.id.left_progress);
        TextView type2right = helper.getView(R.id.right_title);
        TextView type2right_ratio = helper.getView(R.id.right_ratio);
        ProgressBar progressBarRight = helper.getView(R.id.right_progress);
        // A null or empty avatar list hides the whole frame and blanks the caption. Otherwise the
        // caption is shown and the frame is rebuilt from scratch by setImageAvatar.
        if (item.getUser_infos() == null||item.getUser_infos().size() == 0) {
            txtAvatar.setText("");
            images.setVisibility(View.GONE);
        } else {
            images.setVisibility(View.VISIBLE);
            txtAvatar.setText("等专家已发表观点");
            setImageAvatar(images,item.getUser_infos());
        }
        if (!TextUtils.isEmpty(item.getAdd_time())) {
            time.setVisibility(View.VISIBLE);
            time.setText(item.getAdd_time());
        } else {
            time.setVisibility(View.GONE);
        }
        LinearLayout type2LinView = helper.getView(R.id.type2);
        LinearLayout type1LinView = helper.getView(R.id.type1);
        // The constant is on the left of equals, so a null show_type falls through to the branch
        // that hides both layouts.
        if ("1".equals(item.getShow_type())) {
            type1LinView.setVisibility(View.VISIBLE);
            type2LinView.setVisibility(View.GONE);
            setType1(type1left,type1Right,progressBarType1,item,title_1,title_2);
        } else if ("2".equals(item.getShow_type())) {
            type1LinView.setVisibility(View.GONE);
            type2LinView.setVisibility(View.VISIBLE);
            setType2(type2left,type2left_ratio,progressBarleft,type2right,type2right_ratio,progressBarRight,item);
        } else {
            type1LinView.setVisibility(View.GONE);
            type2LinView.setVisibility(View.GONE);
        }
        // Status "1", "2" and "3" each get a one-word tag with its own background drawable. Any
        // other status, null included, shows the plain title with no tag.
        List<String> tags = new ArrayList<>();
        if ("1".equals(item.getStatus())) {
            tags.clear();
            tags.add("进行中");
            title.setContentAndTag(item.getTitle(), tags, R.drawable.bg_blue_10_radius);
        } else if ("2".equals(item.getStatus())) {
            tags.clear();
            tags.add("已结束");
            title.setContentAndTag(item.getTitle(), tags, R.drawable.bg_gray_10_radius);
        } else if ("3".equals(item.getStatus())) {
            tags.clear();
            tags.add("已参与");
            title.setContentAndTag(item.getTitle(), tags, R.drawable.bg_red_10_radius);
        } else {
            title.setText(item.getTitle());
        }

    }

    /**
     * Fills the side-by-side layout, where each side has its own title, percentage text and
     * progress bar.
     */
    private void setType2(TextView type2left, TextView type2left_ratio, ProgressBar progressBarleft, TextView type2right, TextView type2right_ratio, ProgressBar progressBarRight, BlushInfo blushInfo) {
        // Each side title is written when non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(blushInfo.getPositive_title()))
            type2left.setText(blushInfo.getPositive_title());
        else
            type2left.setText("");
        if (!TextUtils.isEmpty(blushInfo.getAgainst_title()))
            type2right.setText(blushInfo.getAgainst_title());
        else
            type2right.setText("");
        String positive_support = blushInfo.getPositive_support_percent();// 正方支持率
        String against_support = blushInfo.getAgainst_support_percent();// 反方
        // Ratios and bars are set only when both percentages are present; if either is empty, the
        // ratios show what there is and the bars are emptied.
        if (!TextUtils.isEmpty(positive_support) && !TextUtils.isEmpty(against_support)) {
            type2left_ratio.setText(positive_support);
            type2right_ratio.setText(against_support);

            // Turns a value such as "62.5%" into "62.5" so that Float.valueOf can parse it. Both
            // strings must be numeric once the % is removed, or valueOf throws.
            String numA = positive_support.replace("%", "");// 替换%号
            String numB = against_support.replace("%", "");// 替换%号
            Float numAA=Float.valueOf(numA);
            Float numBB=Float.valueOf(numB);
            // intValue truncates, so 62.5 becomes a progress of 62.
            progressBarleft.setProgress(numAA.intValue());
            progressBarRight.setProgress(numBB.intValue());
        } else {
            type2left_ratio.setText(positive_support);
            type2right_ratio.setText(against_support);
            progressBarleft.setProgress(0);
            progressBarRight.setProgress(0);
        }
    }

    /**
     * Fills the single-bar layout, where one bar is split between the positive and the against
     * counts.
     */
    private void setType1(TextView type1left, TextView type1Right, ProgressBar progressBarType1, BlushInfo blushInfo, TextView txtType1Left, TextView txtType1Right) {
        if (!TextUtils.isEmpty(blushInfo.getPositive_title()))
            txtType1Left.setText(blushInfo.getPositive_title());
        else
            txtType1Left.setText("");
        if (!TextUtils.isEmpty(blushInfo.getAgainst_title()))
            txtType1Right.setText(blushInfo.getAgainst_title());
        else
            txtType1Right.setText("");
        int positive_support = blushInfo.getPositive_support();// 正方支持数
        int against_support = blushInfo.getAgainst_support();// 反方
        // With no votes on either side, a max of 2 and a progress of 1 draw the bar half full
        // instead of empty.
        if (positive_support == 0 && against_support == 0) {
            progressBarType1.setMax(2);
            progressBarType1.setProgress(1);
        } else {
            // The bar's maximum is the total vote count, so its fill is the positive share. For
            // example, 3 positive and 1 against gives max 4 and progress 3, a bar three-quarters
            // full.
            progressBarType1.setMax(positive_support + against_support);
            progressBarType1.setProgress(positive_support);
        }
        // Appending "" turns each int count into its decimal text for display.
        type1left.setText(positive_support + "");
        type1Right.setText(against_support + "");
    }

    /**
     * Draws one circular avatar per entry, each shifted further right than the last so that the
     * images overlap in a row.
     */
    private void setImageAvatar(FrameLayout lin_top_Avatar, List<BlushInfo.AvatarBean> info) {
        // The frame comes from a recycled row, so it is emptied first. Otherwise avatars from the
        // previous item would pile up.
        lin_top_Avatar.removeAllViews();
        for(int index = 0; index<info.size(); index++) {
            ImageView imageView=new ImageView(lin_top_Avatar.getContext());
            // The view is added before its size is set because addView gives it the FrameLayout
            // layout params that the next lines change and then cast.
            lin_top_Avatar.addView(imageView);
            imageView.getLayoutParams().width= DimensUtil.dp2px(lin_top_Avatar.getContext(),29);
            imageView.getLayoutParams().height= DimensUtil.dp2px(lin_top_Avatar.getContext(),29);
            FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) imageView.getLayoutParams();
            // The left margin is half the pixel value of 36 dp, times the index. If that pixel
            // value is 72, the avatars start at 0, 36 and 72 px while each is 58 px wide, so every
            // avatar covers part of the one before it.
            layoutParams.setMargins(DimensUtil.dp2px(lin_top_Avatar.getContext(),29+7)/2*(index < 0 ? 0 : index),0,0,0);
            imageView.setLayoutParams(layoutParams);
            lin_top_Avatar.requestLayout();
            // The avatar URL is loaded into the new view as a circular image.
            GlideUtils.showImageViewToCircular(info.get(index).getAvatar_file(),imageView);
        }
    }
}

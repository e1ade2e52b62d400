/*
 * TextView that puts tags in front of its text, each tag drawn as a small picture. For every tag,
 * setContentAndTag appends the tag's characters, covers them with an ImageSpan of a bitmap made by
 * tagBitmap, and adds a space before the next tag or the content. The tag characters stay in the
 * string, so reading or copying the text still gives them.
 */
package net.caldetia.pro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 文字前带标签的 TextView，如 [进行中] 标题
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置内容和标签
     * @param content 内容
     * @param tags 标签文字，依次显示在内容前
     * @param bgRes 标签背景
     */
    public void setContentAndTag(String content, List<String> tags, int bgRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // tags must not be null; an empty list gives just the content.
        for (String tag : tags) {
            int start = builder.length();
            builder.append(tag);
            // ALIGN_BASELINE puts the bottom of the picture on the text baseline.
            builder.setSpan(new ImageSpan(getContext(), tagBitmap(tag, bgRes), ImageSpan.ALIGN_BASELINE),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // A null content leaves only the tags and their trailing space.
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }

    /**
     * Draws one tag (white text on bgRes, a little smaller than this view's text) into a bitmap
     * for the ImageSpan.
     */
    private Bitmap tagBitmap(String tag, int bgRes) {
        TextView tagView = new TextView(getContext());
        tagView.setText(tag);
        tagView.setTextColor(Color.WHITE);
        // The size is in pixels at 80% of this view's text size, so 40px text gives 32px tags.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * 0.8f);
        tagView.setIncludeFontPadding(false);
        tagView.setBackgroundResource(bgRes);
        int padH = DimensUtil.dp2px(getContext(), 5);
        int padV = DimensUtil.dp2px(getContext(), 2);
        tagView.setPadding(padH, padV, padH, padV);
        // UNSPECIFIED lets the view take its natural size, because the offscreen view has no
        // parent to bound it.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tagView.measure(spec, spec);
        // The floor of 1 keeps createBitmap from getting a zero size.
        int width = Math.max(tagView.getMeasuredWidth(), 1);
        int height = Math.max(tagView.getMeasuredHeight(), 1);
        // The view must be laid out before it is drawn; a view that is measured but not laid out
        // has zero size and draws nothing.
        tagView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        tagView.draw(new Canvas(bitmap));
        return bitmap;
    }
}

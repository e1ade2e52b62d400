// Stand-in for MZCretin's ExpandableTextView: a TextView that shows its content cut to a few lines (4, or the
// app attribute ep_max_line) ending in "..." and the expand text; tapping the expand text shows the whole content.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private final int maxLine;
    private String content;
    private String expandString = "展开";
    private int expandTextColor = Color.BLUE;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maxLineAttr = -1;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ep_max_line".equals(attrs.getAttributeName(i))) {
                maxLineAttr = attrs.getAttributeIntValue(i, -1);
            }
        }
        maxLine = maxLineAttr > 0 ? maxLineAttr : 4;
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setExpandString(String expandString) {
        this.expandString = expandString;
        render();
    }

    public void setExpandTextColor(int expandTextColor) {
        this.expandTextColor = expandTextColor;
        render();
    }

    /**
     * The content is only measured and cut here as plain text, whereas the library also turns
     * links and mentions in the content into tappable spans.
     */
    public void setContent(String content) {
        this.content = content;
        expanded = false;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && content != null) {
            post(this::render);
        }
    }

    private void render() {
        if (content == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (expanded || width <= 0) {
            setText(content);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= maxLine) {
            setText(content);
            return;
        }
        String ellipsis = "...";
        float suffixWidth = paint.measureText(ellipsis + expandString);
        int lineStart = layout.getLineStart(maxLine - 1);
        int end = layout.getLineEnd(maxLine - 1);
        while (end > lineStart && (content.charAt(end - 1) == '\n'
                || paint.measureText(content, lineStart, end) + suffixWidth > width)) {
            end--;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(content.substring(0, end)).append(ellipsis);
        int start = text.length();
        text.append(expandString);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = true;
                render();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(expandTextColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}

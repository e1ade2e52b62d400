// Stand-in for jaydenxiao's ExpandableTextView: a vertical LinearLayout with the text and, when the text is longer
// than maxCollapsedLines (app attribute, default 8), a "展开"/"收起" toggle that expands or collapses it. The
// text size and colour come from the app attributes contentTextSize and contentTextColor. setText(text, position)
// remembers the collapsed state of each list position.
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {
    private final TextView contentView;
    private final TextView toggleView;
    private final SparseBooleanArray collapsedStatus = new SparseBooleanArray();
    private int maxCollapsedLines = 8;
    private boolean collapsed = true;
    private boolean relayout;
    private int position = -1;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        toggleView = new TextView(context);
        toggleView.setTextColor(contentView.getLinkTextColors());
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(v -> {
            collapsed = !collapsed;
            if (position >= 0) {
                collapsedStatus.put(position, collapsed);
            }
            relayout = true;
            requestLayout();
        });
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("maxCollapsedLines".equals(name)) {
                maxCollapsedLines = attrs.getAttributeIntValue(i, maxCollapsedLines);
            } else if ("contentTextSize".equals(name) || "contentTextColor".equals(name)) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(i)});
                if ("contentTextSize".equals(name)) {
                    contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, (int) contentView.getTextSize()));
                } else if (a.getColorStateList(0) != null) {
                    contentView.setTextColor(a.getColorStateList(0));
                }
                a.recycle();
            }
        }
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        relayout = true;
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        requestLayout();
    }

    public void setText(CharSequence text, int position) {
        this.position = position;
        collapsed = collapsedStatus.get(position, true);
        setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        toggleView.setVisibility(GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView.getLineCount() <= maxCollapsedLines) {
            return;
        }
        if (collapsed) {
            contentView.setMaxLines(maxCollapsedLines);
        }
        toggleView.setText(collapsed ? "展开" : "收起");
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

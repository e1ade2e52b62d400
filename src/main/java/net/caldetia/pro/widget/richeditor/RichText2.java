package net.caldetia.pro.widget.richeditor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The RichText of the topic header (head_blush_detail).
 */
public class RichText2 extends RichText {

    public RichText2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package net.caldetia.pro.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The state layout of BaseMvpFragment.initLoadState: BaseLayoutView under this name.
 */
public class LoadStateLayout extends BaseLayoutView {

    public LoadStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

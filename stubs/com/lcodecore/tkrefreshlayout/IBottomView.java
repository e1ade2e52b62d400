// Stand-in for TwinklingRefreshLayout's IBottomView: the view shown below the content while it is pulled up.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();
}

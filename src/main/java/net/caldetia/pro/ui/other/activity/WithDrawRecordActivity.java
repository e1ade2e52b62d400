/*
 * Shows income details and withdrawal records as two tabs. Each tab is a separate
 * WithDrawRecordFragment, told which list to show by bean type "1" or "2". reflex can resize a
 * TabLayout's tabs so that each indicator is as wide as its tab's text.
 */
package net.caldetia.pro.ui.other.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.ActivityWithDrawRecordBinding;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.other.fragment.WithDrawRecordFragment;
import net.caldetia.pro.utils.DimensUtil;

/**
 * 收入明细与提现记录界面
 */
public class WithDrawRecordActivity extends BaseActivity {

    private ActivityWithDrawRecordBinding mBinding;
    private List<Fragment> fragmentList;
    private List<String> listFragmentTitle;
    private WithDrawRecordFragment mShouruFragment;
    private WithDrawRecordFragment mRecordFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_with_draw_record);
        initView();
    }

    private void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.colorAccent).reset().init();
        mShouruFragment = new WithDrawRecordFragment();
        mRecordFragment = new WithDrawRecordFragment();
        listFragmentTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Fragments and titles are added in the same order because the view pager pairs them by
        // index: index 0 is income details and index 1 is withdrawal records.
        fragmentList.add(mShouruFragment);
        fragmentList.add(mRecordFragment);
        listFragmentTitle.add("收入明细");
        listFragmentTitle.add("提现记录");
        // The bean type is set right after the fragment is created, before setData hands the
        // fragment to the view pager.
        mShouruFragment.setBeanType("1");
        mRecordFragment.setBeanType("2");
        mBinding.viewPager.setData(this, listFragmentTitle, fragmentList);
        mBinding.viewPager.getTab_search().setTabIndicatorFullWidth(false);
    }

    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = DimensUtil.dp2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                    //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                    Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    mTextViewField.setAccessible(true);

                    TextView mTextView = (TextView) mTextViewField.get(tabView);

                    tabView.setPadding(0, 0, 0, 0);

                    //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                    int width = 0;
                    // getWidth is 0 for a view not yet laid out; measure(0, 0) passes UNSPECIFIED
                    // specs, so the measured width is the text's natural width.
                    width = mTextView.getWidth();
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }

                    //设置tab左右间距 注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // The tab width is set to the text width with 10dp margins, not padding,
                    // because the indicator follows the tab view's width.
                    params.width = width;
                    params.leftMargin = dp10;
                    params.rightMargin = dp10;
                    tabView.setLayoutParams(params);

                    tabView.invalidate();

                }


            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    });

}

}

/*
 * A LinearLayout that pairs a TabLayout with a ViewPager and adds a number badge view. Callers
 * install fragments once with either setData, which uses FragmentAdapter, or setDataType, which
 * uses FragmentNoStateAdapter, and each then links the tabs to the pager. Each method builds its
 * adapter only on its first call and ignores later calls. Page selections are passed to an
 * optional NotifyListsener as the page index. The badge's visibility and text are set separately.
 */
package net.caldetia.pro.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.BaseviewpagerLayoutBinding;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.main.adapter.FragmentAdapter;
import net.caldetia.pro.ui.main.adapter.FragmentNoStateAdapter;

public class BaseViewPager extends LinearLayout{
    private TabLayout tab_search;
    private ViewPager search_viewPager;
    private BaseviewpagerLayoutBinding binding;
    private TextView tv_main_number;
    private LinearLayout lin_number_view;

    private FragmentAdapter fragmentAdapter = null;
    private FragmentNoStateAdapter fragmentNoStateAdapter = null;

    public BaseViewPager(Context context) {
        super(context);
        init(context, null);
    }

    public BaseViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this as the parent but not attached, so the root keeps the LinearLayout
        // params from its XML. It is then added explicitly below.
        binding = DataBindingUtil.inflate(inflater, R.layout.baseviewpager_layout,this,false);
        tab_search = binding.tabSearch;
        search_viewPager = binding.searchViewPager;
        tv_main_number = binding.tvMainNumber;
        lin_number_view = binding.linNumberView;

        addView(binding.getRoot());
        initEvent();

    }

    public void setLayoutBarMargin(){
        // The cast requires the tab bar's parent in the layout to be a LinearLayout. The margins
        // are zeroed and the params set again so the change is laid out.
        LinearLayout.LayoutParams params = (LayoutParams) tab_search.getLayoutParams();
        params.setMargins(0,0,0,0);
        tab_search.setLayoutParams(params);
    }

    /**
     * ViewPager的页面选中事件
     */
    private void initEvent() {
        // Only onPageSelected does any work here; scroll offsets and scroll states are ignored.
        search_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The listener is read on every selection, so setmNotifyListsener can be called at
                // any time. While it is null, selections are not reported.
                if(mNotifyListsener != null){
                    mNotifyListsener.notify(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * @param activity
     * @param title    选项卡
     * @param views    视图
     */
    public void setData(BaseActivity activity, List<String> title, List<Fragment> views) {
        // The first call wins, and later calls with new titles or fragments are ignored.
        // setDataType has its own guard, so calling it after this method still replaces the
        // adapter once.
        if(fragmentAdapter == null){
            fragmentAdapter = new FragmentAdapter(activity.getSupportFragmentManager(), title, views );
            search_viewPager.setAdapter(fragmentAdapter);
            // Tabs are linked only after the adapter is set, so they are built from that adapter's
            // pages.
            tab_search.setupWithViewPager(search_viewPager);
        }
    }

    public void setDataType(BaseActivity activity, List<String> title, List<Fragment> views){
        if(fragmentNoStateAdapter == null){
            fragmentNoStateAdapter = new FragmentNoStateAdapter(activity.getSupportFragmentManager(),title,views);
            search_viewPager.setAdapter(fragmentNoStateAdapter);
            tab_search.setupWithViewPager(search_viewPager);
        }

    }

    /**
     * 选项卡默认选中
     *
     * @param index
     */
    public void setSelectPosition(int index) {

        // Selecting a page other than the current one fires onPageSelected, and through it the
        // notify listener.
        search_viewPager.setCurrentItem(index);
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE. It applies to the
     * whole badge container, not only the number text.
     */
    public void setNumberVisibility(int visibility){
        lin_number_view.setVisibility(visibility);

    }

    public void setNumberText(String number){
        tv_main_number.setText(number);
    }

    public View getNumberView(){
        return lin_number_view;
    }

    public interface NotifyListsener{
        void notify(int position);
    }

    private NotifyListsener mNotifyListsener;

    public void setmNotifyListsener(NotifyListsener listener){
        this.mNotifyListsener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public TabLayout getTab_search(){
        return tab_search;
    }

    /**
     * Gives callers direct access to the pager, for example to add their own page listeners
     * alongside the one installed in initEvent.
     */
    public ViewPager getViewPager() {
        return search_viewPager;
    }
}

/*
 * Shows a consultant's consultations in four swipeable tabs, each backed by its own
 * ConsultListFragment that is told which list to show through a type string. Dagger fills
 * mPresenter during injectComponent, which then points the presenter's view back at this activity
 * so results can reach it. initView styles the status bar and then builds the pager; no listeners
 * or list callbacks do anything here.
 */
package net.caldetia.pro.ui.main.activity;

import android.support.v4.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.data.main.protocol.ConsultationInfoBean;
import net.caldetia.pro.databinding.ActivityConsultListBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.ConsultListPresenter;
import net.caldetia.pro.presenter.main.view.ConsultListView;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.ui.main.fragment.ConsultListFragment;

public class ConsultListActivity extends BaseMvpActivity<ConsultListPresenter,ActivityConsultListBinding> implements ConsultListView{

    private ConsultListFragment mAppoinFragment;
    private ConsultListFragment mRefuseFragment;
    private ConsultListFragment mCancelFragment;
    private ConsultListFragment mCompleteFragment;
    /**
     * Parallel to listFragmentTitle: the title at index i labels the fragment at index i, so both
     * lists must be filled in the same order.
     */
    private List<Fragment> fragmentList;
    private List<String> listFragmentTitle;

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().activityComponent(mActivityComponent)
                .mainModule(new MainModule())
                .build().inject(this);
        // The presenter delivers results through mView, so this must run after inject(), which is
        // what sets mPresenter.
        mPresenter.mView = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_list;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.colorAccent).reset().init();
        initViewPager();
    }

    private void initViewPager() {
        mAppoinFragment = new ConsultListFragment();
        mRefuseFragment = new ConsultListFragment();
        mCancelFragment = new ConsultListFragment();
        mCompleteFragment = new ConsultListFragment();

        listFragmentTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();

        fragmentList.add(mAppoinFragment);
        fragmentList.add(mRefuseFragment);
        fragmentList.add(mCancelFragment);
        fragmentList.add(mCompleteFragment);
        // Titles are added in the same order as the fragments above, giving tabs for in-progress
        // bookings, refused, cancelled and completed consultations.
        listFragmentTitle.add("预约中");
        listFragmentTitle.add("已拒绝");
        listFragmentTitle.add("已取消");
        listFragmentTitle.add("已完成");

        bindingView.viewPager.setData(this, listFragmentTitle, fragmentList);

        // Each fragment's type string matches its tab position, e.g. the third tab (cancelled)
        // gets "3".
        mAppoinFragment.setBeanType("1");
        mRefuseFragment.setBeanType("2");
        mCancelFragment.setBeanType("3");
        mCompleteFragment.setBeanType("4");

        // Makes the tab indicator narrower than the full tab width.
        bindingView.viewPager.getTab_search().setTabIndicatorFullWidth(false);

    }


    @Override
    public void initEvent() {

    }

    @Override
    public void getConsultList(List<ConsultationInfoBean> list) {

    }

}

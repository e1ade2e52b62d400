/*
 * Hosts the five-tab home screen once a saved user record exists; otherwise it sends the user to
 * login and leaves setup to onNewIntent. Setup runs once, guarded by isInit: it binds the pager
 * and header, wires navigation clicks, fills the pager with five fragments, and subscribes to
 * three RxBus streams that keep an "answered questions" badge in step with answNum. Permission
 * results from the base class go to a MainHomeActivityListener, which gets the audio or the plain
 * callbacks depending on isAudio. Activity results are passed on to three of the fragments, and
 * the RxBus streams are unregistered in onDestroy.
 */
package net.caldetia.pro.ui;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.common.AppManager;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.other.protocol.UserInfoBean;
import net.caldetia.pro.databinding.ActivityMainBinding;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.main.activity.ChatUiActivity;
import net.caldetia.pro.ui.main.activity.MyAnswerActivity;
import net.caldetia.pro.ui.main.activity.NewsMessageActivity;
import net.caldetia.pro.ui.main.activity.SettingActivity;
import net.caldetia.pro.ui.main.fragment.AnswerFragment;
import net.caldetia.pro.ui.main.fragment.BlushFragment;
import net.caldetia.pro.ui.main.fragment.ConsultationFragment;
import net.caldetia.pro.ui.main.fragment.MeFragment;
import net.caldetia.pro.ui.main.fragment.ProfitFragment;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.SoftKeyboardUtil;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.BaseViewPager;
import net.caldetia.pro.widget.HeaderBar;

import rx.Observable;

public class MainActivity extends BaseActivity implements BaseViewPager.NotifyListsener  {
    private BaseViewPager base_ViewPager;
    private HeaderBar header_title;
    private ActivityMainBinding binding;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; because it starts at
     * 0, the first press always shows the toast.
     */
    private long pressTime = 0;
    private MeFragment meFragment;
    private ProfitFragment profitFragment;
    private AnswerFragment answerFragment;
    private ConsultationFragment consultationFragment;
    private BlushFragment mBlushFragment;
    private List<Fragment> fragmentList;
    private List<String> listFragmentTitle;
    private Observable<Integer> numberObservable;
    private Observable<Integer> mAddAnswerNum;
    private Observable<Integer> mDeleteAnswer;
    /**
     * Count shown in the badge; "numberObservable" sets it outright, while "addAnswerNum" and
     * "deleteAnswer" step it by one.
     */
    private int answNum = 0;
    /**
     * Receives install and permission results; onActivityResult uses it without a null check for
     * request code 10086, so it must be set before that result arrives.
     */
    private MainHomeActivityListener mainHomeActivityListener;

    /**
     * True once the init steps have run, so they run at most once whether onCreate or onNewIntent
     * triggers them.
     */
    private boolean isInit = false;

    /**
     * Chooses which listener callbacks permission results reach; setPremission and
     * setAudioPremission set it just before their requests.
     */
    public boolean isAudio = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // No saved user info means not logged in: LoginActivity is started but this activity stays
        // in place, uninitialised, until onNewIntent runs setup.
        UserInfoBean userInfoBean = AppPrefsUtils.getModelString(BaseConstant.USERINFO, UserInfoBean.class);
        if (userInfoBean == null) {
            StartActivityUtil.startActivity(this, LoginActivity.class);
        } else {
            // The flag is set before the init calls; initView must run first because initEvent,
            // initViewPager and initObserver all use the views it assigns.
            isInit = true;
            initView();
            initEvent();
            initViewPager();
            initObserver();
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_PHONE_STATE);
        }

        // Runs in both branches, so the status bar color and keyboard resize mode apply even while
        // login is pending.
        ImmersionBar.with(this).statusBarColor(R.color.colorAccent).reset().keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers the case where onCreate skipped setup because no user was saved, so
        // base_ViewPager is assigned before the tab selection below.
        if (!isInit){
            isInit = true;
            initView();
            initEvent();
            initViewPager();
            initObserver();
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        //这里直接显示了首页
        base_ViewPager.setSelectPosition(0);
    }


    /**
     * 监听
     */
    private void initObserver() {
        // Each stream is registered only when not already held; the same keys are unregistered in
        // onDestroy.
        if (numberObservable == null) {
            numberObservable = RxBus.getInstance().register("numberObservable", Integer.class);
        }
        // Sets the count to the posted value; a value of 0 or below only hides the badge. For
        // example, posting 3 sets answNum to 3 and shows "您有3个问题已回答".
        numberObservable.subscribe(
                integer -> {
                    if (integer > 0) {
                        answNum = integer;
                        base_ViewPager.setNumberVisibility(View.VISIBLE);
                        base_ViewPager.setNumberText("您有" + integer + "个问题已回答");
                    } else {
                        base_ViewPager.setNumberVisibility(View.GONE);
                    }
                });

        if (mAddAnswerNum == null) {
            mAddAnswerNum = RxBus.getInstance().register("addAnswerNum", Integer.class);
        }
        // Any positive value adds exactly one, not the posted amount: with answNum at 3, posting 5
        // gives 4.
        mAddAnswerNum.subscribe(
                integer -> {
                    if (integer > 0) {
                        answNum++;
                        base_ViewPager.setNumberVisibility(View.VISIBLE);
                        base_ViewPager.setNumberText("您有" + answNum + "个问题已回答");
                    } else {
                        base_ViewPager.setNumberVisibility(View.GONE);
                    }
                });

        if (mDeleteAnswer == null) {
            mDeleteAnswer = RxBus.getInstance().register("deleteAnswer", Integer.class);
        }
        // The posted value is ignored and each event removes one answer; at answNum 1 or 0 the
        // count drops to 0 and the badge hides instead of showing 0.
        mDeleteAnswer.subscribe(
                integer -> {
                    if (answNum > 1) {
                        answNum--;
                        base_ViewPager.setNumberVisibility(View.VISIBLE);
                        base_ViewPager.setNumberText("您有" + answNum + "个问题已回答");
                    } else {
                        answNum = 0;
                        base_ViewPager.setNumberVisibility(View.GONE);
                    }
                });

        // Tapping the badge opens MyAnswerActivity.
        base_ViewPager.getNumberView().setOnClickListener(view -> {
            StartActivityUtil.startActivity(MainActivity.this,MyAnswerActivity.class);
        });

        base_ViewPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the soft keyboard on each tab change so it does not stay open over the
                // newly selected page.
                if (SoftKeyboardUtil.isSoftShowing(MainActivity.this)){
                    SoftKeyboardUtil.hideSoftKeyboard(MainActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        mBlushFragment = new BlushFragment();
        answerFragment = new AnswerFragment();
        consultationFragment = new ConsultationFragment();
        profitFragment = new ProfitFragment();
        meFragment = new MeFragment();

        listFragmentTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();

        // Fragments and titles are matched by index, so reordering one list needs the same change
        // in the other.
        fragmentList.add(mBlushFragment);
        fragmentList.add(answerFragment);
        fragmentList.add(consultationFragment);
        fragmentList.add(profitFragment);
        fragmentList.add(meFragment);

        listFragmentTitle.add("观点");
        listFragmentTitle.add("问答");
        listFragmentTitle.add("咨询");
        listFragmentTitle.add("收益");
        listFragmentTitle.add("我");
        base_ViewPager.setData(this, listFragmentTitle, fragmentList);
        base_ViewPager.setmNotifyListsener(this);
        // A limit of 5 covers the four neighbours of any tab, so all five fragments stay alive
        // when switching tabs.
        base_ViewPager.getViewPager().setOffscreenPageLimit(5);
    }

    /**
     * 初始化view或者控件
     */
    private void initView() {
        base_ViewPager = binding.baseViewPager;
        header_title = binding.headerTitle;
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // The header's setting and message views and the ivCustom image each open one activity.
        header_title.getSettingView().setOnClickListener(view ->
                StartActivityUtil.startActivity(MainActivity.this, SettingActivity.class));
        header_title.getMessageView().setOnClickListener(view ->
                StartActivityUtil.startActivity(MainActivity.this, NewsMessageActivity.class));
        binding.ivCustom.setOnClickListener(view ->
                StartActivityUtil.startActivity(MainActivity.this,ChatUiActivity.class));
    }

    /**
     * Required by BaseViewPager.NotifyListsener; tab changes need no handling here.
     */
    @Override
    public void notify(int currentItem) {
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses less than 2000 ms apart exit. A press at 10000 shows the toast and records
        // 10000; a press at 11500 gives 1500 and calls exitApp, while one at 12500 gives 2500 and
        // shows the toast again.
        if ((currentTime - pressTime) >= 2000) {
            ToastUtil.showShortToast("再按一次退出应用");
            pressTime = currentTime;
        } else {
            AppManager.getInstance().exitApp(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the three streams from initObserver; BaseActivity.onDestroy separately releases
        // its own login and network-error streams.
        RxBus.getInstance().unregister("numberObservable", numberObservable);
        RxBus.getInstance().unregister("addAnswerNum", mAddAnswerNum);
        RxBus.getInstance().unregister("deleteAnswer", mDeleteAnswer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //8.0系统判断是否开启了安装权限
        if(requestCode == 10086 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Only for request code 10086 on API 26 and up: whether the app may now install
            // packages picks onInstallSuccess, or onInstallDenied plus a long toast.
            if (getPackageManager().canRequestPackageInstalls() ){
                mainHomeActivityListener.onInstallSuccess();
            }else {
                mainHomeActivityListener.onInstallDenied();
                ToastUtil.showLongToast("您的安装权限未开启哦！");
            }
        }

        // Whatever the request code, the result is then passed to the consultation, answer and
        // profit fragments; the blush and me fragments do not get it.
        if (consultationFragment != null) {
            consultationFragment.onActivityResult( requestCode,  resultCode,  data);
        }
        if (answerFragment != null) {
            answerFragment.onActivityResult( requestCode,  resultCode,  data);
        }
        if (profitFragment != null) {
            profitFragment.onActivityResult( requestCode,  resultCode,  data);
        }
    }

    @Override
    public void onPermissionSuccess(List<String> permissions) {
        super.onPermissionSuccess(permissions);
        // Results are dropped when no listener is set; otherwise isAudio picks the callback, so
        // after setAudioPremission a grant goes to onAudioPermissonSuccess.
        if (mainHomeActivityListener != null){
            if (isAudio){
                mainHomeActivityListener.onAudioPermissonSuccess(permissions);
            }else {
                mainHomeActivityListener.onPermissionSuccess(permissions);
            }
        }
    }

    @Override
    public void onPermissionDenied(List<String> permissions) {
        super.onPermissionDenied(permissions);
        // Same routing for denials; BaseActivity calls this only when none of the denied
        // permissions is permanently denied.
        if (mainHomeActivityListener != null){
            if (isAudio){
                mainHomeActivityListener.onAudioPermissonDenied(permissions);
            }else {
                mainHomeActivityListener.onPermissionDenied(permissions);
            }
        }
    }

    @Override
    public void onSettingSuccess() {
        super.onSettingSuccess();
        // Called after returning from the system settings screen; re-requests storage and audio
        // permissions but leaves isAudio unchanged.
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO);
    }

    public void setPremission(){
        // The flag is set before the request so the asynchronous result reaches the plain
        // callbacks.
        isAudio = false;
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void setAudioPremission(){
        // Same as setPremission but adds RECORD_AUDIO and routes the result to the audio
        // callbacks.
        isAudio = true;
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO);
    }

    public void setMainHomeActivityListener(MainHomeActivityListener mainHomeActivityListener) {
        this.mainHomeActivityListener = mainHomeActivityListener;
    }

    /**
     * Implemented by whatever screen wants install and permission outcomes from this activity; the
     * audio pair fires only when isAudio is true when the result arrives.
     */
    public interface MainHomeActivityListener{
        void onInstallSuccess();
        void onInstallDenied();
        void onPermissionSuccess(List<String> permissions);
        void onPermissionDenied(List<String> permissions);
        void onAudioPermissonSuccess(List<String> permissions);
        void onAudioPermissonDenied(List<String> permissions);
    }

    /**
     * Exposes the header's message icon view.
     */
    public ImageView getMsgView(){
        return binding.headerTitle.getMessageView();
    }
}

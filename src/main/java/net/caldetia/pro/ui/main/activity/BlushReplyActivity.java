/*
 * Hosts a reply screen with two tab pages, one for a text answer and one for a voice answer, and
 * sets its header from the launching Intent's "title", "showType", "support" and "aganist" extras.
 * When showType is 1 or 2, a two-row stance chooser is shown and chooseType is preset to 1. Taps
 * on the rows switch it between 1 and 2, and other code reads it through getChooseType.
 * Audio-related permissions are requested through setAudioPremission, and the results go to a
 * single registered BlushActivityListener. A "BlushReplySuccess" bus subscription closes the
 * screen after a successful reply and is removed in onDestroy.
 */
package net.caldetia.pro.ui.main.activity;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.ActivityBlushReplyBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.BlushReplyPresenter;
import net.caldetia.pro.presenter.main.view.BlushReplyView;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.ui.main.fragment.BlushAudioFragment;
import net.caldetia.pro.ui.main.fragment.BlushWordFragment;
import net.caldetia.pro.utils.RxBus;

import rx.Observable;

/**
 *
 * 回复界面（文字回答 / 语音回答）
 */

public class BlushReplyActivity extends BaseMvpActivity<BlushReplyPresenter,ActivityBlushReplyBinding> implements BlushReplyView{

    private List<Fragment> fragmentList;
    private List<String> listFragmentTitle;

    private BlushWordFragment wordFragment;
    private BlushAudioFragment mRecordFragment;

    /**
     * A value of 0 means no stance is set. It keeps that value for showType 3, for a missing extra
     * (-1) and for any other value, because the chooser is hidden then.
     */
    private int chooseType = 0;

    private String mId;

    private Observable<String>  mBlushReplySuccess;

    /**
     * Only one listener is kept, and each call to the setter replaces it. While it is null,
     * permission results are not forwarded.
     */
    private BlushActivityListener mainHomeActivityListener;

    /**
     * Callbacks through which permission results reach the code that asked for audio access.
     */
    public interface BlushActivityListener{
        void onAudioPermissonSuccess(List<String> grantedPermissions);
        void onAudioPermissonDenied(List<String> deniedPermissions);
    }

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder()
                .activityComponent(mActivityComponent)
                .mainModule(new MainModule())
                .build().inject(this);
        // The view back-reference is set right after injection, because mPresenter is null before
        // inject runs.
        mPresenter.mView = this;
    }

    @Override
    public void initView() {
        super.initView();


        ImmersionBar.with(this)
                .statusBarColor(R.color.colorAccent)
                .reset()
                .init();

        mId = getIntent().getStringExtra("id");

        String title = getIntent().getStringExtra("title");

        if(!TextUtils.isEmpty(title)){
            bindingView.title.setText(title);
        }

        // A missing extra gives -1, which falls through to the default branch and hides the
        // chooser.
        int showType = getIntent().getIntExtra("showType",-1);
        switch (showType){

            case 1://显示选择条件
            case 2:
                // Option 1 is preselected, so getChooseType returns 1 even if the user never taps
                // a row.
                chooseType = 1;
                bindingView.llChoose.setVisibility(View.VISIBLE);
                String support = getIntent().getStringExtra("support");
                String aganist = getIntent().getStringExtra("aganist");
                bindingView.title1.setText(support);
                bindingView.title2.setText(aganist);
                break;

            case 3://不显示选择条件
            default:
                //不显示
                bindingView.llChoose.setVisibility(View.GONE);
                break;
        }

        setViewPager();
    }

    private void setViewPager(){

        wordFragment = new BlushWordFragment();
        mRecordFragment = new BlushAudioFragment();
        listFragmentTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();

        fragmentList.add(wordFragment);
        fragmentList.add(mRecordFragment);
        listFragmentTitle.add("文字回答");
        listFragmentTitle.add("语音回答");

        // The fragment list and the title list are matched by index: 0 is the text answer tab and
        // 1 is the voice answer tab.
        bindingView.viewPager.setData(this,listFragmentTitle,fragmentList);
        bindingView.viewPager.getTab_search().setTabIndicatorFullWidth(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blush_reply;
    }

    @Override
    public void postUploadFilesMultipartBodys(Object datas) {

    }

    @Override
    public void initEvent() {

        bindingView.llChoose1.setOnClickListener(v -> {
            //选择倾向1
            chooseType = 1;
            bindingView.ivChoose1.setImageResource(R.mipmap.icon_choose_pressed);
            bindingView.ivChoose2.setImageResource(R.mipmap.icon_choose_normal);
            bindingView.llChoose1.setBackgroundResource(R.drawable.bg_choose_radius);
            bindingView.llChoose2.setBackgroundResource(R.drawable.bg_choose_second_radius);

        });

        bindingView.llChoose2.setOnClickListener(v -> {
            //选择倾向2
            chooseType = 2;
            bindingView.ivChoose2.setImageResource(R.mipmap.icon_choose_pressed);
            bindingView.ivChoose1.setImageResource(R.mipmap.icon_choose_normal);
            bindingView.llChoose2.setBackgroundResource(R.drawable.bg_choose_radius);
            bindingView.llChoose1.setBackgroundResource(R.drawable.bg_choose_second_radius);

        });


        // The subscription is registered under the same key and Observable that onDestroy later
        // passes to unregister.
        mBlushReplySuccess = RxBus.getInstance().register("BlushReplySuccess",String.class);
        mBlushReplySuccess.subscribe(id -> {//回复成功
            // A null or empty id is ignored, and the screen stays open.
            if(!TextUtils.isEmpty(id)){
                finish();
            }
        });
    }

    public int getChooseType(){

        return chooseType;
    }

    /**
     * Results come back through onPermissionSuccess or onPermissionDenied, which forward them to
     * the listener.
     */
    public void setAudioPremission(){

        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onSettingSuccess() {
        super.onSettingSuccess();

        // The same three permissions are requested again after the base class reports
        // onSettingSuccess, so the results reach the listener by the usual path.
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onPermissionSuccess(List<String> grantedPermissions) {
        super.onPermissionSuccess(grantedPermissions);

        if(mainHomeActivityListener != null){
            mainHomeActivityListener.onAudioPermissonSuccess(grantedPermissions);
        }
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        super.onPermissionDenied(deniedPermissions);

        if(mainHomeActivityListener != null){
            mainHomeActivityListener.onAudioPermissonDenied(deniedPermissions);
        }
    }

    public void setMainHomeActivityListener(BlushActivityListener mainHomeActivityListener) {
        this.mainHomeActivityListener = mainHomeActivityListener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This stops the bus from calling finish on an instance that has already been destroyed.
        RxBus.getInstance().unregister("BlushReplySuccess",mBlushReplySuccess);
    }
}

/*
 * Shows the certification state passed in the "status" extra and lets the user open a miniprogram
 * from the button. Status 0 disables the button, while 2 and -1 enable it with different labels;
 * any other value leaves the layout's default. The first onResume after initView uses the intent's
 * status. Later resumes ask the presenter for the current status. getGetAdStatus then redraws the
 * button, or, for status 1, saves the user info from the intent and switches to MainActivity.
 */
package net.caldetia.pro.ui.other;

import android.widget.Button;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import net.caldetia.pro.R;
import net.caldetia.pro.common.AppManager;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.other.protocol.StatusInfo;
import net.caldetia.pro.data.other.protocol.UserInfoBean;
import net.caldetia.pro.databinding.ActivityAuthenticationBinding;
import net.caldetia.pro.injection.other.component.DaggerUserComponent;
import net.caldetia.pro.injection.other.module.UserModule;
import net.caldetia.pro.presenter.other.AuthenticationPresenter;
import net.caldetia.pro.presenter.other.view.AuthenticationView;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.wx.WxShareAndLoginUtils;

/**
 * func: 认证
 */
public class AuthenticationActivity extends BaseMvpActivity<AuthenticationPresenter, ActivityAuthenticationBinding>
        implements AuthenticationView {

    private Button btn_rz;

    /**
     * -1 when the intent has no "status" extra. Each server reply overwrites it, so the click
     * handler always acts on the latest value.
     */
    private int status;
    /**
     * Reset in initView and cleared by the first onResume, so only later resumes send a request.
     */
    private boolean isInit = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(new UserModule())
            .build().inject(this);
        mPresenter.mView = this;
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(AuthenticationActivity.this).statusBarColor(R.color.colorAccent).reset().init();

        isInit = true;
        status = getIntent().getIntExtra("status", -1);

        btn_rz = bindingView.btnRz;

        if (status == 0){
            btn_rz.setEnabled(false);
            btn_rz.setText(getResources().getString(R.string.certification));
            btn_rz.setBackgroundColor(getResources().getColor(R.color.btn_login_gray));
        }else if (status == 2){
            btn_rz.setEnabled(true);
            btn_rz.setText(getResources().getString(R.string.certification2));
            btn_rz.setBackground(getResources().getDrawable(R.drawable.bg_btn_login));
        }else if (status == -1){
            btn_rz.setEnabled(true);
            btn_rz.setText(getResources().getString(R.string.de_certification));
            btn_rz.setBackground(getResources().getDrawable(R.drawable.bg_btn_login));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isInit){
            isInit = false;
        }else{
            // The request carries the stored token under APPUSERKEY, and its reply arrives in
            // getGetAdStatus.
            Map<String, Object> params = new HashMap<>();
            params.put("token", AppPrefsUtils.getString(BaseConstant.APPUSERKEY));
            mPresenter.getGetAdStatus(BaseConstant.GET_AD_STATUS, params);
        }
    }

    @Override
    public void initEvent() {
        bindingView.btnRz.setOnClickListener(v -> {
            // Only statuses 2 and -1 launch the miniprogram. The button is also disabled for
            // status 0.
            if (status == 2 || status == -1){
                Map<String, Object> data = new HashMap<>(3);
                data.put("userName", getIntent().getStringExtra("userName"));
                data.put("path", getIntent().getStringExtra("path"));
                // miniprogramType defaults to 1 when the extra is missing.
                data.put("miniprogramType", getIntent().getIntExtra("miniprogramType", 1));
                WxShareAndLoginUtils.WxSmallProgram(this, data);
            }
        });
    }

    @Override
    public void getGetAdStatus(StatusInfo bean) {
        status = bean.getStatus();
        if (status == 0){
            btn_rz.setEnabled(false);
            btn_rz.setText(getResources().getString(R.string.certification));
            btn_rz.setBackgroundColor(getResources().getColor(R.color.common_gray));
        }else if (status == 2){
            btn_rz.setEnabled(true);
            btn_rz.setText(getResources().getString(R.string.certification2));
            btn_rz.setBackground(getResources().getDrawable(R.drawable.bg_btn_login));
        }else if (status == -1){
            btn_rz.setEnabled(true);
            btn_rz.setText(getResources().getString(R.string.de_certification));
            btn_rz.setBackground(getResources().getDrawable(R.drawable.bg_btn_login));
        }else if (status == 1){
            // The saved user info comes from the "userinfo" bundle extra set by the screen that
            // started this one, not from this status reply.
            UserInfoBean userInfo = (UserInfoBean) getIntent().getExtras().getSerializable("userinfo");

            try {
                AppPrefsUtils.putModelString(BaseConstant.USERINFO, userInfo);
                // Any existing MainActivity is closed before a new one is started, and this screen
                // finishes so Back does not return to it. A failure in saving or closing is only
                // logged, and navigation still happens.
                AppManager.getInstance().finishOneActivity(MainActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            StartActivityUtil.startActivity(this, MainActivity.class);
            finish();
        }
    }

}

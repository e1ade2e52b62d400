/*
 * Logs the user in either through the Wx flow or through a username and password form, switched
 * with tvLoginType. Wx login starts with WxShareAndLoginUtils.WxLogin. Its result later arrives on
 * the RxBus "WXResponse" channel, and the subscriber sends the profile to the presenter. Both
 * login replies clear preferences, store the token and uid, and set the JPushInterface alias to
 * the uid. Consultants then log into ChatClient and open MainActivity on success; everyone else
 * goes to AuthenticationActivity. onDestroy removes the bus registration, and Back must be pressed
 * twice within 2 seconds to exit.
 */
package net.caldetia.pro.ui.other;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import net.caldetia.pro.R;
import net.caldetia.pro.common.AppManager;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.other.protocol.UserInfoBean;
import net.caldetia.pro.databinding.ActivityLoginBinding;
import net.caldetia.pro.injection.other.component.DaggerUserComponent;
import net.caldetia.pro.injection.other.module.UserModule;
import net.caldetia.pro.presenter.other.UserInfoPresenter;
import net.caldetia.pro.presenter.other.view.UserInfoView;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.HMSPushHelper;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.wx.WeChatInfo;
import net.caldetia.pro.wx.WxShareAndLoginUtils;

import rx.Observable;

public class LoginActivity extends BaseMvpActivity<UserInfoPresenter, ActivityLoginBinding>
        implements UserInfoView {

    /**
     * ChatClient callbacks use this reference to post their work through runOnUiThread and to
     * start MainActivity.
     */
    private LoginActivity instance;
    /**
     * 1 微信
     * 2 账号密码
     */
    private int type = 1;

    /**
     * Kept so onDestroy can unregister the same observable from the "WXResponse" channel.
     */
    private Observable<WeChatInfo> weChatInfoObservable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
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
        instance = LoginActivity.this;

        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        };
        requestPermission(permissions);

        weChatInfoObservable = RxBus.getInstance().register("WXResponse", WeChatInfo.class);
        // A null WeChatInfo is ignored. Otherwise all eight profile fields are sent unchanged to
        // the WXLOGIN endpoint, and the reply comes back through getUserInfo.
        weChatInfoObservable.subscribe(weChatInfo -> {
            if (weChatInfo != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("openid", weChatInfo.getOpenid());
                map.put("nickname", weChatInfo.getNickname());
                map.put("sex", weChatInfo.getSex());
                map.put("province", weChatInfo.getProvince());
                map.put("city", weChatInfo.getCity());
                map.put("country", weChatInfo.getCountry());
                map.put("headimgurl", weChatInfo.getHeadimgurl());
                map.put("unionid", weChatInfo.getUnionid());
                mPresenter.getUserInfo(BaseConstant.WXLOGIN, map);
            }
        });

        ImmersionBar.with(LoginActivity.this).statusBarColor(R.color.colorAccent).reset().init();
    }

    @Override
    public void initData() {
        super.initData();

        // Prefills the username stored by getAccountLogin. A later Wx login clears it, because
        // getUserInfo wipes all preferences.
        bindingView.edUserName.setText(AppPrefsUtils.getString("userName"));
    }

    @Override
    public void initEvent() {
        bindingView.tvLoginType.setOnClickListener(v -> {
            // Each tap swaps which input group is visible. The label always names the mode that is
            // not shown, for example loginType_wx while the password form is visible.
            if (type == 1) {
                type = 2;
                bindingView.linWx.setVisibility(View.GONE);
                bindingView.linMim.setVisibility(View.VISIBLE);
                bindingView.tvLoginType.setText(R.string.loginType_wx);
            } else if (type == 2) {
                type = 1;
                bindingView.linWx.setVisibility(View.VISIBLE);
                bindingView.linMim.setVisibility(View.GONE);
                bindingView.tvLoginType.setText(R.string.loginType_mim);
            }
        });

        bindingView.imageWx.setOnClickListener(v -> WxShareAndLoginUtils.WxLogin(this));

        bindingView.tvLogin.setOnClickListener(v -> {
            String userName = bindingView.edUserName.getText().toString();
            String pwd = bindingView.edPwd.getText().toString();
            // Both fields must be non-empty. Otherwise only a toast appears and no request is
            // sent. Whitespace-only input is not treated as empty.
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)) {
                Map<String, Object> loginMap = new HashMap<>();
                loginMap.put("user_name", userName);
                loginMap.put("password", pwd);
                mPresenter.getAccountLogin(BaseConstant.ACCOUNT_LOGIN, loginMap);
            } else {
                ToastUtil.showLongToast("账号或密码不能为空!");
            }
        });
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // Clearing first removes every value left from a previous session, including the saved
        // username, before the new token and uid are written.
        AppPrefsUtils.clear();

        AppPrefsUtils.putString(BaseConstant.APPUSERKEY, userInfoBean.getToken());
        AppPrefsUtils.putString("uid", String.valueOf(userInfoBean.getUid()));

        //设置别名
        JPushInterface.setAlias(this, 1, String.valueOf(userInfoBean.getUid()));

        // Only is_consultant 1 goes on to the chat login. Any other value, including 0, opens
        // AuthenticationActivity.
        if (userInfoBean.getIs_consultant() == 1) {
            try {
                // Closing any existing MainActivity first means only the instance started after
                // chat login remains. A failure here is only logged.
                AppManager.getInstance().finishOneActivity(MainActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Requires getHx_account() to be non-null for consultant accounts.
            ChatClient.getInstance().login(userInfoBean.getHx_account().getUsername(),
                    userInfoBean.getHx_account().getPassword(), new Callback() {
                        @Override
                        public void onSuccess() {
                            // Navigation, saving USERINFO, fetching the push token through
                            // HMSPushHelper and finishing this screen all run on the UI thread,
                            // and only after the chat login succeeds.
                            instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //跳转到主页
                                    StartActivityUtil.startActivity(instance, MainActivity.class);

                                    try {
                                        AppPrefsUtils.putModelString(BaseConstant.USERINFO, userInfoBean);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    //获取huawei的pushtoken
                                    HMSPushHelper.getInstance().getHMSPushToken();

                                    mPresenter.mView.hideLoading();

                                    finish();

                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            // A chat login failure only shows a toast. The token and uid are
                            // already stored, USERINFO is not, and this screen stays open so the
                            // user can retry.
                            ToastUtil.showLongToast("登录失败！");
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });
        } else {
            // These extras drive AuthenticationActivity. status sets its button, userName, path
            // and miniprogramType go to the miniprogram launch, and the serialized bean is saved
            // there once status becomes 1. This screen stays in the back stack.
            Intent intent = new Intent(this, AuthenticationActivity.class);
            intent.putExtra("status", userInfoBean.getStatus());
            intent.putExtra("userName", userInfoBean.getXcx_id());
            intent.putExtra("path", userInfoBean.getXcx_path());
            intent.putExtra("miniprogramType", userInfoBean.getXcx_type());
            Bundle bundle = new Bundle();
            bundle.putSerializable("userinfo", userInfoBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void getAccountLogin(UserInfoBean userInfoBean) {
        // Works like getUserInfo, except that it also stores the typed username after the clear,
        // so initData can prefill it next time.
        AppPrefsUtils.clear();
        //设置别名
        JPushInterface.setAlias(this, 1, String.valueOf(userInfoBean.getUid()));
        AppPrefsUtils.putString(BaseConstant.APPUSERKEY, userInfoBean.getToken());

        AppPrefsUtils.putString("userName", bindingView.edUserName.getText().toString());

        AppPrefsUtils.putString("uid", String.valueOf(userInfoBean.getUid()));

        if (userInfoBean.getIs_consultant() == 1) {
            try {
                AppManager.getInstance().finishOneActivity(MainActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ChatClient.getInstance().login(userInfoBean.getHx_account().getUsername(),
                    userInfoBean.getHx_account().getPassword(), new Callback() {
                        @Override
                        public void onSuccess() {
                            instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //跳转到主页
                                    StartActivityUtil.startActivity(instance, MainActivity.class);

                                    try {
                                        AppPrefsUtils.putModelString(BaseConstant.USERINFO, userInfoBean);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    //获取huawei的pushtoken
                                    HMSPushHelper.getInstance().getHMSPushToken();

                                    mPresenter.mView.hideLoading();

                                    finish();

                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            ToastUtil.showLongToast("登录失败！");
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });
        } else {
            Intent intent = new Intent(this, AuthenticationActivity.class);
            intent.putExtra("status", userInfoBean.getStatus());
            intent.putExtra("userName", userInfoBean.getXcx_id());
            intent.putExtra("path", userInfoBean.getXcx_path());
            intent.putExtra("miniprogramType", userInfoBean.getXcx_type());
            Bundle bundle = new Bundle();
            bundle.putSerializable("userinfo", userInfoBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering with the same observable stops later Wx replies from reaching this
        // destroyed activity.
        RxBus.getInstance().unregister("WXResponse", weChatInfoObservable);
    }

    /**
     * Starting at 0 makes the first press always show the hint, because the elapsed time is far
     * over 2000 ms.
     */
    private long pressTime = 0;

    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - pressTime;
        // Example: a press at t=10000 shows the toast and records 10000. A press at 11500
        // (interval 1500) exits. A press at 12500 instead (interval 2500) shows the toast again
        // and records 12500.
        if (intervalTime >= 2000) {
            ToastUtil.showShortToast("再按一次退出应用");
            pressTime = tempTime;
        } else {
            AppManager.getInstance().exitApp(LoginActivity.this);
        }
    }
}

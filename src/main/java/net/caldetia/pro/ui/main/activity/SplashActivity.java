/*
 * Shows a full-screen splash image and, 1.5 seconds later, picks the next screen from saved state.
 * With no saved user info it opens LoginActivity. With user info and an existing chat login it
 * opens MainActivity. Otherwise it clears preferences, removes the push alias, logs out of chat
 * and opens LoginActivity. The delay runs through mHandler.
 */
package net.caldetia.pro.ui.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.other.protocol.UserInfoBean;
import net.caldetia.pro.ui.MainActivity;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.StartActivityUtil;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    /**
     * The handler acts on any message whatever its what value. It finishes the splash after every
     * branch, so back navigation does not return here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UserInfoBean userInfo = AppPrefsUtils.getModelString(BaseConstant.USERINFO, UserInfoBean.class);
            if (userInfo == null) {
                StartActivityUtil.startActivity(SplashActivity.this, LoginActivity.class);
            } else {

                if (ChatClient.getInstance().isLoggedInBefore()) {
                    StartActivityUtil.startActivity(SplashActivity.this, MainActivity.class);
                } else {
                    // Any exception during cleanup is swallowed, so the login screen still opens.
                    try {
                        AppPrefsUtils.clear();
                        JPushInterface.deleteAlias(SplashActivity.this,1);
                        // The logout results are ignored, and the login screen opens as soon as
                        // this call returns.
                        ChatClient.getInstance().logout(true, new com.hyphenate.helpdesk.callback.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    } catch (Exception e) {
                    }
                    StartActivityUtil.startActivity(SplashActivity.this, LoginActivity.class);
                }
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ImageView imageView = findViewById(R.id.iv_launch);
        imageView.setImageResource(R.mipmap.ic_splash);
        initView();
    }

    private void initView(){
        // A single message after 1500 ms starts the routing in mHandler.
        mHandler.sendEmptyMessageDelayed(0,1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before its 1500 ms opens nothing.
        mHandler.removeCallbacksAndMessages(null);
    }

}

/*
 * Opens a chat screen when the chat client reports an earlier login, adding a ChatUiFragment with
 * a service-number argument to the container. Otherwise it signs the user out: it shows a toast,
 * clears preferences, removes the JPush alias, logs out of the chat client, then opens the login
 * screen and finishes. The status bar is tinted and the window resizes for the keyboard so the
 * chat input stays visible.
 */
package net.caldetia.pro.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import net.caldetia.pro.R;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.ui.other.fragment.ChatUiFragment;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;

public class ChatUiActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_ui);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorAccent)
                .reset()
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        initView();
    }

    private void initView() {
        try {
            //判断客户是否已登陆
            if (ChatClient.getInstance().isLoggedInBefore()) {
                ChatUiFragment chatUiFragment = new ChatUiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_service_im_number", "YOUR_SERVICE_IM_NUMBER");
                chatUiFragment.setArguments(bundle);

                getSupportFragmentManager().beginTransaction().add(R.id.container, chatUiFragment)
                        .commit();
            } else {
                ToastUtil.showLongToast("登录异常，请重新登陆");
                AppPrefsUtils.clear();
                // The 1 is the sequence number JPush uses to match this alias request with its
                // result.
                JPushInterface.deleteAlias(this, 1);
                // The callbacks are empty, so the login screen opens without waiting for the
                // logout to finish.
                ChatClient.getInstance().logout(true, new Callback() {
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
                //跳转登录
                StartActivityUtil.startActivity(this, LoginActivity.class);
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

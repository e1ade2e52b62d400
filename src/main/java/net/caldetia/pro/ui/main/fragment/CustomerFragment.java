/*
 * Hosts the customer-service chat as a child fragment when the chat client reports an earlier
 * login. Otherwise it clears stored preferences, removes the push alias, logs the chat client out,
 * opens the login screen and finishes the current activity. This setup runs from initViews, and
 * any exception during it is only printed. The presenter is injected and linked to this fragment
 * after the main component is built from the activity component.
 */
package net.caldetia.pro.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.CustomerFragmentLayoutBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.CustomerPresenter;
import net.caldetia.pro.presenter.main.view.CustomerView;
import net.caldetia.pro.ui.base.fragment.BaseMvpFragment;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.ui.other.fragment.ChatUiFragment;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;

public class CustomerFragment extends BaseMvpFragment<CustomerPresenter, CustomerFragmentLayoutBinding>
        implements CustomerView {
    /**
     * Set to true by onNewIntent.
     */
    private boolean isNewIntent = false;



    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Posts 0 to the "numberObservable" bus topic whenever this tab is lazily shown.
        RxBus.getInstance().post("numberObservable",0);
    }

    public void onNewIntent(Intent intent) {
        isNewIntent = true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initViews() {
        super.initViews();
        setUi();

    }

    private void setUi() {
        try {
            // The chat client's record of an earlier login decides whether the chat is shown or
            // the user is sent back to log in.
            if (ChatClient.getInstance().isLoggedInBefore()) {


                ChatUiFragment fragment = new ChatUiFragment();
                Bundle args = new Bundle();

                //客服 IM 服务号
                args.putString("extra_service_im_number", "YOUR_IM_SERVICE_NUMBER");
                fragment.setArguments(args);
                getChildFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
            } else {
                ToastUtil.showLongToast("登录异常，请重新登陆");
                // Clears the stored preferences, then removes the push alias with sequence 1.
                AppPrefsUtils.clear();
                //移除推送别名
                JPushInterface.deleteAlias(getActivity(), 1);
                // All three logout callbacks are empty, so the jump to login below does not wait
                // for the logout result.
                ChatClient.getInstance().logout(true, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String errorMsg) {

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
                StartActivityUtil.startActivity(getActivity(), LoginActivity.class);
                // Finishes the host activity after opening login, so back does not return to it.
                getActivity().finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder()
                .activityComponent(mActivityComponent)
                .mainModule(new MainModule())
                .build()
                .inject(this);
        // Links the presenter back to this fragment so its answers reach the CustomerView methods.
        mPresenter.mView = this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.customer_fragment_layout;
    }
}

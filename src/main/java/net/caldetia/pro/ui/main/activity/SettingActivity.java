/*
 * Shows and edits the account's consultation settings: an order-taking switch, a per-minute price
 * and a best time, plus rule pages and logout. initData asks the presenter for the saved settings,
 * and getSet fills the views and caches the three values in valueMe, currentTiem and currentCheck.
 * Each edit handler changes one value and sends all three in a save request, taking the other two
 * from that cache. Logout runs from the confirm dialog to onClick, then through the presenter to
 * outLogin, which opens the login screen.
 */
package net.caldetia.pro.ui.main.activity;

import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.SettingInfo;
import net.caldetia.pro.databinding.ActivitySettingBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.SettingPresenter;
import net.caldetia.pro.presenter.main.view.SettingView;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.ui.base.activity.H5Activity;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.utils.AppPrefsUtils;
import net.caldetia.pro.utils.CustomTimePicker;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.StartActivityUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.dialog.CommonDialog;
import net.caldetia.pro.widget.dialog.SettingInpuDialog;

/**
 * 账号设置
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter, ActivitySettingBinding> implements SettingView,SettingInpuDialog.AlertViewListener {

    private SettingInpuDialog settingInpuDialog;
    /**
     * Cached price string, sent as consult_price by the switch and time saves. It stays empty
     * until getSet fills it.
     */
    private String valueMe = "";
    private CustomTimePicker customTimePicker;
    /**
     * Best time as last loaded or picked. It is null until getSet or the picker sets it, and it is
     * sent as best_time unchanged.
     */
    private String currentTiem;
    /**
     * Mirrors the switch. Saves send it as is_order "1" or "0".
     */
    private boolean currentCheck;
    /**
     * 1是改状态 2是改金额 3是改时间  默认是-1
     */
    private int checkType = -1;
    private SettingInfo currentInfo;
    private CommonDialog mCommonDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();
        // The input dialog reports back through success and canale on this activity.
        settingInpuDialog = new SettingInpuDialog(this, "提示", "设置每分钟咨询的价格");
        settingInpuDialog.setAlertViewListener(this);
        customTimePicker = new CustomTimePicker(this);

        // Passing this routes the dialog's button clicks to onClick, where only the sure button
        // acts.
        mCommonDialog = new CommonDialog(this,"确定","取消",
                "是否退出登录？",this);

        ImmersionBar.with(this).statusBarColor(R.color.colorAccent).reset().init();
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, Object> map = new HashMap<>(1);
        // The stored user token is the only parameter of the settings request.
        map.put("token", AppPrefsUtils.getString(BaseConstant.APPUSERKEY));
        mPresenter.getSet(BaseConstant.GET_SET, map);

    }

    @Override
    public void initEvent() {
        bindingView.linZxJg.setOnClickListener(v -> {
            // A price of "0" opens the dialog empty. Any other price is prefilled with the caret
            // at its end, so "12" puts it at index 2.
            if ("0".equals(valueMe)) {
                settingInpuDialog.getEd_alert_input().setText("");
            } else {
                settingInpuDialog.getEd_alert_input().setText(valueMe);
                settingInpuDialog.getEd_alert_input().setSelection(valueMe.length());
            }
            settingInpuDialog.show();
        });
        bindingView.linZxTime.setOnClickListener(v -> {
            String tiem = bindingView.tvTime.getText().toString();
            // The picker starts from the time now shown on screen, and a null picker opens
            // nothing.
            TimePickerView mPickerView = customTimePicker.getPvCustomTime(tiem);
            if (mPickerView != null) {
                mPickerView.show();
            }
        });
        // A picked time is shown at once and saved together with the cached switch state and
        // price.
        customTimePicker.setmCustomTimePickerListener(tiem -> {
            currentTiem = tiem;
            bindingView.tvTime.setText(tiem);
            checkType = 3;
            Map<String, Object> map = new HashMap<>(3);
            map.put("is_order", currentCheck ? "1" : "0");
            map.put("consult_price", valueMe);
            map.put("best_time", tiem);
            mPresenter.getSaveSet(BaseConstant.SAVE_SET, map);
        });
        bindingView.settingCheck.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                checkType = 1;
                currentCheck = isChecked;
                // Subscribers of "onlineState" get the new state at once, before the save request
                // returns.
                RxBus.getInstance().post("onlineState",isChecked);
                Map<String, Object> map = new HashMap<>(3);
                map.put("is_order", isChecked ? "1" : "0");
                map.put("consult_price", valueMe);
                map.put("best_time", currentTiem);
                mPresenter.getSaveSet(BaseConstant.SAVE_SET, map);
            }
        });
        //退出登录
        bindingView.outLogin.setOnClickListener(view -> {
            if(mCommonDialog != null){
                mCommonDialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The dialog is dismissed right after the logout request starts. The result arrives later
        // in outLogin.
        if(v.getId() == R.id.sure){
            mPresenter.outLogin(BaseConstant.OUT_LOGIN);
            if(mCommonDialog != null){
                mCommonDialog.dismiss();
            }
        }
    }

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().activityComponent(mActivityComponent)
                .mainModule(new MainModule()).build().inject(this);
        // The presenter answers through mView, so mView must point at this activity before any
        // request is made.
        mPresenter.mView = this;
    }


    /**
     * 点击确定咨询金额
     */
    @Override
    public void success(View view, String text) {
        // An empty entry only shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showLongToast("请输入金额");
            return;
        }
        if (settingInpuDialog.isShowing()) {
            settingInpuDialog.dismiss();
        }
        valueMe = text;
        // Leading zeros are stripped, so "0050" becomes "50" for both the label and the request.
        // "000" becomes empty: the label keeps its old text and consult_price is sent empty, while
        // valueMe keeps "000".
        String valueReg = text.replaceAll("^(0+)", "");
        if (!valueReg.equals("")) {
            bindingView.tvJg.setText(valueReg + "元/分钟");
        }
        checkType = 2;
        Map<String, Object> map = new HashMap<>(3);
        map.put("is_order", currentCheck ? "1" : "0");
        map.put("consult_price", valueReg);
        map.put("best_time", currentTiem);
        mPresenter.getSaveSet(BaseConstant.SAVE_SET, map);
    }

    @Override
    public void canale(View view) {

    }

    /**
     * 获取设置的信息
     */
    @Override
    public void getSet(SettingInfo info) {
        currentInfo = info;
        // The switch effect is off while the loaded state is applied and is turned back on
        // afterwards.
        bindingView.settingCheck.setEnableEffect(false);
        // An is_order other than 0 or 1 leaves the switch as it was, while currentCheck below
        // becomes false.
        if (info.getIs_order() == 1) {
            bindingView.settingCheck.setChecked(true);
        } else if (info.getIs_order() == 0) {
            bindingView.settingCheck.setChecked(false);
        }
        bindingView.settingCheck.setEnableEffect(true);
        // Appending "" gives the price's string form, so 5 becomes "5".
        valueMe = info.getConsult_price() + "";
        currentTiem = info.getBest_time();
        currentCheck = info.getIs_order()==1;
        bindingView.tvJg.setText(info.getConsult_price() + "元/分钟");
        bindingView.tvTime.setText(info.getBest_time());
        // These link listeners are set here because they need the loaded URLs. Each opens
        // H5Activity with a url and title, or shows a toast when the URL is empty.
        bindingView.relativeZy.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(info.getAttention())) {
                HashMap<String, Object> maphd = new HashMap<>();
                maphd.put("url", info.getAttention());
                maphd.put("title", "规则和注意事项");
                StartActivityUtil.startActivity(SettingActivity.this, H5Activity.class, maphd);
            } else {
                ToastUtil.showLongToast("暂无注意");
            }
        });
        bindingView.relativeGyMe.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(info.getAbout())) {
                HashMap<String, Object> maphd = new HashMap<>();
                maphd.put("url", info.getAbout());
                maphd.put("title", "关于我们");
                StartActivityUtil.startActivity(SettingActivity.this, H5Activity.class, maphd);
            } else {
                ToastUtil.showLongToast("暂无关于");
            }
        });
        bindingView.relativeGz.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(info.getRules())) {
                HashMap<String, Object> maphd = new HashMap<>();
                maphd.put("url", info.getRules());
                maphd.put("title", "珍珠的规则");
                StartActivityUtil.startActivity(SettingActivity.this, H5Activity.class, maphd);
            } else {
                ToastUtil.showLongToast("暂无规则");
            }
        });
    }

    @Override
    public void getSaveSet(String info) {
        ToastUtil.showLongToast("修改成功");

    }

    @Override
    public void outLogin(Object info) {
        ToastUtil.showLongToast("退出成功");
        AppPrefsUtils.clear();
        JPushInterface.deleteAlias(this,1);
        // The logout callbacks ignore every outcome, and LoginActivity opens without waiting for
        // them.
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
        StartActivityUtil.startActivity(SettingActivity.this, LoginActivity.class);
    }

}

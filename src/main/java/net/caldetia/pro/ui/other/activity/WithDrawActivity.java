/*
 * Withdrawal form that shows the balance passed in the "amount" extra and sends an account, a name
 * and an amount to the presenter. The presenter is injected by Dagger in injectComponent and gets
 * this activity as its view, so it can call withDrawSuccess back. initView sets up the display and
 * limits the amount field. initEvent checks that all three fields are filled before sending the
 * request.
 */
package net.caldetia.pro.ui.other.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.databinding.ActivityWithDrawBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.other.WithDrawPresenter;
import net.caldetia.pro.presenter.other.view.WithDrawView;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.CashierInputFilter;

/**
 * 提现界面
 */
public class WithDrawActivity extends BaseMvpActivity<WithDrawPresenter, ActivityWithDrawBinding> implements WithDrawView {

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().activityComponent(mActivityComponent)
                .mainModule(new MainModule())
                .build().inject(this);
        // The injected presenter has no view until this is set, and it uses this view to report a
        // successful withdrawal.
        mPresenter.mView = this;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.colorAccent).reset().init();
        // If the extra is missing or empty, the money label keeps its layout text.
        String money = getIntent().getStringExtra("amount");
        if (!TextUtils.isEmpty(money)) {
            bindingView.money.setText("￥" + money);
        }
        bindingView.etNomey.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        bindingView.desc.setText("*提现周期为T+2到账，请确认好提现信息以后再提交申请\n*每笔提现需要缴纳2%手续费");
        // The field takes decimal numbers through its input type, and CashierInputFilter limits
        // what can be typed.
        bindingView.etNomey.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    public void initEvent() {
        bindingView.commit.setOnClickListener(view -> {
            String alipayAccount = bindingView.etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(alipayAccount)) {
                ToastUtil.showLongToast("请填写您的支付宝账号");
                return;
            }
            String alipayName = bindingView.etName.getText().toString().trim();
            if (TextUtils.isEmpty(alipayName)) {
                ToastUtil.showLongToast("请填写您的账号姓名");
                return;
            }
            String money = bindingView.etNomey.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                ToastUtil.showLongToast("请填写您的取现金额");
                return;
            }
            // The amount is sent as the trimmed text, not parsed, so its format depends on the
            // input filter above.
            HashMap<String, Object> map = new HashMap<>();
            map.put("alipay_account", alipayAccount);
            map.put("alipay_name", alipayName);
            map.put("money", money);
            mPresenter.withDraw(BaseConstant.WITH_DRAW_CRASH, map);
        });
    }

    @Override
    public void withDrawSuccess(Object data) {
        ToastUtil.showLongToast("提交成功");
        // Result code 102 tells the calling screen that a withdrawal request was accepted.
        setResult(102);
        finish();
    }

}

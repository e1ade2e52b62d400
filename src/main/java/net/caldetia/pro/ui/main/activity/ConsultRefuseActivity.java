/*
 * Lets the user refuse one consultation, identified by the "id" intent extra, by choosing one of
 * three reasons and, for the third, typing free text. The three rows act as a single-choice group
 * that records the choice in selectPosi. The refuse button validates that state, then hands an
 * id/reason map to the presenter, which calls commitRefuse(Object) back on success; that callback
 * shows a toast, returns result code 1023 and closes the screen.
 */
package net.caldetia.pro.ui.main.activity;

import android.text.TextUtils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.databinding.ActivityConsultRefuseBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.ConsultRefusePresenter;
import net.caldetia.pro.presenter.main.view.ConsultRefuseView;
import net.caldetia.pro.ui.base.activity.BaseMvpActivity;
import net.caldetia.pro.utils.ToastUtil;

public class ConsultRefuseActivity extends BaseMvpActivity<ConsultRefusePresenter,ActivityConsultRefuseBinding> implements ConsultRefuseView {

    private String mId;
    /**
     * 0 means no reason picked yet; the row listeners set 1, 2 or 3, and that number is sent as
     * reject_reason.
     */
    private int selectPosi = 0;

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder().activityComponent(mActivityComponent)
                .mainModule(new MainModule())
                .build().inject(this);
        mPresenter.mView = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_refuse;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.colorAccent).reset().init();

    }

    @Override
    public void initData() {
        super.initData();

        // Read once here and sent as the "id" parameter when the refusal is submitted.
        mId = getIntent().getStringExtra("id");
    }

    @Override
    public void initEvent() {

        // Each row listener sets the pressed icon on its own row and the normal icon on the other
        // two, so only the chosen reason looks selected.
        bindingView.rl1.setOnClickListener(v -> {
            selectPosi = 1;
            bindingView.iv1.setImageResource(R.mipmap.ic_consult_refuse_pressed);
            bindingView.iv2.setImageResource(R.mipmap.ic_consult_refuse_normal);
            bindingView.iv3.setImageResource(R.mipmap.ic_consult_refuse_normal);
        });

        bindingView.rl2.setOnClickListener(v -> {
            selectPosi = 2;
            bindingView.iv1.setImageResource(R.mipmap.ic_consult_refuse_normal);
            bindingView.iv2.setImageResource(R.mipmap.ic_consult_refuse_pressed);
            bindingView.iv3.setImageResource(R.mipmap.ic_consult_refuse_normal);
        });

        bindingView.rl3.setOnClickListener(v -> {
            selectPosi = 3;
            bindingView.iv1.setImageResource(R.mipmap.ic_consult_refuse_normal);
            bindingView.iv2.setImageResource(R.mipmap.ic_consult_refuse_normal);
            bindingView.iv3.setImageResource(R.mipmap.ic_consult_refuse_pressed);
        });

        bindingView.refuse.setOnClickListener(v -> {
            // Trimmed so text made only of spaces counts as empty in the reason-3 check.
            String spReason = bindingView.ed.getText().toString().trim();
            if (selectPosi == 0) {
                ToastUtil.showLongToast("请选择原因");
                return;
            }

            if (selectPosi == 3 && TextUtils.isEmpty(spReason)) {
                ToastUtil.showLongToast("请填写其他原因");
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("id",mId);
            params.put("reject_reason",selectPosi);
            // Free text is sent only for reason 3; with selectPosi 2 and typed text "abc",
            // other_reason is still "".
            params.put("other_reason",selectPosi == 3 ? spReason : "");
            mPresenter.commitRefuse(BaseConstant.CONSULT_REFUSE,params);
        });

    }

    @Override
    public void commitRefuse(Object result) {
        ToastUtil.showLongToast("拒绝咨询成功");
        // Lets the launching screen tell that the refusal went through.
        setResult(1023);
        finish();
    }
}

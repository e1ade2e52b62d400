/*
 * Collects a customer-service message (name, phone, email, subject, content) and submits it as a
 * new ticket through the chat client's leave-message manager. The click handler checks the fields
 * in a fixed order, stopping at the first failure with a toast naming that field. It submits only
 * when the chat client reports an earlier login. The ticket body is turned into JSON with Gson,
 * and both callback outcomes go through runOnUiThread to show a toast and close the screen.
 */
package net.caldetia.pro.ui.other.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.domain.NewTicketBody;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.ActivityLeaveWordBinding;
import net.caldetia.pro.ui.base.activity.BaseActivity;
import net.caldetia.pro.utils.ToastUtil;

/**
 * 客服留言界面
 */
public class LeaveWordActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initView runs, because the submit listener reads every input
     * field through this binding.
     */
    private ActivityLeaveWordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_word);
        ImmersionBar.with(this).statusBarColor(R.color.colorAccent).reset().init();
        // Must come before initView, since the listener set there reads the fields through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_leave_word);
        initView();
    }

    private void initView() {

        mBinding.commit.setOnClickListener(view -> {
            // 客服账号未登录时不提交留言
            if (!ChatClient.getInstance().isLoggedInBefore()) {
                // Returns with no toast, so tapping submit while logged out has no visible effect.
                return;
            }
            String name = mBinding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showLongToast("请填写您的名字!");
                return;
            }
            String phone = mBinding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showLongToast("请填写您的电话!");
                return;
            }
            // Only the length is checked, so any trimmed 11-character entry passes, for example
            // "13800000000".
            if (phone.length() != 11) {
                ToastUtil.showLongToast("请填写正确的11位电话号码!");
                return;
            }
            String email = mBinding.etEmail.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                ToastUtil.showLongToast("请填写您的邮箱!");
                return;
            }
            // Uses the app's own TextUtils.isEmail, not android.text.TextUtils, which has no such
            // check.
            if (!net.caldetia.pro.utils.TextUtils.isEmail(email)) {
                ToastUtil.showLongToast("请填写正确邮箱地址!");
                return;
            }
            String theme = mBinding.etTheme.getText().toString().trim();
            if (TextUtils.isEmpty(theme)) {
                ToastUtil.showLongToast("请填写您的主题!");
                return;
            }
            String content = mBinding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showLongToast("请填写您的留言内容!");
                return;
            }
            // The subject and content go on the ticket itself, while name, email and phone go on a
            // nested creator object.
            NewTicketBody ticketBody = new NewTicketBody();
            ticketBody.setContent(content);
            ticketBody.setSubject(theme);
            NewTicketBody.CreatorBean creator = new NewTicketBody.CreatorBean();
            creator.setEmail(email);
            creator.setName(name);
            creator.setPhone(phone);
            ticketBody.setCreator(creator);
            Gson gson = new Gson();
            // The JSON string, the project id and the service number are passed as separate
            // arguments, and the result arrives through the ValueCallBack below.
            ChatClient.getInstance().leaveMsgManager()
                    .createLeaveMsg(gson.toJson(ticketBody).toString(), "YOUR_PROJECT_ID",
                            "YOUR_IM_SERVICE_NUMBER", new ValueCallBack() {
                                @Override
                                public void onSuccess(Object value) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showLongToast("留言成功");
                                            finish();
                                        }
                                    });
                                }

                                // Failure also calls finish(), so the typed message is discarded
                                // and the error code and message are not shown.
                                @Override
                                public void onError(int error, String errorMsg) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showLongToast("留言失败");
                                            finish();
                                        }
                                    });

                                }

                            });
        });

    }
}

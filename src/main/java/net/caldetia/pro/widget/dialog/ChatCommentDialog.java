/*
 * Lets the user rate a chat message, pick appraisal tags and add a comment, then sends the
 * evaluation through the helpdesk MessageHelper. The constructor looks up the message by id, reads
 * its evaluation request and starts at degree 5. The rating bar swaps the current degree, which
 * drives both the level label and the tag list. The tag listener mirrors selections into
 * selectedTags, and the commit button checks the network and tags before sending. Send results
 * come back through mHandler, which shows a toast and, on success, dismisses the dialog and posts
 * a bus event.
 */
package net.caldetia.pro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.EvaluationInfo;
import com.hyphenate.helpdesk.model.MessageHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.DialogChatCommentBinding;
import net.caldetia.pro.ui.other.adapter.TagAdapter;
import net.caldetia.pro.utils.NetWorkUtils;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.flow.FlowTagLayout;
import net.caldetia.pro.widget.flow.OnTagSelectListener;

public class ChatCommentDialog extends Dialog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding was inflated in the constructor, so its root view already exists and its
        // views are already cached in fields.
        setContentView(mBinding.getRoot());
    }

    private EditText etContent = null;
    private TextView tvLevelName = null;
    private TagAdapter<EvaluationInfo.TagInfo> tagAdapter;
    /**
     * Written by the tag listener and cleared on every level change; sent as it stands on commit.
     */
    private List<EvaluationInfo.TagInfo> selectedTags = Collections.synchronizedList(new ArrayList<>());
    private Context context;
    private DialogChatCommentBinding mBinding;
    private FlowTagLayout mFlowTagLayout;
    private com.hyphenate.chat.Message currentMessage;
    /**
     * Null when the evaluation has no degree for the chosen score, which hides the tags and blanks
     * the label.
     */
    private volatile EvaluationInfo.Degree currentDegree;
    private EvaluationInfo evaluationInfo;

    public ChatCommentDialog(@NonNull Context context, String messageId, String Name) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_chat_comment, null, false);
        etContent = mBinding.et;
        tvLevelName = mBinding.tvLevelName;
        mFlowTagLayout = mBinding.flowlayout;
        mBinding.name.setText(Name);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // initView must run before the degree lookup below, because refreshFlowLayout fills
        // tagAdapter, which initView creates.
        initView();


        currentMessage = ChatClient.getInstance().chatManager().getMessage(messageId);
        evaluationInfo = MessageHelper.getEvalRequest(currentMessage);
        currentDegree = evaluationInfo.getDegree(5);
        refreshLevelName();
        refreshFlowLayout();

    }

    private void refreshLevelName() {
        // Falls back to an empty label so the previous level's name does not stay visible when the
        // new degree has none.
        if (currentDegree != null && !TextUtils.isEmpty(currentDegree.getName())) {
            tvLevelName.setText(currentDegree.getName());
        } else {
            tvLevelName.setText("");
        }
    }


    private void refreshFlowLayout() {
        // Selections are reset whenever the level changes, so tags picked for another level are
        // never submitted.
        selectedTags.clear();
        // No degree or no tags hides the whole tag area; the commit check then skips the
        // at-least-one-tag rule for this level.
        if (currentDegree == null || currentDegree.getAppraiseTag() == null || currentDegree.getAppraiseTag().isEmpty()) {
            mFlowTagLayout.setVisibility(View.GONE);
        } else {
            mFlowTagLayout.setVisibility(View.VISIBLE);
            tagAdapter.clearAndAndAll(currentDegree.getAppraiseTag());
        }
    }

    private void initView() {

        // 2: multiple tags may be checked
        mFlowTagLayout.setTagCheckedMode(2);
        tagAdapter = new TagAdapter<>(context);
        mFlowTagLayout.setAdapter(tagAdapter);
        mBinding.commit.setOnClickListener(new MyClickListener());
        mBinding.ratingBar1.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Clamps the score to at least 1; the lookup below reads getRating() rather than
            // rating, so 0 becomes getDegree(1), and 3.5 truncates to getDegree(3).
            if (rating < 1) {
                ratingBar.setRating(1);
            }
            currentDegree = evaluationInfo.getDegree((int) ratingBar.getRating());
            refreshLevelName();
            refreshFlowLayout();
        });

        mFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Each call reports the full selection, so the list is rebuilt from scratch; a
                // null or empty report leaves no tags selected.
                selectedTags.clear();
                if (selectedList == null || selectedList.isEmpty()) {
                    return;
                }

                for (int index : selectedList) {
                    // Indices refer to the adapter currently bound to the layout, which
                    // refreshFlowLayout refills on every level change.
                    selectedTags.add((EvaluationInfo.TagInfo) parent.getAdapter().getItem(index));
                }
            }
        });
    }

    class MyClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // Offline commits are stopped here with a toast, leaving the dialog open.
            if (!NetWorkUtils.isNetWorkAvailable(context)) {
                ToastUtil.showLongToast("网络不可用！");
                return;
            }
            // Tags are required only when the current degree offers some; a level without tags can
            // be submitted with an empty selection.
            if (currentDegree != null && currentDegree.getAppraiseTag() != null && !currentDegree.getAppraiseTag().isEmpty() && (selectedTags == null || selectedTags.isEmpty())) {
                ToastUtil.showLongToast("最少选择一个标签！");
                return;
            }
            // The comment text is sent as typed, possibly empty; results are passed to mHandler
            // instead of touching views in the callback.
            MessageHelper.sendEvalMessage(currentMessage, etContent.getText().toString(), currentDegree, selectedTags, new Callback() {
                @Override
                public void onSuccess() {

                    mHandler.sendEmptyMessage(0);
                }

                @Override
                public void onError(int error, String errorMsg) {
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that built the
     * dialog; what 0 means success, what 1 failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtil.showLongToast("评价成功");
                dismiss();
                RxBus.getInstance().post("commentSuccess", "1");
            } else if (msg.what == 1) {
                ToastUtil.showLongToast("评价失败");
            }

        }
    };
}

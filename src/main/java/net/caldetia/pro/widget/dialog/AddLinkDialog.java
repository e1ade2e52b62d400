/*
 * Shows a dialog for entering a link and its display text inside the shared base dialog frame, and
 * hands both strings to a registered listener on confirm. After confirming, the dialog closes and
 * both fields are cleared, so a reused instance opens empty.
 */
package net.caldetia.pro.widget.dialog;

import android.text.Editable;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.DialogAddLinkBinding;
import net.caldetia.pro.ui.base.adapter.TextChangeAdapter;

/**
 * 添加链接
 */

public class AddLinkDialog extends BaseDialog<DialogAddLinkBinding> {

    public interface OnAddLinkListener {
        void onLink(String url, String text);
    }

    private OnAddLinkListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_link;
    }

    @Override
    public String getTitle() {
        return "插入超链接";
    }

    @Override
    protected void initView() {

        // Runs after every edit, including the clearing done on confirm, so the button is enabled
        // while the link field has at least one character and disabled again once it is empty.
        mDataBinding.editLink.addTextChangedListener(new TextChangeAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                mDataBinding.btnConfirm.setEnabled( editable.length() > 0 );
            }
        });

        // The listener is optional; without one, confirming only closes and clears. The fields are
        // read before they are reset, so the listener gets the typed values.
        mDataBinding.btnConfirm.setOnClickListener((v) -> {
            if (mListener != null) {
                String link = mDataBinding.editLink.getText().toString();
                String text = mDataBinding.editText.getText().toString();
                mListener.onLink(link, text);
            }
            dismiss();
            mDataBinding.editLink.setText("");
            mDataBinding.editText.setText("");
        });
    }

    public void setOnAddLinkListener(OnAddLinkListener listener) {
        this.mListener = listener;
    }

}

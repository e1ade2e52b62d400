/*
 * Exposes the views of setting_input_dialog_layout (two TextViews, an EditText and two more
 * TextViews under a FrameLayout root) as typed fields. The static table gives each ID a slot from
 * 1 to 5. The constructor has mapBindings fill a six-slot array and casts each slot, with the root
 * in slot 0. The factories reach the constructor through DataBindingUtil.inflate or through bind,
 * whose tag check rejects views not inflated from this layout. No variables are declared, so the
 * dirty flag only records whether the initial rebind is still due.
 */
package net.caldetia.pro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.caldetia.pro.R;

public class SettingInputDialogLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView alertViewMessage;
    @NonNull
    public final TextView alertViewTitle;
    @NonNull
    public final EditText edAlertInput;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tvAlertCancel;
    @NonNull
    public final TextView tvAlertSuccess;

    public SettingInputDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The six slots are the root plus the five IDs in sViewsWithIds; if a view at one of those
        // IDs has another type, the cast below throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fields are read in name order, not slot order: alertViewMessage is slot 2 and
        // alertViewTitle is slot 1, as set in the static table.
        this.alertViewMessage = (TextView)bindings[2];
        this.alertViewTitle = (TextView)bindings[1];
        this.edAlertInput = (EditText)bindings[3];
        this.mboundView0 = (FrameLayout)bindings[0];
        // Clears the root's layout tag, so passing this root to bind again throws.
        this.mboundView0.setTag(null);
        this.tvAlertCancel = (TextView)bindings[4];
        this.tvAlertSuccess = (TextView)bindings[5];
        this.setRootTag(root);
        // Called after every field is assigned, so the rebind it requests sees a complete binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Taken under the same lock as invalidateAll and hasPendingBindings so the three see
            // one consistent flag.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SettingInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return SettingInputDialogLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent lets the root take layout params from it, and with attachToRoot true
        // the view is also added to that parent.
        return (SettingInputDialogLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.setting_input_dialog_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return SettingInputDialogLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params come from a parent, then wraps the result
        // through bind and its tag check.
        return SettingInputDialogLayoutBinding.bind(inflater.inflate(R.layout.setting_input_dialog_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SettingInputDialogLayoutBinding bind(@NonNull View view) {
        return SettingInputDialogLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingInputDialogLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag makes equals return false, so an untagged view throws with a message ending
        // in null.
        if(!"layout/setting_input_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new SettingInputDialogLayoutBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Runs once at class load, before any constructor, so mapBindings always finds these five
        // entries in place.
        SettingInputDialogLayoutBinding.sViewsWithIds.put(R.id.alert_view_title, 1);
        SettingInputDialogLayoutBinding.sViewsWithIds.put(R.id.alert_view_message, 2);
        SettingInputDialogLayoutBinding.sViewsWithIds.put(R.id.ed_alert_input, 3);
        SettingInputDialogLayoutBinding.sViewsWithIds.put(R.id.tv_alert_cancel, 4);
        SettingInputDialogLayoutBinding.sViewsWithIds.put(R.id.tv_alert_success, 5);
    }
}

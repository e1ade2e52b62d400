/*
 * Binds the progress_dialog layout, a LinearLayout root holding one ImageView, to typed fields.
 * mapBindings fills a two-slot array: slot 0 is the root, kept private as mboundView0, and slot 1
 * is the view with R.id.iv_loading, exposed as ivLoading. Every factory ends either in
 * DataBindingUtil.inflate or in bind, which checks the root's layout tag before calling the
 * constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.caldetia.pro.R;

public class ProgressDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until invalidateAll in the constructor replaces it with 1; only zero means no
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivLoading;
    /**
     * The root is found through its tag, not through an entry in sViewsWithIds; outside code
     * reaches it with getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ProgressDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivLoading = (ImageView)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the layout tag after mapping, so a second bind on this view fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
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
            // Clearing the flag is the whole bind step; afterward hasPendingBindings returns false
            // until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ProgressDialogBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProgressDialogBinding)DataBindingUtil.inflate(inflater, R.layout.progress_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ProgressDialogBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root gets no layout params from a parent before bind
        // checks its tag.
        return ProgressDialogBinding.bind(inflater.inflate(R.layout.progress_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View view) {
        return ProgressDialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag, such as a root that was
        // already bound once or a view from another layout.
        if(!"layout/progress_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ProgressDialogBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the two-slot array, which the constructor casts to ImageView.
        ProgressDialogBinding.sViewsWithIds.put(R.id.iv_loading, 1);
    }
}

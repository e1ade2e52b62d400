/*
 * Provides typed fields for the five id-bearing views of layout_header_title (a left ImageView,
 * cancel, title and right TextViews, and another ImageView) plus its RelativeLayout root.
 * Instances come from the static inflate variants, which reach either DataBindingUtil.inflate or
 * bind, or from bind on an existing view whose root tag must name this layout. The constructor
 * resolves every view in one tree walk, clears the root's layout tag, and schedules a first pass.
 * No variables exist, so that pass only resets the dirty flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.caldetia.pro.R;

public class LayoutHeaderTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView headerImageOther;
    @NonNull
    public final ImageView mLeftIv;
    @NonNull
    public final TextView mRightTv;
    @NonNull
    public final TextView mTitleTv;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvHeaderCancel;
    /**
     * Nonzero while a rebind is pending; only the value 1 is set after construction.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLeftIv, 1);
        sViewsWithIds.put(R.id.tv_header_cancel, 2);
        sViewsWithIds.put(R.id.mTitleTv, 3);
        sViewsWithIds.put(R.id.mRightTv, 4);
        sViewsWithIds.put(R.id.header_image_other, 5);
    }

    public LayoutHeaderTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observable local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 6 is the root plus the five ids; for example mTitleTv comes from slot 3, as put in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headerImageOther = (ImageView) bindings[5];
        this.mLeftIv = (ImageView) bindings[1];
        this.mRightTv = (TextView) bindings[4];
        this.mTitleTv = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag bind matched on, then setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        this.tvHeaderCancel = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests a pass, so hasPendingBindings starts out true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock guards only the flag write, and requestRebind is called after it is
            // released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

   
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines every report, since no observable fields were registered.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id with true and keeps nothing.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset share one lock, so a concurrent invalidateAll either lands before
            // the reset or stays pending for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates and binds; attachToRoot controls whether root gets the new
        // view as a child.
        return (LayoutHeaderTitleBinding) DataBindingUtil.inflate(inflater, R.layout.layout_header_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with a null parent, then validated through bind's tag check.
        return bind(inflater.inflate(R.layout.layout_header_title, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHeaderTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails this equals and leads to the exception.
        if ("layout/layout_header_title_0".equals(view.getTag())) {
            return new LayoutHeaderTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

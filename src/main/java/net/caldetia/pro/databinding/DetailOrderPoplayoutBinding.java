/*
 * Holds the sort pop-up's root and its two option texts, found by id once when the holder is
 * constructed. A holder is obtained from an inflate overload or from bind, which first checks the
 * view's tag against this layout. Apart from the final view fields, the only state is a dirty flag
 * word guarded by the holder's monitor, set on construction and invalidation and cleared in
 * executeBindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import net.caldetia.pro.R;

/**
 * Holder for the detail_order_poplayout layout: the sort-order pop-up: hottest and newest. It has
 * no variables to bind.
 */
public class DetailOrderPoplayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set from slot 1 and final afterwards; tvOrderTime below comes from slot 2.
     */
    @NonNull
    public final TextView tvOrderRm;
    @NonNull
    public final TextView tvOrderTime;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 2. These indices must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_rm, 1);
        sViewsWithIds.put(R.id.tv_order_time, 2);
    }

    public DetailOrderPoplayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 registers no observable fields with the superclass, so onFieldChange stays
        // empty.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots: root at 0, tv_order_rm at 1, tv_order_time at 2; each is cast to its
        // declared type and throws if the layout uses another type.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the tag cleared, bind called again on this root fails its check and throws.
        this.mboundView0.setTag(null);
        this.tvOrderRm = (TextView) bindings[1];
        this.tvOrderTime = (TextView) bindings[2];
        setRootTag(root);
        // Changes the flags from -1, every bit set, to 1 and schedules a rebind.
        invalidateAll();
    }

    /**
     * The flag write sits in the lock so it cannot race executeBindings' clear; the rebind request
     * comes after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Gives true right after construction, when the flags are 1, and false once they are zeroed.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and changes no state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Takes and zeroes the flags under the lock; neither option text is updated here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DetailOrderPoplayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailOrderPoplayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this class; a supplied parent provides layout
        // parameters even when nothing is attached.
        return (DetailOrderPoplayoutBinding) DataBindingUtil.inflate(inflater, R.layout.detail_order_poplayout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailOrderPoplayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailOrderPoplayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, so the root gets no parent layout parameters; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.detail_order_poplayout, null, false), bindingComponent);
    }

    @NonNull
    public static DetailOrderPoplayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailOrderPoplayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires an exact match; null or a foreign tag falls through to the exception.
        if ("layout/detail_order_poplayout_0".equals(view.getTag())) {
            return new DetailOrderPoplayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

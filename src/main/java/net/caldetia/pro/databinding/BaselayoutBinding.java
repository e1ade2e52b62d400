/*
 * Binds the baselayout layout: a MultiStateView, a SwipeRefreshLayout and a RecyclerView under a
 * LinearLayout root. The constructor is reached from inflate or bind. It maps those three views
 * and the root into a four-slot array and marks everything dirty. From then on, invalidateAll,
 * hasPendingBindings and executeBindings share the dirtyFlags field under this object's lock.
 */
package net.caldetia.pro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaselayoutBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // multiStateView, newest_srl and newest_rv take slots 1, 2 and 3, leaving slot 0 for the
        // root.
        sViewsWithIds.put(net.caldetia.pro.R.id.multiStateView, 1);
        sViewsWithIds.put(net.caldetia.pro.R.id.newest_srl, 2);
        sViewsWithIds.put(net.caldetia.pro.R.id.newest_rv, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final com.kennyc.view.MultiStateView multiStateView;
    /**
     * Slot 3, the highest, which sets the array size to 4 below.
     */
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView newestRv;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout newestSrl;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public BaselayoutBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 must exceed the largest mapped index, 3; the root is placed at index 0
        // through its layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is dropped once mapping is done.
        this.rootLayout.setTag(null);
        this.multiStateView = (com.kennyc.view.MultiStateView) bindings[1];
        this.newestRv = (android.support.v7.widget.RecyclerView) bindings[3];
        this.newestSrl = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroed under the lock so a concurrent invalidateAll is either covered by this pass
            // or left pending for the next.
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every call returns false and nothing is rebound.
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static BaselayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaselayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate baselayout and create the binding, attaching to root when
        // attachToRoot is true.
        return (BaselayoutBinding)DataBindingUtil.<BaselayoutBinding>inflate(inflater, net.caldetia.pro.R.layout.baselayout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BaselayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaselayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then hands the view to bind for the tag check.
        return bind(inflater.inflate(net.caldetia.pro.R.layout.baselayout, null, false), bindingComponent);
    }
    @NonNull
    public static BaselayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaselayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or without a tag, is rejected with a RuntimeException
        // showing the tag found.
        if (!"layout/baselayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaselayoutBinding(bindingComponent, view);
    }
}

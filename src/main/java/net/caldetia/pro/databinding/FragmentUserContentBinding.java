/*
 * Wraps the fragment_user_content layout in a binding object that exposes one view, the root
 * RecyclerView, and has no variables or expressions. The static inflate and bind factories all end
 * in the constructor. The constructor pulls the view out of the inflated tree, tags the root and
 * marks the binding dirty. The only state is the dirty flag: invalidateAll sets it to 1 and
 * executeBindings sets it back to 0, so hasPendingBindings only reports whether a pass has run
 * since the last invalidation.
 */
package net.caldetia.pro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentUserContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recycle;
    /**
     * Starts with every bit set; any nonzero value counts as pending work.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 1 sizes the array for the root slot alone; the _0 suffix on the tag that
        // bind checks puts the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recycle = (RecyclerView) bindings[0];
        // Clearing the plain tag after mapping means a later bind on this same view fails the tag
        // check and throws.
        this.recycle.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it schedules sees the field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, because no variables exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock is the whole pass; no view receives a
        // value.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentUserContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUserContentBinding)DataBindingUtil.<FragmentUserContentBinding>inflate(inflater, net.caldetia.pro.R.layout.fragment_user_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent drops the parent's layout params and goes through bind, so
        // the tag check runs here too.
        return bind(inflater.inflate(net.caldetia.pro.R.layout.fragment_user_content, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also rejects a null tag, which then shows as "null" in the
        // message.
        if (!"layout/fragment_user_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserContentBinding(bindingComponent, view);
    }
}

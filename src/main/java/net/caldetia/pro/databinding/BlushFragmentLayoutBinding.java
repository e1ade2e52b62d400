/*
 * Holds typed references to the views of blush_fragment_layout: a line view, a row with a number
 * text, and a BaseLayoutView, all inside a LinearLayout root. A caller inflates the layout with
 * one of the static inflate methods or passes an already inflated root to bind. Either way the
 * constructor runs mapBindings once and assigns each array slot to a field. No variables or
 * observed fields exist, so rebinding only resets mDirtyFlags.
 */
package net.caldetia.pro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.caldetia.pro.R;

public class BlushFragmentLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings, keyed by view id; since index 0 is the root, they must stay
     * below the count of 5 passed in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.rl_num, 2);
        sViewsWithIds.put(R.id.num, 3);
        sViewsWithIds.put(R.id.main_baseLayout, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final net.caldetia.pro.widget.BaseLayoutView mainBaseLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView num;
    @NonNull
    public final android.widget.RelativeLayout rlNum;

    public BlushFragmentLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed fields, zero here, which is why
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.line1 = (android.view.View) bindings[1];
        this.mainBaseLayout = (net.caldetia.pro.widget.BaseLayoutView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag once mapping is done; setRootTag then records this binding on
        // the root instead.
        this.mboundView0.setTag(null);
        this.num = (android.widget.TextView) bindings[3];
        this.rlNum = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the write from racing with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending flags and zeroes them in one locked step, so hasPendingBindings
        // returns false after this runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BlushFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlushFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BlushFragmentLayoutBinding>inflate(inflater, R.layout.blush_fragment_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BlushFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlushFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds directly, so layout params from
        // the root element are not applied.
        return bind(inflater.inflate(R.layout.blush_fragment_layout, null, false), bindingComponent);
    }
    @NonNull
    public static BlushFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlushFragmentLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/blush_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlushFragmentLayoutBinding(bindingComponent, view);
    }
}

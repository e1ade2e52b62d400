/*
 * Binds the answer_fragment_layout layout to two public fields: a plain View and a BaseLayoutView,
 * under a LinearLayout root. Inflate and bind both lead to the constructor. The constructor maps
 * the tree into a three-slot array, casts each slot into its field and marks the binding dirty so
 * that a rebind is requested. With no variables or observed fields, executeBindings only resets
 * the dirty bits shared with invalidateAll and hasPendingBindings.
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

public class AnswerFragmentLayoutBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // line1 goes to slot 1 and main_baseLayout to slot 2. Slot 0 is the root, so mapBindings
        // is given a size of 3.
        sViewsWithIds.put(net.caldetia.pro.R.id.line1, 1);
        sViewsWithIds.put(net.caldetia.pro.R.id.main_baseLayout, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.view.View line1;
    @android.support.annotation.NonNull
    public final net.caldetia.pro.widget.BaseLayoutView mainBaseLayout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public AnswerFragmentLayoutBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.line1 = (android.view.View) bindings[1];
        // The cast throws ClassCastException if the view with this id in the layout is not a
        // BaseLayoutView.
        this.mainBaseLayout = (net.caldetia.pro.widget.BaseLayoutView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Runs outside the lock. It schedules executeBindings rather than running it on the spot.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the bits to zero.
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
            // Reading and zeroing inside one lock keeps an invalidateAll from another thread from
            // being lost between the two steps.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is handled, so a field change never triggers a rebind from here.
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static AnswerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for the inflated layout. With attachToRoot true, the
        // new view is also added to root.
        return (AnswerFragmentLayoutBinding)DataBindingUtil.<AnswerFragmentLayoutBinding>inflate(inflater, net.caldetia.pro.R.layout.answer_fragment_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AnswerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(net.caldetia.pro.R.layout.answer_fragment_layout, null, false), bindingComponent);
    }
    @NonNull
    public static AnswerFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerFragmentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Putting the constant first means a view with a null tag gets the RuntimeException below,
        // not a NullPointerException.
        if (!"layout/answer_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnswerFragmentLayoutBinding(bindingComponent, view);
    }
}

/*
 * Binds consultation_fragment_layout to typed fields: a RelativeLayout root holding a
 * BaseLayoutView, a settings row, a count text and two image views. Callers enter through the
 * static inflate overloads, which inflate and then bind, or through bind on an existing view. bind
 * checks the root's tag before the constructor maps the tree into a six-slot array. Each field is
 * assigned once from that array and never changes. Flag handling only tracks whether a rebind is
 * pending, as no data flows into these views.
 */
package net.caldetia.pro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.caldetia.pro.R;

public class ConsultationFragmentLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_layout, 1);
        sViewsWithIds.put(R.id.rl_setting, 2);
        sViewsWithIds.put(R.id.consult_num, 3);
        sViewsWithIds.put(R.id.consult_state, 4);
        sViewsWithIds.put(R.id.consult_online, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final net.caldetia.pro.widget.BaseLayoutView baseLayout;
    @NonNull
    public final android.widget.TextView consultNum;
    @NonNull
    public final android.widget.ImageView consultOnline;
    @NonNull
    public final android.widget.ImageView consultState;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlSetting;

    public ConsultationFragmentLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, consult_state sits in slot 4 and consult_online in slot 5, so the ImageView
        // casts below read bindings[4] and bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseLayout = (net.caldetia.pro.widget.BaseLayoutView) bindings[1];
        this.consultNum = (android.widget.TextView) bindings[3];
        this.consultOnline = (android.widget.ImageView) bindings[5];
        this.consultState = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag so the same root cannot be bound twice: a later bind sees null instead of
        // the layout marker and throws.
        this.mboundView0.setTag(null);
        this.rlSetting = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests a rebind, so the binding starts with work pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; after construction the value is 0x1 until
            // executeBindings clears it.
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

    /**
     * Returns true for every id without keeping the value, as this class has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock used by invalidateAll, so a concurrent
        // invalidate is not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ConsultationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConsultationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ConsultationFragmentLayoutBinding>inflate(inflater, R.layout.consultation_fragment_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConsultationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConsultationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.consultation_fragment_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ConsultationFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConsultationFragmentLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/consultation_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultationFragmentLayoutBinding(bindingComponent, view);
    }
}

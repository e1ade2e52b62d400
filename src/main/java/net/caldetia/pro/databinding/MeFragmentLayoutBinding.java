/*
 * Binds the me_fragment_layout tree: a RelativeLayout root, a LinearLayout holding an included
 * fragment_user_head layout bound as its own FragmentUserHeadBinding, and six id-bearing views
 * including a SwipeRefreshLayout, tab title, ViewPager and share row. Parent and child are linked:
 * invalidateAll, hasPendingBindings and executeBindings all pass through to userHead. A change
 * that userHead reports with field id 0 sets bit 0 of this binding's flags. Instances come from
 * the inflate and bind factories, which accept only a root tagged for this layout.
 */
package net.caldetia.pro.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.widget.CustomTopTitle;
import net.caldetia.pro.widget.ScrollableLayout;

public class MeFragmentLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlShare;
    @NonNull
    public final ScrollableLayout scrollable;
    @NonNull
    public final TextView share;
    @NonNull
    public final CustomTopTitle slidTabLayout;
    /**
     * The only member typed as a binding rather than a view; it is filled from slot 2 of the
     * mapped array.
     */
    @Nullable
    public final FragmentUserHeadBinding userHead;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bit 1 (value 2) marks a full invalidate and bit 0 (value 1) a change reported by userHead;
     * both can be set at once, giving 3.
     */
    private long mDirtyFlags;

    static {
        // Nine slots in total; the include entry says the view in slot 1 contains one
        // fragment_user_head include whose binding belongs in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"fragment_user_head"}, new int[]{2}, new int[]{R.layout.fragment_user_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.scrollable, 4);
        sViewsWithIds.put(R.id.slid_tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.rl_share, 7);
        sViewsWithIds.put(R.id.share, 8);
    }

    public MeFragmentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observable local field, which onFieldChange shows to be userHead at local field id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot layout: 0 root, 1 the LinearLayout, 2 the included binding, 3 to 8 the six ids from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Both bound containers lose their layout tags so that setRootTag can later mark only the
        // root.
        this.mboundView1.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.rlShare = (RelativeLayout) bindings[7];
        this.scrollable = (ScrollableLayout) bindings[4];
        this.share = (TextView) bindings[8];
        this.slidTabLayout = (CustomTopTitle) bindings[5];
        this.userHead = (FragmentUserHeadBinding) bindings[2];
        // Hands userHead to the base class as a contained binding of this one.
        setContainedBinding(this.userHead);
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit; bit 0 is left for onChangeUserHead.
            this.mDirtyFlags = 2;
        }
        // Cascades, so the included header is rebound in the same cycle.
        this.userHead.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; for example, flags of 0 here with a dirty child
        // still return true.
        if (this.userHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

   
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id is declined.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeUserHead((FragmentUserHeadBinding) object, fieldId);
    }

    private boolean onChangeUserHead(FragmentUserHeadBinding userHead, int fieldId) {
        // Only fieldId 0 from the child marks this binding dirty, and every other field id returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps a pending full invalidate, so 2 becomes 3 rather than being overwritten.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; any id is accepted with true and nothing is stored.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Own flags are read and cleared atomically before the child is processed.
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending work, so one pass brings both layouts up to date.
        executeBindingsOn(this.userHead);
    }

    @NonNull
    public static MeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds the whole tree, including the included header, and
        // attaches it to root when attachToRoot is true.
        return (MeFragmentLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.me_fragment_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation with a null parent, then routed through bind's tag check.
        return bind(inflater.inflate(R.layout.me_fragment_layout, null, false), bindingComponent);
    }

    @NonNull
    public static MeFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeFragmentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails equals and reaches the exception below.
        if ("layout/me_fragment_layout_0".equals(view.getTag())) {
            return new MeFragmentLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

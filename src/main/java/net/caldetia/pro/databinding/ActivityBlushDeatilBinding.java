/*
 * Binds the blush detail screen, whose layout nests head_blush_detail as a child binding beside a
 * swipe-refresh list and two footer views. The parent tracks two dirty bits: 0x2 for a full rebind
 * and 0x1 for a whole-object change reported by the included binding. invalidateAll,
 * hasPendingBindings and executeBindings each also act on headBlush, so the child is invalidated,
 * queried and executed together with the parent.
 */
package net.caldetia.pro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.caldetia.pro.R;

public class ActivityBlushDeatilBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total; the include table describes only slot 1's child layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The LinearLayout in slot 1 hosts one include, head_blush_detail, whose binding object is
        // stored in slot 2.
        sIncludes.setIncludes(1
                , new String[]{"head_blush_detail"}
                , new int[]{2}
                , new int[]{R.layout.head_blush_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newest_srl, 3);
        sViewsWithIds.put(R.id.newest_rv, 4);
        sViewsWithIds.put(R.id.push_blush, 5);
        sViewsWithIds.put(R.id.over_time, 6);
    }

    // views
    @Nullable
    public final HeadBlushDetailBinding headBlush;
    @NonNull
    public final RecyclerView newestRv;
    @NonNull
    public final SwipeRefreshLayout newestSrl;
    @NonNull
    public final TextView overTime;
    @NonNull
    public final LinearLayout pushBlush;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityBlushDeatilBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to headBlush.
        super(bindingComponent, root, 1);
        // For the include, mapBindings stores a HeadBlushDetailBinding object rather than a view
        // in slot 2, which the next cast depends on.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headBlush = (net.caldetia.pro.databinding.HeadBlushDetailBinding) bindings[2];
        // Links headBlush to this binding as its containing binding.
        setContainedBinding(this.headBlush);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slot 1 is tagged because it hosts the include, and its tag is cleared here like the
        // root's.
        this.mboundView1.setTag(null);
        this.newestRv = (android.support.v7.widget.RecyclerView) bindings[4];
        this.newestSrl = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.overTime = (android.widget.TextView) bindings[6];
        this.pushBlush = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the catch-all flag labelled null in the mapping below; 0x1 stays reserved for
            // headBlush changes.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated in the same call, so both rebind on the next pass.
        headBlush.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are zero.
        if (headBlush.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled; any call returns true without effect.
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is headBlush, the one observed field reserved by the super call.
            case 0:
                return onChangeHeadBlush((HeadBlushDetailBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeadBlush(HeadBlushDetailBinding binding, int fieldId) {
        switch (fieldId) {
            // whole-object change of the included layout
            case 0: {
                synchronized (this) {
                    // For example, a whole-object change on headBlush while the flags are 0 leaves
                    // them at 0x1, so hasPendingBindings becomes true.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is not consulted further; clearing the flags is what matters here.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared, so each
        // parent rebind also flushes headBlush.
        executeBindingsOn(headBlush);
    }

    @NonNull
    public static ActivityBlushDeatilBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlushDeatilBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBlushDeatilBinding) DataBindingUtil.<ActivityBlushDeatilBinding>inflate(inflater, R.layout.activity_blush_deatil, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBlushDeatilBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlushDeatilBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_blush_deatil, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBlushDeatilBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlushDeatilBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Same tag check as in the other bindings: only the root of activity_blush_deatil passes.
        if (!"layout/activity_blush_deatil_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBlushDeatilBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): headBlush
        flag 1 (0x2L): null
    flag mapping end*/
}

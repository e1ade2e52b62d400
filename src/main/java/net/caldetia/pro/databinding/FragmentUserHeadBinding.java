/*
 * Binds the fragment_user_head layout, a LinearLayout root with sixteen views found by id, and
 * exposes those views as final fields. A static table turns each view id into a slot number. The
 * constructor asks mapBindings for a 17-slot array and casts each slot into its field. No
 * variables or observed fields exist, so the dirty flag only records whether a rebind has run
 * since invalidateAll, and executeBindings writes nothing into any view. Every inflate and bind
 * factory ends in the constructor.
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
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.caldetia.pro.widget.CircleImageView;

public class FragmentUserHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(net.caldetia.pro.R.id.iv_online, 1);
        sViewsWithIds.put(net.caldetia.pro.R.id.head, 2);
        sViewsWithIds.put(net.caldetia.pro.R.id.name, 3);
        sViewsWithIds.put(net.caldetia.pro.R.id.work_year, 4);
        sViewsWithIds.put(net.caldetia.pro.R.id.job, 5);
        sViewsWithIds.put(net.caldetia.pro.R.id.office, 6);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_auth, 7);
        sViewsWithIds.put(net.caldetia.pro.R.id.lingyu, 8);
        sViewsWithIds.put(net.caldetia.pro.R.id.fl, 9);
        sViewsWithIds.put(net.caldetia.pro.R.id.ll_num, 10);
        sViewsWithIds.put(net.caldetia.pro.R.id.service_num, 11);
        sViewsWithIds.put(net.caldetia.pro.R.id.opin_num, 12);
        sViewsWithIds.put(net.caldetia.pro.R.id.fans_num, 13);
        sViewsWithIds.put(net.caldetia.pro.R.id.ll, 14);
        sViewsWithIds.put(net.caldetia.pro.R.id.guwen, 15);
        sViewsWithIds.put(net.caldetia.pro.R.id.desc, 16);
    }
    // views
    @NonNull
    public final ExpandableTextView desc;
    @NonNull
    public final TextView fansNum;
    @NonNull
    public final TagFlowLayout fl;
    @NonNull
    public final TextView guwen;
    @NonNull
    public final CircleImageView head;
    @NonNull
    public final ImageView ivOnline;
    @NonNull
    public final TextView job;
    @NonNull
    public final TextView lingyu;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llNum;
    /**
     * The root stays private; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView office;
    @NonNull
    public final TextView opinNum;
    @NonNull
    public final TextView serviceNum;
    @NonNull
    public final TextView tvAuth;
    @NonNull
    public final TextView workYear;
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 1 and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed local fields. It is zero here, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 17 is the sixteen table entries plus the root slot. A new id in the table needs this
        // count raised too, or mapBindings has no slot for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout. For example, R.id.desc maps to 16,
        // so bindings[16] must be an ExpandableTextView or construction throws ClassCastException.
        this.desc = (ExpandableTextView) bindings[16];
        this.fansNum = (TextView) bindings[13];
        this.fl = (TagFlowLayout) bindings[9];
        this.guwen = (TextView) bindings[15];
        this.head = (CircleImageView) bindings[2];
        this.ivOnline = (ImageView) bindings[1];
        this.job = (TextView) bindings[5];
        this.lingyu = (TextView) bindings[8];
        this.ll = (LinearLayout) bindings[14];
        this.llNum = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's tag cleared, calling bind on this same view again fails the tag check.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        this.office = (TextView) bindings[6];
        this.opinNum = (TextView) bindings[12];
        this.serviceNum = (TextView) bindings[11];
        this.tvAuth = (TextView) bindings[7];
        this.workYear = (TextView) bindings[4];
        setRootTag(root);
        // Called last, so the scheduled rebind only runs once every field is set.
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
                // Any nonzero flag reports pending work, including the initial all-ones value.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only zeroes the flags under the lock; that is what lets hasPendingBindings return false
        // afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentUserHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the given parent, so attachToRoot and the parent's
        // layout params follow the usual inflate rules.
        return (FragmentUserHeadBinding)DataBindingUtil.<FragmentUserHeadBinding>inflate(inflater, net.caldetia.pro.R.layout.fragment_user_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent leaves the root without parent layout params, and bind then applies the
        // tag check.
        return bind(inflater.inflate(net.caldetia.pro.R.layout.fragment_user_head, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; a null or different tag throws a RuntimeException
        // that includes it.
        if (!"layout/fragment_user_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserHeadBinding(bindingComponent, view);
    }
}

/*
 * Binds the item_fragment_consultation layout, a LinearLayout root with seventeen views found by
 * id, and exposes them as final fields. The static table assigns each id a slot. The constructor
 * has mapBindings fill an 18-slot array and casts each slot into its field. Three repeated groups,
 * each a LinearLayout with two TextViews, take consecutive slots. With no variables or observed
 * fields, the dirty flag only says whether a rebind has run since invalidateAll, and
 * executeBindings leaves every view untouched.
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

import com.zhy.view.flowlayout.TagFlowLayout;

import net.caldetia.pro.R;
import net.caldetia.pro.widget.CircleImageView;

public class ItemFragmentConsultationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.datum, 5);
        sViewsWithIds.put(R.id.fl, 6);
        sViewsWithIds.put(R.id.ll_time1, 7);
        sViewsWithIds.put(R.id.month1, 8);
        sViewsWithIds.put(R.id.hour1, 9);
        sViewsWithIds.put(R.id.ll_time2, 10);
        sViewsWithIds.put(R.id.month2, 11);
        sViewsWithIds.put(R.id.hour2, 12);
        sViewsWithIds.put(R.id.ll_time3, 13);
        sViewsWithIds.put(R.id.month3, 14);
        sViewsWithIds.put(R.id.hour3, 15);
        sViewsWithIds.put(R.id.refuse, 16);
        sViewsWithIds.put(R.id.confirm, 17);
    }
    // views
    @NonNull
    public final TextView confirm;
    @NonNull
    public final LinearLayout datum;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TagFlowLayout fl;
    @NonNull
    public final CircleImageView head;
    @NonNull
    public final TextView hour1;
    @NonNull
    public final TextView hour2;
    @NonNull
    public final TextView hour3;
    @NonNull
    public final LinearLayout llTime1;
    @NonNull
    public final LinearLayout llTime2;
    @NonNull
    public final LinearLayout llTime3;
    /**
     * Root view in slot 0, private because getRoot already returns it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView month1;
    @NonNull
    public final TextView month2;
    @NonNull
    public final TextView month3;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView refuse;
    @NonNull
    public final TextView tvMoney;
    /**
     * All bits set until the constructor's invalidateAll writes 1.
     */
    private long mDirtyFlags = -1L;

    public ItemFragmentConsultationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observed local fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 18 is the seventeen table ids plus the root. R.id.confirm maps to 17, the last valid
        // index, so adding an id requires raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Each cast must match the layout's view type; for example, bindings[1] from R.id.head
        // must be a CircleImageView, or construction throws ClassCastException.
        this.confirm = (TextView) bindings[17];
        this.datum = (LinearLayout) bindings[5];
        this.desc = (TextView) bindings[4];
        this.fl = (TagFlowLayout) bindings[6];
        this.head = (CircleImageView) bindings[1];
        this.hour1 = (TextView) bindings[9];
        this.hour2 = (TextView) bindings[12];
        this.hour3 = (TextView) bindings[15];
        this.llTime1 = (LinearLayout) bindings[7];
        this.llTime2 = (LinearLayout) bindings[10];
        this.llTime3 = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, so a second bind on this view fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.month1 = (TextView) bindings[8];
        this.month2 = (TextView) bindings[11];
        this.month3 = (TextView) bindings[14];
        this.name = (TextView) bindings[2];
        this.refuse = (TextView) bindings[16];
        this.tvMoney = (TextView) bindings[3];
        setRootTag(root);
        // Last step, so the requested rebind runs after all fields are assigned.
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
            // Nonzero from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is ever triggered from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock and does nothing else, so hasPendingBindings turns
        // false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemFragmentConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which builds the binding for
        // the new root.
        return (ItemFragmentConsultationBinding)DataBindingUtil.<ItemFragmentConsultationBinding>inflate(inflater, R.layout.item_fragment_consultation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFragmentConsultationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent skips parent layout params, then bind checks the tag before
        // constructing.
        return bind(inflater.inflate(R.layout.item_fragment_consultation, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFragmentConsultationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFragmentConsultationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes; a null or other tag throws a RuntimeException that includes
        // the tag.
        if (!"layout/item_fragment_consultation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFragmentConsultationBinding(bindingComponent, view);
    }
}

/*
 * Holds direct references to the eleven id-bearing views of the item_fragment_list_consultation
 * layout and its root LinearLayout, so callers reach them without looking views up. The static
 * inflate and bind factories are the entry points: inflating with a parent goes through
 * DataBindingUtil, while inflating without one or binding an existing view first checks the root's
 * tag. The constructor maps the view tree once and marks the binding dirty. The layout declares no
 * variables or expressions, so executeBindings only clears the dirty flags.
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

import com.zhy.view.flowlayout.TagFlowLayout;

import net.caldetia.pro.R;
import net.caldetia.pro.widget.CircleImageView;

public class ItemFragmentListConsultationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnZk;
    @NonNull
    public final LinearLayout datum;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TagFlowLayout fl;
    @NonNull
    public final CircleImageView head;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView state;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tvMoney;
    /**
     * Pending-rebind bits; any nonzero value means executeBindings still has work, and only value
     * 1 is set after construction.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more, 1);
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.ll_time, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.desc, 8);
        sViewsWithIds.put(R.id.datum, 9);
        sViewsWithIds.put(R.id.fl, 10);
        sViewsWithIds.put(R.id.btn_zk, 11);
    }

    public ItemFragmentListConsultationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 registers no observable local fields, which matches onFieldChange declining
        // every report.
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1;
        // 12 slots are the root at 0 plus the 11 mapped ids; one walk of the tree under root fills
        // each slot named in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnZk = (TextView) bindings[11];
        this.datum = (LinearLayout) bindings[9];
        this.desc = (TextView) bindings[8];
        this.fl = (TagFlowLayout) bindings[10];
        this.head = (CircleImageView) bindings[2];
        this.llTime = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched on, before setRootTag attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.more = (ImageView) bindings[1];
        this.name = (TextView) bindings[3];
        this.state = (TextView) bindings[4];
        this.time = (TextView) bindings[7];
        this.tvMoney = (TextView) bindings[5];
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings reports true until executeBindings has run.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock and requestRebind runs outside it, so the scheduled
            // pass sees the flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

   
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is declined with false.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; any id returns true and nothing is stored.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and resetting happen under one lock, so a flag set from another thread after
            // this block stays for the next pass instead of being wiped.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemFragmentListConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFragmentListConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one step; with attachToRoot true the view is also
        // added to root.
        return (ItemFragmentListConsultationBinding) DataBindingUtil.inflate(inflater, R.layout.item_fragment_list_consultation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFragmentListConsultationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFragmentListConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so no parent layout params apply; the view then
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_fragment_list_consultation, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFragmentListConsultationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFragmentListConsultationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the constant treats a null tag as a mismatch; a view inflated from
        // another layout carries a different tag and reaches the exception below.
        if ("layout/item_fragment_list_consultation_0".equals(view.getTag())) {
            return new ItemFragmentListConsultationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

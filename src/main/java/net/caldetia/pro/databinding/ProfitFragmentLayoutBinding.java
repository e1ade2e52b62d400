/*
 * Binds the views of the profit_fragment_layout resource to typed public fields. A static table
 * gives each view ID a slot, and the constructor has ViewDataBinding.mapBindings fill a 12-slot
 * array from the view tree, then casts each slot into its field. Every static factory ends either
 * in DataBindingUtil.inflate or in bind, which checks the root's layout tag before calling the
 * constructor. The layout declares no variables, so the dirty flag only records whether the rebind
 * requested at construction has run.
 */
package net.caldetia.pro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.caldetia.pro.R;

public class ProfitFragmentLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TagFlowLayout fl;
    @NonNull
    public final TextView income;
    @NonNull
    public final ImageView incomeIv;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView pearl;
    @NonNull
    public final ImageView pearlIv;
    @NonNull
    public final RelativeLayout rlWithdraw;
    @NonNull
    public final TextView shouru;
    @NonNull
    public final TextView shouyi;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final TextView withdraw;
    @NonNull
    public final TextView zhenzhu;

    public ProfitFragmentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 12 covers slot 0 for the tagged root plus slots 1 to 11 from sViewsWithIds,
        // so the root ends up in swipe.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.fl = (TagFlowLayout)bindings[11];
        this.income = (TextView)bindings[9];
        this.incomeIv = (ImageView)bindings[10];
        this.money = (TextView)bindings[3];
        this.pearl = (TextView)bindings[6];
        this.pearlIv = (ImageView)bindings[7];
        this.rlWithdraw = (RelativeLayout)bindings[1];
        this.shouru = (TextView)bindings[2];
        this.shouyi = (TextView)bindings[8];
        this.swipe = (SwipeRefreshLayout)bindings[0];
        // Clears the root's layout tag that bind checked, so calling bind again on this same root
        // fails the tag check and throws.
        this.swipe.setTag(null);
        this.withdraw = (TextView)bindings[4];
        this.zhenzhu = (TextView)bindings[5];
        this.setRootTag(root);
        // Runs last so all fields are assigned before a rebind is requested; hasPendingBindings
        // reports true until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 before the constructor
            // narrows it.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting under the same lock as invalidateAll means an invalidation either comes
            // before this read or sets the flag again afterward; clearing the flag is the whole
            // bind step here.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ProfitFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ProfitFragmentLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfitFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent lets the root take layout params from it, and with attachToRoot true
        // the view is also added to that parent.
        return (ProfitFragmentLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.profit_fragment_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfitFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ProfitFragmentLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfitFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes have nothing to resolve
        // against; bind then applies the tag check.
        return ProfitFragmentLayoutBinding.bind(inflater.inflate(R.layout.profit_fragment_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ProfitFragmentLayoutBinding bind(@NonNull View view) {
        return ProfitFragmentLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfitFragmentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal side also covers a view with no tag: getTag() returns null,
        // equals gives false, and the message ends in null.
        if(!"layout/profit_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ProfitFragmentLayoutBinding(bindingComponent, view);
    }

    static {
        // No included layouts are used. The class loader runs this block before any constructor,
        // so mapBindings always finds the table filled; for example R.id.fl goes to slot 11, which
        // the constructor casts to TagFlowLayout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.rl_withdraw, 1);
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.shouru, 2);
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.money, 3);
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.withdraw, 4);
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.zhenzhu, 5);
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.pearl, 6);
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.pearl_iv, 7);
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.shouyi, 8);
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.income, 9);
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.income_iv, 10);
        ProfitFragmentLayoutBinding.sViewsWithIds.put(R.id.fl, 11);
    }
}

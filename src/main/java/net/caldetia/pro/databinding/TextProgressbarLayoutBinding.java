/*
 * Gives typed access to the views of text_progressbar_layout, a ProgressBar and a TextView inside
 * a LinearLayout root. The constructor has mapBindings fill a three-slot array from the ID-to-slot
 * table built in the static block, keeps the root private and exposes timeProgress and tvTime.
 * Factories either inflate through DataBindingUtil or inflate directly and pass the root to bind,
 * which checks its layout tag first.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import net.caldetia.pro.R;

public class TextProgressbarLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until invalidateAll in the constructor replaces it with 1; executeBindings
     * brings it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar timeProgress;
    @NonNull
    public final TextView tvTime;

    public TextProgressbarLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, and slots 1 and 2 hold R.id.time_progress and R.id.tv_time; a
        // view at one of those IDs with another type fails its cast here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the layout tag that bind looks for, so this root cannot be bound a second time.
        this.mboundView0.setTag(null);
        this.timeProgress = (ProgressBar)bindings[1];
        this.tvTime = (TextView)bindings[2];
        this.setRootTag(root);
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
            // Nonzero means the rebind requested by the constructor or by a later invalidateAll
            // has not run yet.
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
            // Clearing the flag is all this step does, because the layout has no variables to push
            // into views.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static TextProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return TextProgressbarLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent lets the root take layout params from it, and attachToRoot decides
        // whether the view is added to it.
        return (TextProgressbarLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.text_progressbar_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TextProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return TextProgressbarLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind so it gets the same tag check as an
        // existing view.
        return TextProgressbarLayoutBinding.bind(inflater.inflate(R.layout.text_progressbar_layout, null, false), bindingComponent);
    }

    @NonNull
    public static TextProgressbarLayoutBinding bind(@NonNull View view) {
        return TextProgressbarLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextProgressbarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's root tag; with a null tag the message ends in
        // null.
        if(!"layout/text_progressbar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new TextProgressbarLayoutBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the constructor's casts: slot 1 is read as the ProgressBar
        // and slot 2 as the TextView.
        TextProgressbarLayoutBinding.sViewsWithIds.put(R.id.time_progress, 1);
        TextProgressbarLayoutBinding.sViewsWithIds.put(R.id.tv_time, 2);
    }
}

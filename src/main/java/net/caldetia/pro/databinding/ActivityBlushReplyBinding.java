/*
 * Binds the activity_blush_reply layout to typed fields: the topic title, two stance rows each
 * with an icon and a label, and a paging view. Construction maps each view with an id once through
 * mapBindings, casts the slots to fields, clears the root's layout tag, attaches the binding to
 * the root and requests a first rebind. The layout declares no variables, so the rebind cycle only
 * sets and clears the dirty flag.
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

import net.caldetia.pro.R;
import net.caldetia.pro.widget.BaseViewPager;

/**
 * Holder for the activity_blush_reply layout: the reply screen: the topic title, the two stance
 * options and the pager of text and audio answers. It has no variables to bind.
 */
public class ActivityBlushReplyBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivChoose1;
    @NonNull
    public final ImageView ivChoose2;
    @NonNull
    public final LinearLayout llChoose;
    @NonNull
    public final LinearLayout llChoose1;
    @NonNull
    public final LinearLayout llChoose2;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final BaseViewPager viewPager;
    /**
     * Nonzero means a rebind is pending; after construction only 1 and 0 are written here.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 9. These indices must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ll_choose, 2);
        sViewsWithIds.put(R.id.ll_choose1, 3);
        sViewsWithIds.put(R.id.iv_choose1, 4);
        sViewsWithIds.put(R.id.title1, 5);
        sViewsWithIds.put(R.id.ll_choose2, 6);
        sViewsWithIds.put(R.id.iv_choose2, 7);
        sViewsWithIds.put(R.id.title2, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    public ActivityBlushReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Marks everything dirty while mapping; invalidateAll at the end of the constructor
        // replaces it with 1.
        this.mDirtyFlags = -1;
        // Ten slots, the root in slot 0 plus the nine ids; adding an id to the layout means
        // raising this count and extending the static map together.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivChoose1 = (ImageView) bindings[4];
        this.ivChoose2 = (ImageView) bindings[7];
        this.llChoose = (LinearLayout) bindings[2];
        this.llChoose1 = (LinearLayout) bindings[3];
        this.llChoose2 = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the "layout/activity_blush_reply_0" tag from the root; bind checks that tag, so
        // calling bind again on the same root throws instead of making a second binding.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title1 = (TextView) bindings[5];
        this.title2 = (TextView) bindings[8];
        this.viewPager = (BaseViewPager) bindings[9];
        // Attaches this binding to the root view so the runtime can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * No observable fields are watched, so a change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no variables; the id and the object are ignored and true is returned regardless.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With nothing bound to views, the only work is resetting the flag so hasPendingBindings turns
     * false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBlushReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlushReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding through the mapper; the cast assumes it returns this
        // class for this layout id.
        return (ActivityBlushReplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_blush_reply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBlushReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlushReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters from XML are not applied
        // until it is added to one, then binds directly.
        return bind(inflater.inflate(R.layout.activity_blush_reply, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBlushReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlushReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_blush_reply_0".equals(view.getTag())) {
            return new ActivityBlushReplyBinding(bindingComponent, view);
        }
        // Reached for any other tag, including null, e.g. a view from a different layout or a root
        // that has already been bound.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

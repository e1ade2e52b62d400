/*
 * Wraps an inflated rating dialog view tree and exposes its six id-bearing children as typed final
 * fields. Every inflate and bind overload ends either in DataBindingUtil or in the tag-checked
 * bind, and both reach the constructor. The constructor finds the views through mapBindings with
 * the static id-to-slot table and casts each slot into its field. The dirty flag is the only
 * mutable state: the constructor and invalidateAll set it and request a rebind, executeBindings
 * clears it under the same lock, and hasPendingBindings reports whether it is still set.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.widget.flow.FlowTagLayout;

/**
 * Holder for the dialog_chat_comment layout: the service rating dialog: agent name, stars, level
 * name, tags, comment and commit. It has no variables to bind.
 */
public class DialogChatCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView commit;
    @NonNull
    public final EditText et;
    @NonNull
    public final FlowTagLayout flowlayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final RatingBar ratingBar1;
    @NonNull
    public final TextView tvLevelName;
    /**
     * Nonzero means a rebind is pending; 1 is the only flag value this holder sets, and it is read
     * and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 6. These indices must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.rating_bar1, 2);
        sViewsWithIds.put(R.id.tv_level_name, 3);
        sViewsWithIds.put(R.id.flowlayout, 4);
        sViewsWithIds.put(R.id.et, 5);
        sViewsWithIds.put(R.id.commit, 6);
    }

    public DialogChatCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 7 is the root at slot 0 plus the six ids mapped above; it must grow with the table
        // if an id is added.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.commit = (TextView) bindings[6];
        this.et = (EditText) bindings[5];
        this.flowlayout = (FlowTagLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag held the layout marker that bind checks; it is cleared here, so
        // passing the same view to bind a second time throws.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
        this.ratingBar1 = (RatingBar) bindings[2];
        this.tvLevelName = (TextView) bindings[3];
        setRootTag(root);
        // Overwrites the -1 set above with 1 and requests a rebind, so a new binding reports
        // pending bindings until executeBindings runs.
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
     * Nothing observable is bound, so no field change ever marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables; any id is accepted and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only resets the flag under the lock; the layout has no expressions, so no view is written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogChatCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChatCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and returns the matching binding; if attachToRoot
        // is true, the new view is added to root.
        return (DialogChatCommentBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_chat_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogChatCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChatCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then goes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.dialog_chat_comment, null, false), bindingComponent);
    }

    @NonNull
    public static DialogChatCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChatCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is on the left, so a view with no tag fails the check and the message ends
        // in "null" rather than throwing NullPointerException.
        if ("layout/dialog_chat_comment_0".equals(view.getTag())) {
            return new DialogChatCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

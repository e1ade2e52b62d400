/*
 * Gives the withdrawal screen a holder with its balance text, three input fields, a notes text and
 * a commit text, plus the linear root, each found once by id during construction. The static table
 * gives each id a slot, the constructor casts each slot to its declared type, and the two must
 * stay in step. A dirty flag word, read and written under the holder's monitor, records whether a
 * rebind is pending.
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
import android.widget.TextView;

import net.caldetia.pro.R;

/**
 * Holder for the activity_with_draw layout: the withdrawal form: balance, account, name, amount,
 * notes and commit. It has no variables to bind.
 */
public class ActivityWithDrawBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView commit;
    @NonNull
    public final TextView desc;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etName;
    /**
     * Bound to the et_nomey id as the layout names it; slot 4 holds it.
     */
    @NonNull
    public final EditText etNomey;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView money;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 6. These indices must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.money, 1);
        sViewsWithIds.put(R.id.et_account, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_nomey, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.commit, 6);
    }

    public ActivityWithDrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, hence the 0 and the empty onFieldChange.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: root at 0 and the six ids at 1 to 6. For example, et_account is 2, so
        // bindings[2] is cast to EditText; an out-of-step table hands a field the wrong view or
        // makes the cast throw.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.commit = (TextView) bindings[6];
        this.desc = (TextView) bindings[5];
        this.etAccount = (EditText) bindings[2];
        this.etName = (EditText) bindings[3];
        this.etNomey = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root loses its marker tag, so calling bind on it again would throw.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[1];
        setRootTag(root);
        // Moves the flags from -1 to 1 and requests a rebind.
        invalidateAll();
    }

    /**
     * The write happens under the lock so it cannot be lost to the clear in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag value means pending; the value is 1 right after construction.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes any id, returns true and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Clears the flags in the same locked step as the read; no text or field is set here, so every
     * input keeps the state it was inflated with.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the holder class from the layout id; a given parent supplies
        // layout parameters.
        return (ActivityWithDrawBinding) DataBindingUtil.inflate(inflater, R.layout.activity_with_draw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_with_draw, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithDrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithDrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly; a null tag gives false and reaches the throw.
        if ("layout/activity_with_draw_0".equals(view.getTag())) {
            return new ActivityWithDrawBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

/*
 * Provides the add-link dialog's content as a holder with its root, two input fields and a confirm
 * text, each located by id once while the holder is built. The static id table fixes each child's
 * slot, and the constructor casts those slots to the field types, so the two must change together.
 * A dirty flag word under the holder's monitor is the only state that changes after construction.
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
 * Holder for the dialog_add_link layout: the add-link dialog content: link, display text and
 * confirm. It has no variables to bind.
 */
public class DialogAddLinkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnConfirm;
    /**
     * Slot 1 is cast to EditText; editText below is slot 2 and btnConfirm slot 3.
     */
    @NonNull
    public final EditText editLink;
    @NonNull
    public final EditText editText;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 3. These indices must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_link, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    public DialogAddLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The superclass is told to watch 0 observable fields, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots, the root plus three ids. For example, btn_confirm maps to 3 and bindings[3]
        // becomes a TextView; an EditText there would still pass the cast, since EditText extends
        // TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnConfirm = (TextView) bindings[3];
        this.editLink = (EditText) bindings[1];
        this.editText = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag is cleared, so a second bind on this root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags go from -1 to 1 and the first rebind is requested.
        invalidateAll();
    }

    /**
     * Writing under the lock keeps the update ordered against the clear in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while the flags are nonzero: 1 after construction gives true, and 0 after a rebind
     * gives false.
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
     * Any id yields true, and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Reads and zeroes the flags in one locked step; neither input field's text is set or read
     * here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the holder class through DataBindingUtil; a non-null root supplies
        // layout parameters.
        return (DialogAddLinkBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_add_link, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so the root gets no parent layout parameters, then
        // wraps the view through bind.
        return bind(inflater.inflate(R.layout.dialog_add_link, null, false), bindingComponent);
    }

    @NonNull
    public static DialogAddLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The match is exact; an untagged view yields null here and reaches the throw, as does a
        // view from another layout.
        if ("layout/dialog_add_link_0".equals(view.getTag())) {
            return new DialogAddLinkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

/*
 * Gives the refuse screen typed fields for its eight identified views: three row containers, each
 * paired with an icon, plus a text input and a text view. Building goes through inflate or bind
 * and then the constructor, which fills a nine-slot array from the view tree and casts each slot
 * to the field whose id was given that slot. No variables or observables exist, so a rebind pass
 * does no view work. The dirty flag only tells whether such a pass is still pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.caldetia.pro.R;

/**
 * Holder for the activity_consult_refuse layout: the refuse screen: three reasons with their radio
 * icons, the other-reason text and the submit button. It has no variables to bind.
 */
public class ActivityConsultRefuseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText ed;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView refuse;
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final RelativeLayout rl2;
    @NonNull
    public final RelativeLayout rl3;
    /**
     * Starts at -1 in the constructor, then holds 1 until a pass clears it to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 8. These indices must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl1, 1);
        sViewsWithIds.put(R.id.iv1, 2);
        sViewsWithIds.put(R.id.rl2, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(R.id.rl3, 5);
        sViewsWithIds.put(R.id.iv3, 6);
        sViewsWithIds.put(R.id.ed, 7);
        sViewsWithIds.put(R.id.refuse, 8);
    }

    public ActivityConsultRefuseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 registers no observable fields, which is why onFieldChange can refuse
        // every change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots: the root at 0 plus the eight ids at 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Casts follow field order, not slot order; ed reads slot 7 because R.id.ed was put at 7
        // above. A view of another type under that id would fail here with a ClassCastException.
        this.ed = (EditText) bindings[7];
        this.iv1 = (ImageView) bindings[2];
        this.iv2 = (ImageView) bindings[4];
        this.iv3 = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refuse = (TextView) bindings[8];
        this.rl1 = (RelativeLayout) bindings[1];
        this.rl2 = (RelativeLayout) bindings[3];
        this.rl3 = (RelativeLayout) bindings[5];
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Leaves the actual pass to the base class's scheduling instead of running executeBindings
        // inline.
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
        return false;
    }

    /**
     * Returns true for any id and keeps nothing, as the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Once zero, hasPendingBindings reports false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConsultRefuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConsultRefuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConsultRefuseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_consult_refuse, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConsultRefuseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConsultRefuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the marker tag is checked.
        return bind(inflater.inflate(R.layout.activity_consult_refuse, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConsultRefuseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConsultRefuseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an untouched root of this layout carries this string; once a constructor has
        // cleared it, bind on that same view no longer matches.
        if ("layout/activity_consult_refuse_0".equals(view.getTag())) {
            return new ActivityConsultRefuseBinding(bindingComponent, view);
        }
        // The message includes the tag seen, printed as null when there was none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

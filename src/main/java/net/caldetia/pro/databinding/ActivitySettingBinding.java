/*
 * Holds direct references to the settings screen's switch, two clickable rows with their value
 * texts, three more rows and a log-out text, all found in one pass when the holder is built. The
 * views are typed as the layout declares them; the switch comes from the com.suke.widget library.
 * The static id table and the constructor's casts must agree slot for slot, and a dirty flag word
 * under the holder's monitor tracks whether a rebind is pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.suke.widget.SwitchButton;

import net.caldetia.pro.R;

/**
 * Holder for the activity_setting layout: the settings screen: order switch, price, best time, the
 * three info rows and log out. It has no variables to bind.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout linZxJg;
    @NonNull
    public final LinearLayout linZxTime;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView outLogin;
    @NonNull
    public final RelativeLayout relativeGyMe;
    @NonNull
    public final RelativeLayout relativeGz;
    @NonNull
    public final RelativeLayout relativeZy;
    @NonNull
    public final SwitchButton settingCheck;
    @NonNull
    public final TextView tvJg;
    @NonNull
    public final TextView tvTime;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 9. These indices must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_check, 1);
        sViewsWithIds.put(R.id.lin_zx_jg, 2);
        sViewsWithIds.put(R.id.tv_jg, 3);
        sViewsWithIds.put(R.id.lin_zx_time, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.relative_zy, 6);
        sViewsWithIds.put(R.id.relative_gz, 7);
        sViewsWithIds.put(R.id.relative_gy_me, 8);
        sViewsWithIds.put(R.id.out_login, 9);
    }

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 tells the superclass to watch no observable fields, leaving onFieldChange with
        // nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots: slot 0 for the root and one for each of the nine ids. For example, tv_time
        // maps to 5, so bindings[5] is cast to TextView; moving an id in the table without moving
        // its cast gives a ClassCastException or the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.linZxJg = (LinearLayout) bindings[2];
        this.linZxTime = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, so a second bind call on the same root view will throw.
        this.mboundView0.setTag(null);
        this.outLogin = (TextView) bindings[9];
        this.relativeGyMe = (RelativeLayout) bindings[8];
        this.relativeGz = (RelativeLayout) bindings[7];
        this.relativeZy = (RelativeLayout) bindings[6];
        this.settingCheck = (SwitchButton) bindings[1];
        this.tvJg = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[5];
        setRootTag(root);
        // Moves the flags from -1, every bit set, to 1 and asks for a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        // Under the lock, so the write cannot be lost to a concurrent clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Any nonzero value counts as pending, so both -1 and 1 read as true.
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
     * Returns true for any id and stores nothing; no field or flag changes.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The lock makes reading and zeroing the flags one step; no view is touched afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout attributes get no parent layout parameters,
        // and the result goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; a null tag or another layout's tag reaches the throw,
        // and the message shows the tag that was found.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

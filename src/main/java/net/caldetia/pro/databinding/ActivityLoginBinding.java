/*
 * Gives the login screen typed fields for its seven identified views: two LinearLayout containers,
 * an image, two text inputs and two text views. Inflating or binding a root leads to a constructor
 * that walks the tree once into an eight-slot array and casts each slot to its field, so the ids
 * in the static block and the casts must agree. Nothing is bound, so a rebind pass only clears the
 * dirty flag. hasPendingBindings reports whether that pass is still owed.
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
import android.widget.TextView;

import net.caldetia.pro.R;

/**
 * Holder for the activity_login layout: the login screen: the WeChat panel, the account panel and
 * the switch between them. It has no variables to bind.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edPwd;
    @NonNull
    public final EditText edUserName;
    @NonNull
    public final ImageView imageWx;
    @NonNull
    public final LinearLayout linMim;
    @NonNull
    public final LinearLayout linWx;
    /**
     * The root view, held only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvLoginType;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 7. These indices must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_wx, 1);
        sViewsWithIds.put(R.id.image_wx, 2);
        sViewsWithIds.put(R.id.lin_mim, 3);
        sViewsWithIds.put(R.id.ed_user_name, 4);
        sViewsWithIds.put(R.id.ed_pwd, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
        sViewsWithIds.put(R.id.tv_login_type, 7);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: the root at 0 and seven ids at 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.edPwd = (EditText) bindings[5];
        this.edUserName = (EditText) bindings[4];
        this.imageWx = (ImageView) bindings[2];
        // linMim is a container at slot 3 and the inputs sit at 4 and 5, matching the order the
        // ids were put above.
        this.linMim = (LinearLayout) bindings[3];
        this.linWx = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin = (TextView) bindings[6];
        this.tvLoginType = (TextView) bindings[7];
        // Attaches this binding to the root, where later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier value, including the constructor's -1, with the single bit
            // this layout uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Trace: querying right after inflating, before the scheduled pass runs, sees 1 and
            // returns true; after the pass it sees 0 and returns false.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, whatever id or value is passed.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock pairs with invalidateAll's locked write, so neither step
            // interleaves with the other.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach choice and lets DataBindingUtil build the
        // matching binding.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root's layout params go unresolved here, as there is no parent to read them against.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        // Reached for any view whose tag is not the exact marker, including a null tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

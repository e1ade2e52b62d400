/*
 * Gives typed access to the four id-bearing views of layout_header_bar (three ImageViews and a
 * title TextView) and its root RelativeLayout. A caller gets an instance from inflate, which
 * either delegates to DataBindingUtil or inflates and then passes through bind, or from bind on a
 * view that is already inflated. bind accepts only a root tagged for this layout. After
 * construction the binding is marked dirty; with no variables, a rebind pass does nothing beyond
 * clearing the flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.caldetia.pro.R;

public class LayoutHeaderBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imageHeaderIcon;
    @NonNull
    public final ImageView imageHeaderMsg;
    @NonNull
    public final ImageView imageHeaderSetting;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvHeaderTitle;
    /**
     * Bit set of pending rebinds; hasPendingBindings reports true while it is nonzero.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_header_icon, 1);
        sViewsWithIds.put(R.id.tv_header_title, 2);
        sViewsWithIds.put(R.id.image_header_setting, 3);
        sViewsWithIds.put(R.id.image_header_msg, 4);
    }

    public LayoutHeaderBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, consistent with onFieldChange always answering false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Array size 5 is the root plus four ids, and each cast below reads the slot fixed in
        // sViewsWithIds, for example slot 2 for the title TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageHeaderIcon = (ImageView) bindings[1];
        this.imageHeaderMsg = (ImageView) bindings[4];
        this.imageHeaderSetting = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind checked, so setRootTag can tie the root to this binding.
        this.mboundView0.setTag(null);
        this.tvHeaderTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves a pending pass, so a caller can force it with executePendingBindings or wait for
        // the scheduled one.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind is called after the lock is released, so the flag value 1 is already
        // visible to the pass it schedules.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; true is returned for any id and the value is
        // discarded.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under the lock prevents losing a flag that invalidateAll sets
            // concurrently.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether DataBindingUtil adds the header to root as well as binding
        // it.
        return (LayoutHeaderBarBinding) DataBindingUtil.inflate(inflater, R.layout.layout_header_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the inflated view is detached and carries no parent layout params; bind
        // then checks its tag.
        return bind(inflater.inflate(R.layout.layout_header_bar, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHeaderBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Exact match on the layout tag; a null or foreign tag falls through to the exception.
        if ("layout/layout_header_bar_0".equals(view.getTag())) {
            return new LayoutHeaderBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

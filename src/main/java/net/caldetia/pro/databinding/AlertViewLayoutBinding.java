/*
 * Binds four text views of the alert_view_layout layout, whose root is a FrameLayout, to public
 * fields so callers reach them without findViewById. Every static inflate or bind entry ends in
 * the constructor. The constructor maps the view tree once into an array indexed through
 * sViewsWithIds, then marks the binding dirty. The dirty bits are shared under this object's lock
 * by invalidateAll, hasPendingBindings and executeBindings. No variable or observed field feeds
 * any view, so a binding pass only clears the bits.
 */
package net.caldetia.pro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AlertViewLayoutBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array returned by mapBindings. Slot 0 is kept for the
        // root, so these four views take 1 to 4 and the size passed below is 5.
        sViewsWithIds.put(net.caldetia.pro.R.id.alert_view_title, 1);
        sViewsWithIds.put(net.caldetia.pro.R.id.alert_view_message, 2);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_alert_cancel, 3);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_alert_success, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView alertViewMessage;
    @android.support.annotation.NonNull
    public final android.widget.TextView alertViewTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAlertCancel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAlertSuccess;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1;
    public AlertViewLayoutBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and puts each view whose id is listed at its mapped index. For
        // example, tv_alert_success maps to 4 and so fills bindings[4]. The root, found by its
        // layout tag, fills bindings[0].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.alertViewMessage = (android.widget.TextView) bindings[2];
        this.alertViewTitle = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it.
        this.rootLayout.setTag(null);
        this.tvAlertCancel = (android.widget.TextView) bindings[3];
        this.tvAlertSuccess = (android.widget.TextView) bindings[4];
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Stores nothing; any variable id and any value give true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static AlertViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AlertViewLayoutBinding)DataBindingUtil.<AlertViewLayoutBinding>inflate(inflater, net.caldetia.pro.R.layout.alert_view_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AlertViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false means the root's XML layout parameters
        // are not applied until a parent adds the view. The view then goes through the tag check
        // in bind.
        return bind(inflater.inflate(net.caldetia.pro.R.layout.alert_view_layout, null, false), bindingComponent);
    }
    @NonNull
    public static AlertViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertViewLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails this equals check and ends in a
        // RuntimeException that shows the tag found.
        if (!"layout/alert_view_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertViewLayoutBinding(bindingComponent, view);
    }
}

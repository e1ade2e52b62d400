/*
 * Exposes the views of the app_upload_layout layout through public fields, all under a
 * LinearLayout root. They are a top image, title, version and message texts, two more text views,
 * a text view with id app_upload_btn and a ProgressBar. Whichever inflate or bind entry is used,
 * control reaches the constructor. The constructor maps the tree into a nine-slot array, casts
 * each slot into its field and then requests a rebind. That binding pass only clears the dirty
 * bits held under this object's lock, since nothing is bound from variables.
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

public class AppUploadLayoutBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight ids take slots 1 to 8 and the root takes slot 0, giving the array size of 9 used
        // below.
        sViewsWithIds.put(net.caldetia.pro.R.id.image_app_upload_top, 1);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_new_title, 2);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_app_version, 3);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_app_upload_msg, 4);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_is_upload, 5);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_app_upload_stop, 6);
        // This id is bound as a TextView (appUploadBtn), so the layout must declare a TextView or
        // subclass there.
        sViewsWithIds.put(net.caldetia.pro.R.id.app_upload_btn, 7);
        sViewsWithIds.put(net.caldetia.pro.R.id.progress_bar, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView appUploadBtn;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageAppUploadTop;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 8, the highest index, so the nine-slot array has no spare room; another id would need a
     * larger size.
     */
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAppUploadMsg;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAppUploadStop;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAppVersion;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvIsUpload;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNewTitle;

    private long dirtyFlags = -1;
    public AppUploadLayoutBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The root, identified by its layout tag, goes to slot 0. The other entries follow the
        // sViewsWithIds numbers, for example tv_app_version maps to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appUploadBtn = (android.widget.TextView) bindings[7];
        this.imageAppUploadTop = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.tvAppUploadMsg = (android.widget.TextView) bindings[4];
        this.tvAppUploadStop = (android.widget.TextView) bindings[6];
        this.tvAppVersion = (android.widget.TextView) bindings[3];
        this.tvIsUpload = (android.widget.TextView) bindings[5];
        this.tvNewTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the bits to 1 and asks for a rebind. When executeBindings later runs, it zeroes
        // them, and hasPendingBindings turns false.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the shared field while holding the lock pairs with invalidateAll, which
            // writes it under the same lock.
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
    public static AppUploadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppUploadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates app_upload_layout and creates the binding, adding the view to
        // root only if attachToRoot is true.
        return (AppUploadLayoutBinding)DataBindingUtil.<AppUploadLayoutBinding>inflate(inflater, net.caldetia.pro.R.layout.app_upload_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppUploadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the view is created detached and its root layout parameters are not
        // applied.
        return bind(inflater.inflate(net.caldetia.pro.R.layout.app_upload_layout, null, false), bindingComponent);
    }
    @NonNull
    public static AppUploadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppUploadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, makes bind fail with a RuntimeException naming the tag.
        if (!"layout/app_upload_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppUploadLayoutBinding(bindingComponent, view);
    }
}

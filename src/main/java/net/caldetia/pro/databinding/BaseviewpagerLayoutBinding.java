/*
 * Binds the views of baseviewpager_layout to typed fields: a tab strip, a number row with its text
 * view, and a view pager, all under a LinearLayout root. Callers get an instance from the static
 * inflate overloads or from bind, which checks the root's tag and then calls the constructor. The
 * constructor maps the view tree once into an array and casts each slot into its field. The layout
 * carries no variables or observed fields, so the dirty-flag methods only track whether a rebind
 * is pending, and executeBindings has no views to update.
 */
package net.caldetia.pro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.caldetia.pro.R;

public class BaseviewpagerLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_search, 1);
        sViewsWithIds.put(R.id.lin_number_view, 2);
        sViewsWithIds.put(R.id.tv_main_number, 3);
        sViewsWithIds.put(R.id.search_viewPager, 4);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x1, and
     * executeBindings clears it to zero.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout linNumberView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v4.view.ViewPager searchViewPager;
    @NonNull
    public final android.support.design.widget.TabLayout tabSearch;
    @NonNull
    public final android.widget.TextView tvMainNumber;

    public BaseviewpagerLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree from root and returns an array of 5 views, with the root at index 0
        // and each id in sViewsWithIds at its mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.linNumberView = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so a second bind on this same root finds null
        // and throws.
        this.mboundView0.setTag(null);
        this.searchViewPager = (android.support.v4.view.ViewPager) bindings[4];
        this.tabSearch = (android.support.design.widget.TabLayout) bindings[1];
        this.tvMainNumber = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs and sets the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BaseviewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseviewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BaseviewpagerLayoutBinding>inflate(inflater, R.layout.baseviewpager_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BaseviewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseviewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.baseviewpager_layout, null, false), bindingComponent);
    }
    @NonNull
    public static BaseviewpagerLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseviewpagerLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/baseviewpager_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseviewpagerLayoutBinding(bindingComponent, view);
    }
}

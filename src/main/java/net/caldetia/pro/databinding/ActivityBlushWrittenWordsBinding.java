/*
 * Binds the activity_blush_written_words layout to typed fields for the text editor screen: header
 * bar, title, a RichEditor with a hint label, a menu strip of tool buttons and a style panel
 * holding the bold, italic and list buttons. The constructor maps all views with an id in one
 * pass, casts each slot to its field, swaps the root's layout tag for the binding itself and
 * schedules a first rebind. No variables or observed fields exist, so executeBindings only resets
 * the dirty flag.
 */
package net.caldetia.pro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.widget.HeaderTitleBar;
import net.caldetia.pro.widget.richeditor.RichEditor;

/**
 * Holder for the activity_blush_written_words layout: the text viewpoint editor: header bar,
 * title, rich editor, its tool bar and the style panel. It has no variables to bind.
 */
public class ActivityBlushWrittenWordsBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnBold;
    @NonNull
    public final ImageView btnDisorderList;
    @NonNull
    public final ImageView btnImage;
    @NonNull
    public final ImageView btnInput;
    @NonNull
    public final ImageView btnItalic;
    @NonNull
    public final ImageView btnLink;
    @NonNull
    public final ImageView btnOrderList;
    @NonNull
    public final ImageView btnRedo;
    @NonNull
    public final ImageView btnStyle;
    @NonNull
    public final ImageView btnUndo;
    @NonNull
    public final ConstraintLayout clMenu;
    @NonNull
    public final HeaderTitleBar headbar;
    @NonNull
    public final LinearLayout llStyle;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RichEditor richEditor;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvHint;
    /**
     * Pending-rebind marker: -1 during construction, then 1 when invalidated and 0 once
     * executeBindings runs.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 16. These indices must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rich_editor, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.cl_menu, 5);
        sViewsWithIds.put(R.id.btn_input, 6);
        sViewsWithIds.put(R.id.btn_link, 7);
        sViewsWithIds.put(R.id.btn_undo, 8);
        sViewsWithIds.put(R.id.btn_redo, 9);
        sViewsWithIds.put(R.id.btn_style, 10);
        sViewsWithIds.put(R.id.btn_image, 11);
        sViewsWithIds.put(R.id.ll_style, 12);
        sViewsWithIds.put(R.id.btn_bold, 13);
        sViewsWithIds.put(R.id.btn_italic, 14);
        sViewsWithIds.put(R.id.btn_disorder_list, 15);
        sViewsWithIds.put(R.id.btn_order_list, 16);
    }

    public ActivityBlushWrittenWordsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seventeen slots, the root plus sixteen ids; adding an id to the layout means raising
        // this number, extending the static map and adding a cast.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Fields are assigned in alphabetical order, not slot order, so each cast must be checked
        // against the static map, e.g. btnBold takes slot 13 because R.id.btn_bold maps to 13.
        this.btnBold = (ImageView) bindings[13];
        this.btnDisorderList = (ImageView) bindings[15];
        this.btnImage = (ImageView) bindings[11];
        this.btnInput = (ImageView) bindings[6];
        this.btnItalic = (ImageView) bindings[14];
        this.btnLink = (ImageView) bindings[7];
        this.btnOrderList = (ImageView) bindings[16];
        this.btnRedo = (ImageView) bindings[9];
        this.btnStyle = (ImageView) bindings[10];
        this.btnUndo = (ImageView) bindings[8];
        this.clMenu = (ConstraintLayout) bindings[5];
        this.headbar = (HeaderTitleBar) bindings[1];
        this.llStyle = (LinearLayout) bindings[12];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // With the layout tag removed, a later bind on this root fails the tag check and throws,
        // so a root gets at most one binding through bind.
        this.mboundView0.setTag(null);
        this.richEditor = (RichEditor) bindings[3];
        this.title = (TextView) bindings[2];
        this.tvHint = (TextView) bindings[4];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings has run.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports true for every id although nothing is stored, so callers cannot use the result to
     * detect an unknown variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only sets the flag back to 0 under the lock; every view field is filled in the constructor
     * and never written here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBlushWrittenWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlushWrittenWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which picks the binding class through DataBinderMapper;
        // the cast expects this class for R.layout.activity_blush_written_words.
        return (ActivityBlushWrittenWordsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_blush_written_words, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBlushWrittenWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlushWrittenWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root starts detached; the tag check in bind then
        // decides whether a binding is made.
        return bind(inflater.inflate(R.layout.activity_blush_written_words, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBlushWrittenWordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlushWrittenWordsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying the layout tag passes; once a binding has been made, its
        // constructor has cleared that tag.
        if ("layout/activity_blush_written_words_0".equals(view.getTag())) {
            return new ActivityBlushWrittenWordsBinding(bindingComponent, view);
        }
        // Any other tag, including null, throws with the tag in the message, e.g. "view tag isn't
        // correct on view:null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

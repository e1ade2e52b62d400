/*
 * Binds the rich-text answer screen layout. The constructor maps the inflated view tree into an
 * array and assigns each typed view field from it; callers then reach the editor, toolbar buttons
 * and header directly through those fields. No layout variables or observed fields exist, so the
 * dirty flags only track one invalidate-all bit, and executeBindings merely clears it. Instances
 * come from the static inflate or bind methods, and each of these ends in bind's tag check and the
 * constructor, or in DataBindingUtil.
 */
package net.caldetia.pro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.widget.HeaderTitleBar;
import net.caldetia.pro.widget.richeditor.RichEditor;

public class ActivityAnswerWrittenWordsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its fixed slot in the bindings array. The constructor reads slots
        // by these same numbers, so 1 to 18 must stay consistent with the casts below; slot 0 is
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rich_editor, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.cl_menu, 5);
        sViewsWithIds.put(R.id.ll_menu, 6);
        sViewsWithIds.put(R.id.btn_input, 7);
        sViewsWithIds.put(R.id.btn_link, 8);
        sViewsWithIds.put(R.id.btn_undo, 9);
        sViewsWithIds.put(R.id.btn_redo, 10);
        sViewsWithIds.put(R.id.btn_style, 11);
        sViewsWithIds.put(R.id.btn_image, 12);
        sViewsWithIds.put(R.id.rl_anonymous, 13);
        sViewsWithIds.put(R.id.ll_style, 14);
        sViewsWithIds.put(R.id.btn_bold, 15);
        sViewsWithIds.put(R.id.btn_italic, 16);
        sViewsWithIds.put(R.id.btn_disorder_list, 17);
        sViewsWithIds.put(R.id.btn_order_list, 18);
    }

    // views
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
    public final LinearLayout llMenu;
    @NonNull
    public final LinearLayout llStyle;
    @NonNull
    public final RichEditor richEditor;
    @NonNull
    public final RelativeLayout rlAnonymous;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvHint;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a fresh binding reports pending work; the constructor's
     * invalidateAll then narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1;

    public ActivityAnswerWrittenWordsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 19 is the array size: slot 0 for the root plus the 18 id-mapped views. No included
        // layouts are passed, since sIncludes is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnBold = (android.widget.ImageView) bindings[15];
        this.btnDisorderList = (android.widget.ImageView) bindings[17];
        this.btnImage = (android.widget.ImageView) bindings[12];
        this.btnInput = (android.widget.ImageView) bindings[7];
        this.btnItalic = (android.widget.ImageView) bindings[16];
        this.btnLink = (android.widget.ImageView) bindings[8];
        this.btnOrderList = (android.widget.ImageView) bindings[18];
        this.btnRedo = (android.widget.ImageView) bindings[10];
        this.btnStyle = (android.widget.ImageView) bindings[11];
        this.btnUndo = (android.widget.ImageView) bindings[9];
        this.clMenu = (android.support.constraint.ConstraintLayout) bindings[5];
        this.headbar = (net.caldetia.pro.widget.HeaderTitleBar) bindings[1];
        this.llMenu = (android.widget.LinearLayout) bindings[6];
        this.llStyle = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root view's tag, which bind checked before construction.
        this.mboundView0.setTag(null);
        this.richEditor = (net.caldetia.pro.widget.richeditor.RichEditor) bindings[3];
        this.rlAnonymous = (android.widget.RelativeLayout) bindings[13];
        this.title = (android.widget.TextView) bindings[2];
        this.tvHint = (android.widget.TextView) bindings[4];
        // Records this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, labelled null in the flag mapping below, and means rebind
            // everything.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, so nothing is stored, yet every call returns true.
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the super call passed 0), so no change is ever
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the same lock as invalidateAll, so a flag set
        // concurrently is not lost. The snapshot itself goes unused because no view depends on it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAnswerWrittenWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnswerWrittenWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds the binding through its own
        // lookup, so this cast relies on the layout resolving to this class.
        return (ActivityAnswerWrittenWordsBinding) DataBindingUtil.<ActivityAnswerWrittenWordsBinding>inflate(inflater, R.layout.activity_answer_written_words, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAnswerWrittenWordsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnswerWrittenWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied, then runs the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_answer_written_words, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAnswerWrittenWordsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnswerWrittenWordsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag layout/activity_answer_written_words_0. Any
        // other view, including one with a null tag, makes this throw before a binding is created.
        if (!"layout/activity_answer_written_words_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAnswerWrittenWordsBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

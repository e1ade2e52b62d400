/*
 * Wraps an inflated audio recording page and exposes thirteen id-bearing views as typed fields: a
 * time label, a restart image, a progress bar and its max label, three top containers with three
 * images, and three bottom labels. Construction maps the tree into a 14-slot array and casts each
 * slot by the index the static table assigned it. The inflate overloads reach the constructor
 * either through DataBindingUtil or through the tag-checked bind. A single dirty flag under
 * synchronized(this) is set by the constructor and invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings; no variables or observables feed it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.widget.TextProgressbar;

/**
 * Holder for the fragment_blush_audio layout: the audio viewpoint recorder: time, progress, the
 * three buttons and their labels. It has no variables to bind.
 */
public class FragmentBlushAudioBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imageTopCenter;
    @NonNull
    public final ImageView imageTopLeft;
    @NonNull
    public final ImageView imageTopRight;
    @NonNull
    public final TextProgressbar itemTextProgressbar;
    @NonNull
    public final ImageView ivRestart;
    @NonNull
    public final LinearLayout linTopCenter;
    @NonNull
    public final LinearLayout linTopLeft;
    @NonNull
    public final LinearLayout linTopRight;
    @NonNull
    public final TextView maxProgress;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBottomCenter;
    @NonNull
    public final TextView tvBottomLeft;
    @NonNull
    public final TextView tvBottomRight;
    @NonNull
    public final TextView tvTime;
    /**
     * Read and written only inside synchronized(this); 1 means a rebind is pending and 0 means
     * none.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 13. These indices must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.iv_restart, 2);
        sViewsWithIds.put(R.id.item_textProgressbar, 3);
        sViewsWithIds.put(R.id.max_progress, 4);
        sViewsWithIds.put(R.id.lin_top_left, 5);
        sViewsWithIds.put(R.id.image_top_left, 6);
        sViewsWithIds.put(R.id.lin_top_center, 7);
        sViewsWithIds.put(R.id.image_top_center, 8);
        sViewsWithIds.put(R.id.lin_top_right, 9);
        sViewsWithIds.put(R.id.image_top_right, 10);
        sViewsWithIds.put(R.id.tv_bottom_left, 11);
        sViewsWithIds.put(R.id.tv_bottom_center, 12);
        sViewsWithIds.put(R.id.tv_bottom_right, 13);
    }

    public FragmentBlushAudioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 14 slots: the root plus the 13 ids. The casts below go by the table's indices, not by
        // field order; for example, imageTopCenter reads slot 8 because image_top_center was put
        // at 8.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imageTopCenter = (ImageView) bindings[8];
        this.imageTopLeft = (ImageView) bindings[6];
        this.imageTopRight = (ImageView) bindings[10];
        this.itemTextProgressbar = (TextProgressbar) bindings[3];
        this.ivRestart = (ImageView) bindings[2];
        this.linTopCenter = (LinearLayout) bindings[7];
        this.linTopLeft = (LinearLayout) bindings[5];
        this.linTopRight = (LinearLayout) bindings[9];
        this.maxProgress = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checks, so a second bind on this view throws.
        this.mboundView0.setTag(null);
        this.tvBottomCenter = (TextView) bindings[12];
        this.tvBottomLeft = (TextView) bindings[11];
        this.tvBottomRight = (TextView) bindings[13];
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        // Sets the flag to 1, replacing the -1 above, and requests a rebind; hasPendingBindings
        // stays true until executeBindings runs.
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

    /**
     * Nothing observable is bound, so no change ever marks this dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No layout variables; any id returns true and nothing is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only clears the flag; no view is written, since the layout has no expressions.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBlushAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBlushAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil picks the binding class from the layout id passed
        // here.
        return (FragmentBlushAudioBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_blush_audio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBlushAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBlushAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so no container layout params; the result still has to pass bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_blush_audio, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBlushAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBlushAudioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal on the left makes an untagged view fail the check rather than throw
        // NullPointerException.
        if ("layout/fragment_blush_audio_0".equals(view.getTag())) {
            return new FragmentBlushAudioBinding(bindingComponent, view);
        }
        // The message carries the tag actually found, for example "view tag isn't correct on
        // view:null" for an untagged view.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

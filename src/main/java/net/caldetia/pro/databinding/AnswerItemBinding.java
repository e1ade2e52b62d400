/*
 * Gives typed access to 23 views of the answer_item layout. These are title and body texts, an
 * ExpandableTextView, a progress row with a TextProgressbar, four image slots each with its own
 * LinearLayout, and a row of four bottom text views. Callers get the binding through inflate or
 * bind. Both end in the constructor, which walks the tree once through mapBindings and assigns
 * each slot of the result to a final field. The dirty bits shared by invalidateAll,
 * hasPendingBindings and executeBindings are only set and cleared, because no variable or observed
 * field drives any view.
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

public class AnswerItemBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 23 in the order listed. Slot 0 is the root, which is why
        // mapBindings asks for 24 slots. A new id added here needs a slot that still fits within
        // that size.
        sViewsWithIds.put(net.caldetia.pro.R.id.line, 1);
        sViewsWithIds.put(net.caldetia.pro.R.id.lin_top_Avatar, 2);
        sViewsWithIds.put(net.caldetia.pro.R.id.frame_images, 3);
        sViewsWithIds.put(net.caldetia.pro.R.id.answer_top_title, 4);
        sViewsWithIds.put(net.caldetia.pro.R.id.answer_title, 5);
        sViewsWithIds.put(net.caldetia.pro.R.id.answer_center, 6);
        sViewsWithIds.put(net.caldetia.pro.R.id.answer_expand, 7);
        sViewsWithIds.put(net.caldetia.pro.R.id.lin_progressBar, 8);
        sViewsWithIds.put(net.caldetia.pro.R.id.item_textProgressbar, 9);
        sViewsWithIds.put(net.caldetia.pro.R.id.lin_top_images, 10);
        sViewsWithIds.put(net.caldetia.pro.R.id.lin_top_left, 11);
        sViewsWithIds.put(net.caldetia.pro.R.id.image_top_left, 12);
        sViewsWithIds.put(net.caldetia.pro.R.id.lin_top_center1, 13);
        sViewsWithIds.put(net.caldetia.pro.R.id.image_top_center1, 14);
        sViewsWithIds.put(net.caldetia.pro.R.id.lin_top_center, 15);
        sViewsWithIds.put(net.caldetia.pro.R.id.image_top_center, 16);
        sViewsWithIds.put(net.caldetia.pro.R.id.lin_top_right, 17);
        sViewsWithIds.put(net.caldetia.pro.R.id.image_top_right, 18);
        sViewsWithIds.put(net.caldetia.pro.R.id.lin_bottom_tvs, 19);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_bottom_left, 20);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_bottom_center1, 21);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_bottom_center, 22);
        sViewsWithIds.put(net.caldetia.pro.R.id.tv_bottom_right, 23);
    }
    // views
    @android.support.annotation.NonNull
    public final jaydenxiao.com.expandabletextview.ExpandableTextView answerCenter;
    /**
     * Slot 7, mapped right after the expandable body text at slot 6.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView answerExpand;
    @android.support.annotation.NonNull
    public final android.widget.TextView answerTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView answerTopTitle;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout frameImages;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageTopCenter;
    /**
     * The four image slots pair up with their LinearLayouts in mapping order: left 11/12, center1
     * 13/14, center 15/16, right 17/18.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageTopCenter1;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageTopLeft;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageTopRight;
    /**
     * Slot 9, right after the linProgressBar row at slot 8.
     */
    @android.support.annotation.NonNull
    public final net.caldetia.pro.widget.TextProgressbar itemTextProgressbar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linBottomTvs;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linProgressBar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linTopAvatar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linTopCenter;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linTopCenter1;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linTopImages;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linTopLeft;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linTopRight;
    @android.support.annotation.NonNull
    public final android.view.View line;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The bottom text views take slots 20 to 23, following their row linBottomTvs at 19.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBottomCenter;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBottomCenter1;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBottomLeft;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBottomRight;

    private long dirtyFlags = -1;
    public AnswerItemBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 24 in which each mapped view sits at its index. For example,
        // image_top_right maps to 18, so bindings[18] becomes imageTopRight.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Each cast must match the view class used in the layout. A mismatch throws
        // ClassCastException here, during construction.
        this.answerCenter = (jaydenxiao.com.expandabletextview.ExpandableTextView) bindings[6];
        this.answerExpand = (android.widget.TextView) bindings[7];
        this.answerTitle = (android.widget.TextView) bindings[5];
        this.answerTopTitle = (android.widget.TextView) bindings[4];
        this.frameImages = (android.widget.FrameLayout) bindings[3];
        this.imageTopCenter = (android.widget.ImageView) bindings[16];
        this.imageTopCenter1 = (android.widget.ImageView) bindings[14];
        this.imageTopLeft = (android.widget.ImageView) bindings[12];
        this.imageTopRight = (android.widget.ImageView) bindings[18];
        this.itemTextProgressbar = (net.caldetia.pro.widget.TextProgressbar) bindings[9];
        this.linBottomTvs = (android.widget.LinearLayout) bindings[19];
        this.linProgressBar = (android.widget.LinearLayout) bindings[8];
        this.linTopAvatar = (android.widget.LinearLayout) bindings[2];
        this.linTopCenter = (android.widget.LinearLayout) bindings[15];
        this.linTopCenter1 = (android.widget.LinearLayout) bindings[13];
        this.linTopImages = (android.widget.LinearLayout) bindings[10];
        this.linTopLeft = (android.widget.LinearLayout) bindings[11];
        this.linTopRight = (android.widget.LinearLayout) bindings[17];
        this.line = (android.view.View) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so the view no longer carries the tag that
        // bind checked.
        this.rootLayout.setTag(null);
        this.tvBottomCenter = (android.widget.TextView) bindings[22];
        this.tvBottomCenter1 = (android.widget.TextView) bindings[21];
        this.tvBottomLeft = (android.widget.TextView) bindings[20];
        this.tvBottomRight = (android.widget.TextView) bindings[23];
        setRootTag(root);
        // Called last, after every field is assigned, so the rebind it requests runs on a fully
        // built binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit this binding uses.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside the lock has a clear outcome for a concurrent
            // invalidateAll. If it lands before the reset, this pass absorbs it; if it lands
            // after, the bits stay set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every call answers false.
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout resource so DataBindingUtil inflates answer_item and returns this
        // binding type, attached to root only when attachToRoot is true.
        return (AnswerItemBinding)DataBindingUtil.<AnswerItemBinding>inflate(inflater, net.caldetia.pro.R.layout.answer_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(net.caldetia.pro.R.layout.answer_item, null, false), bindingComponent);
    }
    @NonNull
    public static AnswerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing with the constant first avoids a NullPointerException when the view has no
        // tag. That case throws the RuntimeException instead.
        if (!"layout/answer_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnswerItemBinding(bindingComponent, view);
    }
}

/*
 * Binds the head_blush_detail layout, a LinearLayout root with twenty-one views found by id, and
 * exposes each as a final field. The static id table assigns every view a slot. mapBindings fills
 * a 22-slot array from the inflated tree, and the constructor casts each slot into its typed
 * field. The binding declares no variables and observes nothing, so its only state is a dirty flag
 * that invalidateAll sets and executeBindings clears without touching any view. All the inflate
 * and bind factories end in the constructor after the root's tag is checked.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.caldetia.pro.R;
import net.caldetia.pro.widget.richeditor.RichText2;

public class HeadBlushDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.state, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.lin_top_Avatar, 4);
        sViewsWithIds.put(R.id.frame_images, 5);
        sViewsWithIds.put(R.id.answer_top_title, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.abridge_text, 8);
        sViewsWithIds.put(R.id.rich_text, 9);
        sViewsWithIds.put(R.id.append, 10);
        sViewsWithIds.put(R.id.rl_show, 11);
        sViewsWithIds.put(R.id.iv_choose, 12);
        sViewsWithIds.put(R.id.rl_left, 13);
        sViewsWithIds.put(R.id.iv_left, 14);
        sViewsWithIds.put(R.id.left_title, 15);
        sViewsWithIds.put(R.id.left_radio, 16);
        sViewsWithIds.put(R.id.rl_right, 17);
        sViewsWithIds.put(R.id.iv_right, 18);
        sViewsWithIds.put(R.id.right_title, 19);
        sViewsWithIds.put(R.id.right_radio, 20);
        sViewsWithIds.put(R.id.type, 21);
    }
    // views
    @NonNull
    public final TextView abridgeText;
    @NonNull
    public final TextView answerTopTitle;
    @NonNull
    public final TextView append;
    @NonNull
    public final FrameLayout frameImages;
    @NonNull
    public final ImageView ivChoose;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final TextView leftRadio;
    @NonNull
    public final TextView leftTitle;
    @NonNull
    public final LinearLayout linTopAvatar;
    /**
     * Private root view; callers use getRoot instead.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RichText2 richText;
    @NonNull
    public final TextView rightRadio;
    @NonNull
    public final TextView rightTitle;
    @NonNull
    public final RelativeLayout rlLeft;
    @NonNull
    public final RelativeLayout rlRight;
    @NonNull
    public final RelativeLayout rlShow;
    @NonNull
    public final TextView state;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView type;
    /**
     * Starts with all bits set and drops to 1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HeadBlushDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // 22 covers the root in slot 0 plus the twenty-one ids in the table, the highest being
        // R.id.type at 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // The casts rely on the layout's view types. For example, R.id.rich_text maps to 9, so
        // bindings[9] must be a RichText2, or a ClassCastException is thrown here.
        this.abridgeText = (TextView) bindings[8];
        this.answerTopTitle = (TextView) bindings[6];
        this.append = (TextView) bindings[10];
        this.frameImages = (FrameLayout) bindings[5];
        this.ivChoose = (ImageView) bindings[12];
        this.ivLeft = (ImageView) bindings[14];
        this.ivRight = (ImageView) bindings[18];
        this.ivTop = (ImageView) bindings[1];
        this.leftRadio = (TextView) bindings[16];
        this.leftTitle = (TextView) bindings[15];
        this.linTopAvatar = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag after mapping means binding this same view a second time
        // fails the check in bind.
        this.mboundView0.setTag(null);
        this.richText = (RichText2) bindings[9];
        this.rightRadio = (TextView) bindings[20];
        this.rightTitle = (TextView) bindings[19];
        this.rlLeft = (RelativeLayout) bindings[13];
        this.rlRight = (RelativeLayout) bindings[17];
        this.rlShow = (RelativeLayout) bindings[11];
        this.state = (TextView) bindings[2];
        this.time = (TextView) bindings[7];
        this.title = (TextView) bindings[3];
        this.type = (TextView) bindings[21];
        // Registers this binding on the root view, so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Placed after every assignment, so the rebind it requests never sees an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is nonzero, meaning from construction until the first
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is kept, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change is never reported and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass consists only of zeroing the flags under the same lock that the other methods
        // use; the views keep whatever values callers gave them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HeadBlushDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadBlushDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and creates the binding for
        // it.
        return (HeadBlushDetailBinding)DataBindingUtil.<HeadBlushDetailBinding>inflate(inflater, R.layout.head_blush_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeadBlushDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadBlushDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent means the root's layout params from a parent are not applied; bind still
        // enforces the tag.
        return bind(inflater.inflate(R.layout.head_blush_detail, null, false), bindingComponent);
    }
    @NonNull
    public static HeadBlushDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadBlushDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Equality against the literal also rejects a null tag, which then appears as "null" in
        // the exception message.
        if (!"layout/head_blush_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadBlushDetailBinding(bindingComponent, view);
    }
}

/*
 * Hosts a rich-text answer editor whose submit button posts its HTML as a reply tied to the
 * intent's id. A global layout listener fits the root to the visible frame, tracks whether the
 * soft keyboard is up and moves the floating style panel. Toolbar clicks drive the RichEditor,
 * while boolean flags mirror its bold, italic and list state and are resynced from the editor on
 * every text change. Picked or captured images are compressed, uploaded through the presenter and
 * inserted as a returned code, which mUploadFilePathMap swaps for the server URL at submit.
 * Presenter callbacks re-enable the submit button; success broadcasts over RxBus and closes the
 * screen.
 */
package net.caldetia.pro.ui.main.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.UploadImgInfo;
import net.caldetia.pro.databinding.ActivityBlushWrittenWordsBinding;
import net.caldetia.pro.injection.main.component.DaggerMainComponent;
import net.caldetia.pro.injection.main.module.MainModule;
import net.caldetia.pro.presenter.main.AnswerWordPresenter;
import net.caldetia.pro.presenter.main.view.AnswerWordView;
import net.caldetia.pro.ui.base.activity.BaseTakePhotoActivity;
import net.caldetia.pro.utils.DimensUtil;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.SoftKeyboardUtil;
import net.caldetia.pro.utils.ToastUtil;
import net.caldetia.pro.widget.dialog.AddLinkDialog;
import net.caldetia.pro.widget.richeditor.RichEditor;

import org.devio.takephoto.model.TResult;

public class BlushWordActivity extends BaseTakePhotoActivity<AnswerWordPresenter, ActivityBlushWrittenWordsBinding> implements AnswerWordView, AddLinkDialog.OnAddLinkListener {

    /**
     * Image tag searched for at submit: %s takes a map key, and %% yields a literal percent sign
     * so the style reads max-width:100%.
     */
    private static final String IMG = "<img src=\"%s\" alt=\"image \" style=\"max-width:100%%;\">";
    /**
     * Id from the launching intent, sent as the reply's "id" parameter and as the RxBus payload on
     * success.
     */
    private String mId;
    public static final long ANIMATION_DURATION = 200;
    /**
     * Local mirrors of the caret's list and style state, used to pick toolbar icons; clicks flip
     * them at once and onTextChange overwrites them with the editor's async answers.
     */
    private boolean mNumberList;
    private boolean mDisorderList;
    private boolean mBold;
    private boolean mItalic;
    /**
     * True when the hidden part of the screen is more than a third of the display height, as
     * computed by the layout listener.
     */
    private boolean mKeyboardShowing;
    private AddLinkDialog mAddLinkDialog;
    /**
     * 44dp in pixels, added to the style panel's bottom margin; for example, at a density of 3 it
     * is 132.
     */
    private int MAX_MENU_TRANSLATION_Y;
    /**
     * Intent extra "chooseType" (default 0), posted unchanged as the "support" parameter.
     */
    private int mChooseType;
    /**
     * Created on the first image; keys are local file paths or returned pic codes, and values are
     * the server URL or an empty string while no URL is known.
     */
    private Map<String, String> mUploadFilePathMap;

    @Override
    protected void injectComponent() {
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .activityComponent(mActivityComponent)
                .build().inject(this);
        // Must follow inject(), which assigns mPresenter; the presenter then reports back through
        // this view.
        mPresenter.mView = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blush_written_words;
    }

    /**
     * Runs on every layout pass of the root, including the one its own requestLayout triggers; the
     * equality checks here and in updateStylePanelLocation stop that from repeating without end.
     */
    ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener =
            () -> {
                Rect r = new Rect();
                getWindow()
                        .getDecorView()
                        .getWindowVisibleDisplayFrame(r);

                // Resizes the root to the visible bottom so the menu bar sits on top of the
                // keyboard rather than under it. Only a change asks for another layout pass, which
                // calls this listener again.
                if (bindingView.getRoot().getLayoutParams().height != r.bottom) {
                    bindingView.getRoot().getLayoutParams().height = r.bottom;
                    bindingView.getRoot().requestLayout();
                }
                bindingView.richEditor.setEditorWidth(r.right);

                // Screen height minus visible height; for example, 1920 - (1100 - 0) = 820, which
                // is above 1920 / 3 = 640, so the keyboard counts as shown.
                int heightDiff =
                        getResources().getDisplayMetrics().heightPixels
                                - (r.bottom - r.top);

                mKeyboardShowing = heightDiff > (getResources().getDisplayMetrics().heightPixels / 3);

                // The keyboard-hide button appears only while the keyboard is up, and
                // keyboardEvent relies on that.
                bindingView.btnInput.setVisibility(mKeyboardShowing ? View.VISIBLE : View.INVISIBLE);
                updateStylePanelLocation();
            };


    /**
     * Places the style panel above the menu bar, centred about two and a half style-button widths
     * from the right. For example, a button 100 wide, a panel 300x200, no menu translation and MAX
     * 132 give a rightMargin of 250 - 150 = 100 and a bottomMargin of 200 - 0 + 132 = 332. Sizes
     * are zero before the first layout, so early calls give provisional margins.
     */
    void updateStylePanelLocation() {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) bindingView.llStyle.getLayoutParams();
        int rightMargin = (int) ((bindingView.btnStyle.getWidth() * 2.5f) -
                (bindingView.llStyle.getWidth() / 2));
        int bottomMargin =
                (int) ((bindingView.llStyle.getHeight()
                        - bindingView.clMenu.getTranslationY())
                        + MAX_MENU_TRANSLATION_Y);
        // Unchanged margins need no new layout pass (which would run the layout listener again).
        if (layoutParams.rightMargin == rightMargin && layoutParams.bottomMargin == bottomMargin) {
            return;
        }
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = bottomMargin;
        bindingView.llStyle.setLayoutParams(layoutParams);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorAccent)
                .reset()
                .init();
        mId = getIntent().getStringExtra("id");
        mBold = false;
        mItalic = false;
        mKeyboardShowing = false;
        bindingView.getRoot()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        mLayoutChangeListener);

        MAX_MENU_TRANSLATION_Y = DimensUtil.dp2px(this, 44);
        bindingView.btnInput.setVisibility(View.INVISIBLE);
        mChooseType = getIntent().getIntExtra("chooseType", 0);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            bindingView.title.setText(title);
        }
        // Starts as GONE so the first style click takes the fade-in branch of
        // toggleFontStylePanel.
        bindingView.llStyle.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocuses the editor each time the screen returns, such as after the album or camera.
        requestEditorFocus();
    }

    private void requestEditorFocus() {
        if (!bindingView.richEditor.hasFocus()) {
            bindingView.richEditor.focusEditor();
        }
    }

    /**
     * Counts consecutive Enter presses and is shared by onKeyDown and the editor's key listener;
     * any other key resets it to 0.
     */
    private int mEnterCount = 0;

    @Override
    public void initEvent() {
        bindingView.btnLink.setOnClickListener(this);
        bindingView.btnUndo.setOnClickListener(this);
        bindingView.btnRedo.setOnClickListener(this);
        bindingView.btnStyle.setOnClickListener(this);
        bindingView.btnImage.setOnClickListener(this);
        bindingView.btnInput.setOnClickListener(this);
        bindingView.btnBold.setOnClickListener(this);
        bindingView.btnItalic.setOnClickListener(this);
        bindingView.btnOrderList.setOnClickListener(this);
        bindingView.btnDisorderList.setOnClickListener(this);

        // Submit rejects null, empty, or only "&nbsp;"/"<br>" content. The emptiness check uses a
        // stripped copy, but the original html is what is posted.
        bindingView.headbar.getRightView().setOnClickListener(v -> {
            String html = bindingView.richEditor.getHtml();
            if (TextUtils.isEmpty(html)) {
                ToastUtil.showShortToast("发表内容不能为空");
                return;
            }
            String desc = html.replaceAll("&nbsp;", "")
                    .replaceAll("<br>", "");
            if (!TextUtils.isEmpty(desc)) {
                desc = desc.trim();
            }
            if (TextUtils.isEmpty(desc)) {
                ToastUtil.showShortToast("发表内容不能为空");
                return;
            }
            // Disabled to block repeated posts; onError or postWordSuccess enables it again.
            bindingView.headbar.getRightView().setEnabled(false);
            // A key still mapped to an empty string has its IMG tag removed, and every key is then
            // replaced by its mapped value, so an inserted pic code becomes its URL; for example,
            // with {code: url}, src="code" becomes src="url".
            if (mUploadFilePathMap != null) {
                Set<String> keys = mUploadFilePathMap.keySet();
                for (String key : keys) {
                    String value = mUploadFilePathMap.get(key);
                    if (TextUtils.isEmpty(value)) {
                        html = html.replace(String.format(IMG, key), "");
                    }
                    html = html.replace(key, mUploadFilePathMap.get(key));
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.put("id", mId);
            params.put("answer_content", html);
            params.put("support", mChooseType);
            params.put("answer_type", 1);
            mPresenter.postWord(BaseConstant.BlUSH_REPLY, params);
        });

        bindingView.richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The hint overlays the editor while its HTML is empty or a lone <br>.
                bindingView.tvHint.setVisibility(text.length() == 0 || "<br>".equals(text) ? View.VISIBLE : View.GONE);

                // Each query answers asynchronously with a string, and only "true" turns its flag
                // on before the icon is refreshed.
                bindingView.richEditor.isBullet(result -> {
                    mDisorderList = "true".equals(result);
                    updateDisorderListStatus();
                });
                bindingView.richEditor.isOrderList(result -> {
                    mNumberList = "true".equals(result);
                    updateNumberListStatus();
                });

                bindingView.richEditor.isBold(result -> {
                    mBold = "true".equals(result);
                    bindingView.btnBold.setImageResource(mBold ? R.mipmap.ic_bold_enabled : R.mipmap.ic_bold_disenable);
                });

                bindingView.richEditor.isItalic(result -> {
                    mItalic = "true".equals(result);
                    bindingView.btnItalic.setImageResource(mItalic ? R.mipmap.ic_italic_enabled : R.mipmap.ic_italic);
                });
            }
        });

        // On a second consecutive Enter in the editor, the list flags and icons are cleared
        // without calling the editor.
        bindingView.richEditor.setOnKeyListener(event -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                mEnterCount++;
                if (mEnterCount == 2) {
                    mEnterCount = 0;
                    mNumberList = false;
                    mDisorderList = false;
                    updateNumberListStatus();
                    updateDisorderListStatus();
                }
            } else {
                mEnterCount = 0;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.i("keyCode=" + keyCode);
        // On two Enters in a row, an active list is switched off through its event method, which
        // also toggles the editor.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            mEnterCount++;
            if (mEnterCount == 2) {
                mEnterCount = 0;
                // Each event toggles its list, so only the one that is on is turned off.
                if (mNumberList) {
                    orderedListEvent();
                }
                if (mDisorderList) {
                    disOrderedListEvent();
                }
            }
        } else {
            mEnterCount = 0;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // After its own button is handled, every click also reaches super.onClick.
        switch (v.getId()) {
            case R.id.btn_link:
                linkEvent();
                break;
            case R.id.btn_undo:
                bindingView.richEditor.undo();
                break;
            case R.id.btn_redo:
                bindingView.richEditor.redo();
                break;
            case R.id.btn_style:
                toggleFontStylePanel();
                break;
            case R.id.btn_image:
                // Focus is taken so the editor has a caret for the image inserted after upload;
                // the keyboard is hidden before the permission prompt, and onPermissionSuccess
                // continues the chain.
                if (!bindingView.richEditor.hasFocus()) {
                    bindingView.richEditor.focusEditor();
                }
                SoftKeyboardUtil.hideSoftKeyboard(this);
                requestPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.btn_input:
                keyboardEvent();
                break;
            case R.id.btn_bold:
                boldEvent();
                break;
            case R.id.btn_italic:
                italicEvent();
                break;
            case R.id.btn_order_list:
                orderedListEvent();
                break;
            case R.id.btn_disorder_list:
                disOrderedListEvent();
                break;
        }
        super.onClick(v);
    }

    private void keyboardEvent() {
        // btnInput is visible only while the keyboard shows, so this hides the keyboard only then.
        if (bindingView.btnInput.getVisibility() != View.INVISIBLE) {
            SoftKeyboardUtil.hideSoftKeyboard(this);
        }
    }

    private void linkEvent() {
        // Built once and reused; the isVisible check keeps an open dialog from being shown again.
        if (mAddLinkDialog == null) {
            mAddLinkDialog = new AddLinkDialog();
            mAddLinkDialog.setOnAddLinkListener(this);
        }
        if (mAddLinkDialog != null && !mAddLinkDialog.isVisible()) {
            mAddLinkDialog.show(getSupportFragmentManager());
        }
    }

    private void boldEvent() {
        requestEditorFocus();
        if (!bindingView.richEditor.hasFocus()) {
            bindingView.richEditor.focusEditor();
        }
        // The flag and icon flip before setBold toggles the editor, and the next onTextChange
        // query resyncs them.
        mBold = !mBold;
        bindingView.btnBold.setImageResource(mBold ? R.mipmap.ic_bold_enabled : R.mipmap.ic_bold_disenable);
        bindingView.richEditor.setBold();
    }

    private void italicEvent() {
        requestEditorFocus();
        if (!bindingView.richEditor.hasFocus()) {
            bindingView.richEditor.focusEditor();
        }
        mItalic = !mItalic;
        bindingView.btnItalic.setImageResource(mItalic ? R.mipmap.ic_italic_enabled : R.mipmap.ic_italic);
        bindingView.richEditor.setItalic();
    }

    private void disOrderedListEvent() {
        requestEditorFocus();
        // The two list flags are kept exclusive: turning bullets on clears the numbered flag and
        // icon, and setBullets toggles the editor itself.
        mDisorderList = !mDisorderList;
        if (mNumberList) {
            mNumberList = false;
            updateNumberListStatus();
        }
        bindingView.richEditor.setBullets();
        updateDisorderListStatus();
    }

    private void updateDisorderListStatus() {
        bindingView.btnDisorderList.setImageResource(mDisorderList ? R.mipmap.ic_disordered_list_enabled : R.mipmap.ic_disordered_list);
    }

    private void updateNumberListStatus() {
        bindingView.btnOrderList.setImageResource(mNumberList ? R.mipmap.ic_ordered_list_enabled : R.mipmap.ic_ordered_list);
    }

    private void orderedListEvent() {
        requestEditorFocus();
        // Mirror of disOrderedListEvent: the bullet flag is cleared, and setNumbers toggles the
        // editor.
        mNumberList = !mNumberList;
        if (mDisorderList) {
            mDisorderList = false;
            updateDisorderListStatus();
        }
        bindingView.richEditor.setNumbers();
        updateNumberListStatus();
    }

    private void toggleFontStylePanel() {
        bindingView.llStyle.clearAnimation();
        // When showing, the panel becomes VISIBLE at animation start so the 200 ms fade to alpha 1
        // is seen; when hiding, it stays visible while alpha falls to 0 and becomes GONE only at
        // the end.
        if (bindingView.llStyle.getVisibility() != View.VISIBLE) {
            bindingView.llStyle.animate()
                    .alpha(1f)
                    .setDuration(ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            bindingView.llStyle.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();

            bindingView.btnStyle.setImageResource(R.mipmap.ic_style_enabled);
        } else {
            bindingView.llStyle.animate()
                    .alpha(0f)
                    .setDuration(ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.llStyle.setVisibility(View.GONE);
                        }
                    })
                    .start();
            bindingView.btnStyle.setImageResource(R.mipmap.ic_style_disenabled);
        }
    }

    @Override
    public void onPermissionSuccess(List<String> perms) {
        super.onPermissionSuccess(perms);
        // openAlbum is inherited, and the picked image arrives in takeSuccess.
        openAlbum();
    }

    @Override
    public void onPermissionDenied(List<String> perms) {
        super.onPermissionDenied(perms);
        ToastUtil.showShortToast("请开启相关权限");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // A camera capture is read from the inherited mImageFile, and an album pick from the
        // result's original path.
        if (isCamera) {
            setImgeCompress(mImageFile);
        } else {
            setImgeCompress(new File(result.getImage().getOriginalPath()));
        }
    }

    private void setImgeCompress(File file) {
        Luban luban = Luban.compress(this, file);
        // Caps the compressed output at 2048000 in the library's size unit.
        luban.setMaxSize(2048000);
        luban.launch(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Map and presenter work is posted to the UI thread, whatever thread Luban calls
                // back on.
                runOnUiThread(() -> {
                    File[] files = {file};
                    if (mUploadFilePathMap == null) {
                        mUploadFilePathMap = new HashMap<>();
                    }
                    // An empty placeholder stands for the path until a URL arrives, and the same
                    // path is passed along with the upload.
                    mUploadFilePathMap.put(file.getAbsolutePath(), "");
                    mPresenter.getFileUpload(BaseConstant.FILEUP_LOAD_IMG, files, file.getAbsolutePath());
                });
            }

            @Override
            public void onError(Throwable e) {
                // A failed compression is logged and told to the user: nothing is uploaded or
                // mapped, and no image is inserted.
                Log.e("=========", "e");
                ToastUtil.showLongToast("图片压缩失败!");
            }
        });
    }

    private void insertImage(String url) {
        // The alt argument embeds a closing quote and a style declaration, matching the alt text
        // and style that IMG searches for at submit.
        bindingView.richEditor.insertImage(url, "image \" style=\"max-width:100%;");
    }

    @Override
    public void onLink(String url, String desc) {
        // An empty description falls back to the URL as the link text.
        String text = TextUtils.isEmpty(desc) ? url : desc;
        bindingView.richEditor.insertLink(url, text);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        // After the base handling, the submit button is enabled again so the user can retry.
        bindingView.headbar.getRightView().setEnabled(true);
    }

    @Override
    public void postWordSuccess(Object obj) {
        bindingView.headbar.getRightView().setEnabled(true);
        ToastUtil.showLongToast("发表成功");
        // Broadcasts under "BlushReplySuccess" with the answered id before the screen closes.
        RxBus.getInstance().post("BlushReplySuccess", mId);
        finish();
    }

    @Override
    public void getSuccessFile(UploadImgInfo info) {
        // The pic code is inserted as the image source and mapped to the URL, which submit then
        // substitutes in.
        insertImage(info.getPicCode());
        mUploadFilePathMap.put(info.getPicCode(), info.getUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful camera result uploads mImageFile directly, without the Luban step, after
        // registering its path with an empty placeholder.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            File[] files = {mImageFile};
            if (mUploadFilePathMap == null) {
                mUploadFilePathMap = new HashMap<>();
            }
            mUploadFilePathMap.put(mImageFile.getAbsolutePath(), "");
            mPresenter.getFileUpload(BaseConstant.FILEUP_LOAD_IMG, files, mImageFile.getAbsolutePath());
        }
    }
}

/*
 * Screen for writing a rich-text answer: a RichEditor holds the HTML, toolbar buttons toggle bold,
 * italic, numbered and bullet lists, links, undo/redo and images, and the header's right view
 * submits. Picked images are compressed, uploaded through the presenter, and inserted by the
 * returned picture code. mUploadFilePathMap tracks uploads so that on submit, keys are swapped for
 * their URLs, and image tags for keys with no URL are stripped. A global layout listener fits the
 * root to the visible window and places the style panel. The presenter answers through
 * postWordSuccess, getSuccessFile and onError.
 */
package net.caldetia.pro.ui.main.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import net.caldetia.pro.R;
import net.caldetia.pro.common.BaseConstant;
import net.caldetia.pro.data.main.protocol.UploadImgInfo;
import net.caldetia.pro.databinding.ActivityAnswerWrittenWordsBinding;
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

public class AnswerWrittenWordsActivity
        extends BaseTakePhotoActivity<AnswerWordPresenter, ActivityAnswerWrittenWordsBinding>
        implements AnswerWordView, AddLinkDialog.OnAddLinkListener {


    /**
     * Expected HTML of an inserted image, with %s as the src; %% formats to a single %, so its
     * style text matches the alt string passed in insertImage. Submission formats it with a key to
     * drop images whose upload has no URL.
     */
    private static final String IMG = "<img src=\"%s\" alt=\"image \" style=\"max-width:100%%;\">";


    private int mId;
    private int mEnterCount = 0;
    private boolean mBold;
    private boolean mItalic;
    private boolean mNumberList;
    private boolean mDisorderList;
    private boolean mKeyboardShowing;    // 键盘是否正在显示
    private AddLinkDialog mAddLinkDialog;
    /**
     * Maps a local file path or an upload's picture code to a server URL; an empty value means no
     * URL is known for that key.
     */
    private Map<String, String> mUploadFilePathMap;
    /**
     * Pixel value of 44dp, set in initView and added into the style panel's bottom margin.
     */
    private int MAX_MENU_TRANSLATION_Y;
    public static final long ANIMATION_DURATION = 200;


    /**
     * Runs on every layout pass of the root. Example: screen height 1920 with visible frame top 0
     * and bottom 1100 gives keyHeight 820, above 1920/3 = 640, so the keyboard counts as showing.
     */
    ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener = () -> {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Only a change asks for another layout pass, which calls this listener again.
        if (bindingView.getRoot().getLayoutParams().height != rect.bottom) {
            bindingView.getRoot().getLayoutParams().height = rect.bottom;
            bindingView.getRoot().requestLayout();
        }
        bindingView.richEditor.setEditorWidth(rect.right);

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        //阀值设置为屏幕高度的1/3
        int keyHeight = screenHeight - (rect.bottom - rect.top);
        mKeyboardShowing = keyHeight > screenHeight / 3;
        //软键盘弹出时显示收起键盘按钮
        bindingView.btnInput.setVisibility(mKeyboardShowing ? View.VISIBLE : View.INVISIBLE);
        // Recomputed on each layout so the panel follows the menu's current translation.
        updateStylePanelLocation();

    };

    /**
     * 根据样式按钮和底部菜单的位置摆放样式面板
     */
    void updateStylePanelLocation() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) bindingView.llStyle.getLayoutParams();
        // Example: a 100px style button and a 300px panel give 250 - 150 = 100px right margin; the
        // panel's half width is integer-divided first. The bottom margin adds the panel height and
        // MAX_MENU_TRANSLATION_Y and subtracts the menu's translationY.
        int rightMargin = (int) (bindingView.btnStyle.getWidth() * 2.5f - bindingView.llStyle.getWidth() / 2);
        int bottomMargin = (int) (bindingView.llStyle.getHeight() - bindingView.clMenu.getTranslationY() + MAX_MENU_TRANSLATION_Y);
        // Unchanged margins need no new layout pass (which would run the layout listener again).
        if (lp.rightMargin != rightMargin || lp.bottomMargin != bottomMargin) {
            lp.rightMargin = rightMargin;
            lp.bottomMargin = bottomMargin;
            bindingView.llStyle.setLayoutParams(lp);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_written_words;
    }


    @Override
    protected void injectComponent() {
        // Injection fills mPresenter, so the presenter's view can only be attached after inject
        // returns.
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .activityComponent(mActivityComponent)
                .build().inject(this);
        mPresenter.mView = this;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorAccent)
                .reset().init();

        // Id sent as "id" on submit; 0 when the extra is missing.
        mId = getIntent().getIntExtra("id", 0);
        mBold = false;
        mItalic = false;
        mKeyboardShowing = false;
        // Registered here so keyboard detection and panel placement track every layout change.
        bindingView.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
        MAX_MENU_TRANSLATION_Y = DimensUtil.dp2px(this, 44);
        bindingView.btnInput.setVisibility(View.INVISIBLE);

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            bindingView.title.setText(title);
        }
        //样式面板应该是默认隐藏起来的
        bindingView.llStyle.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //  一进来就直接获取焦点
        requestEditorFocus();
    }

    /**
     * 如果当前编辑器没焦点就获取焦点
     */
    private void requestEditorFocus() {
        if (!bindingView.richEditor.hasFocus()) {
            bindingView.richEditor.focusEditor();
        }
    }


    @Override
    public void initEvent() {
        // 添加连接  后退  前进  字体样式  图片 键盘 加粗 倾斜 有序 无序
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


        // Submit: rejects empty content, then disables itself until postWordSuccess or onError
        // re-enables it, rewrites upload keys and posts id and answer_content.
        bindingView.headbar.getRightView().setOnClickListener(view -> {

            String htmlText = bindingView.richEditor.getHtml();

            if (TextUtils.isEmpty(htmlText)) {
                ToastUtil.showShortToast("回复内容不能为空");
                return;
            } else {
                // Removing &nbsp; and <br> makes content of only spaces and line breaks count as
                // empty. Any other tag still counts as content.
                String plainText = htmlText.replaceAll("&nbsp;", "");
                plainText = plainText.replaceAll("<br>", "");
                if (TextUtils.isEmpty(plainText) || TextUtils.isEmpty(plainText.trim())) {
                    ToastUtil.showShortToast("回复内容不能为空");
                    return;
                }
            }
            bindingView.headbar.getRightView().setEnabled(false);
            if (mUploadFilePathMap != null) {
                // For a key with an empty value, the whole IMG tag built from it is removed first.
                // Then every key is replaced by its value, so a key with a URL becomes that URL.
                for (String key : mUploadFilePathMap.keySet()) {
                    //如果图片上传没成功 就去掉这个图片标签 如果上传成功了就替换成正常的上传地址
                    if (TextUtils.isEmpty(mUploadFilePathMap.get(key))) {
                        htmlText = htmlText.replace(String.format(IMG, key), "");
                    }
                    htmlText = htmlText.replace(key, mUploadFilePathMap.get(key));
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.put("id", mId);
            params.put("answer_content", htmlText);
            mPresenter.postWord(BaseConstant.ANSWER_WORD, params);


        });



        bindingView.richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The hint shows while the editor is empty or holds only a lone <br>.
                bindingView.tvHint.setVisibility(text.length() == 0 || "<br>".equals(text) ? View.VISIBLE : View.GONE);
                // The editor answers these style queries through callbacks with a string; only
                // "true" counts as set, so toolbar flags and icons are refreshed from the editor's
                // reported state after each change.
                bindingView.richEditor.isBullet(value -> {
                    mDisorderList = "true".equals(value);
                    updateDisorderListStatus();
                });
                bindingView.richEditor.isOrderList(value -> {
                    mNumberList = "true".equals(value);
                    updateNumberListStatus();
                });
                bindingView.richEditor.isBold(value -> {
                    mBold = "true".equals(value);
                    bindingView.btnBold.setImageResource(mBold ? R.mipmap.ic_bold_enabled : R.mipmap.ic_bold_disenable);
                });
                bindingView.richEditor.isItalic(value -> {
                    mItalic = "true".equals(value);
                    bindingView.btnItalic.setImageResource(mItalic ? R.mipmap.ic_italic_enabled : R.mipmap.ic_italic);
                });
            }
        });

        // A second consecutive Enter clears both list flags and icons without calling the editor;
        // any other key resets the count.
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
        // Same two-Enter rule for keys reaching the activity, sharing mEnterCount with the
        // editor's key listener, but here the toggle methods also end the list in the editor.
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
        // The key still goes on to default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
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
                //  插入图片
                if (!bindingView.richEditor.hasFocus()) {
                    bindingView.richEditor.focusEditor();
                }
                // The editor is focused before the keyboard is hidden and permissions are
                // requested.
                SoftKeyboardUtil.hideSoftKeyboard(this);
                // On grant, onPermissionSuccess opens the album; on denial, only a toast is shown.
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
            case R.id.btn_disorder_list:
                disOrderedListEvent();
                break;
            case R.id.btn_order_list:
                orderedListEvent();
                break;

        }
        // Every click also reaches the base class handler after the switch.
        super.onClick(v);
    }

    private void keyboardEvent() {
        // btnInput is visible only while the layout listener sees the keyboard up, so the keyboard
        // is hidden only then.
        if (bindingView.btnInput.getVisibility() != View.INVISIBLE) {
            SoftKeyboardUtil.hideSoftKeyboard(this);
        }
    }

    private void linkEvent() {
        // One dialog is created on first use and reused; it reports back through onLink.
        if (mAddLinkDialog == null) {
            mAddLinkDialog = new AddLinkDialog();
            mAddLinkDialog.setOnAddLinkListener(this);
        }
        // A second show while it is already visible is skipped.
        if (mAddLinkDialog != null && !mAddLinkDialog.isVisible()) {
            mAddLinkDialog.show(getSupportFragmentManager());
        }
    }


    private void boldEvent() {
        requestEditorFocus();
        if (!bindingView.richEditor.hasFocus()) {
            bindingView.richEditor.focusEditor();
        }
        // The flag and icon flip at once; the next text change resyncs them from the editor's
        // isBold answer.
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
        // Bullet and numbered lists exclude each other: toggling bullets clears the numbered flag
        // and icon, while setBullets toggles the list in the editor.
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
        // Mirror of disOrderedListEvent for numbered lists, clearing the bullet flag.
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
        // Fade in sets VISIBLE at animation start so the fade can be seen; fade out sets GONE only
        // at its end. Each branch sets its own listener because the view's animator keeps the last
        // one set.
        if (bindingView.llStyle.getVisibility() != View.VISIBLE) {
            bindingView.llStyle.animate().alpha(1.f).setDuration(ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            bindingView.llStyle.setVisibility(View.VISIBLE);
                        }
                    }).start();
            bindingView.btnStyle.setImageResource(R.mipmap.ic_style_enabled);
        } else {
            bindingView.llStyle.animate().alpha(0.f).setDuration(ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.llStyle.setVisibility(View.GONE);
                        }
                    }).start();
            bindingView.btnStyle.setImageResource(R.mipmap.ic_style_disenabled);
        }

    }


    @Override
    public void onPermissionSuccess(List<String> permissions) {
        super.onPermissionSuccess(permissions);
        openAlbum();

    }

    @Override
    public void onPermissionDenied(List<String> permissions) {
        super.onPermissionDenied(permissions);
        ToastUtil.showShortToast("请开启相关权限");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // A camera shot is read from mImageFile, a gallery pick from the result's original path.
        if (isCamera) {
            setImgeCompress(mImageFile);
        }else {
            setImgeCompress(new File(result.getImage().getOriginalPath()));
        }

    }

    /**
     * 压缩图片之后上传到服务器
     */
    private void setImgeCompress(File orignFile) {
        Luban luban = Luban.compress(this, orignFile);
        luban.setMaxSize(2048000);
        luban.launch(new OnCompressListener() {
            @Override
            public void onStart() {
                //压缩开始前调用，可以在方法内启动 loading UI
            }

            @Override
            public void onSuccess(File file) {
                // The map and presenter are touched on the UI thread; the file's path is recorded
                // with an empty value and also passed to the presenter with the upload.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            File[] files = {file};
                            if (mUploadFilePathMap == null) {
                                mUploadFilePathMap = new HashMap<>();
                            }
                            mUploadFilePathMap.put(file.getAbsolutePath(), "");
                            mPresenter.getFileUpload(BaseConstant.FILEUP_LOAD_IMG, files, file.getAbsolutePath());

                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                Log.e("=========", "e");
                //当压缩过程出现问题时调用
                ToastUtil.showLongToast("图片压缩失败!");
            }
        });


    }


    /**
     * 插入图片到编辑器中 回显到编辑器上面
     *
     * @param picCode 图片链接地址
     */
    private void insertImage(String picCode) {
        // The alt text carries a closing quote and a style attribute, matching the alt and style
        // part of IMG.
        bindingView.richEditor.insertImage(picCode, "image \" style=\"max-width:100%;");
    }

    @Override
    public void onLink(String link, String text) {
        // An empty display text falls back to the link itself.
        String showMsg = TextUtils.isEmpty(text) ? link : text;
        bindingView.richEditor.insertLink(link, showMsg);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onError(String key, String msg) {
        super.onError(key, msg);
        bindingView.headbar.getRightView().setEnabled(true);
    }

    @Override
    public void postWordSuccess(Object data) {
        // Re-enables submit, posts "addAnswerNum" with 1 on the bus, and returns the caller's
        // "position" extra (0 if absent) with RESULT_OK before closing.
        bindingView.headbar.getRightView().setEnabled(true);
        Intent i = new Intent();
        ToastUtil.showLongToast("回答成功");
        RxBus.getInstance().post("addAnswerNum", 1);
        // 上一个页面也直接加1
        i.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void getSuccessFile(UploadImgInfo uploadImgInfo) {
        // 插入图片
        insertImage(uploadImgInfo.getPicCode());
        // The picture code is both what the editor received and a new map key, so submission can
        // replace it with the URL.
        mUploadFilePathMap.put(uploadImgInfo.getPicCode(), uploadImgInfo.getUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo returned under REQUEST_CAMERA is uploaded as is, without compression.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // 拿到了照片
            // 上传文件
            File[] file = {mImageFile};
            if (mUploadFilePathMap == null) {
                mUploadFilePathMap = new HashMap<>();
            }
            // Tracked with an empty value, as in the compressed path.
            mUploadFilePathMap.put(mImageFile.getAbsolutePath(), "");
            mPresenter.getFileUpload(BaseConstant.FILEUP_LOAD_IMG, file, mImageFile.getAbsolutePath());

        }
    }
}

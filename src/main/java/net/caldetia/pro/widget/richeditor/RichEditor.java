package net.caldetia.pro.widget.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * HTML editor in a WebView running assets/editor.html with rich_editor.js. The page reports its
 * HTML and the style state at the cursor through the "RichEditorBridge" interface after each edit.
 * The Java side keeps that HTML and state; an inserted image or link is also added to its HTML
 * at once, so getHtml holds it even where no script runs, until the page reports its own HTML.
 */
public class RichEditor extends WebView {

    private static final String EDITOR_URL = "file:///android_asset/editor.html";

    private String mHtml = "";
    private boolean mBold;
    private boolean mItalic;
    private boolean mBullet;
    private boolean mOrderList;
    private boolean mPageReady;
    // Scripts asked for before the page has loaded run once it has.
    private List<String> mPendingScripts = new ArrayList<>();
    private OnTextChangeListener mTextChangeListener;
    private OnKeyListener mKeyListener;

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnKeyListener {
        void onKey(KeyEvent event);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mPageReady = true;
                for (String script : mPendingScripts) {
                    evaluateJavascript(script, null);
                }
                mPendingScripts.clear();
            }
        });
        loadUrl(EDITOR_URL);
    }

    private class Bridge {
        /**
         * Called by the page on its own thread; the report is applied on the UI thread.
         */
        @JavascriptInterface
        public void onChange(String html, boolean bold, boolean italic, boolean bullet, boolean orderList) {
            post(() -> {
                mBold = bold;
                mItalic = italic;
                mBullet = bullet;
                mOrderList = orderList;
                if (!html.equals(mHtml)) {
                    mHtml = html;
                    notifyTextChange();
                }
            });
        }
    }

    private void exec(String script) {
        if (mPageReady) {
            evaluateJavascript(script, null);
        } else {
            mPendingScripts.add(script);
        }
    }

    private void notifyTextChange() {
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(mHtml);
        }
    }

    private void edit(String html) {
        mHtml = html;
        notifyTextChange();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.mTextChangeListener = listener;
    }

    public void setOnKeyListener(OnKeyListener listener) {
        this.mKeyListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mKeyListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            mKeyListener.onKey(event);
        }
        return super.dispatchKeyEvent(event);
    }

    public String getHtml() {
        return mHtml;
    }

    /**
     * Width of the editing area in screen pixels.
     */
    public void setEditorWidth(int px) {
        exec("RE.setWidth(" + (int) (px / getResources().getDisplayMetrics().density) + ");");
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.focus();");
    }

    /**
     * Appends {@code <img src="url" alt="alt">}. The alt text goes in as it is, so a caller may
     * close its quote and add attributes.
     */
    public void insertImage(String url, String alt) {
        edit(mHtml + "<img src=\"" + url + "\" alt=\"" + alt + "\">");
        exec("RE.insertImage(" + JSONObject.quote(url) + ", " + JSONObject.quote(alt) + ");");
    }

    public void insertLink(String href, String title) {
        edit(mHtml + "<a href=\"" + href + "\">" + title + "</a>");
        exec("RE.insertLink(" + JSONObject.quote(href) + ", " + JSONObject.quote(title) + ");");
    }

    public void undo() {
        exec("RE.undo();");
    }

    public void redo() {
        exec("RE.redo();");
    }

    public void setBold() {
        exec("RE.setBold();");
    }

    public void setItalic() {
        exec("RE.setItalic();");
    }

    public void setBullets() {
        exec("RE.setBullets();");
    }

    public void setNumbers() {
        exec("RE.setNumbers();");
    }

    /**
     * The state queries answer "true" or "false" for the text at the cursor, as the page last reported.
     */
    public void isBold(ValueCallback<String> callback) {
        callback.onReceiveValue(String.valueOf(mBold));
    }

    public void isItalic(ValueCallback<String> callback) {
        callback.onReceiveValue(String.valueOf(mItalic));
    }

    public void isBullet(ValueCallback<String> callback) {
        callback.onReceiveValue(String.valueOf(mBullet));
    }

    public void isOrderList(ValueCallback<String> callback) {
        callback.onReceiveValue(String.valueOf(mOrderList));
    }
}

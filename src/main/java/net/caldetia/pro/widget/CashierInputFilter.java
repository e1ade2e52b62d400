package net.caldetia.pro.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额的EditText的过滤器
 */

public class CashierInputFilter implements InputFilter {
    /**
     * Matches only digits with at most one dot. An empty string also matches.
     */
    Pattern mPattern = Pattern.compile("[0-9]*\\.?[0-9]*");

    private static final String POINTER = ".";//小数点

    private static final String ZERO = "0";

    private static final int MAX_VALUE = Integer.MAX_VALUE;

    private static final int POINTER_LENGTH = 2;//小数点后的数字的长度

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();
        // A deletion has an empty source, and returning "" lets it go through.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        //已经存在小数点的情况下，不能再输入小数点
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {
                    return "";
                }
                // 小数点后面两位
                if ((dend - destText.indexOf(POINTER)) > POINTER_LENGTH) {
                    // Returning the replaced span unchanged cancels the edit.
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            //不能以小数点或0开头
            if (!matcher.matches()) {
                return "";
            } else if ((POINTER.equals(sourceText) || ZERO.equals(sourceText)) && TextUtils.isEmpty(destText)) {
                return "";
            }
        }
        // Source is checked where the return below puts it, after the replaced span. Example: dest
        // "12" and source "3" at the start are checked as 312.
        double resultDouble = Double.parseDouble(destText.substring(0, dend) + sourceText + destText.substring(dend));

        // Any value above Integer.MAX_VALUE (2147483647) is refused.
        if (resultDouble > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // For a plain insertion dstart equals dend, so the result is just sourceText.
        return dest.subSequence(dstart, dend) + sourceText;
    }

}

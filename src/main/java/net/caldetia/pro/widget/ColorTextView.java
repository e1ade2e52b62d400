/*
 * Builds styled text from a full string plus one or more key substrings and sets it on the view.
 * Matched ranges get a resource colour, a fake-bold style, or a click span that passes taps to a
 * listener. Most methods find keys with indexOf, so only the first occurrence of each key is
 * styled. The List overload instead lowercases both sides and styles every occurrence, using
 * appearNumber to count matches and getStringIndex to locate each one. The listener lives in a
 * field that the inner TextClick span reads at tap time, so it can be set before or after
 * setTextClickEnd.
 */
package net.caldetia.pro.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.caldetia.pro.R;

/**
 * 富文本字体颜色变化
 *
 */
@SuppressLint("AppCompatCustomView")
public class ColorTextView extends TextView {

  /**
   * Read by TextClick only when a tap happens; while it is null, taps on the clickable range do
   * nothing.
   */
  private OnColorTextViewListener mOnColorTextViewListener;

  public ColorTextView(Context context) {
    super(context);
    createView(context, null);
  }

  public ColorTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    createView(context, attrs);
  }

  public ColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    createView(context, attrs);
  }

  /**
   * Makes the first occurrence of strResource clickable. LinkMovementMethod is installed only when
   * the key is found, because ClickableSpan taps reach onClick only through it. Example: str "Read
   * the terms" with strResource "terms" gives start 9 and end 14. With no match, plain text is set
   * and any earlier movement method stays in place.
   */
  public void setTextClickEnd(String str, String strResource) {
    int start = str.indexOf(strResource);
    if (start >= 0) {
      int end = start + strResource.length();
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
      this.setMovementMethod(LinkMovementMethod.getInstance());
      spannableStringBuilder.setSpan(new TextClick(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      setText(spannableStringBuilder);
    } else {
      setText(str);
    }
  }

  /**
   * 设置text中含有一个特殊字符串颜色
   * @param str 全部字符串
   * @param strResource 要变化的字符串
   * @param restrColor 变化后的颜色
   */
  public void setTextColorEnd(String str, String strResource, int restrColor) {
    try {
      int start = str.indexOf(strResource);
      if (start >= 0) {
        int end = start + strResource.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // restrColor is a colour resource id, not an ARGB value; if the lookup throws, the catch
        // shows str without any styling.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(restrColor)), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder);
      } else {
        setText(str);
      }
    } catch (Exception e) {
      e.printStackTrace();
      setText(str);
    }
  }

  /**
   * 设置text中含有两个特殊字符串的颜色
   * @param str
   * @param strResource
   * @param strResource2
   * @param restrColor
   */
  public void setTextColorEnd(String str, String strResource,String strResource2, int restrColor) {
    try {
      int start = str.indexOf(strResource);
      if (start >= 0) {
        int end = start + strResource.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(restrColor)), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // strResource2 is searched only after strResource was found, so when only the second key
        // is present the whole string is shown unstyled. Both ranges get the same colour.
        int start2 = str.indexOf(strResource2);
        if (start2 >= 0) {
          int end2 = start2 + strResource2.length();
          spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(restrColor)), start2, end2,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableStringBuilder);
      } else {
        setText(str);
      }
    } catch (Exception e) {
      e.printStackTrace();
      setText(str);
    }
  }

  /**
   * 设置text中含有多个字符串颜色
   * @param str
   * @param strResources
   * @param restrColor
   */
  public void setTextColorEnd(String str, String[] strResources, int restrColor) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
    // Keys that are not found are skipped one by one. Only Resources.NotFoundException is caught
    // here; spans added before a failure remain, because setText runs after the catch. Other
    // exceptions, such as indexOf on a null key, escape the method.
    try {
      for (int i = 0; i < strResources.length; i++) {
        //拿到改变位置(开始和结束位置)
        int start = str.indexOf(strResources[i]);
        if (start >= 0) {
          int end = start + strResources[i].length();
          spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(restrColor)), start, end,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    }
    setText(spannableStringBuilder);
  }

  /**
   * 设置text中含有多个字符串颜色
   * @param str 全部字符串
   * @param strResources 关键字符串 数组
   * @param restrColor 颜色码 数组

   * 说明：strResources 与 restrColor 按下标一一对应，restrColor 长度不能小于 strResources
   */
  public void setTextColorEnd(String str, String[] strResources, int[] restrColor) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
    try {
      // restrColor[i] is paired with strResources[i]. A shorter colour array throws
      // ArrayIndexOutOfBoundsException, which this catch does not handle, so it escapes the
      // method.
      for (int i = 0; i < strResources.length; i++) {
        //拿到改变位置(开始和结束位置)
        int start = str.indexOf(strResources[i]);
        if (start >= 0) {
          int end = start + strResources[i].length();
          spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(restrColor[i])), start, end,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    }
    setText(spannableStringBuilder);
  }

  /**
   * 设置关键字颜色改变（忽略大小写，所有出现处都着色）
   * @param str
   * @param strResources
   * @param restrColor
   */
  public void setTextColorEnd(String str, List<String> strResources, int restrColor) {
    // A null or empty list shows str unchanged, without building any spans.
    if(strResources == null || strResources.size() <= 0) {
      setText(str);
      return;
    }
    // Matching runs on a lowercased copy while spans go on the original text, so offsets line up
    // as long as lowercasing keeps the length. Example: str "Java java" with key "JAVA" gives
    // curText "java java", matches at 0 and 5, and both ranges are coloured.
    String curText = str.toLowerCase();
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
    try {
      for (int i = 0; i < strResources.size(); i++) {
        // The count is of non-overlapping matches, so "aa" in "aaa" counts once; getStringIndex
        // then rescans from the start for each ordinal.
        int num = appearNumber(curText, strResources.get(i).toLowerCase());
        for (int j = 0; j < num; j++) {
          //拿到第 j+1 次出现的开始位置
          int start = getStringIndex(curText, strResources.get(i).toLowerCase(), j + 1);
          if (start >= 0) {
            int end = start + strResources.get(i).toLowerCase().length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(restrColor)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    setText(spannableStringBuilder);
  }

  /**
   * 统计str在searchStr中出现的次数
   * @param searchStr
   * @param str
   * @return
   */
  private int appearNumber(String searchStr, String str) {
    int count = 0;
    int index = 0;
    // Each search resumes just past the previous match, which keeps this count in step with the
    // non-overlapping matches that Matcher.find walks in getStringIndex.
    while ((index = searchStr.indexOf(str, index)) != -1) {
      index = index + str.length();
      count++;
    }
    return count;
  }

  /**
   * 获取searchStr中 第num个str的位置
   * @param searchStr
   * @param patternStr
   * @param num
   * @return
   */
  private int getStringIndex(String searchStr, String patternStr, int num) {
    int count = 0;
    // Pattern.quote makes the key match literally, so characters such as '.' or '(' are not
    // treated as regex syntax. The loop stops at the num-th find, and m.start() gives its offset;
    // callers pass num values from 1 up to appearNumber's count.
    Pattern p = Pattern.compile(Pattern.quote(patternStr));
    Matcher m = p.matcher(searchStr);
    while (m.find()) {
      count++;
      if (count == num) {
        break;
      }
    }
    return m.start();
  }

  /**
   * 设置text中含有一个特殊字符串的加粗
   * @param str 全部字符串
   * @param strResource 要变化的字符串
   */
  public void setTextColorEnd(String str, String strResource) {
    try {
      int start = str.indexOf(strResource);
      if (start >= 0) {
        int end = start + strResource.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Same lookup as the single-key colour variant, but applies SearchStyleSpan.
        // Typeface.NORMAL adds no style of its own, so the bold comes only from setFakeBoldText.
        spannableStringBuilder.setSpan(new SearchStyleSpan(Typeface.NORMAL), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder);
      } else {
        setText(str);
      }
    } catch (Exception e) {
      e.printStackTrace();
      setText(str);
    }
  }

  @SuppressLint("ParcelCreator")
  public static class SearchStyleSpan extends StyleSpan {

    public SearchStyleSpan(int style) {
      super(style);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      // Fake bold is set before StyleSpan applies its style, in both draw and measure, so measured
      // widths match the thicker glyphs that are drawn.
      ds.setFakeBoldText(true);
      super.updateDrawState(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      paint.setFakeBoldText(true);
      super.updateMeasureState(paint);
    }

  }

  /**
   * Non-static inner class, so it can read the outer listener field and call getResources when
   * drawn or tapped.
   */
  private class TextClick extends ClickableSpan {

    @Override
    public void onClick(View widget) {
      if (mOnColorTextViewListener != null) {
        mOnColorTextViewListener.onClick(widget);
      }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      // Replaces the whole draw state with only a colour, so the underline that ClickableSpan
      // normally adds is not applied.
      ds.setColor(getResources().getColor(R.color.common_blue));
    }
  }

  public interface OnColorTextViewListener {
    void onClick(View view);
  }

  public void setmOnColorTextViewListener(OnColorTextViewListener mOnColorTextViewListener) {
    this.mOnColorTextViewListener = mOnColorTextViewListener;
  }

  private void createView(Context context, AttributeSet attrs) {

  }
}

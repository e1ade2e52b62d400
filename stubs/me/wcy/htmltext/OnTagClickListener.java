// Stand-in for html-text's OnTagClickListener: told about taps on the pictures and links of an HtmlText.
package me.wcy.htmltext;

import android.content.Context;

import java.util.List;

public interface OnTagClickListener {
    void onImageClick(Context context, List<String> imageUrlList, int position);

    void onLinkClick(Context context, String url);
}

package net.caldetia.pro.widget.richeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML written with the rich editor: text styles, lists and tappable links, with each
 * {@code <img>} loaded by Glide and scaled down to the text width.
 */
public class RichText extends AppCompatTextView {

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html) {
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(Html.fromHtml(html, this::loadImage, null));
    }

    /**
     * Returns an empty placeholder at once and fills it when the picture has loaded.
     */
    private Drawable loadImage(String source) {
        ImageHolder holder = new ImageHolder();
        Glide.with(getContext()).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                if (maxWidth <= 0) {
                    maxWidth = getResources().getDisplayMetrics().widthPixels;
                }
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // Wider pictures keep their aspect, e.g. 2000 x 1000 in 1000 px becomes 1000 x 500.
                if (width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                resource.setBounds(0, 0, width, height);
                holder.drawable = resource;
                holder.setBounds(0, 0, width, height);
                // Lays the text out again with the picture's size.
                setText(getText());
            }
        });
        return holder;
    }

    private static class ImageHolder extends Drawable {
        private Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

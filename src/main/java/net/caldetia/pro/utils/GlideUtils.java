/*
 * Loads images from a URL into views with Glide. Each method picks its own placeholder, error
 * image and cache settings.
 */
package net.caldetia.pro.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import net.caldetia.pro.R;
import net.caldetia.pro.widget.CircleImageView;

public class GlideUtils {

    /**
     * 以Glide形式显示图片
     * @param url
     * @param view
     */
    public static void showImageViewToCircular(String url, ImageView view) {
        // Shows the default head image while loading and on failure. It skips the memory cache, so
        // each call decodes again, and keeps only the transformed result on disk. It applies
        // GlideCircleTransform and shows the image without animation.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_head_default)
                .fitCenter()
                .placeholder(R.mipmap.ic_head_default).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate()
                .transform(new GlideCircleTransform());
        Glide.with(view.getContext()).load(url).apply(requestOptions).into(view);
    }

    /**
     * 以Glide形式显示头像图片
     * @param context
     * @param url
     * @param target
     */
    public static void setHead(Context context, String url, CircleImageView target){
        // Uses the default head image as placeholder and error image, with no transform, so the
        // image reaches the CircleImageView as loaded.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_head_default)
                .placeholder(R.mipmap.ic_head_default);
        Glide.with(context).load(url).apply(requestOptions).into(target);
    }

    /**
     * 以Glide形式显示图切图片
     * @param context
     * @param url
     * @param target
     */
    public static void setImg(Context context, String url, ImageView target){
        // Uses the general default image and skips the memory cache, but keeps Glide's default
        // disk caching.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_image_default)
                .placeholder(R.mipmap.ic_image_default)
                .skipMemoryCache(true);
        Glide.with(context).load(url).apply(requestOptions).into(target);
    }

}

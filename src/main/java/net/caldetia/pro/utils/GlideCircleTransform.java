package net.caldetia.pro.utils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide 圆形图片：取居中的正方形，裁成圆
 */
public class GlideCircleTransform extends CircleCrop {
}

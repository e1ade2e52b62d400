/*
 * Image view that clips its drawing to a rounded rectangle whose four corner radii come from XML
 * attributes. init reads the radii during construction, and onLayout caches the view's width and
 * height. onDraw builds a path from those cached values and the radii, then clips the canvas
 * before the image is drawn. When the view is too small for its corners, the image is drawn
 * unclipped.
 */
package net.caldetia.pro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import net.caldetia.pro.R;

/**
 * 自定义圆角图片
 *
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
  /**
   * Cached by onLayout and 0 until the first layout, so before then onDraw skips clipping whenever
   * any radius is positive.
   */
  float width,height;
  private int radius,leftTopRadius,rightTopRadius,rightBottomRadius,leftBottomRadius;//圆角大小,左上,右上,右下,左下
  /**
   * Sentinel in pixels: a corner value equal to it is replaced by radius, whether that corner's
   * attribute was omitted or set to exactly 6px. Example: cr_radius 20px with no corner attributes
   * makes all corners 20px, while a corner given 12px keeps 12px.
   */
  private int defaultRadius=6;
  public CustomRoundAngleImageView(Context context) {
    this(context,null);
    init(context,null);
  }

  public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
    this(context, attrs,0);
    init(context,attrs);
  }

  public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context,attrs);
  }
  private void init(Context context, AttributeSet attrs){
    // Below API 18, clipPath is not supported on hardware-accelerated canvases, so the view
    // renders in software there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
    // 按 Custom_Round_Image_View 中属性的下标读取
    radius=typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_cr_radius,defaultRadius);
    leftTopRadius=typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_cr_left_top_radius,defaultRadius);
    rightTopRadius=typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_cr_right_top_radius,defaultRadius);
    rightBottomRadius=typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_cr_right_bottom_radius,defaultRadius);
    leftBottomRadius=typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_cr_left_bottom_radius,defaultRadius);
    if(defaultRadius==leftTopRadius){
      leftTopRadius=radius;
    }
    if(defaultRadius==rightTopRadius){
      rightTopRadius=radius;
    }
    if(defaultRadius==rightBottomRadius){
      rightBottomRadius=radius;
    }
    if(defaultRadius==leftBottomRadius){
      leftBottomRadius=radius;
    }
    typedArray.recycle();
  }

  /**重写onLayout用于再view的大小确定时获取宽高*/
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    width = getWidth();
    height = getHeight();
  }
  @Override protected void onDraw(Canvas canvas) {
    int totalLeftHeight=Math.max(leftTopRadius,leftBottomRadius)+Math.max(rightTopRadius,rightBottomRadius);
    int totalUpWeight=Math.max(leftTopRadius,rightTopRadius)+Math.max(leftBottomRadius,rightBottomRadius);
    //矩形宽高不足以容纳圆角时不裁剪
    if(width<totalLeftHeight||height<=totalUpWeight){
      super.onDraw(canvas);
      return;
    }
    // Path包含了路径的集合，利用它我们可以方便的进行贝塞尔曲线，圆形和矩形的绘制
    Path path = new Path();
    //这里设置了四个圆角大小
    path.moveTo(leftTopRadius, 0);
    path.lineTo(width - rightTopRadius, 0);
    // Each corner is a quadratic curve whose control point sits on the rectangle's corner, so it
    // is close to a circular arc but not exactly one.
    path.quadTo(width, 0, width, rightTopRadius);
    path.lineTo(width, height - rightBottomRadius);
    path.quadTo(width, height, width - rightBottomRadius, height);
    path.lineTo(leftBottomRadius, height);
    path.quadTo(0, height, 0, height - leftBottomRadius);
    path.lineTo(0, leftTopRadius);
    path.quadTo(0, 0, leftTopRadius, 0);
    //裁减当前的画布，所以在此之后的操作比如画笔，绘制的图形等都会受到该区域的裁剪（包括背景）
    canvas.clipPath(path);
    super.onDraw(canvas);
  }
}

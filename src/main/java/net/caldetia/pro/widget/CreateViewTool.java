/*
 * Turns views into bitmaps, and writes bitmaps to external storage, byte arrays or messages. A
 * view is first sized by layoutView: the width is fixed and the height wraps content up to a cap.
 * loadBitmapFromView then draws the view at its current width and height onto a white RGB_565
 * canvas. The save, handler and byte methods draw through loadBitmapFromView and then compress the
 * result. The scroll-view methods size their bitmap by summing child heights. The remaining
 * helpers compress, scale, stack or save bitmaps without any view. An instance either wraps a view
 * laid out by a constructor or comes from the shared getInstance object, which holds no view.
 */
package net.caldetia.pro.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.caldetia.pro.ui.base.activity.BaseActivity;

/**
 * 以下让view变成Bitmap可用的工具<br/>
 */
public class CreateViewTool {

  /**
   * Double-checked locking; volatile makes sure another thread sees a fully constructed instance
   * once the reference is non-null.
   */
  private volatile static CreateViewTool instance;

  /**
   * The layout is inflated with no parent, so it has no size until layoutView measures it against
   * the display's pixel width; the display height is used only for the first provisional layout.
   */
  public CreateViewTool(BaseActivity activity, @LayoutRes int resource) {
      WindowManager wm = activity.getWindowManager();
      DisplayMetrics outMetrics = new DisplayMetrics();
      wm.getDefaultDisplay().getMetrics(outMetrics);
      int width = outMetrics.widthPixels;
      int height = outMetrics.heightPixels;
      mingpianView = LayoutInflater.from(activity).inflate(resource, null, false);
      layoutView(mingpianView, width, height);
  }

  public CreateViewTool(BaseActivity activity, View view) {
      WindowManager wm = activity.getWindowManager();
      DisplayMetrics outMetrics = new DisplayMetrics();
      wm.getDefaultDisplay().getMetrics(outMetrics);
      int width = outMetrics.widthPixels;
      int height = outMetrics.heightPixels;
      mingpianView = view;
      layoutView(mingpianView, width, height);
  }

  /**
   * Lays out to the caller's width and height rather than the display's.
   */
  public CreateViewTool(BaseActivity activity, @LayoutRes int resource, int width, int height) {
    WindowManager wm = activity.getWindowManager();
    DisplayMetrics outMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(outMetrics);
    mingpianView = LayoutInflater.from(activity).inflate(resource, null, false);
    layoutView(mingpianView, width, height);
  }

  /**
   * Set by the view-taking constructors; stays null for the instance made by getInstance.
   */
  private View mingpianView;

  private CreateViewTool() {
  }

  public static CreateViewTool getInstance() {
    if (instance == null) {
      synchronized (CreateViewTool.class) {
        if (instance == null) {
          instance = new CreateViewTool();
        }
      }
    }
    return instance;
  }

    /**
     * Measures with an exact width and a height of at most 10000 px, so content taller than the
     * screen is kept. The final layout uses the measured size, which loadBitmapFromView later
     * reads through getWidth and getHeight. Example: width 1080 with content that wants 2400 px
     * lays out to 1080x2400.
     */
    public void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
  /**
   * Same as layoutView, but the height cap is the given height, so taller content is limited to
   * it.
   */
  public void layoutView2(View v, int width, int height) {
    v.layout(0, 0, width, height);
    int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
    int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
    v.measure(measuredWidth, measuredHeight);
    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
  }
  /**
   * 将View转成Bitmap,并保存到SDCard
   * @param v
   * @return 返回保存后的文件路径，失败时为空字符串
   */
  public String viewSaveToImage(View v) {
    //启用DrawingCache并创建位图
    v.setDrawingCacheEnabled(true);
    v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    v.setDrawingCacheBackgroundColor(Color.WHITE);
    Bitmap cacheBitmap = loadBitmapFromView(v);
    String file_path = "";
    try {
      // When storage is not mounted, the thrown exception lands in the catch and the caller gets
      // the empty path.
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        File fileCacheItem = Environment.getExternalStorageDirectory();
        // Named by the current milliseconds in the storage root.
        fileCacheItem = new File(fileCacheItem, Calendar.getInstance().getTimeInMillis() + ".png");
        FileOutputStream out = new FileOutputStream(fileCacheItem);
        file_path = fileCacheItem.getAbsolutePath();
        //将位图输出到指定文件
        cacheBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        out.flush();
        out.close();
      } else {
        throw new Exception("创建文件失败!");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    v.destroyDrawingCache();
    return file_path;
  }

  /**
   * 在子线程中将View转成Bitmap,并保存到SDCard
   * @param v
   * @param handler 保存后的文件路径通过消息的obj发送
   */
  public void viewSaveToImageHandler(final View v,final Handler handler) {

    // Runs on a new thread and always reports back through the handler: arg1 is 1, and obj is the
    // saved path, or "" if saving failed.
    new Thread(() -> {
      //启用DrawingCache并创建位图
      v.setDrawingCacheEnabled(true);
      v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
      v.setDrawingCacheBackgroundColor(Color.WHITE);
      Bitmap cacheBitmap = loadBitmapFromView(v);
      String file_path = "";
      try {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
          File fileCacheItem = Environment.getExternalStorageDirectory();
          fileCacheItem = new File(fileCacheItem, Calendar.getInstance().getTimeInMillis() + ".png");
          FileOutputStream out = new FileOutputStream(fileCacheItem);
          file_path = fileCacheItem.getAbsolutePath();
          //将位图输出到指定文件
          cacheBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
          out.flush();
          out.close();
        } else {
          throw new Exception("创建文件失败!");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      v.destroyDrawingCache();
      Message message = handler.obtainMessage();
      message.arg1 = 1;
      message.obj = file_path;
      message.sendToTarget();
    }).start();
  }

  /**
   * 加载出Bitmap.
   * @param v
   * @return
   */
  public Bitmap loadBitmapFromView(View v) {
    // Needs a laid-out view. Width and height come from the last layout, and Bitmap.createBitmap
    // throws IllegalArgumentException when either is 0. RGB_565 has no alpha channel, so the white
    // fill shows wherever the view is transparent.
    int w = v.getWidth();
    int h = v.getHeight();
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
    Canvas c = new Canvas(bmp);
    c.drawColor(Color.WHITE);
    /** 先将画布填充为白色作为背景 */
    v.layout(0, 0, w, h);
    v.draw(c);
    return bmp;
  }


  /**
   * Static, so it needs no instance. The bitmap is as wide as the scroll view and as tall as the
   * sum of its direct children's heights, so it holds all content rather than just the visible
   * part. Returns the absolute path once the file stream opens, or "" if the stream cannot be
   * opened.
   */
  public static String shotScrollView(NestedScrollView scrollView) {
    File iconFile = Environment.getExternalStorageDirectory();
    File file = new File(iconFile, Calendar.getInstance().getTimeInMillis() + ".png");

    int h = 0;
    Bitmap bitmap;
    // 获取scrollView实际高度
    for (int i = 0; i < scrollView.getChildCount(); i++) {
      h += scrollView.getChildAt(i).getHeight();
    }
    // 创建对应大小的bitmap
    bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
        Bitmap.Config.RGB_565);
    final Canvas canvas = new Canvas(bitmap);
    scrollView.draw(canvas);
    FileOutputStream iconStream=null;
    try {
      iconStream = new FileOutputStream(file);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    if(iconStream!=null) {
      String fileName = file.getAbsolutePath();
      try {
        // 写入bitmap
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, iconStream);
        iconStream.flush();
        iconStream.close();
        return fileName;
      } catch (IOException ex) {
        return fileName;
      }
    }
    return "";
  }

  /**

   * 获取 scrollview bitmap

   *

   * @param demoScroll

   * @return Bitmap

   */
  public  Bitmap getBitmapByView(NestedScrollView demoScroll) {

    int h = 0;

    Bitmap bitmap = null;

    // 获取scrollView实际高度

    for (int i = 0; i < demoScroll.getChildCount(); i++) {
      h += demoScroll.getChildAt(i).getHeight();

      // Each child's background is changed permanently, which also affects the view on screen. A
      // white background keeps transparent areas from staying black in the alpha-less RGB_565
      // bitmap.
      demoScroll.getChildAt(i).setBackgroundColor(

          Color.parseColor("#ffffff"));

    }

    // 创建对应大小的bitmap

    bitmap = Bitmap.createBitmap(demoScroll.getWidth(), h,

        Bitmap.Config.RGB_565);

    final Canvas canvas = new Canvas(bitmap);

    demoScroll.draw(canvas);

    return bitmap;

  }

  /**

   * 获取 scrollview bitmap

   *

   * @param demoScroll

   * @return Bitmap

   */

  public  Bitmap getBitmapByViewWithBg(NestedScrollView demoScroll, String backGroundColor) {

    int h = 0;

    Bitmap bitmap = null;

    // 获取scrollView实际高度

    for (int i = 0; i < demoScroll.getChildCount(); i++) {

      h += demoScroll.getChildAt(i).getHeight();

      // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
      // otherwise. A bad string throws on the first child, before any background changes; with no
      // children it is never parsed.
      demoScroll.getChildAt(i).setBackgroundColor(Color.parseColor(backGroundColor));

    }

    // 创建对应大小的bitmap

    bitmap = Bitmap.createBitmap(demoScroll.getWidth(), h,

        Bitmap.Config.RGB_565);

    final Canvas canvas = new Canvas(bitmap);

    demoScroll.draw(canvas);

    return bitmap;

  }


  /**

   * 质量压缩方法

   *

   * @param image
   * @return

   */

  public Bitmap compressImage(Bitmap image) {

    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    image.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

    int options = 100;

    // Integer division lets anything under 129 KB pass. Example: 132,095 bytes / 1024 = 128, which
    // is not > 128. Quality steps through 90, 80, and so on, one step per pass, down to 0.
    while (baos.toByteArray().length / 1024 > 128 && options > 0) { // 循环判断如果压缩后图片是否大于128kb,大于继续压缩

      baos.reset(); // 重置baos即清空baos

      options -= 10; // 每次都减少10

      image.compress(Bitmap.CompressFormat.JPEG, options, baos);

    }

    ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

    // Returns a new bitmap decoded from the final JPEG bytes, so it carries the quality loss; the
    // input bitmap is not changed.
    return BitmapFactory.decodeStream(isBm, null, null);

  }

  public String savePic(Bitmap b) {

    // The file name uses a timestamp to the second in an image folder under the storage root, so
    // two saves within one second use the same name and the later one overwrites the earlier.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);

    String sdcardPath = Environment.getExternalStorageDirectory().getPath();

    File folder = new File(sdcardPath + "/image");

    if (!folder.isDirectory()) {

      try {

        // If the folder cannot be created, opening the stream below throws FileNotFoundException
        // and the method returns null.
        folder.mkdir();

      } catch (Exception e) {

        e.printStackTrace();

      }

    }

    String fileName = folder + "/" + format.format(new Date()) + ".png";

    FileOutputStream fos = null;

    try {

      fos = new FileOutputStream(fileName);

      if (null != fos) {

        b.compress(Bitmap.CompressFormat.PNG, 90, fos);

        fos.flush();

        fos.close();

      }

    } catch (FileNotFoundException e) {

      e.printStackTrace();
      return null;

    } catch (IOException e) {

      e.printStackTrace();
      return null;

    }

    // Reached only when the file was written.
    return fileName;

  }

  /**

   * 对bitmap进行拼接处理

   * @param bitmap1

   * @param bitmap2

   * @param bitmap3

   * @return

   */

  public Bitmap getBitmap(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3) {

    // A null first bitmap returns null before anything is allocated.
    if (bitmap1 == null)

      return null;

    int width1 = bitmap1.getWidth();

    int width2 = bitmap2.getWidth();

    int width3 = bitmap3.getWidth();

    int height1 = bitmap1.getHeight();

    int height2 = bitmap2.getHeight();

    int height3 = bitmap3.getHeight();

    // The result is as wide as bitmap2, and its height is the sum of all three heights. Example:
    // widths 300, 400, 350 and heights 100, 200, 50 give a 400x350 result. A 100x100 white strip
    // fills the area right of the first bitmap at x 300, and a 50x50 strip fills the area right of
    // the third at x 350, y 300. Any part of bitmap1 or bitmap3 wider than bitmap2 is cut off.
    Bitmap result = Bitmap.createBitmap(width2, height1 + height2 + height3,

        Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(result);

    canvas.drawBitmap(bitmap1, 0, 0, null);

    if (width1 < width2) {
      System.out.println("绘制头");

      Bitmap header = Bitmap.createBitmap(width2 - width1, height1, Bitmap.Config.ARGB_8888);

      Canvas canvas1 = new Canvas(header);

      canvas1.drawColor(Color.WHITE);

      canvas.drawBitmap(header, width1, 0, null);

    }

    canvas.drawBitmap(bitmap2, 0, height1, null);

    canvas.drawBitmap(bitmap3, 0, height1 + height2, null);

    if (width3 < width2) {

      System.out.println("绘制");

      Bitmap footer = Bitmap.createBitmap(width2 - width3, height3, Bitmap.Config.ARGB_8888);

      Canvas canvas1 = new Canvas(footer);

      canvas1.drawColor(Color.WHITE);

      canvas.drawBitmap(footer, width3, height1 + height2, null);

    }

    canvas.save();

    canvas.restore();

    // All three inputs are recycled, so callers must not draw or read them after this returns.
    bitmap1.recycle();

    bitmap2.recycle();

    bitmap3.recycle();

    return result;

  }

  /**
   * 在子线程中将View转成200x200的Bitmap,并转换成byte数组
   * @param v
   * @param handler byte数组通过消息的obj发送
   */
  public void viewByteToImageHandler(final View v,final Handler handler) {

    new Thread(() -> {
      //启用DrawingCache并创建位图
      v.setDrawingCacheEnabled(true);
      v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
      v.setDrawingCacheBackgroundColor(Color.WHITE);
      Bitmap cacheBitmap = loadBitmapFromView(v);
      // Scales to exactly 200x200 whatever the aspect ratio, and recycles the full-size bitmap
      // right after. The message carries PNG bytes in obj, with arg1 set to 1.
      Bitmap saveBmp = Bitmap.createScaledBitmap(cacheBitmap, 200, 200, true);
      cacheBitmap.recycle();
      byte[] imageBytes = getBytesByBitmap(saveBmp);
      v.destroyDrawingCache();//释放内存
      Message message = handler.obtainMessage();
      message.arg1 = 1;
      message.obj = imageBytes;
      message.sendToTarget();
    }).start();
  }

  /**
   * 将bitmap以JPEG格式保存到指定路径
   *
   * @param bmp
   * @param url 文件路径
   * @return
   */
  public static File saveBitmapFile(Bitmap bmp,String url) {
    // Writes JPEG at quality 100 whatever the path's extension. Returns null on IOException, which
    // includes FileNotFoundException when the file cannot be opened.
    File file = new File(url);
    try {
      BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
      bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
      bos.flush();
      bos.close();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    return file;
  }

  /**
   * 将bitmap转换成byte数组
   * @param bmp
   * @return
   */
  public byte[] getBytesByBitmap(Bitmap bmp) {
    // The buffer starts at the raw pixel byte count; this is only the initial capacity, and the
    // stream grows if the PNG is larger.
    ByteArrayOutputStream baos = new ByteArrayOutputStream(bmp.getByteCount());
    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
    return baos.toByteArray();
  }

  /**
   * 将图片压缩到60kb以内
   * @param bmp
   * @return
   */
  private Bitmap imageZoom(Bitmap bmp) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // PNG ignores the quality value, so this measures the lossless encoded size.
    bmp.compress(Bitmap.CompressFormat.PNG, 60, baos);
    double mid = 1;
    if ((baos.toByteArray().length / 1024) > 60) {
      // The ratio is computed from whole kilobytes. Dividing each side by its square root shrinks
      // the area by that ratio. Example: 245,760 bytes is 240 KB, so mid is 4.0 and a 1000x800
      // bitmap becomes 500x400.
      mid = baos.toByteArray().length / 1024 / 60.0;
      bmp = zoomImage(bmp, bmp.getWidth() / Math.sqrt(mid), bmp.getHeight() / Math.sqrt(mid));
    }
    return bmp;
  }

  /**
   * 将bitmap图片进行缩放
   * @param bgimage 需要缩放的bitmap
   * @param newWidth 缩放的宽
   * @param newHeight 缩放的高
   * @return
   */
  public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
    float width = bgimage.getWidth();
    float height = bgimage.getHeight();
    Matrix matrix = new Matrix();
    // Scale factors are target size over source size, applied through a Matrix with filtering.
    // Example: 800x600 to 400x300 gives 0.5 on both axes. The output size comes from
    // createBitmap's rounding, so it may differ slightly from newWidth and newHeight.
    float sx = (float) newWidth / width;
    float sy = (float) newHeight / height;
    matrix.postScale(sx, sy);
    return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
  }
}

// Stand-in for AdvancedLuban 1.3's Luban: compresses one picture on a background thread. A file no larger than
// the maximum size (in KB, as the library counts it) is handed back as it is; a larger one is decoded, re-encoded
// as JPEG at falling quality and, when that is not enough, at halved dimensions, until it fits, and written into
// the cache directory. The result is reported on the main thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Luban {
    private final File cacheDir;
    private final File file;
    private int maxSize;

    private Luban(File cacheDir, File file) {
        this.cacheDir = cacheDir;
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context.getCacheDir(), file);
    }

    public Luban setMaxSize(int size) {
        maxSize = size;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                final File result = compressFile();
                mainHandler.post(() -> listener.onSuccess(result));
            } catch (final Exception e) {
                mainHandler.post(() -> listener.onError(e));
            }
        }, "luban").start();
    }

    private File compressFile() throws IOException {
        long maxBytes = maxSize * 1024L;
        if (maxSize <= 0 || file.length() <= maxBytes) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (true) {
            Bitmap bitmap;
            try (InputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int quality = 90; quality >= 10; quality -= 20) {
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                if (bytes.size() <= maxBytes) {
                    break;
                }
            }
            boolean smallest = bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1;
            bitmap.recycle();
            if (bytes.size() <= maxBytes || smallest) {
                File out = new File(cacheDir, "luban_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    bytes.writeTo(stream);
                }
                return out;
            }
            options.inSampleSize *= 2;
        }
    }
}

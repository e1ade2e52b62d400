// Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter), an FFmpeg audio codec. There is no codec
// here: load() reports success, and convert() writes the target file beside the source, named with the target
// format's extension, as a copy of the source's bytes. As with the library, the result arrives on the main thread.
package cafe.adriel.androidaudioconverter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidAudioConverter {

    private static boolean loaded;

    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    public static void load(Context context, ILoadCallback callback) {
        loaded = true;
        callback.onSuccess();
    }

    /**
     * This stub ignores the context, while the library keeps it to run FFmpeg.
     */
    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File audioFile) {
        this.audioFile = audioFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void convert() {
        final IConvertCallback cb = callback;
        Handler main = new Handler(Looper.getMainLooper());
        if (!loaded) {
            main.post(() -> cb.onFailure(new Exception("FFmpeg not loaded")));
            return;
        }
        if (audioFile == null || !audioFile.exists()) {
            main.post(() -> cb.onFailure(new IOException("File not exists")));
            return;
        }
        String path = audioFile.getAbsolutePath();
        int dot = path.lastIndexOf('.');
        final File converted = new File((dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path)
                + "." + format.getFormat());
        if (!converted.equals(audioFile)) {
            try (InputStream in = new FileInputStream(audioFile); OutputStream out = new FileOutputStream(converted)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                main.post(() -> cb.onFailure(e));
                return;
            }
        }
        main.post(() -> cb.onSuccess(converted));
    }
}

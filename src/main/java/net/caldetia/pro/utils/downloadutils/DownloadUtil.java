package net.caldetia.pro.utils.downloadutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import net.caldetia.pro.common.BaseApplication;
import net.caldetia.pro.data.file.FileApi;
import net.caldetia.pro.event.CustomDownloadListener;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 文件下载工具类：下载到 files/download/ 下，在后台线程回调 CustomDownloadListener
 */
public class DownloadUtil {

    private static final String DEFAULT_NAME = "update.apk";

    private FileApi mFileApi;

    /**
     * @param baseUrl 下载地址的基础路径，须以 "/" 结尾；downloadFile 的 url 可为完整地址或相对它的路径
     */
    public DownloadUtil(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        mFileApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .build()
                .create(FileApi.class);
    }

    /**
     * 下载文件。onStart 后，每前进一个百分点回调一次 onProgress（仅在已知总长度时），
     * 结束时 onProgress(done = true) 再 onFinish(文件绝对路径)；失败回调 onFailure
     */
    public void downloadFile(String url, CustomDownloadListener listener) {
        new Thread(() -> {
            listener.onStart();
            try {
                Response<ResponseBody> response = mFileApi.downloadFile(url).execute();
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    listener.onFailure();
                    return;
                }
                File file = writeFile(body, fileName(url), listener);
                listener.onFinish(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                listener.onFailure();
            }
        }).start();
    }

    private File writeFile(ResponseBody body, String name, CustomDownloadListener listener) throws IOException {
        File dir = new File(BaseApplication.context.getFilesDir(), "download");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        long total = body.contentLength();
        long current = 0;
        long lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                if (total > 0 && current * 100 / total != lastPercent) {
                    lastPercent = current * 100 / total;
                    listener.onProgress(current, total, false);
                }
            }
            out.flush();
        }
        if (total > 0) {
            listener.onProgress(current, total, true);
        }
        return file;
    }

    /**
     * The last path segment of the url when it names an .apk, else "update.apk".
     */
    private String fileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.endsWith(".apk") ? name : DEFAULT_NAME;
    }
}

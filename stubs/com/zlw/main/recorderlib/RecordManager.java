// Stand-in for ZlwAudioRecorder's RecordManager (com.zlw.main.recorderlib), the microphone recorder. There is no
// microphone here: it runs the recorder's states (start, pause, resume, stop) and on stop writes a WAV file of silence
// (16 kHz, mono, 16 bit) into the record dir, as long as the time spent recording with pauses left out, and hands it
// to the result listener. Like the library, it reports states and results on the main thread.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static final String TAG = "RecordManager";
    private static final int SAMPLE_RATE = 16000;
    private static final int BYTES_PER_SAMPLE = 2;

    private static final RecordManager instance = new RecordManager();

    private Application application;
    private boolean showLog;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private String recordDir;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;

    private RecordState state = RecordState.IDLE;
    private long recordedMillis;
    private long segmentStart;

    public static RecordManager getInstance() {
        return instance;
    }

    public void init(Application application, boolean showLog) {
        // A new Application is a new process: nothing is being recorded in it yet.
        if (this.application != application) {
            state = RecordState.IDLE;
        }
        this.application = application;
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void start() {
        if (state != RecordState.IDLE) {
            log("start ignored in state " + state);
            return;
        }
        recordedMillis = 0;
        segmentStart = SystemClock.elapsedRealtime();
        setState(RecordState.RECORDING);
    }

    public void pause() {
        if (state != RecordState.RECORDING) {
            log("pause ignored in state " + state);
            return;
        }
        recordedMillis += SystemClock.elapsedRealtime() - segmentStart;
        setState(RecordState.PAUSE);
    }

    public void resume() {
        if (state != RecordState.PAUSE) {
            log("resume ignored in state " + state);
            return;
        }
        segmentStart = SystemClock.elapsedRealtime();
        setState(RecordState.RECORDING);
    }

    public void stop() {
        if (state == RecordState.IDLE) {
            log("stop ignored in state " + state);
            return;
        }
        if (state == RecordState.RECORDING) {
            recordedMillis += SystemClock.elapsedRealtime() - segmentStart;
        }
        setState(RecordState.STOP);
        final RecordStateListener states = stateListener;
        final RecordResultListener results = resultListener;
        try {
            // The file is written on the caller's thread before stop returns, whereas the library
            // records and writes on a thread of its own.
            final File file = writeFile(recordedMillis);
            state = RecordState.IDLE;
            log("finished " + file + " (" + recordedMillis + " ms)");
            post(() -> {
                if (states != null) {
                    states.onStateChange(RecordState.FINISH);
                }
                if (results != null) {
                    results.onResult(file);
                }
            });
        } catch (IOException e) {
            state = RecordState.IDLE;
            final String error = "录音文件写入失败: " + e.getMessage();
            post(() -> {
                if (states != null) {
                    states.onError(error);
                }
            });
        }
    }

    private void setState(RecordState newState) {
        state = newState;
        log("state " + newState);
        final RecordStateListener listener = stateListener;
        post(() -> {
            if (listener != null) {
                listener.onStateChange(newState);
            }
        });
    }

    private File writeFile(long millis) throws IOException {
        // With no changeRecordDir call, recordDir is null and new File(null) throws a
        // NullPointerException that stop does not catch, whereas the library falls back to a
        // default folder.
        File dir = new File(recordDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        // Only the extension follows the chosen format: the bytes are always a WAV header and
        // silence, whereas the library writes real PCM, MP3 or WAV data to suit.
        File file = new File(dir, name + format.getExtension());
        long dataLength = millis * SAMPLE_RATE / 1000 * BYTES_PER_SAMPLE;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            writeWavHeader(out, dataLength);
            byte[] silence = new byte[8192];
            for (long left = dataLength; left > 0; left -= silence.length) {
                out.write(silence, 0, (int) Math.min(silence.length, left));
            }
        }
        return file;
    }

    private static void writeWavHeader(DataOutputStream out, long dataLength) throws IOException {
        out.writeBytes("RIFF");
        writeIntLE(out, (int) (36 + dataLength));
        out.writeBytes("WAVE");
        out.writeBytes("fmt ");
        writeIntLE(out, 16);
        writeShortLE(out, 1); // PCM
        writeShortLE(out, 1); // mono
        writeIntLE(out, SAMPLE_RATE);
        writeIntLE(out, SAMPLE_RATE * BYTES_PER_SAMPLE);
        writeShortLE(out, BYTES_PER_SAMPLE);
        writeShortLE(out, 8 * BYTES_PER_SAMPLE);
        out.writeBytes("data");
        writeIntLE(out, (int) dataLength);
    }

    private static void writeIntLE(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShortLE(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void log(String message) {
        if (showLog) {
            Log.d(TAG, message);
        }
    }
}

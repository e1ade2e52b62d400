/*
 * Converts a recorded audio file to MP3 with AndroidAudioConverter and passes the outcome to a
 * ConverterCallback. A single shared instance, created lazily with double-checked locking, starts
 * each conversion. The library reports success with the new file, or failure with an exception
 * that is printed and reduced to a plain onFailure.
 */
package net.caldetia.pro.utils.audiorecordutil;

import android.app.Activity;

import java.io.File;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

/**
 * 录音文件转换：录好的 wav 转为 mp3，结果在主线程回调
 */
public class MediaFileUtil {

    /**
     * volatile lets the second check see a fully built instance from other threads.
     */
    private static volatile MediaFileUtil instance;

    private MediaFileUtil() {
    }

    public static MediaFileUtil getInstance() {
        if (instance == null) {
            synchronized (MediaFileUtil.class) {
                if (instance == null) {
                    instance = new MediaFileUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 开始转换
     * @param activity 当前页面
     * @param file 录音文件
     * @param callback 成功回调转换后的文件（与原文件同目录、同名，扩展名 mp3），失败回调 onFailure
     */
    public void startConverter(Activity activity, File file, ConverterCallback callback) {
        AndroidAudioConverter.with(activity)
                .setFile(file)
                .setFormat(AudioFormat.MP3)
                .setCallback(new IConvertCallback() {
                    @Override
                    public void onSuccess(File convertedFile) {
                        callback.onSuccess(convertedFile);
                    }

                    @Override
                    public void onFailure(Exception error) {
                        error.printStackTrace();
                        // The callback receives no error detail; the exception only reaches the
                        // log.
                        callback.onFailure();
                    }
                })
                .convert();
    }

    public interface ConverterCallback {
        void onSuccess(File file);

        void onFailure();
    }
}

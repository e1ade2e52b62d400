package net.caldetia.pro.utils.audiorecordutil;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 音频播放工具类，同一时间只有一个播放器
 */
public class MediaHelper {

    private static MediaPlayer mPlayer;

    /**
     * Paused by pause(); resume() only restarts a player in this state.
     */
    private static boolean isPause;

    /**
     * 播放音频
     * @param filePath 文件路径
     * @param onCompletionListener 播放完成回调
     * @throws IOException 文件无法读取或格式不支持
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) throws IOException {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            // On a playback error the player is reset so the next playSound starts clean.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                return false;
            });
        } else {
            mPlayer.reset();
        }
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnCompletionListener(onCompletionListener);
        mPlayer.setDataSource(filePath);
        mPlayer.prepare();
        mPlayer.start();
        isPause = false;
    }

    public static MediaPlayer getmPlayer() {
        return mPlayer;
    }

    /**
     * 暂停
     */
    public static void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    /**
     * 继续播放
     */
    public static void resume() {
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    /**
     * 停止，播放器保留，可再次 playSound
     */
    public static void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            isPause = false;
        }
    }

    /**
     * 释放播放器
     */
    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            isPause = false;
        }
    }
}

// Stand-in for the Kefu EaseUI kit's MediaManager (com.hyphenate.helpdesk.easeui.recorder): plays one voice file at a
// time with the platform MediaPlayer.
package com.hyphenate.helpdesk.easeui.recorder;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class MediaManager {
    private static MediaPlayer mediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            Log.e("MediaManager", "cannot play " + filePath, e);
            release();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

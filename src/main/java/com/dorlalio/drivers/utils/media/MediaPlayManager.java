package com.dorlalio.drivers.utils.media;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one notification voice at a time; a new voice stops the one playing.
 */
public class MediaPlayManager {

    private static final MediaPlayManager INSTANCE = new MediaPlayManager();

    private MediaPlayer player;

    public static MediaPlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Plays a raw resource; 0 plays nothing.
     */
    public synchronized void playVoice(Context context, int rawRes) {
        if (context == null || rawRes == 0) return;
        release();
        player = MediaPlayer.create(context.getApplicationContext(), rawRes);
        if (player == null) return;
        player.setOnCompletionListener(mp -> {
            if (mp == player) release(); else mp.release();
        });
        player.start();
    }

    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

package com.miveren.buttocksapp;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Plays the user's own music beside an exercise, one track at a time. The Uri is a content Uri
 * from the picker or a file path from the media store.
 */
public class MediaPlayerManager {
    private static MediaPlayer mediaPlayer;

    // Stops any current track before the new one starts.
    public static void startNewTrack(Context context, Uri uri) throws IOException {
        stopMusic();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(context, uri);
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    // Safe with nothing loaded; afterwards isInitialized is false.
    public static void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static boolean isInitialized() {
        return mediaPlayer != null;
    }

    public static boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public static void pauseMusic() {
        mediaPlayer.pause();
    }

    public static void startPlaying() {
        mediaPlayer.start();
    }
}

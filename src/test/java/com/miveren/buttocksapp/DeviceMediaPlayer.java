package com.miveren.buttocksapp;

import android.content.Context;
import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;

/**
 * The host's media player, for robolectric.properties: MediaPlayer.create() loads the sound and then
 * prepares it, as on a device. Robolectric's own create() marks the player loaded first, so with
 * wrong-state calls answered as a device answers them (pom.xml) it refuses the load and gives null.
 */
@Implements(MediaPlayer.class)
public class DeviceMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    protected static MediaPlayer create(Context context, int resid) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource("android.resource://" + context.getPackageName() + "/" + resid);
            player.prepare();
            return player;
        } catch (IOException e) {
            return null;
        }
    }
}

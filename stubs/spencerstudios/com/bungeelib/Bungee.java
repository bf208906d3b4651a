package spencerstudios.com.bungeelib;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Bungee screen transitions: the windmill transition becomes a fade. */
public class Bungee {

    public static void windmill(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

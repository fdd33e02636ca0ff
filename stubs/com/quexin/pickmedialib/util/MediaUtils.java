// Stand-in for pickmedialib's MediaUtils, which no registry serves: the two members the app calls.
package com.quexin.pickmedialib.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.Locale;

public final class MediaUtils {
    public static final MediaUtils INSTANCE = new MediaUtils();

    // Milliseconds as mm:ss
    public String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // Hands a new file to the media scanner so that the phone's media apps see it
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}

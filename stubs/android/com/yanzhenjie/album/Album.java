// Stand-in for Album's entry point (com.yanzhenjie.album.Album): picking goes through the system's image picker.
package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.choice.ImageChoice;

public final class Album {
    private Album() {
    }

    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }
}

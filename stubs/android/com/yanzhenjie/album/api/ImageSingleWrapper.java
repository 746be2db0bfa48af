// Stand-in for Album's ImageSingleWrapper (com.yanzhenjie.album.api.ImageSingleWrapper): one image through the system's picker.
package com.yanzhenjie.album.api;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * start() opens ACTION_GET_CONTENT for an image from the Activity behind the context. The chosen content is copied to a
 * file in the cache folder; onResult gets it as a list of one AlbumFile. Backing out, a failed copy or a context without an
 * Activity end in onCancel.
 */
public final class ImageSingleWrapper {
    private final Context context;
    private Action<ArrayList<AlbumFile>> result;
    private Action<String> cancel;

    public ImageSingleWrapper(Context context) {
        this.context = context;
    }

    public ImageSingleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
        this.result = result;
        return this;
    }

    public ImageSingleWrapper onCancel(Action<String> cancel) {
        this.cancel = cancel;
        return this;
    }

    public void start() {
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (!(base instanceof Activity)) {
            cancelled("no activity to pick from");
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.wrapper = this;
        ((Activity) base).getFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(pick, 1);
    }

    private void picked(Uri uri) {
        String name = uri.getLastPathSegment();
        // The path given to onResult names this copy in the cache folder, with the extension of
        // the URI's last segment or else .jpg. The library itself hands back the picked file's own
        // path from the media store, so nothing here points back to the original.
        File file = new File(context.getCacheDir(), "album_" + System.currentTimeMillis()
                + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg"));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            in.transferTo(out);
        } catch (IOException | SecurityException e) {
            cancelled("could not read the picked image");
            return;
        }
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(file.getPath());
        ArrayList<AlbumFile> files = new ArrayList<>();
        files.add(albumFile);
        if (result != null) {
            result.onAction(files);
        }
    }

    private void cancelled(String reason) {
        if (cancel != null) {
            cancel.onAction(reason);
        }
    }

    /** Headless fragment that receives the picker's answer. */
    public static final class PickFragment extends Fragment {
        private ImageSingleWrapper wrapper;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (wrapper == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                wrapper.picked(data.getData());
            } else {
                wrapper.cancelled("cancelled");
            }
        }
    }
}

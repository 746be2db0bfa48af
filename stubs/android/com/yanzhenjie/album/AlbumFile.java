// Stand-in for Album's AlbumFile (com.yanzhenjie.album.AlbumFile).
package com.yanzhenjie.album;

/** A picked file: its local path. */
public class AlbumFile {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

// Stand-in for Album's Action (com.yanzhenjie.album.Action).
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(T result);
}

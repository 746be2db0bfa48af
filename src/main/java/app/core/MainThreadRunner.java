package app.core;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {
    /**
     * 在 Main thread 非阻塞执行操作
     *
     * @param action Runnable
     */
    public static void runOnMainThread(Runnable action) {
        // Queued even when called from the main thread, so it never runs inline.
        new Handler(Looper.getMainLooper()).post(action);
    }
}

package app.kit.common.utils.handler;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the main looper (or the looper given). */
public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}

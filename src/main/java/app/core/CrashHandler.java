/*
 * Logs every uncaught throwable through the app logger, pauses three seconds, then forwards it to
 * the default handler that was registered when this instance was constructed.
 */
package app.core;

import app.log.AppLogger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        // Captured before install() replaces it, so chaining depends on constructing first.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 安装CrashHandler，捕获应用中的所有异常
     */
    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (null != e) {
            AppLogger.withTag("CrashHandler").error(e, "uncaught exception");
        }

        try {
            Thread.sleep(3 * 1000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        if (null != defaultHandler) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}

/*
 * Writes behavior events and clicks as info entries under the BehaviorLogger tag, with the action
 * name first; a null event only produces a warning.
 */
package app.core.logging;

import com.alibaba.fastjson.JSONObject;

import app.log.AppLogger;

/**
 * 行为日志
 */
public class BehaviorLogger {

    private static String sessionId;

    public static void logEvent(JSONObject ev) {
        if (null == ev) {
            AppLogger.withTag("BehaviorLogger").warn("null log event data");
            return;
        }

        String action = "onLogEvent";
        // The JSON object is turned into its text form, so the whole event appears as the message.
        AppLogger.withTag("BehaviorLogger").info(action, ev.toString());
    }

    public static void setSessionId(String id) {
        sessionId = id;
    }

    public static void logClick(String position) {
        String action = "click";
        AppLogger.withTag("BehaviorLogger").info(action, position);

    }
}

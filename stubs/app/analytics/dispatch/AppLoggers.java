/*
 * Stand-in for the logger of the analytics (measurement) service, which can't be had here: it writes
 * each message to the Android log under the tag "FA" at its level, with its arguments appended.
 */
package app.analytics.dispatch;

import android.util.Log;

public class AppLoggers {
    public static final String TAG = "FA";

    public void log(int level, boolean throttled, boolean fatal, String message, Object arg1, Object arg2, Object arg3) {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        for (Object arg : new Object[] {arg1, arg2, arg3}) {
            if (arg != null) {
                text.append(", ").append(arg);
            }
        }
        if (Log.isLoggable(TAG, level)) {
            Log.println(level, TAG, text.toString());
        }
    }
}

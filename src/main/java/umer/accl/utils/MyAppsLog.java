/*
 * Wraps android.util.Log so messages are written only while the static showLogs flag is true,
 * letting one assignment silence every level.
 */
package umer.accl.utils;

import android.util.Log;

/**
 * The Class "MyAppsLog" is responsible to show or hide the log or messages
 * by "Boolean showlogs"
 */
public class MyAppsLog {

    /**
     * Shared by all the wrappers and read on each call, so a change applies to every later log
     * call from any class.
     */
    public static Boolean showLogs = true;

    public static void v (String className, String message){
        if (showLogs) {
            Log.v(className, message);
        }
    }

    public static void e (String className, String message) {
        if (showLogs) {
            Log.e(className, message);
        }
    }

    public static void LogI (String tag, String message) {
        if (showLogs) {
            Log.i(tag, message);
        }
    }

    public static void Logd (String tag, String message) {
        if (showLogs) {
            Log.d(tag, message);
        }
    }

    public static void Logw (String tag, String message) {
        if (showLogs) {
            Log.w(tag, message);
        }
    }
}

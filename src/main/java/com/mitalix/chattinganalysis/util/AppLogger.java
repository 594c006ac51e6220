/*
 * Wraps android.util.Log so that messages are written only in debuggable builds, under one shared
 * tag, prefixed with the calling file and method, and split into chunks of maxChunkLength
 * characters. init must run first; until then enabled stays false and info and warn print nothing.
 * All state is static, so a single init call configures logging for the whole process.
 */
package com.mitalix.chattinganalysis.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppLogger {
    static private boolean enabled;
    static private String tag = "LogUtil";
    static private int maxChunkLength = 2000;

    static public void init(Context context, String tag) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            AppLogger.enabled = (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // A null tag keeps the current tag, which starts as "LogUtil".
        if (tag != null) AppLogger.tag = tag;
    }

    static public void info(String msg) {
        if (AppLogger.enabled) print(Log.INFO, msg);
    }

    static public void warn(String msg) {
        if (AppLogger.enabled) print(Log.WARN, msg);
    }

    static private void print(int priority, final String msg) {
        Thread thread = Thread.currentThread();
        // Frame 4 counts back past print and info or warn to their caller, so the label depends on
        // this exact call depth. Another wrapper layer in between would name the wrong method.
        StackTraceElement callingMethod = thread.getStackTrace()[4];
        String clazz = callingMethod.getFileName();
        clazz = clazz.replace(".java", "");
        String method = callingMethod.getMethodName();
        String fullMsg = "[" + clazz + "::" + method + "] " + msg;

        int length = fullMsg.length();
        // Ceiling division: 4500 characters give 4500 / 2000 = 2, and the remainder of 500 adds a
        // third chunk covering characters 4000 to 4500.
        int chunkCount = length / AppLogger.maxChunkLength;     // integer division
        if (length - AppLogger.maxChunkLength * chunkCount > 0) chunkCount += 1;

        for (int i = 0; i < chunkCount; i++) {
            int min = i * AppLogger.maxChunkLength;
            int max = AppLogger.maxChunkLength * (i + 1);
            if (max > length) max = length;

            switch (priority) {
                case Log.VERBOSE:
                    Log.v(AppLogger.tag, fullMsg.substring(min, max));
                    break;
                case Log.DEBUG:
                    Log.d(AppLogger.tag, fullMsg.substring(min, max));
                    break;
                case Log.INFO:
                    Log.i(AppLogger.tag, fullMsg.substring(min, max));
                    break;
                case Log.WARN:
                    Log.w(AppLogger.tag, fullMsg.substring(min, max));
                    break;
                case Log.ERROR:
                    Log.e(AppLogger.tag, fullMsg.substring(min, max));
                    break;
                case Log.ASSERT:
                    Log.wtf(AppLogger.tag, fullMsg.substring(min, max));
                    break;
                // An unknown priority logs one error line and stops without printing the message.
                default:
                    Log.e(AppLogger.tag, "Log type error!");
                    return;
            }
        }
    }
}

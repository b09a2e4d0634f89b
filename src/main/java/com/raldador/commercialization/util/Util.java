package com.raldador.commercialization.util;

/**
 * Logs in the app's format, as com.raldador.youzi.util.Util does (it does the work): d logs only
 * while MMKV "openLog" is set; e always logs.
 */
public class Util {

    public static void d(Object o, Object msg) {
        com.raldador.youzi.util.Util.d(o, msg);
    }

    public static void e(Object o, Object msg) {
        com.raldador.youzi.util.Util.e(o, msg);
    }
}

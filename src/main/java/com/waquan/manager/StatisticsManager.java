/*
 * Times page visibility: a start stores an elapsed-realtime stamp by page name, and the matching
 * end logs the milliseconds since.
 */
package com.waquan.manager;

import android.content.Context;
import android.os.SystemClock;

import com.commonlib.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面统计：记录页面开始时间，结束时按页面名配对并记录展示时长
 */
public class StatisticsManager {

    private static final Map<String, Long> pageStartTimes = new HashMap<>();

    public static void onPageStart(Context context, String pageName) {
        // A second start before its end overwrites the earlier stamp.
        pageStartTimes.put(pageName, SystemClock.elapsedRealtime());
    }

    public static void onPageEnd(Context context, String pageName) {
        // Removing pairs each start with one end, so an unmatched or repeated end logs nothing.
        Long start = pageStartTimes.remove(pageName);
        if (start != null) {
            LogUtils.d("page " + pageName + " shown " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}

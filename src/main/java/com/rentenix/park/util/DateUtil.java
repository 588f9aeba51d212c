package com.rentenix.park.util;

import com.ixrazo.core.util.RDateUtil;

import java.util.Calendar;

/**
 * 日期工具：在 RDateUtil 之上加停车时长和日期推算
 */
public class DateUtil extends RDateUtil {

    /**
     * 秒数转停车时长，写法同 RDateUtil.getSubTime：90061 → "1天1小时1分钟"，3660 → "1小时1分钟"，不足1分钟记 "1分钟"
     */
    public static String formatTime(long seconds) {
        // 90061 is 1 day (86400) with 5661 left, which is 1 hour, then 61 seconds, which is 1
        // minute. Leftover seconds are dropped.
        long day = seconds / (24 * 60 * 60);
        long hour = seconds % (24 * 60 * 60) / (60 * 60);
        long min = seconds % (60 * 60) / 60;
        if (day > 0) {
            return day + "天" + hour + "小时" + min + "分钟";
        } else if (hour > 0) {
            return hour + "小时" + min + "分钟";
        } else if (min > 0) {
            return min + "分钟";
        }
        // Covers 0 to 59 seconds, and negative input as well.
        return 1 + "分钟";
    }

    /**
     * 后一天：("2024-01-31", "yyyy-MM-dd") → "2024-02-01"
     */
    public static String getNextDay(String date, String pattern) {
        return add(date, pattern, Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * 若干月后的同一天（月末取该月最后一天）：("2024-01-31", "yyyy-MM-dd", 1) → "2024-02-29"
     */
    public static String getAfterMonth(String date, String pattern, int months) {
        return add(date, pattern, Calendar.MONTH, months);
    }

    private static String add(String date, String pattern, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTimeMillisByStr(date, pattern));
        // Calendar.add carries into larger fields: Jan 31 plus one day gives Feb 1, and plus one
        // month is clamped to the month's last day.
        calendar.add(field, amount);
        return getTimeByTimemillis(calendar.getTimeInMillis(), pattern);
    }
}

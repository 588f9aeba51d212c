/*
 * Converts between epoch milliseconds and date strings with SimpleDateFormat. Two primitives do
 * the work: getTimeMillisByStr parses and getTimeByTimemillis formats. The duration and
 * pattern-conversion helpers chain them, so the -1 returned on a parse failure flows into their
 * results. The month-gap and readable-duration helpers parse on their own, using Calendar fields
 * or raw millisecond arithmetic.
 */
package com.ixrazo.core.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RDateUtil {

	public final static String DATE_PATTERN_1 = "yyyy-MM-dd HH:mm:ss";// 最完整的时间
	public final static String DATE_PATTERN_2 = "yyyy-MM-dd HH:mm";// 带分钟数的时间
	public final static String DATE_PATTERN_3 = "yyyy-MM-dd";// 年月日格式
	public final static String DATE_PATTERN_4 = "yyyy-MM";// 年月
	public final static String DATE_PATTERN_5 = "MM-dd";// 月日
	public final static String DATE_PATTERN_6 = "HH:mm:ss";// 时分秒
	public final static String DATE_PATTERN_7 = "HH:mm";// 时分
	public final static String DATE_PATTERN_8 = "yyyy年MM月dd日";
	public final static String DATE_PATTERN_9 = "yyyyMMddHHmmss";// 最完整的时间
	public final static String DATE_PATTERN_10 = "yyyyMMdd";// 年月日

	/**
	 * 根据时间毫秒数和格式化字符串生成字符串时间 如：getTimeByTimemillis(System.currentTimeMillis(),
	 * "yyyy-MM-dd HH:mm:ss")
	 *
	 * @param timemillis
	 * @param patten
	 * @return
	 */
	public static String getTimeByTimemillis(long timemillis, String patten) {
		// A new formatter on each call means no instance is shared between threads; it uses the
		// default locale and time zone. format accepts the long because SimpleDateFormat formats
		// any Number as epoch milliseconds.
		SimpleDateFormat sdf = new SimpleDateFormat(patten);
		return sdf.format(timemillis);
	}

	/**
	 * 获取现在的时间 如：getCurrentDate("yyyy-MM-dd HH:mm:ss")
	 *
	 * @param patten
	 * @return
	 */
	public static String getCurrentDate(String patten) {
		return getTimeByTimemillis(System.currentTimeMillis(), patten);
	}

	/**
	 * 以formatPatten格式的时间字符串转换为对应的long值作为时间对应的毫秒数
	 *
	 * @param time       : 输入要转换的字符串
	 * @param formatPattn : 输入字符串是以这种模式来写
	 * @return：如果转换成功，返回long 如果转换失败，返回-1
	 */
	public static long getTimeMillisByStr(String time, String formatPattn) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatPattn);
		try {
			Date date = sdf.parse(time);
			return date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// -1 is also a real instant, one millisecond before the epoch, so callers cannot tell it
		// apart from a successful parse of that moment.
		return -1;
	}

	/**
	 * 计算两个格式形如formatPatten的时间字符串间隔多少个毫秒
	 *
	 * @param time1       : 时间字符串1
	 * @param time2       : 时间字符串2
	 * @param formatPattn : 时间字符串的块是采用这个模式来写的
	 * @return： time2与time1的毫秒差值（time2 - time1）
	 */
	public static long getDurationBetween2Time(String time1, String time2, String formatPattn) {
		long millis1 = getTimeMillisByStr(time1, formatPattn);
		long millis2 = getTimeMillisByStr(time2, formatPattn);
		// If either string fails to parse, its value in this subtraction is -1.
		return millis2 - millis1;
	}

	/**
	 * 将一种格式的日期字符串转换为另一种格式的字符串
	 *
	 * @param srcTime        ：时间字符串
	 * @param srcPattern     ：时间字符串对应的模式
	 * @param destFormatSrtr ：要转换成的时间字符串所对应的模式
	 * @return
	 */
	public static String formatTimePattern(String srcTime, String srcPattern, String destFormatSrtr) {
		// On a parse failure this formats -1 ms in destFormatSrtr instead of reporting an error.
		long timemillis = getTimeMillisByStr(srcTime, srcPattern);
		return getTimeByTimemillis(timemillis, destFormatSrtr);
	}

	/**
	 * 计算两个时间相隔月份数量
	 *
	 * @param date1
	 * @param date2
	 * @param pattern
	 * @return 时间相隔月份数量
	 */
	public static int calcuateMonthsInterval(String date1, String date2, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try {
			// If parsing throws, any calendar not yet set keeps the current time, so the gap is
			// measured against now.
			c1.setTime(sdf.parse(date1));
			c2.setTime(sdf.parse(date2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Only YEAR and MONTH are compared, so days are ignored. Example: start at month index 10
		// and end at month index 1 one year later gives 1*12 + 1 - 10 = 3. Within the same year
		// the result is negative when date2's month is earlier.
		int yearsInterval = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
		if (yearsInterval < 0) {
			// 如果开始时间比结束时间更大
			return -yearsInterval * 12 + c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH);
		} else {
			// 如果开始时间比结束时间小
			return yearsInterval * 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
		}
	}

    /**
     * 获取两个日期之间的差值
     */
    public static String getSubTime(String time1,String time2,String patten){
        if(TextUtils.isEmpty(time1)
                ||TextUtils.isEmpty(time2)){
            // Empty input returns a zero-minute string, while a parse failure below returns null.
            return "0分钟";
        }
        SimpleDateFormat dateFormat=new SimpleDateFormat(patten);
        Date date1;
        try {
            date1 = dateFormat.parse(time1);
            Date date2=dateFormat.parse(time2);
            long duration=date2.getTime()-date1.getTime();
            // Whole days come from integer division, and the remainder becomes fractional hours in
            // float. Example: 90,061,000 ms gives day 1 and a remainder of 3,661,000 ms, which is
            // 1.0169 h. So hour is 1, and min is 0.0169 * 60 truncated to 1.
            long day=duration/(24*60*60*1000);
            int hour=(int)(duration%(24*60*60*1000)/(60*60*1000f)*10/10);
            int min=(int)((duration%(24*60*60*1000)/(60*60*1000f)*10/10-hour)*60);
            StringBuffer buffer = new StringBuffer();
            if(day>0){
                buffer.append(day+"天");
                buffer.append(hour+"小时");
                buffer.append(min+"分钟");
            }else if(hour>0){
                buffer.append(hour+"小时");
                buffer.append(min+"分钟");
            }else if(min==0){
                buffer.append(1+"分钟");
            }else if(min>0){
                buffer.append(min+"分钟");
            }
            return buffer.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}

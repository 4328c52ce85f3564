/*
 * Converts epoch milliseconds or the current time into display strings in fixed SimpleDateFormat
 * patterns, parses one pattern back to milliseconds and converts minute counts into hours. Each
 * method builds its own formatter per call, so no formatter instance is shared, and all results
 * use the device's default time zone and locale. The methods do not depend on each other, except
 * that formatHonerMedalCardDate parses a string and then hands the result to
 * getCnFormatDateNoHour.
 */
package com.obvoro.cl.lawyer.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getCurChooseDate() {
        // Same year-and-month pattern as getDateYandM, applied to the current time.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
        Date curDate = new Date(System.currentTimeMillis());
        return dateFormat.format(curDate);
    }

    //yyyy年MM月
    public static String getDateYandM(long milliseconds) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
        Date curDate = new Date(milliseconds);
        return dateFormat.format(curDate);
    }

    public static long getTimeStampMil(String dateStr) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Reads the string in the default time zone; any failure, including a null or
            // mismatched string, ends in the catch and gives -1, so callers must check for -1
            // before using the value.
            return dateFormat.parse(dateStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurFormatDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurFormatDateSSS() {
        // The millisecond field follows a colon, not a dot, so the result ends like
        // "12:30:05:042".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }

    public static String getCurFormatDate(long milliseconds) {
        // Uses slashes, unlike the dashed "yyyy-MM-dd" pattern of getYearToDay and getYearDate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date curDate = new Date(milliseconds);
        return sdf.format(curDate);
    }

    public static String getCnFormatDateNoHour(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(milliseconds);
        return sdf.format(curDate);
    }

    public static String getFormatDate(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(milliseconds);
        return sdf.format(curDate);
    }

    public static String getFormatMonthDay(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Date curDate = new Date(milliseconds);
        return sdf.format(curDate);
    }

    public static String getCommonDate(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(milliseconds);
        return sdf.format(curDate);
    }

    //只返回  时:分
    public static String getHourAndMinute(long milliseconds) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            Date curDate = new Date(milliseconds);
            return formatter.format(curDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If formatting throws, the raw millisecond number is returned as text.
        return milliseconds + "";
    }

    public static String getYearDate(long milliseconds) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(milliseconds);
            return formatter.format(curDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return milliseconds + "";
    }

    public static String getYearStr(long milliseconds) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
            Date curDate = new Date(milliseconds);
            return formatter.format(curDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike getHourAndMinute and getYearDate, the fallback here is an empty string.
        return "";
    }

    public static String getYearToMinute(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(milliseconds);
        return sdf.format(curDate);
    }

    public static String getYearToDay(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(milliseconds);
        return sdf.format(curDate);
    }

    public static String getYearToMonth() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());
        return dateFormat.format(curDate);
    }

    //只返回  时:分
    public static String getHourToMinute(long milliseconds) {

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date curDate = new Date(milliseconds);
        return formatter.format(curDate);
    }


    public static int[] min2HourAndMin(int min) {
        // Integer division splits the total: 135 gives {2, 15}; a negative input gives negative
        // parts because Java division truncates toward zero.
        int hour = min / 60;
        int miniter = min % 60;

        return new int[]{hour, miniter};
    }

    public static String min2Hour(int min) {
        // Counts under 60 come back as plain minutes, so 45 gives "45".
        if (min < 60) {
            return min + "";
        }

        int hour = min / 60;
        int miniter = min % 60;

        // Appends one truncated tenth of an hour: 90 gives 30*10/60=5, so "1.5"; 65 gives
        // 5*10/60=0, so "1.0"; 119 gives 59*10/60=9, so "1.9".
        return hour + "." + (miniter * 10 / 60);
    }


    //将荣誉墙卡片返回的时间转为年月日
    public static String formatHonerMedalCardDate(String orgDate) {
        // Null or empty input is returned unchanged, whereas text that fails to parse returns "".
        if (TextUtils.isEmpty(orgDate)) {
            return orgDate;
        }

        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(orgDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }
        // Keeps only the date, written in the Chinese year-month-day pattern of
        // getCnFormatDateNoHour.
        return getCnFormatDateNoHour(date.getTime());
    }

}

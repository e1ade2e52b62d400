/*
 * Formats durations and parses clock times, both with Locale.CHINA.
 */
package net.caldetia.pro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class DateUtils {

    /**
     * 秒数格式化为 "mm:ss"，如 75 → "01:15"；超过一小时时分钟数继续累加
     */
    public static String timeFormat(long seconds) {
        // Minutes are not wrapped into hours: 3725 seconds gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * "HH:mm" 格式的时间转为 Calendar（日期部分为 1970-01-01）
     */
    public static Calendar timeToCalendar2(String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // Text after a valid "HH:mm" prefix is ignored; an unparsable start throws ParseException.
        Date date = format.parse(time);
        Calendar calendar = Calendar.getInstance();
        // The default time zone is used for both the parse and the Calendar, so HOUR_OF_DAY and
        // MINUTE equal the input.
        calendar.setTime(date);
        return calendar;
    }
}

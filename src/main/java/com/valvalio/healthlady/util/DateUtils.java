/*
 * Static helpers for parsing, formatting, shifting and comparing java.util.Date values with
 * SimpleDateFormat and Calendar. Every method builds its own formatter or calendar, so no
 * formatter state is held between calls or threads. The parsing helpers handle failure
 * differently: parseDateWithFormat and parseDateWithPattern print the stack trace and return null,
 * toDate and daysBetweenStrings throw IllegalArgumentException, and convertDateString returns an
 * empty string. Durations are raw millisecond differences cut down by integer division through the
 * MILLIS_PER_* constants and the millisTo* chain.
 */
package com.valvalio.healthlady.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils
{

    public static final String PATTERN_DATETIME_SECONDS = "yyyy-MM-dd HH:mm:ss";

    public static final String PATTERN_DATETIME_MINUTES = "yyyy-MM-dd HH:mm";

    public static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * Year and month run together with no separator, for six-digit strings.
     */
    public static final String PATTERN_YEAR_MONTH = "yyyyMM";

    private static final String EMPTY_TEXT_1 = "";

    private static final String EMPTY_TEXT_2 = "";

    private static final String EMPTY_TEXT_3 = "";

    private static final String EMPTY_TEXT_4 = "";

    private static final String EMPTY_TEXT_5 = "";

    private static final String EMPTY_TEXT_6 = "";

    private static final String DEFAULT_DATE_PATTERN = PATTERN_DATE;

    /**
     * These products are evaluated in int arithmetic before widening to long; the largest, a week
     * at 604,800,000, still fits under the int limit, so none of them overflows.
     */
    private static final long MILLIS_PER_MINUTE = 60 * 1000;

    private static final long MILLIS_PER_HOUR = 60 * 60 * 1000;

    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

    private static final long MILLIS_PER_WEEK = 7 * 24 * 60 * 60 * 1000;

    public static Date getYesterday(Date date, int amount)
    {
        // Null is rejected here instead of surfacing as a NullPointerException from setTime.
        if (date == null)
        {
            throw new IllegalArgumentException("");
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar carries the -1 across year boundaries, so the first day of a year moves back to
        // the last day of the previous one.
        cal.add(Calendar.DAY_OF_YEAR, -1);
        return cal.getTime();
    }

    public static java.util.Date parseDateWithFormat(String dateString, SimpleDateFormat simpleDateFormat)
    {
        java.util.Date date;
        try
        {
            date = simpleDateFormat.parse(dateString);
            // The parsed Date is copied into a new instance with the same millisecond value.
            date = new java.util.Date(date.getTime());
        }
        catch (ParseException e)
        {
            // A failed parse gives null after the stack trace is printed, so callers must
            // null-check the result.
            date = null;
            e.printStackTrace();
        }
        return date;
    }

    public static java.util.Date parseDateWithPattern(String dateString, String pattern)
    {
        java.util.Date date;
        // A fresh formatter per call keeps SimpleDateFormat, which holds parse state, out of
        // shared use.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try
        {
            date = simpleDateFormat.parse(dateString);
            date = new java.util.Date(date.getTime());
        }
        catch (ParseException e)
        {
            date = null;
            e.printStackTrace();
        }
        return date;
    }

    public static java.util.Date parseDefaultDate(String dateString)
    {
        // Text that does not begin in the yyyy-MM-dd form gives null through parseDateWithPattern.
        return parseDateWithPattern(dateString, PATTERN_DATE);
    }

    public String formatWithPattern(Date date, String pattern)
    {
        DateFormat dateFormat = new SimpleDateFormat(pattern);

        // Unlike formatDate, a null date gives null here, and this is an instance method that
        // needs a DateUtils object.
        return (date == null) ? null : dateFormat.format(date);
    }

    public static String formatDate(Date date, String pattern)
    {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        // A null date gives an empty string instead of throwing.
        return (date == null) ? "" : dateFormat.format(date);
    }

    public static Date addOneMonth(Date date)
    {
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);
        // Calendar.add clamps the day of month, so the 31st plus one month into a 30-day month
        // lands on the 30th.
        ca.add(Calendar.MONTH, 1);
        return ca.getTime();
    }

    public static Date subtractOneMonth(Date date)
    {
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);
        ca.add(Calendar.MONTH, -1);
        return ca.getTime();
    }

    public static Date addOneYear(Date date)
    {
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);
        // The same clamping applies, so a leap day plus one year becomes the 28th of that month.
        ca.add(Calendar.YEAR, 1);
        return ca.getTime();
    }

    public static Date addOneDay(Date date)
    {
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);
        ca.add(Calendar.DATE, 1);
        return ca.getTime();
    }

    public static String getCurrentDate(String paramString)
    {
        String str = paramString;

        // TextUtils.isEmpty treats null and zero-length patterns alike; both fall back to
        // yyyy-MM-dd.
        if (TextUtils.isEmpty(paramString))
            str = PATTERN_DATE;

        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(str);
        return localSimpleDateFormat.format(now());
    }

    public static String formatObject(Object obj, String pattern)
    {
        String str;

        if (obj == null)
        {
            str = "";
        } else
        {
            // The value is normalized through toDate and toCalendar, so a String is parsed with
            // the same pattern it is later formatted with, and milliseconds are dropped on the
            // way.
            GregorianCalendar gregorianCalendar = toCalendar(toDate(obj, pattern));

            if (pattern == null)
                pattern = "";
            str = (new SimpleDateFormat(pattern)).format(gregorianCalendar.getTime());
        }

        return str;
    }

    public static GregorianCalendar toCalendar(java.util.Date date)
    {
        // Date counts years from 1900, hence the offset; only fields down to seconds are copied,
        // so milliseconds are lost.
        return new GregorianCalendar((date.getYear() + 1900), date.getMonth(), date.getDate(), date.getHours(),
                date.getMinutes(), date.getSeconds());
    }

    /**
     * 当obj为String 时，format不能为 null 当为Date时，format可以为null
     *
     * @param format 当为Date时可以为null
     */
    public static java.util.Date toDate(Object obj, String format)
    {
        Date result = new Date();
        if (obj instanceof String)
        {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try
            {
                result = sdf.parse((String) obj);

            } catch (Exception e)
            {
                // Parse failures are rethrown unchecked with the ParseException kept as the cause.
                throw new IllegalArgumentException(e);
            }
        } else if (obj instanceof Date)
        {
            result = (Date) obj;
        } else if (obj instanceof GregorianCalendar)
        {
            // Only GregorianCalendar instances are accepted; any other type reaches the final
            // branch and throws.
            GregorianCalendar calendar = (GregorianCalendar) obj;
            result = calendar.getTime();
        } else
        {
            throw new IllegalArgumentException("");
        }
        return result;
    }

    public static java.util.Date now()
    {
        return Calendar.getInstance().getTime();
    }

    /**
     * 计算两个String类型的日期相差多少天
     *
     * @param pattern 日期的格式
     */
    public static long daysBetweenStrings(String date1, String date2, String pattern)
    {
        if (TextUtils.isEmpty(pattern))
        {
            pattern = PATTERN_DATE;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date d1 = null;
        Date d2 = null;
        try
        {
            d1 = sdf.parse(date1);
            d2 = sdf.parse(date2);
        } catch (ParseException e)
        {
            // Unlike parseDateWithPattern, an unparseable string here throws instead of returning
            // null.
            throw new IllegalArgumentException(e);
        }
        return daysBetweenDates(d1, d2);
    }

    public static long daysBetweenDates(Date date1, Date date2)
    {
        long days;
        long time1 = date1.getTime();
        long time2 = date2.getTime();
        // Subtracts date2 from date1 and truncates toward zero: 36 hours apart gives 1, and date1
        // being 36 hours earlier gives -1.
        days = (time1 - time2) / MILLIS_PER_DAY;
        return days;
    }

    public static Date parseLooseDate(String date)
    {
        Date result = null;
        if (!TextUtils.isEmpty(date))
        {
            String input = date;
            // Separators are stripped so differently punctuated input reduces to plain digits, and
            // a tail after the first dot is cut off unless the dot is the first character.
            date = date.replaceAll("-", "");
            date = date.replaceAll("/", "");
            date = date.replaceAll(" ", "");
            date = date.replaceAll(":", "");
            if (date.indexOf(".") > 0)
            {
                date = date.substring(0, date.indexOf("."));
            }

            if (!TextUtils.isEmpty(date))
            {
                String pattern = "";
                // The digit count selects the pattern: four digits are read as a year, six as a
                // year and month.
                if (date.length() == 4)
                {
                    pattern = "yyyy";
                } else if (date.length() == 6)
                {
                    pattern = "yyyyMM";
                } else if (date.length() == 8)
                {
                    pattern = "";
                } else if (date.length() == 14)
                {
                    pattern = "";
                }
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                try
                {
                    result = format.parse(date);
                } catch (ParseException e)
                {
                    // A parse failure is logged with the original input and leaves the result
                    // null; null or empty input also returns null.
                    LogUtil.e("解析日期异常；日期串：" + input + "" + e.getMessage());
                }
            }
        }
        return result;
    }

    public static String convertDateString(String dateStr, String oldPattern, String newPattern)
    {
        String str = "";
        try
        {
            SimpleDateFormat oldFormat = new SimpleDateFormat(oldPattern);
            SimpleDateFormat newFormat = new SimpleDateFormat(newPattern);
            // Any failure, including null input or an invalid pattern, lands in the catch and
            // gives an empty string.
            str = newFormat.format(oldFormat.parse(dateStr));
        } catch (Exception e)
        {
            str = "";
        }
        return str;
    }

    public static String toDayString(String dateStr)
    {
        // The input must carry seconds; text without them fails to parse and yields an empty
        // string.
        return convertDateString(dateStr, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    public static String toMinuteString(String dateStr)
    {
        return convertDateString(dateStr, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
    }

    /**
     * 获得一个日期的相对时间描述
     */
    public static String getRelativeTime(Date dateToChange)
    {
        Calendar currentCalendar = Calendar.getInstance();
        long now = new Date().getTime();
        long timeToChange = dateToChange.getTime();
        // A positive diff means the date lies in the past; a future date gives a negative diff
        // that falls into the first band and is reported as 1.
        long diff = now - timeToChange;
        currentCalendar.get(Calendar.YEAR);
        currentCalendar.setTime(dateToChange);
        currentCalendar.get(Calendar.YEAR);
        new SimpleDateFormat("");
        new SimpleDateFormat("");
        // Only the number is returned, with no unit, so callers must know the band: 90 minutes
        // passes the 45-minute band and stays under a day, giving 5,400,000 / 1000 / 60 / 60 = 1
        // hour, returned as 1.
        if (diff < MILLIS_PER_MINUTE)
        {
            long diffSec = millisToSeconds(diff);// 小于一分钟
            return (diffSec > 0 ? diffSec : 1) + "";
        } else if (diff < 45 * MILLIS_PER_MINUTE)
        {
            long diffMin = millisToMinutes(diff);// 小于45分钟
            return (diffMin > 0 ? diffMin : 1) + "";
        } else if (diff < MILLIS_PER_DAY)
        {
            long diffHour = millisToHours(diff);// 小于二十四小时
            return (diffHour > 0 ? diffHour : 1) + "";
        } else
        {
            // Between one and two days a fixed literal is returned instead of a count.
            if (diff < 2 * (MILLIS_PER_DAY))
            {
                return "";
            } else if (diff < 30 * MILLIS_PER_DAY)
            {
                long diffMin = millisToDays(diff);// 小于30天
                return (diffMin > 0 ? diffMin : 1) + "";
            } else if (diff < 336 * MILLIS_PER_DAY)
            {
                // Months are 30-day blocks, so 40 days gives 1; years are 365-day blocks, so 340
                // days gives 0 years, which the guard raises to 1.
                long diffMin = millisToMonths(diff);// 小于336天
                return (diffMin > 0 ? diffMin : 1) + "";
            } else
            {
                long diffMin = millisToYears(diff);// 不小于336天
                return (diffMin > 0 ? diffMin : 1) + "";
            }
        }

    }

    /**
     * Each helper divides the previous one's truncated result, so rounding compounds: 119,000 ms
     * gives 119 seconds and then 1 minute.
     */
    private static long millisToSeconds(long millis)
    {
        return millis / 1000;
    }

    private static long millisToMinutes(long millis)
    {
        return millisToSeconds(millis) / 60;
    }

    private static long millisToHours(long millis)
    {
        return millisToMinutes(millis) / 60;
    }

    private static long millisToDays(long millis)
    {
        return millisToHours(millis) / 24;
    }

    private static long millisToMonths(long millis)
    {
        return millisToDays(millis) / 30;
    }

    private static long millisToYears(long millis)
    {
        return millisToDays(millis) / 365;
    }

}

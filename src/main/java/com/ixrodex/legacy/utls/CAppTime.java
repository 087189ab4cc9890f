/*
 * Converts timestamp strings and epoch milliseconds into display text and back, and turns elapsed
 * time into short labels such as "3h". Input strings are parsed by a SimpleDateFormat pinned to
 * GMT or UTC (or a given zone in getTimeSince1970, Los Angeles in calculatePassTime), which gives
 * an absolute Date that is then formatted in Config.TimeZone, the device default zone, or a zone
 * named by ID. The mutable statics APP_TIME_DEFAULT, APP_TIME_SPLIT, APP_TIME_MODE and
 * Config.TimeZone are shared by every caller, so reassigning one changes output app-wide. A new
 * SimpleDateFormat is built on every call. The conversion methods catch failures and return an
 * empty string, 0, "now" or "1m" instead of throwing.
 */
package com.ixrodex.legacy.utls;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 国际化的时间转换类
 * 定义app的默认显示格式
 */
public class CAppTime {

    /**
     * key: 原 TimeZone ID
     * value：转换后 TimeZone Id
     */
    public static HashMap<String,String> timeZoneMap = new HashMap<>();

    /**
     * APP 时间显示格式
     */
    public static String APP_TIME_DEFAULT = "MMMM d, yyyy";

    /**
     * APP 起止分隔格式
     */
    public static String APP_TIME_SPLIT = " to ";

    /**
     * Mode value that makes covertToDuration format each end with covertToAppTime and join them
     * with APP_TIME_SPLIT; it is also the starting value of APP_TIME_MODE.
     */
    public final static int APPTIME_MODE_DETAIL = 1;

    /**
     * Mode value that makes covertToDuration print a shared year, or a shared year and month, only
     * once.
     */
    public final static int APPTIME_MODE_AWESOME = 2;

    /**
     * APP 时间显示模式
     */
    public static int APP_TIME_MODE = APPTIME_MODE_DETAIL;

    /**
     * Runs once when the class loads, so timeZoneMap is filled before any code can read it.
     * Several abbreviations share one region, e.g. PDT and PST both map to America/Los_Angeles, so
     * daylight and standard names resolve to the same zone.
     */
    static
    {
        timeZoneMap.put("SST","Pacific/Pago_Pago");
        timeZoneMap.put("HST","Pacific/Honolulu");
        timeZoneMap.put("AKDT","America/Yakutat");
        timeZoneMap.put("PDT","America/Los_Angeles");
        timeZoneMap.put("PST","America/Los_Angeles");
        timeZoneMap.put("MDT","America/Denver");
        timeZoneMap.put("MST","America/Denver");
        timeZoneMap.put("CDT","America/Chicago");
        timeZoneMap.put("CST","America/Chicago");
        timeZoneMap.put("EDT","America/Montreal");
        timeZoneMap.put("EST","America/Montreal");
        timeZoneMap.put("VET","America/Caracas");
        timeZoneMap.put("AST","America/Barbados");
        timeZoneMap.put("CLT","America/Santiago");
        timeZoneMap.put("BRT","America/Sao_Paulo");
        timeZoneMap.put("AZOST","Atlantic/Azores");
        timeZoneMap.put("BST","Europe/London");
        timeZoneMap.put("CET","Europe/Brussels");
        timeZoneMap.put("CEST","Europe/Brussels");
        timeZoneMap.put("EET","Europe/Minsk");
        timeZoneMap.put("ADT","Asia/Baghdad");
        timeZoneMap.put("GST","Asia/Dubai");
        timeZoneMap.put("AFT","Asia/Kabul");
        timeZoneMap.put("PKT","Asia/Karachi");
        timeZoneMap.put("IST","Asia/Jerusalem");
        timeZoneMap.put("NPT","Asia/Katmandu");
        timeZoneMap.put("BDT","Asia/Dhaka");
        timeZoneMap.put("MMT","Asia/Rangoon");
        timeZoneMap.put("ICT","Asia/Bangkok");
        timeZoneMap.put("HKT","Asia/Hong_Kong");
        timeZoneMap.put("JST","Asia/Tokyo");
        timeZoneMap.put("ACST","Australia/Darwin");
        timeZoneMap.put("PGT","Pacific/Port_Moresby");
        timeZoneMap.put("MAGT","Asia/Magadan");
        timeZoneMap.put("FJT","Pacific/Fiji");
    }

    /**
     * Shape of incoming timestamps, 24-hour with no zone field, so the zone always comes from the
     * formatter's setTimeZone call.
     */
    public final static String DEFAULT_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Fallback output for covertCustom and the three-argument covertLong; it pairs 24-hour HH with
     * the a marker, so 15:30 prints as "15:30 PM".
     */
    public final static String DEFAULT_OUTPUT_FORMAT = "MMMM d, yyyy HH:mm a";

    public final static String MMMM_d_yyyy_long = "MMMM d, yyyy HH:mm a";
    /**
     * Pattern pieces that covertToDuration concatenates with literal text such as ", yyyy" into
     * whole output patterns.
     */
    public final static String month = "MMMM";
    public final static String month_short = "MMM";
    public final static String week = "EEEE";
    public final static String week_short = "EEE";
    public final static String day = "d";
    /**
     * h is the 1 to 12 hour and H the 0 to 23 hour; the aa variants add the AM/PM marker.
     */
    public final static String h_mm = "h:mm";
    public final static String H_mm = "H:mm";
    public final static String H_mm_aa = "H:mm aa";
    public final static String h_mm_aa = "h:mm aa";

    /**
     * 根据APP的全局设定 配置 TimeZone
     */
    public static class Config{

        /**
         * Output zone for covertToAppTime, covertCustom by default, getCurrentTime(String) and the
         * two-argument covertLong. It holds the zone read when Config is first used; assign a new
         * TimeZone to change app-wide output.
         */
        public static TimeZone TimeZone = java.util.TimeZone.getDefault();
    }

    /**
     * Null or empty ID means the device default; any other ID goes to TimeZone.getTimeZone, which
     * gives GMT rather than failing for an ID it does not recognise.
     */
    public static TimeZone getAPPTimeZone(String timeZoneId)
    {
        if(TextUtils.isEmpty(timeZoneId)){
            return TimeZone.getDefault();
        }
        return TimeZone.getTimeZone(timeZoneId);
    }

    /**
     * 直接为全局配置展示时间，一般用于只有 startTime,没有timezone 时使用 ，如 评论的创建时间
     */
    public static String covertToAppTime(String standardTime)
    {

        // Null or empty input returns "" before any formatter is built.
        if(TextUtils.isEmpty(standardTime))return "";
        String resultString = "";



        try {

            //默认给定的时GMT时区的时间，故亦如此定义标准时区
            SimpleDateFormat inputSdf = new SimpleDateFormat(DEFAULT_INPUT_FORMAT);
            inputSdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            //1、将给定的时间序列，以解释成标准时间, 如上样例（2014-11-10 11:00:00）被解析成（Tue Nov 10 19:00:00 CST 2014）
            //由于这里inputSdf被设定为标准时区，这里得到的rawDate 被加上了8小时，变成北京市的时间
            Date rawDate = inputSdf.parse(standardTime);

            Timber.d("inputSdf.parse后的rawDate，由于默认遵守系统默认时区，rawDate 在这里已经默认加上了8小时:"+rawDate);

            // The pattern is read from APP_TIME_DEFAULT at call time; e.g. 03:00 GMT on the 2nd,
            // shown in America/Los_Angeles (UTC-8 in winter), falls on the 1st.
            SimpleDateFormat outputSdf = new SimpleDateFormat(APP_TIME_DEFAULT);
            //2、按照全局配置的时区进行格式化 ，如（11月10日,2014）
            outputSdf.setTimeZone(Config.TimeZone);
            // Both log calls only print intermediate values; the returned text comes from the
            // separate format call below.
            Timber.d("outputSdf默认使用当前时区："+outputSdf.format(rawDate));
            resultString = outputSdf.format(rawDate);


        } catch (Exception e) {
            // Input that does not match yyyy-MM-dd HH:mm:ss lands here and the method returns "".
            e.printStackTrace();
        }

        return resultString;
    }

    /**
     * 直接为给定的time zone 展示时间，一般用于只有 startTime,没有timezone 时使用
     * countDown
     * 此方法已经知道时区，依次调用时区ID 查询时区Object，拿着这个TimeZone Object 去进行时间转换
     */
    public static String covertWithTimeZone(String standardTime,String timeZoneId,String targetInputformat,String targetOutputformat)
    {
        String resultString = "";
        if(TextUtils.isEmpty(standardTime))return resultString;
        // Null becomes "" so that getAPPTimeZone falls back to the device default zone.
        if(TextUtils.isEmpty(timeZoneId))timeZoneId = "";



        try {

            //默认给定的时GMT时区的时间，故亦如此定义标准时区
            SimpleDateFormat inputSdf = new SimpleDateFormat(targetInputformat, Locale.getDefault());
            // Both patterns come from the caller; a null pattern makes the SimpleDateFormat
            // constructor throw, and the catch below turns that into "".
            inputSdf.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            //1、将给定的时间序列，以解释成标准时间, 如上样例（2014-11-10 11:00:00）被解析成（Tue Nov 10 19:00:00 CST 2014）
            //由于这里inputSdf被设定为标准时区，这里得到的rawDate 被加上了8小时，变成北京市的时间
           Date rawDate = inputSdf.parse(standardTime);
            SimpleDateFormat outputSdf = new SimpleDateFormat(targetOutputformat,Locale.getDefault());

            //2、按照输入的时区进行格式化 ，如（11月10日,2014）
            outputSdf.setTimeZone(getAPPTimeZone(timeZoneId));
            // E.g. 23:30 read as UTC and formatted for Asia/Tokyo (UTC+9) comes out as 08:30 on
            // the next day.
            resultString = outputSdf.format(rawDate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultString;
    }

    /**
     * Current instant in the same pattern and zone the parsers here expect, so the result can be
     * passed back to covertToAppTime or getTime.
     */
    public static String getCurrentTime(){
        //UTC/GM
        SimpleDateFormat inputSdf = new SimpleDateFormat(CAppTime.DEFAULT_INPUT_FORMAT);
        inputSdf.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return inputSdf.format(new Date());
    }

    /**
     * Unlike the conversion methods this does not catch, so a null or invalid pattern throws to
     * the caller.
     */
    public static String getCurrentTime(String formate){
        SimpleDateFormat inputSdf = new SimpleDateFormat(formate,Locale.getDefault());
        inputSdf.setTimeZone(Config.TimeZone);
        return inputSdf.format(new Date());
    }



    /**
     * 开始和结束时间
     */
    public static String covertToDuration(String startTimeString,String endTimeString)
    {

        // Only the AWESOME branch fills these; all are computed in the device default zone because
        // covertCustom is called with useAppTimeZone false.
        String startYear,endYear,startMonth,endMonth,startDay,endDay;

        String resultString = "";
        // An APP_TIME_MODE value other than the two constants matches no case and the method
        // returns "".
        switch (APP_TIME_MODE)
        {
            case CAppTime.APPTIME_MODE_DETAIL :

                // Detail mode always prints both full dates, even when they share a year or a day.
                startTimeString = covertToAppTime(startTimeString);
                endTimeString = covertToAppTime(endTimeString);
                resultString = startTimeString + APP_TIME_SPLIT + endTimeString;
                break;
            case CAppTime.APPTIME_MODE_AWESOME:


                // Fields are compared as strings; an end that fails to parse yields "" for each of
                // its fields.
                startDay = covertCustom(startTimeString, DEFAULT_INPUT_FORMAT, day, false);
                endDay = covertCustom(endTimeString, DEFAULT_INPUT_FORMAT, day, false);
                startMonth = covertCustom(startTimeString, DEFAULT_INPUT_FORMAT, "MM", false);
                endMonth = covertCustom(endTimeString, DEFAULT_INPUT_FORMAT, "MM", false);
                startYear = covertCustom(startTimeString, DEFAULT_INPUT_FORMAT, "yyyy", false);
                endYear = covertCustom(endTimeString, DEFAULT_INPUT_FORMAT, "yyyy", false);

                //如果开始时间和结束时间在同一年
                if(startYear.equals(endYear)) {
                    // Same year and month: the month name is printed once, e.g. days 10 and 12 of
                    // November give "November 10 to 12, <year>"; equal days give a single date.
                    if (startMonth.equals(endMonth)) {
                        //如果开始时间和结束时间在同一天
                        if (startDay.equals(endDay)) {
                            resultString = covertCustom(startTimeString, DEFAULT_INPUT_FORMAT, month + " " + day + ", yyyy", false);
                        } else {
                            resultString = covertCustom(startTimeString, DEFAULT_INPUT_FORMAT, month + " " + day, false) + APP_TIME_SPLIT
                                    + covertCustom(endTimeString, DEFAULT_INPUT_FORMAT, day + ", yyyy", false);
                        }
                    } else {
                        // Same year, different months: both month names stay and the year follows
                        // only the end, e.g. "November 28 to December 3, <year>".
                        resultString = covertCustom(startTimeString, DEFAULT_INPUT_FORMAT, month + " " + day, false) + APP_TIME_SPLIT
                                + covertCustom(endTimeString, DEFAULT_INPUT_FORMAT, month + " " + day + ", yyyy", false);

                    }


                }else {
                    // Different years fall back to two full APP_TIME_DEFAULT dates.
                    resultString = covertCustom(startTimeString, DEFAULT_INPUT_FORMAT, APP_TIME_DEFAULT, false) + APP_TIME_SPLIT
                            + covertCustom(endTimeString, DEFAULT_INPUT_FORMAT, APP_TIME_DEFAULT, false);

                }

                break;


        }


        return resultString;


    }

    /**
     * Shorthand that formats in Config.TimeZone.
     */
    public static String covertCustom(String standardTime,String inputFormat,String outputFormat)
    {
        return covertCustom(standardTime,inputFormat,outputFormat,true);
    }

    /**
     * Parses standardTime as GMT with inputFormat and reformats it with outputFormat; null
     * patterns fall back to DEFAULT_INPUT_FORMAT and DEFAULT_OUTPUT_FORMAT. useAppTimeZone picks
     * Config.TimeZone, otherwise the device default zone.
     */
    public static String covertCustom(String standardTime,String inputFormat,String outputFormat,boolean useAppTimeZone)
    {
        if (null == standardTime)
        {
            return "";
        }
        if (null == inputFormat)
        {
            inputFormat = DEFAULT_INPUT_FORMAT;
        }
        if (null == outputFormat)
        {
            outputFormat = DEFAULT_OUTPUT_FORMAT;
        }

        String resultString = "";
        try
        {
            // Parsing uses the default locale, so text fields in a custom input pattern, such as
            // month names, must be in the device language.
            SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat,Locale.getDefault());
            inputSdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            Date rawDate = inputSdf.parse(standardTime);
            SimpleDateFormat outSdf = new SimpleDateFormat(outputFormat);
            if(useAppTimeZone) {
                outSdf.setTimeZone(Config.TimeZone);
            }else {

                outSdf.setTimeZone(TimeZone.getDefault());
            }

            Timber.d("Local time conversion : "+standardTime+" ---to--- " +Config.TimeZone.getDisplayName()+" :"+outSdf.format(rawDate));
            resultString = outSdf.format(rawDate);
        }
        catch (Exception e)
        {
        }
        // Parse or pattern errors are swallowed without logging and leave "".
        return resultString;
    }

    /**
     * Parses as UTC and returns epoch milliseconds; a null format uses DEFAULT_INPUT_FORMAT, and a
     * null or unparseable time returns 0.
     */
    public static long getTime(String standardTime,String inputFormat)
    {


        if (inputFormat == null)
        {
            inputFormat = DEFAULT_INPUT_FORMAT;
        }

        try
        {
            SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat,Locale.getDefault());
            inputSdf.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            Date rawDate = inputSdf.parse(standardTime);
            return rawDate.getTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
        return 0;
    }

    /**
     * Same result as getTime, through the UTC zone ID.
     */
    public static long getTimeSince1970(String standardTime,String inputFormat)
    {
        return getTimeSince1970(standardTime,inputFormat,"UTC");
    }

    /**
     * 按给定时区解析时间，返回毫秒数
     */
    public static long getTimeSince1970(String standardTime,String inputFormat,String TimeZoneId)
    {


        if (inputFormat == null)
        {
            inputFormat = DEFAULT_INPUT_FORMAT;
        }

        try
        {
            SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat,Locale.getDefault());
            // The ID goes straight to TimeZone.getTimeZone, so null throws (caught, returns 0).
            // E.g. "10:00:00" read in America/New_York in winter gives an instant 5 hours later
            // than the same string read as UTC.
            inputSdf.setTimeZone(java.util.TimeZone.getTimeZone(TimeZoneId));
            Date rawDate = inputSdf.parse(standardTime);
            return rawDate.getTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
        return 0;
    }

    /**
     * A null format falls back to DEFAULT_INPUT_FORMAT, not the output pattern the three-argument
     * overload uses.
     */
    public static String covertLong(long time,String format)
    {
        String resultString = "";
        try
        {
            if (format == null)
            {
                format = DEFAULT_INPUT_FORMAT;
            }

            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.getDefault());
            sdf.setTimeZone(Config.TimeZone);
            return sdf.format(date);


        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
        return resultString;


    }

    /**
     * 按给定时区格式化 long 时间
     */
    public static String covertLong(long time,String format,String timeZoneString)
    {
        // Null format here means DEFAULT_OUTPUT_FORMAT, and the zone comes from getAPPTimeZone, so
        // a null or empty ID uses the device default.
        String resultString = "";
        try
        {
            SimpleDateFormat sdf;
            if (format == null)
            {
                sdf = new SimpleDateFormat(DEFAULT_OUTPUT_FORMAT,Locale.getDefault());
            }else {

                sdf = new SimpleDateFormat(format,Locale.getDefault());
            }
            Date date = new Date(time);
            sdf.setTimeZone(getAPPTimeZone(timeZoneString));
            return sdf.format(date);


        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
        return resultString;


    }

    /**
     * Returns the time elapsed since StartTime as a TimePass label; null input returns null and a
     * parse failure returns "now".
     */
    public static String calculatePassTime(String StartTime)
    {
        if(null==StartTime)return null;
        Date date ;
        String time = "now";
        try {
            SimpleDateFormat format = new SimpleDateFormat(CAppTime.DEFAULT_INPUT_FORMAT, Locale.getDefault());

            // Reading the string as Los Angeles wall time places the instant later than a UTC
            // reading, e.g. 8 hours less elapsed in winter than calculatePassTimeIgnoreTimeZone
            // reports.
            format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));

            date = format.parse(StartTime);
            Date current = new Date();
            long millise = current.getTime()-date.getTime();
            time = TimePass.toDuration(millise);
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }

        return time;
    }

    public static String calculatePassTimeIgnoreTimeZone(String StartTime)
    {
        if(null==StartTime)return null;
        Date date ;
        String time = "now";
        try {
            SimpleDateFormat format = new SimpleDateFormat(CAppTime.DEFAULT_INPUT_FORMAT, Locale.getDefault());
            // Same flow as calculatePassTime, but the string is read as UTC.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

            date = format.parse(StartTime);
            Date current = new Date();
            long millise = current.getTime()-date.getTime();
            time = TimePass.toDuration(millise);
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }

        return time;
    }

    /**
     * Turns a millisecond span into a label with one coarse unit.
     */
    public static class TimePass {

        public static Long week = TimeUnit.DAYS.toMillis(7);

        /**
         * Largest unit first, index-aligned with timesString; a month counts as 30 days and a year
         * as 365.
         */
        public static final List<Long> times = Arrays.asList(
                TimeUnit.DAYS.toMillis(365),
                TimeUnit.DAYS.toMillis(30),
                TimeUnit.DAYS.toMillis(1),
                TimeUnit.HOURS.toMillis(1),
                TimeUnit.MINUTES.toMillis(1));
        public static final List<String> timesString = Arrays.asList("y", "mo", "d", "h", "m");

        /**
         * Divides by each unit in order and prints the first nonzero truncated quotient:
         * 90,000,000 ms is 1 day and 1 hour, so "1d"; 40 days gives "1mo". Spans of 1 to 59,999 ms
         * match no unit and give "1m", and zero or negative spans give "now".
         */
        public static String toDuration(long duration) {
            if(duration<=0)return "now";
            StringBuilder res = new StringBuilder();
            for(int i=0;i< times.size(); i++) {
                Long current = times.get(i);
                long temp = duration /current;
                if(temp>0) {
                    res.append(temp).append("").append(timesString.get(i));
                    break;
                }
            }
            if("".equals(res.toString()))
                return "1m";
            else
                return res.toString();
        }
        /**
         * Like calculatePassTimeIgnoreTimeZone but reads GMT and returns "1m" on failure; a null
         * sourceTime also ends in the catch.
         */
        public static String getPass(String sourceTime) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                long time = new Date().getTime()-format.parse(sourceTime).getTime();
                return toDuration(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "1m";
        }
    }
}

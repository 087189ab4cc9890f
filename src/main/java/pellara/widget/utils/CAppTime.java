/*
 * Converts timestamp strings between patterns and time zones, and renders elapsed time as short
 * labels. Input strings are parsed as UTC/GMT in most methods, with America/Los_Angeles in
 * calculatePassTime or a caller-given zone in getTimeSince1970. Output is formatted in
 * Config.TimeZone, the device default zone or a caller-given zone id. APP_TIME_MODE chooses how
 * covertToDuration renders a start and end pair, and TimePass turns a millisecond span into a
 * single-unit label. Parse and format failures are caught and turn into "", 0, "now" or "1m"
 * instead of exceptions.
 */
package pellara.widget.utils;

import android.text.TextUtils;

import pellara.widget.log.L;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CAppTime {

    public static final String MMMM_d_yyyy_long = "MMMM d, yyyy HH:mm a";
    public static final String DEFAULT_OUTPUT_FORMAT = MMMM_d_yyyy_long;
    public static final String DEFAULT_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String H_mm = "H:mm";
    public static final String H_mm_aa = "H:mm aa";
    public static final String h_mm = "h:mm";
    public static final String h_mm_aa = "h:mm aa";
    public static final String month = "MMMM";
    public static final String month_short = "MMM";
    public static final String day = "d";
    public static final String week = "EEEE";
    public static final String week_short = "EEE";

    /**
     * Mutable pattern read on each call by covertToAppTime and by the different-year branch of
     * covertToDuration.
     */
    public static String APP_TIME_DEFAULT = "MMMM d, yyyy";
    public static String APP_TIME_SPLIT = " to ";

    public static final int APPTIME_MODE_DETAIL = 1;
    public static final int APPTIME_MODE_AWESOME = 2;



    /**
     * Mutable switch for covertToDuration. Any value other than APPTIME_MODE_DETAIL or
     * APPTIME_MODE_AWESOME makes it return "".
     */
    public static int APP_TIME_MODE = APPTIME_MODE_DETAIL;
    /**
     * Maps zone abbreviations to region zone ids, and several abbreviations share one id; for
     * example, PDT and PST both give America/Los_Angeles.
     */
    public static HashMap<String, String> timeZoneMap;


    static {

        timeZoneMap = new HashMap<String, String>();
        timeZoneMap.put("SST", "Pacific/Pago_Pago"); /* Samoa Standard Time */
        timeZoneMap.put("HST", "Pacific/Honolulu"); /* Hawaiian Standard Time */
        timeZoneMap.put("AKDT", "America/Yakutat"); /* Alaskan Standard Time */
        timeZoneMap.put("PDT", "America/Los_Angeles"); /* Pacific Standard Time */
        timeZoneMap.put("PST", "America/Los_Angeles"); /* Pacific Standard Time */
        timeZoneMap.put("MDT", "America/Denver"); /* Mountain Standard Time */
        timeZoneMap.put("MST", "America/Denver"); /* Mountain Standard Time */
        timeZoneMap.put("CDT", "America/Chicago"); /* Central Standard Time */
        timeZoneMap.put("CST", "America/Chicago"); /* Central Standard Time */
        timeZoneMap.put("EDT", "America/Montreal"); /* Eastern Standard Time */
        timeZoneMap.put("EST", "America/Montreal"); /* Eastern Standard Time */
        timeZoneMap.put("VET", "America/Caracas"); /* Venezuelan Standard Time */
        timeZoneMap.put("AST", "America/Barbados"); /* Atlantic Standard Time */
        timeZoneMap.put("CLT", "America/Santiago"); /* Chile Standard Time */
        timeZoneMap.put("BRT", "America/Sao_Paulo"); /* Brazil Standard Time */
        timeZoneMap.put("AZOST", "Atlantic/Azores"); /* Azores Standard Time */
        timeZoneMap.put("BST", "Europe/London"); /* GMT */
        timeZoneMap.put("CET", "Europe/Brussels"); /* Central European */
        timeZoneMap.put("CEST", "Europe/Brussels"); /* Central European */
        timeZoneMap.put("EET", "Europe/Minsk"); /* Eastern European */
        timeZoneMap.put("ADT", "Asia/Baghdad"); /* Arabian Standard Time */
        timeZoneMap.put("GST", "Asia/Dubai"); /* Gulf Standard Time */
        timeZoneMap.put("AFT", "Asia/Kabul"); /* Afghanistan Time */
        timeZoneMap.put("PKT", "Asia/Karachi"); /* Pakistan Standard Time */
        timeZoneMap.put("IST", "Asia/Jerusalem"); /* Israel Standard Time */
        timeZoneMap.put("NPT", "Asia/Katmandu"); /* Nepal Time */
        timeZoneMap.put("BDT", "Asia/Dhaka"); /* Bangladesh Time */
        timeZoneMap.put("MMT", "Asia/Rangoon"); /* Burma */
        timeZoneMap.put("ICT", "Asia/Bangkok"); /* Indochina Time */
        timeZoneMap.put("HKT", "Asia/Hong_Kong"); /* Hong Kong Time */
        timeZoneMap.put("JST", "Asia/Tokyo"); /* Japan Standard Time */
        timeZoneMap.put("ACST", "Australia/Darwin"); /* Australian Central Time */
        timeZoneMap.put("PGT", "Pacific/Port_Moresby"); /* Papua New Guinea Time */
        timeZoneMap.put("MAGT", "Asia/Magadan"); /* Magadan Standard Time */
        timeZoneMap.put("FJT", "Pacific/Fiji"); /* Fiji Standard Time */

    }

    /**
     * A null or empty id gives the device default zone. Any other id goes to TimeZone.getTimeZone,
     * which falls back to GMT for ids it does not recognise.
     */
    public static TimeZone getAPPTimeZone(String timeZone) {
        if (TextUtils.isEmpty(timeZone)) {
            return TimeZone.getDefault();
        }
        return TimeZone.getTimeZone(timeZone);
    }

    /**
     * UTC时间 转换 => App时间(APP_TIME_DEFAULT 格式)
     *
     * 拿到后台返回的UTC时间, 转换成 App时间 ,Config默认App时间是用手机的系统默认
     */
    public static String covertToAppTime(String date) {

        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {

            // The input must match yyyy-MM-dd HH:mm:ss and is read as GMT. For example, 20:00:00
            // in the input, shown in a zone eight hours ahead, lands at 04:00 on the next calendar
            // day, so the printed date can differ from the input date.
            SimpleDateFormat inputSdf = new SimpleDateFormat(DEFAULT_INPUT_FORMAT);
            inputSdf.setTimeZone(TimeZone.getTimeZone("GMT"));// 进行标识，123456 分别由yyyy MM dd HH mm ss 标识输入的日期是UTC时间
            Date rawDate = inputSdf.parse(date);
            L.d("inputSdf.parse后的rawDate，由于默认遵守系统默认时区，rawDate 在这里已经默认加了8小时:" + rawDate);
            SimpleDateFormat outputSdf = new SimpleDateFormat(APP_TIME_DEFAULT);
            // Config.TimeZone is read on every call, so reassigning it changes the output of later
            // calls.
            outputSdf.setTimeZone(Config.TimeZone);
            L.d("outputSdf默认使用当前时区：" + outputSdf.format(rawDate));
            return outputSdf.format(rawDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached only after a parse or format failure, so callers cannot tell a bad input from an
        // empty one.
        return "";
    }

    /**
     * @param date        传入的UTC时间
     * @param timeZone    输出时区
     * @param inputFormat 传入的样式
     * @param outPutZone  输出的样式
     */
    public static String covertWithTimeZone(String date, String timeZone, String inputFormat, String outPutZone) {

        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            // A null zone becomes "", which getAPPTimeZone turns into the device default zone. The
            // last parameter is the output pattern, not a zone.
            if (timeZone == null) {
                timeZone = "";
            }
            // A null inputFormat or output pattern fails in the SimpleDateFormat constructor and
            // ends in the catch, giving "".
            SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat, Locale.getDefault());
            inputSdf.setTimeZone(TimeZone.getTimeZone("UTC"));// 进行标识，123456 分别由yyyy MM dd HH mm ss 标识输入的日期是UTC时间
            Date rawDate = inputSdf.parse(date);

            SimpleDateFormat outputSdf = new SimpleDateFormat(outPutZone, Locale.getDefault());
            outputSdf.setTimeZone(getAPPTimeZone(timeZone));
            return outputSdf.format(rawDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String getCurrentTime() {
        // Gives the current instant in UTC in the same shape that DEFAULT_INPUT_FORMAT parses, so
        // the result can be fed back into the covert methods.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime1 = sdf.format(new Date());

        return utcTime1;
    }

    public static String getCurrentTime(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // This overload formats in Config.TimeZone, not UTC.
        sdf.setTimeZone(Config.TimeZone);
        String utcTime1 = sdf.format(new Date());

        return utcTime1;
    }

    public static String covertToDuration(String start, String end) {

        String display = "";

        // In detail mode, both ends are rendered in full in Config.TimeZone and joined with
        // APP_TIME_SPLIT. The other mode drops parts that the ends share.
        switch (APP_TIME_MODE) {
            case APPTIME_MODE_DETAIL:
                display = covertToAppTime(start) + APP_TIME_SPLIT + covertToAppTime(end);
                break;
            case APPTIME_MODE_AWESOME:

                // The day, month and year parts are taken in the device default zone
                // (useAppTimeZone is false), so the comparison and the display use the same zone.
                String s_day = covertCustom(start, DEFAULT_INPUT_FORMAT, day, false);
                String e_day = covertCustom(end, DEFAULT_INPUT_FORMAT, day, false);

                String s_month = covertCustom(start, DEFAULT_INPUT_FORMAT, "MM", false);
                String e_month = covertCustom(end, DEFAULT_INPUT_FORMAT, "MM", false);

                String s_year = covertCustom(start, DEFAULT_INPUT_FORMAT, "yyyy", false);
                String e_year = covertCustom(end, DEFAULT_INPUT_FORMAT, "yyyy", false);

                // A failed conversion gives "", so two unparsable ends compare equal on every part
                // and take the single-day branch, which also yields "".
                boolean isSingleDay = s_day.equals(e_day);
                boolean isSingleMonth = s_month.equals(e_month);

                boolean isSingleYear = s_year.equals(e_year);
                if (isSingleYear) {
                    if (isSingleMonth) {
                        if (isSingleDay) {
                            display = covertCustom(start, DEFAULT_INPUT_FORMAT, "MMMM d, yyyy", false);
                        } else {
                            // Same year and month but a different day gives the form "<month> 3 to
                            // 5, <year>". The month and year are printed only once.
                            display = covertCustom(start, DEFAULT_INPUT_FORMAT, "MMMM d", false) + APP_TIME_SPLIT + covertCustom(end, DEFAULT_INPUT_FORMAT, "d, yyyy", false);
                        }
                    } else {
                        // Same year but a different month gives "<month> 3 to <month> 5, <year>",
                        // with the year printed only at the end.
                        display = covertCustom(start, DEFAULT_INPUT_FORMAT, "MMMM d", false) + APP_TIME_SPLIT + covertCustom(end, DEFAULT_INPUT_FORMAT, "MMMM d, yyyy", false);
                    }
                } else {
                    display = covertCustom(start, DEFAULT_INPUT_FORMAT, APP_TIME_DEFAULT, false) + APP_TIME_SPLIT + covertCustom(end, DEFAULT_INPUT_FORMAT, APP_TIME_DEFAULT, false);
                }

                break;
        }

        return display;
    }

    public static String covertCustom(String date, String inputPattern, String outputPattern) {

        // Uses Config.TimeZone for output.
        return covertCustom(date, inputPattern, outputPattern, true);

    }

    public static String covertCustom(String date, String inputPattern, String outputPattern, boolean useAppTimeZone) {
        // A null date gives "". Null patterns fall back to DEFAULT_INPUT_FORMAT for input and
        // DEFAULT_OUTPUT_FORMAT for output.
        if (date == null) {
            return "";
        }
        try {
            if (inputPattern == null) {
                inputPattern = DEFAULT_INPUT_FORMAT;
            }
            if (outputPattern == null) {
                outputPattern = DEFAULT_OUTPUT_FORMAT;
            }
            SimpleDateFormat inputSdf = new SimpleDateFormat(inputPattern, Locale.getDefault());
            inputSdf.setTimeZone(TimeZone.getTimeZone("GMT"));// 进行标识，123456 分别由yyyy MM dd HH mm ss 标识输入的日期是UTC时间
            Date rawDate = inputSdf.parse(date);

            // This formatter is built without an explicit locale, so month and weekday names
            // follow the default locale.
            SimpleDateFormat outputSdf = new SimpleDateFormat(outputPattern);

            if (useAppTimeZone) {
                outputSdf.setTimeZone(Config.TimeZone);
            } else {
                outputSdf.setTimeZone(TimeZone.getDefault());
            }
            L.d("Local time conversion : " + date + " ---to--- " + Config.TimeZone.getDisplayName() + " :" + outputSdf.format(rawDate));
            return outputSdf.format(rawDate);
        } catch (Exception ex) {
        }
        // The empty catch means any parse or format failure returns "" with no log.
        return "";
    }

    /**
     * Returns epoch milliseconds for a UTC input. A parse failure (including a null date) returns
     * 0, which looks the same as the epoch itself.
     */
    public static long getTime(String date, String inputPattern) {
        try {
            if (inputPattern == null) {
                inputPattern = DEFAULT_INPUT_FORMAT;
            }
            SimpleDateFormat inputSdf = new SimpleDateFormat(inputPattern, Locale.getDefault());
            inputSdf.setTimeZone(TimeZone.getTimeZone("UTC"));// 进行标识，123456 分别由yyyy MM dd HH mm ss 标识输入的日期是UTC时间

            Date rawDate = inputSdf.parse(date);

            return rawDate.getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public static long getTimeSince1970(String date, String inputPattern) {
        // Defaults the parse zone to UTC, which gives the same result as getTime.
        return getTimeSince1970(date, inputPattern, "UTC");
    }

    public static long getTimeSince1970(String date, String inputPattern, String timeZone) {
        try {
            if (inputPattern == null) {
                inputPattern = DEFAULT_INPUT_FORMAT;
            }
            SimpleDateFormat inputSdf = new SimpleDateFormat(inputPattern, Locale.getDefault());
            // The id goes straight to TimeZone.getTimeZone without getAPPTimeZone, so an empty or
            // unknown id parses as GMT rather than the device zone.
            inputSdf.setTimeZone(TimeZone.getTimeZone(timeZone));

            Date rawDate = inputSdf.parse(date);

            return rawDate.getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public static String covertLong(long date, String outputPattern) {

        try {
            if (outputPattern == null) {
                // A null pattern falls back to DEFAULT_INPUT_FORMAT here, but the zoned overload
                // below falls back to MMMM_d_yyyy_long.
                outputPattern = DEFAULT_INPUT_FORMAT;
            }

            Date datetest = new Date(date);

            SimpleDateFormat outputSdf = new SimpleDateFormat(outputPattern, Locale.getDefault());
            outputSdf.setTimeZone(Config.TimeZone);
            return outputSdf.format(datetest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String covertLong(long date, String outputPattern, String timeZone) {

        try {
            if (outputPattern == null) {
                outputPattern = MMMM_d_yyyy_long;
            }

            Date datetest = new Date(date);

            SimpleDateFormat outputSdf = new SimpleDateFormat(outputPattern, Locale.getDefault());
            // A null or empty zone id means the device default zone.
            outputSdf.setTimeZone(getAPPTimeZone(timeZone));
            return outputSdf.format(datetest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String calculatePassTime(String start) {

        if (start == null) {
            return null;
        }
        String duration1 = "now";
        try {
            SimpleDateFormat indf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            indf.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));// 输入时间按 America/Los_Angeles 时区解析, 不是UTC
            Date ddate = indf.parse(start);
            Date now = new Date();
            // A start in the future gives a negative span, which toDuration reports as "now". A
            // parse failure also leaves "now".
            long pass = now.getTime() - ddate.getTime();
            duration1 = TimePass.toDuration(pass);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return duration1;
    }

    public static String calculatePassTimeIgnoreTimeZone(String start) {

        if (start == null) {
            return null;
        }
        String duration1 = "now";
        try {
            SimpleDateFormat indf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Same as calculatePassTime, except that the input is read as UTC.
            indf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date ddate = indf.parse(start);
            Date now = new Date();
            long pass = now.getTime() - ddate.getTime();
            duration1 = TimePass.toDuration(pass);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return duration1;
    }

    public static class TimePass {


        public static Long week = TimeUnit.DAYS.toMillis(7);



        /**
         * Unit lengths from largest to smallest, with a month taken as 30 days and a year as 365
         * days. Each one pairs by index with the label in timesString, so the two lists must keep
         * the same length and order.
         */
        public static final List<Long> times = Arrays.asList(
                TimeUnit.DAYS.toMillis(365),
                TimeUnit.DAYS.toMillis(30),
                TimeUnit.DAYS.toMillis(1),
                TimeUnit.HOURS.toMillis(1),
                TimeUnit.MINUTES.toMillis(1));
        public static final List<String> timesString = Arrays.asList("y", "mo", "d", "h", "m");

        /**
         * Only the largest unit whose whole count is above zero is printed, and the remainder is
         * dropped. For example, 5,400,000 ms gives 0 years, months and days, then 5,400,000 /
         * 3,600,000 = 1 hour, so the result is "1h". A positive span under one minute matches no
         * unit and becomes "1m".
         */
        public static String toDuration(long duration) {

            if (duration <= 0) {
                return "now";
            }

            StringBuilder res = new StringBuilder();
            for (int i = 0; i < times.size(); i++) {
                Long current = times.get(i);
                long temp = duration / current;
                if (temp > 0) {
                    res.append(temp).append("").append(timesString.get(i));
                    break;
                }
            }
            if ("".equals(res.toString())) {
                return "1m";
            } else {
                return res.toString();
            }
        }


        public static String getPass(String create_time) {

            // Parses as GMT. A parse failure or a null input keeps the preset "1m", not "now".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

            String duration = "1m";

            try {
                Date nowDate = new Date();   //获取当前的Date
                Date oldDate = formatter.parse(create_time);
                long nowTime = nowDate.getTime();
                long oldTime = oldDate.getTime();
                long s = nowTime - oldTime;
                duration = toDuration(s);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            return duration;
        }

    }

    public static class Config {

        /**
         * Shared output zone for the methods that format in app time. It starts as the device
         * default zone, and assigning it changes the output of every later call that reads it.
         */
        public static TimeZone TimeZone = java.util.TimeZone.getDefault();

    }


}

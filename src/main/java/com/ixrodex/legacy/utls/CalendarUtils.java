/*
 * Adds an event to the device calendar by opening the calendar app's insert screen with the event
 * details as intent extras. addtoCalendar is the entry point: from API 23 on it checks
 * WRITE_CALENDAR and, if not granted, shows a rationale dialog or requests the permission and
 * returns false, so the caller must try again after the grant. Otherwise it calls addToCalendar
 * and returns true. Start and end times are strings in yyyy-MM-dd HH:mm:ss.
 */
package com.ixrodex.legacy.utls;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;

import com.melvetix.common.base.BasicActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarUtils {
    private static String calanderURL = "content://com.android.calendar/calendars";
    private static String calanderEventURL = "content://com.android.calendar/events";
    private static String  calanderRemiderURL = "content://com.android.calendar/reminders";

    public static  boolean addtoCalendar(BasicActivity activity, String title, String description, String location, String startTime, String endTime){
        long startMills = System.currentTimeMillis();
        Calendar startTimeVal = Calendar.getInstance();
        Calendar endTimeVal = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = formatter.parse(startTime);
            Date endDate = formatter.parse(endTime);

            startTimeVal.setTime(startDate);
            endTimeVal.setTime(endDate);
        }catch (ParseException e){
            e.printStackTrace();
        }
        // If parsing failed, both calendars still hold the current time from Calendar.getInstance.
        long startTimeMills = startTimeVal.getTimeInMillis();
        long endTimeMills = endTimeVal.getTimeInMillis();
        ContentValues eventcv = new ContentValues();
        eventcv.put(CalendarContract.Events.DTSTART,startTimeMills);
        eventcv.put(CalendarContract.Events.DTEND,endTimeMills);
        eventcv.put("title",title);
        eventcv.put("description",description);
        //插入accout：id
        eventcv.put("calendar_id",0);
        //设置时区
        eventcv.put(CalendarContract.Events.EVENT_TIMEZONE,TimeZone.getDefault().getDisplayName());
        //权限
        if (Build.VERSION.SDK_INT >= 23) {
            //校验是否已具有模块权限
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {
                // Rationale is shown when the user has already refused; no request is made on that
                // path, so the method returns false.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.WRITE_CALENDAR)) {
                    activity.dialog().message("Please give app permission to read sdcard").show();
                } else {
                    // Asks for write and read together; the outcome arrives in the activity's
                    // permission callback under the request code passed here.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR},123);
                }
            } else {
                addToCalendar(activity,title,description,location,startTime,endTime);
                return true;
            }
        }else{
            addToCalendar(activity,title,description,location,startTime,endTime);
            return true;
        }
        return false;
    }

    /**
     * Uses ACTION_INSERT, so the calendar app shows an editable event and the user saves it there.
     */
    public static void addToCalendar(BasicActivity activity, String title, String description, String location, String startTime, String endTime){
        Intent intent = null;
        intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
        long startTimeMills=0;
        long endTimeMills=0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Start and end are read as GMT; e.g. "09:00:00" becomes 09:00 GMT, which a UTC+8 device
        // shows as 17:00.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date startDate = formatter.parse(startTime);
            Date endDate = formatter.parse(endTime);

            startTimeMills = startDate.getTime();
            endTimeMills = endDate.getTime();
        }catch (ParseException e){
            e.printStackTrace();
        }
        // If either string failed to parse, these extras stay 0, the epoch.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,startTimeMills);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,endTimeMills);
        intent.putExtra(CalendarContract.Events.TITLE,title);
        intent.putExtra(CalendarContract.Events.DESCRIPTION,description);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION,location);
        intent.putExtra(CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.AVAILABILITY_BUSY);
        activity.startActivity(intent);
    }

}

/*
 * Formats and compares dates with shared SimpleDateFormat instances, each built once with the
 * default locale when the class loads. Day counts and the hour check work on millisecond
 * differences. The clock pattern and the 12/24-hour choice come from the device locale and a
 * system setting, both read through a Context on each call.
 */
package com.galveno.discover.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class DateUtil {
    /**
     * hh gives hours 01 to 12 with no AM/PM marker, while HH gives 00 to 23.
     */
    private static final SimpleDateFormat sHourFormat24 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static final SimpleDateFormat sHourFormat12 = new SimpleDateFormat("hh:mm", Locale.getDefault());
    /**
     * Year, month and day as eight digits with no separators, used by getYMD.
     */
    private static final SimpleDateFormat sYMDFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public static final SimpleDateFormat sYMDDotFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Counts calendar days from startDate to today inclusive, after both are cut to midnight. Today
     * gives 1, yesterday gives 2, and future dates give 0 or less.
     */
    public static int calculateDay(Date startDate) {
        Calendar startDateCal = Calendar.getInstance();
        startDateCal.setTime(startDate);
        startDateCal.set(Calendar.HOUR_OF_DAY, 0);
        startDateCal.set(Calendar.MINUTE, 0);
        startDateCal.set(Calendar.SECOND, 0);
        startDateCal.set(Calendar.MILLISECOND, 0);

        Calendar currentDateCal = Calendar.getInstance();
        currentDateCal.set(Calendar.HOUR_OF_DAY, 0);
        currentDateCal.set(Calendar.MINUTE, 0);
        currentDateCal.set(Calendar.SECOND, 0);
        currentDateCal.set(Calendar.MILLISECOND, 0);

        // 24 * 60 * 60 * 1000 = 86,400,000 ms per day. The division is rounded, because a span
        // across a daylight saving change is an hour more or less than whole days.
        return (int) (Math.round((currentDateCal.getTimeInMillis() - startDateCal.getTimeInMillis()) / (24 * 60 * 60 * 1000d)) + 1);
    }

    /**
     * Returns a pattern, not a formatted date, chosen by the language of the current locale.
     * Korean ("ko") gets its own pattern with a literal character after dd and the full weekday
     * last. Every other language gets the abbreviated weekday first.
     */
    public static String getClockDateFormat(Context context) {
        switch (DateUtil.getCurrentLocale(context).getLanguage()) {
            case "ko":
                return "MMMM dd\uc77c EEEE";
            default:
                return "E, MMMM dd";
        }
    }

    public static Locale getCurrentLocale(Context context){
        // getLocales exists from API 24 (N). Older versions fall back to the single deprecated
        // locale field. Index 0 is the user's first preferred locale.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return context.getResources().getConfiguration().getLocales().get(0);
        } else{
            //noinspection deprecation
            return context.getResources().getConfiguration().locale;
        }
    }

    public static String getHourString(Context context, long timeInMillis) {
        // TIME_12_24 holds "12" or "24", or null when unset. Null and any other value fall through
        // to the 24-hour format. Putting the literal first keeps a null setting from throwing.
        if ("12".equals(Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24))) {
            try {
                // If 12-hour formatting throws, the empty catch falls through to the 24-hour
                // format below.
                return sHourFormat12.format(timeInMillis);
            } catch (Exception e) {
            }
        }
        return sHourFormat24.format(timeInMillis);
    }

    /**
     * timeOffset counts days back from today: 0 gives today, 1 gives yesterday, and -1 gives
     * tomorrow.
     */
    public static String getYMD(int timeOffset) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls the month and year as needed, so going back one day from
        // the 1st gives the previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, timeOffset * -1);
        return sYMDFormat.format(new Date(calendar.getTimeInMillis()));
    }

    public static String getCreateAt() {
        return sDateFormat.format(new Date());
    }

    public static String getCreateAt(@NonNull Date date) {
        return sDateFormat.format(date);
    }

    public static boolean isAfterHour(Date currentDate, Date date) {
        // Each integer division truncates. A gap of 59 min 59 s gives hour 0 and false, and 60 min
        // gives 1 and true. A date later than currentDate gives a negative gap and false.
        long second = (currentDate.getTime() - date.getTime()) / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        boolean isAfter = hour >= 1;
        Timber.d("hours: " + hour);
        Timber.d("minutes: " + minute);
        Timber.d("isAfter: " + isAfter);
        return isAfter;
    }

}

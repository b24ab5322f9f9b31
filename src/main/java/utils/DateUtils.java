/*
 * Uses the default calendar and time zone to work out a person's age in completed years and to
 * format a date as yyyy-MM-dd.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /** Age in whole years on today's date; negative for a date after today. */
    public static int getAge(Date birthDay) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        // Takes a year off while this year's birthday is still ahead. For someone born 2000-06-15,
        // on 2024-06-14 the difference 24 becomes 23.
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public static String format(Date date) {
        // A new formatter is made on each call, so no formatter state is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}

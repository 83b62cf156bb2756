package umer.accl.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Formatting helpers that build a new SimpleDateFormat on each call, so the methods share no
 * formatter state.
 */
public class DateUtils {
    /*========= Date Formats =============*/
    public static String MMM_DD_YYYY_hh_mm_ss_a_DATE_FORMAT = "MMM dd, yyyy hh:mm:ss a";
    public static String MMM_DD_COMMA_YYYY_DATE_FORMAT = "MMM dd, yyyy";
    public static String MM_DD_YYYY_SLASH_DATE_FORMAT = "MM/dd/yyyy";
    public static String YYYY_MM_dd_DASH_DATE_FORMAT = "yyyy-MM-dd";
    public static String DD_MMM_YYYY_SPACE_DATE_FORMAT = "dd MMM yyyy";
    public static String DD_MMM_YYYY_DASH_DATE_FORMAT = "dd-MMM-yyyy";
    public static String DD_MMM_YYYY_HH_MM_SS_DASH_DATE_FORMAT = "dd-MMM-yyyy HH:mm:ss";
    public static String DD_MMM_YYYY_HH_MM_SS_SPACE_DATE_FORMAT = "dd MMM yyyy HH:mm:ss";
    public static String MM_DD_YYYY_DASH_DATE_FORMAT = "MM-dd-yyyy";
    public static String DD_MM_YYYY_DASH_DATE_FORMAT = "dd-MM-yyyy";
    public static String YYYY_MM_dd_HH_mm_ss_DASH_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String YYYY_MM_dd_HH_mm_ss_SSS_DASH_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * The T and Z are quoted literals, so the time zone is not parsed; the time is read in the
     * device zone.
     */
    public static String YYYY_MM_dd_T_HH_mm_ss_Z_DASH_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static String MM_YY_SLASH_DATE_FORMAT = "MM/yy";
    public static String DD_MM_YYYY_FORWARD_DASH_DATE_FORMAT = "dd/MM/yyyy";
    /**
     * hh is a 12-hour field with no AM/PM marker, so morning and evening times print the same.
     */
    public static String HH_MM_TIME_FORMAT = "hh:mm";
    public static String HH_MM_A_TIME_FORMAT = "hh:mm a";
    public static String HH_MM_SS_A_TIME_FORMAT = "hh:mm:ss a";
    /*=======End Date formats======*/

    /**
     * This static method is responsible to provide the current date in given format
     *
     * @param Your_Desire_Required_DATE_FORMAT this is the format in we want thae date.
     *                                          Example. "MMM dd, yyyy hh:mm:ss a" or  "yyyy-MM-dd"
     * @return Current date
     */
    public static String getCurrentDate(String Your_Desire_Required_DATE_FORMAT) {

        Date date = new Date();
        // Uses the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(Your_Desire_Required_DATE_FORMAT);
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    /**
     * This method is responsible to set current calender
     * @return calendar current year calendar
     */
    public Calendar getCurrentYearCalender() {
        Calendar cal = Calendar.getInstance();
        return cal;
    }

    /**
     * This method is responsible to provide the date one year after today
     * @return calendar one year ahead
     */
    public Calendar getDateAfterOneYear() {
        Calendar cal = Calendar.getInstance();
        // These getTime() calls make the calendar compute its fields before and after the add.
        cal.getTime();
        cal.add(Calendar.YEAR, 1);
        cal.getTime();
        return cal;
    }

    /**
     * This Static method is responsible to provide the maximum visible date of the DOB calender,
     * taken from the year, month and day of the given calendar.
     *
     * @param currentYear
     * @return
     */
    public static Calendar getFinalMaxDateCalender(Calendar currentYear) {
        Calendar cal = Calendar.getInstance();
        // Only year, month and day are copied; the time of day stays at the moment of the call.
        cal.set(currentYear.get(Calendar.YEAR), currentYear.get(Calendar.MONTH), currentYear.get(Calendar.DAY_OF_MONTH));
        return cal;
    }

    /**
     * This method is responsible to format give source format date to targeted desired format;
     *
     * @param currentDateTimeString incoming source date time string
     * @param current_format        given format
     * @param target_Format         targeted format
     * @return
     * @throws ParseException
     */
    public static String formatStringDateFromOneToAnother(String currentDateTimeString, String current_format,
                                                          String target_Format) throws ParseException {
        try {
            // The source is parsed with English month names, while the target is formatted in the
            // default locale.
            SimpleDateFormat originalFormat = new SimpleDateFormat(current_format, Locale.ENGLISH);
            DateFormat targetFormat = new SimpleDateFormat(target_Format);
            Date date = originalFormat.parse(currentDateTimeString);
            String formattedDate = targetFormat.format(date.getTime());
            return formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparseable input gives an empty string, so the declared ParseException is never
        // thrown.
        return "";
    }

    /**
     * This method is responsible to compare the given 2 dates
     * and verify start date is before end date or not.
     *
     * @param startDate
     * @param endDate
     * @param dateFormat
     * @return boolean true if start date is before end date or its same date
     */
    public static boolean CheckIsStartDateBeforeEndDate(String startDate, String endDate, String dateFormat) {
        SimpleDateFormat dfDate = new SimpleDateFormat(dateFormat);
        boolean b = false;
        try {
            // Each date string is parsed again for every comparison.
            if (dfDate.parse(startDate).before(dfDate.parse(endDate))) {
                b = true;//If start date is before end date
            } else if (dfDate.parse(startDate).equals(dfDate.parse(endDate))) {
                b = true;//If two dates are equal
            } else {
                b = false; //If start date is after the end date
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparseable date gives false, the same as when the start is after the end.
        return b;
    }

    /**
     * This method is responsible to provide the date string in the given format from long milliseconds
     *
     * @param milliseconds       time in milliseconds
     * @param targetDateFormat   Desired Output Date Format --> YYYY_MM_dd_HH_mm_ss_DASH_DATE_FORMAT;
     * @return formatted date, or null if milliseconds is null
     */
    public static String convertLongDateToString(Long milliseconds, String targetDateFormat) {
        if (milliseconds != null) {
            // Formats in the default locale and time zone, so the same instant can print
            // differently on other devices.
            DateFormat formatter = new SimpleDateFormat(targetDateFormat, Locale.getDefault());
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(milliseconds);
            Date dateInDate = c.getTime();
            String formattedDateStr = formatter.format(dateInDate);
            return formattedDateStr;
        }
        return null;
    }

    /**
     * This Static method is responsible to provide the date in the following format MM-dd-YYYY
     *
     * @param year
     * @param month
     * @param dayOfMonth
     * @return String MM-dd-YYYY
     */
    public static String getDateIn_MMddYYYY_Dash_Format(int year, int month, int dayOfMonth) {
        String selectedDate = "";
        try {
            String selectedMonth = "";
            String selectedYear = "";
            String selectedDay = "";
            // month is zero-based as from Calendar or DatePicker, so 0 prints as "01"; day 5
            // becomes "05", giving "01-05-" followed by the year.
            month = month + 1;
            selectedDay = "" + dayOfMonth;
            if (dayOfMonth <= 9) {
                selectedDay = "0" + dayOfMonth;
            }
            selectedMonth = "" + month;
            if (month <= 9) {
                selectedMonth = "0" + month;
            }
            selectedYear = "" + year;
            selectedDate = selectedMonth + "-" + selectedDay + "-" + selectedYear;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedDate;
    }

    /**
     * This Static method is responsible to provide the date in the following format dd-MM-YYYY
     *
     * @param year
     * @param month
     * @param dayOfMonth
     * @return String DD-MM-YYYY
     */
    public static String getDateIn_ddMMYYYY_Dash_Format(int year, int month, int dayOfMonth) {
        String selectedDate = "";
        try {
            String selectedMonth = "";
            String selectedYear = "";
            String selectedDay = "";
            // month is zero-based; month 11 and day 9 give "09-12-" followed by the year.
            month = month + 1;
            selectedDay = "" + dayOfMonth;
            if (dayOfMonth <= 9) {
                selectedDay = "0" + dayOfMonth;
            }
            selectedMonth = "" + month;
            if (month <= 9) {
                selectedMonth = "0" + month;
            }
            selectedYear = "" + year;
            selectedDate = selectedDay + "-" + selectedMonth + "-" + selectedYear;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedDate;
    }

    /**
     * This Static method is responsible to provide the date in the following format yyyy-MM-dd
     *
     * @param year
     * @param month
     * @param dayOfMonth
     * @return String YYYY-MM-DD
     */
    public static String getDateIn_YYYYMMdd_Dash_Format(int year, int month, int dayOfMonth) {
        String selectedDate = "";
        try {
            try {
                String selectedMonth = "";
                String selectedYear = "";
                String selectedDay = "";
                // month is zero-based; month 2 and day 14 give the year followed by "-03-14".
                month = month + 1;
                selectedDay = "" + dayOfMonth;
                if (dayOfMonth <= 9) {
                    selectedDay = "0" + dayOfMonth;
                }
                selectedMonth = "" + month;
                if (month <= 9) {
                    selectedMonth = "0" + month;
                }
                selectedYear = "" + year;
                selectedDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return selectedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return selectedDate;
        }
    }

    /**
     * This Static method is responsible to convert String Date to Java Date;
     *
     * @param inputDateString  date string
     * @param currentDateFormat format of the date string
     * @return parsed date, or null if it can not be parsed
     */
    public static Date getStringToDate(String inputDateString, String currentDateFormat) {
        Date outputDate = null;
        try {
            // The string is parsed with the given format; null is returned when that fails.
            outputDate = new SimpleDateFormat(currentDateFormat, Locale.ENGLISH).parse(inputDateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * This Static method is responsible to provide the date in the following format M-d-YYYY
     *
     * @param year
     * @param month
     * @param dayOfMonth
     * @return String M-d-YYYY
     */
    public static String formateDOB_As_BackendResponse(int year, int month, int dayOfMonth) {
        String selectedDate = "";
        try {
            String selectedMonth = "";
            String selectedYear = "";
            String selectedDay = "";
            // Unlike the other builders, month is used as given with no +1 and no zero padding:
            // month 3 and day 7 give "3-7-" followed by the year.
            selectedDay = "" + dayOfMonth;
            if (dayOfMonth <= 9) {
                selectedDay = "" + dayOfMonth;
                if ('\0' == (selectedDay.charAt(0))) {
                    selectedDay = "" + selectedDay.charAt(1);
                }
            }

            selectedMonth = "" + month;
            if (month <= 9) {
                selectedMonth = "" + month;
                if ('\0' == (selectedMonth.charAt(0))) {
                    selectedMonth = "" + selectedMonth.charAt(1);
                }
            } else {
                selectedMonth = "" + month;
            }
            selectedYear = "" + year;
            selectedDate = selectedMonth + "-" + selectedDay + "-" + selectedYear;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedDate;
    }

    /**
     * This Method is Responsible to Compare the Dates
     *
     * @param format     format of both dates
     * @param firstDate  first date
     * @param secondDate second date
     * @return int 1 if first date is before second, 2 if after, 3 if equal, -1 otherwise
     */
    public static int compareDateInMMddYYYY_Format(String format, String firstDate, String secondDate) {
        int isFirstDateHigher = -1;
        try {
            try {
                // Both dates must match the same format; a parse failure falls through and returns
                // -1.
                Date start = new SimpleDateFormat(format, Locale.ENGLISH).parse(firstDate);
                Date end = new SimpleDateFormat(format, Locale.ENGLISH).parse(secondDate);
                System.out.println(start);
                System.out.println(end);

                //Comparing dates
                if (start.compareTo(end) < 0) {
                    MyAppsLog.v("Date Comparision", "start is before end");
                    return 1;

                } else if (start.compareTo(end) > 0) {
                    MyAppsLog.v("Date Comparision", "start is after end");
                    return 2;

                } else if (start.compareTo(end) == 0) {
                    MyAppsLog.v("Date Comparision", "start is equal to end");
                    return 3;

                } else {
                    MyAppsLog.v("Date Comparision", "Something weird happened...");
                    return -1;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFirstDateHigher;
    }

    /**
     * month is zero-based, as DatePickerDialog expects.
     */
    public static void showDatePicker(Activity activity, int year, int month, int dayOfMonth, final DatePickerDialog.OnDateSetListener onDateSetListener) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, onDateSetListener, year, month, dayOfMonth);
        datePickerDialog.show();
    }

    /**
     * Adding days also rolls over month and year; negative values go back in time.
     */
    public static Calendar addDays(Date date, int days) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static void showDatePicker(Activity activity, int themeResId, int year, int month, int dayOfMonth, final DatePickerDialog.OnDateSetListener onDateSetListener) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, themeResId, onDateSetListener, year, month, dayOfMonth);
        // Only dates from today up to seven days ahead can be picked.
        datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(addDays(new Date(), 7).getTimeInMillis());
        datePickerDialog.show();
    }
}

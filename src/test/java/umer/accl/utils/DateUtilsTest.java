/*
 * Checks DateUtils' parsing, formatting and day arithmetic on fixed dates. It also checks how its
 * two comparison methods treat earlier, later, equal and unparseable input, and which date the
 * picker dialogs it opens show. Dates are built with GregorianCalendar in the default time zone.
 * The one case that depends on the zone pins it to UTC and restores it afterwards. Picker dialogs
 * are read back through Robolectric's ShadowDialog.
 */
package umer.accl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * Month is 0-based, as in Calendar, and the time is midnight in the default zone.
     */
    private static Calendar day(int year, int month, int dayOfMonth) {
        return new GregorianCalendar(year, month, dayOfMonth);
    }

    @Test
    public void conversions() throws Exception {
        assertEquals("2020-03-05", DateUtils.formatStringDateFromOneToAnother("05-Mar-2020",
                DateUtils.DD_MMM_YYYY_DASH_DATE_FORMAT, DateUtils.YYYY_MM_dd_DASH_DATE_FORMAT));
        // Text that does not fit the input format gives an empty string, not null.
        assertEquals("", DateUtils.formatStringDateFromOneToAnother("March fifth",
                DateUtils.DD_MMM_YYYY_DASH_DATE_FORMAT, DateUtils.YYYY_MM_dd_DASH_DATE_FORMAT));

        assertEquals(day(2020, Calendar.MARCH, 5).getTime(),
                DateUtils.getStringToDate("05-03-2020", DateUtils.DD_MM_YYYY_DASH_DATE_FORMAT));
        // getStringToDate, by contrast, gives null when parsing fails.
        assertNull(DateUtils.getStringToDate("not a date", DateUtils.DD_MM_YYYY_DASH_DATE_FORMAT));

        TimeZone zone = TimeZone.getDefault();
        try {
            // convertLongDateToString formats in the default zone, so the expected text holds only
            // while the zone is fixed; the finally block puts the old zone back for later tests.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("2020-03-05 10:15:00", DateUtils.convertLongDateToString(1583403300000L,
                    DateUtils.YYYY_MM_dd_HH_mm_ss_DASH_DATE_FORMAT));
        } finally {
            TimeZone.setDefault(zone);
        }
        assertNull(DateUtils.convertLongDateToString(null, DateUtils.YYYY_MM_dd_DASH_DATE_FORMAT));

        // These three take a 0-based month, so 0 prints as "01" and 11 as "12"; the formats differ
        // only in field order.
        assertEquals("01-05-2020", DateUtils.getDateIn_MMddYYYY_Dash_Format(2020, 0, 5));
        assertEquals("05-01-2020", DateUtils.getDateIn_ddMMYYYY_Dash_Format(2020, 0, 5));
        assertEquals("2020-12-09", DateUtils.getDateIn_YYYYMMdd_Dash_Format(2020, 11, 9));
        // Unlike the three above, the month comes out as passed, 3 stays 3, with no zero padding.
        assertEquals("3-7-2020", DateUtils.formateDOB_As_BackendResponse(2020, 3, 7));

        // Adding 3 days to 30 January rolls over into February: 31 Jan, 1 Feb, 2 Feb.
        assertEquals(day(2020, Calendar.FEBRUARY, 2).getTime(),
                DateUtils.addDays(day(2020, Calendar.JANUARY, 30).getTime(), 3).getTime());
    }

    @Test
    public void comparisons() {
        String format = DateUtils.MM_DD_YYYY_DASH_DATE_FORMAT;
        assertTrue(DateUtils.CheckIsStartDateBeforeEndDate("03-04-2020", "03-05-2020", format));
        // Equal dates count as before, so the check is start on or before end.
        assertTrue(DateUtils.CheckIsStartDateBeforeEndDate("03-05-2020", "03-05-2020", format));
        assertFalse(DateUtils.CheckIsStartDateBeforeEndDate("03-06-2020", "03-05-2020", format));
        // An unparseable date gives false rather than an exception.
        assertFalse(DateUtils.CheckIsStartDateBeforeEndDate("someday", "03-05-2020", format));

        // Result codes: 1 when the first date is earlier, 2 when it is later, 3 when they are
        // equal, and -1 when a date fails to parse.
        assertEquals(1, DateUtils.compareDateInMMddYYYY_Format(format, "03-04-2020", "03-05-2020"));
        assertEquals(2, DateUtils.compareDateInMMddYYYY_Format(format, "03-06-2020", "03-05-2020"));
        assertEquals(3, DateUtils.compareDateInMMddYYYY_Format(format, "03-05-2020", "03-05-2020"));
        assertEquals(-1, DateUtils.compareDateInMMddYYYY_Format(format, "03-05-2020", "someday"));
    }

    @Test
    public void datePickers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The listener may be null; the dialog opens on the given date, with the month 0-based.
        DateUtils.showDatePicker(activity, 2021, Calendar.JUNE, 15, null);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DatePicker picker = dialog.getDatePicker();
        assertEquals(2021, picker.getYear());
        assertEquals(Calendar.JUNE, picker.getMonth());
        assertEquals(15, picker.getDayOfMonth());

        // Seven calendar days, which need not be 7 x 24 hours where the clocks change.
        Calendar before = Calendar.getInstance();
        // This overload also limits the picker to the range from now through seven days ahead.
        DateUtils.showDatePicker(activity, android.R.style.Theme_Material_Dialog, before.get(Calendar.YEAR),
                before.get(Calendar.MONTH), before.get(Calendar.DAY_OF_MONTH), null);
        Calendar after = Calendar.getInstance();
        picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // before and after bracket the moment the call read the clock, with one second of slack
        // below before.
        assertTrue(picker.getMinDate() >= before.getTimeInMillis() - 1000 && picker.getMinDate() <= after.getTimeInMillis());
        before.add(Calendar.DAY_OF_MONTH, 7);
        after.add(Calendar.DAY_OF_MONTH, 7);
        assertTrue(picker.getMaxDate() >= before.getTimeInMillis() - 1000 && picker.getMaxDate() <= after.getTimeInMillis());
    }
}

/*
 * Checks both directions of the date mapping: DateConverter turns each Jalali date into the paired
 * Gregorian one, and a PersianCalendar set to that Gregorian day reports the same Jalali date
 * back.
 */
package co.cyrobex.displayform

import ir.hamsaa.persiandatepicker.util.PersianCalendar
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import util.DateConverter
import java.util.GregorianCalendar

/** The Jalali dates the Persian picker gives and the Gregorian dates the form sends, both ways. */
class JalaliDatesTest {
    /**
     * The pairs cover the first day of year 1403 and the day before it (1402/12/29), a day 30 of
     * month 12 (1399/12/30), and a day 31 of month 6.
     */
    private val pairs = listOf(intArrayOf(1403, 1, 1) to intArrayOf(2024, 3, 20), intArrayOf(1402, 12, 29) to intArrayOf(2024, 3, 19),
        intArrayOf(1399, 12, 30) to intArrayOf(2021, 3, 20), intArrayOf(1370, 6, 31) to intArrayOf(1991, 9, 22))

    @Test
    fun jalaliAndGregorianDatesConvertBothWays() {
        pairs.forEach { (jalali, gregorian) ->
            assertArrayEquals(gregorian, DateConverter().convert(jalali[0], jalali[1], jalali[2]))
            // GregorianCalendar months are zero-based, hence the minus one, while the pairs and
            // the persianMonth compared on the next line count from 1.
            val calendar = PersianCalendar().apply { time = GregorianCalendar(gregorian[0], gregorian[1] - 1, gregorian[2]).time }
            assertArrayEquals(jalali, intArrayOf(calendar.persianYear, calendar.persianMonth, calendar.persianDay))
        }
    }
}

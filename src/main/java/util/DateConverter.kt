package util

import ir.hamsaa.persiandatepicker.util.PersianCalendar
import java.util.Calendar

/**
 * Turns a Jalali (Persian) date into the Gregorian one: [year, month 1..12, day].
 */
class DateConverter {
    fun convert(year: Int, month: Int, day: Int): IntArray {
        val calendar = PersianCalendar()
        calendar.setPersianDate(year, month, day)
        return intArrayOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }
}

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

/**
 * A server date ("yyyy-MM-dd", maybe with a time after it) as the Jalali date "yyyy/MM/dd"; null
 * when it is no such date.
 */
fun String.toJalaliDate(): String? {
    val parts = substringBefore("T").split("-").mapNotNull { it.toIntOrNull() }
    if (parts.size != 3) return null
    val (y, m, d) = PersianCalendar.gregorianToJalali(parts[0], parts[1], parts[2]).toList()
    return String.format(java.util.Locale.US, "%04d/%02d/%02d", y, m, d)
}

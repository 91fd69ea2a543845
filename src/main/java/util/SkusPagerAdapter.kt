package util

import ir.hamsaa.persiandatepicker.util.PersianCalendar

/** A day of the Persian (Jalali) calendar, at a time in milliseconds (now when none is given). */
class SkusPagerAdapter(time: Long = System.currentTimeMillis()) {
    private val calendar = PersianCalendar().apply { timeInMillis = time }
    val year: Int get() = calendar.persianYear
    val month: Int get() = calendar.persianMonth
    val day: Int get() = calendar.persianDay
}

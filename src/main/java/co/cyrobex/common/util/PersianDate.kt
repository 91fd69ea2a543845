package co.cyrobex.common.util

import ir.hamsaa.persiandatepicker.util.PersianCalendar

/** The Jalali (Persian) date of a moment, now when none is given. */
class PersianDate(time: Long = System.currentTimeMillis()) {
    private val calendar = PersianCalendar().apply { timeInMillis = time }

    fun year() = calendar.persianYear

    fun month() = calendar.persianMonth

    fun day() = calendar.persianDay
}

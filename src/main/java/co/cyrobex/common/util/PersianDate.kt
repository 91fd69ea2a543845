package co.cyrobex.common.util

import ir.hamsaa.persiandatepicker.util.PersianCalendar
import java.util.Calendar

/**
 * The Jalali (Persian) date of a moment, now by default.
 */
class PersianDate(time: Long = System.currentTimeMillis()) {

    private val jalali: IntArray = Calendar.getInstance().let {
        it.timeInMillis = time
        PersianCalendar.gregorianToJalali(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
    }

    fun year() = jalali[0]

    fun month() = jalali[1]

    fun day() = jalali[2]
}

// Stand-in for the Persian date picker's calendar (com.github.aliab:Persian-Date-Picker-Dialog, JitPack only):
// a GregorianCalendar that also reads and sets the date in the Jalali (Solar Hijri) calendar, computed
// arithmetically (33-year cycles).
package ir.hamsaa.persiandatepicker.util

import java.util.GregorianCalendar

class PersianCalendar : GregorianCalendar() {
    val persianYear: Int get() = toJalali()[0]
    val persianMonth: Int get() = toJalali()[1]
    val persianDay: Int get() = toJalali()[2]

    fun setPersianDate(year: Int, month: Int, day: Int) {
        val g = jalaliToGregorian(year, month, day)
        set(g[0], g[1] - 1, g[2])
    }

    private fun toJalali() = gregorianToJalali(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH))

    companion object {
        private val DAYS_BEFORE_MONTH = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

        /** Gregorian (month 1..12) to Jalali [year, month 1..12, day]. */
        @JvmStatic
        fun gregorianToJalali(gy: Int, gm: Int, gd: Int): IntArray {
            val gy2 = if (gm > 2) gy + 1 else gy
            var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + DAYS_BEFORE_MONTH[gm - 1]
            var jy = -1595 + 33 * (days / 12053)
            days %= 12053
            jy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                jy += (days - 1) / 365
                days = (days - 1) % 365
            }
            return if (days < 186) intArrayOf(jy, 1 + days / 31, 1 + days % 31)
            else intArrayOf(jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30)
        }

        /** Jalali (month 1..12) to Gregorian [year, month 1..12, day]. */
        @JvmStatic
        fun jalaliToGregorian(year: Int, jm: Int, jd: Int): IntArray {
            val jy = year + 1595
            var days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd +
                if (jm < 7) (jm - 1) * 31 else (jm - 7) * 30 + 186
            var gy = 400 * (days / 146097)
            days %= 146097
            if (days > 36524) {
                days--
                gy += 100 * (days / 36524)
                days %= 36524
                if (days >= 365) days++
            }
            gy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                gy += (days - 1) / 365
                days = (days - 1) % 365
            }
            var gd = days + 1
            val leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0
            val monthDays = intArrayOf(31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
            var gm = 0
            while (gm < 12 && gd > monthDays[gm]) gd -= monthDays[gm++]
            return intArrayOf(gy, gm + 1, gd)
        }
    }
}

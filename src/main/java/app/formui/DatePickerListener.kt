package app.formui

import bp.a_2

/**
 * Two callbacks: numeric year, month and day, or a single a_2 value.
 */
interface DatePickerListener {
    fun onDateSet(year: Int, month: Int, day: Int)
    fun onDateSelected(persianCalendar: a_2)
}

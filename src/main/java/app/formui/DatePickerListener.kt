package app.formui

import ir.hamsaa.persiandatepicker.util.PersianCalendar


/**
 * Two callbacks: numeric year, month and day, or a single PersianCalendar value.
 */
interface DatePickerListener {
    fun onDateSet(year: Int, month: Int, day: Int)
    fun onDateSelected(persianCalendar: PersianCalendar)
}

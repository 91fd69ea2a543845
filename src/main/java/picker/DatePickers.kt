/*
 * Builds a dialog already set to the given date and sends its answer to one DatePickerListener, so
 * callers choose the picker by language and handle the result in one place.
 */
package picker

import android.app.DatePickerDialog
import android.content.Context
import app.formui.DatePickerListener
import ir.hamsaa.persiandatepicker.Listener
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import java.util.Calendar

/**
 * The two date pickers of the forms: the Jalali one for Persian and the Gregorian one otherwise.
 * Both report to the same DatePickerListener.
 */
object DatePickers {
    fun createPersianPicker(context: Context, calendar: PersianCalendar, listener: DatePickerListener): PersianDatePickerDialog =
        PersianDatePickerDialog(context)
            .setInitDate(calendar)
            .setListener(object : Listener {
                override fun onDateSelected(persianCalendar: PersianCalendar) = listener.onDateSelected(persianCalendar)
                // A dismissal is swallowed, so the listener hears nothing when the picker is
                // closed without a choice.
                override fun onDismissed() {}
            })

    /**
     * Calendar.MONTH and the dialog's callback month are both zero-based (March is 2), and the
     * month reaches onDateSet unchanged.
     */
    fun createDatePicker(context: Context, calendar: Calendar, listener: DatePickerListener): DatePickerDialog =
        DatePickerDialog(
            context,
            { _, year, month, day -> listener.onDateSet(year, month, day) },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
}

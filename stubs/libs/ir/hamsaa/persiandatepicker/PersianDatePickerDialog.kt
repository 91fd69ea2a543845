// Stand-in for the Persian date picker dialog (com.github.aliab:Persian-Date-Picker-Dialog, JitPack only):
// a plain dialog with year, month and day pickers in the Jalali calendar.
package ir.hamsaa.persiandatepicker

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import ir.hamsaa.persiandatepicker.util.PersianCalendar

interface Listener {
    fun onDateSelected(persianCalendar: PersianCalendar)
    fun onDismissed()
}

class PersianDatePickerDialog(private val context: Context) {
    private var positive = "OK"
    private var negative = "Cancel"
    private var today = "Today"
    private var todayVisible = false
    private var minYear = 1300
    private var maxYear = THIS_YEAR
    private var initDate = PersianCalendar()
    private var listener: Listener? = null
    private var actionTextColor = 0
    private var titleType = 0
    private var inBottomSheet = false

    fun setPositiveString(text: String) = apply { positive = text }
    fun setNegativeString(text: String) = apply { negative = text }
    fun setTodayButton(text: String) = apply { today = text }
    fun setTodayButtonVisible(visible: Boolean) = apply { todayVisible = visible }
    fun setMinYear(year: Int) = apply { minYear = year }
    fun setMaxYear(year: Int) = apply { maxYear = year }
    fun setInitDate(date: PersianCalendar) = apply { initDate = date }
    fun setActionTextColor(color: Int) = apply { actionTextColor = color }
    fun setTitleType(type: Int) = apply { titleType = type }
    fun setShowInBottomSheet(show: Boolean) = apply { inBottomSheet = show }
    fun setListener(listener: Listener) = apply { this.listener = listener }

    fun show() {
        val now = PersianCalendar()
        val top = if (maxYear == THIS_YEAR) now.persianYear else maxYear
        fun picker(min: Int, max: Int, value: Int) = NumberPicker(context).apply { minValue = min; maxValue = max; this.value = value.coerceIn(min, max) }
        val year = picker(minYear, maxOf(top, minYear), initDate.persianYear)
        val month = picker(1, 12, initDate.persianMonth)
        // Days run 1 to 31 in every month, so month 12 day 31 can be picked, while the library
        // shortens the later months.
        val day = picker(1, 31, initDate.persianDay)
        val row = LinearLayout(context).apply { addView(year); addView(month); addView(day) }
        // The title, action text colour and bottom-sheet settings are never read, so this is
        // always a plain alert dialog without the library's date title.
        val builder = AlertDialog.Builder(context).setView(row)
            .setPositiveButton(positive) { _, _ ->
                listener?.onDateSelected(PersianCalendar().apply { setPersianDate(year.value, month.value, day.value) })
            }
            .setNegativeButton(negative) { _, _ -> listener?.onDismissed() }
        if (todayVisible) builder.setNeutralButton(today) { _, _ -> listener?.onDateSelected(PersianCalendar()) }
        builder.show()
    }

    companion object {
        const val THIS_YEAR = -1
        const val WEEKDAY_DAY_MONTH_YEAR = 2
    }
}

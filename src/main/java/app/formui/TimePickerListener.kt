/*
 * Callback that receives a chosen time as hour and minute.
 */
package app.formui

interface TimePickerListener {
    fun onTimeSet(hour: Int, minute: Int)
}

/*
 * Shows a time picker that opens at the current hour and minute and follows the device's 12- or
 * 24-hour setting. Once the dialog is shown, its buttons are recoloured. The chosen time goes to
 * the listener given through setTimeListener, and if no listener has been set by the time the user
 * confirms, the selection is dropped.
 */
package co.cyrobex.formCommon.base

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.formui.TimePickerListener
import app.resources7.ColorResources
import java.util.Calendar

class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {
  private var timeListener: TimePickerListener? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val c = Calendar.getInstance()
    val hour = c[Calendar.HOUR_OF_DAY]
    val minute = c[Calendar.MINUTE]
    val timePickerDialog =
      TimePickerDialog(requireContext(), this, hour, minute,
        DateFormat.is24HourFormat(activity))
    // The buttons can be looked up only after the dialog is shown, so they are coloured in the
    // show listener, and each lookup is null-checked because a button may be absent.
    timePickerDialog.setOnShowListener {
      val negativeButton = timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
      if (negativeButton != null) {
        negativeButton.setTextColor(
          ContextCompat.getColor(requireContext(), ColorResources.colorMediumGray)
        )
      }
      val positiveButton = timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
      if (positiveButton != null) {
        positiveButton.setTextColor(
          ContextCompat.getColor(requireContext(), ColorResources.colorAccent2)
        )
      }
      val neutralButton = timePickerDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
      if (neutralButton != null) {
        neutralButton.setTextColor(
          ContextCompat.getColor(requireContext(), ColorResources.colorCaltenorSecond)
        )
      }
    }
    return timePickerDialog
  }

  /**
   * hourOfDay is always 0–23 whatever the display format, so a choice of 2:30 PM arrives as 14 and
   * 30.
   */
  override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
    timeListener?.onTimeSet(hourOfDay, minute)
  }

  fun setTimeListener(timeListener: TimePickerListener) {
    this.timeListener = timeListener
  }

}

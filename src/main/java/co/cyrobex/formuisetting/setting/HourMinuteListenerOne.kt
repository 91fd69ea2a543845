/*
 * Handles a picked time by building a time string, saving it in a shared reference cell and
 * passing it to the activity under a single key.
 */
package co.cyrobex.formuisetting.setting

import app.formui.TimePickerListener
import kotlin.jvm.internal.Ref

internal class HourMinuteListenerOne(
  private val time: Ref.ObjectRef<String>,
  private val activity: SettingActivity,
  private val key: String
) : TimePickerListener {
  override fun onTimeSet(hour: Int, minute: Int) {
    // Hour and minute are not zero-padded, so 9 and 5 become "9:5:00".
    time.element = "${hour}:${minute}:00"
    activity.setSubmitDateTimeText(key, time.element)
    activity.storeSubmitDateTime(key, time.element)
  }
}

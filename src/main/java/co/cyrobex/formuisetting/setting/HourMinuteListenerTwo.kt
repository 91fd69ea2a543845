/*
 * Handles a picked time like the single-key listener, but shows the text under the start key and
 * stores the value under the end key.
 */
package co.cyrobex.formuisetting.setting

import app.formui.TimePickerListener
import kotlin.jvm.internal.Ref

internal class HourMinuteListenerTwo(
  private val time: Ref.ObjectRef<String>,
  private val activity: SettingActivity,
  private val startKey: String,
  private val endKey: String
) : TimePickerListener {
  override fun onTimeSet(hour: Int, minute: Int) {
    // Writing into the shared reference lets the creator of this listener read the latest picked
    // time afterwards.
    time.element = "${hour}:${minute}:00"
    activity.setSubmitDateTimeText(startKey, time.element)
    activity.storeSubmitDateTime(endKey, time.element)
  }
}

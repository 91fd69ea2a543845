/*
 * Records that the prompt should not appear again, then closes the activity.
 */
package co.cyrobex.caltenor.home

import android.content.DialogInterface
import android.content.SharedPreferences

class DontShowAgainClickListener(
    private val prefsEditor: SharedPreferences.Editor?,
    private val activity: NewHomeActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        prefsEditor?.apply {
            putBoolean("dontshowagain", true)
            // commit writes synchronously, so the flag is stored before finish runs.
            commit()
        }
        activity.finish()
    }
}

/*
 * Sends every dialog click to the activity's openPlanOrBilling, whatever button index arrives.
 */
package co.cyrobex.formuisetting.edit

import android.content.DialogInterface

class DialogClickListener(private val activity: EditViewFormActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        activity.openPlanOrBilling()
    }
}

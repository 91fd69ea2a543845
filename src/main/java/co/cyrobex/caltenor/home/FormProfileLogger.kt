/*
 * Logs a non-null form profile. When the profile's plan has a non-null slug, it also logs the plan
 * and writes that slug to AppConstants.refreshToken.
 */
package co.cyrobex.caltenor.home

import co.cyrobex.formModel.account.signIn.FormProfile
import co.cyrobex.common.Logger
import app.util.AppConstants

class FormProfileLogger : (FormProfile?) -> Unit {
    override fun invoke(userProfile: FormProfile?) {
        if (userProfile != null) {
            Logger.log("FormProfile " + userProfile)
            val plan = userProfile.plan
            if (plan != null) {
                val slug = plan.slug
                if (slug != null) {
                    Logger.log("plan " + plan)
                    AppConstants.refreshToken = slug
                }
            }
        }
    }

    companion object {
        /**
         * Single shared instance, since the class holds no fields.
         */
        val instance = FormProfileLogger()
    }
}

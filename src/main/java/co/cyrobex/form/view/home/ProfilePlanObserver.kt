/*
 * Observes profile data and copies the plan's slug into AppConstants.refreshToken; it does nothing
 * when the profile, the plan or the slug is null.
 */
package co.cyrobex.form.view.home

import co.cyrobex.common.config.AdConfig
import app.util.AppConstants
import androidx.lifecycle.Observer
import co.cyrobex.formModel.account.profile.FormProfileData
import timber.log.Timber

object ProfilePlanObserver : Observer<FormProfileData?> {
    override fun onChanged(t: FormProfileData?) {
        t?.let {formProfileData->
            formProfileData.profile?.plan?.let {plan ->
            plan.slug?.let {plnName->
                Timber.d("plan $plan")
                // Overwrites the global value each time a non-null slug arrives.
                AppConstants.refreshToken = plnName
            }
        }

        }
    }

}

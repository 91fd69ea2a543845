package co.cyrobex.form.view.home

import androidx.lifecycle.Observer
import app.core.common.util.AdConfig
import co.cyrobex.formModel.account.profile.FormProfileData
import timber.log.Timber

/**
 * A single shared instance serves every observing fragment. The slug is passed on only when
 * profile, plan and slug are all non-null; otherwise AdConfig is left unchanged.
 */
object ProfilePlanObserver : Observer<FormProfileData> {
    override fun onChanged(t: FormProfileData?) {
        t?.let {formProfileData->
            formProfileData.profile?.plan?.let {plan ->
            plan.slug?.let {plnName->
                Timber.d("plan $plan")
                AdConfig.setPlanSlug(plnName)
            }
        }

        }
    }

}

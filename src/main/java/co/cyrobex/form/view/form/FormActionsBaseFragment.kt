/*
 * Gives fragments a FormActionHandler whose toggle, refresh and reload callbacks do nothing, and
 * hands a Koin-supplied ProfileFormViewModel to the base fragment.
 */
package co.cyrobex.form.view.form

import android.graphics.drawable.Drawable
import app.base.BaseViewModel
import co.cyrobex.common.base.BaseFragment
import app.formui.FormActionHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.form.viewmodel.ProfileFormViewModel

open class FormActionsBaseFragment: BaseFragment() , FormActionHandler {

    /**
     * Resolved lazily by Koin on first access.
     */
    val viewModel by viewModel<ProfileFormViewModel>()

    override fun setToggleState(string: String, drawable: Drawable) {
    }

    override fun refresh() {
    }

    override fun reloadForms() {
    }

    /**
     * Returns that same instance, so the base class and subclasses share one view model.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return  viewModel
    }

}

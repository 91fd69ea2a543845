package co.cyrobex.cdp.view.customers.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Wraps the Koin lookup as a () -> ViewModel so the field view model is created on demand for
 * owner.
 */
class FieldViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override operator fun invoke(): FieldViewModel =
        owner.getViewModel(FieldViewModel::class, qualifier, parameters)
}

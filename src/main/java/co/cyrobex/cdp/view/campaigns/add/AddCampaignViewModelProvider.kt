package co.cyrobex.cdp.view.campaigns.add

import androidx.lifecycle.ViewModelStoreOwner

import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves FieldViewModel through Koin against owner's ViewModelStore; qualifier and parameters
 * may be null for the default definition.
 */
class AddCampaignViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FieldViewModel> {
    override operator fun invoke(): FieldViewModel {
        return owner.getViewModel(FieldViewModel::class, qualifier, parameters)
    }
}

/*
 * Resolves a CustomerDetailViewModel through Koin's root scope for the given owner, qualifier and
 * parameters. Calling the provider as a function returns that view model.
 */
package co.cyrobex.cdp.view.customers.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import cdp.modules.app.ui.customer.viewmodel.CustomerDetailViewModel
import org.koin.androidx.viewmodel.ext.android.getLazyViewModelForClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class CustomerDetailViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Builds a lazy wrapper and reads its value at once, so resolution happens on each call.
     */
    override operator fun invoke(): CustomerDetailViewModel =
        getLazyViewModelForClass(CustomerDetailViewModel::class, owner, GlobalContext.get().scopeRegistry.rootScope, qualifier, parameters = parameters).value
}

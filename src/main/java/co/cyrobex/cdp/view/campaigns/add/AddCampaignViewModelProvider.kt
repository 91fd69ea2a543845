/*
 * Acts as a zero-argument factory that resolves a FieldViewModel through Koin's root scope. The
 * owner, qualifier and parameter supplier given at construction are passed on to Koin unchanged.
 */
package co.cyrobex.cdp.view.campaigns.add

import androidx.lifecycle.ViewModelStoreOwner

import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getLazyViewModelForClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class AddCampaignViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FieldViewModel> {
    override operator fun invoke(): FieldViewModel {
        // Reads value at once, so every invoke resolves the view model from the owner's store
        // immediately instead of deferring it.
        return getLazyViewModelForClass(FieldViewModel::class, owner, GlobalContext.get().scopeRegistry.rootScope, qualifier, parameters = parameters).value
    }
}

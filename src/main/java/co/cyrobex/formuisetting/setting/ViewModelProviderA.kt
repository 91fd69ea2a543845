/*
 * Produces the factory for FormEditorViewModel: each call gets a store holder from the producer
 * and passes the scope and a parameter bundle to viewModelFactory.
 */
package co.cyrobex.formuisetting.setting

import androidx.lifecycle.ViewModelProvider
import app.di13.ViewModelParameters
import app.di13.ViewModelStoreHolder
import app.di.viewModelFactory
import app.form.viewmodel.FormEditorViewModel
import app.qualifier.Qualifier
import app.scope.Scope

internal class ViewModelProviderA(
  private val storeProducer: () -> ViewModelStoreHolder,
  private val qualifier: Qualifier?,
  private val parameters: Function0<Any?>,
  private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory {
      
      // The producer runs on every invoke, so the store owner and state registry come from this
      // call, not from construction.
      val storeHolder = storeProducer()
    
    // The bundle holds the target class, the optional qualifier, the lazy parameters and the
    // holder's store owner and registry.
    return viewModelFactory(
        scope,
        ViewModelParameters(FormEditorViewModel::class, qualifier, null, parameters, storeHolder.storeOwner, storeHolder.stateRegistry)
    )
  }
}

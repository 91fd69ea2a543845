/*
 * Builds a ViewModelProvider.Factory for SettingsViewModel whenever it is invoked. Each call asks
 * the holder provider for a holder, then passes that holder's store owner and state registry to
 * viewModelFactory, along with the qualifier, the parameters lambda and the nullable scope.
 */
package co.cyrobex.formuisetting.edit

import androidx.lifecycle.ViewModelProvider
import app.di13.ViewModelParameters
import app.di13.ViewModelStoreHolder
import di.viewModelFactory
import app.form.viewmodel.SettingsViewModel
import extras.CreationExtras
import scope.Scope

class ViewModelCreationLambdaSecond (
    private val holderProvider: Function0<ViewModelStoreHolder>,
    private val qualifier: CreationExtras,
    private val parameters: () -> Any?,
    private val scope: Scope?,
) : Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory {
      val holder = holderProvider()
      val storeOwner = holder.storeOwner
      val stateRegistry = holder.stateRegistry
      // The third ViewModelParameters argument is always null. The parameters lambda is forwarded
      // as a function and is not evaluated at this point.
      return viewModelFactory(
          scope,
          ViewModelParameters(
              SettingsViewModel::class,
              qualifier,
              null,
              parameters,
              storeOwner,
              stateRegistry
          ))
  }
}

/*
 * Builds a view-model store holder from the activity on each invoke, deferring creation until a
 * caller needs it.
 */
package co.cyrobex.formuisetting.setting

import androidx.activity.ComponentActivity
import app.compat.ComponentScopeOwner
import app.di13.ViewModelStoreHolder

internal class ScopeProviderB(private val activity: ComponentActivity) : Function0<ViewModelStoreHolder> {
  override operator fun invoke(): ViewModelStoreHolder {
    // The as? cast yields null instead of throwing when the activity is not a ComponentScopeOwner.
    return ViewModelStoreHolder.create(
      activity,
      activity as? ComponentScopeOwner
    )
  }
}

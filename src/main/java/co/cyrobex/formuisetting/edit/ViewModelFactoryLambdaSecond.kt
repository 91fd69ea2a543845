/*
 * Returns a new ViewModelStoreHolder for the activity on each invoke. It passes the activity as
 * ComponentScopeOwner when the cast succeeds, and null when it does not.
 */
package co.cyrobex.formuisetting.edit

import androidx.activity.ComponentActivity
import app.compat.ComponentScopeOwner
import app.di13.ViewModelStoreHolder

internal class ViewModelFactoryLambdaSecond(private val activity: ComponentActivity) : Function0<ViewModelStoreHolder> {

  override fun invoke(): ViewModelStoreHolder {
    return ViewModelStoreHolder.create(this.activity, this.activity as? ComponentScopeOwner)
  }
}

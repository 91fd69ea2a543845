/*
 * Supplies the activity's ViewModelStore lazily, reading the property each time the function is
 * invoked.
 */
package co.cyrobex.formuisetting.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProviderC(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}

/*
 * Gives the activity's ViewModelStore each time it is invoked, reading the property only at that
 * moment.
 */
package co.cyrobex.formuisetting.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambdaThird(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}

package co.cyrobex.formuisetting.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Reads the activity's ViewModelStore on each invocation, not when this object is constructed.
 */
internal class ViewModelStoreLambdaThird(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    val viewModelStore: androidx.lifecycle.ViewModelStore = this.activity.viewModelStore
    return viewModelStore
  }
}

/*
 * Gives callers the activity's ViewModelStore, so home view models are kept per activity.
 */
package co.cyrobex.caltenor.home

import androidx.activity.ComponentActivity

class HomeViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Hands out the owner activity's ViewModelStore each time it is invoked.
 */
package co.cyrobex.caltenor.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondViewModelStoreProvider(private val ownerActivity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerActivity.viewModelStore
    }
}

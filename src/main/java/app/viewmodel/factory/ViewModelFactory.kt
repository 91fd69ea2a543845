/*
 * Builds ViewModels for ViewModelProvider by finding an initializer whose class exactly equals the
 * requested class, so a subclass or superclass of a registered class does not match.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    vararg val initializers: Initializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // The last initializer registered for the requested class wins.
        for (initializer in initializers) {
            // Every matching initializer is invoked, so an earlier duplicate still builds a
            // ViewModel that is then discarded.
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer.invoke(
                    extras
                ) as? T
            }
        }

        // viewModel is null here only when no class matched, and that case throws with the
        // requested class name.
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}

/*
 * Collects class and lambda pairs in call order; adding the same class twice keeps both pairs.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers = mutableListOf<Initializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        initializers += Initializer(clazz.java, initializer)
    }

    /**
     * toTypedArray copies the list, so initializers added after build do not reach an already
     * built factory.
     */
    fun build(): ViewModelProvider.Factory =
        ViewModelFactory(*initializers.toTypedArray())
}

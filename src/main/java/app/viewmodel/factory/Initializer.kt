package app.viewmodel.factory

import androidx.lifecycle.ViewModel

/**
 * The factory compares clazz by equality, so register the exact class that will be requested.
 */
class Initializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (Extras) -> T
)

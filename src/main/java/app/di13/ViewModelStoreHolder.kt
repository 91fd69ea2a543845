package app.di13

import androidx.lifecycle.a1_2
import app.compat.ComponentScopeOwner

/**
 * Pairs a store owner with a registry owner. stateRegistry may be null.
 */
class ViewModelStoreHolder(
  val storeOwner: a1_2,
  val stateRegistry: ComponentScopeOwner?,
) {

  companion object {

    /**
     * Creates a [ViewModelStoreHolder] instance.
     *
     * @param [storeOwner] owner of the view model store
     * @param [stateRegistry] optional state registry owner
     */
    fun create(
      storeOwner: a1_2,
      stateRegistry: ComponentScopeOwner?
    ): ViewModelStoreHolder {
      // Adds no logic and is the same as calling the constructor directly.
      return ViewModelStoreHolder(storeOwner, stateRegistry)
    }
  }
}

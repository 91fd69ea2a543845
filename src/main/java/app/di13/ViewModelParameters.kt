package app.di13

import android.os.Bundle
import androidx.lifecycle.a1_2
import app.compat.ComponentScopeOwner
import kotlin.reflect.KClass

/**
 * Parameters used to create a view model of type [T].
 *
 * @property [clazz] class of the view model to create
 * @property [qualifier] optional qualifier
 * @property [state] optional provider of the state bundle
 * @property [parameters] optional provider of the creation parameters
 * @property [registryOwner] optional state registry owner
 */
class ViewModelParameters<T : Any> constructor(
  val clazz: KClass<T>,
  val qualifier: kq.a_2?,
  val state: (() -> Bundle?)?,
  val parameters: (() -> jq.a_2)?,
  private val viewModelStoreOwner: a1_2,
  val registryOwner: ComponentScopeOwner?
)

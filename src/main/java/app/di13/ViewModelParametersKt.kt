package app.di13

import androidx.lifecycle.ViewModel
import androidx.lifecycle.r0_2
import androidx.lifecycle.v0_2
import aq.a_2

/**
 * Creates the factory for [viewModelParameters]; which factory is used depends on whether
 * a registry owner is present.
 */
inline fun <reified T : ViewModel> mq.a_2.viewModelFactory(
  viewModelParameters: ViewModelParameters<T>
): v0_2.b_2 = when {
  // A non-null registry owner selects r0_2. Otherwise a_2 is built from the same two arguments.
  viewModelParameters.registryOwner != null -> r0_2(this, viewModelParameters)
  else -> a_2(this, viewModelParameters)
}

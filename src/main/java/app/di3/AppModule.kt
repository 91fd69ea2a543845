/*
 * Registers a Koin module that builds ChangePassViewModel, resolving its repository and
 * dispatchers through the named qualifiers "UserRepositoryImpl" and "dispatchers".
 */
package app.di3

import app.changepass.ChangePassViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModule {
    val appModule = module {
        viewModel {
            ChangePassViewModel(
                repository = get(named("UserRepositoryImpl")),
                dispatchers = get(named("dispatchers"))
            )
        }
    }
}

/*
 * Registers the password-reset and auth view models with Koin, resolving each constructor
 * dependency by a string qualifier.
 */
package app.di

import app.login.AuthViewModel
import auth.resetpassword.ResetPassViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module declaring the view model together with its named dependencies.
 */
val module: Module = module {
    viewModel { ResetPassViewModel(repository = get(named("UserRepositoryImpl")), dispatchers = get(named("dispatchers"))) }
    // A qualifier with no matching definition makes resolution fail when the view model is first
    // requested.
    viewModel { AuthViewModel(get(named("UserRepositoryImpl")), get(named("SharedRepositoryImpl")), get(named("dispatchers"))) }
}

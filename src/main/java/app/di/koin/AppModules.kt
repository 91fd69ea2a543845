/*
 * Registers a Koin module that builds WorkspaceViewModel through the viewModel factory. Each of
 * its six repository arguments is resolved by a named qualifier.
 */
package app.di.koin

import app.di5.CategoryRepositoryKey
import app.di5.FormDataRepositoryKey
import app.di5.ProfileRepositoryKey
import app.resources4.WorkspaceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each named key must match a definition registered in some loaded module, or Koin throws when the
 * view model is first requested.
 */
val appModule = module {
    // --- AppViewModels ---
    viewModel { WorkspaceViewModel(get(named("SharedRepositoryImpl")),
            get(named("UserRepositoryImpl")), get(named(FormDataRepositoryKey.value)),
            get(named(CategoryRepositoryKey.value)), get(named("DataRepository")),
            get(named(ProfileRepositoryKey.value))) }
}

package co.cyrobex.form.di

import app.di5.FormzRepositoryKey
import app.form.viewmodel.SearchFormViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The view models of the forms home that no other module provides: search, over the form
 * backend's FormApi ("FormzRepo").
 */
val formsModule = module {
    viewModel { SearchFormViewModel(get(named(FormzRepositoryKey.value))) }
}

package co.cyrobex.formresponses.di

import app.di5.FormzRepositoryKey
import app.form.viewmodel.RowListViewModel
import app.form.viewmodel.SubmitRowViewModel
import app.form.viewmodel.TagFormViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The responses of a form: the rows list, one row (its tags, its deletion, the form's statistics)
 * and the form's row tags, all over the form backend's FormApi.
 */
val responsesModule = module {
    viewModel { RowListViewModel(get(named(FormzRepositoryKey.value))) }
    viewModel { SubmitRowViewModel(get(named(FormzRepositoryKey.value))) }
    viewModel { TagFormViewModel(get(named(FormzRepositoryKey.value))) }
}

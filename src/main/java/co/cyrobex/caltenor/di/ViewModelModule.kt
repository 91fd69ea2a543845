/*
 * Declares each view model with Koin's viewModel DSL, so each lives in its owner's ViewModel
 * scope. Repositories are resolved by the qualifier strings held in di5's key objects, or by the
 * names UserRepositoryImpl and SharedRepositoryImpl.
 */
package co.cyrobex.caltenor.di

import app.di5.AccessRepositoryKey
import app.di5.CategoryRepositoryKey
import app.di5.LiveRepositoryKey
import app.di5.ProfileRepositoryKey
import app.di5.TemplateRepositoryKey
import app.form.viewmodel.AddressFormViewModel
import app.form.viewmodel.BusinessViewModel
import app.form.viewmodel.CategoryAccessViewModel
import app.form.viewmodel.FolderViewModel
import app.form.viewmodel.FormAccessViewModel
import app.form.viewmodel.MessageViewModel
import app.form.viewmodel.ProfileFormViewModel
import app.form.viewmodel.TemplateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The view models of the home screens and the form lists, over the repositories of di5. */
val viewModelModule = module {
    viewModel { BusinessViewModel(get(named("UserRepositoryImpl"))) }
    // Takes no dependencies.
    viewModel { MessageViewModel() }
    viewModel { ProfileFormViewModel(get(named(ProfileRepositoryKey.value)), get(named("SharedRepositoryImpl"))) }
    viewModel { FolderViewModel(get(named(CategoryRepositoryKey.value))) }
    viewModel { TemplateViewModel(get(named(TemplateRepositoryKey.value))) }
    // Uses the same template qualifier as TemplateViewModel, plus the form-data repository.
    viewModel { app.forms.ui.view.form.templates.TemplatesViewModel(get(named(TemplateRepositoryKey.value)), get(named(app.di5.FormDataRepositoryKey.value))) }
    // This and CategoryAccessViewModel resolve the same AccessRepositoryKey qualifier.
    viewModel { FormAccessViewModel(get(named(AccessRepositoryKey.value))) }
    viewModel { CategoryAccessViewModel(get(named(AccessRepositoryKey.value))) }
    viewModel { AddressFormViewModel(get(named(LiveRepositoryKey.value))) }
}

package co.cyrobex.formuisetting.di

import api.form.FormApi
import api.form.FormApiImpl
import app.di5.FieldRepositoryKey
import app.di5.FileRepositoryKey
import app.di5.FormDataRepositoryKey
import app.di5.FormzRepositoryKey
import app.form.viewmodel.FieldEditViewModel
import app.form.viewmodel.FormEditorViewModel
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.FormViewModel2
import app.form.viewmodel.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The form editor and the form settings: the FormApi of the form backend ("FormzRepo") and the
 * view models the two screens and the field sheet take.
 */
val editorModule = module {
    single<FormApi>(named(FormzRepositoryKey.value)) {
        FormApiImpl(get(named("FormzDatasource")), get(named("SubmitDatasource")), get(), get(), get())
    }
    viewModel { FormViewModel2(get(named(FormzRepositoryKey.value)), get(named(FieldRepositoryKey.value))) }
    viewModel { FieldEditViewModel(get(named(FieldRepositoryKey.value))) }
    viewModel { FormEditorViewModel(get(named(FormzRepositoryKey.value))) }
    viewModel { FormViewModel(get(named(FormDataRepositoryKey.value)), get(named(FieldRepositoryKey.value)), get(named(FileRepositoryKey.value))) }
    viewModel { SettingsViewModel(get(named("SharedRepositoryImpl"))) }
}

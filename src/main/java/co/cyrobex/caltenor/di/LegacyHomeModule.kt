package co.cyrobex.caltenor.di

import app.core.form.main.onboarding.AppPreferences
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The older home's own view model (the app grid's spotlight flag); its other view models are the current ones. */
val legacyHomeModule = module {
    viewModel { AppPreferences(get(named("SharedRepositoryImpl")), get()) }
}

package co.cyrobex.caltenor.di

import app.dispatchers.DispatcherProvider
import app.prefs.PreferenceStore
import app.prefs.SharedPreferenceStore
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** What the view models share: their dispatchers and the stored session (language, tokens). */
val sessionModule = module {
    single(named("dispatchers")) { DispatcherProvider() }
    single<PreferenceStore>(named("SharedRepositoryImpl")) { SharedPreferenceStore(get()) }
}

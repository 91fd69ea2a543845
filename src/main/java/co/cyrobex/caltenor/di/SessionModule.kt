package co.cyrobex.caltenor.di

import android.content.SharedPreferences
import app.dispatchers.DispatcherProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** What the view models share: their dispatchers and the stored session (language, tokens). */
val sessionModule = module {
    single(named("dispatchers")) { DispatcherProvider() }
    single<SharedPreferences> { app.prefs2.providePreferences(androidApplication()) }
}

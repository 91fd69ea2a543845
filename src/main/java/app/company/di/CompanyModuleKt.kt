/*
 * Registers with Koin one shared PrefsHolder named "CompanyRepo", built from the
 * "CompanyDatasource" service holder and the preferences that providePreferences returns for the
 * application.
 */
package app.company.di

import app.company.CompanyServiceHolder
import app.di6.providePreferences
import app.preferences2.PrefsHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module providing the company repository.
 */
val companyModule: Module = module {
    single(named("CompanyRepo")) {
        PrefsHolder(
            get<CompanyServiceHolder>(named("CompanyDatasource")),
            providePreferences(androidApplication())
        )
    }
}

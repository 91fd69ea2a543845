package co.cyrobex.caltenor.di

import co.cyrobex.formLocal.FormBuilderDB
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The form builder's Room cache and the DAOs the form repositories take. */
val formDatabaseModule = module {
    single { FormBuilderDB.create(androidContext()) }
    factory { get<FormBuilderDB>().folderDao() }
    factory { get<FormBuilderDB>().formDao() }
    factory { get<FormBuilderDB>().formFieldsDao() }
    factory { get<FormBuilderDB>().keyDao() }
    factory { get<FormBuilderDB>().profileDao() }
    factory { get<FormBuilderDB>().redditKeyDao() }
    factory { get<FormBuilderDB>().submitDao() }
}

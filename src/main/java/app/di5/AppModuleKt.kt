package app.di5

import app.access.AccessRepository
import access.AccessRepositoryImpl
import accesssource.AccessDatasource
import android.content.SharedPreferences
import category.CategoryRepository
import category.CategoryRepositoryImpl
import categorysource.CategoryDatasource
import app.db.dao.FolderDao
import app.db.dao.FormDao
import app.db.dao.FormFieldsDao
import app.db.dao.KeyDao
import app.db.dao.ProfileDao
import dao.RedditDao
import app.db.dao.SubmitDao
import field.FieldRepository
import field.FieldRepositoryImpl
import fieldsource.FieldDatasource
import file.FileRepository
import file.FileRepositoryImpl
import filesource.FileDatasource
import formdata.FormDataRepository
import formdata.FormDataRepositoryImpl
import formdatasource.FormDataDatasource
import formz.FormzRepository
import formz.FormzRepositoryImpl
import formzsource.FormzDatasource
import live.LiveRepository
import live.LiveRepositoryImpl
import livesource.LiveDatasource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import profile.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import profilesource.ProfileDatasource
import row.RowRepository
import row.RowRepositoryImpl
import rowsource.RowDatasource
import stat.StatRepository
import stat.StatRepositoryImpl
import statsource.StatDatasource
import app.submit.SubmitRepository
import submit.SubmitRepositoryImpl
import submitsource.SubmitDatasource
import template.TemplateRepository
import template.TemplateRepositoryImpl
import templatesource.TemplateDatasource

// Repository singletons, each bound under its own named qualifier and built on a named datasource.
val appModule: Module = module(override = true) {
    // override = true lets each binding here replace an earlier one with the same type and
    // qualifier instead of failing at startup. Each single is built once, on first request, and
    // shared by every caller in the container.
    single<FormzRepository>(named(FormzRepositoryKey.value)) {
        // The datasource qualifiers are literal strings and must match the names the datasources
        // were declared under exactly. A mismatch only fails when this repository is first
        // resolved, not when the module loads.
        FormzRepositoryImpl(
            get<FormzDatasource>(named("FormzDatasource")),
            get<FormDao>(),
            get<FolderDao>(),
            get<SubmitDao>(),
            get<FormFieldsDao>(),
            get<KeyDao>(),
            get<RedditDao>(),
            get<SharedPreferences>()
        )
    }
    // Callers must ask with the same named key. A plain get<FieldRepository>() will not find this
    // binding.
    single<FieldRepository>(named(FieldRepositoryKey.value)) {
        FieldRepositoryImpl(
            get<FieldDatasource>(named("FieldDatasource")),
            get<FormFieldsDao>()
        )
    }
    single<CategoryRepository>(named(CategoryRepositoryKey.value)) {
        CategoryRepositoryImpl(
            get<CategoryDatasource>(named("CategoryDatasource")),
            get<FolderDao>(),
            get<RedditDao>(),
            get<SharedPreferences>()
        )
    }
    single<AccessRepository>(named(AccessRepositoryKey.value)) {
        AccessRepositoryImpl(
            get<AccessDatasource>(named("AccessDatasource"))
        )
    }
    single<LiveRepository>(named(LiveRepositoryKey.value)) {
        LiveRepositoryImpl(
            get<LiveDatasource>(named("LiveDatasource"))
        )
    }
    single<ProfileRepository>(named(ProfileRepositoryKey.value)) {
        ProfileRepositoryImpl(
            get<ProfileDatasource>(named("ProfileDatasource")),
            get<ProfileDao>()
        )
    }
    single<RowRepository>(named(RowRepositoryKey.value)) {
        RowRepositoryImpl(
            get<RowDatasource>(named("RowDatasource"))
        )
    }
    single<StatRepository>(named(StatRepositoryKey.value)) {
        StatRepositoryImpl(
            get<StatDatasource>(named("StatDatasource"))
        )
    }
    single<SubmitRepository>(named(SubmitRepositoryKey.value)) {
        SubmitRepositoryImpl(
            get<SubmitDatasource>(named("SubmitDatasource")),
            get<SubmitDao>()
        )
    }
    single<FormDataRepository>(named(FormDataRepositoryKey.value)) {
        // Shares FormDao, KeyDao and SharedPreferences with FormzRepositoryImpl.
        FormDataRepositoryImpl(
            get<FormDataDatasource>(named("FormDataDatasource")),
            get<FormDao>(),
            get<KeyDao>(),
            get<SharedPreferences>()
        )
    }
    single<FileRepository>(named(FileRepositoryKey.value)) {
        FileRepositoryImpl(
            get<FileDatasource>(named("FileDatasource"))
        )
    }
    single<TemplateRepository>(named(TemplateRepositoryKey.value)) {
        TemplateRepositoryImpl(
            get<TemplateDatasource>(named("TemplateDatasource"))
        )
    }
}

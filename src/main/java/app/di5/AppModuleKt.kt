/*
 * Registers one lazily built singleton per repository or service in a Koin module, each under a
 * qualifier taken from a key object's value. Each builder resolves a remote source by a fixed
 * string qualifier, and some also take DAOs and SharedPreferences by type alone. All of these must
 * be bound by other modules in the same container. Otherwise the failure appears on the first
 * request for that repository, not when the module loads.
 */
package app.di5

import android.content.SharedPreferences
import app.access.AccessRepository
import app.access.service.AccessService2
import app.access.service.AccessServiceImpl
import app.api.form.FormApiClient
import app.db.dao.FolderDao
import app.db.dao.FormDao
import app.db.dao.FormFieldsDao
import app.db.dao.KeyDao
import app.db.dao.ProfileDao
import app.db.dao.RedditKeyDao
import app.db.dao.SubmitDao
import app.files.FileUploader
import app.folders.FolderRepository
import app.folders.FolderRepositoryImpl
import app.folders.api.FolderApi
import app.form.data.FormRepository
import app.form.data.FormRepositoryImpl
import app.form.remote.FormFieldApi
import app.formsubmit.FormSubmitHolder
import app.liveaddress.api.LiveAddressApi
import app.liveaddress.api.LiveAddressRepository
import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import app.submit.SubmitRepository
import app.upload.UploadService
import app.upload.UploadServiceImpl
import co.cyrobex.formRemote.live.FormLiveService
import form.field.repo.FormFieldRepository
import form.field.repo.FormFieldRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import template.TemplateRepository
import app.profile3.ProfileRepository as ProfileDatasource
import valrovik.FormRepository as TemplateFormRepository
import valrovik.FormRepositoryImpl as TemplateFormRepositoryImpl

// Repository singletons, each bound under its own named qualifier and built on a named datasource.
val appModule: Module = module {
    // Each single is built once, on first request, and shared by every caller in the container.
    // Callers must ask with the same named key. A plain get<FormFieldRepository>() will not find this
    // binding.
    single<FormFieldRepository>(named(FieldRepositoryKey.value)) {
        // The field source is looked up by name, while the DAO is looked up by type alone.
        FormFieldRepositoryImpl(
            get<FormFieldApi>(named("FieldDatasource")),
            get<FormFieldsDao>()
        )
    }
    single<FolderRepository>(named(CategoryRepositoryKey.value)) {
        // SharedPreferences is resolved through the same unnamed binding that FormRepositoryImpl
        // uses below.
        FolderRepositoryImpl(
            get<FolderApi>(named("CategoryDatasource")),
            get<FolderDao>(),
            get<RedditKeyDao>(),
            get<SharedPreferences>()
        )
    }
    single<AccessService2>(named(AccessRepositoryKey.value)) {
        // The qualifier string has to match the datasource's registration exactly, or this lookup
        // fails.
        AccessServiceImpl(
            get<AccessRepository>(named("AccessDatasource"))
        )
    }
    single<LiveAddressApi>(named(LiveRepositoryKey.value)) {
        // Callers receive LiveAddressApi and never see the concrete LiveAddressRepository type.
        LiveAddressRepository(
            get<FormLiveService>(named("LiveService"))
        )
    }
    single<ProfileRepository>(named(ProfileRepositoryKey.value)) {
        // ProfileDatasource is app.profile3.ProfileRepository, a different type from the
        // ProfileRepository bound here.
        ProfileRepositoryImpl(
            get<ProfileDatasource>(named("ProfileDatasource")),
            get<ProfileDao>()
        )
    }
    single<SubmitRepository>(named(SubmitRepositoryKey.value)) {
        // SubmitRepository serves as both the binding type and its implementation.
        SubmitRepository(
            get<FormSubmitHolder>(named("SubmitDatasource")),
            get<SubmitDao>()
        )
    }
    single<FormRepository>(named(FormDataRepositoryKey.value)) {
        FormRepositoryImpl(
            get<FormApiClient>(named("FormDataDatasource")),
            get<FormDao>(),
            get<KeyDao>(),
            get<SharedPreferences>()
        )
    }
    single<UploadService>(named(FileRepositoryKey.value)) {
        UploadServiceImpl(
            get<FileUploader>(named("FileDatasource"))
        )
    }
    single<TemplateFormRepository>(named(TemplateRepositoryKey.value)) {
        // TemplateFormRepository is valrovik.FormRepository, kept apart from
        // app.form.data.FormRepository by type and by qualifier.
        TemplateFormRepositoryImpl(
            get<TemplateRepository>(named("TemplateDatasource"))
        )
    }
}

package app.di.koin

import app.data.FolderRepositoryImpl
import app.data.FormRepositoryImpl
import app.data.SubscriptionRepositoryImpl
import app.resources4.WorkspaceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    // --- AppViewModels ---
    viewModel { WorkspaceViewModel(get(named("SharedRepositoryImpl")),
            get(named("UserRepositoryImpl")), get(named(FormRepositoryImpl.qualifierName)),
            get(named(FolderRepositoryImpl.qualifierName)), get(named("DataRepository")),
            get(named(SubscriptionRepositoryImpl.qualifierName))) }
}

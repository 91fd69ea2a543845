package app.di.koin

import app.di5.CategoryRepositoryKey
import app.di5.FormDataRepositoryKey
import app.di5.ProfileRepositoryKey
import app.resources4.WorkspaceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.android.ext.koin.androidApplication

val appModule = module {
    // --- AppViewModels ---
    viewModel { WorkspaceViewModel(get(named("SharedRepositoryImpl")),
            get(named("UserRepositoryImpl")), get(named(FormDataRepositoryKey.value)),
            get(named(CategoryRepositoryKey.value)), get(named("DataRepository")),
            get(named(ProfileRepositoryKey.value))) }
}

/** The billing client and the subscriptions repository that WorkspaceViewModel clears on logout. */
val billingClientModule = module {
    single { co.cyrobex.mainRepository.billing.BillingClientLifecycle(androidApplication()) }
    single(named("DataRepository")) { subscription.SubscriptionRepository(get(named("LocalDataSource")), get(named("WebDataSource")), get()) }
}

/*
 * Builds the Koin module for plan and billing view models: PlanViewModel gets a new instance per
 * owner, while both billing view models are single app-wide instances.
 */
package app.di9

import api.form.FormApi
import app.billing.BillingViewModel
import app.billing.ContentViewModel
import co.cyrobex.mainRepository.billing.BillingClientLifecycle
import app.dispatchers.DispatcherProvider
import network.ApiQualifiers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.plans.viewmodel.PlanViewModel
import repository.UserRepository
import subscription.SubscriptionRepository

val appModule: Module = module {
        // Each dependency is looked up by qualifier, so these names must match the ones other
        // modules register them under.
        viewModel { PlanViewModel(get<UserRepository>(named("UserRepositoryImpl")),get<FormApi>(named(ApiQualifiers.formApi())), get<DispatcherProvider>(named("dispatchers"))) }
        single { BillingViewModel(get<BillingClientLifecycle>(), get<SubscriptionRepository>(named("DataRepository"))) }
        single { ContentViewModel(get<SubscriptionRepository>(named("DataRepository"))) }
    }

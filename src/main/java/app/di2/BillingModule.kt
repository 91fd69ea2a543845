/*
 * Koin bindings for billing: one shared database, a subscription cache built on it, the database's
 * DAO, a billing client lifecycle tied to the application, and a subscription repository. Named
 * qualifiers link these bindings, so each dependency is looked up by its name.
 */
package app.di2

import billing2.SubscriptionCache
import billing2.SubscriptionDao
import co.cyrobex.formaloolocal.BillingDatabase
import co.cyrobex.mainModel.billing.AppExecutors
import co.cyrobex.mainRepository.billing.BillingClientLifecycle
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import subscription.SubscriptionRepository

val billingModule = module {

    single(named("BillingDatabase") ) { BillingDatabase.getInstance(androidContext()) }

    single(named("LocalDataSource")) { SubscriptionCache.getInstance(AppExecutors(), get(named("BillingDatabase")) as BillingDatabase) }

    // Factory, so every lookup asks the single named database for its DAO again, not for one
    // stored DAO.
    factory { get<BillingDatabase>(named("BillingDatabase")).subscriptionDao() as SubscriptionDao }

    single { BillingClientLifecycle(androidApplication()) }

    single(named("DataRepository")) { SubscriptionRepository(get(named("LocalDataSource")), get(named("WebDataSource")), get()) }
}

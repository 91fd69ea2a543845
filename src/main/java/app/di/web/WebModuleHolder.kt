package app.di.web

import billing.BillingRepository
import billing.ServerFunctions
import co.cyrobex.mainModel.billing.AppExecutors
import org.koin.core.qualifier.named
import org.koin.dsl.module

val webModule = module {

    // Resolve it with named("WebDataSource"); built once, on first resolution.
    single(named("WebDataSource")) {
        BillingRepository.getInstance(
            AppExecutors(),
            ServerFunctions.getInstance()
        )
    }
}

package app.services.registry

import app.caltenor.di.caltenorModule
import app.coupon.di.couponModule
import app.customer.customerModule
import app.di10.categoryModule
import app.di10.createAccessModule
import app.di10.createAppModule
import app.di10.createFileModule
import app.di10.createFormzModule
import app.di10.createLiveModule
import app.di10.createNetworkModule
import app.di10.createProfileModule
import app.di10.themeModule
import app.di10.createStatModule
import app.di10.createTemplateModule
import app.di6.actionsModule
import app.di8.createAuthModule
import campaign.campaignNetworkModule
import co.cyrobex.caltenor.di.Backend
import co.cyrobex.invoiceremote.invoiceNetworkModule
import org.koin.core.module.Module
import app.di7.networkModule as companyNetworkModule
import app.di10.createModule as fieldModule
import app.network.createModule as userModule

/**
 * The language-dependent network modules: each picks its backend's base URL and x-api-key from
 * the stored language when its singletons are built, so a language change unloads and loads them
 * again, with the repository modules whose singletons hold their services.
 */
object ServiceRegistry {
    /** Set by the Application before Koin starts. */
    lateinit var backend: Backend

    val services: List<Module> get() = modules()

    fun modules(): List<Module> = with(backend) {
        listOf(
            auth(::createAuthModule),
            auth(::userModule),
            auth(::actionsModule),
            form(::createAccessModule),
            form(::createAppModule),
            form(::createTemplateModule),
            form(::categoryModule),
            form(::createFileModule),
            form(::fieldModule),
            form(::createFormzModule),
            form(::createLiveModule),
            form(::createNetworkModule),
            form(::createProfileModule),
            form(::createStatModule),
            form(::themeModule),
            form(::caltenorModule),
            crm(::companyNetworkModule),
            crm(::customerModule),
            crm(::couponModule),
            crm(::campaignNetworkModule),
            crm(::invoiceNetworkModule),
            co.cyrobex.caltenor.di.userModule,
            app.di5.appModule,
            co.cyrobex.formuisetting.di.editorModule,
            app.di12.repositoryModule,
            app.company.di.companyModule,
            campaign.campaignModule,
            coupon.di.couponModule,
        )
    }
}

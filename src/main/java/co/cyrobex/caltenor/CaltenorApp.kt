package co.cyrobex.caltenor

import android.app.Application
import androidx.work.Configuration
import app.services.registry.ServiceRegistry
import co.cyrobex.caltenor.di.Backend
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Starts Koin with every module; the network modules get their backends from the backend setting. */
class CaltenorApp : Application(), Configuration.Provider {
    /** WorkManager (the form screens' submit work) starts on first use with the default setup. */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        ServiceRegistry.backend = Backend(this)
        startKoin {
            androidContext(this@CaltenorApp)
            modules(ServiceRegistry.modules())
            modules(
                app.di.local.localModule,
                co.cyrobex.caltenor.di.sessionModule,
                app.di.module,
                app.di3.AppModule.appModule,
                app.di11.appModule,
                co.cyrobex.caltenor.di.formDatabaseModule,
                co.cyrobex.caltenor.di.viewModelModule,
                co.cyrobex.form.di.formsModule,
                app.di2.billingModule,
                app.di.web.webModule,
                co.cyrobex.cdp.di.cdpViewModelModule,
                app.di.local.localModule,
                co.cyrobex.invoicehome.invoiceModule,
                co.cyrobex.formresponses.di.responsesModule,
                app.di.koin.appModule,
                app.di9.appModule,
                co.cyrobex.caltenor.di.legacyHomeModule,
            )
        }
    }

    /** Only a test host ends the application; the next one starts Koin again. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}

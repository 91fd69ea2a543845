/*
 * Registers a Koin module supplying the local database, shared preferences, two DAOs and analytics
 * clients for resolution with get().
 */
package app.di.local

import android.content.SharedPreferences
import app.dao.BusinessDao
import app.dao.ProfileDao
import app.prefs2.providePreferences
import app.util.AnalyticsTracker
import co.cyrobex.local.SuperAppDatabase
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val localModule = module {

    // Built once on first resolution; both DAO factories below read from it.
    single {
        SuperAppDatabase.getInstance(androidContext())
    }

    single<SharedPreferences> {
        providePreferences(androidApplication())
    }

    // A factory re-runs on each resolution, asking the shared database again.
    factory<ProfileDao> {
        get<SuperAppDatabase>().profileDao()
    }

    factory<BusinessDao> {
        get<SuperAppDatabase>().businessDao()
    }

    single { AnalyticsTracker(androidContext()) }

    single { AppsFlyerLib.getInstance() }

    single { FirebaseAnalytics.getInstance(androidContext()) }
}

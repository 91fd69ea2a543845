package app.di10

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.live.service.LiveAddressRepository
import co.cyrobex.formRemote.live.FormLiveService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

fun createLiveModule(
    baseUrl: String,
    appToken: String,
    baseUrlFormEn: String,
    xApiKeyFormEn: String,
) = module {

    factory<Interceptor>(qualifier = named("LiveInterceptor")) {
        InterceptorFactory(appToken, xApiKeyFormEn).invoke(this, it)
    }

    // Single: the authenticator's key is fixed from the language at first use, while Retrofit and
    // the services below are rebuilt on each request, so their base URL follows later language
    // changes.
    single<OkHttpClient>(qualifier = named("LiveClient")) {
        ClientFactory(appToken, xApiKeyFormEn).invoke(this, it)
    }

    factory<Retrofit>(qualifier = named("LiveRetrofit")) {
        RetrofitFactory(baseUrl, baseUrlFormEn).invoke(this, it)
    }

    factory<FormLiveService>(qualifier = named("LiveService")) {
        LiveServiceFactory.invoke(this, it)
    }

    factory<LiveAddressRepository>(qualifier = named("LiveDatasource")) {
        DatasourceFactory.invoke(this, it)
    }

}

/**
 * Language and auth token are read from this one private preferences file.
 */
fun getAppPreferences(app: Application): SharedPreferences =
    app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)

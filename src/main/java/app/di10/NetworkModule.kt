/*
 * Declares two Koin modules. Each chains an interceptor, an OkHttpClient, a Retrofit, a service
 * and a datasource through named qualifiers, and both pick the API key and base URL from the
 * language saved in one shared preferences file. The live chain delegates to factory objects,
 * while the row chain builds everything inline.
 */
package app.di10

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.live.service.LiveAddressRepository
import app.token.TokenAuthenticator
import app.token.TokenDatasource
import co.cyrobex.formRemote.live.FormLiveService
import co.cyrobex.formRemote.row.FormRowsService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rows.RowDatasource

/**
 * Resolving "LiveDatasource" pulls in "LiveService", then "LiveRetrofit", then "LiveClient". The
 * client in turn needs "LiveInterceptor" and a "TokenDatasource" that this module does not
 * declare.
 */
fun createLiveModule(
    baseUrl: String,
    appToken: String,
    baseUrlFormEn: String,
    xApiKeyFormEn: String,
) = module {

    factory<Interceptor>(qualifier = named("LiveInterceptor")) {
        InterceptorFactory(appToken, xApiKeyFormEn).invoke(this, it)
    }

    // As a single, the client and its authenticator key are built once. The "LiveRetrofit" factory
    // above it re-reads the language on every resolve, so its base URL can follow a language
    // change while the client's key does not.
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

// Farsi ("fa") users get the primary token and url, everyone else the FormEn ones.
fun createNetworkModule(baseUrl: String, appToken: String, baseUrlFormEn: String, xApiKeyFormEn: String) =
    module {
        // This interceptor is a single here, unlike the live one, but it is only resolved when
        // "RowClient" is built.
        single<Interceptor> (qualifier = named("RowInterceptor")){
            ApiKeyInterceptor(getAppPreferences(androidApplication()), appToken, xApiKeyFormEn)
        }
        // Repeats the ClientFactory setup: the key is chosen at build time, then the row
        // interceptor runs before AuthInterceptor, with the same timeouts.
        single(qualifier = named("RowClient")) {
            val pref = getAppPreferences(androidApplication())
            val lang = pref.getString("PREFERENCES_LANGUAGE", "fa")
            val api_key = if (lang == "fa") appToken else xApiKeyFormEn
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            val tokenDatasource: TokenDatasource = get( qualifier = named("TokenDatasource"))
            builder
                .authenticator(TokenAuthenticator (api_key, tokenDatasource, androidApplication()))
                .addInterceptor(get<Interceptor>(named("RowInterceptor")))
                .addInterceptor(AuthInterceptor(pref))
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build()
        }
        // As a single, this Retrofit fixes its base URL when first resolved, so a later language
        // change does not move the row calls to the other URL.
        single (qualifier = named("RowRetrofit")) {
            val pref = getAppPreferences(androidApplication())
            val lang: String? = pref.getString("PREFERENCES_LANGUAGE", "fa")
            val base_url :String = if (lang == "fa") baseUrl else baseUrlFormEn
            Retrofit.Builder()
                .client(get<OkHttpClient>(named("RowClient")))
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        single(qualifier = named("RowService")) {
            get<Retrofit>(qualifier = named("RowRetrofit")).create(FormRowsService::class.java)
        }
        single(qualifier = named("RowDatasource")) {
            RowDatasource(get(
                qualifier = named("RowService")
            ))
        }
    }

/**
 * Every reader uses this one file name, so all the bindings and interceptors see the same language
 * and token values; Android returns the same instance for a given name within a process.
 */
fun getAppPreferences(app: Application): SharedPreferences =
    app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)

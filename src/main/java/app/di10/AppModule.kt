/*
 * Builds a Koin module for the access API. A named interceptor factory and a singleton OkHttp
 * client feed a Retrofit factory, which creates AccessService, which in turn backs
 * AccessRepository. Each piece is fetched from the next by qualifier name, so resolving
 * AccessDatasource pulls in the whole chain. The stored language preference, which defaults to
 * "fa", picks between the two API keys and between the two base URLs.
 */
package app.di10

import android.app.Application
import android.content.SharedPreferences
import app.access.AccessRepository
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.token.TokenAuthenticator
import co.cyrobex.formRemote.access.AccessService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Both preference helpers return the same private file as openPreferences, so they are
 * interchangeable.
 */
fun providePreferences(application: Application): SharedPreferences =
    application.openPreferences()

fun getPreferences(app: Application): SharedPreferences {
    return app.openPreferences()
}

fun createAccessModule(baseUrl:String, appToken: String, baseUrlFormEn:String, xApiKeyFormEn: String) = module {
    // This is a factory, so each resolution builds a new interceptor from the current preferences
    // and both keys.
    factory<Interceptor>(qualifier=named("AccessInterceptor")) {
        ApiKeyInterceptor(providePreferences(androidApplication()), appToken, xApiKeyFormEn)
    }
    // This is a singleton, so the authenticator's key is chosen once, when the client is first
    // built. A later language change does not reach it, while the Retrofit factory below reads the
    // language again on every resolution.
    single<OkHttpClient>(qualifier = named("AccessClient")) {
        // Only the value "fa", or a missing entry, selects appToken; any other value, such as
        // "en", selects xApiKeyFormEn.
        val apiKey =
            if (providePreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa") == "fa"
            ) appToken
            else xApiKeyFormEn
        // The two interceptors are added in the order shown, and the timeouts are fixed at 30 s
        // for connect and one minute each for write and read.
        OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(
                    xApiKey = apiKey,
                    datasource = this.get(named("TokenDatasource")),
                    app = androidApplication())
            )
            .addInterceptor(this.get<Interceptor>(named("AccessInterceptor")))
            .addInterceptor(AuthInterceptor(providePreferences(androidApplication())))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }
    factory<Retrofit>(qualifier= named("AccessRetrofit")) {
        // Same rule as for the client: "fa" or an unset entry selects baseUrl, and anything else
        // selects baseUrlFormEn.
        val baseUrl =
            if (providePreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa") == "fa"
            ) baseUrl
            else baseUrlFormEn
        Retrofit.Builder()
            .client(this.get(qualifier = named("AccessClient")))
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    factory<AccessService>(qualifier=named("AccessService")) {
        this.get<Retrofit>(qualifier = named("AccessRetrofit")).create(
            AccessService::class.java)
    }
    factory<AccessRepository>(qualifier=named("AccessDatasource")) {
        AccessRepository(this.get(qualifier = named("AccessService")))
    }
}

/**
 * Every preference lookup in this module ends here, at the file named "SharedPreferences" opened
 * in private mode.
 */
fun Application.openPreferences(): SharedPreferences =
    this.getSharedPreferences("SharedPreferences", Application.MODE_PRIVATE)

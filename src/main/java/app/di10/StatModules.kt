/*
 * Builds a Koin module that wires the stat network stack as named singletons, each resolving the
 * one before it: interceptor, OkHttp client, Retrofit, FormStatService, then StatController.
 * Language-dependent choices are read from preferences only when each singleton is first created,
 * and they stay fixed afterwards.
 */
package app.di10

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.token.TokenAuthenticator
import app.stat.StatController
import co.cyrobex.formRemote.stat.FormStatService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// "fa" selects appToken / baseUrl, any other language the FormEn key and URL.
fun createStatModule(
    baseUrl: String,
    appToken: String,
    baseUrlFormEn: String,
    xApiKeyFormEn: String
) = module {
    single<Interceptor>(named("StatInterceptor")) {
        // Unlike the client below, this gets both keys and the preferences rather than a
        // preselected key.
        ApiKeyInterceptor(openPreferences(androidApplication()), appToken, xApiKeyFormEn)
    }
    single<OkHttpClient>(named("StatClient")) {
        // A later language change does not reach this client. An absent value defaults to "fa",
        // giving appToken, while "en" gives xApiKeyFormEn.
        val pref = openPreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa")
        val key = if (pref == "fa") appToken else xApiKeyFormEn
        // Interceptors run in the order added, so the API key interceptor handles each request
        // before AuthInterceptor does. Building the authenticator needs TokenDatasource to be
        // resolvable from the Koin graph.
        OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(
                    key,
                    get(named("TokenDatasource")),
                    androidApplication()
                )
            )
            .addInterceptor(get<Interceptor>(named("StatInterceptor")))
            .addInterceptor(AuthInterceptor(openPreferences(androidApplication())))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    single<Retrofit>(named("StatRetrofit")) {
        // The same language test runs again here, apart from the client's, so base URL and key
        // agree only if the preference did not change between their creations.
        val base = if (openPreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa") == "fa") baseUrl else baseUrlFormEn
        Retrofit.Builder()
            .client(get<OkHttpClient>(named("StatClient")))
            .baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    single<FormStatService>(named("StatService")) {
        val retrofit: Retrofit = get(named("StatRetrofit"))
        retrofit.create(FormStatService::class.java)
    }

    single<StatController>(named("StatDatasource")) {
        val statService = get<FormStatService>(named("StatService"))
        StatController(
            statService
        )
    }
}

/**
 * Every definition opens this same private file, so all of them read the same stored language.
 */
private fun openPreferences(app: Application): SharedPreferences =
    app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)

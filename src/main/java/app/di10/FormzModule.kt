/*
 * Builds the Koin singletons that talk to the form backend, chained by name. The interceptor feeds
 * the client, the client feeds one Retrofit, and that Retrofit creates both FormService and
 * FormSubmitService, each then wrapped for callers. Values that depend on the language come from
 * byLanguage over the stored preferences.
 */
package app.di10

import app.formsubmit.FormSubmitHolder
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.network.byLanguage
import app.token.TokenAuthenticator
import co.cyrobex.formRemote.FormService
import co.cyrobex.formRemote.submit.FormSubmitService
import formapi.FormServiceAdapter
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The whole-form service (FormService, behind FormServiceAdapter as "FormzDatasource") and the
 * submit service ("SubmitDatasource") of the form backend. "fa" (also when unset) uses baseUrl and
 * appToken, any other language the FormEn ones; the singles read the language when first built.
 */
fun createFormzModule(baseUrl: String, appToken: String, baseUrlFormEn: String, xApiKeyFormEn: String) = module {
    // Gets the app token, the FormEn key and the preferences. The client adds it before
    // AuthInterceptor, and OkHttp runs interceptors in the order they were added, so it runs first
    // on each request.
    single<Interceptor>(named("FormzInterceptor")) {
        ApiKeyInterceptor(providePreferences(androidApplication()), appToken, xApiKeyFormEn)
    }
    // On an authentication challenge OkHttp asks TokenAuthenticator, which gets the key chosen by
    // language and the single named TokenDatasource. Connecting may take 30 seconds, and each read
    // or write may take up to a minute.
    single<OkHttpClient>(named("FormzClient")) {
        val preferences = providePreferences(androidApplication())
        OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(
                    byLanguage(preferences, appToken, xApiKeyFormEn),
                    get(named("TokenDatasource")),
                    androidApplication()
                )
            )
            .addInterceptor(get<Interceptor>(named("FormzInterceptor")))
            .addInterceptor(AuthInterceptor(preferences))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }
    single<Retrofit>(named("FormzRetrofit")) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named("FormzClient")))
            .baseUrl(byLanguage(providePreferences(androidApplication()), baseUrl, baseUrlFormEn))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    // Both services are created from the same Retrofit, so they share its client, its interceptors
    // and its base URL.
    single<FormService>(named("FormzService")) {
        get<Retrofit>(named("FormzRetrofit")).create(FormService::class.java)
    }
    single(named("FormzDatasource")) { FormServiceAdapter(get(named("FormzService"))) }
    single<FormSubmitService>(named("SubmitService")) {
        get<Retrofit>(named("FormzRetrofit")).create(FormSubmitService::class.java)
    }
    single(named("SubmitDatasource")) { FormSubmitHolder(get(named("SubmitService"))) }
}

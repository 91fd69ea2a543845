/*
 * Builds the invoice backend's Koin chain: an interceptor single, an OkHttp client that resolves
 * it, a Retrofit on that client, and the InvoiceApiService made from that Retrofit. Each single
 * reaches the one before it by its qualifier, so a renamed named() must change at both the
 * definition and the get call.
 */
package co.cyrobex.invoiceremote

import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.network.byLanguage
import app.prefs2.providePreferences
import app.token.TokenAuthenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The invoices backend, of the CRM family: "fa" (also when unset) uses baseUrl and appToken, any
 * other language the CrmEn ones. The singles read the language when first built.
 */
fun invoiceNetworkModule(
    baseUrl: String,
    appToken: String,
    baseUrlCrmEn: String,
    xApiKeyCrmEn: String
) = module {
    single<Interceptor>(named("invoiceInterceptor")) {
        ApiKeyInterceptor(providePreferences(androidApplication()), appToken, xApiKeyCrmEn)
    }
    single<OkHttpClient>(named("invoiceClient")) {
        val preferences = providePreferences(androidApplication())
        // OkHttp calls the authenticator when a response demands credentials. It runs the
        // interceptors in the order they are added: the invoice interceptor first, then
        // AuthInterceptor.
        OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(
                    byLanguage(preferences, appToken, xApiKeyCrmEn),
                    get(named("TokenDatasource")),
                    androidApplication()
                )
            )
            .addInterceptor(get<Interceptor>(named("invoiceInterceptor")))
            .addInterceptor(AuthInterceptor(preferences))
            .build()
    }
    single<Retrofit>(named("invoiceRetrofit")) {
        // Gson converts the service's JSON bodies.
        Retrofit.Builder()
            .client(get<OkHttpClient>(named("invoiceClient")))
            .baseUrl(byLanguage(providePreferences(androidApplication()), baseUrl, baseUrlCrmEn))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    single<InvoiceApiService>(named("invoiceService")) {
        // Retrofit builds the implementation from InvoiceApiService's annotated methods.
        get<Retrofit>(named("invoiceRetrofit")).create(InvoiceApiService::class.java)
    }
}

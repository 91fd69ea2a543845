/*
 * Defines a Koin module that wires the customer API as named singletons. Each one is resolved by
 * name from the next: the datasource from the service, the service from Retrofit, Retrofit from
 * the client, and the client from the interceptor. The language preference is read only when the
 * client and Retrofit singletons are first created. After that, their API key and base URL stay
 * fixed for the life of the module, even if the language changes.
 */
package app.customer

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.datasource.CustomerDatasource
import app.token.TokenAuthenticator
import app.token.TokenDatasource
import co.cyrobex.cdpRemote.customer.CustomerApiService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun customerModule(
    baseUrl: String,
    appToken: String,
    baseUrlCrmEn: String,
    xApiKeyCrmEn: String
) = module {

    single<Interceptor>(named("customerInterceptor")) {
        // The preferences object and both API keys are passed in. Choosing between the keys is
        // left to ApiKeyInterceptor.
        ApiKeyInterceptor(preferences(androidApplication()), appToken, xApiKeyCrmEn)
    }

    single<OkHttpClient>(named("customerClient")) {

        // This is evaluated once, when the client singleton is first built. For example, "en"
        // selects xApiKeyCrmEn, while "fa" or no stored language selects appToken.
        val currentApiKey =
            if (preferences(androidApplication()).getString(
                    "PREFERENCES_LANGUAGE",
                    "fa"
                ) == "fa"
            ) appToken else xApiKeyCrmEn

        // The authenticator is the hook OkHttp calls after an authentication challenge response.
        // The interceptors run in the order they are added, so customerInterceptor runs before
        // AuthInterceptor.
        OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(
                    currentApiKey,
                    get<TokenDatasource>(named("TokenDatasource")),
                    androidApplication()
                )
            )
            .addInterceptor(get<Interceptor>(named("customerInterceptor")))
            .addInterceptor(AuthInterceptor(preferences(androidApplication())))
            .build()
    }

    single(named("customerRetrofit")) {
        // For example, a stored language of "en" selects baseUrlCrmEn. Retrofit rejects a base URL
        // whose path does not end in "/".
        val currentBaseUrl =
            if (preferences(androidApplication()).getString(
                    "PREFERENCES_LANGUAGE",
                    "fa"
                ) == "fa"
            ) baseUrl else baseUrlCrmEn
        Retrofit.Builder()
            .client(get(named("customerClient")))
            .baseUrl(currentBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Retrofit builds a runtime implementation of CustomerApiService that sends its calls through
    // customerClient.
    single(named("customerService")) { get<Retrofit>(named("customerRetrofit")).create(CustomerApiService::class.java) }

    single(named("CustomerDatasource"))
    {
        CustomerDatasource(
            get(named("customerService"))
        )
    }
}

/**
 * Delegates to sharedPreferences, so both helpers open the same file.
 */
fun preferences(application: Application) =
    sharedPreferences(application)

/**
 * MODE_PRIVATE keeps this preferences file readable only by the app itself.
 */
fun sharedPreferences(app: Application): SharedPreferences =
    app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)

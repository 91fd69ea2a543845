/*
 * Builds a Koin module for the authenticated network stack, where each definition is a singleton
 * found by its qualifier. The API-key interceptor and the stored-token AuthInterceptor feed one
 * OkHttpClient with a TokenAuthenticator. Retrofit uses that client to create UserService, and
 * UserApi wraps it as "UserDatasource". The base URL is chosen from the stored language once, when
 * the Retrofit singleton is first built.
 */
package app.network

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.remote.repository.UserApi
import app.token.TokenAuthenticator
import co.cyrobex.remote.UserService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

fun getPreferences(app: Application): SharedPreferences{
    return createPreferences(app)
}

/**
 * Every getPreferences call reads this same private file, so the interceptors and the language
 * check share stored values.
 */
fun createPreferences(app: Application): SharedPreferences{
    return app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
}

fun createModule(baseUrl: String,
                  appToken: String,
                  baseUrlAuthEn: String,
                  xApiKeyAuthEn: String) = module {
    single<Interceptor>(
        qualifier = named("authInterceptor"),
        createdAtStart = false,
        definition = {
            ApiKeyInterceptor(getPreferences(androidApplication()), appToken, xApiKeyAuthEn)
        }
    )

    // Interceptors run in the order they are added, so the API-key interceptor sees the request
    // before AuthInterceptor adds the JWT header. OkHttp calls the authenticator when a response
    // asks for authentication.
    single<OkHttpClient>(
        qualifier = named("authClient"),
        definition = {
            OkHttpClient.Builder()
                .authenticator(
                    TokenAuthenticator(
                        byLanguage(getPreferences(androidApplication()), appToken, xApiKeyAuthEn),
                        get(named("TokenDatasource")),
                        androidApplication()
                    )
                )
                .addInterceptor(get<Interceptor>(named("authInterceptor")))
                .addInterceptor(AuthInterceptor(getPreferences(androidApplication())))
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build()
        }
    )

    single<Retrofit>(
        qualifier = named("authRetrofit"),
        definition = {
            // Any language other than Persian uses the English endpoint
            var base_url = baseUrl
            if (getPreferences(androidApplication())
                    .getString(
                        "PREFERENCES_LANGUAGE",
                        "fa"
                    ) != "fa"
            ) {
                // A missing PREFERENCES_LANGUAGE defaults to "fa" and keeps baseUrl, while a
                // stored "en" switches to baseUrlAuthEn.
                base_url = baseUrlAuthEn
            }
            Retrofit.Builder()
                .client(get<OkHttpClient>(named("authClient")))
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    )

    single<UserService>(
        qualifier = named("authService"),
        definition = {
            get<Retrofit>(named("authRetrofit")).create(UserService::class.java)
        }
    )
    // UserApi receives the UserService resolved through "authService", so its calls go through
    // "authClient".
    single<UserApi>(
        qualifier = named("UserDatasource"),
        definition = {
            UserApi(get<UserService>(named("authService")))
        }
    )
}

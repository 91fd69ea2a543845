/*
 * Builds a Koin module of named singletons for the token API, each built from the one before it:
 * an interceptor, an OkHttp client using it plus an AuthInterceptor, Retrofit on that client, the
 * TokenService it creates, and a TokenDatasource wrapping that service. Each step looks up the
 * previous one by its qualifier, so a renamed qualifier must change everywhere it is requested.
 */
package app.di8

import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.prefs2.providePreferences
import app.token.TokenDatasource
import co.cyrobex.remote.token.TokenService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun createAuthModule(
    baseUrl: String,
    appToken: String,
    baseUrlAuthEn:String,
    xApiKeyAuthEn:String
): Module {
    return module {

        // ---- Interceptor by qualifier ----
        single<Interceptor>(qualifier = named("tokenInterceptor")) {
            ApiKeyInterceptor(providePreferences(androidApplication()), appToken, xApiKeyAuthEn)
        }

        // ---- OkHttp client by qualifier ----
        single<OkHttpClient>(qualifier = named("tokenClient")) {
            // OkHttp runs application interceptors in the order they are added, so the
            // tokenInterceptor sees each request before the AuthInterceptor does.
            OkHttpClient.Builder()
                .addInterceptor(get<Interceptor>(qualifier = named("tokenInterceptor")))
                // The token service is the one that sends the session token.
                .addInterceptor(AuthInterceptor(providePreferences(androidApplication()), "PREFERENCES_Session_TOKEN"))
                .build()
        }

        // ---- Retrofit by qualifier ----
        single<Retrofit>(qualifier = named("tokenRetrofit")) {

            val prefs = providePreferences(androidApplication())
            val language = prefs.getString("PREFERENCES_LANGUAGE", "fa")
            // The right-hand baseUrl is still the function parameter, and a missing language
            // preference counts as "fa". As this is a single, the URL is fixed when Retrofit is
            // first built, so a later language change does not move it.
            val baseUrl = if (language == "fa") baseUrl else baseUrlAuthEn

            Retrofit.Builder()
                .client(get<OkHttpClient>(qualifier = named("tokenClient")))
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        // ---- Token service by qualifier ----
        single<TokenService>(qualifier = named("tokenService")) {
            get<Retrofit>(qualifier = named("tokenRetrofit"))
                .create(TokenService::class.java)
        }

        // Callers must ask for the "TokenDatasource" qualifier, and the service comes from the
        // "tokenService" entry above.
        single<TokenDatasource>(
            qualifier = named("TokenDatasource")) {
            TokenDatasource(
                service = get(
                    qualifier = named("tokenService")
                )
            )
        }



    }
}

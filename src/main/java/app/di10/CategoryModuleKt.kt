/*
 * Koin module that builds the category network chain, each piece looked up by its named qualifier:
 * interceptor, OkHttp client, Retrofit, CategoryService, then FolderApi. The stored language picks
 * the key and base URL: "fa" uses baseUrl and appToken, any other value uses the FormEn pair.
 */
package app.di10

import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.token.TokenAuthenticator
import app.folders.api.FolderApi
import co.cyrobex.formRemote.category.CategoryService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun categoryModule(baseUrl: String, appToken: String, baseUrlFormEn: String, xApiKeyFormEn: String) = module {

    factory<Interceptor>(qualifier = named("CategoryInterceptor")) {
        ApiKeyInterceptor(providePreferences(androidApplication()), appToken, xApiKeyFormEn)
    }

    // Single, so the language and the authenticator key are read only on first resolution; later
    // language changes keep that key.
    single<OkHttpClient>(qualifier = named("CategoryClient")) {
        // An unset preference counts as "fa".
        val lang = getPreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa")
        val xApiKey = when (lang) {
            "fa" -> appToken
            else -> xApiKeyFormEn
        }

            // OkHttp runs interceptors in the order added, so the API-key interceptor runs before
            // AuthInterceptor; the authenticator is consulted on 401 responses.
            OkHttpClient.Builder()
                .authenticator(TokenAuthenticator(xApiKey, get(qualifier = named("TokenDatasource")), androidApplication()))
            .addInterceptor(get<Interceptor>(qualifier = named("CategoryInterceptor")))
            .addInterceptor(AuthInterceptor(providePreferences(androidApplication())))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    // Factory, so the URL is re-read on every resolution, e.g. "en" gives baseUrlFormEn, while the
    // shared client stays the same.
    factory<Retrofit>(qualifier = named("CategoryRetrofit")) {
        val lang = getPreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa")
        val url = when (lang) {
            "fa" -> baseUrl
            else -> baseUrlFormEn
        }

        Retrofit.Builder()
            .client(get<OkHttpClient>(qualifier = named("CategoryClient")))
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    factory<CategoryService>(qualifier = named("CategoryService")) {
        get<Retrofit>(qualifier = named("CategoryRetrofit")).create(CategoryService::class.java)
    }

    // Each resolution builds a fresh Retrofit and service underneath.
    factory<FolderApi>(qualifier = named("CategoryDatasource")) {
        FolderApi(
            get<CategoryService>(qualifier = named("CategoryService"))
        )
    }


}

/*
 * Registers a Koin chain for the theme API, where each singleton is built from the one before it
 * by qualifier name: the interceptor, then the OkHttp client, then Retrofit, then
 * FormThemeService, then ThemeRepository. The client and Retrofit read the stored language when
 * they are first resolved. "fa" picks baseUrl and appToken, and any other value picks the FormEn
 * pair.
 */
package app.di10

import android.app.Application
import android.content.SharedPreferences
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.theme.ThemeRepository
import app.token.TokenAuthenticator
import app.token.TokenDatasource
import co.cyrobex.formRemote.theme.FormThemeService
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each factory below calls this to read the language preference and to pass preferences to the
 * interceptors.
 */
internal fun getThemePreferences(app: Application): SharedPreferences {
    return app.openPreferences()
}

internal fun themeModule(
    baseUrl: String,
    appToken: String,
    baseUrlFormEn: String,
    xApiKeyFormEn: String
): Module {
    return module {
        single<Interceptor>(named("ThemeInterceptor")) {
            // Gets both keys, so choosing between them is up to ApiKeyInterceptor.
            ApiKeyInterceptor(getThemePreferences(androidApplication()), appToken, xApiKeyFormEn)
        }
        single<OkHttpClient>(named("ThemeClient")) {
            val application = this.androidApplication()
            val preferences = getThemePreferences(application)
            // Read once, because singles are cached. A later language change doesn't affect this
            // client. A missing entry defaults to "fa", so it selects appToken, while "en" selects
            // xApiKeyFormEn.
            val language = preferences.getString("PREFERENCES_LANGUAGE", "fa")
            val xApiKey = if (language == "fa") {
                appToken
            } else {
                xApiKeyFormEn
            }
            // On each request ThemeInterceptor runs before AuthInterceptor. The authenticator is
            // only consulted on 401 challenges, and it needs a TokenDatasource registered as
            // "TokenDatasource".
            return@single OkHttpClient.Builder()
                .authenticator(
                    TokenAuthenticator(
                        xApiKey, get<TokenDatasource>(named("TokenDatasource")), application
                    )
                )
                .addInterceptor(get<Interceptor>(named("ThemeInterceptor")))
                .addInterceptor(AuthInterceptor(preferences))
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build()
        }
        single<Retrofit>(named("ThemeRetrofit")) {
            val preferences = getThemePreferences(androidApplication())
            val language = preferences.getString("PREFERENCES_LANGUAGE", "fa")
            // Mirrors the client's language test, so the base URL and the key stay matched.
            val selectedBaseUrl = if (language == "fa") {
                baseUrl
            } else {
                baseUrlFormEn
            }
            return@single Retrofit.Builder()
                .client(get<OkHttpClient>(named("ThemeClient")))
                .baseUrl(selectedBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        single<FormThemeService>(named("ThemeService")) {
            return@single get<Retrofit>(named("ThemeRetrofit")).create(FormThemeService::class.java)
        }
        // Callers must request the repository by the "ThemeDatasource" name.
        single<ThemeRepository>(named("ThemeDatasource")) {
            return@single ThemeRepository(get<FormThemeService>(named("ThemeService")))
        }
    }
}

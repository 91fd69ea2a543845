package app.di10

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.api.adapter.CallAdapters
import app.api.form.FormApiClient
import app.token.TokenAuthenticator
import app.token.TokenDatasource
import co.cyrobex.formRemote.form.FormFormService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun getPreferences(app: Application): SharedPreferences {
    return app.openPreferences()
}

fun Application.openPreferences(): SharedPreferences {
    return getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
}

/**
 * override = true lets these definitions replace earlier ones with the same qualifier.
 */
fun createAppModule(
    baseUrl: String,
    appToken: String,

    baseUrlFormEn: String,
    xApiKeyFormEn: String,
) = module(override = true) {
    factory(named("FormDataInterceptor")) {
        Interceptor { chain ->
            val preferences = getPreferences(androidApplication())
            val language = preferences.getString("PREFERENCES_LANGUAGE", "fa")
            // Read on every request, so the key follows the current language; an unset language
            // counts as "fa", and any other value picks the English key.
            val key = if (language == "fa") {
                appToken
            } else {
                xApiKeyFormEn
            }
            val token = preferences.getString("PREFERENCES_AUTH_TOKEN", "")
            val original = chain.request()
            // header() replaces any existing value of the same name instead of adding a second
            // one; method and body are carried over unchanged.
            val requestBuilder = original
                .newBuilder()
                .header("x-api-key", key)
                .header("Authorization", "JWT $token")
                .method(original.method, original.body)
            chain.proceed(requestBuilder.build())
        }
    }
    // As a single, this block runs once, so the authenticator keeps the key for the language set
    // at first creation, while the interceptor still reads the language on each request.
    single(named("FormDataClient")) {
        val dataSource = get<TokenDatasource>(named("TokenDatasource"))
        val app = androidApplication()
        val preferences = getPreferences(app)
        val language = preferences.getString("PREFERENCES_LANGUAGE", "fa")
        // The authenticator receives the API key matching the selected language
        val apiKey = if (language == "fa") {
            appToken

        } else {
            xApiKeyFormEn

        }
        OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(apiKey, dataSource, androidApplication()))
            .addInterceptor(get(named("FormDataInterceptor")))
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }
    // A factory, so the base URL is chosen anew each time a Retrofit is built, yet all of them
    // share the one client above.
    factory (named("FormDataRetrofit")){
        val app = androidApplication()
        val preferences = getPreferences(app)
        val language = preferences.getString("PREFERENCES_LANGUAGE", "fa")
        val url = if (language == "fa") {
            baseUrl

        } else {
            baseUrlFormEn

        }
        Retrofit.Builder()
            .client(get(named("FormDataClient")))
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapters.CallAdapterFactories.create())
            .build()
    }
    factory (named("FormDataService")){get<Retrofit>(named("FormDataRetrofit")).create(FormFormService::class.java)}
    factory(named("FormDataDatasource")) {FormApiClient(get(named("FormDataService")))}
}

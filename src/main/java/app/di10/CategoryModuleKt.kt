package app.di10

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.auth.TokenAuthenticator
import app.folders.api.FolderApi
import app.network.CallAdapterFactories
import co.cyrobex.formRemote.category.CategoryService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun categoryModule(baseUrl: String, appToken: String, baseUrlFormEn: String, xApiKeyFormEn: String) = module {

    factory<Interceptor>(qualifier = named("CategoryInterceptor")) {
        object : Interceptor {

            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // Preferences are read on every request, so a language or token change applies to
                // the next call without rebuilding the client.
                val preferences = getPreferences(androidApplication())
                val lang = preferences.getString("PREFERENCES_LANGUAGE", "fa")
                // Persian uses the app token, every other language the English form key
                val xApiKey = when (lang) {
                    "fa" -> appToken
                    else -> xApiKeyFormEn
                }

                // With no stored token the header is sent as "JWT " with nothing after it.
                val token = preferences.getString("PREFERENCES_AUTH_TOKEN", "")
                // header() replaces any existing value, so these two always override what the
                // caller set.
                val newRequest = request.newBuilder()
                    .header("x-api-key", xApiKey)
                    .header("Authorization", "JWT $token")
                    .method(request.method(), request.body()).build()
                return chain.proceed(newRequest)
            }
        }
    }

    // Single: the language, and so the key given to the authenticator, is read once when the
    // client is first resolved and stays fixed after that.
    single<OkHttpClient>(qualifier = named("CategoryClient")) {
        val lang = getPreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa")
        val xApiKey = when (lang) {
            "fa" -> appToken
            else -> xApiKeyFormEn
        }

            OkHttpClient.Builder()
                .authenticator(TokenAuthenticator(xApiKey, get(qualifier = named("TokenDatasource")), androidApplication()))
            .addInterceptor(get<Interceptor>(qualifier = named("CategoryInterceptor")))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    // Factory: the base URL is chosen again each time a Retrofit instance is resolved. A missing
    // language falls back to "fa".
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
            .addCallAdapterFactory(CallAdapterFactories())
            .build()
    }

    factory<CategoryService>(qualifier = named("CategoryService")) {
        get<Retrofit>(qualifier = named("CategoryRetrofit")).create(CategoryService::class.java)
    }

    factory<FolderApi>(qualifier = named("CategoryDatasource")) {
        FolderApi(
            get<CategoryService>(qualifier = named("CategoryService"))
        )
    }


}

fun getPreferences(application: Application): SharedPreferences {
    return getSharedPreferences(application)
}

fun getSharedPreferences(app: Application): SharedPreferences {
    return app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
}

package app.di10

import adapter.CallAdapters
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import co.cyrobex.formRemote.template.TemplatesService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import template.TemplateRepository
import token.TokenAuthenticator

fun providePreferences(app: Application): SharedPreferences {
    return getPreferences(app)
}
/**
 * Every caller opens the same private "SharedPreferences" file, so the language and token keys
 * resolve to one shared store.
 */
fun getPreferences(app: Application): SharedPreferences {
    val sharedPreferences: SharedPreferences = app.getSharedPreferences(
        "SharedPreferences",
        Context.MODE_PRIVATE
    )
    return sharedPreferences
}
fun createTemplateModule(
    baseUrl: String,
    appToken: String,
    baseUrlFormEn: String,
    xApiKeyFormEn: String
) = module {
    // The "fa" language uses the default endpoint and key; any other language uses the FormEn ones.
    single(qualifier("TemplateInterceptor")) {
        object : Interceptor {
            /**
             * Runs on every request, so the x-api-key header follows the current language
             * preference. An unset language counts as "fa".
             */
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val app: Application = androidApplication()
                val preferences = providePreferences(app)
                val appToken =
                    if (preferences.getString("PREFERENCES_LANGUAGE", "fa") == "fa") {
                        appToken
                    } else {
                        xApiKeyFormEn
                    }
                val token = preferences.getString("PREFERENCES_AUTH_TOKEN", "")
                // header() replaces any existing value under the same name. The method and body
                // are carried over unchanged.
                return chain.proceed(
                    request.newBuilder()
                        .header("x-api-key", appToken)
                        .header("Authorization", "JWT $token")
                        .method(request.method, request.body)
                        .build()
                )
            }
        }
    }
    single(qualifier("TemplateClient")) {
        // Read only once, when this singleton is first resolved. A later language change does not
        // alter the key given to the authenticator.
        val appToken =
            if (providePreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa") == "fa") {
                appToken
            } else {
                xApiKeyFormEn
            }
        val app: Application = androidApplication()
        // OkHttp consults the authenticator when a response comes back 401.
        OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(appToken, get(qualifier("TokenDatasource")), app)
            )
            .addInterceptor(get<Interceptor>(qualifier("TemplateInterceptor")))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }
    single(qualifier("TemplateRetrofit")) {
        val app: Application = androidApplication()
        // Also chosen only at first resolution, so the base URL stays fixed for this singleton's
        // lifetime even if the language preference changes.
        val baseUrl =
            if (providePreferences(app).getString("PREFERENCES_LANGUAGE", "fa") == "fa") {
                baseUrl
            } else {
                baseUrlFormEn
            }
        Retrofit.Builder()
            .client(get<OkHttpClient>(qualifier("TemplateClient")))
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapters.CallAdapterFactories.create())
            .build()
    }
    single(qualifier("TemplateService")) {
        val retrofit = get<Retrofit>(qualifier("TemplateRetrofit"))
        retrofit.create(TemplatesService::class.java)
    }
    single(qualifier("TemplateDatasource")) {
        val service =
            get<TemplatesService>(qualifier("TemplateService"))
        TemplateRepository(service)
    }
}

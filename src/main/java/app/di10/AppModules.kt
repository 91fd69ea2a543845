/*
 * Builds two Koin modules that wire an OkHttp client, a Retrofit instance, a service and a data
 * source, one set for forms and one for templates. Each set picks its base URL and authenticator
 * key from the stored "PREFERENCES_LANGUAGE" value, which defaults to "fa". Definitions are looked
 * up by name. A data source pulls its service, the service pulls its Retrofit, the Retrofit pulls
 * its client, and the client pulls its interceptor and the "TokenDatasource" definition.
 */
package app.di10

import android.app.Application
import android.content.SharedPreferences
import app.api.form.FormApiClient
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.token.TokenAuthenticator
import app.token.TokenDatasource
import co.cyrobex.formRemote.form.FormFormService
import co.cyrobex.formRemote.template.TemplatesService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import template.TemplateRepository

fun createAppModule(
    baseUrl: String,
    appToken: String,

    baseUrlFormEn: String,
    xApiKeyFormEn: String,
) = module {
    // This is a factory, so each lookup builds a new interceptor; it is handed both keys rather
    // than one chosen here.
    factory<Interceptor>(named("FormDataInterceptor")) {
        ApiKeyInterceptor(getPreferences(androidApplication()), appToken, xApiKeyFormEn)
    }
    // Because the client is a single, it reads the language only once, at first lookup; a later
    // change of language does not alter the key its authenticator holds.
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
        // OkHttp runs application interceptors in the order they are added, so the API key
        // interceptor sees each request before AuthInterceptor; the authenticator is called only
        // when a response asks for authentication.
        OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(apiKey, dataSource, androidApplication()))
            .addInterceptor(get<Interceptor>(named("FormDataInterceptor")))
            .addInterceptor(AuthInterceptor(preferences))
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }
    // This is a factory, so the language and base URL are read again on every lookup, while the
    // client inside stays the shared single; for example, language "en" gives baseUrlFormEn.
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
            .build()
    }
    factory (named("FormDataService")){get<Retrofit>(named("FormDataRetrofit")).create(FormFormService::class.java)}
    // Each lookup yields a new FormApiClient over a newly created service.
    factory(named("FormDataDatasource")) {FormApiClient(get(named("FormDataService")))}
}

fun createTemplateModule(
    baseUrl: String,
    appToken: String,
    baseUrlFormEn: String,
    xApiKeyFormEn: String
) = module {
    // The "fa" language uses the default endpoint and key; any other language uses the FormEn ones.
    single<Interceptor>(qualifier("TemplateInterceptor")) {
        ApiKeyInterceptor(providePreferences(androidApplication()), appToken, xApiKeyFormEn)
    }
    // Every template definition is a single, so the language is read once, when the client or the
    // Retrofit is first looked up, and stays fixed afterwards.
    single(qualifier("TemplateClient")) {
        // This local appToken shadows the parameter and holds the key chosen for the
        // authenticator.
        val appToken =
            if (providePreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa") == "fa") {
                appToken
            } else {
                xApiKeyFormEn
            }
        val app: Application = androidApplication()
        OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(appToken, get(qualifier("TokenDatasource")), app)
            )
            .addInterceptor(get<Interceptor>(qualifier("TemplateInterceptor")))
            .addInterceptor(AuthInterceptor(providePreferences(app)))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }
    single(qualifier("TemplateRetrofit")) {
        val app: Application = androidApplication()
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
            .build()
    }
    single(qualifier("TemplateService")) {
        val retrofit = get<Retrofit>(qualifier("TemplateRetrofit"))
        retrofit.create(TemplatesService::class.java)
    }
    // The repository is built once and shared by every consumer of this name.
    single(qualifier("TemplateDatasource")) {
        val service =
            get<TemplatesService>(qualifier("TemplateService"))
        TemplateRepository(service)
    }
}

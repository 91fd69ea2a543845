/*
 * Builds a Koin module for the form-field remote stack, where each binding is found by its string
 * qualifier. An API-key interceptor feeds a shared OkHttp client, the client backs Retrofit,
 * Retrofit creates FormFieldService, and that service is wrapped in FormFieldApi. The stored
 * language preference chooses between the two key and URL pairs.
 */
package app.di10

import app.token.TokenAuthenticator
import app.form.remote.FormFieldApi
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import co.cyrobex.formRemote.fields.FormFieldService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun createModule(baseUrl: String, appToken: String, baseUrlFormEn: String, xApiKeyFormEn: String): Module {
    return module {

        // As a factory, this builds a new interceptor on every lookup and hands it both keys.
        factory<Interceptor>(qualifier = named("FieldInterceptor")) {
            ApiKeyInterceptor(getPreferences(androidApplication()), appToken, xApiKeyFormEn)
        }

        single(qualifier = named("FieldClient")) {
            var preferences = getPreferences(androidApplication())

            // If the key is absent, the language defaults to "fa".
            val lang = preferences.getString("PREFERENCES_LANGUAGE", "fa")

            // Any stored value other than "fa" selects xApiKeyFormEn.
            val xApiKey = if (lang == "fa") appToken else {
                xApiKeyFormEn
            }
            // The interceptors run in the order they are added. Resolving the client needs a
            // "TokenDatasource" binding in the graph.
            OkHttpClient.Builder()
                .authenticator(
                    TokenAuthenticator(
                        xApiKey,
                        get(qualifier = named("TokenDatasource")),
                        androidApplication()
                    )
                )
                .addInterceptor(get<Interceptor>(qualifier = named("FieldInterceptor")))
                .addInterceptor(AuthInterceptor(preferences))
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build()
        }

        factory(qualifier = named("FieldRetrofit")) {
            var preferences = getPreferences(androidApplication())
            val lang = preferences.getString("PREFERENCES_LANGUAGE", "fa")

            // This is reread on every lookup, for example "en" gives baseUrlFormEn, but the single
            // client keeps the key chosen when it was first built.
            val baseURL = if (lang == "fa") baseUrl else {
                baseUrlFormEn
            }
            Retrofit.Builder()
                .client(get<OkHttpClient>(qualifier = named("FieldClient")))
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        factory (qualifier = named("FieldService")){
            val retrofit = get<Retrofit>(qualifier = named("FieldRetrofit")) as Retrofit
            // Each lookup creates a new service from a newly built Retrofit.
            retrofit.create(FormFieldService::class.java)
        }

        factory (qualifier = named("FieldDatasource")){
            val service = get<FormFieldService>(qualifier = named("FieldService")) as FormFieldService
            // Each lookup returns a new FormFieldApi.
            FormFieldApi(service)
        }

    }
}

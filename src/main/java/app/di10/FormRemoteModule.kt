package app.di10

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.auth.TokenAuthenticator
import app.form.remote.FormFieldApi
import app.network.CallAdapters
import co.cyrobex.formRemote.fields.FormFieldService
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * baseUrl and appToken serve the "fa" language. baseUrlFormEn and xApiKeyFormEn serve every other
 * language.
 */
fun createModule(baseUrl: String, appToken: String, baseUrlFormEn: String, xApiKeyFormEn: String): Module {
    return module {

        factory<Interceptor>(qualifier = named("FieldInterceptor")) {

            object : Interceptor {

                /**
                 * Adds the api key (chosen by the stored language) and the auth token to every request.
                 */
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {

                    val request = chain.request()

                    // Read per request rather than captured, so the header follows the latest
                    // stored language.
                    var preferences = getPreferences(androidApplication())

                    // With no stored language this falls back to "fa". Any other stored value
                    // selects the English key.
                    val lang = preferences.getString("PREFERENCES_LANGUAGE", "fa")

                    // add api key & token
                    // each api has it's own api key & Token depend on language

                    val xApiKey = if (lang == "fa") appToken else {
                        xApiKeyFormEn
                    }

                    // Token Added to all Request

                    val authToken = preferences.getString("PREFERENCES_AUTH_TOKEN", "")


                    val builder: Request.Builder = request.newBuilder()

                    // xApiKey
                    builder.header("x-api-key", xApiKey)

                    // Authorization
                    builder.header("Authorization", "JWT $authToken")

                    builder.method(request.method(), request.body())

                    //  request
                    val jsonRequest = builder.build()

                    //  response and return
                    return chain.proceed(jsonRequest)

                }

            }

        }

        // Built once per container, so the key handed to TokenAuthenticator is fixed by the
        // language stored at first resolution. The interceptor inside it still re-reads the
        // language on every request, so the two keys can differ after a language change.
        single(qualifier = named("FieldClient")) {
            var preferences = getPreferences(androidApplication())

            val lang = preferences.getString("PREFERENCES_LANGUAGE", "fa")

            val xApiKey = if (lang == "fa") appToken else {
                xApiKeyFormEn
            }
            OkHttpClient.Builder()
                .authenticator(
                    TokenAuthenticator(
                        xApiKey,
                        get(qualifier = named("TokenDatasource")),
                        androidApplication()
                    )
                )
                .addInterceptor(get<Interceptor>(qualifier = named("FieldInterceptor")))
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build()
        }

        // A factory, so each resolution reads the current language and picks the base URL anew.
        // Services and datasources already created keep the URL they were built with.
        factory(qualifier = named("FieldRetrofit")) {
            var preferences = getPreferences(androidApplication())
            val lang = preferences.getString("PREFERENCES_LANGUAGE", "fa")

            val baseURL = if (lang == "fa") baseUrl else {
                baseUrlFormEn
            }
            Retrofit.Builder()
                .client(get<OkHttpClient>(qualifier = named("FieldClient")))
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(
                    CallAdapters.callAdapterFactories.create()
                )
                .build()
        }

        factory (qualifier = named("FieldService")){
            val retrofit = get<Retrofit>(qualifier = named("FieldRetrofit")) as Retrofit
            retrofit.create(FormFieldService::class.java)
        }

        factory (qualifier = named("FieldDatasource")){
            val service = get<FormFieldService>(qualifier = named("FieldService")) as FormFieldService
            FormFieldApi(service)
        }

    }
}

/**
 * Language and auth token are read from this file, so whatever stores them must write to the same
 * file name.
 */
fun getPreferences(app: Application): SharedPreferences {
    return openPreferences(app)
}

fun openPreferences(app: Application): SharedPreferences {
    return app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
}

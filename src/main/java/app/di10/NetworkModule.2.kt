package app.di10

import adapter.CallAdapterFactories
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import auth.TokenAuthenticator
import auth.TokenDatasource
import co.cyrobex.formRemote.row.FormRowsService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rows.RowDatasource

fun getAppPreferences(app: Application) = openSharedPreferences(app)

// Farsi ("fa") users get the primary token and url, everyone else the FormEn ones.
fun createNetworkModule(baseUrl: String, appToken: String, baseUrlFormEn: String, xApiKeyFormEn: String) =
    module {
        single (qualifier = named("RowInterceptor")){

            // Preferences are read on every request, so a newly stored language or auth token
            // applies to the next call without rebuilding the client.
            Interceptor { chain ->
                val request = chain.request()
                val pref = getAppPreferences(androidApplication())
                // A missing language counts as "fa", so the primary token is used until a language
                // is stored.
                val lang = pref.getString("PREFERENCES_LANGUAGE", "fa")
                val api_key = if (lang == "fa") appToken else xApiKeyFormEn
                // With no stored auth token, the header goes out as "JWT " with nothing after it.
                val built = request.newBuilder()
                    .header("x-api-key", api_key)
                    .header(
                        "Authorization",
                        "JWT ${pref.getString("PREFERENCES_AUTH_TOKEN", "")}"
                    )
                    .method(request.method, request.body)
                    .build()
                chain.proceed(built)
            }
        }
        // Unlike RowInterceptor, the api key given to TokenAuthenticator is fixed when this
        // singleton is built.
        single(qualifier = named("RowClient")) {
            val pref = getAppPreferences(androidApplication())
            val lang = pref.getString("PREFERENCES_LANGUAGE", "fa")
            val api_key = if (lang == "fa") appToken else xApiKeyFormEn
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            val tokenDatasource: TokenDatasource = get( qualifier = named("TokenDatasource"))
            builder
                .authenticator(TokenAuthenticator (api_key, tokenDatasource, androidApplication()))
                .addInterceptor(get<Interceptor>(named("RowInterceptor")))
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build()
        }
        // The base url is chosen once, when this singleton is first resolved. A later language
        // change does not reach it while this instance lives.
        single (qualifier = named("RowRetrofit")) {
            val pref = getAppPreferences(androidApplication())
            val lang: String? = pref.getString("PREFERENCES_LANGUAGE", "fa")
            val base_url :String = if (lang == "fa") baseUrl else baseUrlFormEn
            Retrofit.Builder()
                .client(get<OkHttpClient>(named("RowClient")))
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CallAdapterFactories.create())
                .build()
        }
        single(qualifier = named("RowService")) {
            get<Retrofit>(qualifier = named("RowRetrofit")).create(FormRowsService::class.java)
        }
        single(qualifier = named("RowDatasource")) {
            RowDatasource(get(
                qualifier = named("RowService")
            ))
        }
    }

/**
 * Every call opens the same private file name, so all readers share one store.
 */
fun openSharedPreferences(app: Application): SharedPreferences =
    app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)

/*
 * Builds a Koin module that serves an ActionsDatasource over a Retrofit ActionsService. Resolving
 * the datasource pulls the service, which pulls a Retrofit instance, which reuses one shared
 * OkHttp client. That client carries the API-key interceptor, an AuthInterceptor and a
 * TokenAuthenticator. The language preference picks both the base URL and the API key. A missing
 * language preference counts as "fa".
 */
package app.di6

import actions.ActionsDatasource
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.network.byLanguage
import app.token.TokenAuthenticator
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import co.cyrobex.remote.actions.ActionsService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun actionsModule(
    baseUrl: String,
    appToken: String,
    baseUrlAuthEn: String,
    xApiKeyAuthEn: String
) = module {

  // Only the single client below resolves this, so in practice one instance is built per client.
  factory<Interceptor>(qualifier("actionsInterceptor")) {
    ApiKeyInterceptor(providePreferences(androidApplication()), appToken, xApiKeyAuthEn)
  }

  // Being single, the client and the key handed to TokenAuthenticator are computed once on first
  // resolution. Later language changes do not reach them.
  single(qualifier("actionsClient")) {
    val builder = OkHttpClient.Builder()
        .authenticator(
            TokenAuthenticator(
                xApiKey = byLanguage(providePreferences(androidApplication()), appToken, xApiKeyAuthEn),
                datasource = get(
                    qualifier = qualifier("TokenDatasource")
                ),
                app = androidApplication()
            )
        )
    // Interceptors run in the order added, so the API-key interceptor acts before AuthInterceptor
    // on each request.
    builder
        .addInterceptor(get<Interceptor>(qualifier("actionsInterceptor")))
        .addInterceptor(AuthInterceptor(providePreferences(androidApplication())))
        .build()
  }

  // As a factory, this reads the language again on each resolution. For example, "en" selects
  // baseUrlAuthEn.
  factory(qualifier("actionsRetrofit")) {
    // Farsi uses the default base URL, any other language the English one
    val language = if (providePreferences(androidApplication()).getString(
        "PREFERENCES_LANGUAGE",
        "fa"
    ) == "fa"
    ) {
      baseUrl
    } else {
      baseUrlAuthEn
    }
    val retrofitBuilder = Retrofit.Builder()
    retrofitBuilder
        .client(get(qualifier("actionsClient")))
        .baseUrl(language)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
  }

  factory(qualifier("actionsService")) {
    val retrofit = get<Retrofit>(qualifier("actionsRetrofit"))
    retrofit.create(ActionsService::class.java)
  }

  // Each resolution builds a new datasource around a new service instance.
  factory(qualifier = qualifier("ActionsDatasource")) {
    ActionsDatasource(get(qualifier("actionsService")))
  }

}

fun providePreferences(application: Application): SharedPreferences = openPreferences(application)

/**
 * Every caller here opens the same private preferences file, so the language and token values are
 * shared between them.
 */
fun openPreferences(app: Application): SharedPreferences {
  return app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
}

package app.di8

import co.cyrobex.remote.token.TokenService
import iq.Module
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import oq.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import token.TokenDatasource
import wp.androidApplication

/**
 * Every binding is keyed by a named qualifier. Each lookup must use exactly the same string as its
 * binding.
 */
fun createAuthModule(
    baseUrl: String,
    appToken: String,
    baseUrlAuthEn:String,
    xApiKeyAuthEn:String
): Module {
    return module {

        // ---- Interceptor by qualifier ----
        single<Interceptor>(qualifier = kq.b_2.b("tokenInterceptor")) {
            AuthHeaderInterceptor(this, appToken, xApiKeyAuthEn)
        }

        // ---- OkHttp client by qualifier ----
        single<OkHttpClient>(qualifier = kq.b_2.b("tokenClient")) {
            OkHttpClient.Builder()
                .addInterceptor(get<Interceptor>(qualifier = kq.b_2.b("tokenInterceptor")))
                .build()
        }

        // ---- Retrofit by qualifier ----
        single<Retrofit>(qualifier = kq.b_2.b("tokenRetrofit")) {

            // The language is read once, when this singleton is first created. A later change does
            // not switch the base URL.
            val prefs = getPreferences(androidApplication())
            val language = prefs.getString("PREFERENCES_LANGUAGE", "fa")
            // A missing value or "fa" selects baseUrl, and any other value selects baseUrlAuthEn.
            val baseUrl = if (language == "fa") baseUrl else baseUrlAuthEn

            Retrofit.Builder()
                .client(get<OkHttpClient>(qualifier = kq.b_2.b("tokenClient")))
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(qm.a_2.a.a())
                .build()
        }

        // ---- Token service by qualifier ----
        single<TokenService>(qualifier = kq.b_2.b("tokenService")) {
            get<Retrofit>(qualifier = kq.b_2.b("tokenRetrofit"))
                .create(TokenService::class.java)
        }

        single<TokenDatasource>(
            qualifier = kq.b_2.b("TokenDatasource")) {
            TokenDatasource(
                service = get(
                    qualifier = kq.b_2.b("tokenService")
                )
            )
        }



    }
}

/*
 * Builds a Koin module that wires up the company API stack, with each singleton resolved from the
 * next: holder, service, Retrofit, OkHttp client, then interceptor. The client and Retrofit read
 * the stored language and pick either appToken and baseUrl or the CRM-En key and URL. Because each
 * definition is a single, the language is read only once, when first resolved. The client also
 * needs a TokenDatasource registered under the qualifier "TokenDatasource".
 */
package app.di7

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.token.TokenAuthenticator
import app.token.TokenDatasource
import co.cyrobex.cdpRemote.company.CompanyApiService
import app.company.CompanyServiceHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun networkModule(
    baseUrl: String,
    appToken: String,
    baseUrlCrmEn: String,
    xApiKeyCrmEn: String
) = module {
    single<Interceptor>(named("companyInterceptor")) {
        // The interceptor gets both keys, so it makes its own key choice at request time.
        ApiKeyInterceptor(openPreferences(androidApplication()), appToken, xApiKeyCrmEn)
    }

    single<OkHttpClient>(named("companyClient")) {
        // A missing or "fa" preference selects appToken; any other value, such as "en", selects
        // xApiKeyCrmEn.
        val EN_KEY: String =
            if (openPreferences(androidApplication())
                    .getString("PREFERENCES_LANGUAGE", "fa") == "fa"
            ) appToken else xApiKeyCrmEn
        OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(
                    EN_KEY,
                    get<TokenDatasource>(
                        named("TokenDatasource")
                    ),
                    androidApplication()
                )
            )

            .addInterceptor(get<Interceptor>(named("companyInterceptor")))
            .addInterceptor(AuthInterceptor(openPreferences(androidApplication())))
            .build()
    }

    single<Retrofit>(named("companyRetrofit")) {
        // Same language rule as the client: "fa" or missing gives baseUrl, otherwise baseUrlCrmEn.
        val BASE_URL_CRME_EN: String =
            if (openPreferences(androidApplication())
                    .getString("PREFERENCES_LANGUAGE", "fa") == "fa"
            ) baseUrl else baseUrlCrmEn
        Retrofit.Builder()
            .client(get<OkHttpClient>(named("companyClient")))
            .baseUrl(BASE_URL_CRME_EN)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    single<CompanyApiService>(named("companyService")) {
        get<Retrofit>(named("companyRetrofit"))
            .create(CompanyApiService::class.java)
    }

    single<CompanyServiceHolder>(named("CompanyDatasource")) {
        CompanyServiceHolder(
            get<CompanyApiService>(named("companyService"))
        )
    }
}


/**
 * All providers read the same private file, so they see one language setting.
 */
private fun openPreferences(app: Application): SharedPreferences {
    return app.getSharedPreferences(
        "SharedPreferences",
        Context.MODE_PRIVATE
    )
}

package app.di7

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import auth.TokenAuthenticator
import auth.TokenDatasource
import co.cyrobex.cdpRemote.company.CompanyApiService
import app.company.CompanyServiceHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import qm.a_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun networkModule(
    baseUrl: String,
    appToken: String,
    baseUrlCrmEn: String,
    xApiKeyCrmEn: String
) = module {
    single<Interceptor>(named("companyInterceptor")) {
        // Runs on every request and rereads the preferences each time, so both headers follow the
        // current stored values. With no stored token the header is just "JWT ".
        Interceptor { chain ->
            // The API key depends on the language stored in the preferences
            val newRequest = chain.request()
                .newBuilder()
                .header(
                    "x-api-key",
                    if (openPreferences(androidApplication())
                            .getString(
                                "PREFERENCES_LANGUAGE",
                                "fa"
                            ) == "fa"
                    ) appToken else xApiKeyCrmEn
                )
                .header(
                    "Authorization",
                    "JWT " + openPreferences(androidApplication())
                        .getString(
                            "PREFERENCES_AUTH_TOKEN",
                            ""
                        )
                )
                .method(chain.request().method(), chain.request().body())
                .build()
            chain.proceed(newRequest)
        }
    }

    single<OkHttpClient>(named("companyClient")) {
        // Read once, when Koin first builds this singleton. Unlike the interceptor, a later
        // language change does not reach the authenticator's key.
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
            .build()
    }

    single<Retrofit>(named("companyRetrofit")) {
        // Chosen once, at first resolution. A stored language of "fa", or none at all, selects
        // baseUrl and anything else selects baseUrlCrmEn. The choice then holds for the life of
        // this Koin container.
        val BASE_URL_CRME_EN: String =
            if (openPreferences(androidApplication())
                    .getString("PREFERENCES_LANGUAGE", "fa") == "fa"
            ) baseUrl else baseUrlCrmEn
        Retrofit.Builder()
            .client(get<OkHttpClient>(named("companyClient")))
            .baseUrl(BASE_URL_CRME_EN)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(a_2.a.a())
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
 * Every lookup here uses this one private preferences file. The language and token must be written
 * under the same file name to be seen.
 */
private fun openPreferences(app: Application): SharedPreferences {
    return app.getSharedPreferences(
        "SharedPreferences",
        Context.MODE_PRIVATE
    )
}

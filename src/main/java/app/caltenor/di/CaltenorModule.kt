/*
 * Builds a Koin module of named singletons: an API-key interceptor, an OkHttp client, a Retrofit
 * instance, a CaltenorService proxy and an InvitationRepository. Each one resolves the one before
 * it by qualifier. The stored language preference, read from the private "SharedPreferences" file
 * with "fa" as the default, picks between the two tokens and the two base URLs. Koin creates each
 * single once, so the choice is fixed at first resolution and later language changes have no
 * effect.
 */
package app.caltenor.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.token.TokenAuthenticator
import app.invitation.InvitationRepository
import co.cyrobex.caltenorRemote.CaltenorService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

fun caltenorModule(baseUrl: String, appToken: String, baseUrlFormEn: String, xApiKeyFormEn: String) = module {
    val provideInterceptor =
        named("caltenorInterceptor").let {
            single<Interceptor>(it) {
                ApiKeyInterceptor(getPreferences(androidApplication()), appToken, xApiKeyFormEn)
            }
        }

    val provideOkhttpClient =
        named("caltenorClient").let {

            single(it) {
                val preferences = getPreferences(androidApplication())

                // Any stored language other than "fa", such as "en", selects xApiKeyFormEn. A
                // missing key counts as "fa" and selects appToken.
                val template = if (preferences.getString("PREFERENCES_LANGUAGE", "fa") == "fa") {
                    appToken
                } else {
                    xApiKeyFormEn

                }
                // Interceptors run in the order added, so the API-key interceptor runs before
                // AuthInterceptor. The authenticator is called only on 401 challenges.
                OkHttpClient.Builder()
                    .authenticator(
                        TokenAuthenticator(
                            template,
                            get(named("TokenDatasource")),
                            androidApplication()
                        )
                    )
                    .addInterceptor(get<Interceptor>(named("caltenorInterceptor")))
                    .addInterceptor(AuthInterceptor(preferences))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build()
            }
        }

    val provideRetrofit =
        named("caltenorRetrofit").let {
            single(it) {
                val preferences = getPreferences(androidApplication())

                // Applies the same rule as the client, so "fa" pairs baseUrl with appToken and any
                // other value pairs baseUrlFormEn with xApiKeyFormEn.
                val url = if (preferences.getString("PREFERENCES_LANGUAGE", "fa") == "fa") {
                    baseUrl
                } else {
                    baseUrlFormEn

                }
                Retrofit.Builder()
                    .client(get<OkHttpClient>(named("caltenorClient")))
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
        }

    val provideService =
        named("caltenorService").let {


            single(it) {
                get<Retrofit>(named("caltenorRetrofit")).create(CaltenorService::class.java)
            }
        }

    val providePaymentDataSource =
        named("CaltenorDatasource").let {
            single(it) {
                InvitationRepository(get<CaltenorService>(named("caltenorService")))
            }
        }

}

/**
 * Each provider in the module reads this same private preferences file.
 */
fun getPreferences(app: Application): SharedPreferences {
    return openPreferences(app)
}

fun openPreferences(app: Application): SharedPreferences {
    val sharedPreferences = app.getSharedPreferences(
        "SharedPreferences",
        Context.MODE_PRIVATE
    )
    return sharedPreferences
}

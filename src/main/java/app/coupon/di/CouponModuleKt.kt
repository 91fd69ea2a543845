/*
 * Defines a Koin module for the coupon network stack. A preferences-backed api-key interceptor and
 * a token authenticator are plugged into a named OkHttp client, Retrofit builds CouponApiService
 * on that client, and CouponServiceHolder wraps the service. Each definition is a single looked up
 * by its qualifier, so the names used in get() calls must match the ones registered here.
 */
package app.coupon.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.token.TokenAuthenticator
import app.token.TokenDatasource
import co.cyrobex.cdpRemote.coupon.CouponApiService
import coupon.CouponServiceHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun couponModule(
    baseUrl: String,
    appToken: String,
    projectantBaseUrlEn: String,
    xApiKeyProjectantEn: String
) = module {

    // This interceptor is registered under a qualifier so the client definition below can resolve
    // this exact instance by name.
    single<Interceptor>(named("couponInterceptor")) {
        ApiKeyInterceptor(getPreferences(androidApplication()), appToken, xApiKeyProjectantEn)
    }

    // The authenticator's key is picked only once, when this single is first created: "fa" or no
    // stored language gives appToken, and any other value gives xApiKeyProjectantEn. Later
    // language changes do not reach it. The two interceptors run in the order they are added, the
    // api-key one before AuthInterceptor.
    single<OkHttpClient>(named("couponClient")) {
        OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(
                    if (getPreferences(androidApplication()).getString(
                            "PREFERENCES_LANGUAGE",
                            "fa"
                        ) == "fa"
                    )
                        appToken
                    else
                        xApiKeyProjectantEn,
                    get<TokenDatasource>(named("TokenDatasource")),
                    androidApplication()
                )
            )
            .addInterceptor(get<Interceptor>(named("couponInterceptor")))
            .addInterceptor(AuthInterceptor(getPreferences(androidApplication())))
            .build()
    }

    // The base URL is also fixed at first resolution. For example, a stored language of "en" makes
    // every later call use projectantBaseUrlEn until the process restarts.
    single<Retrofit>(named("couponRetrofit")) {
        Retrofit.Builder()
            .client(get(named("couponClient")))
            .baseUrl(
                if (getPreferences(androidApplication()).getString(
                        "PREFERENCES_LANGUAGE",
                        "fa"
                    ) == "fa"
                )
                    baseUrl
                else
                    projectantBaseUrlEn
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    single<CouponApiService>(named("couponService")) {
        get<Retrofit>(named("couponRetrofit")).create(CouponApiService::class.java)
    }


    // Consumers resolve the holder by the qualifier "CouponDatasource", not by its type alone.
    single<CouponServiceHolder>(named("CouponDatasource")) {
        CouponServiceHolder(
            get(named("couponService"))
        )
    }
}

/**
 * Opens shared preferences
 */
internal fun getPreferences(application: Application): SharedPreferences =
    application.openPreferences()

/**
 * Opens access to the shared preferences
 */
private fun Application.openPreferences(): SharedPreferences =
    getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)

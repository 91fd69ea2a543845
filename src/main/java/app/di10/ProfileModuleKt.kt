/*
 * Builds a Koin module that chains named singletons: an API-key interceptor feeds an OkHttp
 * client, which backs a Retrofit instance, which creates ProfileService, which is wrapped by
 * ProfileRepository. The stored language preference picks the base URL and API key, falling back
 * to "fa" when unset.
 */
package app.di10

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.token.TokenAuthenticator
import co.cyrobex.formRemote.profile.ProfileService
import app.profile3.ProfileRepository
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun createProfileModule(baseUrl:String,appToken:String,baseUrlFormEn:String,xApiKeyFormEn:String) = module {

    // These strings are the qualifiers linking definitions, so get() must use the same name as the
    // matching single.
    val PROFILE_INTERCEPTOR = "ProfileInterceptor"
    val PROFILE_CLIENT = "ProfileClient"
    val PROFILE_RETROFIT = "ProfileRetrofit"
    val PROFILE_SERVICE = "ProfileService"
    val PROFILE_DATASOURCE = "ProfileDatasource"
    val TOKEN_DATASOURCE = "TokenDatasource"

    single<Interceptor>(named(PROFILE_INTERCEPTOR)) {
        ApiKeyInterceptor(getSharedPreferences(androidApplication()), appToken, xApiKeyFormEn)
    }


    single<OkHttpClient>(named(PROFILE_CLIENT)) {
        // Read only when the singleton is first built; Koin caches it, so a later language change
        // does not switch the key. Example: a stored "en" gives isFa false, so xApiKeyFormEn is
        // used.
        val isFa =
            getSharedPreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa") == "fa"
        val apiKey = if (isFa) appToken else xApiKeyFormEn
        OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(apiKey, get(named(TOKEN_DATASOURCE)), androidApplication()))
            .addInterceptor(get<Interceptor>(named(PROFILE_INTERCEPTOR)))
            .addInterceptor(AuthInterceptor(getSharedPreferences(androidApplication())))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    single<Retrofit>(named(PROFILE_RETROFIT)) {
        val preferences = getSharedPreferences(androidApplication())
        val isFa = preferences.getString("PREFERENCES_LANGUAGE", "fa") == "fa"
        val guid = if (isFa) baseUrl else baseUrlFormEn
        // This local shadows the baseUrl parameter and holds whichever URL was chosen above.
        val baseUrl = guid

        Retrofit.Builder()
            .client(get(named(PROFILE_CLIENT)))
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    single<ProfileService>(named(PROFILE_SERVICE)) {
        get<Retrofit>(named(PROFILE_RETROFIT)).create(ProfileService::class.java)
    }

    // Callers must request the repository with this qualifier; an unqualified get() would not find
    // it.
    single<ProfileRepository>(named(PROFILE_DATASOURCE)) {
        ProfileRepository(get(named(PROFILE_SERVICE)))
    }


}

// region :: preferences getters
private fun getSharedPreferences(app: Application): SharedPreferences {
    // Every preference read in this module uses this one private file.
    return app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
}

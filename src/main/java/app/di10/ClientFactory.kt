/*
 * Builds the OkHttpClient bound as "LiveClient". The API key is chosen from the saved language
 * once, when the client is built, and handed to TokenAuthenticator, which also gets the
 * "TokenDatasource" binding. Two interceptors follow, and OkHttp runs them in the order they are
 * added: "LiveInterceptor" runs first, then AuthInterceptor.
 */
package app.di10

import app.network.AuthInterceptor
import app.token.TokenAuthenticator
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class ClientFactory(private val appToken: String, private val xApiKeyFormEn: String) : Function2<Scope, ParametersHolder, OkHttpClient> {

    override fun invoke(scope: Scope, it: ParametersHolder): OkHttpClient {

        val language = getAppPreferences(scope.androidApplication())
            .getString("PREFERENCES_LANGUAGE", "fa")

        // Because the module binds this client as a single, this key stays fixed after the first
        // resolve even if the language changes later.
        val xApiKey = if (language == "fa")
                appToken
            else
                xApiKeyFormEn

        return OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(
                    xApiKey,
                    scope.get(qualifier = named("TokenDatasource")),
                    scope.androidApplication()
                )
            )
            .addInterceptor(scope.get<Interceptor>(qualifier = named("LiveInterceptor")))
            .addInterceptor(AuthInterceptor(getAppPreferences(scope.androidApplication())))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()

    }

}

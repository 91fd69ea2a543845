package app.di10

import app.network.ApiKeyInterceptor
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InterceptorFactory(private val appToken: String, private val xApiKeyFormEn: String) : Function2<Scope, ParametersHolder, Interceptor> {

    /**
     * Koin parameters are ignored; the interceptor reads the preferences on each request.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Interceptor {
        return ApiKeyInterceptor(getAppPreferences(scope.androidApplication()), appToken, xApiKeyFormEn)
    }

}

package app.di10

import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InterceptorFactory(private val appToken: String, private val xApiKeyFormEn: String) : Function2<Scope, ParametersHolder, Interceptor> {

    /**
     * Koin parameters are ignored; the scope is passed on so the interceptor can read preferences
     * on each request.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Interceptor {
        return AuthHeaderInterceptor(scope, appToken, xApiKeyFormEn)
    }

}

/*
 * Creates the FormLiveService proxy from the Retrofit bound as "LiveRetrofit". That binding is a
 * factory, so each call builds a Retrofit with the base URL for the current language.
 */
package app.di10

import co.cyrobex.formRemote.live.FormLiveService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LiveServiceFactory : Function2<Scope, ParametersHolder, FormLiveService> {

    override fun invoke(scope: Scope, it: ParametersHolder): FormLiveService {
        return scope.get<Retrofit>(qualifier = named("LiveRetrofit")).create(
            FormLiveService::class.java)
    }

}

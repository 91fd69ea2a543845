/*
 * Builds a LiveAddressRepository on the FormLiveService resolved as "LiveService", which in turn
 * comes from the "LiveRetrofit" binding.
 */
package app.di10

import app.live.service.LiveAddressRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DatasourceFactory : Function2<Scope, ParametersHolder, LiveAddressRepository> {

    override fun invoke(scope: Scope, it: ParametersHolder): LiveAddressRepository {
        return LiveAddressRepository(scope.get(qualifier = named("LiveService")))
    }

}

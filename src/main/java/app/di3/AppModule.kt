package app.di3

import app.changepass.ChangePassViewModel
import app.dispatchers.DispatcherProvider
import repository.UserRepository

object AppModule {
    /**
     * Built once, when AppModule is first accessed.
     */
    val appModule = oq.b_2.c(false, AppModuleConfig::configure)
}

object AppModuleConfig {
    // Registers ChangePassViewModel as a factory definition in the root scope.
    fun configure(module: iq.a_2) {
        val scopeQualifier = lq.c_2.e.a()
        // Each dependency is looked up by its string name, which must match the name it was
        // registered under. Each as cast throws ClassCastException if the object is of another
        // type.
        val definition = eq.a_2<ChangePassViewModel>(
            scopeQualifier,
            ChangePassViewModel::class,
            null,
            { scope: mq.a_2, _: jq.a_2 ->
                ChangePassViewModel(
                    repository = scope.g(UserRepository::class, kq.b_2.b("UserRepositoryImpl"), null) as UserRepository,
                    dispatchersProvider = scope.g(DispatcherProvider::class, kq.b_2.b("dispatchers"), null) as DispatcherProvider
                )
            },
            eq.d_2.Factory,
            emptyList()
        )
        val mapping = eq.b_2.a(definition.c(), null, scopeQualifier)
        val factory = gq.a_2(definition)
        module.f(mapping, factory, false)
        Pair(module, factory)
    }
}

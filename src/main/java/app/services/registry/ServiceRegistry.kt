package app.services.registry

import app.di8.createAuthModule
import co.cyrobex.caltenor.di.Backend
import org.koin.core.module.Module
import app.network.createModule as userModule

/**
 * The language-dependent network modules: each picks its backend's base URL and x-api-key from
 * the stored language when its singletons are built, so a language change unloads and loads them
 * again.
 */
object ServiceRegistry {
    /** Set by the Application before Koin starts. */
    lateinit var backend: Backend

    val services: List<Module> get() = modules()

    fun modules(): List<Module> = with(backend) {
        listOf(
            auth(::createAuthModule),
            auth(::userModule),
        )
    }
}

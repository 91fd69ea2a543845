package co.cyrobex.caltenor.di

import app.services.registry.ServiceRegistry
import org.koin.core.module.Module

/** The Koin modules that hold the session (clients, tokens): unloaded and loaded again on logout. */
object SessionStore {
    fun koinModules(): List<Module> = ServiceRegistry.modules()
}

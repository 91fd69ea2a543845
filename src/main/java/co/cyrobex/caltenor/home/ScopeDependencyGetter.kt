/*
 * Resolves an ApiService from a scope, forwarding the creation extras and optional parameter
 * function to that scope's g lookup.
 */
package co.cyrobex.caltenor.home

import app.res2.ApiService
import cq.a_2
import cq.b_2
import kotlin.jvm.functions.Function0

class ScopeDependencyGetter(
    private val scopedComponentProvider: a_2,
    private val creationExtras: kq.a_2,
    private val paramsFunction: Function0<*>?
) : () -> ApiService {
    override fun invoke(): ApiService {
        // A b_2 yields its scope via a(); anything else falls back to O().g().d().
        val resolvedScope = if (scopedComponentProvider is b_2) {
            scopedComponentProvider.a()
        } else {
            scopedComponentProvider.O().g().d()
        }

        return resolvedScope.g(ApiService::class, creationExtras, paramsFunction)
    }
}

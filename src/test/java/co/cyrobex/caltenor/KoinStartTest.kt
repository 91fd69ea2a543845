/*
 * Starts the application under Robolectric and resolves every root-scope Koin definition once, so
 * any definition whose dependencies cannot be built fails the test.
 */
package co.cyrobex.caltenor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinStartTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun theApplicationStartsKoinAndEveryDefinitionResolves() {
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is CaltenorApp)
        val koin = GlobalContext.get()
        // distinct is needed because one definition can be registered under several keys. The size
        // check keeps an empty registry from passing.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
        assertTrue(definitions.size > 10)
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier) }
    }
}

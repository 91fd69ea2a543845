package co.cyrobex.caltenor

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.io.File
import java.net.URLClassLoader

/**
 * The stub backend of the tests: one stubs.server.StubBackend per test JVM, started before the
 * first Application and named to it through the backend.url system property, which the backend
 * setting reads. The server runs on a class loader of its own, outside Robolectric's sandbox and
 * without the Android classes, so every sandbox shares it; its members are reached by reflection.
 */
object TestBackend {
    private val server: Any = synchronized(System.getProperties()) {
        System.getProperties().getOrPut("stubs.server.StubBackend") {
            val path = System.getProperty("surefire.test.class.path") ?: System.getProperty("java.class.path")
            val jars = path.split(File.pathSeparator).filter { "android-all" !in it }.map { File(it).toURI().toURL() }
            Class.forName("stubs.server.StubBackend", true, URLClassLoader(jars.toTypedArray(), ClassLoader.getPlatformClassLoader()))
                .getMethod("start", Int::class.javaPrimitiveType).invoke(null, 0)
        }
    }

    private fun call(name: String, vararg args: Any?): Any? =
        server.javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(server, *args)

    val url = call("getUrl") as String

    init {
        System.setProperty("backend.url", url)
    }

    /** Every auth token given out so far is refused from now on; session tokens still work. */
    fun expireAuthTokens() {
        call("expireAuthTokens")
    }

    /** The last one-time code the backend sent to this phone number or e-mail address. */
    fun lastCode(to: String) = call("lastCode", to) as String?

    /** Runs before Robolectric creates each test's Application (see META-INF/services). */
    class Starter : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            url
        }
    }
}

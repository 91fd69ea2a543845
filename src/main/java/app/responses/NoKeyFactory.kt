/*
 * Singleton function that returns null for every item, so no key is produced.
 */
package app.responses

class NoKeyFactory private constructor() : (Any) -> Any? {

    override fun invoke(item: Any): Any? = null

    companion object {
        val INSTANCE = NoKeyFactory()
    }
}

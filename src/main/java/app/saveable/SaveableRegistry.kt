package app.saveable

// Default implementation of SaveableStateRegistry
class SaveableRegistry(
    restored: Map<String, List<Any?>>?,
    private val canBeSaved: (Any) -> Boolean,
) : SaveableStateRegistry {

    /**
     * Copied so consumeValue can remove entries without changing the caller's map; null starts
     * empty.
     */
    private val restoredValues: MutableMap<String, List<Any?>> = restored?.toMutableMap()
        ?: mutableMapOf()

    private val valueProviders = mutableMapOf<String, MutableList<() -> Any?>>()

    override fun canSave(value: Any) = canBeSaved(value)

    override fun performSave(): Map<String, List<Any?>> {
        // create the map we would return
        val map = restoredValues.toMutableMap()

        // save all lambdas to the map
        valueProviders.forEach { (key, list) ->
            // If there is only one provider in the list, we store the value right away.
            // Otherwise, we store List<Any?> of values where some of them can be null.
            when {
                // if we have only one provider we save a single value
                list.size == 1 -> {
                    // A null result writes nothing, so the key is absent unless an unconsumed
                    // restored entry remains.
                    val result = list[0]()
                    if (result != null) {
                        check(canSave(result))
                        map[key] = arrayListOf(result)
                    }
                }
                // if we have many providers we save a List<Any?> or values
                else -> map[key] = List(list.size) { index ->
                    list[index]().also {
                        if (it != null) {
                            check(canSave(it))
                        }
                    }
                }
            }
        }
        return map
    }

    override fun consumeValue(key: String): Any? {
        val list = restoredValues.remove(key)
        return if (list == null || list.isEmpty()) {
            null
        } else {
            if (list.size > 1) {
                // Values for one key are handed out in order: [a, b, c] returns a and keeps [b, c]
                // for the next consumer.
                restoredValues[key] = list.subList(1, list.size)
            }
            list[0]
        }
    }

    override fun registerValue(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        valueProviders.getOrPut(key) { mutableListOf() }.add(valueProvider)
        return object : SaveableStateRegistry.Entry {
            override fun unregister() {
                // The key is put back only while providers remain, so an empty list is never
                // stored.
                val list = valueProviders.remove(key)
                list?.remove(valueProvider)
                if (list != null && list.isNotEmpty()) {
                    valueProviders[key] = list
                }
            }
        }
    }
}

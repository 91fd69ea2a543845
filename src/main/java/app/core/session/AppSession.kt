package app.core.session

/**
 * One-shot flags of the forms area: a screen raises one, the list it concerns reloads on resume and
 * clears it.
 */
object AppSession {
    // The form list on the home page reloads while this is set.
    var onRefreshListener = false

    // The responses list reloads while this is set.
    var isActivityReturn = false

    // The folder whose forms are shown.
    var category: String? = null

    private var shouldRefresh = false
    private var copyMode = false

    fun shouldRefresh() = shouldRefresh

    fun setShouldRefresh(value: Boolean) {
        shouldRefresh = value
    }

    /**
     * A form was created, saved or changed: both form lists reload.
     */
    fun setFormsChanged(changed: Boolean) {
        onRefreshListener = changed
        shouldRefresh = changed
    }

    fun setCopyMode(copying: Boolean) {
        copyMode = copying
    }
}

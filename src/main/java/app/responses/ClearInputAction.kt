/*
 * Zero-argument callback that blanks the shared title state, resets ResponseListUi, then calls
 * onClear with all-null arguments.
 */
package app.responses

class ClearInputAction(
    private val onClear: (String?, Map<String?, Any?>?, String?) -> Unit
) : () -> Unit {

    override fun invoke() {
        clearSearch()
    }

    private fun clearSearch() {
        ResponseListUi.getTitleState().value = ""
        ResponseListUi.resetState()
        onClear(null, null, null)
    }
}

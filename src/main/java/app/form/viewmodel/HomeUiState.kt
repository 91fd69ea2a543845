/*
 * Immutable screen state holding submitted rows, their top fields, a loading flag and error
 * messages, with derived loading and idle checks.
 */
package app.form.viewmodel

import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.TopFields

data class HomeUiState(
    val posts: List<Row> = emptyList(),
    val topFields: List<TopFields> = emptyList(),
    val loading: Boolean = false,
    val errorMessages: List<ErrorMessage> = emptyList()
) {
    // The rows list names the columns top_fields, as the server does.
    constructor(posts: List<Row>, top_fields: List<TopFields>, loading: Boolean) : this(posts, top_fields, loading, emptyList())

    val isLoading: Boolean get() = loading

    /**
     * True only when all three lists are empty and loading is true; any row, top field or error
     * makes it false.
     */
    internal val isIdle: Boolean
        get() =
            posts.isEmpty() &&
                    topFields.isEmpty() &&
                    errorMessages.isEmpty() &&
                    loading
}

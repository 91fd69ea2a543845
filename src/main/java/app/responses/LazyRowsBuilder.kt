/*
 * Function object that fills a LazyListScope with one item per row. Each item builds a
 * ListItemContent over the same rows, callbacks and settings, then renders the row at its
 * position. Items get no key, and their content type comes from a ListItemAccessor over
 * NoKeyFactory, which is null for every row. As a result, Compose tells items apart only by
 * position and treats them all as one content type.
 */
package app.responses

import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.TopFields
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableStateFlow

 class LazyRowsBuilder(
    private val rows: List<Row>,
    private val onSelect: (Row, String?, MutableStateFlow<Row>) -> Unit,
    private val slug: String,
    private val widthState: MutableState<Float>,
    private val onClear: (String?, Map<String?, Any?>?, String?) -> Unit,
    private val spacing: Int,
    private val topFields: List<TopFields>
)  : (LazyListScope) -> Unit {


    override fun invoke(scope: LazyListScope) {
        scope.addRows()
    }

    private fun LazyListScope.addRows() {
        // The same list is passed as both rows and allRows, so the index used for display is found
        // in the list being rendered.
        items(
            count = this@LazyRowsBuilder.rows.size,
            key = null, // no row key
            contentType =  ListItemAccessor(
                keyFactory =   NoKeyFactory.INSTANCE,
                list = this@LazyRowsBuilder.rows
            ),
            itemContent = { index ->
                    val listItemContent = ListItemContent(
                        rows = this@LazyRowsBuilder.rows,
                        allRows = this@LazyRowsBuilder.rows,
                        onSelect = this@LazyRowsBuilder.onSelect,
                        slug = this@LazyRowsBuilder.slug,
                        widthState = this@LazyRowsBuilder.widthState,
                        onClear = this@LazyRowsBuilder.onClear,
                        spacing = this@LazyRowsBuilder.spacing,
                        topFields = this@LazyRowsBuilder.topFields
                    )
                    with(listItemContent) {
                        // renderItem is a LazyItemScope extension on ListItemContent, so it is
                        // reached through with().
                        renderItem(index)
                    }
            }
        )
    }

    companion object {
        /**
         * Reads the row's current value at call time, not a value captured earlier.
         */
        fun rowOf(state: State<Row>): Row = state.value
    }
}

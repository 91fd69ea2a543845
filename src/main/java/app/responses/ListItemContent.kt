/*
 * Composes one list item as a clickable card. The card holds the row at the given index, wrapped
 * in a remembered StateFlow that the click handler can update. The row's position in allRows
 * becomes the index shown in the header, while spacing is passed on as count. RowItemContent draws
 * the card body, and RowSelectAction handles clicks. The click handler reads the collected state,
 * so it reports the flow's latest row rather than the row the item was built with.
 */
package app.responses

import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.TopFields
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow

class ListItemContent(
    private val rows: List<Row>,
    private val allRows: List<Row>,
    private val onSelect: (Row, String?, MutableStateFlow<Row>) -> Unit,
    private val slug: String,
    private val widthState: MutableState<Float>,
    private val onClear: (String?, Map<String?, Any?>?, String?) -> Unit,
    private val spacing: Int,
    private val topFields: List<TopFields>
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // index must be within rows; LazyRowsBuilder only passes indices below rows.size.
        val data = rows[index]

        // Prepare the MutableStateFlow and StateFlow
        val rowFlowMutable = remember(data) { MutableStateFlow(data) }
        // The flow is kept across recompositions of this item and seeded again only when the row changes.
        val rowFlowState: StateFlow<Row> = remember(rowFlowMutable) { rowFlowMutable.asStateFlow() }
        // Collecting makes this item recompose whenever something sets a new value on
        // rowFlowMutable, such as the onSelect receiver.
        val postState = rowFlowState.collectAsState()

        // indexOf compares with equals and returns the first match. Example: for rows [a, b, c]
        // where c equals a, the item at index 2 gets 0. A row missing from allRows gets -1.
        val originalIndex = allRows.indexOf(data)
        val localModifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 12.dp)

        val slug = slug
        val rowFlow = rowFlowState
        val widthState = widthState
        val onClear = onClear

        val rowContent = RowItemContent(
            slug = slug,
            rowFlow = rowFlow,
            widthState = widthState,
            onClear = onClear,
            index = originalIndex,
            count = spacing,
            topFields = topFields,
            row = data
        )

        // The handler is created on every recomposition but always captures the remembered flow
        // and state for this row.
        Card(
            onClick = RowSelectAction(onSelect, rowFlowMutable, postState),
            modifier = localModifier,
            shape = RoundedCornerShape(ResponseListUi.getMediumSpacing()),
            backgroundColor = MaterialTheme.colors.surface,
            elevation = ResponseListUi.getCardElevation()
        ) {
            with(rowContent) {
                renderRow()
            }
        }
    }
}

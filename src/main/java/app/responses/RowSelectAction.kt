/*
 * Click handler that stores the row's current state value as the selected row in ResponseListUi.
 * It then calls onSelect with that row, ResponseListUi.getSlug4() and the mutable flow behind the
 * item's displayed state.
 */
package app.responses

import co.cyrobex.formModel.submit.Row
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.State

class RowSelectAction(
    private val onSelect: (Row, String?, MutableStateFlow<Row>) -> Unit,
    private val rowFlow: MutableStateFlow<Row>,
    private val rowState: State<Row>
) : () -> Unit {

    override fun invoke() {
        selectRow()
    }

    private fun selectRow() {
        ResponseListUi.setSelectedRow(LazyRowsBuilder.rowOf(rowState))
        onSelect(LazyRowsBuilder.rowOf(rowState), ResponseListUi.getSlug4(), rowFlow)
    }
}

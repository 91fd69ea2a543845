/*
 * Composes the body of one response card: a sticky header, a gray divider and the row's answers,
 * stacked in a column at least the header width wide. The header takes the row's StateFlow, so it
 * can follow updates to the row. The answers are drawn from the row value captured when the card
 * was built. The divider's width is derived from the number of top fields, so it lines up with the
 * answer columns below it.
 */
package app.responses

import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.TopFields
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row as RowLayout
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.StateFlow

class RowItemContent(
    private val slug: String,
    private val rowFlow: StateFlow<Row>,
    private val widthState: MutableState<Float>,
    private val onClear: (String?, Map<String?, Any?>?, String?) -> Unit,
    private val index: Int,
    private val count: Int,
    private val topFields: List<TopFields>,
    private val row: Row,
) {

    @Composable
    fun renderRow() {
        val slug = slug
        val rowFlow = rowFlow
        val widthState = widthState
        val onClear = onClear
        val index = index
        val count = count
        val topFields = topFields
        val row = row

        RowLayout {
            Column(modifier = Modifier.widthIn(min = ResponseListUi.getHeaderWidth())) {
                // index here is the row's position in the full list from ListItemContent, or -1
                // when the row was not found there.
                ResponseListUi.RowStickyHeader(
                    slug,
                    rowFlow,
                    widthState,
                    onClear,
                    index
                )

                // Divider spans all answer columns of the row
                Divider(
                    Modifier
                        .widthIn(min = ResponseListUi.getHeaderWidth())
                        .width(
                            ResponseListUi.getColumnWidth() * topFields.size +
                                ResponseListUi.getMediumSpacing() * topFields.size
                        )
                        .height(ResponseListUi.getDividerHeight()),
                    color = Color.Gray
                )

                // Answers are drawn from the row as captured, not from rowFlow, and get their own
                // ArrayList copy of topFields.
                ResponseListUi.RowAnswers(row, ArrayList(topFields), onClear)
            }
        }
    }
}

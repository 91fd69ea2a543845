/*
 * Composes a column for a list of posts. It shows a field header first, then a selected-tag view
 * when the shared title text is non-empty, then a LazyColumn of rows. The rows come from
 * LazyRowsBuilder, which receives the posts, callbacks and topFields. This class's index is passed
 * on as the builder's spacing value, which later becomes each row's count. The caller's
 * LazyListState drives the LazyColumn, so scroll position lives outside this composable.
 */
package app.responses

import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.TopFields
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow

class PostListItem(
    private val topFields: List<TopFields>,
    private val onClear: (String?, Map<String?, Any?>?, String?) -> Unit,
    private val index: Int,
    private val listState: LazyListState,
    private val posts: List<Row>,
    private val onSelect: (Row, String?, MutableStateFlow<Row>) -> Unit,
    private val slug: String,
    private val widthState: MutableState<Float>
) {

    @Composable
    fun LazyItemScope.renderPostList() {

        val topFields = topFields
        val onClear = onClear
        val index = index
        val listState = listState
        val posts = posts
        val onSelect = onSelect
        val slug = slug
        val widthState = widthState

        Column(modifier = Modifier.widthIn(min = ResponseListUi.getHeaderWidth())) {

            // FieldsHeader gets a fresh ArrayList copy of topFields, not the list itself.
            ResponseListUi.FieldsHeader(ArrayList(topFields))

            // Reading the title state here makes the column recompose when it changes, for example
            // when ClearInputAction blanks it; null and empty both hide the tag view.
            if (ResponseListUi.getTitleState().value?.isNotEmpty() == true){
                ResponseListUi.SelectedTagView(onClear)
            }else if (ResponseListUi.getTitleState().value.isNullOrEmpty()){

            }
            // listState is passed positionally as LazyColumn's state parameter.
            LazyColumn(modifier = Modifier.padding(ResponseListUi.getMediumSpacing()), listState) {
                val builder = LazyRowsBuilder(
                    rows = posts,
                    onSelect = onSelect,
                    slug = slug,
                    widthState = widthState,
                    onClear = onClear,
                    spacing = index,
                    topFields = topFields
                )


                // Adds one item per post into this LazyColumn's scope.
                builder.invoke(this)
            }
        }
    }
}

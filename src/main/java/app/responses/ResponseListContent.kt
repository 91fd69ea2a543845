/*
 * Adapter that pulls posts, top fields and error status out of a HomeUiState. It hands them, along
 * with the clear and select callbacks, to ResponseListUi.HomeScreenErrorAndContentWrapper. The
 * given modifier is extended to fill the full width before it is passed on. The listState is
 * forwarded unchanged, so scrolling stays with the caller.
 */
package app.responses

import co.cyrobex.formModel.submit.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import app.form.viewmodel.HomeUiState
import kotlinx.coroutines.flow.MutableStateFlow

 class ResponseListContent (
    private val state: HomeUiState,
    private val onClear: (String?, Map<String?, Any?>?, String?) -> Unit,
    private val onSelect: (Row, String?, MutableStateFlow<Row>) -> Unit,
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val index: Int,
 ) {
     @Composable
     fun renderContent() {
         val rows = state.posts
         val fields =state.topFields
         // Any error message at all, whatever its content, counts as an error.
         val hasError = state.errorMessages.isNotEmpty()
         val clear = onClear
         val select = onSelect
         val mod = modifier.fillMaxWidth()
         val listState = listState

         ResponseListUi.HomeScreenErrorAndContentWrapper(
             rows,
             fields,
             hasError,
             clear,
             select,
             modifier = mod,
             listState = listState
         )

     }
 }

/*
 * Draws a swipe-to-refresh table of form rows from a RowListViewModel's state. Each row has a
 * sticky first-field header, and the table has a header of field titles and tappable tag and
 * choice chips. HomeScreen collects the view-model state and builds one refresh callback: it
 * resets view-model and local state, applies an optional tag slug, field-choice map or parent
 * slug, then fetches rows again. That callback is passed down to every chip, the swipe gesture and
 * the error snackbar's retry. Object-level fields hold state that all the composables share: the
 * selected tag title, the last tapped row, the current slug, the placeholder text and a per-slug
 * color cache.
 */
package app.responses

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row as LayoutRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.R
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.TopFields
import co.cyrobex.formModel.submit.submitList.SubmitListData
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.common.base.Splitter
import com.google.common.collect.Lists
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import theme.ListBackground
import utils.AppLocale
import app.util.JsonUtils
import app.form.viewmodel.HomeUiState
import app.form.viewmodel.RowListViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import kotlin.math.roundToInt

/** The responses list: one form's rows as a table, filtered by tag or choice. */
object ResponseListUi {

/**
 * Set to a copy of the tapped row's current value just before openRow runs; read back through
 * getSelectedRow and selectedRow.
 */
private var selectedRow: Row? = null

/**
 * Written from the deep link in HomeScreen and by setSlug; read by getSlug.
 */
private var currentSlug: String? = null
/**
 * Minimum header width: the screen width from JsonUtils, converted to dp once when the object
 * initializes.
 */
private var headerWidth = JsonUtils.toDp(JsonUtils.screenWidth()).dp
private var topFields = listOf<TopFields>()

private val iconSize = 42.dp
private val smallSpacing = 8.dp
private val mediumSpacing = 16.dp

private val spacer = 4.dp
private val dividerHeight = 1.dp
private val tinySpacing = 4.dp

/**
 * Width of every data column. The horizontal scroll range is this times the field count, so 4
 * fields give 600 dp.
 */
private val columnWidth = 150.dp
/**
 * Placeholder for a missing answer. It starts as "---" and is replaced with the localized
 * no_answer string each time PostList composes, and Cell compares against whatever it holds at
 * that moment.
 */
private var emptyValue = "---"
/**
 * A non-null, non-empty value makes PostList show the removable SelectedTagView chip. Chip taps
 * set it, and the close path clears it.
 */
private var selectedTagTitle = mutableStateOf<String?>(null)
private var isLoading = mutableStateOf(true)
private var isEmpty = mutableStateOf(true)
private var submitListData = mutableStateOf<SubmitListData?>(null)
/**
 * Slug-to-color cache used by getOrCreateTagColor; it lives as long as the object, so a slug keeps
 * its color across refreshes.
 */
private val tagColorIds = HashMap<String, Color>()

@Composable
fun HomeScreen(
    deepLinkData: Bundle?,
    responsesVM: RowListViewModel,
    openRow: (Row, String, MutableStateFlow<Row>) -> Unit,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
) {
    // collectAsState recomposes HomeScreen on every new HomeUiState the view model emits.
    val viewState by responsesVM.state.collectAsState()

    // Runs on every recomposition while the bundle holds "slug", not just the first one, so the
    // slug is stored and pushed to the view model each time.
    deepLinkData?.getString("slug")?.let {
        currentSlug = it
        responsesVM.setSlug(it)
    }

    // Refresh order: view-model reset, local reset, each non-null filter, then fetchRows. Calling
    // it with three nulls fetches after the resets alone.
    HomeScreenContent(
        viewState,
        scaffoldState = scaffoldState,
        onRefreshPosts = { tagSlug: String?, choiceList: Map<String, Any>?, parentSlug: String? ->
            responsesVM.resetState()
            resetState()
            tagSlug?.let { responsesVM.setTags(it) }
            choiceList?.let { responsesVM.setFieldChoice(it.toMutableMap()) }
            parentSlug?.let { responsesVM.setParentSlug(it) }
            responsesVM.fetchRows()
        },
        onErrorDismiss = { responsesVM.removeError(it) },
        openRow = openRow,
    )
}

@Composable
fun HomeScreenContent(
    uiState: HomeUiState,
    onRefreshPosts: (String?, Map<String, Any>?, String?) -> Unit,
    onErrorDismiss: (Long) -> Unit,
    openRow: (Row, String, MutableStateFlow<Row>) -> Unit,
    scaffoldState: ScaffoldState,
) {
    // Remembered at this level so it survives recompositions of the Scaffold content.
    val listState = rememberLazyListState()
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHost(it) },
    ) { innerPadding ->
        val contentModifier = Modifier.padding(innerPadding)
        // uiState.loading is passed as isEmpty, so while it is true the full-screen spinner
        // replaces everything. Otherwise SwipeRefresh wraps the table, with its indicator driven
        // by uiState.isIdle.
        LoadingContent(
            isEmpty = uiState.loading,
            emptyContent = { FullScreenLoading() },
            isLoading = uiState.isIdle,
            onRefresh = onRefreshPosts,
        ) {
            HomeScreenErrorAndContent(
                list = uiState.posts,
                customField = uiState.topFields,
                loading = uiState.isLoading,
                onRefresh = onRefreshPosts,
                openRow = openRow,
                modifier = contentModifier,
                listState = listState,
            )
        }
    }

    // Only the first queued error is shown. After the snackbar ends, onErrorDismiss removes it by
    // id, so a later state can surface the next one.
    if (uiState.errorMessages.isNotEmpty()) {
        // Keyed on uiState so the message is read again whenever a new state object arrives.
        val errorMessage = remember(uiState) { uiState.errorMessages[0] }
        val errorMessageText = errorMessage.messageId
        val retryMessageText = stringResource(R.string.try_again)
        // rememberUpdatedState lets the running effect call the latest callbacks without
        // restarting when only the lambdas change.
        val onRefreshPostsState by rememberUpdatedState(onRefreshPosts)
        val onErrorDismissState by rememberUpdatedState(onErrorDismiss)
        // The effect restarts, showing a new snackbar, whenever the message text, the retry label
        // or the scaffold state changes.
        LaunchedEffect(errorMessageText, retryMessageText, scaffoldState) {
            // showSnackbar suspends until the snackbar is dismissed or its action is tapped.
            val snackbarResult = scaffoldState.snackbarHostState.showSnackbar(
                message = errorMessageText,
                actionLabel = retryMessageText,
            )
            // Retry refetches with no tag, choice or parent filter; the error is dismissed in both
            // outcomes.
            if (snackbarResult == SnackbarResult.ActionPerformed) {
                onRefreshPostsState(null, null, null)
            }
            onErrorDismissState(errorMessage.id)
        }
    }
}

@Composable
private fun HomeScreenErrorAndContent(
    list: List<Row>,
    customField: List<TopFields>,
    loading: Boolean,
    onRefresh: (String?, Map<String, Any>?, String?) -> Unit,
    openRow: (Row, String, MutableStateFlow<Row>) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState,
) {
    // Three outcomes: rows give PostList; no rows and not loading give a full-screen button that
    // refreshes unfiltered; no rows while loading give an empty box.
    return if (list.isNotEmpty()) {
        PostList(
            list,
            customField,
            onRefresh = onRefresh,
            openRow = openRow,
            modifier = modifier,
            listState = listState,
        )
    } else {
        if (!loading) {
            TextButton(
                onClick = { onRefresh(null, null, null) },
                modifier = modifier.fillMaxSize(),
            ) {
                Text(text = "")
            }
        } else {
            Box(modifier = modifier.fillMaxSize()) {}
        }
    }
}

@Composable
private fun PostList(
    list: List<Row>,
    customField: List<TopFields>,
    onRefresh: (String?, Map<String, Any>?, String?) -> Unit,
    openRow: (Row, String, MutableStateFlow<Row>) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    val noAnswer = LocalContext.current.getString(R.string.no_answer)
    // Overwrites the shared placeholder on each composition, so RowAnswers and Cell show the
    // localized text.
    emptyValue = noAnswer

    isEmpty.value = list.isEmpty()

    val density = LocalDensity.current

    // At least one column. With no fields, headerWidthPx is one column width, 150 dp in pixels.
    var headerWidthSize = 1
    if (customField.isNotEmpty()) {
        headerWidthSize = customField.size
    }

    // Converted to pixels because nested-scroll offsets arrive in pixels.
    val headerWidthPx = with(density) {
        columnWidth.times(headerWidthSize).toPx()
    }

    val rowListState = rememberLazyListState()
    // Accumulated horizontal offset in pixels, read by each RowStickyHeader to shift itself.
    val horizontalScrollValue = remember { mutableStateOf(0f) }
    // Tracks the horizontal scroll so the row headers can follow it; the range is mirrored for the "fa" locale.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Returns Offset.Zero, so nothing is consumed: the LazyRow still scrolls the full
             * amount and this only records it.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val newOffset = horizontalScrollValue.value + available.x
                horizontalScrollValue.value = if (AppLocale.language == "fa") {
                    newOffset.coerceIn(0f, headerWidthPx)
                } else {
                    newOffset.coerceIn(-headerWidthPx, 0f)
                }
                return Offset.Zero
            }
        }
    }
    // Nothing is drawn without fields, because the first field supplies the sticky column.
    if (customField.isNotEmpty()) {
        // The first field is not a column; its value appears in each row's sticky header, and its
        // slug goes to openRow.
        val headerSlug = customField[0].slug ?: ""

        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
                .background(ListBackground),
        ) {
            // The whole table is a single LazyRow item, so header and rows move horizontally
            // together while the inner LazyColumn scrolls vertically.
            item {
                Column {
                    FieldsHeader(ArrayList(customField))
                    // The tag the list is narrowed to, with its close button (that shows all rows).
                    if (selectedTagTitle.value?.isNotEmpty() == true) {
                        // Clearing the title before refreshing hides this chip; the callback comes
                        // from CellSelectedTag's close button with three nulls.
                        SelectedTagView { tag, choice, parent -> selectedTagTitle.value = null; onRefresh(tag, choice, parent) }
                    }
                    LazyColumn(state = rowListState) {
                        itemsIndexed(list) { index, responseRow ->
                            val rowState = remember(responseRow) { MutableStateFlow(responseRow) }
                            // The copy is stored as the selected row first; then openRow gets the
                            // live value, the header slug and the flow.
                            Column(modifier = Modifier.clickable { setSelectedRow(rowState.value.copy()); openRow(rowState.value, headerSlug, rowState) }) {
                                RowStickyHeader(headerSlug, rowState, horizontalScrollValue, onRefresh, index)
                                RowAnswers(responseRow, ArrayList(customField), onRefresh)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun LoadingContent(
    isEmpty: Boolean,
    emptyContent: @Composable () -> Unit,
    isLoading: Boolean,
    onRefresh: (String?, Map<String, Any>?, String?) -> Unit,
    content: @Composable () -> Unit,
) {
    if (isEmpty) {
        emptyContent()
    } else {
        // The indicator follows the isLoading flag, and a pull calls onRefresh with no filters.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isLoading),
            onRefresh = { onRefresh(null, null, null) },
            content = content,
        )
    }
}

@Composable
private fun FullScreenLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center),
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun RowAnswers(
    row: Row,
    customField: ArrayList<TopFields>,
    onRefresh: (String?, Map<String, Any>?, String?) -> Unit,
) {
    // Each row is iconSize tall, and each cell is columnWidth wide so it lines up with
    // FieldsHeader's columns.
    LayoutRow(
        modifier = Modifier.height(iconSize),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // rendered_data maps field slug to answer; a null map is treated as empty, so every cell
        // shows the placeholder.
        val itemSlugs = row.rendered_data ?: emptyMap()
        // first() and last() throw on an empty list; PostList only calls this after its isNotEmpty
        // check.
        val lastField = customField.last()
        val firstField = customField.first()

        customField.forEach { field ->
            if (field == firstField) {
                return@forEach
            }
            val slug = field.slug
            Box(
                modifier = Modifier
                    .width(columnWidth)
                    .padding(start = tinySpacing, top = 0.dp, end = tinySpacing, bottom = 0.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // A present key with a null answer still falls back to the placeholder through
                // dat?.value ?: emptyValue.
                if (itemSlugs.containsKey(slug)) {
                    val dat = itemSlugs[slug]
                    val data = dat?.value ?: emptyValue
                    val rawData = dat?.raw_value
                    val dataSlug = dat?.slug
                    val type = dat?.type ?: ""
                    // Answers of these types render as chips instead of plain text.
                    val typesWithBlocks = arrayListOf("matrix", "multiple_select", "choice", "dropdown")
                    if (typesWithBlocks.contains(type)) {
                        var ch: ArrayList<String> = arrayListOf()
                        // A map answer yields its values in key order. Other answers are split on
                        // "  ,  " (two spaces each side): "a  ,  b" gives two entries, while "a,
                        // b" stays one.
                        if (data is Map<*, *>) {
                            ch = valuesToStrings(data)
                        } else {
                            ch = Lists.newArrayList(Splitter.on("  ,  ").split(data.toString()))
                        }

                        LayoutRow {
                            ch.forEachIndexed { ind, _ ->
                                var dataValue = ""
                                if (ind == 0) {
                                    dataValue = ch[ind]
                                } else {
                                    dataValue = emptyValue
                                }
                                // Each chip passes raw_value as text, which is "null" when absent,
                                // and the answer's slug; tapping filters that field by the raw
                                // text.
                                CellChoices(rawData.toString(), dataSlug ?: "", dataValue, onRefresh)
                            }
                        }
                    } else {
                        // Non-chip answers go through formatValue with the answer's own decimal
                        // places.
                        val dataFormatted = formatValue(data, dat?.decimal_places)

                        Cell(dataFormatted)
                    }
                } else {
                    Cell(emptyValue)
                }
            }
            // A divider follows every column except the last.
            if (field != lastField) {
                Divider(
                    modifier =
                    Modifier
                        .padding(start = mediumSpacing, top = 0.dp, end = spacer, bottom = 0.dp)
                        .height(iconSize + mediumSpacing)
                        .width(dividerHeight),
                    color = Color.LightGray,
                )
            }
        }
    }
}

@Composable
fun FieldsHeader(customField: ArrayList<TopFields>) {
    // The headerWidth minimum keeps the header at least screen-wide when there are few columns.
    Column(modifier = Modifier.defaultMinSize(minWidth = headerWidth).fillMaxWidth()) {
        Surface(
            modifier = Modifier.defaultMinSize(minWidth = headerWidth).fillMaxWidth(),
            shape = RectangleShape,
            color = MaterialTheme.colors.background,
            elevation = spacer,
        ) {
            LayoutRow(
                modifier = Modifier
                    .defaultMinSize(minWidth = headerWidth)
                    .fillMaxWidth()
                    .height(iconSize)
                    .padding(start = mediumSpacing, top = 0.dp, end = 0.dp, bottom = 0.dp),
            ) {
                val lastField = customField.last()
                val firstField = customField.first()
                // Skips the first field, as RowAnswers does, so titles sit above their answers;
                // spacer, divider and spacer separate neighbouring titles.
                customField.forEach { topField ->
                    if (topField != firstField) {
                        Box(
                            modifier = Modifier.width(columnWidth).padding(tinySpacing),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            Cell(topField.title ?: "")
                        }

                        if (topField != lastField) {
                            Spacer(modifier = Modifier.width(mediumSpacing))
                            Divider(
                                modifier =
                                Modifier.fillMaxHeight().width(dividerHeight),
                                color = Color.LightGray,
                            )
                            Spacer(modifier = Modifier.width(tinySpacing))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun RowStickyHeader(
    headerSlug: String,
    row: StateFlow<Row>,
    toolbarOffsetHeightPx: MutableState<Float>,
    onRefresh: (String?, Map<String, Any>?, String?) -> Unit,
    index: Int,
) {
    // The lambda form of offset reads the scroll state during placement, so scrolling moves the
    // header without recomposing it.
    LayoutRow(
        Modifier.padding(
            start = tinySpacing,
            top = smallSpacing,
            end = tinySpacing,
            bottom = smallSpacing,
        ).offset {
            // Outside "fa" the sign is flipped: a recorded −200 px becomes +200 px, shifting the
            // header right by the amount the row moved left.
            IntOffset(
                if (AppLocale.language == "fa") {
                    toolbarOffsetHeightPx.value.roundToInt()
                } else {
                    -toolbarOffsetHeightPx.value.roundToInt()
                },
                0,
            )
        }) {
        // Recomposes when the row flow emits. A missing header slug gives a null answer, which
        // formatValue shows as "-".
        val dat = row.collectAsState().value.rendered_data
        val d = dat?.get(headerSlug)
        val dataFormatted = formatValue(d?.value, d?.decimal_places)
        Text(text = dataFormatted, modifier = Modifier.width(IntrinsicSize.Max), maxLines = 1)
        // One tag chip per row tag follows the header value; null tags mean none.
        val tags = row.collectAsState().value.row_tags ?: arrayListOf()
        tags.forEach { tag ->
            CellTags(onRefresh, tag)
        }
    }
}

@Composable
fun Cell(it: String) {
    // Gray only when the text equals the current placeholder, so formatValue's "-" stays black.
    val color = if (it == emptyValue) { Color.LightGray } else { Color.Black }
    Text(
        text = it,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.body1,
    )
}

@Composable
fun SelectedTagView(onRefresh: (String?, Map<String, Any>?, String?) -> Unit) {
    // Falls back to an empty title when null, though PostList only calls this with a non-empty
    // one.
    val title = selectedTagTitle.value
    CellSelectedTag(onRefresh, title ?: "")
}

@Composable
fun CellSelectedTag(
    onRefresh: (String?, Map<String, Any>?, String?) -> Unit,
    title: String,
) {
    Surface(
        modifier =
        Modifier
            .padding(
                start = mediumSpacing,
                top = mediumSpacing,
                end = mediumSpacing,
                bottom = 0.dp,
            ),
        shape = RoundedCornerShape(100.dp),
        color = Color.Gray,
        elevation = spacer,
    ) {
        LayoutRow {
            Text(
                text = title,
                color = Color.Blue,
                modifier =
                Modifier
                    .padding(
                        start = smallSpacing,
                        top = dividerHeight,
                        end = smallSpacing,
                        bottom = dividerHeight,
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1,
            )
            // Close refreshes with no filters; the PostList callback clears selectedTagTitle
            // first.
            IconButton(
                onClick = { onRefresh(null, null, null) },
                modifier = Modifier.then(Modifier.size(24.dp)),
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Shared reset: sets isLoading to true and empties topFields. On chip taps it runs directly and
 * again inside HomeScreen's refresh callback.
 */
fun resetState() {
    isLoading.value = true
    topFields = emptyList()
}

/**
 * Stores the slug that getSlug returns.
 */
fun setSlug(slug: String?) {
    currentSlug = slug
}

fun setSelectedRow(row: Row?) {
    selectedRow = row
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CellChoices(tagSlug: String, fieldSlug: String, tagTitle: String, onRefresh: (String?, Map<String, Any>?, String?) -> Unit) {
    // Keyed by the raw value string, so the same choice gets the same color in every row.
    val cellTagColor = getOrCreateTagColor(tagSlug)
    // Tap order: local reset, then a refresh filtered by one field-choice entry mapping fieldSlug
    // to tagSlug, then the chip text becomes the selected title.
    Surface(
        onClick = {
            resetState()
            val choice = mutableMapOf(fieldSlug to tagSlug)
            onRefresh(null, choice, null)
            selectedTagTitle.value = tagTitle
        },
        modifier =
            Modifier
                .padding(
                    start = tinySpacing,
                    top = 0.dp,
                    end = tinySpacing,
                    bottom = 0.dp,
                ),
        shape = RoundedCornerShape(100.dp),
        color = cellTagColor,
        elevation = spacer,
    ) {
        Text(
            text = tagTitle,
            color = Color.Blue,
            modifier =
                Modifier.padding(
                    start = smallSpacing,
                    top = dividerHeight,
                    end = smallSpacing,
                    bottom = dividerHeight,
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CellTags(onRefresh: (String?, Map<String, Any>?, String?) -> Unit, tag: Tag) {
    // The tag color is prefixed with "#" before parsing, so "ff0000" becomes "#ff0000".
    val tagColor = "#" + tag.color
    val cellTagColor = Color(JsonUtils.parseColor(tagColor))
    // Tap order: local reset, refresh by this tag's slug, then the tag title becomes the selected
    // title shown above the rows.
    Surface(
        onClick = {
            resetState()
            val slug = tag.slug
            onRefresh(slug, null, null)
            selectedTagTitle.value = tag.title ?: ""
        },
        modifier =
        Modifier
            .padding(
                start = tinySpacing,
                top = 0.dp,
                end = tinySpacing,
                bottom = 0.dp,
            ),
        shape = RoundedCornerShape(100.dp),
        color = cellTagColor,
        elevation = spacer,
    ) {
        Text(
            text = tag.title ?: "",
            color = Color.Blue,
            modifier =
            Modifier.padding(
                start = smallSpacing,
                top = dividerHeight,
                end = smallSpacing,
                bottom = dividerHeight,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
    }
}

// Picks a random color for a slug the first time it is seen and reuses it afterwards.
fun getOrCreateTagColor(slug: String): Color {
    // A fresh random color is built on every call, but it is returned only for an unseen slug.
    // Each channel is uniform in [0, 1), with full alpha.
    val random = Random()
    val color = Color(
        red = random.nextFloat(),
        green = random.nextFloat(),
        blue = random.nextFloat(),
        alpha = 1f
    )
    // A cached slug returns its stored color; the fresh color is used only if that lookup yields
    // null.
    return if (tagColorIds.containsKey(slug)) tagColorIds[slug] ?: color else {
        tagColorIds[slug] = color
        color
    }
}

@Composable
fun formatValue(value: Any?, decimalPlaces: Int?): String {
    val context = LocalContext.current
    // This local "-" shadows the object's placeholder; null and unhandled types return it.
    val emptyValue = "-"
    // Float and Double go through BigDecimal built from their decimal string, so 0.1 stays "0.1".
    // With decimalPlaces 2, 2.345 rounds HALF_UP to "2.35", and toPlainString avoids exponent
    // notation.
    return when (value) {
        is Int -> {
            // The BigInteger round trip yields plain digits, e.g. "1234"; JsonUtils.formatDigits'
            // result replaces them when it is non-null.
            val strValue = BigInteger(value.toString()).toString()
            JsonUtils.formatDigits(strValue)?.toString() ?: strValue }
        is Long -> {
            val strValue = BigInteger(value.toString()).toString()
            JsonUtils.formatDigits(strValue)?.toString() ?: strValue }

        is Float -> { BigDecimal(value.toFloat().toString()).let { if (decimalPlaces != null) it.setScale(decimalPlaces, RoundingMode.HALF_UP) else it }.toPlainString() }
        is Double -> { BigDecimal(value.toDouble().toString()).let { if (decimalPlaces != null) it.setScale(decimalPlaces, RoundingMode.HALF_UP) else it }.toPlainString() }
        is String -> { if (value.contains("href")) {
            // Any string containing "href" shows the localized "file" label; other strings pass
            // through unchanged.
            context.getString(R.string.file) }
            else{  value }}
        else -> emptyValue
    }
}

/**
 * Returns the copy stored by setSelectedRow, or null before any row is tapped.
 */
fun getSelectedRow(): Row? = selectedRow

/**
 * Returns the last slug from the deep link or setSlug.
 */
fun getSlug(): String? = currentSlug

/**
 * Collects the map's values as strings in key order; a null value becomes "null", and an empty map
 * gives an empty list.
 */
fun valuesToStrings(value: Map<*, *>): ArrayList<String> {
    val keysList: MutableList<Any?> = value.keys.toMutableList()
    val ch: ArrayList<String> = ArrayList()
    for (i in keysList.indices) ch.add(value[keysList[i]].toString())
    return ch
}

/**
 * Same result as getSelectedRow.
 */
fun selectedRow(): Row? = getSelectedRow()
}

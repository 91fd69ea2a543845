/*
 * Tests a form's responses table built with Compose. It seeds 21 submissions, one of which carries
 * a VIP tag, and opens the responses screen. The visible rows are read from RowListViewModel's
 * state as each row's first rendered value. The tests wait until both pages are listed. They then
 * narrow the rows by search, by a tag chip and by a choice cell, and check that clearing the
 * filter restores all rows. A last test submits to a separate number form to check that decimal
 * places are applied.
 */
package co.cyrobex.formresponses

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.form.viewmodel.RowListViewModel
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.formresponses.ResponsesTests.openResponses
import co.cyrobex.formresponses.ResponsesTests.seedForm
import co.cyrobex.formresponses.ResponsesTests.signIn
import co.cyrobex.formresponses.ResponsesTests.submit
import co.cyrobex.formresponses.ResponsesTests.tag
import co.cyrobex.formresponses.ResponsesTests.tagRow
import co.cyrobex.formresponses.response.ResponsesFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A form's responses as a table, all pages of them, narrowed by search, tag or choice. */
@RunWith(RobolectricTestRunner::class)
class ResponsesListTest {
    /**
     * Rule order 0 makes this rule wrap the compose rule, so it is in place before compose starts
     * and torn down after.
     */
    @get:Rule(order = 0)
    val composeDispatch = ResponsesTests.composeDispatch

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var screen: SubmitActivity

    /**
     * Looked up on each use, so it follows the fragment of whatever screen was opened last.
     */
    private val fragment get() = screen.supportFragmentManager.fragments.filterIsInstance<ResponsesFragment>().single()

    /**
     * Null while the list is loading; otherwise each row's first rendered value, which is the name
     * submitted for it.
     */
    private val names get() = ViewModelProvider(fragment)[RowListViewModel::class.java].uiState.value
        .let { state -> if (state.loading) null else state.posts.map { it.rendered_data?.values?.first()?.value } }

    private fun shows(vararg rows: String) {
        // Compares as sets, so row order does not matter; each expected name must then exist as a
        // text node on screen.
        waitUntil("rows ${rows.toList()}", { names }) { names?.toSet() == rows.toSet() }
        rows.forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Before
    fun seed() {
        signIn()
        val seed = seedForm()
        // 19 numbered people, Ali and Sara make 21 rows, enough to need a second page.
        repeat(19) { submit(seed, "Person $it", seed.red) }
        submit(seed, "Ali Rezaei", seed.blue)
        // Only Sara's row is tagged VIP, so the tag filter must leave her alone.
        tagRow(submit(seed, "Sara Karimi", seed.red), tag(seed, "VIP"))
        screen = openResponses(seed.form).get()
    }

    @Test
    fun allPagesAreListedAndASearchNarrowsThem() {
        waitUntil("both pages", { names }) { names?.size == 21 }
        compose.onNodeWithText("Sara Karimi").assertExists()

        val menu = MenuBuilder(screen)
        // The options menu is built by hand so its SearchView can be driven directly.
        fragment.onCreateOptionsMenu(menu, screen.menuInflater)
        val search = menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("Re", false)
        idle()
        // A query shorter than three letters leaves all 21 rows.
        assertEquals("a query under three letters is ignored", 21, names?.size)
        search.setQuery("Reza", false)
        // "Reza" matches only Ali Rezaei.
        shows("Ali Rezaei")
        // Clearing the query brings back every row.
        search.setQuery("", false)
        waitUntil("all rows again", { names }) { names?.size == 21 }
    }

    @Test
    fun aTagChipNarrowsTheListToItsRowsUntilTheTagIsClosed() {
        waitUntil("both pages", { names }) { names?.size == 21 }
        // Tapping the VIP chip filters to tagged rows.
        compose.onNodeWithText("VIP").performClick()
        shows("Sara Karimi")
        // The close button beside the selected tag's title (a chip or a cell has a text of its own).
        compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and hasAnySibling(hasText("VIP"))).performClick()
        waitUntil("all rows again", { names }) { names?.size == 21 }
    }

    @Test
    fun aChoiceCellNarrowsTheListToItsAnswer() {
        waitUntil("both pages", { names }) { names?.size == 21 }
        // Only Ali answered Blue, so tapping a Blue cell leaves his row alone.
        compose.onNodeWithText("Blue").performClick()
        shows("Ali Rezaei")
        assertEquals(1, names?.size)
    }

    /** A number field's answer is shown with the field's decimal places. */
    @Test
    fun aNumberIsShownWithItsDecimalPlaces() {
        // A separate form with a number field set to 2 decimal places, created directly on the
        // backend.
        val form = ResponsesTests.call("POST", "v4/forms/", mapOf("title" to "Prices")).getJSONObject("form").getString("slug")
        val price = ResponsesTests.call("POST", "v4/fields/", mapOf("form" to form, "type" to "number", "title" to "Price", "decimal_places" to "2"))
            .getJSONObject("field").getString("slug")
        // 2.345 is submitted, so the table must show "2.35" after formatting to two places.
        ResponsesTests.call("POST", "v3.2/form-displays/slug/$form/submit/", mapOf(price to 2.345))
        // The screen is replaced by one for the new form, and the fragment and names getters
        // follow it.
        screen = openResponses(form).get()
        waitUntil("the answer", { names }) { names?.size == 1 }
        compose.onNodeWithText("2.35").assertExists()
    }
}

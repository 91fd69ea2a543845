/*
 * Takes one response from the responses list into its row screen under Robolectric. Before each
 * test a new user's seeded form gets two responses, the list is opened and must show both, and the
 * second one is tapped in the Compose list; the row screen the list asked for is then started with
 * that same intent. The tests read the answers and delete the row, hand the row to the form page
 * for editing, or ask for the Excel file, and check the backend through the shared call helper.
 * The rule orders put the dispatch rule outside the Compose rule.
 */
package co.cyrobex.formresponses

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.form.viewmodel.RowListViewModel
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.displayform.FormUiActivity
import co.cyrobex.formresponses.ResponsesTests.app
import co.cyrobex.formresponses.ResponsesTests.call
import co.cyrobex.formresponses.ResponsesTests.networkUp
import co.cyrobex.formresponses.ResponsesTests.next
import co.cyrobex.formresponses.ResponsesTests.openResponses
import co.cyrobex.formresponses.ResponsesTests.seedForm
import co.cyrobex.formresponses.ResponsesTests.signIn
import co.cyrobex.formresponses.ResponsesTests.submit
import co.cyrobex.formresponses.response.ResponsesFragment
import co.cyrobex.formresponses.row.RowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** One response opened from the list: its answers, its deletion, its edit and the Excel file. */
@RunWith(RobolectricTestRunner::class)
class RowDetailTest {
    /**
     * Order 0 makes this the outer rule, so the lost Compose dispatch is posted again before the
     * Compose rule waits for idle.
     */
    @get:Rule(order = 0)
    val composeDispatch = ResponsesTests.composeDispatch

    /**
     * The empty rule starts no activity itself, so the screens can be started by intent as their
     * callers start them, and their Compose content is still found through it.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var seed: ResponsesTests.Seed
    private lateinit var list: ActivityController<SubmitActivity>
    private lateinit var row: RowActivity

    /**
     * Read from the list fragment's view model: null while the state is loading, otherwise the
     * value of the first rendered entry of each post, in list order; the null lets a wait tell a
     * list still loading from an empty one.
     */
    private val names
        get() = ViewModelProvider(list.get().supportFragmentManager.fragments.filterIsInstance<ResponsesFragment>().single())[RowListViewModel::class.java]
            .uiState.value.let { state -> if (state.loading) null else state.posts.map { it.rendered_data?.values?.first()?.value } }

    /**
     * Gathers the text of every TextView under the view, depth first, so a recycler's rows can be
     * searched without knowing their layouts; other kinds of view add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Before
    fun openRow() {
        signIn()
        seed = seedForm()
        // Two responses, so that deleting one still leaves a row to find in the list.
        submit(seed, "Person 1", seed.red)
        submit(seed, "Ali Rezaei", seed.blue)
        list = openResponses(seed.form)
        // Both rows must be in the state before the tap, since the tap finds its row by text.
        waitUntil("the rows") { names?.size == 2 }
        compose.onNodeWithText("Ali Rezaei").performClick()
        row = next(list.get(), RowActivity::class.java)
        // This runs after the row screen exists, so a network callback that screen registers is
        // among those told.
        networkUp()
    }

    @Test
    fun theAnswersAreShownAndADeletedRowLeavesTheList() {
        waitUntil("the answers") { row.findViewById<View>(R.id.row_lay).visibility == View.VISIBLE }
        val answers = texts(row.findViewById(R.id.row_recycler_view))
        assertTrue(answers.toString(), answers.containsAll(listOf("Name", "Ali Rezaei", "Colour", "Blue")))
        assertEquals("Maryam ", row.findViewById<TextView>(R.id.row_user_label).text.toString()) // no last name given: no "null"

        // Delete is picked from the menu as if tapped, and the dialog it opens is confirmed with
        // its positive button.
        row.onOptionsItemSelected(RoboMenuItem(R.id.delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the row screen to close") { row.isFinishing }
        // On the backend, one response is left after the deletion.
        assertEquals(1, call("GET", "v3/forms/${seed.form}/rows/").getJSONArray("rows").length())

        // The list is paused and resumed as on coming back from the row screen; names reads null
        // while it loads again, so the wait passes only on the reloaded list.
        list.pause().resume()
        waitUntil("the list without the row") { names == listOf("Person 1") }
    }

    @Test
    fun editOpensTheFormPageWithTheAnswers() {
        waitUntil("the answers") { row.findViewById<View>(R.id.row_lay).visibility == View.VISIBLE }
        // Edit hands on the slug of the form the row screen fetched, which may come after the answers.
        waitUntil("the row's form") { row.formViewModel.formDataLive.value?.form != null }
        // Edit picked from the menu starts the form page, which is then started in turn.
        row.onOptionsItemSelected(RoboMenuItem(R.id.edit))
        val page = next(row, FormUiActivity::class.java)
        waitUntil("the answer in the form") { texts(page.findViewById(co.cyrobex.displayform.R.id.views_rec)).contains("Ali Rezaei") }
    }

    @Test
    fun excelIsDownloaded() {
        // The storage permission is granted first so that the Excel request can reach the system
        // DownloadManager, whose shadow counts requests.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        row.onOptionsItemSelected(RoboMenuItem(R.id.print_btn))
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one download request is expected for the one response.
        waitUntil("the Excel download") { downloads.requestCount == 1 }
    }
}

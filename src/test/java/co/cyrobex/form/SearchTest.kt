/*
 * Tests search over the signed-in user's forms, hosted as a bare SearchFragment. Two forms are
 * created, and a lowercase query is typed that matches only one of them. The test waits for the
 * results list to hold exactly that one form. It then taps "all results" and expects the all-forms
 * list, reached through a separate binding over the same root view, to show the same single match.
 */
package co.cyrobex.form

import app.access.binding.SearchAllFormsBinding
import app.access.binding.SearchBinding
import app.access.binding.SearchResultsBinding
import android.view.View
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.FormsTests.host
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.form.view.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching my forms: typed text searches; "all results" lists every match. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @org.junit.After
    fun settle() = FormsTests.settle()

    @Test
    fun typingFindsTheFormAndAllResultsListsIt() {
        signIn()
        newForm("Quarterly feedback")
        // The second form must not match, so an item count of 1 shows the query filters rather
        // than lists everything.
        newForm("Team lunch")
        val screen = host(SearchFragment())
        val view = screen.requireView()
        val results = SearchResultsBinding.bind(view)
        // The query is set with submit false, so the search runs from the text change alone;
        // lowercase "quarterly" still finding "Quarterly feedback" shows the match ignores case.
        SearchBinding.bind(view).searchView.setQuery("quarterly", false)
        waitUntil("the found form") { results.searchFormRecycler.adapter?.itemCount == 1 }

        // "all results" lists the forms of the same query
        results.searchAllResult.tap()
        // All three bindings bind the same root view, since the results, the all-results list and
        // the search header live in one hierarchy.
        val all = SearchAllFormsBinding.bind(view)
        waitUntil("all found forms") { all.searchAllFormRecycler.adapter?.itemCount == 1 }
        // The all-results container must now be visible, not just its list filled.
        assertEquals(View.VISIBLE, SearchBinding.bind(view).searchAllView.visibility)
    }
}

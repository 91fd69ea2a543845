/*
 * Checks a form's row tags under Robolectric: each test starts from a new user whose seeded form
 * has two tags, VIP and Late. One test goes from the list to the row screen and on to the tag
 * picker, checks VIP and saves, then hands each finished screen's result back by hand so that the
 * list shows the tag. Other tests start the tag picker straight on a new response to try select
 * all, or start the tag editor to make or rename a tag. Each outcome is read back from the backend
 * through call, and the counts asserted rest on the two seeded tags.
 */
package co.cyrobex.formresponses

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formresponses.ResponsesTests.app
import co.cyrobex.formresponses.ResponsesTests.call
import co.cyrobex.formresponses.ResponsesTests.next
import co.cyrobex.formresponses.ResponsesTests.openResponses
import co.cyrobex.formresponses.ResponsesTests.seedForm
import co.cyrobex.formresponses.ResponsesTests.signIn
import co.cyrobex.formresponses.ResponsesTests.submit
import co.cyrobex.formresponses.ResponsesTests.tag
import co.cyrobex.formresponses.row.RowActivity
import co.cyrobex.formresponses.row.tag.CreateTagActivity
import co.cyrobex.formresponses.row.tag.SelectTagActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A response tagged from its screen, and the form's row tags made and edited. */
@RunWith(RobolectricTestRunner::class)
class RowTagsTest {
    /**
     * Order 0 puts the redispatch outside the Compose rule, so a dispatch lost at the end of an
     * earlier test cannot keep this one from getting idle.
     */
    @get:Rule(order = 0)
    val composeDispatch = ResponsesTests.composeDispatch

    /**
     * An empty Compose rule: the screens are started by intent and their Compose content is only
     * found through it.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var seed: ResponsesTests.Seed
    /**
     * Only the VIP slug is kept; Late is only counted, never looked up.
     */
    private lateinit var vip: String

    @Before
    fun seed() {
        signIn()
        seed = seedForm()
        // The two tags made here are why the picker waits for two items and select all gives two
        // tags.
        vip = tag(seed, "VIP")
        tag(seed, "Late")
    }

    /** Hands what the finished screen answered back to the one that started it. */
    private fun returnResult(from: Activity, to: Activity) {
        // The finished screen's result code and data are replayed into the screen that started it,
        // with the finished screen's own intent as the request, and the looper is then idled so
        // that the result is handled.
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle()
    }

    @Test
    fun aTagCheckedOnARowIsSavedAndShowsOnItInTheList() {
        val slug = submit(seed, "Ali Rezaei", seed.blue)
        val list = openResponses(seed.form).get()
        compose.onNodeWithText("Ali Rezaei").performClick()
        val row = next(list, RowActivity::class.java)

        row.findViewById<TextView>(R.id.row_new_tag_btn).performClick()
        val select = next(row, SelectTagActivity::class.java)
        val tags = select.findViewById<RecyclerView>(R.id.select_tag_recycler)
        // The wait covers the bound child views as well as the adapter count, since the check
        // boxes are read from the children; which of the two is VIP is not assumed but found by
        // its text.
        waitUntil("the form's tags") { tags.adapter?.itemCount == 2 && tags.childCount == 2 }
        (0 until 2).map { tags.getChildAt(it).findViewById<CheckBox>(R.id.select_tag_check_box) }.single { it.text == "VIP" }.performClick()
        select.findViewById<TextView>(R.id.select_Tag_btn).performClick()
        // The picker finishing marks the end of the save; the backend is read only after that.
        waitUntil("the tags saved") { select.isFinishing }
        // The one tag on the row is the VIP tag checked above.
        assertEquals(vip, call("GET", "v3/rows/$slug/").getJSONObject("row").getJSONArray("row_tags").getJSONObject(0).getString("slug"))

        // The results go back along the way the screens were opened: picker to row screen, then
        // after back, row screen to list, whose row then shows the VIP tag.
        returnResult(select, row)
        row.onBackPressed()
        returnResult(row, list)
        compose.onNodeWithText("VIP").assertExists()
    }

    @Test
    fun selectAllGivesTheRowEveryTag() {
        val (slug, select) = selectTagsOfANewRow()
        // One tap on select all checks both seeded tags.
        select.findViewById<CheckBox>(R.id.tag_all_check_box).performClick()
        select.findViewById<TextView>(R.id.select_Tag_btn).performClick()
        waitUntil("the tags saved") { select.isFinishing }
        // Two tags, VIP and Late, are saved on the row.
        assertEquals(2, call("GET", "v3/rows/$slug/").getJSONObject("row").getJSONArray("row_tags").length())
    }

    /**
     * A new response and the tag picker started straight on it with the form slug and the row
     * slug, returned once both seeded tags are in the adapter.
     */
    private fun selectTagsOfANewRow(): Pair<String, SelectTagActivity> {
        val slug = submit(seed, "Ali Rezaei", seed.blue)
        val select = start(SelectTagActivity::class.java, Intent(app, SelectTagActivity::class.java)
            .putExtra("slug", seed.form).putExtra("row_slug", slug))
        val tags = select.findViewById<RecyclerView>(R.id.select_tag_recycler)
        waitUntil("the form's tags") { tags.adapter?.itemCount == 2 }
        return slug to select
    }

    @Test
    fun selectAllTappedTwiceGivesTheRowNoTag() {
        val (slug, select) = selectTagsOfANewRow()
        select.findViewById<CheckBox>(R.id.tag_all_check_box).performClick()
        // The second tap on select all unchecks every tag again.
        select.findViewById<CheckBox>(R.id.tag_all_check_box).performClick()
        select.findViewById<TextView>(R.id.select_Tag_btn).performClick()
        waitUntil("the tags saved") { select.isFinishing }
        // The row is read with optJSONArray, so an absent row_tags list counts as zero tags, the
        // same as an empty one.
        assertEquals(0, call("GET", "v3/rows/$slug/").getJSONObject("row").optJSONArray("row_tags")?.length() ?: 0)
    }

    @Test
    fun aNewTagIsMadeWithItsTitleAndColourAndAnExistingOneIsRenamed() {
        // The picker is started with only the form slug and no row, which is enough to add a tag
        // to the form.
        val select = start(SelectTagActivity::class.java, Intent(app, SelectTagActivity::class.java).putExtra("slug", seed.form))
        select.findViewById<TextView>(R.id.select_tag_add_new_tag_btn).performClick()
        val create = next(select, CreateTagActivity::class.java)
        create.findViewById<TextView>(R.id.add_tag_edt).text = "Urgent"
        // The swatch at position 1 is the one expected to give the colour 61BD4F asserted below.
        create.findViewById<RecyclerView>(R.id.tag_color_recycler).getChildAt(1).performClick()
        create.findViewById<TextView>(R.id.createTag_btn).performClick()
        waitUntil("the tag made") { create.isFinishing }
        // The new tag comes back as a serializable Tag under the extra New_Tag_Created.
        val made = shadowOf(create).resultIntent.getSerializableExtra("New_Tag_Created") as Tag
        assertEquals("Urgent" to "61BD4F", made.title to made.color)
        // Three tags now: VIP, Late and Urgent.
        assertEquals(3, call("GET", "v3/forms/${seed.form}/row-tags/").getJSONArray("tags").length())

        // Given an existing tag, the editor opens on it with its title filled in, and saving sends
        // the rename of that tag.
        val edit = start(CreateTagActivity::class.java, Intent(app, CreateTagActivity::class.java)
            .putExtra("slug", seed.form).putExtra("tag", Tag(made.slug, made.title, made.color)))
        assertEquals("Urgent", edit.findViewById<TextView>(R.id.add_tag_edt).text.toString())
        edit.findViewById<TextView>(R.id.add_tag_edt).text = "Very urgent"
        edit.findViewById<TextView>(R.id.createTag_btn).performClick()
        // The rename is checked on the backend only; that the editor closes after a rename is
        // checked on its own below.
        waitUntil("the tag renamed") { call("GET", "v3/forms/${seed.form}/row-tags/${made.slug}").getJSONObject("tag").getString("title") == "Very urgent" }
    }

    @Test
    fun aRenamedTagClosesItsEditor() {
        // The seeded VIP tag is renamed, so no tag needs to be made first.
        val edit = start(CreateTagActivity::class.java, Intent(app, CreateTagActivity::class.java)
            .putExtra("slug", seed.form).putExtra("tag", Tag(vip, "VIP", "61BD4F")))
        edit.findViewById<TextView>(R.id.add_tag_edt).text = "Very important"
        edit.findViewById<TextView>(R.id.createTag_btn).performClick()
        waitUntil("the editor closed") { edit.isFinishing }
        // A rename closes the editor with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    }
}

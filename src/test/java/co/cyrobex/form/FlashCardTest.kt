/*
 * Robolectric tests of flash-card presentation: open saves a form and its fields, then starts
 * FlashCardActivity with the slug. When the first field is not a section, the questions show in a
 * swipe stack and the pager is hidden. When it is a section, the pager shows one page per field
 * and the stack is hidden. The last test checks that the pages come back after a recreation.
 */
package co.cyrobex.form

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di5.FieldRepositoryKey
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.forms
import co.cyrobex.form.view.form.flashCard.FlashCardActivity
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.FormFields
import form.field.repo.FormFieldRepository
import kotlinx.coroutines.runBlocking
import link.fls.swipestack.SwipeStack
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Presentation as flash cards: the stored form's questions as a swipe stack, sections as pages. */
@RunWith(RobolectricTestRunner::class)
class FlashCardTest {
    /**
     * runBlocking makes both saves finish before the activity starts and loads them; the field
     * repository is taken under its named Koin qualifier.
     */
    private fun open(vararg fields: Fields): FlashCardActivity {
        val form = Form(slug = "flash-form", title = "Quiz")
        runBlocking {
            forms.saveForm(form)
            GlobalContext.get().get<FormFieldRepository>(named(FieldRepositoryKey.value))
                .saveFormFields(FormFields(form.slug, arrayListOf(*fields)))
        }
        return start(FlashCardActivity::class.java, Intent(app, FlashCardActivity::class.java).putExtra("slug", form.slug))
    }

    private val FlashCardActivity.stack get() = findViewById<SwipeStack>(R.id.swipeStack)
    private val FlashCardActivity.pager get() = findViewById<ViewPager>(R.id.flashcard_pager)
    /**
     * Reads the question on the top card, child 0; it returns null while the stack has no cards
     * yet.
     */
    private fun SwipeStack.question() = (getChildAt(0)?.findViewById<TextView>(R.id.xtv))?.text?.toString()

    @Test
    fun questionsShowOneCardAtATime() {
        // The first field is a plain text question, so the stack is used and the pager stays
        // hidden.
        val screen = open(Fields(slug = "a", type = "text", title = "Your name?"), Fields(slug = "b", type = "choice", title = "Favourite colour?"))
        waitUntil("the first card") { screen.stack.question() == "Your name?" }
        assertEquals(View.VISIBLE, screen.stack.visibility)
        assertEquals(View.GONE, screen.pager.visibility)
        // Swiping the top card away shows the next question in order.
        screen.stack.swipeTopViewToLeft()
        assertEquals("Favourite colour?", screen.stack.question())
    }

    @Test
    fun aFormOpeningWithASectionShowsItsPagesAndTheSectionMovesOn() {
        // A section first switches to the pager, with one page for the section and one for the
        // question.
        val screen = open(Fields(slug = "s", type = "section", title = "Part one"), Fields(slug = "q", type = "text", title = "Your name?"))
        waitUntil("the pages") { screen.pager.adapter?.count == 2 }
        assertEquals(View.GONE, screen.stack.visibility)
        assertEquals(View.VISIBLE, screen.pager.visibility)
        // the section's page hands on to the next one
        waitUntil("the next page") { screen.pager.currentItem == 1 }
    }

    @Test
    fun theSectionPagesOutliveARecreation() {
        // Reuses the intent of a screen that has already loaded to build a controller that can be
        // recreated.
        val intent = open(Fields(slug = "s", type = "section", title = "Part one"), Fields(slug = "q", type = "text", title = "Your name?")).intent
        val controller = Robolectric.buildActivity(FlashCardActivity::class.java, intent).setup()
        waitUntil("the pages") { controller.get().pager.adapter?.count == 2 }
        controller.recreate()
        idle()
        // After recreation the pager must be filled again with the same two pages.
        waitUntil("the pages again") { controller.get().pager.adapter?.count == 2 }
    }
}

/*
 * Tests the templates gallery and a template's preview. The gallery waits for more than one tag,
 * then for more than one tag group. Popular templates are then chosen, and tapping the first one
 * must start the preview with a non-empty slug. A second test starts a preview directly for the
 * first backend template. "Use this template" must finish the preview and open the editor on the
 * user's only form, which is the copy.
 */
package co.cyrobex.form

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.access.binding.TemplatesBinding
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.host
import co.cyrobex.form.FormsTests.remoteForms
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.form.view.form.templates.TemplatePreviewActivity
import co.cyrobex.form.view.form.templates.TemplatesFragment
import co.cyrobex.formuisetting.edit.EditViewFormActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The templates gallery and a template's preview with "use this template". */
@RunWith(RobolectricTestRunner::class)
class TemplatesTest {
    @org.junit.After
    fun settle() = FormsTests.settle()

    @Before
    fun user() {
        signIn()
    }

    /**
     * Treats a missing adapter as zero items, so waits compare numbers even before the list is set
     * up.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    @Test
    fun theGalleryGroupsTemplatesByTagAndATapOpensItsPreview() {
        // The fragment is created with an empty string argument and hosted bare.
        val screen = host(TemplatesFragment.newInstance(""))
        val binding = TemplatesBinding.bind(screen.requireView())
        FormsTests.networkUp() // the tags come, and the "all" tab asks for its templates
        // The spinner must offer more than one entry, so tags came in beyond any single default
        // entry.
        waitUntil("the tags") { binding.templatesCatsSpinner.adapter.count > 1 }
        // The network is let through again, because each load in the sequence waits on its own
        // request.
        FormsTests.networkUp()
        waitUntil("the tag groups") { binding.templateGroupRecyclerView.count() > 1 }

        binding.popularTemplateBtn.tap()
        FormsTests.networkUp()
        waitUntil("the popular templates") { binding.templateRecyclerView.count() > 0 }
        // The popular button stays selected after its tap, marking which list is shown.
        assertTrue(binding.popularTemplateBtn.isSelected)
        binding.templateRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.tap()

        val preview = shadowOf(app).nextStartedActivity
        assertEquals(TemplatePreviewActivity::class.java.name, preview.component!!.className)
        // Any tapped template must pass its slug; its exact value is not fixed here.
        assertTrue(preview.getStringExtra("slug")!!.isNotEmpty())
    }

    @Test
    fun usingATemplateCopiesItIntoMyFormsAndOpensTheEditor() {
        // The first template returned by the backend helper is used; the test fails if none exist.
        val template = FormsTests.templates().first()
        val screen = start(TemplatePreviewActivity::class.java, Intent(app, TemplatePreviewActivity::class.java)
            .putExtra("slug", template.slug).putExtra("name", template.title).putExtra("url", "http://127.0.0.1/"))
        assertEquals(template.title, screen.supportActionBar?.title)

        screen.findViewById<android.view.View>(co.cyrobex.caltenor.R.id.copy_button).tap()
        // The preview finishing is taken as the signal that the copy completed.
        waitUntil("the copy") { screen.isFinishing }
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditViewFormActivity::class.java.name, editor.component!!.className)
        // The new user's only remote form is the copy, so its slug must be the one given to the
        // editor.
        assertEquals(remoteForms().single().slug, editor.getStringExtra("slug"))
    }
}

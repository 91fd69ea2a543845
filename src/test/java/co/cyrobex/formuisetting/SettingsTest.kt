package co.cyrobex.formuisetting

import android.view.View
import android.widget.EditText
import co.cyrobex.caltenor.R
import co.cyrobex.formuisetting.EditorTests.field
import co.cyrobex.formuisetting.EditorTests.form
import co.cyrobex.formuisetting.EditorTests.idle
import co.cyrobex.formuisetting.EditorTests.newForm
import co.cyrobex.formuisetting.EditorTests.openSettings
import co.cyrobex.formuisetting.EditorTests.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun signIn() = EditorTests.signIn()

    /** SET-1, SET-2: the settings show the form's; a changed submit limit is saved and the share page opens. */
    @Test
    fun savesTheGeneralSettings() {
        val slug = newForm(field("short_text", "Name"))
        val settings = openSettings(slug)
        waitUntil("the form") { settings.findViewById<EditText>(R.id.setting_address).text.isNotEmpty() }
        settings.findViewById<EditText>(R.id.max_submit_count_edt).setText("25")
        settings.findViewById<View>(R.id.setting_edit_btn).performClick()
        waitUntil("the saved limit") { form(slug).optInt("max_submit_count") == 25 }
        waitUntil("the share page") { shadowOf(settings).peekNextStartedActivity() != null }
        val share = shadowOf(settings).nextStartedActivity
        assertEquals("co.cyrobex.shareform.ShareFormActivity", share.component?.className)
        assertEquals(slug, share.getStringExtra("slug"))
    }
}

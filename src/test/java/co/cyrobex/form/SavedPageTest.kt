/*
 * Tests the "form saved" dialog that the editor shows after a save. Any form screen can show it,
 * so it is shown here on the live settings screen. A share navigator routes the open action
 * through JsonUtils.openUrl. The dialog is then found by its fragment tag. Its address text, the
 * copied clip and the started view intent must each end with the form's address.
 */
package co.cyrobex.form

import android.content.ClipboardManager
import android.content.Intent
import android.widget.TextView
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.formCommon.dialog.FormSavedDialog
import app.util.JsonUtils
import co.cyrobex.form.view.form.live.setting.LiveSettingActivity
import co.cyrobex.formModel.form.Form
import form.share.ShareFormNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "form saved" page that the editor shows for a saved form: its link, copied, and opened. */
@RunWith(RobolectricTestRunner::class)
class SavedPageTest {
    @org.junit.After
    fun settle() = FormsTests.settle()

    @Test
    fun theSavedPageCopiesAndOpensTheFormsLink() {
        signIn()
        val form = newForm("Launch survey")
        // any form screen shows it as the editor does after a save (FormBaseActivity.showSavedDialog)
        val screen = start(LiveSettingActivity::class.java, Intent(app, LiveSettingActivity::class.java).putExtra("slug", form.slug))
        // openUri goes through JsonUtils.openUrl so the open button produces a started activity
        // the shadow can record; openForm is left empty because this test does not use it.
        screen.showSavedDialog(form, object : ShareFormNavigator {
            override fun openUri(uri: String) = JsonUtils.openUrl(screen, uri)
            override fun openForm(form: Form) {}
        })
        // Idling lets the fragment transaction from showSavedDialog commit, so the tag lookup
        // below finds the dialog.
        idle()
        // The dialog is found by the tag "congFragment"; the cast fails the test if another
        // fragment holds that tag.
        val page = (screen.supportFragmentManager.findFragmentByTag("congFragment") as FormSavedDialog).requireView()
        // Only the suffix is checked, because the prefix put before the address is not fixed by
        // this test.
        assertTrue(page.findViewById<TextView>(R.id.form_address).text.endsWith(form.address!!))

        page.findViewById<android.view.View>(R.id.copy_form_btn).tap()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip.endsWith(form.address!!))

        page.findViewById<android.view.View>(R.id.cong_display_form).tap()
        // The open button's view intent is the most recent one the shadowed application recorded.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith(form.address!!))
    }
}

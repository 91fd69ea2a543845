/*
 * Opens LiveSettingActivity with a new form's slug as its only extra. Through the activity's
 * binding, it checks that the dashboard switches appear once public stats is on, that saving
 * reaches the backend, and that asking for a live code shows the code.
 */
package co.cyrobex.form

import android.content.Intent
import android.view.View
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.remoteForm
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.form.view.form.live.setting.LiveSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live (presentation mode) settings of a form, opened by slug as the form actions open it. */
@RunWith(RobolectricTestRunner::class)
class LiveSettingTest {
    /**
     * Runs after each test, so a snackbar from saving times out before the next test.
     */
    @org.junit.After
    fun settle() = FormsTests.settle()

    @Test
    fun publicStatsAreSavedAndALiveCodeIsMade() {
        signIn()
        val form = newForm("Live poll")
        val screen = start(LiveSettingActivity::class.java, Intent(app, LiveSettingActivity::class.java).putExtra("slug", form.slug))
        // The action bar title becomes the loaded form's title, so this waits until the form has
        // arrived.
        waitUntil("the form") { screen.supportActionBar?.title == "Live poll" }
        // the dashboard switches show only while a public switch is on
        assertEquals(View.GONE, screen.binding.liveSettingLay.visibility)
        // Setting isChecked in code fires the switch's change listener without a tap, and the
        // layout must show at once.
        screen.binding.publicStatsSwitch.isChecked = true
        assertEquals(View.VISIBLE, screen.binding.liveSettingLay.visibility)

        screen.binding.liveSettingEditBtn.tap()
        waitUntil("saved") { remoteForm(form.slug)?.public_stats == true }

        screen.binding.liveCodeBtn.tap()
        // Once the code shows, its text must start with live_dash_code, and the button that asked
        // for it must be hidden.
        waitUntil("the live code") { screen.binding.codelay.visibility == View.VISIBLE }
        assertTrue(screen.binding.liveCodeTxv.text.startsWith(app.getString(R.string.live_dash_code)))
        assertEquals(View.GONE, screen.binding.liveCodeBtn.visibility)
    }
}

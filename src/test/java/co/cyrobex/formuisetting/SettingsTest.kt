/*
 * Tests the form settings screen as the forms list opens it. Each test seeds a one-field form,
 * opens SettingActivity on its slug, and waits until the address box is filled, which shows the
 * form has loaded. It then changes switches, boxes, spinners, pickers and tabs. save presses the
 * screen's edit button and polls the server's copy of the form until a given check passes, so
 * every assertion is about what was stored. Some tests open a second SettingActivity on the same
 * slug to check that stored values load back into the screen.
 */
package co.cyrobex.formuisetting

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Spinner
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.formModel.cat.Category
import java.io.File
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.AppConstants
import co.cyrobex.caltenor.R
import co.cyrobex.formuisetting.EditorTests.click
import co.cyrobex.displayform.FillTests.field
import co.cyrobex.formuisetting.EditorTests.form
import co.cyrobex.formuisetting.EditorTests.newForm
import co.cyrobex.formuisetting.EditorTests.openSettings
import co.cyrobex.formuisetting.EditorTests.shows
import co.cyrobex.formuisetting.EditorTests.tree
import co.cyrobex.formuisetting.setting.SettingActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The plan-lock test sets the free plan before it opens the screen, and the method after each test
 * undoes that.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A new owner for every test, on WorkManager's synchronous test driver.
     */
    @Before
    fun signIn() = EditorTests.signIn()

    /**
     * Clears the free plan's slug that the redirect test stores, so no later test starts on the
     * free plan.
     */
    @After
    fun paidPlan() { AppConstants.refreshToken = null }

    /** The settings of a new form with one field, its values shown. */
    private fun settings(): Pair<String, SettingActivity> {
        val slug = newForm(field("short_text", "Name"))
        val settings = openSettings(slug)
        waitUntil("the form") { settings.findViewById<EditText>(R.id.setting_address).text.isNotEmpty() }
        return slug to settings
    }

    /**
     * Presses the save button, then reads the form from the server repeatedly until check accepts
     * it. what names the condition in the timeout message.
     */
    private fun SettingActivity.save(slug: String, what: String, check: (JSONObject) -> Boolean) {
        findViewById<View>(R.id.setting_edit_btn).performClick()
        waitUntil(what) { check(form(slug)) }
    }

    /**
     * isShown is only true when the view and every one of its parents are visible, so it tells
     * which tab's panel is on screen.
     */
    private fun SettingActivity.shown(id: Int) = findViewById<View>(id).isShown

    /** The settings show the form's; a changed submit limit and a payment are saved and the share page opens. */
    @Test
    fun savesTheGeneralSettings() {
        val (slug, settings) = settings()
        settings.findViewById<EditText>(R.id.max_submit_count_edt).setText("25")
        // The payment switch is turned on before the method spinner is used.
        settings.findViewById<SwitchCompat>(R.id.setting_payment_switch).isChecked = true
        val methods = settings.findViewById<Spinner>(R.id.payments_spinner)
        // The payment methods arrive after the screen opens. Choosing before all three are there
        // could choose from an incomplete list.
        waitUntil("the payment methods") { methods.adapter.count == 3 }
        // Position 2 is the method stored as Card to card, as the check after the save shows.
        methods.setSelection(2)
        settings.findViewById<EditText>(R.id.payment_fixed_amount_edt).setText("5000")
        // The limit is the save's sign of arrival. The payment method and amount are then read
        // from the same stored form.
        settings.save(slug, "the saved limit") { it.optInt("max_submit_count") == 25 }
        assertEquals("Card to card", form(slug).getString("payment_method"))
        assertEquals("5000", form(slug).getString("fixed_payment_amount"))
        // The share page is started after the save has been handled, so it is waited for. The slug
        // it was given must be this form's.
        waitUntil("the share page") { shadowOf(settings).peekNextStartedActivity() != null }
        val share = shadowOf(settings).nextStartedActivity
        assertEquals("co.cyrobex.shareform.ShareFormActivity", share.component?.className)
        assertEquals(slug, share.getStringExtra("slug"))
    }

    /** A saved payment method shows again when the settings reopen, and a later save keeps it. */
    @Test
    fun keepsTheSavedPaymentMethod() {
        val (slug, settings) = settings()
        settings.findViewById<SwitchCompat>(R.id.setting_payment_switch).isChecked = true
        val methods = settings.findViewById<Spinner>(R.id.payments_spinner)
        waitUntil("the payment methods") { methods.adapter.count == 3 }
        // The same method as in the test above, so the value stored is Card to card.
        methods.setSelection(2)
        settings.save(slug, "the saved method") { it.optString("payment_method") == "Card to card" }
        val again = openSettings(slug)
        val shown = again.findViewById<Spinner>(R.id.payments_spinner)
        // The reopened screen must have both the form and the method list before the spinner's
        // position means anything.
        waitUntil("the form and the methods") { again.findViewById<EditText>(R.id.setting_address).text.isNotEmpty() && shown.adapter.count == 3 }
        // The stored method is shown again at the position it was chosen from.
        assertEquals(2, shown.selectedItemPosition)
        again.findViewById<EditText>(R.id.max_submit_count_edt).setText("7")
        // The save changes only the limit. The method must survive because the screen sends the
        // choice it loaded back to the server.
        again.save(slug, "the saved limit") { it.optInt("max_submit_count") == 7 }
        assertEquals("Card to card", form(slug).getString("payment_method"))
    }

    /** The timer and the opening date come from their pickers; the form switched off; all saved. */
    @Test
    fun savesTimerDatesAndActive() {
        val (slug, settings) = settings()
        // Tapping the timer box opens a time picker. Its hour and minute are stored as 1:30.
        settings.findViewById<View>(R.id.setting_time_limit_edt).performClick()
        pickTime(1, 30)
        // The opening time box first shows an alert dialog, which is accepted, and then a time
        // picker for the hour and minute.
        settings.findViewById<View>(R.id.submit_start_time_edt).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once a time is chosen, the button that removes it appears.
        pickTime(10, 45)
        assertTrue(settings.shown(R.id.submit_start_time_remove_btn))
        // Switching the form off is sent with the same save, so active must come back false.
        settings.findViewById<SwitchCompat>(R.id.setting_active_form_switch).isChecked = false
        settings.save(slug, "the saved timer") { it.optString("time_limit") == "1:30" }
        val saved = form(slug)
        // Only the time part and what follows it are compared. The date part comes from the
        // accepted dialog.
        assertTrue(saved.getString("submit_start_time").endsWith("T10:45:00+03:30"))
        assertFalse(saved.getBoolean("active"))
        // After the save, the copy of this form that the home list uses is updated too, read here
        // through FormsTests.cached.
        waitUntil("the cached form in the home's list") { co.cyrobex.form.FormsTests.cached(slug)?.category?.slug == "category_slug" }
    }

    /** An opening time with a one-digit hour and minute is saved as a valid date and time. */
    @Test
    fun savesAnOpeningTimeWithOneDigitHourAndMinute() {
        val (slug, settings) = settings()
        settings.findViewById<View>(R.id.submit_start_time_edt).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Hour 9 and minute 5 must be stored with two digits each, as 09:05:00.
        pickTime(9, 5)
        // Any opening time is enough to end the wait. The padded time is checked on the next line.
        settings.save(slug, "the saved opening time") { !it.isNull("submit_start_time") }
        assertTrue(form(slug).getString("submit_start_time").endsWith("T09:05:00+03:30"))
    }

    /**
     * Settles the main looper so the picker is shown, sets the time, presses OK, and settles again
     * so the screen has handled the time before the caller continues.
     */
    private fun pickTime(hour: Int, minute: Int) {
        idle()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The plan lock: on the free plan the redirect address takes no typing and tapping it asks for an upgrade. */
    @Test
    fun theRedirectStaysLockedOnTheFreePlan() {
        // The plan is set before the settings open, because the lock is applied as the screen is
        // built.
        AppConstants.refreshToken = EditorTests.app.getString(R.string.free_slug)
        val (_, settings) = settings()
        // Without a key listener the box takes no typing, while its surrounding layout still
        // receives taps.
        assertNull(settings.findViewById<EditText>(R.id.setting_redirect_uri_edt).keyListener)
        settings.findViewById<View>(R.id.setting_redirect_uri_layout).performClick()
        // shows lets a little time pass and then looks for a shown view carrying the upgrade
        // message.
        assertTrue(settings.shows(settings.getString(R.string.share_access_advance_error)))
    }

    /** Each tab shows its own panel; the e-mail notice, once on, asks for addresses and both are saved. */
    @Test
    fun savesTheNotifications() {
        val (slug, settings) = settings()
        // This tab shows the notification panel and hides the general one.
        settings.findViewById<View>(R.id.inform_setting_btn).performClick()
        assertTrue(settings.shown(R.id.inform_setting_lay))
        assertFalse(settings.shown(R.id.form_setting_lay))
        // The e-mail address box stays hidden until the e-mail notice switch is on.
        assertFalse(settings.shown(R.id.setting_send_email_to_layout))
        // A new form starts with the notice to the person who submitted switched off.
        assertFalse(settings.findViewById<SwitchCompat>(R.id.setting_send_user_submit_noti_switch).isChecked)
        settings.findViewById<SwitchCompat>(R.id.setting_submit_email_notif_switch).isChecked = true
        // Turning the switch on shows the address box straight away, without a save.
        assertTrue(settings.shown(R.id.setting_send_email_to_layout))
        settings.findViewById<EditText>(R.id.setting_send_email_to_text).setText("boss@example.com")
        // Moving to another tab hides the notification panel, but what was typed there is still
        // sent with the save.
        settings.findViewById<View>(R.id.ui_setting_btn).performClick()
        assertTrue(settings.shown(R.id.ui_setting_lay))
        assertFalse(settings.shown(R.id.inform_setting_lay))
        settings.save(slug, "the saved notice") { it.optBoolean("submit_email_notif") }
        assertEquals("boss@example.com", form(slug).getString("send_emails_to"))
    }

    /** A theme and a picked text colour, the NPS form type with a side widget: all saved with the form. */
    @Test
    fun savesTheAppearance() {
        val (slug, settings) = settings()
        // The appearance tab holds the themes, the colours, the form type and the background.
        settings.findViewById<View>(R.id.ui_setting_btn).performClick()
        val themes = settings.findViewById<RecyclerView>(R.id.theme_rv)
        // The themes load after the tab opens, so a theme is chosen only once more than one is
        // listed.
        waitUntil("the themes") { themes.adapter!!.itemCount > 1 }
        themes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val colours = settings.findViewById<RecyclerView>(R.id.ui_color_rv)
        // The colour swatch is inside the first row of the colour list. Tapping it opens a colour
        // picker dialog.
        colours.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.color_view).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        (picker.window!!.decorView.tree().first { it is GridLayout } as GridLayout).getChildAt(0).performClick()
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The widget options are hidden until the NPS form type is chosen.
        assertFalse(settings.shown(R.id.widget_options_rel))
        settings.findViewById<View>(R.id.form_type_rg).click(settings.getString(R.string.form_type_nps))
        assertTrue(settings.shown(R.id.widget_options_rel))
        settings.findViewById<View>(R.id.widget_type_rg).click(settings.getString(R.string.side_widget))
        settings.save(slug, "the saved form type") { it.optString("form_type") == "nps" }
        val saved = form(slug)
        // Colours are stored as JSON objects of r, g, b and a parts. Spaces are removed before
        // comparing, so the server's spacing has no effect.
        assertEquals("""{"r":255,"g":0,"b":0,"a":255}""", saved.getString("text_color").replace(" ", ""))
        assertEquals("""{"r":255,"g":112,"b":67,"a":255}""", saved.getString("button_color").replace(" ", ""))
        // The side widget choice is stored inside theme_config as the type of widget_settings.
        assertEquals("side-widget", saved.getJSONObject("theme_config").getJSONObject("widget_settings").getString("type"))
    }

    /** A category made from the settings becomes the form's once saved. */
    @Test
    fun filesTheFormUnderANewCategory() {
        val (slug, settings) = settings()
        // The add button opens the box for a new category's title.
        settings.findViewById<View>(R.id.setting_add_cat_btn).performClick()
        assertTrue(settings.shown(R.id.add_cat_lay))
        settings.findViewById<EditText>(R.id.add_cat_title).setText("Events")
        settings.findViewById<View>(R.id.add_cat_btn).performClick()
        // Once created, the new category becomes the spinner's selection and the add box closes.
        // The form is only filed under it when the settings are saved.
        waitUntil("the new category chosen") { (settings.findViewById<Spinner>(R.id.cats_spinner).selectedItem as? Category)?.title == "Events" }
        assertFalse(settings.shown(R.id.add_cat_lay))
        settings.save(slug, "the filed form") { it.optJSONObject("category")?.optString("title") == "Events" }
    }

    /** A background picture from the gallery is uploaded and saved with the form; removed in the settings opened again and saved, it goes. */
    @Test
    fun uploadsAndRemovesTheBackground() {
        val (slug, settings) = settings()
        // With every permission the app asks for already granted, the upload tap goes straight to
        // the gallery request.
        shadowOf(EditorTests.app).grantPermissions(*AppConstants.PERMISSIONS)
        settings.findViewById<View>(R.id.ui_setting_btn).performClick()
        settings.findViewById<View>(R.id.img_upload_desc).performClick()
        // An 8 by 8 picture written to the cache stands in for the one picked from the gallery.
        // Its file Uri is returned as the answer to the gallery request.
        val picked = File(settings.cacheDir, "back.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val pick = shadowOf(settings).nextStartedActivityForResult
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The picture and its remove button only appear after the upload, so these two are the
        // sign that the upload has finished.
        waitUntil("the uploaded picture") { settings.shown(R.id.back_imv) && settings.shown(R.id.remove_back_image_btn) }
        settings.save(slug, "the saved background") { !it.isNull("background_image_url") }
        val again = openSettings(slug)
        waitUntil("the form") { again.findViewById<EditText>(R.id.setting_address).text.isNotEmpty() }
        again.findViewById<View>(R.id.ui_setting_btn).performClick()
        // The remove button is only shown when the form has a background, so this also checks that
        // the reopened screen loaded the stored picture.
        again.findViewById<View>(R.id.remove_back_image_btn).performClick()
        again.save(slug, "the removed background") { it.isNull("background_image_url") }
    }

    /** The first settings screen tours the three tabs; the next one does not. */
    @Test
    fun showsTheTourOnce() {
        val (slug, settings) = settings()
        // The tour starts a little after the screen opens, so a second passes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(settings.shows(settings.getString(R.string.tuto_desc_settings)))
        // Closing the first step moves the tour on to the design tab's step.
        settings.window.decorView.tree().first { it.id == R.id.close_target && it.isShown }.performClick()
        assertTrue(settings.shows(settings.getString(R.string.tuto_desc_form_design)))
        // The tour was marked as seen, so a new settings screen for the same form starts without
        // it.
        val again = openSettings(slug)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(again.shows(again.getString(R.string.tuto_desc_settings)))
    }
}

/*
 * Robolectric tests that share a form or a folder by e-mail through the access screens, then check
 * who is listed and what actions each access level leaves visible. A shared test runs in order:
 * newUser yields the e-mail to invite, signIn() makes the owner current, newForm or newFolder
 * creates the item, and invite picks a spinner position and taps send. The two sheet tests build
 * the sheet directly for a model with a chosen shared_access and read back which action views stay
 * visible. The spinner property is set before each test and cleared after it, and
 * FormsTests.settle also runs after each test.
 */
package co.cyrobex.form

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.newFolder
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.newUser
import co.cyrobex.form.FormsTests.shares
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.form.view.form.SummeryActivity
import co.cyrobex.form.view.form.access.AccessCategoryActivity
import co.cyrobex.form.view.form.access.AccessFormActivity
import org.junit.After
import org.junit.Assert.assertEquals
import androidx.fragment.app.Fragment
import app.folder.FolderMenuListener
import app.form.viewmodel.FolderViewModel
import co.cyrobex.form.view.folders.FoldersActionsSheet
import co.cyrobex.formModel.cat.Folder
import org.koin.core.context.GlobalContext
import app.form.viewmodel.FormViewModel
import app.formui.FormActionHandler
import co.cyrobex.formCommon.dialog.FormActionsSheet
import co.cyrobex.formModel.form.Form
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Sharing a form or a folder with another account, and what that account may do. */
@RunWith(RobolectricTestRunner::class)
class AccessTest {
    /**
     * Runs after each test, delegating to the shared FormsTests helper.
     */
    @org.junit.After
    fun settle() = FormsTests.settle()

    /**
     * Both access screens and the summary are opened with the item's slug under the "slug" extra.
     */
    private fun <A : android.app.Activity> open(type: Class<A>, slug: String) = start(type, Intent(app, type).putExtra("slug", slug))

    /**
     * Spinners notify as on a device: by default Robolectric also calls the listener from each
     * setSelection, so every bound access row pushed its profile again and re-shared the form on
     * each reload, an endless loop that could undo a removal.
     */
    @Before fun realSpinners() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }
    /**
     * Clears the property so that later test classes get Robolectric's default spinner behaviour
     * again.
     */
    @After fun legacySpinners() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    /**
     * Both access screens list their profiles in a RecyclerView with this same id, so one helper
     * serves form and folder tests.
     */
    private fun list(screen: android.app.Activity) = screen.findViewById<RecyclerView>(R.id.profile_main_recycler_view)

    /** Invites the e-mail with the access type at this position of the spinner. */
    private fun invite(screen: android.app.Activity, email: String, access: Int) {
        // The spinner's access types load asynchronously, so the selection waits until the adapter
        // has entries; a null adapter counts as zero.
        waitUntil("the access types") { screen.findViewById<Spinner>(R.id.file_type_spinner).adapter?.count ?: 0 > 0 }
        screen.findViewById<Spinner>(R.id.file_type_spinner).setSelection(access)
        // Idling lets the selection take effect before the e-mail is typed and sent.
        idle()
        screen.findViewById<TextView>(R.id.new_user_edt).text = email
        screen.findViewById<View>(R.id.send_new_users_btn).tap()
    }

    /**
     * A reader signs in after the owner shares with position 0 and must find the summary with only
     * the display action left.
     */
    @Test
    fun aFormSharedForReadingShowsItsSummaryWithoutTheChangingActions() {
        val reader = newUser()
        signIn()
        val form = newForm("Shared survey")
        val screen = open(AccessFormActivity::class.java, form.slug)
        invite(screen, reader, 0) // read
        // One row in the list means the invite reached the server and the list reloaded with the
        // reader.
        waitUntil("the shared user") { list(screen).adapter?.itemCount == 1 }

        // Switches the session to the invited account, so the summary below is loaded with reader
        // access.
        signIn(reader)
        val summary = open(SummeryActivity::class.java, form.slug)
        // The title matching the form's name shows that the shared form has loaded before the
        // visibility checks run.
        waitUntil("the shared form") { summary.supportActionBar?.title == "Shared survey" }
        // Copying, removing, editing, settings, deactivating and sharing access must all be hidden
        // for a reader.
        listOf(R.id.copy_form, R.id.remove_form, R.id.editview_form, R.id.setting_form, R.id.unActive_form, R.id.share_form_access)
            .forEach { assertEquals(View.GONE, summary.findViewById<View>(it).visibility) }
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.display_form).visibility)
    }

    /**
     * Shares a form, then removes the only shared user through its row and the confirmation
     * dialog.
     */
    @Test
    fun aSharedUserIsListedAndRemoved() {
        val other = newUser()
        signIn()
        val form = newForm("Team form")
        val screen = open(AccessFormActivity::class.java, form.slug)
        invite(screen, other, 0)
        waitUntil("the shared user") { list(screen).adapter?.itemCount == 1 }

        // Position 0 is the single invited user; its remove button only opens a confirmation.
        list(screen).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.remove_profile_btn).tap()
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // Waits for both sides to agree: no shares left on the server for the slug and no rows
        // left in the list.
        waitUntil("removed") { shares(form.slug).isEmpty() && list(screen).adapter?.itemCount == 0 }
    }

    /**
     * A folder's list already holds the owner, so the count goes from 1 to 2 once the invite with
     * spinner position 1 lands.
     */
    @Test
    fun aFolderIsSharedWithAnotherAccount() {
        val other = newUser()
        signIn()
        val folder = newFolder("Projects")
        val screen = open(AccessCategoryActivity::class.java, folder.slug)
        waitUntil("the owner") { list(screen).adapter?.itemCount == 1 }
        invite(screen, other, 1)
        waitUntil("the folder's user") { list(screen).adapter?.itemCount == 2 }
    }

    /** The folder sheet's access rule: read hides every changing action, edit hides removal and sharing, owner keeps all. */
    @Test
    fun theFolderSheetOffersWhatTheAccessAllows() {
        // The order matters: filter keeps this order, and the expected lists below are compared
        // with assertEquals in the same order.
        val actions = listOf(R.id.rename_folder, R.id.change_color, R.id.move_form, R.id.share_access_folder, R.id.remove_folder)
        fun offered(access: String): List<Int> {
            val sheet = FoldersActionsSheet()
            // The listener does nothing, because only the visibility of the sheet's actions is
            // checked; the folder carries the access level under test.
            sheet.initialize(Folder(slug = "f").apply { shared_access = access }, object : FolderMenuListener {
                override fun onFolderRename(f: Folder) {}
                override fun onFolderDelete(f: Folder) {}
                override fun onFolderShare(f: Folder) {}
                override fun onFolderOpen(f: Folder) {}
                override fun onFolderMove(f: Folder) {}
            }, GlobalContext.get().get<FolderViewModel>())
            // A fresh host fragment supplies a child fragment manager to show the sheet in; idling
            // lets the dialog build its views.
            sheet.show(FormsTests.host(Fragment()).childFragmentManager, null)
            idle()
            return actions.filter { sheet.requireDialog().findViewById<View>(it).visibility == View.VISIBLE }
        }
        // Owner keeps all five actions, edit keeps rename, colour and move, and read keeps only
        // move.
        assertEquals(actions, offered("owner"))
        assertEquals(listOf(R.id.rename_folder, R.id.change_color, R.id.move_form), offered("edit"))
        assertEquals(listOf(R.id.move_form), offered("read"))
    }

    /** The form sheet's access rule: edit hides removal, moving, sharing access and presentation; read also every changing action. */
    @Test
    fun theFormSheetOffersWhatTheAccessAllows() {
        // The three groups are concatenated in the same order as in the filter, so each expected
        // list lines up with the visible ids.
        val changing = listOf(R.id.copy_form, R.id.unActive_form, R.id.editview_form, R.id.setting_form, R.id.calculator_form)
        val owning = listOf(R.id.remove_form, R.id.move_form, R.id.share_form_access, R.id.presentation_mode)
        val always = listOf(R.id.display_form, R.id.share_form)
        fun offered(access: String): List<Int> {
            val sheet = FormActionsSheet()
            // The form is built with its access level and marked active; the handler's methods are
            // empty because only visibility is checked.
            sheet.initialize(Form(slug = "f").apply { shared_access = access; active = true }, object : FormActionHandler {
                override fun refresh() {}
                override fun reloadForms() {}
                override fun setToggleState(state: String, drawable: android.graphics.drawable.Drawable) {}
            }, GlobalContext.get().get<FormViewModel>())
            sheet.show(FormsTests.host(Fragment()).childFragmentManager, null)
            idle()
            return (changing + owning + always).filter { sheet.requireDialog().findViewById<View>(it).visibility == View.VISIBLE }
        }
        // Owner sees every group, edit loses the owning group, and read keeps only display and
        // share.
        assertEquals(changing + owning + always, offered("owner"))
        assertEquals(changing + always, offered("edit"))
        assertEquals(always, offered("read"))
    }
}
